/*
 * Runs one of three single-path file operations chosen by variant and reports the outcome through
 * the BridgeResponse in the TaskContext. Variant 0 reads asset text using the TaskContext's
 * context cast to an Android Context. Variant 1 reads file text at path. Every other variant
 * deletes path and reports the Boolean that deletePath returns. Each branch stores the formatted
 * message in the shared result reference and then delivers it to callbackId with the value 100. An
 * exception inside the try is turned into a FailureReply.j message and sent the same way.
 */
package app.jsbridge;

import android.content.Context;
import app.files.util.BridgeResponse;
import app.util.FileUtils;
import app.files.util.TaskContext;
import app.strings.ResourceStrings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FileInfoTask implements Runnable {

  public final String callbackId;
  /**
   * Selects the branch; any value other than 0 or 1 takes the delete branch, so a mistyped variant
   * deletes instead of reading.
   */
  public final int variant;
  /**
   * Shared with the caller, which reads element after run to get the last message sent.
   */
  public final Ref.ObjectRef result;
  public final TaskContext context;
  public final String path;

  public FileInfoTask(Ref.ObjectRef result, TaskContext context, String path, String callbackId, int variant) {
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
        Ref.ObjectRef result = this.result;
        TaskContext taskContext = this.context;
        // Checked before the try, so a null context or callbackId escapes run as an exception
        // instead of reaching the callback.
        Intrinsics.checkNotNullParameter(taskContext, ResourceStrings.get(""));
        BridgeResponse response = (BridgeResponse) taskContext.response;
        ResourceStrings.get("");
        String path = this.path;
        String check = ResourceStrings.get("");
        String callbackId = this.callbackId;
        Intrinsics.checkNotNullParameter(callbackId, check);
        try {
          String first = ResourceStrings.get("");
          // Precondition: the TaskContext's context field must hold an Android Context, or this
          // cast throws ClassCastException, which the catch then reports as a failure.
          String text = FileUtils.readAssetText((Context) taskContext.context, path);
          String second = ResourceStrings.get("");
          response.getClass();
          String message = BridgeResponse.format(first, true, text, second);
          result.element = message;
          response.deliver(callbackId, message, 100);
        } catch (Exception error) {
          String message = androidx.activity.FailureReply.j("", response, error.getMessage(), false, "");
          result.element = message;
          response.deliver(callbackId, message, 100);
        }
        return;
      }
      case 1: {
        ResourceStrings.get("");
        Ref.ObjectRef result = this.result;
        TaskContext taskContext = this.context;
        Intrinsics.checkNotNullParameter(taskContext, ResourceStrings.get(""));
        BridgeResponse response = (BridgeResponse) taskContext.response;
        ResourceStrings.get("");
        String path = this.path;
        String check = ResourceStrings.get("");
        String callbackId = this.callbackId;
        Intrinsics.checkNotNullParameter(callbackId, check);
        try {
          String first = ResourceStrings.get("");
          // Reads a plain file path, not an asset, so the same path string gives different results
          // in variants 0 and 1.
          String text = FileUtils.readFileText(path);
          String second = ResourceStrings.get("");
          response.getClass();
          String message = BridgeResponse.format(first, true, text, second);
          result.element = message;
          response.deliver(callbackId, message, 100);
        } catch (Exception error) {
          // The failure message replaces any earlier value in result, so result always reflects
          // the most recent attempt.
          String message = androidx.activity.FailureReply.j("", response, error.getMessage(), false, "");
          result.element = message;
          response.deliver(callbackId, message, 100);
        }
        return;
      }
      default: {
        ResourceStrings.get("");
        Ref.ObjectRef result = this.result;
        TaskContext taskContext = this.context;
        Intrinsics.checkNotNullParameter(taskContext, ResourceStrings.get(""));
        BridgeResponse response = (BridgeResponse) taskContext.response;
        ResourceStrings.get("");
        String path = this.path;
        String check = ResourceStrings.get("");
        String callbackId = this.callbackId;
        Intrinsics.checkNotNullParameter(callbackId, check);
        try {
          String first = ResourceStrings.get("");
          // The Boolean from deletePath is reported as it is, so a false return still goes out as
          // a formatted message and not through the failure path.
          Boolean deleted = FileUtils.deletePath(path);
          String second = ResourceStrings.get("");
          response.getClass();
          String message = BridgeResponse.format(first, true, deleted, second);
          result.element = message;
          response.deliver(callbackId, message, 100);
        } catch (Exception error) {
          String message = androidx.activity.FailureReply.j("", response, error.getMessage(), false, "");
          result.element = message;
          response.deliver(callbackId, message, 100);
        }
        return;
      }
    }
  }
}
