/*
 * Click listener whose action is picked by an integer given at construction. Kind 0 finishes the
 * held activity. Any other kind reads the URL the activity's AgentWeb web view is showing and
 * passes it to ExternalLauncher's b method. If that throws, the exception's message is passed to
 * activity.helper.D.
 */
package app.web;

import android.view.View;

import androidx.emoji2.text.ExternalLauncher;

import kotlin.jvm.internal.Intrinsics;

import com.just.agentweb.AgentWeb;
import com.dramevel.BuildAppDefaultWebKitActivity;

import strings.ResourceStrings;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 has its own case, and every other value takes the
     * default branch.
     */
    public final int kind;
    public final BuildAppDefaultWebKitActivity activity;
    public ClickHandler(BuildAppDefaultWebKitActivity activity, int i) {
        kind = i;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        BuildAppDefaultWebKitActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = BuildAppDefaultWebKitActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, ResourceStrings.text(""));
                activity.finish();
                return;
            default:
                int i2 = BuildAppDefaultWebKitActivity.$stable;
                Intrinsics.checkNotNullParameter(activity, ResourceStrings.text(""));
                AgentWeb agentWeb = activity.agentWeb;
                // A null agentWeb raises Kotlin's uninitialized-property exception instead of
                // letting the click go on.
                if (agentWeb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ResourceStrings.text(""));
                    throw null;
                }
                String url = agentWeb.getWebCreator().getWebView().getUrl();
                // A web view with no URL yet returns null, and the click then does nothing.
                if (url != null) {
                    try {
                        new ExternalLauncher(activity, 2).b(url);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        String message = String.valueOf(e.getMessage());
                        activity.helper.D(message);
                        return;
                    }
                }
                return;
        }
    }
}
