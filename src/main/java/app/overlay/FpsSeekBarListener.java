/*
 * Turns a user's moves of a seek bar into a height between the panel's width and height fields. It
 * shows that size in the label and asks the panel to schedule a resize to it.
 */
package app.overlay;

import android.widget.SeekBar;
import android.widget.TextView;

import codec.StringDecoder;
import config.AppConstants;
import kotlin.jvm.internal.Intrinsics;

public final class FpsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final OverlayPanel controller;
    public final TextView label;

    public FpsSeekBarListener(OverlayPanel overlayPanel, TextView textView) {
        this.controller = overlayPanel;
        this.label = textView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i10, boolean z3) {
        Intrinsics.checkNotNullParameter(seekBar, StringDecoder.decode(""));
        // Only user drags act; progress changes made from code are ignored.
        if (z3) {
            int i11 = AppConstants.value;
            StringDecoder.decode("");
            StringDecoder.decode("");
            OverlayPanel overlayPanel = this.controller;
            int i12 = overlayPanel.width;
            // This is linear interpolation. With width 1080, height 2400 and progress 50, the step
            // is (2400 - 1080) * 50 / 100 = 660, which gives 1740. Integer division truncates the
            // step.
            int i13 = ((overlayPanel.height - i12) * i10) / 100;
            this.label.setText(overlayPanel.width + "" + (i12 + i13));
            // A failing resize is swallowed, so the label can show a size that was never applied.
            try {
                overlayPanel.scheduleResize(overlayPanel.width, i12 + i13);
            } catch (Exception e) {
                int i14 = AppConstants.value;
                StringDecoder.decode("");
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, StringDecoder.decode(""));
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, StringDecoder.decode(""));
    }
}
