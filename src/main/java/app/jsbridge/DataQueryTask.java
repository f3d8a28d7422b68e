/*
 * Runs one of three file operations chosen by variant and reports the outcome through the
 * BridgeResponse held in the TaskContext. Variant 0 passes path, extra and flag to
 * FileUtils.moveFile. Variant 1 passes them to FileUtils.copyPath. Every other variant lists with
 * FileUtils.listFilesJson. Each branch formats a message, stores it in the shared result reference
 * so the caller can read it after run returns, and then delivers it to the callback id with the
 * value 100. An exception thrown inside the try replaces the success message with the one built by
 * FailureReply.j, in both places.
 */
package app.jsbridge;

import app.files.util.BridgeResponse;
import app.util.FileUtils;
import app.files.util.TaskContext;
import app.strings.ResourceStrings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.json.JSONArray;

public final class DataQueryTask implements Runnable {

  /**
   * Holds the callback id String for variants 0 and 1, but the Integer handed to
   * FileUtils.listFilesJson in the listing branch, so its real type depends on which constructor
   * filled it.
   */
  public final Object value;
  public final TaskContext context;
  public final Ref.ObjectRef result;
  /**
   * Second argument to moveFile or copyPath in variants 0 and 1; in the listing branch it is the
   * callback id instead.
   */
  public final String extra;
  public final String path;
  public final boolean flag;
  /**
   * Only 0 and 1 have their own branches; the second constructor fixes this at 2, and any other
   * value falls to the listing branch.
   */
  public final int variant;

  /**
   * Precondition: value must suit the chosen variant. With variant 0 or 1, run casts it to String.
   * With any other variant, run casts it to Integer, and a String there fails with
   * ClassCastException.
   */
  public DataQueryTask(Ref.ObjectRef result, TaskContext context, String path, String extra, boolean flag, String value, int variant) {
    this.variant = variant;
    this.result = result;
    this.context = context;
    this.path = path;
    this.extra = extra;
    this.flag = flag;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (variant) {
      case 0: {
        boolean flag = this.flag;
        ResourceStrings.get("");
        Ref.ObjectRef result = this.result;
        TaskContext context = this.context;
        // These null checks run before the try, so a null context or callback id throws out of run
        // and nothing is delivered.
        Intrinsics.checkNotNullParameter(context, ResourceStrings.get(""));
        BridgeResponse response = (BridgeResponse) context.response;
        ResourceStrings.get("");
        String path = this.path;
        ResourceStrings.get("");
        String extra = this.extra;
        String check = ResourceStrings.get("");
        String callbackId = (String) this.value;
        Intrinsics.checkNotNullParameter(callbackId, check);
        try {
          String first = ResourceStrings.get("");
          // moveFile returns nothing that is used, so success means only that it returned without
          // throwing, and Boolean.TRUE is reported.
          FileUtils.moveFile(path, extra, flag);
          Boolean ok = Boolean.TRUE;
          String second = ResourceStrings.get("");
          response.getClass();
          String message = BridgeResponse.format(first, true, ok, second);
          // The result is set before deliver is called, so the reference holds the message even if
          // delivery throws.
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
        boolean flag = this.flag;
        ResourceStrings.get("");
        Ref.ObjectRef result = this.result;
        TaskContext context = this.context;
        Intrinsics.checkNotNullParameter(context, ResourceStrings.get(""));
        BridgeResponse response = (BridgeResponse) context.response;
        ResourceStrings.get("");
        String path = this.path;
        ResourceStrings.get("");
        String extra = this.extra;
        String check = ResourceStrings.get("");
        String callbackId = (String) this.value;
        Intrinsics.checkNotNullParameter(callbackId, check);
        try {
          String first = ResourceStrings.get("");
          // Unlike the move branch, the Boolean that copyPath returns is reported as it is, so a
          // false result still travels in the success-style message.
          Boolean ok = FileUtils.copyPath(path, extra, flag);
          String second = ResourceStrings.get("");
          response.getClass();
          String message = BridgeResponse.format(first, true, ok, second);
          result.element = message;
          response.deliver(callbackId, message, 100);
        } catch (Exception error) {
          String message = androidx.activity.FailureReply.j("", response, error.getMessage(), false, "");
          result.element = message;
          response.deliver(callbackId, message, 100);
        }
        return;
      }
      default: {
        boolean flag = this.flag;
        ResourceStrings.get("");
        Ref.ObjectRef result = this.result;
        TaskContext context = this.context;
        Intrinsics.checkNotNullParameter(context, ResourceStrings.get(""));
        BridgeResponse response = (BridgeResponse) context.response;
        ResourceStrings.get("");
        String path = this.path;
        ResourceStrings.get("");
        // Only the second constructor stores an Integer here, so this cast fails for a
        // DataQueryTask built by the first constructor with a variant outside 0 and 1.
        Integer number = (Integer) this.value;
        String check = ResourceStrings.get("");
        String callbackId = this.extra;
        Intrinsics.checkNotNullParameter(callbackId, check);
        try {
          String first = ResourceStrings.get("");
          // The JSONArray is passed to format as the payload in place of the Boolean used by the
          // other branches.
          JSONArray files = FileUtils.listFilesJson(path, number, flag);
          String second = ResourceStrings.get("");
          response.getClass();
          String message = BridgeResponse.format(first, true, files, second);
          result.element = message;
          response.deliver(callbackId, message, 100);
        } catch (Exception error) {
          // The same failure path as the other branches; a null exception message is passed
          // through as it is.
          String message = androidx.activity.FailureReply.j("", response, error.getMessage(), false, "");
          result.element = message;
          response.deliver(callbackId, message, 100);
        }
        return;
      }
    }
  }

  /**
   * The only constructor that can store an Integer in value; the parameter order differs from the
   * first constructor, and extra here becomes the callback id.
   */
  public DataQueryTask(Ref.ObjectRef result, TaskContext context, String path, Integer value, boolean flag, String extra) {
    this.variant = 2;
    this.result = result;
    this.context = context;
    this.path = path;
    this.value = value;
    this.flag = flag;
    this.extra = extra;
  }
}
