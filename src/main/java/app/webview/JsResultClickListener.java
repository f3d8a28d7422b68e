/*
 * Dialog button listener that settles a pending JavaScript alert or confirm by calling confirm or
 * cancel on its JsResult. The choice comes from the selector given at construction, not from the
 * button that was clicked, so one class can serve several buttons, each built with its own
 * selector.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

import kotlin.jvm.internal.Intrinsics;

import strings.ResourceStrings;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    /**
     * Selector fixed at construction; onClick ignores its own which argument and switches on this
     * value instead.
     */
    public final int which;
    public final JsResult jsResult;

    public JsResultClickListener(JsResult jsResult, int i) {
        this.which = i;
        this.jsResult = jsResult;
    }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      // Mapping: 0, 1, 3, 5, 7 and 8 confirm; 2, 4, 6 and any other value cancel. For example, a
      // listener built with 4 cancels even when attached to a positive button, so the selector
      // must match the result that button should give.
      switch (this.which) {
         case 2: {
            String paramPrompt = ResourceStrings.text("");
            JsResult result = this.jsResult;
            Intrinsics.checkNotNullParameter(result, paramPrompt);
            result.cancel();
            break;
         }
         case 3:
         case 1:
         case 0: {
            String paramPrompt = ResourceStrings.text("");
            JsResult result = this.jsResult;
            Intrinsics.checkNotNullParameter(result, paramPrompt);
            result.confirm();
            break;
         }

         case 4: {
            String paramPrompt = ResourceStrings.text("");
            JsResult result = this.jsResult;
            Intrinsics.checkNotNullParameter(result, paramPrompt);
            result.cancel();
            break;
         }

         case 5: {
            String paramPrompt = ResourceStrings.text("");
            JsResult result = this.jsResult;
            Intrinsics.checkNotNullParameter(result, paramPrompt);
            result.confirm();
            break;
         }

         case 6: {
            String paramPrompt = ResourceStrings.text("");
            JsResult result = this.jsResult;
            Intrinsics.checkNotNullParameter(result, paramPrompt);
            result.cancel();
            break;
         }

         case 7: {
            String paramPrompt = ResourceStrings.text("");
            JsResult result = this.jsResult;
            Intrinsics.checkNotNullParameter(result, paramPrompt);
            result.confirm();
            break;
         }

         case 8: {
            String paramPrompt = ResourceStrings.text("");
            JsResult result = this.jsResult;
            Intrinsics.checkNotNullParameter(result, paramPrompt);
            result.confirm();
            break;
         }

         default: {
            String paramPrompt = ResourceStrings.text("");
            JsResult result = this.jsResult;
            Intrinsics.checkNotNullParameter(result, paramPrompt);
            result.cancel();
         }
      }
   }
}
