// Stand-in for library helpers R8 merged into one class (appcompat AppCompatResources, Material MaterialAttributes,
// Kotlin io readLines/copyTo, androidx.core Preconditions): each hands on to the framework, kotlin-stdlib or the JDK.
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.io.ByteStreamsKt;
import kotlin.io.TextStreamsKt;

public class Globals {
    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    /** The theme's value of attr; null when the theme does not set it. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** The theme's value of attr; the component named by name cannot do without it. */
    public static TypedValue resolveTypedValueOrThrow(int attr, Context context, String name) {
        TypedValue value = resolveAttribute(context, attr);
        if (value == null) {
            // The library's message names the attribute by its resource name and says to set it in
            // the app theme; this stub shows only the attribute id in hex.
            throw new IllegalArgumentException(name + " requires the theme attribute 0x" + Integer.toHexString(attr));
        }
        return value;
    }

    public static ArrayList readLines(BufferedReader reader) {
        return new ArrayList<>(TextStreamsKt.readLines(reader));
    }

    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        return ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static Object checkNotNull(Object reference, String message) {
        return Objects.requireNonNull(reference, message);
    }
}
