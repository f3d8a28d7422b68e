/*
 * Drives the home screen's splash sequence and two toast actions, with each instance running the
 * step chosen by its code. Step 0 blocks for half a second, then posts step 1 to the UI thread.
 * Step 1 fades the splash layout out over one second and runs step 2 when the fade ends. Step 2
 * posts a TaskRunnable(0), which only reads HomeState.status. Step 3 hides the splash layout. Step
 * 4 shows a centred toast and, when a bridge config exists, also sends an action through the
 * bridge.
 */
package app.webview;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.files.util.BridgeResponse;

import com.dramevel.BuildAppHomeActivity;

import androidx.lifecycle.MultiRoleHelper;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import strings.ResourceStrings;

public final class HomeStartupRunnable implements Runnable {
    public final int which;
    public final BuildAppHomeActivity activity;

    public HomeStartupRunnable(BuildAppHomeActivity activity, int i) {
        this.which = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 0: {
                String paramPrompt = ResourceStrings.text("");
                BuildAppHomeActivity buildAppHomeActivity = this.activity;
                try {
                    // Blocks the calling thread for 500 ms, so running this step on the UI thread
                    // would stall it for that long.
                    Thread.sleep(500L);
                } catch (InterruptedException interrupted) {
                    // An interrupt during the sleep is rethrown unchecked, and step 1 is then
                    // never posted.
                    throw sneakyThrow(interrupted);
                }
                buildAppHomeActivity.runOnUiThread(new HomeStartupRunnable(buildAppHomeActivity, 1));
                break;
            }
            case 1: {
                String paramPrompt_1 = ResourceStrings.text("");
                BuildAppHomeActivity buildAppHomeActivity_2 = this.activity;
                LinearLayout generalLayout = buildAppHomeActivity_2.getBinding().splashLayout;
                // The end action runs step 2 only if the fade finishes. The layout reaches alpha 0
                // but keeps its visibility and still takes up space.
                generalLayout.animate().alpha(0.0f).setDuration(1000L).withEndAction(new HomeStartupRunnable(buildAppHomeActivity_2, 2)).start();
                break;
            }
            case 2: {
                String uiMessage = ResourceStrings.text("");
                BuildAppHomeActivity buildAppHomeActivity_3 = this.activity;
                buildAppHomeActivity_3.runOnUiThread(new TaskRunnable(0));
                break;
            }
            case 3: {
                String uiMessage_1 = ResourceStrings.text("");
                BuildAppHomeActivity buildAppHomeActivity_4 = this.activity;
                buildAppHomeActivity_4.getBinding().splashLayout.setVisibility(View.GONE);
                break;
            }
           case 4: {
              String paramPrompt = ResourceStrings.text("");
              BuildAppHomeActivity home = this.activity;
              Intrinsics.checkNotNullParameter(home, paramPrompt);
              String toastText = ResourceStrings.text("");
              String ownerPrompt = ResourceStrings.text("");
              BuildAppHomeActivity owner = home.hostActivity;
              // The host activity is checked non-null before it serves as the toast's context, so
              // a null throws before anything is shown.
              Intrinsics.checkNotNullParameter(owner, ownerPrompt);
              ResourceStrings.text("");
              Toast toast = Toast.makeText(owner, toastText, Toast.LENGTH_SHORT);
              toast.setGravity(Gravity.CENTER, 0, 0);
              toast.show();
              // With no bridge config set, the bridge send is skipped and the toast is the only
              // effect.
              if (home.bridgeConfig != null) {
                 MultiRoleHelper holder = home.getBridgeHolder();
                 String action = ResourceStrings.text("");
                 // The holder's b field is cast to BridgeResponse and sent this empty JSON object
                 // together with the action string.
                 JSONObject payload = new JSONObject();
                 ((BridgeResponse) holder.b).send(action, payload);
              }
              break;
           }

           // Any code outside 0 to 4 shows the same centred toast as step 4 but sends nothing
           // through the bridge.
           default: {
              String paramPrompt = ResourceStrings.text("");
              BuildAppHomeActivity home = this.activity;
              Intrinsics.checkNotNullParameter(home, paramPrompt);
              String toastText = ResourceStrings.text("");
              String ownerPrompt = ResourceStrings.text("");
              BuildAppHomeActivity owner = home.hostActivity;
              Intrinsics.checkNotNullParameter(owner, ownerPrompt);
              ResourceStrings.text("");
              Toast toast = Toast.makeText(owner, toastText, Toast.LENGTH_SHORT);
              toast.setGravity(Gravity.CENTER, 0, 0);
              toast.show();
           }
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred type parameter is unchecked, so the throwable leaves unchanged
        // with no throws clause. The RuntimeException return type only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }
}
