/*
 * Completes a JavaScript prompt dialog by confirming its JsPromptResult with the text currently in
 * the EditText. Both branches do the same, so mode does not change the outcome, and neither the
 * dialog nor the button index is read.
 */
package app.webclient;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class JsPromptClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsPromptResult result;
    public final EditText input;

    public JsPromptClickListener(JsPromptResult result, EditText input, int mode) {
        this.mode = mode;
        this.result = result;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface arg1, int arg2) {
        switch (mode) {
            case 0: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(result, key);
                String emptyStr = StringDecoder.decode("");
                // The text is read at click time, so edits made up to that click reach the page.
                result.confirm(input.getText().toString());
                return;
            }
            default: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(result, key);
                String emptyStr = StringDecoder.decode("");
                // As in case 0, a null result throws at the check and the prompt is never
                // confirmed.
                result.confirm(input.getText().toString());
                return;
            }
        }
    }
}
