/*
 * Runnable whose mode picks the work: mode 0 only reads DialogChromeClient.DEFAULT_MODE, and any
 * other mode waits one second and then zeroes the shared ResetCounter.counter.
 */
package app.webclient;

import config.ResetCounter;

public final class ResetRunnable implements Runnable {
    public final int mode;

    public ResetRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0: {
                int value = DialogChromeClient.DEFAULT_MODE;

                return;
            }

            default: {
                try {
                    // Blocks the running thread for the full second; if the thread is interrupted,
                    // the counter is left unchanged and the exception escapes unchecked.
                    Thread.sleep(1000L);
                    ResetCounter.counter = 0;
                } catch (InterruptedException exception) {
                    throw sneakyThrow(exception);
                }
                return;
            }
        }
    }

    // Rethrows the checked exception unchanged, since run() cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
