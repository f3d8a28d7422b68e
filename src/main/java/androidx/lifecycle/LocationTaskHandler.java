/*
 * Subclass of LocationTask that carries unrelated roles: a bridge handler whose i forwards to
 * handle, a three-field content-info holder, and a TypedArray wrapper kept in c. Each role uses
 * only its own constructor and fields.
 */
package androidx.lifecycle;

import android.content.ClipDescription;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;
import android.webkit.WebView;

import app.core.ActivityHelper;
import app.files.util.LocationTask;
import app.playback.ImmersionHelper;

import com.dramevel.BuildAppHomeActivity;

import org.json.JSONObject;

/**
 * Another name for the bridge handler {@link LocationTask}. The bar handler drives
 * ImmersionHelper (which does what ActivityHelper does) on the same activity.
 */
public class LocationTaskHandler extends LocationTask {
    /**
     * A fresh ImmersionHelper on the activity is passed up, which lets handle accept the bar-style
     * and restart commands.
     */
    public LocationTaskHandler(BuildAppHomeActivity activity, WebView view, ActivityHelper activityHelper) {
        super(activity, view, new ImmersionHelper(activity));
    }

    /**
     * helper stays null here, so both command branches in handle are skipped.
     */
    public LocationTaskHandler(BuildAppHomeActivity activity, WebView view) {
        super(activity, view);
    }

    public final String i(String callbackId, JSONObject json, String extra) {
        return handle(callbackId, json, extra);
    }

    // Library roles R8 merged under this name. MultiRoleHelper's InputContentInfoCompat before API 25 (kind 8):
    // the content uri, its description and the link uri.
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    /**
     * The implicit no-argument LocationTask constructor runs, so reply and helper stay null for
     * this role.
     */
    public LocationTaskHandler(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    // FileUtils' TintTypedArray: c is the wrapped TypedArray, m reads a colour state list from it.
    public Object c;

    /**
     * c must hold a TypedArray before this is called; index is an attribute index in that array.
     */
    public ColorStateList m(int index) {
        return ((TypedArray) c).getColorStateList(index);
    }
}
