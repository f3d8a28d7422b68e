/*
 * Lists the directory at path through FileUtils.listDirectoryJson, using order and flag, and
 * reports the JSONArray through the BridgeResponse held in the TaskContext. The formatted message,
 * or the FailureReply.j message if the listing throws, is stored in the shared result reference
 * and then delivered to callbackId with the value 100.
 */
package app.jsbridge;

import app.files.util.BridgeResponse;
import app.util.FileUtils;
import app.files.util.TaskContext;
import app.strings.ResourceStrings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.json.JSONArray;

public final class ListQueryTask implements Runnable {

  public final String callbackId;
  /**
   * Passed to listDirectoryJson as it is; this class applies no range check to it.
   */
  public final int order;
  public final Ref.ObjectRef result;
  public final String path;
  public final TaskContext context;
  public final boolean flag;

  public ListQueryTask(Ref.ObjectRef result, TaskContext context, String path, int order, boolean flag, String callbackId) {
    this.result = result;
    this.context = context;
    this.path = path;
    this.order = order;
    this.flag = flag;
    this.callbackId = callbackId;
  }

  @Override
  public final void run() {
    int order = this.order;
    boolean flag = this.flag;
    ResourceStrings.get("");
    Ref.ObjectRef result = this.result;
    TaskContext context = this.context;
    // Run before the try, so a null context or callbackId escapes run instead of producing a
    // failure message.
    Intrinsics.checkNotNullParameter(context, ResourceStrings.get(""));
    BridgeResponse response = (BridgeResponse) context.response;
    ResourceStrings.get("");
    String path = this.path;
    String check = ResourceStrings.get("");
    String callbackId = this.callbackId;
    Intrinsics.checkNotNullParameter(callbackId, check);
    try {
      String first = ResourceStrings.get("");
      JSONArray files = FileUtils.listDirectoryJson(path, order, flag);
      String second = ResourceStrings.get("");
      response.getClass();
      String message = BridgeResponse.format(first, true, files, second);
      // Set before deliver, so result still holds the message if delivery throws.
      result.element = message;
      response.deliver(callbackId, message, 100);
    } catch (Exception error) {
      String message = androidx.activity.FailureReply.j("", response, error.getMessage(), false, "");
      result.element = message;
      response.deliver(callbackId, message, 100);
    }
  }
}
