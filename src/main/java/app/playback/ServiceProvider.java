package app.playback;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import codec.ResourceStrings;
import helpers.ClipboardHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves system services from the application context: the AudioManager for kind 0,
 * the Vibrator for any other kind.
 *
 * @property contextHolder Reference to the application context holder.
 */
public final class ServiceProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ClipboardHelper contextHolder;

    public ServiceProvider(ClipboardHelper contextHolder, int kind) {
        super(0);
        this.kind = kind;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Object systemService = ((Context) contextHolder.context).getSystemService(ResourceStrings.decode(""));
                    return (AudioManager) systemService;
                }
            default:
                {
                    Object systemService = ((Context) contextHolder.context).getSystemService(ResourceStrings.decode(""));
                    return (Vibrator) systemService;
                }
        }
    }
}
