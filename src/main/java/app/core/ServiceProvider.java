/*
 * Looks up a system service through the AppContext in the owner's call field, with the service
 * name from StringDecoder. Kind 0 returns it as an AudioManager, any other kind as a Vibrator. As
 * a no-argument Kotlin function it fits wherever a Function0 is expected, and each invoke repeats
 * the lookup.
 */
package app.core;

import android.media.AudioManager;
import android.os.Vibrator;

import app.base.AppContext;
import app.strings.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final CallHandle owner;

    public ServiceProvider(CallHandle callHandle, int i) {
        super(0);
        this.kind = i;
        this.owner = callHandle;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object systemService = ((AppContext) this.owner.call).getSystemService(StringDecoder.decode(""));
                // A null service stops here with a Kotlin null-check exception, before the cast.
                Intrinsics.checkNotNullExpressionValue(systemService, StringDecoder.decode(""));
                return (AudioManager) systemService;
            }
            default: {
                Object systemService = ((AppContext) this.owner.call).getSystemService(StringDecoder.decode(""));
                Intrinsics.checkNotNullExpressionValue(systemService, StringDecoder.decode(""));
                return (Vibrator) systemService;
            }
        }
    }
}
