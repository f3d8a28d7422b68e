/*
 * Holds the state of one frame-rate measurement: the frame count, the window start time in
 * nanoseconds (0 meaning not yet started), a running switch, and the text target that its frame
 * callback writes to.
 */
package app.overlay;

import androidx.lifecycle.MultiRoleHelper;

import codec.StringDecoder;

public final class FpsCounter {
    public final FpsFrameCallback frameCallback;
    public int frameCount;
    public boolean running;
    public long startTimeNanos;
    public final MultiRoleHelper textHolder;

    public FpsCounter(MultiRoleHelper textHolder) {
        StringDecoder.decode("");
        this.textHolder = textHolder;
        this.frameCallback = new FpsFrameCallback(this);
    }
}
