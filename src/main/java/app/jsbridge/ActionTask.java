/*
 * Runs one of seven outbound actions requested by the web page, chosen by kind, and answers the
 * page through the host's response object. Each branch takes the response object from the host's
 * delegate field and the launcher from its registry field. It then performs the action with arg,
 * builds a reply, stores the reply in the shared result holder and posts it under callbackId. A
 * success reply has its flag set to true. Any exception thrown inside a branch's try becomes a
 * failure reply that goes through the same store-then-post steps, so failures reach the page the
 * same way successes do.
 */
package app.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.FailureReply;
import androidx.emoji2.text.ExternalLauncher;

import app.base.BaseConstants;
import app.files.util.BridgeResponse;
import kotlin.jvm.internal.Intrinsics;
import runtime.ResultHolder;
import strings.ResourceStrings;
import web.bridge.WebBridgeHandler;

/**
 * A Runnable that holds one bridge request. The constructor only stores its arguments, and no work
 * happens until run is called.
 */
public final class ActionTask implements Runnable {
    /**
     * Selects the branch in run: values 0 to 5 each pick a specific action, and every other value,
     * negative ones included, falls to the default package-launch branch.
     */
    public final int kind;
    /**
     * Supplies the response object (delegate), the launcher (registry) and, for kind 3 only, a
     * Context (primary). Each of these is cast where it is used.
     */
    public final WebBridgeHandler host;
    /**
     * The action's input: the Intent action for kind 0, the URI suffix for kind 5 and the package
     * name for the default kind. Kinds 1 to 4 pass it unchanged to the launcher.
     */
    public final String arg;
    /**
     * Shared holder whose value field is overwritten with the reply, success or failure, just
     * before that reply is posted.
     */
    public final ResultHolder result;
    /**
     * Identifier the reply is posted under. It must be non-null, because each branch checks it
     * before doing any work.
     */
    public final String callbackId;

    public ActionTask(WebBridgeHandler webBridgeHandler, String str, ResultHolder resultHolder, String str2, int i) {
        this.kind = i;
        this.host = webBridgeHandler;
        this.arg = str;
        this.result = resultHolder;
        this.callbackId = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.callbackId;
        ResultHolder resultHolder = this.result;
        String str2 = this.arg;
        WebBridgeHandler webBridgeHandler = this.host;
        // Every case has the same shape and returns from inside its try or catch, so no case falls
        // through into the next.
        switch (this.kind) {
            case 0:
                // The null checks on host and callbackId sit outside the try, so a null there
                // throws out of run and no reply is posted.
                Intrinsics.checkNotNullParameter(webBridgeHandler, ResourceStrings.decode(""));
                BridgeResponse bridgeResponse = (BridgeResponse) webBridgeHandler.delegate;
                ResourceStrings.decode("");
                ResourceStrings.decode("");
                Intrinsics.checkNotNullParameter(str, ResourceStrings.decode(""));
                try {
                    ExternalLauncher nVar = (ExternalLauncher) webBridgeHandler.registry;
                    nVar.getClass();
                    ResourceStrings.decode("");
                    try {
                        // Kind 0: arg becomes the Intent action, with no data or extras, and the
                        // intent is started through the launcher.
                        Intent intent = new Intent(str2);
                        // startActivity throws ActivityNotFoundException when no installed
                        // activity handles the action, and that ends in the failure reply.
                        nVar.a.startActivity(intent);
                    } catch (Exception e) {
                        ResourceStrings.decode("");
                        ResourceStrings.decode("");
                        e.getMessage();
                        throw e;
                    }
                    String j = ResourceStrings.decode("");
                    String j2 = ResourceStrings.decode("");
                    bridgeResponse.getClass();
                    // Success reply: the flag is true and the payload is an empty string. Kinds 0
                    // to 5 build it the same way.
                    String l = BridgeResponse.buildResult(j, true, "", j2);
                    // The reply is stored first and then posted. The value 100 is passed unchanged
                    // to postCallback in every branch.
                    resultHolder.value = l;
                    bridgeResponse.postCallback(str, l, 100);
                    return;
                } catch (Exception e2) {
                    int i = BaseConstants.logLevel;
                    ResourceStrings.decode("");
                    e2.toString();
                    // Failure reply built from the exception message, which is null for exceptions
                    // created without one, with the flag false.
                    String j5 = FailureReply.j("", bridgeResponse, e2.getMessage(), false, "");
                    resultHolder.value = j5;
                    bridgeResponse.postCallback(str, j5, 100);
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(webBridgeHandler, ResourceStrings.decode(""));
                BridgeResponse bridgeResponse2 = (BridgeResponse) webBridgeHandler.delegate;
                ResourceStrings.decode("");
                ResourceStrings.decode("");
                Intrinsics.checkNotNullParameter(str, ResourceStrings.decode(""));
                // Kinds 1, 2 and 4 differ only in which launcher method receives arg. Returning
                // without an exception counts as success.
                try {
                    ((ExternalLauncher) webBridgeHandler.registry).b(str2);
                    String j6 = ResourceStrings.decode("");
                    String j7 = ResourceStrings.decode("");
                    bridgeResponse2.getClass();
                    String l2 = BridgeResponse.buildResult(j6, true, "", j7);
                    resultHolder.value = l2;
                    bridgeResponse2.postCallback(str, l2, 100);
                    return;
                } catch (Exception e3) {
                    int i2 = BaseConstants.logLevel;
                    ResourceStrings.decode("");
                    e3.toString();
                    String j10 = FailureReply.j("", bridgeResponse2, e3.getMessage(), false, "");
                    resultHolder.value = j10;
                    bridgeResponse2.postCallback(str, j10, 100);
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(webBridgeHandler, ResourceStrings.decode(""));
                BridgeResponse bridgeResponse3 = (BridgeResponse) webBridgeHandler.delegate;
                ResourceStrings.decode("");
                ResourceStrings.decode("");
                Intrinsics.checkNotNullParameter(str, ResourceStrings.decode(""));
                // Kind 2 follows the same pattern as kind 1, except that arg is handed to the
                // launcher's m.
                try {
                    ((ExternalLauncher) webBridgeHandler.registry).m(str2);
                    String j11 = ResourceStrings.decode("");
                    String j12 = ResourceStrings.decode("");
                    bridgeResponse3.getClass();
                    String l3 = BridgeResponse.buildResult(j11, true, "", j12);
                    resultHolder.value = l3;
                    bridgeResponse3.postCallback(str, l3, 100);
                    return;
                } catch (Exception e4) {
                    int i3 = BaseConstants.logLevel;
                    ResourceStrings.decode("");
                    e4.toString();
                    String j15 = FailureReply.j("", bridgeResponse3, e4.getMessage(), false, "");
                    resultHolder.value = j15;
                    bridgeResponse3.postCallback(str, j15, 100);
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(webBridgeHandler, ResourceStrings.decode(""));
                BridgeResponse bridgeResponse4 = (BridgeResponse) webBridgeHandler.delegate;
                ResourceStrings.decode("");
                ResourceStrings.decode("");
                Intrinsics.checkNotNullParameter(str, ResourceStrings.decode(""));
                try {
                    // Kind 3 is the only branch that reads the host's primary field. It passes
                    // that field as the Context to the static n, together with arg.
                    ExternalLauncher nVar2 = (ExternalLauncher) webBridgeHandler.registry;
                    Context context = (Context) webBridgeHandler.primary;
                    nVar2.getClass();
                    ExternalLauncher.n(context, str2);
                    String j16 = ResourceStrings.decode("");
                    String j17 = ResourceStrings.decode("");
                    bridgeResponse4.getClass();
                    String l4 = BridgeResponse.buildResult(j16, true, "", j17);
                    resultHolder.value = l4;
                    bridgeResponse4.postCallback(str, l4, 100);
                    return;
                } catch (Exception e5) {
                    int i4 = BaseConstants.logLevel;
                    ResourceStrings.decode("");
                    e5.toString();
                    String j20 = FailureReply.j("", bridgeResponse4, e5.getMessage(), false, "");
                    resultHolder.value = j20;
                    bridgeResponse4.postCallback(str, j20, 100);
                    return;
                }
            case 4:
                Intrinsics.checkNotNullParameter(webBridgeHandler, ResourceStrings.decode(""));
                BridgeResponse bridgeResponse5 = (BridgeResponse) webBridgeHandler.delegate;
                ResourceStrings.decode("");
                ResourceStrings.decode("");
                Intrinsics.checkNotNullParameter(str, ResourceStrings.decode(""));
                // Kind 4 hands arg to the launcher's k, and the reply is the same empty success as
                // in kinds 1 and 2.
                try {
                    ((ExternalLauncher) webBridgeHandler.registry).k(str2);
                    String j21 = ResourceStrings.decode("");
                    String j22 = ResourceStrings.decode("");
                    bridgeResponse5.getClass();
                    String l5 = BridgeResponse.buildResult(j21, true, "", j22);
                    resultHolder.value = l5;
                    bridgeResponse5.postCallback(str, l5, 100);
                    return;
                } catch (Exception e6) {
                    int i5 = BaseConstants.logLevel;
                    ResourceStrings.decode("");
                    e6.toString();
                    String j25 = FailureReply.j("", bridgeResponse5, e6.getMessage(), false, "");
                    resultHolder.value = j25;
                    bridgeResponse5.postCallback(str, j25, 100);
                    return;
                }
            case 5:
                Intrinsics.checkNotNullParameter(webBridgeHandler, ResourceStrings.decode(""));
                BridgeResponse bridgeResponse6 = (BridgeResponse) webBridgeHandler.delegate;
                ResourceStrings.decode("");
                ResourceStrings.decode("");
                Intrinsics.checkNotNullParameter(str, ResourceStrings.decode(""));
                try {
                    ExternalLauncher nVar3 = (ExternalLauncher) webBridgeHandler.registry;
                    nVar3.getClass();
                    ResourceStrings.decode("");
                    // Kind 5: the intent action and the URI prefix both come from decoded resource
                    // strings, and arg is appended to the prefix. For arg "abc", the data URI is
                    // the prefix followed by "abc".
                    Intent intent2 = new Intent(ResourceStrings.decode(""));
                    // concat throws NullPointerException on a null arg, and the catch turns that
                    // into a failure reply.
                    intent2.setData(Uri.parse(ResourceStrings.decode("").concat(str2)));
                    nVar3.a.startActivity(intent2);
                    String j26 = ResourceStrings.decode("");
                    String j27 = ResourceStrings.decode("");
                    bridgeResponse6.getClass();
                    String l6 = BridgeResponse.buildResult(j26, true, "", j27);
                    resultHolder.value = l6;
                    bridgeResponse6.postCallback(str, l6, 100);
                    return;
                } catch (Exception e7) {
                    int i6 = BaseConstants.logLevel;
                    ResourceStrings.decode("");
                    e7.toString();
                    String j30 = FailureReply.j("", bridgeResponse6, e7.getMessage(), false, "");
                    resultHolder.value = j30;
                    bridgeResponse6.postCallback(str, j30, 100);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(webBridgeHandler, ResourceStrings.decode(""));
                BridgeResponse bridgeResponse7 = (BridgeResponse) webBridgeHandler.delegate;
                ResourceStrings.decode("");
                ResourceStrings.decode("");
                Intrinsics.checkNotNullParameter(str, ResourceStrings.decode(""));
                try {
                    ExternalLauncher nVar4 = (ExternalLauncher) webBridgeHandler.registry;
                    nVar4.getClass();
                    ResourceStrings.decode("");
                    Context context2 = nVar4.a;
                    // Default kind: the package manager returns null when arg names no package
                    // with a launchable activity, and in that case nothing is started.
                    Intent launchIntentForPackage = context2.getPackageManager().getLaunchIntentForPackage(str2);
                    boolean z = false;
                    if (launchIntentForPackage != null) {
                        context2.startActivity(launchIntentForPackage);
                        z = true;
                    }
                    String j31 = ResourceStrings.decode("");
                    Boolean valueOf = Boolean.valueOf(z);
                    String j32 = ResourceStrings.decode("");
                    bridgeResponse7.getClass();
                    // Unlike the other branches, the payload here is whether an activity was
                    // started, and the success flag stays true either way. An unknown package
                    // gives success true with payload false.
                    String l7 = BridgeResponse.buildResult(j31, true, valueOf, j32);
                    resultHolder.value = l7;
                    bridgeResponse7.postCallback(str, l7, 100);
                    return;
                } catch (Exception e8) {
                    int i7 = BaseConstants.logLevel;
                    ResourceStrings.decode("");
                    e8.toString();
                    String j35 = FailureReply.j("", bridgeResponse7, e8.getMessage(), false, "");
                    resultHolder.value = j35;
                    bridgeResponse7.postCallback(str, j35, 100);
                    return;
                }
        }
    }
}
