package app.webview;

public final class TaskRunnable implements Runnable {
    public final int step;

    public TaskRunnable(int i) {
        this.step = i;
    }

   @Override
   public final void run() {
      // Only reads the shared state fields; nothing else runs here
      switch (this.step) {
         case 0: {
            int status = HomeState.status;
            return;
         }
         default: {
            int status = DialogState.status;
            return;
         }
      }
   }
}
