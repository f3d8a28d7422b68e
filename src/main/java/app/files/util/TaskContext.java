/*
 * Turns one bridge call into a background file task. handle reads five fields from the JSON and
 * compares the action against a chain of hidden names. A match builds one of four task types with
 * a variant number, and each task gets the same result holder and this object; the task then
 * starts on its own thread. An action that matches nothing gets an immediate unknown-action reply
 * and starts no thread.
 */
package app.files.util;

import app.jsbridge.DataQueryTask;
import app.jsbridge.FileInfoTask;
import app.jsbridge.ListQueryTask;
import app.jsbridge.StorageTask;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

import strings.ResourceStrings;

/**
 * Handler of the file commands: reads the call's fields, starts the matching file task on a
 * worker thread and returns what its result holder holds.
 */
public final class TaskContext {

    public Object context;
    public Object response;

    /**
     * Missing keys fall back to org.json defaults: an absent action, path or target reads as an
     * empty string, flag as false and order as 0. So a call that omits order runs with order 0.
     */
    public final String handle(String callbackId, JSONObject json, String extra) {
        String action = json.optString(ResourceStrings.text(""));
        String path = json.optString(ResourceStrings.text(""));
        String target = json.optString(ResourceStrings.text(""));
        boolean flag = json.optBoolean(ResourceStrings.text(""));
        int order = json.optInt(ResourceStrings.text(""));
        // The holder is each task's first argument; the value returned at the end is whatever its
        // element holds when read there.
        Ref.ObjectRef result = new Ref.ObjectRef();
        Runnable task;
        if (action.equals(ResourceStrings.text(""))) {
            // The six StorageTask actions differ only in the last argument, 0 to 5, which picks
            // the variant.
            task = new StorageTask(result, this, path, target, callbackId, 0);
        } else if (action.equals(ResourceStrings.text(""))) {
            task = new StorageTask(result, this, path, target, callbackId, 1);
        } else if (action.equals(ResourceStrings.text(""))) {
            task = new StorageTask(result, this, path, target, callbackId, 2);
        } else if (action.equals(ResourceStrings.text(""))) {
            task = new StorageTask(result, this, path, target, callbackId, 3);
        } else if (action.equals(ResourceStrings.text(""))) {
            task = new StorageTask(result, this, path, target, callbackId, 4);
        } else if (action.equals(ResourceStrings.text(""))) {
            task = new StorageTask(result, this, path, target, callbackId, 5);
        } else if (action.equals(ResourceStrings.text(""))) {
            task = new DataQueryTask(result, this, path, target, flag, callbackId, 0);
        } else if (action.equals(ResourceStrings.text(""))) {
            task = new DataQueryTask(result, this, path, target, flag, callbackId, 1);
        } else if (action.equals(ResourceStrings.text(""))) {
            // Boxing order as an Integer selects a DataQueryTask constructor that takes no variant
            // number, unlike the two branches above.
            task = new DataQueryTask(result, this, path, Integer.valueOf(order), flag, callbackId);
        } else if (action.equals(ResourceStrings.text(""))) {
            task = new ListQueryTask(result, this, path, order, flag, callbackId);
        } else if (action.equals(ResourceStrings.text(""))) {
            task = new FileInfoTask(result, this, path, callbackId, 0);
        } else if (action.equals(ResourceStrings.text(""))) {
            task = new FileInfoTask(result, this, path, callbackId, 1);
        } else if (action.equals(ResourceStrings.text(""))) {
            task = new FileInfoTask(result, this, path, callbackId, 2);
        } else {
            // The reply is a hidden prefix followed by the action as received, which is empty if
            // the call had none.
            return BridgeResponse.wrap(ResourceStrings.text("") + action).toString();
        }
        // Each handled call starts a new thread; nothing here pools or joins them.
        new Thread(task).start();
        return (String) result.element;
    }
}
