/*
 * Sleeps 100 milliseconds on the thread running the task, then stores a reply built with false as
 * z's second argument in result.value and passes it to d on holder.browser under callbackId. Both
 * kind branches run these same steps. An interrupt during the sleep is rethrown unchecked, so in
 * that case no reply is sent and result stays unset.
 */
package app.task;

import androidx.emoji2.text.ReplyChannel;
import codec.StringCodec;
import state.ResultHolder;

public final class DelayedTask implements Runnable
{
    public final int kind;
    public final ResultHolder result;
    public final MediaBridge holder;
    public final String callbackId;

    public DelayedTask(ResultHolder result, MediaBridge holder, String callback, int kind)
    {
        this.kind = kind;
        this.result = result;
        this.holder = holder;
        this.callbackId = callback;
    }

    @Override
    public void run()
    {
        try {
            switch (kind) {
                case 0 -> {
                    ResultHolder result = this.result;

                    MediaBridge holder = this.holder;

                    String callbackId = this.callbackId;

                    // Blocks the calling thread for 100 ms. If the thread is interrupted, the rest
                    // of the branch is skipped.
                    Thread.sleep(100L);
                    String prefix = StringCodec.decode("");
                    String suffix = StringCodec.decode("");
                    ReplyChannel browserComponentObject = holder.browser;
                    // Passes false here, where the file tasks pass true on success.
                    String response = ReplyChannel.z(prefix, false, "", suffix);
                    result.value = response;
                    browserComponentObject.d(callbackId, response, 100);
                }
                default -> {
                    ResultHolder result = this.result;

                    MediaBridge holder = this.holder;

                    String callbackId = this.callbackId;

                    Thread.sleep(100L);
                    String prefix = StringCodec.decode("");
                    String suffix = StringCodec.decode("");
                    ReplyChannel browserComponentObject = holder.browser;
                    String response = ReplyChannel.z(prefix, false, "", suffix);
                    result.value = response;
                    browserComponentObject.d(callbackId, response, 100);
                }
            }
        } catch (InterruptedException e) {
            // run cannot declare InterruptedException, so it is rethrown unchecked. By this point
            // sleep has already cleared the thread's interrupt flag.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw in front of the call so
        // the branch ends.
        throw (T) thrown;
    }
}
