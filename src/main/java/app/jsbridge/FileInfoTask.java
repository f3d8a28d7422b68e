package app.jsbridge;

import android.content.Context;
import app.files.util.BridgeResponse;
import app.util.FileUtils;
import app.files.util.TaskContext;
import app.strings.ResourceStrings;

public final class FileInfoTask implements Runnable {

  public final String callbackId;
  public final int variant;
  public final g4.n result;
  public final TaskContext context;
  public final String path;

  public FileInfoTask(g4.n result, TaskContext context, String path, String callbackId, int variant) {
    this.variant = variant;
    this.result = result;
    this.context = context;
    this.path = path;
    this.callbackId = callbackId;
  }

  @Override
  public final void run() {
    switch (variant) {
      case 0: {
        ResourceStrings.get("");
        g4.n result = this.result;
        TaskContext taskContext = this.context;
        g4.h.e(taskContext, ResourceStrings.get(""));
        BridgeResponse response = (BridgeResponse) taskContext.response;
        ResourceStrings.get("");
        String path = this.path;
        String check = ResourceStrings.get("");
        String callbackId = this.callbackId;
        g4.h.e(callbackId, check);
        try {
          String first = ResourceStrings.get("");
          String text = FileUtils.readAssetText((Context) taskContext.context, path);
          String second = ResourceStrings.get("");
          response.getClass();
          String message = BridgeResponse.format(first, true, text, second);
          result.c = message;
          response.deliver(callbackId, message, 100);
        } catch (Exception error) {
          String message = androidx.activity.h.j("", response, error.getMessage(), false, "");
          result.c = message;
          response.deliver(callbackId, message, 100);
        }
        return;
      }
      case 1: {
        ResourceStrings.get("");
        g4.n result = this.result;
        TaskContext taskContext = this.context;
        g4.h.e(taskContext, ResourceStrings.get(""));
        BridgeResponse response = (BridgeResponse) taskContext.response;
        ResourceStrings.get("");
        String path = this.path;
        String check = ResourceStrings.get("");
        String callbackId = this.callbackId;
        g4.h.e(callbackId, check);
        try {
          String first = ResourceStrings.get("");
          String text = FileUtils.readFileText(path);
          String second = ResourceStrings.get("");
          response.getClass();
          String message = BridgeResponse.format(first, true, text, second);
          result.c = message;
          response.deliver(callbackId, message, 100);
        } catch (Exception error) {
          String message = androidx.activity.h.j("", response, error.getMessage(), false, "");
          result.c = message;
          response.deliver(callbackId, message, 100);
        }
        return;
      }
      default: {
        ResourceStrings.get("");
        g4.n result = this.result;
        TaskContext taskContext = this.context;
        g4.h.e(taskContext, ResourceStrings.get(""));
        BridgeResponse response = (BridgeResponse) taskContext.response;
        ResourceStrings.get("");
        String path = this.path;
        String check = ResourceStrings.get("");
        String callbackId = this.callbackId;
        g4.h.e(callbackId, check);
        try {
          String first = ResourceStrings.get("");
          Boolean deleted = FileUtils.deletePath(path);
          String second = ResourceStrings.get("");
          response.getClass();
          String message = BridgeResponse.format(first, true, deleted, second);
          result.c = message;
          response.deliver(callbackId, message, 100);
        } catch (Exception error) {
          String message = androidx.activity.h.j("", response, error.getMessage(), false, "");
          result.c = message;
          response.deliver(callbackId, message, 100);
        }
        return;
      }
    }
  }
}
