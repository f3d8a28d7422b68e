/*
 * Checks the MultiRoleHelper that the web-kit activity holds in its helper field, using
 * Robolectric shadows for toasts, the package manager and connectivity. The activity is only
 * constructed, never created, so helper must already be set when the constructor returns. The
 * network test first expects a NullPointerException while no ConnectivityManager answers the
 * lookup. It then registers one, takes the callback that was registered and drives it with Wi-Fi
 * and VPN networks.
 */
package internals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.Gravity;

import androidx.lifecycle.MultiRoleHelper;

import app.playback.VpnNetworkCallback;

import com.dramevel.BuildAppDefaultWebKitActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

// Issue 8 job 1: MultiRoleHelper's app helpers as the web-kit screen holds them (its `helper` field).
@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    private BuildAppDefaultWebKitActivity activity;
    private MultiRoleHelper helper;

    @Before
    public void setUp() {
        // get() without setup(): onCreate never runs.
        activity = Robolectric.buildActivity(BuildAppDefaultWebKitActivity.class).get();
        helper = activity.helper;
    }

    @Test
    public void toastIsShownCentred() {
        helper.D("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void appInfoComesFromThePackage() throws Exception {
        // The package's own versionCode serves as the expected value.
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        JSONObject json = helper.y();
        // the four keys are hidden ("" each), so the last value written, the version code, is what stays
        assertEquals(1, json.length());
        assertEquals(info.versionCode, json.getInt(""));
    }

    @Test
    public void signatureDigestNeedsTheHiddenAlgorithmName() {
        PackageManager pm = activity.getPackageManager();
        // Replaces the package's signatures through the shadow's mutable PackageInfo, so there is
        // a signature to digest.
        shadowOf(pm).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature("30820101")};
        // the digest algorithm's name is hidden: MessageDigest has no "" algorithm, so z() answers ""
        assertEquals("", helper.z());
    }

    @Test
    public void networkCheckAnswersFromTheCallbackFlag() {
        // the connectivity service's name is hidden: getSystemService("") answers null and A() fails there
        assertThrows(NullPointerException.class, helper::A);

        // with the service answering that name, A() registers its callback and answers its flag (no VPN yet)
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService("", cm);
        // With the service registered, the first call answers false and leaves a callback
        // registered on the manager.
        assertFalse(helper.A());
        // The first registered network callback is the VpnNetworkCallback that is driven below.
        VpnNetworkCallback callback = (VpnNetworkCallback) shadowOf(cm).getNetworkCallbacks().iterator().next();

        // the flag is set when a VPN network comes up, not for Wi-Fi
        Network wifi = ShadowNetwork.newInstance(8);
        NetworkCapabilities wifiCaps = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifiCaps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(wifi, wifiCaps);
        callback.onAvailable(wifi);
        // A Wi-Fi-only network leaves vpnState false.
        assertFalse(callback.vpnState.value);

        Network network = ShadowNetwork.newInstance(7);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(network, caps);
        callback.onAvailable(network);
        // A network with the VPN transport sets vpnState to true.
        assertTrue(callback.vpnState.value);

        // A() answers for the network that is up when it is called, not before its callback can run
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        assertTrue(helper.A());
    }
}
