/*
 * A Kotlin zero-argument function that writes one log line through the activity's logger. The line
 * is built from text pieces around the two stored integers. FpsRefreshTask calls it from a timer,
 * and it always returns Unit.
 */
package app.overlay;

import com.dramevel.BuildAppHomeActivity;

import codec.StringDecoder;
import config.AppConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FpsLogTask extends Lambda<Object> implements Function0<Object> {
    public final BuildAppHomeActivity activity;
    public final int first;
    public final int second;

    public FpsLogTask(BuildAppHomeActivity buildAppHomeActivity, int i10, int i11) {
        super(0);
        this.activity = buildAppHomeActivity;
        this.first = i10;
        this.second = i11;
    }

    @Override
    public final Object invoke() {
        // The two numbers are joined with an empty string between them, so 12 and 34 print as
        // 1234.
        this.activity.logger().log(StringDecoder.decode("") + this.first + "" + this.second + StringDecoder.decode(""));
        int i10 = AppConstants.value;
        StringDecoder.decode("");
        StringDecoder.decode("");
        return Unit.INSTANCE;
    }
}
