/*
 * Finishes a JavaScript dialog by calling confirm or cancel on its JsResult, chosen by the mode
 * fixed at construction. Modes 0, 1, 3, 5, 7 and 8 confirm; modes 2, 4 and 6 cancel, and so does
 * every other value, including negative ones. onClick ignores the dialog and the button index.
 */
package app.webclient;

import android.content.DialogInterface;
import android.webkit.JsResult;

import codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsResult result;

    public JsResultClickListener(JsResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    /**
     * Only mode decides the answer, so wiring a confirming mode to a dismiss button turns the
     * page's refusal into acceptance.
     */
    @Override
    public final void onClick(DialogInterface arg1, int arg2) {
        switch (mode) {
            case 8: {
                String key = StringDecoder.decode("");
                // A null result throws here before confirm is called, so the dialog gets no answer
                // on that path.
                Intrinsics.checkNotNullParameter(result, key);
                result.confirm();
                return;
            }

            case 7: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(result, key);
                result.confirm();
                return;
            }
            case 6: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(result, key);
                result.cancel();
                return;
            }
            case 5: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(result, key);
                result.confirm();
                return;
            }
            case 4: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(result, key);
                result.cancel();
                return;
            }
            case 3: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(result, key);
                result.confirm();
                return;
            }
            case 2: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(result, key);
                result.cancel();
                return;
            }
            case 1: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(result, key);
                result.confirm();
                return;
            }
            case 0: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(result, key);
                result.confirm();
                return;
            }
            // Values outside 0 to 8 cancel, so an unexpected mode still answers the dialog, as
            // declined.
            default: {
                String key = StringDecoder.decode("");
                Intrinsics.checkNotNullParameter(result, key);
                result.cancel();
                return;
            }
        }
    }
}
