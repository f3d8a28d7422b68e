/*
 * Serves as a four-argument progress callback through its method b, which Kotlin sees as a
 * function of arity four because the constructor passes 4 to Lambda. Each call builds a fresh
 * JSONObject from a progress int, two long counts and a text. It writes an entry into the shared
 * json object, formats both into a message, stores it in result and delivers it to key, passing
 * the progress as the third argument. When progress is exactly 100, a second message is formatted
 * with false and extra added to the data, then delivered with 100. The two variants differ only in
 * the owner type that supplies the BridgeResponse.
 */
package app.jsbridge;

import app.files.util.BridgeResponse;
import app.strings.ResourceStrings;
import functions.ThrowingFunction4;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonWriteTask extends Lambda implements ThrowingFunction4 {

    public final int variant;
    public final Ref.ObjectRef result;
    /**
     * Shared across calls and mutated on each one, so its entries accumulate over the whole run of
     * progress updates.
     */
    public final JSONObject json;
    /**
     * Must be a ProgressReplyHolder for variant 0 and an OtherProgressReplyHolder otherwise; the
     * cast in b throws ClassCastException on a mismatch.
     */
    public final Object owner;
    public final String key;
    /**
     * Added to the data object only in the completion message sent when progress reaches 100.
     */
    public final String extra;

    public JsonWriteTask(JSONObject json, Ref.ObjectRef result, Object owner, String key, String extra, int variant) {
        super(4);
        this.variant = variant;
        this.json = json;
        this.result = result;
        this.owner = owner;
        this.key = key;
        this.extra = extra;
    }

    /**
     * Arguments arrive untyped and are narrowed with Number.intValue and longValue. For example, a
     * Double progress of 99.9 becomes 99 and sends no completion message, while 100.4 becomes 100
     * and does send it.
     */
    public final Object b(Object progress, Object firstCount, Object secondCount, Object text) throws JSONException {
        switch (variant) {
            case 0: {
                int progressValue = ((Number) progress).intValue();
                long firstValue = ((Number) firstCount).longValue();
                long secondValue = ((Number) secondCount).longValue();
                String textValue = (String) text;
                // A null text throws here, before any JSON is built or any message is delivered.
                Intrinsics.checkNotNullParameter(textValue, ResourceStrings.get(""));
                JSONObject data = new JSONObject();
                data.put(ResourceStrings.get(""), progressValue);
                data.put(ResourceStrings.get(""), firstValue);
                data.put(ResourceStrings.get(""), secondValue);
                data.put(ResourceStrings.get(""), textValue);
                // Written on every call, even after completion, because the same json object is
                // reused by later calls.
                this.json.put(ResourceStrings.get(""), ResourceStrings.get(""));
                ProgressReplyHolder holder = (ProgressReplyHolder) this.owner;
                BridgeResponse response = holder.response;
                JSONObject json = this.json;
                response.getClass();
                String message = BridgeResponse.format(ResourceStrings.get(""), true, data, json);
                this.result.element = message;
                BridgeResponse callbackResponse = holder.response;
                String callbackKey = this.key;
                callbackResponse.getClass();
                // Progress messages carry the actual progress value, while the completion message
                // always uses 100.
                callbackResponse.deliver(callbackKey, message, Integer.valueOf(progressValue));
                // This is exact equality, so a caller that jumps from 99 to 101 never triggers the
                // completion message.
                if (progressValue == 100) {
                    data.put(ResourceStrings.get(""), this.extra);
                    // This changes the same json object that went into the first message, so that
                    // earlier formatted string is unaffected only because format has already
                    // produced it.
                    json.put(ResourceStrings.get(""), ResourceStrings.get(""));
                    // Passes false where the progress message passed true; result ends up holding
                    // this completion message, not the progress one.
                    String finalMessage = BridgeResponse.format(ResourceStrings.get(""), false, data, json);
                    this.result.element = finalMessage;
                    callbackResponse.deliver(callbackKey, finalMessage, 100);
                }
                return Unit.INSTANCE;
            }
            default: {
                int progressValue = ((Number) progress).intValue();
                long firstValue = ((Number) firstCount).longValue();
                long secondValue = ((Number) secondCount).longValue();
                String textValue = (String) text;
                Intrinsics.checkNotNullParameter(textValue, ResourceStrings.get(""));
                JSONObject data = new JSONObject();
                data.put(ResourceStrings.get(""), progressValue);
                data.put(ResourceStrings.get(""), firstValue);
                data.put(ResourceStrings.get(""), secondValue);
                data.put(ResourceStrings.get(""), textValue);
                this.json.put(ResourceStrings.get(""), ResourceStrings.get(""));
                // The only difference from variant 0 is the owner type; the message building and
                // completion rule are identical.
                OtherProgressReplyHolder holder = (OtherProgressReplyHolder) this.owner;
                BridgeResponse response = holder.response;
                JSONObject json = this.json;
                response.getClass();
                String message = BridgeResponse.format(ResourceStrings.get(""), true, data, json);
                this.result.element = message;
                BridgeResponse callbackResponse = holder.response;
                String callbackKey = this.key;
                callbackResponse.getClass();
                callbackResponse.deliver(callbackKey, message, Integer.valueOf(progressValue));
                // The same completion rule as variant 0: exactly 100 yields two deliveries to the
                // same key.
                if (progressValue == 100) {
                    data.put(ResourceStrings.get(""), this.extra);
                    json.put(ResourceStrings.get(""), ResourceStrings.get(""));
                    String finalMessage = BridgeResponse.format(ResourceStrings.get(""), false, data, json);
                    this.result.element = finalMessage;
                    callbackResponse.deliver(callbackKey, finalMessage, 100);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
