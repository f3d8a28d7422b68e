package app.overlay;

import androidx.lifecycle.e0_2;

import codec.StringDecoder;

public final class FpsCounter {
    public final FpsFrameCallback frameCallback;
    public int frameCount;
    public boolean running;
    public long startTimeNanos;
    public final e0_2 textHolder;

    public FpsCounter(e0_2 textHolder) {
        StringDecoder.decode("");
        this.textHolder = textHolder;
        this.frameCallback = new FpsFrameCallback(this);
    }
}
