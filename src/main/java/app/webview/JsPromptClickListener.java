/*
 * Dialog button listener that answers a pending JavaScript prompt with the text in an EditText.
 * Both switch branches confirm with that text, so the stored selector does not change the outcome.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import strings.ResourceStrings;

public final class JsPromptClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final JsPromptResult jsPromptResult;
    public final EditText input;

    public JsPromptClickListener(JsPromptResult jsPromptResult, EditText editText, int i) {
        this.which = i;
        this.jsPromptResult = jsPromptResult;
        this.input = editText;
    }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      switch (this.which) {
         case 0: {
            String paramPrompt = ResourceStrings.text("");
            JsPromptResult promptResult = this.jsPromptResult;
            Intrinsics.checkNotNullParameter(promptResult, paramPrompt);
            ResourceStrings.text("");
            // The text is read at click time, not when the listener is built, so edits made while
            // the dialog is open are included in the reply.
            promptResult.confirm(this.input.getText().toString());
            break;
         }
         default: {
            String paramPrompt_1 = ResourceStrings.text("");
            JsPromptResult promptResult_1 = this.jsPromptResult;
            Intrinsics.checkNotNullParameter(promptResult_1, paramPrompt_1);
            ResourceStrings.text("");
            promptResult_1.confirm(this.input.getText().toString());
            break;
         }
      }
   }
}
