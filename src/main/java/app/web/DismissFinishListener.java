/*
 * Dismiss listener that, when its dialog closes, clears the static UpdateHelper.instance and then
 * calls finishAffinity. That finishes the held activity together with the activities below it in
 * the task that share its affinity.
 */
package app.web;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import strings.ResourceStrings;

import update.UpdateHelper;

public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public DismissFinishListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        String str = ResourceStrings.text("");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, str);
        UpdateHelper.instance = null;
        activity.finishAffinity();
    }
}
