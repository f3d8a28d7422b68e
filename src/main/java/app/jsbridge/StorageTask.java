/*
 * Runs one of six two-path file operations chosen by variant and reports the outcome through the
 * BridgeResponse held in the TaskContext. Variants 0, 1 and 2 pass path and target to
 * writeTextFile, zipDirectory and unzipFile, then report an empty-string payload. Variant 3 copies
 * an asset using the context cast to an Android Context and reports Boolean.TRUE. Variant 4
 * reports the Boolean from renameFileNoOverwriteChecked, and every other variant reports the
 * Boolean from renameFileNoOverwrite. Each branch stores its message, or a FailureReply.j message
 * on exception, in the shared result reference before delivering it to callbackId with 100.
 */
package app.jsbridge;

import android.content.Context;
import app.common.StaticValues;
import app.files.util.BridgeResponse;
import app.util.FileUtils;
import app.files.util.TaskContext;
import app.strings.ResourceStrings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Both constructors store the same six values; only their parameter order differs, so callers must
 * match arguments to the order of the one they call.
 */
public final class StorageTask implements Runnable {

    public final String path;
    public final String callbackId;
    public final Ref.ObjectRef result;
    public final TaskContext context;
    /**
     * Values 0 to 4 have their own branches; anything else, including negative numbers, takes the
     * renameFileNoOverwrite branch.
     */
    public final int variant;
    /**
     * Second argument to every FileUtils call here; what it means depends on the operation chosen.
     */
    public final String target;

    public StorageTask(Ref.ObjectRef result, TaskContext context, String path, String target, String callbackId, int variant) {
        this.variant = variant;
        this.result = result;
        this.context = context;
        this.path = path;
        this.target = target;
        this.callbackId = callbackId;
    }
    /**
     * Path and target come first here, while the first constructor puts result and context first;
     * swapping the two path strings by mistake reverses the operation.
     */
    public StorageTask(String path, String target, Ref.ObjectRef result, TaskContext context, String callbackId, int variant) {
        this.variant = variant;
        this.path = path;
        this.target = target;
        this.result = result;
        this.context = context;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        // The fields are copied to locals once, before the switch, and every branch reads these
        // same locals.
        String callbackId = this.callbackId;
        String target = this.target;
        String path = this.path;
        TaskContext context = this.context;
        Ref.ObjectRef result = this.result;
        switch (variant) {
            case 0: {
                ResourceStrings.get("");
                ResourceStrings.get("");
                ResourceStrings.get("");
                // The null checks sit outside the try, so a null context or callbackId throws out
                // of run and nothing is delivered.
                Intrinsics.checkNotNullParameter(context, ResourceStrings.get(""));
                BridgeResponse response = (BridgeResponse) context.response;
                Intrinsics.checkNotNullParameter(callbackId, ResourceStrings.get(""));
                try {
                    // The operation runs before the message strings are fetched, so a failure
                    // skips formatting entirely and goes straight to the catch.
                    FileUtils.writeTextFile(path, target);
                    String first = ResourceStrings.get("");
                    String second = ResourceStrings.get("");
                    response.getClass();
                    // Success carries an empty-string payload, not a Boolean, so the receiver
                    // learns only that no exception occurred.
                    String message = BridgeResponse.format(first, true, "", second);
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
                ResourceStrings.get("");
                ResourceStrings.get("");
                Intrinsics.checkNotNullParameter(context, ResourceStrings.get(""));
                BridgeResponse response = (BridgeResponse) context.response;
                Intrinsics.checkNotNullParameter(callbackId, ResourceStrings.get(""));
                try {
                    // Like variant 0, this reports success only through the absence of an
                    // exception.
                    FileUtils.zipDirectory(path, target);
                    String first = ResourceStrings.get("");
                    String second = ResourceStrings.get("");
                    response.getClass();
                    String message = BridgeResponse.format(first, true, "", second);
                    result.element = message;
                    response.deliver(callbackId, message, 100);
                } catch (Exception error) {
                    String message = androidx.activity.FailureReply.j("", response, error.getMessage(), false, "");
                    result.element = message;
                    response.deliver(callbackId, message, 100);
                }
                return;
            }
            case 2: {
                ResourceStrings.get("");
                ResourceStrings.get("");
                ResourceStrings.get("");
                Intrinsics.checkNotNullParameter(context, ResourceStrings.get(""));
                BridgeResponse response = (BridgeResponse) context.response;
                Intrinsics.checkNotNullParameter(callbackId, ResourceStrings.get(""));
                try {
                    // Unzips path using target as the second argument; an exception from the
                    // archive step reaches the callback through the catch.
                    FileUtils.unzipFile(path, target);
                    int value = StaticValues.value;
                    ResourceStrings.get("");
                    String first = ResourceStrings.get("");
                    String second = ResourceStrings.get("");
                    response.getClass();
                    String message = BridgeResponse.format(first, true, "", second);
                    result.element = message;
                    response.deliver(callbackId, message, 100);
                } catch (Exception error) {
                    String message = androidx.activity.FailureReply.j("", response, error.getMessage(), false, "");
                    result.element = message;
                    response.deliver(callbackId, message, 100);
                }
                return;
            }
            case 3: {
                ResourceStrings.get("");
                // In variants 3 and later, the context check comes before the response is read,
                // while the callback id check still runs before the try.
                Intrinsics.checkNotNullParameter(context, ResourceStrings.get(""));
                BridgeResponse response = (BridgeResponse) context.response;
                ResourceStrings.get("");
                ResourceStrings.get("");
                Intrinsics.checkNotNullParameter(callbackId, ResourceStrings.get(""));
                try {
                    String first = ResourceStrings.get("");
                    // Precondition: the context field must hold an Android Context; otherwise this
                    // cast throws inside the try and is reported as a failure.
                    FileUtils.copyAssetToFile((Context) context.context, path, target);
                    // TRUE is reported because copyAssetToFile returns nothing used here; reaching
                    // this line means it did not throw.
                    Boolean ok = Boolean.TRUE;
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
            case 4: {
                ResourceStrings.get("");
                Intrinsics.checkNotNullParameter(context, ResourceStrings.get(""));
                BridgeResponse response = (BridgeResponse) context.response;
                ResourceStrings.get("");
                ResourceStrings.get("");
                Intrinsics.checkNotNullParameter(callbackId, ResourceStrings.get(""));
                try {
                    String first = ResourceStrings.get("");
                    // The returned Boolean is passed through, so a false rename result still goes
                    // out as a formatted message rather than through the failure path.
                    Boolean ok = FileUtils.renameFileNoOverwriteChecked(path, target);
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
                ResourceStrings.get("");
                Intrinsics.checkNotNullParameter(context, ResourceStrings.get(""));
                BridgeResponse response = (BridgeResponse) context.response;
                ResourceStrings.get("");
                ResourceStrings.get("");
                Intrinsics.checkNotNullParameter(callbackId, ResourceStrings.get(""));
                try {
                    String first = ResourceStrings.get("");
                    // The same reporting as variant 4, but it calls renameFileNoOverwrite instead
                    // of the checked variant.
                    Boolean ok = FileUtils.renameFileNoOverwrite(path, target);
                    String second = ResourceStrings.get("");
                    response.getClass();
                    String message = BridgeResponse.format(first, true, ok, second);
                    result.element = message;
                    response.deliver(callbackId, message, 100);
                } catch (Exception error) {
                    // The failure message overwrites result, so after run the caller sees the
                    // message for the last attempt, success or not.
                    String message = androidx.activity.FailureReply.j("", response, error.getMessage(), false, "");
                    result.element = message;
                    response.deliver(callbackId, message, 100);
                }
                return;
            }
        }
    }
}
