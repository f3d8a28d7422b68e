package app.playback;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import runtime.FlagHolder;

/**
 * Callback for monitoring network changes to detect VPN connections.
 *
 * <p>Used with {@code ConnectivityManager.NetworkCallback} to update VPN state flags.
 *
 * @property connectivityManager The system service for network management.
 * @property vpnState Mutable flag holder to indicate current VPN status.
 */
public final class VpnNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;
    public final FlagHolder vpnState;

    public VpnNetworkCallback(
        ConnectivityManager connectivityManager,
        FlagHolder vpnState
    ) {
        this.connectivityManager = connectivityManager;
        this.vpnState = vpnState;
    }

    /**
     * Checks if the newly available network is a VPN and updates the state.
     *
     * @param network The system network object that has become available.
     */
    @Override
    public final void onAvailable(Network network) {
        // Request capabilities for the specific network that just connected
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null) return;

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            // Update the shared state object to indicate VPN is active
            vpnState.value = true;
        }
    }
}
