package app.playback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.emoji2.text.ExternalLauncher;

import codec.ResourceStrings;
import helpers.ClipboardHelper;

/**
 * Handles user interaction for AlertDialogs.
 * Consolidates clipboard copying and intent launching logic.
 *
 * @property kind 0 launches the payload as an Intent, any other value copies it as text.
 * @property contextHolder Holder of the context used by the handler.
 * @property payload Data to be used by the handler (String for clipboard, Intent for launching).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ExternalLauncher contextHolder;
    public final Object payload;

    public DialogClickListener(ExternalLauncher contextHolder, Object payload, int kind) {
        this.kind = kind;
        this.contextHolder = contextHolder;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                {
                    Context context = contextHolder.a;
                    ResourceStrings.decode("");
                    Intent intent = (Intent) payload;
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, ResourceStrings.decode(""), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            default:
                {
                    ResourceStrings.decode("");
                    String text = (String) payload;
                    Context context;
                    new ClipboardHelper(context = contextHolder.a).copyText(text);
                    Toast.makeText(context, ResourceStrings.decode(""), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
