/*
 * On click, runs the panel's permission check, logs a line through the activity's logger, shows
 * the panel's width and height in the label, and sets the slider back to 100.
 */
package app.overlay;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dramevel.BuildAppHomeActivity;

import codec.StringDecoder;
import config.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class FpsResetClickListener implements View.OnClickListener {
    public final OverlayPanel controller;
    public final TextView label;
    public final SeekBar slider;

    public FpsResetClickListener(OverlayPanel overlayPanel, TextView textView, SeekBar seekBar) {
        this.controller = overlayPanel;
        this.label = textView;
        this.slider = seekBar;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.controller, StringDecoder.decode(""));
        this.controller.checkPermissions();
        BuildAppHomeActivity buildAppHomeActivity = this.controller.activity;
        Intrinsics.checkNotNull(buildAppHomeActivity, StringDecoder.decode(""));
        buildAppHomeActivity.logger().log(StringDecoder.decode(""));
        int i10 = AppConstants.value;
        StringDecoder.decode("");
        // Width and height are joined with no separator, so 1080 and 2400 show as 10802400.
        this.label.setText(this.controller.width + "" + this.controller.height);
        // A change listener sees fromUser as false for this call from code, and FpsSeekBarListener
        // acts only when it is true.
        this.slider.setProgress(100);
    }
}
