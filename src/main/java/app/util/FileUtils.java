/*
 * Static helpers for the app's private file storage, plus view, color, font, tooltip,
 * trie-encoding and path-parsing utilities. Nearly every path-taking file method first passes its
 * argument through resolvePath. That method needs the static filesDirPath and cacheDirPath to be
 * assigned beforehand, rejects paths outside the allowed locations, and rewrites virtual prefixes
 * to the real directories. Higher-level operations such as copy, move, delete, zip, unzip,
 * download and the text readers and writers are built on fileExists, createFile and deletePath,
 * and those call resolvePath again on the raw path. The instance side implements ViewCallbacks and
 * keeps static flags that record once-only reflective lookups and platform fallbacks.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji2.text.FontMetadataLoader;
import androidx.emoji2.text.FontRequestEmojiConfig;
import androidx.fragment.app.UncheckedFailure;
import androidx.recyclerview.widget.FileComparator;

import base.BaseActivity;

import bytes.ByteSeq;
import bytes.ByteSink;
import bytes.Timeout;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import com.dramevel.BuildAppHomeActivity;

import common.EmojiConfigHelper;
import common.PositionTarget;
import common.StringDecoder;

import compat.ColorResolver;

import config.AppConfig;

import app.task.DownloadFailureCallback;
import app.task.StatusReporter;

import drawable.TintHelper;

import kotlin.ExceptionsKt;

import kotlin.NotImplementedError;

import app.core.BackgroundTask;
import app.core.FileKindFilter;
import app.playback.SortComparator;
import files.SortOrder;

import fonts.FontQuery;

import kotlin.jvm.functions.Function1;

import graphics.ColorMath;
import graphics.PathNode;

import metadata.MetadataTable;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import signals.CancelToken;

import kotlin.comparisons.ComparisonsKt;

import text.StringMatch;
import text.StringUtils;
import kotlin.text.Charsets;

import tooltip.TooltipApi26;
import tooltip.TooltipHandler;

import transition.TransitionAlpha;

import view.ViewCallbacks;

import kotlin.io.FilesKt;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Abstract only because of applyPosition; every other member has a body, and most are static, so
 * they are called without an instance.
 */
public abstract class FileUtils implements ViewCallbacks {
    public static boolean initialized;
    /**
     * Starts true and is cleared the first time a TransitionAlpha call throws NoSuchMethodError.
     * From then on both alpha helpers go straight to View's own alpha for the rest of the process.
     */
    public static boolean alphaCompatEnabled = true;
    /**
     * Cached reflective handle to View.mViewFlags. It stays null when the lookup failed, and
     * setViewVisibility then does nothing.
     */
    public static Field viewFlagsField;
    /**
     * Set once the lookup of viewFlagsField has been tried, whether or not it succeeded, so the
     * reflection runs at most once.
     */
    public static boolean viewFlagsFieldResolved;
    /**
     * Must be assigned before resolvePath meets a path it has to compare or rewrite against this
     * directory; while it is null, resolvePath throws an uninitialized-property exception.
     */
    public static String filesDirPath;
    /**
     * Same rule as filesDirPath: resolvePath needs it both for the allowed-location check and for
     * rewriting the cache prefix.
     */
    public static String cacheDirPath;
    public static String externalDirPath;
    /**
     * When true, resolvePath rejects any path that neither carries one of the two virtual prefixes
     * nor starts with filesDirPath or cacheDirPath.
     */
    public static boolean pathCheckEnabled = true;
    
    
    /**
     * Both ViewCallbacks lifecycle hooks are empty; there is nothing to prepare or release around
     * a transition.
     */
    @Override
    public void onBegin() {
    }
    
    @Override
    public void onEnd() {
    }
    
    
    
    /**
     * Reads alpha through TransitionAlpha while that API is available. A missing method flips
     * alphaCompatEnabled off permanently, so later calls skip the try and read View.getAlpha
     * directly.
     */
    public float getViewAlpha(View view) {
        if (FileUtils.alphaCompatEnabled) {
            try {
                return TransitionAlpha.get(view);
            } catch (NoSuchMethodError ex) {
                FileUtils.alphaCompatEnabled = false;
            }
        }
        return view.getAlpha();
    }
    
    /**
     * Mirror of getViewAlpha. The early return after a successful TransitionAlpha.set keeps the
     * plain setAlpha fallback from also running.
     */
    public void setViewAlpha(View view, float alpha) {
        if (FileUtils.alphaCompatEnabled) {
            try {
                TransitionAlpha.set(view, alpha);
                return;
            } catch (NoSuchMethodError ex) {
                FileUtils.alphaCompatEnabled = false;
            }
        }
        view.setAlpha(alpha);
    }
    
    // Writes the visibility bits straight into View.mViewFlags via reflection.
    public void setViewVisibility(View view, int visibility) {
        // The lookup happens lazily on the first call, and both outcomes are cached in the static
        // fields below.
        if (!FileUtils.viewFlagsFieldResolved) {
            try {
                // getDeclaredField plus setAccessible is needed because mViewFlags is a private
                // field of View.
                FileUtils.viewFlagsField = View.class.getDeclaredField("mViewFlags");
                FileUtils.viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException ex) {
                
            }
            // Marked resolved even when NoSuchFieldException was swallowed, so a missing field
            // costs one failed lookup rather than one per call.
            FileUtils.viewFlagsFieldResolved = true;
        }
        if (FileUtils.viewFlagsField != null) {
            try {
                int flags = FileUtils.viewFlagsField.getInt(view);
                // The mask 0xFFFFFFF3 clears only the bits worth 4 and 8 and keeps every other
                // flag. For example, flags 0x18 with visibility 4 give (0x18 & ~0x0C) | 4 = 0x14.
                // The visibility is OR-ed in unmasked, so only values inside those two bits leave
                // the other flags untouched.
                FileUtils.viewFlagsField.setInt(view, (flags & 0xFFFFFFF3) | visibility);
            } catch (IllegalAccessException ex2) {}
        }
    }
    
    /**
     * Subclasses supply how a PositionTarget is moved to the given x and y; nothing in this class
     * calls it.
     */
    public abstract void applyPosition(final PositionTarget target, final float x, final float y);
    
    /**
     * Converts a single-bit flag in the range 1 to 256 into its bit position: 1 gives 0, 32 gives
     * 5 and 256 gives 8. Zero, combined bits such as 3, and anything above 256 reach the default
     * branch and throw.
     */
    public static int bitToIndex(final int type) {
        int index = 0;
        switch (type) {
            case 1: {
                index = 0;
                break;
            }
            case 2: {
                index = 1;
                break;
            }
            case 4: {
                index = 2;
                break;
            }
            case 8: {
                index = 3;
                break;
            }
            case 16: {
                index = 4;
                break;
            }
            case 32: {
                index = 5;
                break;
            }
            case 64: {
                index = 6;
                break;
            }
            case 128: {
                index = 7;
                break;
            }
            case 256: {
                index = 8;
                break;
            }
            default: {
                throw new IllegalArgumentException(androidx.activity.FailureHelpers.e("type needs to be >= FIRST and <= LAST, type=", type));
            }
        }
        return index;
    }
    
    /**
     * The background's alpha is scaled by ratio and rounded before ColorMath.composite combines it
     * with color. For example, alpha 200 with ratio 0.5 becomes 100, and ratio 0 makes the
     * background fully transparent.
     */
    public static int blendColor(final int color, final int backgroundColor, final float ratio) {
        return ColorMath.composite(ColorMath.withAlpha(backgroundColor, Math.round(Color.alpha(backgroundColor) * ratio)), color);
    }
    
    /**
     * Copies a tree recursively and returns the total number of file bytes written, so a tree of
     * empty files or directories yields 0. The destination directory is created before listing.
     * checkNotNull throws when listFiles returns null, which happens when srcDir is not a readable
     * directory.
     */
    public static long copyDirectory(final File srcDir, final File destDir) throws IOException {
        destDir.mkdirs();
        final File[] files = srcDir.listFiles();
        Intrinsics.checkNotNull(files);
        long copied = 0L;
        for (final File file : files) {
            final File destFile = new File(destDir, file.getName());
            if (file.isDirectory()) {
                copied += copyDirectory(file, destFile);
            } else {
                copied += copyFileStream(file, destFile);
            }
        }
        return copied;
    }
    
    /**
     * Both paths are resolved and checked before any copying starts. The boolean is true only when
     * at least one byte was written, so copying an empty file or an empty directory reports false
     * even though nothing failed.
     */
    public static boolean copyPath(final String srcPath, final String destPath, final boolean overwrite) throws IOException {
        Intrinsics.checkNotNullParameter(srcPath, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(destPath, StringDecoder.decode(""));
        final String actualSrc = resolvePath(srcPath);
        final String actualDest = resolvePath(destPath);
        final File srcFile = new File(actualSrc);
        final File destFile = new File(actualDest);
        if (!srcFile.exists()) {
            throw new FileNotFoundException(StringDecoder.decode("") + actualSrc);
        }
        // An existing destination is accepted only when overwrite is set; it is then written over
        // in place rather than deleted first.
        if (destFile.exists() && !overwrite) {
            throw new IOException(StringDecoder.decode("") + actualDest);
        }
        // Any source that is not a regular file is treated as a directory and copied recursively.
        final long result = srcFile.isFile() ? copyFileStream(srcFile, destFile) : copyDirectory(srcFile, destFile);
        return result != 0L;
    }
    
    /**
     * Creates the destination's parent directories, truncates the destination, and copies in
     * 1024-byte chunks. The return value is the byte count, which the directory copy sums up.
     */
    public static long copyFileStream(final File srcFile, final File destFile) throws IOException {
        final File parentDir = destFile.getParentFile();
        if (parentDir != null) {
            parentDir.mkdirs();
        }
        final FileInputStream in = new FileInputStream(srcFile);
        final FileOutputStream out = new FileOutputStream(destFile);
        final byte[] buffer = new byte[1024];
        long total = 0L;
        try {
            int read;
            while (true) {
                read = in.read(buffer);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
                total += read;
            }
            // The finally block still closes both streams after this return has captured total.
            return total;
        } finally {
            in.close();
            out.close();
        }
    }
    
    /**
     * Behaves like Arrays.copyOf: a source of length 5 with newLen 3 keeps the first three values,
     * and with newLen 7 it keeps all five and pads two zeros. parseSvgPath uses it to trim its
     * oversized scratch array.
     */
    public static float[] copyFloatArray(final float[] src, final int newLen) {
        if (newLen < 0) {
            throw new IllegalArgumentException();
        }
        final int srcLen = src.length;
        if (srcLen < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        final int count = Math.min(newLen, srcLen);
        final float[] result = new float[newLen];
        System.arraycopy(src, 0, result, 0, count);
        return result;
    }
    
    /**
     * A deep copy: each node is rebuilt through PathNode's copy constructor, so changing the
     * result never alters the input array's nodes.
     */
    public static PathNode[] copyPathSegments(final PathNode[] segments) {
        final PathNode[] result = new PathNode[segments.length];
        for (int i = 0; i < segments.length; ++i) {
            result[i] = new PathNode(segments[i]);
        }
        return result;
    }
    
    // Writes one node of the prefix trie for keys[fromIndex, toIndex): either a select node
    // branching on the byte at elementStart, or a scan node for the shared prefix.
    public static void buildTrieNode(final long currentOffset, final ByteSink out, final int elementStart, final ArrayList keys, final int fromIndex, final int toIndex, final ArrayList values) {
        // The range [fromIndex, toIndex) must be non-empty, and every key must be at least
        // elementStart bytes long. The select branch counts children by comparing neighbouring
        // keys, so keys must arrive sorted with equal bytes adjacent.
        if (fromIndex >= toIndex) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (int i = fromIndex; i < toIndex; ++i) {
            if (((ByteSeq) keys.get(i)).size() < elementStart) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // Only the first and last keys are compared to choose the node type. With sorted keys, a
        // byte they share at elementStart is shared by every key between them.
        ByteSeq from = (ByteSeq) keys.get(fromIndex);
        final ByteSeq to = (ByteSeq) keys.get(toIndex - 1);
        int index;
        int fromIndex2 = fromIndex;
        // A key that ends exactly at elementStart is a prefix of the rest. Its value becomes this
        // node's prefix index and the key leaves the range; otherwise -1 is written, meaning no
        // key ends here.
        if (elementStart == from.size()) {
            index = ((Number) values.get(fromIndex2)).intValue();
            fromIndex2++;
            from = (ByteSeq) keys.get(fromIndex2);
        } else {
            index = -1;
        }
        // A differing byte at elementStart means the keys branch here, so a select node is
        // written. Otherwise a scan node covers their shared run of bytes.
        if (from.getByte(elementStart) != to.getByte(elementStart)) {
            // Counts distinct bytes at elementStart by adding one each time a key's byte differs
            // from the previous key's. For example, the bytes a, a, b, c give 3 children.
            int selectChildrenCount = 1;
            for (int i = fromIndex2 + 1; i < toIndex; ++i) {
                if (((ByteSeq) keys.get(i - 1)).getByte(elementStart) != ((ByteSeq) keys.get(i)).getByte(elementStart)) {
                    ++selectChildrenCount;
                }
            }
            // All offsets are in 4-byte ints, so out.size / 4 converts bytes to ints. Children
            // begin after this node's two header ints, its count bytes and its count references:
            // for a node starting at int 0 with 2 children, the first child starts at int 6.
            final long selectChildBase = out.size / 4L + currentOffset + 2L + selectChildrenCount * 2;
            // The select layout is: child count, prefix index, one sorted byte per child, then one
            // reference per child in the same order.
            out.writeInt(selectChildrenCount);
            out.writeInt(index);
            // Writes each distinct byte once, masked to 0 to 255, in the same order the children
            // are built below.
            for (int j = fromIndex2; j < toIndex; ++j) {
                final byte byteByElementIndex = ((ByteSeq) keys.get(j)).getByte(elementStart);
                if (j == fromIndex2 || byteByElementIndex != ((ByteSeq) keys.get(j - 1)).getByte(elementStart)) {
                    out.writeInt(byteByElementIndex & 0xFF);
                }
            }
            // Child nodes are buffered separately because every reference has to be written before
            // any child body, and the references need each child's final offset.
            final ByteSink childOut = new ByteSink();
            int rangeEnd;
            // Each pass takes the run of keys sharing one byte at elementStart and ends it at the
            // first key whose byte differs.
            for (int rangeStart = fromIndex2; rangeStart < toIndex; rangeStart = rangeEnd) {
                final byte byteByElementIndex2 = ((ByteSeq) keys.get(rangeStart)).getByte(elementStart);
                rangeEnd = toIndex;
                for (int k = rangeStart + 1; k < toIndex; ++k) {
                    if (byteByElementIndex2 != ((ByteSeq) keys.get(k)).getByte(elementStart)) {
                        rangeEnd = k;
                        break;
                    }
                }
                // A lone key that ends right after this byte needs no child node; its value index
                // is stored directly as a non-negative reference.
                if (rangeStart + 1 == rangeEnd && elementStart + 1 == ((ByteSeq) keys.get(rangeStart)).size()) {
                    out.writeInt(((Number) values.get(rangeStart)).intValue());
                }
                else {
                    // A child node's absolute int offset is stored negated so a reader can tell it
                    // apart from a value index. Reading childOut.size before the recursive call
                    // gives the exact spot where that child will begin.
                    out.writeInt((int) (childOut.size / 4L + selectChildBase) * -1);
                    buildTrieNode(selectChildBase, childOut, elementStart + 1, keys, rangeStart, rangeEnd, values);
                }
            }
            // Children are appended after the whole reference table, which matches the
            // selectChildBase used to compute their offsets.
            out.writeAll(childOut);
        }
        else {
            int len = 0;
            // Counts how many bytes from elementStart the first and last keys share, stopping at
            // the shorter key. For example, "abc" and "abd" at elementStart 0 give len 2.
            for (int k = Math.min(from.size(), to.size()), l = elementStart; l < k && from.getByte(l) == to.getByte(l); ++l, ++len) {}
            // Past this scan node come its two header ints, len byte ints and one reference. So a
            // node at int 0 with len 2 has its child at int 5.
            final long matchNodeBase = out.size / 4L + currentOffset + 2L + len + 1L;
            // A negative first int marks a scan node, and its magnitude is the number of bytes to
            // match. The "abc"/"abd" example writes -2, then the prefix index, then a and b.
            out.writeInt(-len);
            out.writeInt(index);
            for (int m = elementStart; m < elementStart + len; ++m) {
                out.writeInt(from.getByte(m) & 0xFF);
            }
            // With one key left, the shared run must reach exactly the key's end, and the
            // reference becomes its value index. Any other length fails the check.
            if (fromIndex2 + 1 == toIndex) {
                if (elementStart + len != ((ByteSeq) keys.get(fromIndex2)).size()) {
                    throw new IllegalStateException("Check failed.");
                }
                out.writeInt(((Number) values.get(fromIndex2)).intValue());
            }
            else {
                final ByteSink childOut2 = new ByteSink();
                // Several keys remain after the run, so a child select node is built at
                // elementStart + len and its offset is stored negated, as in the select branch.
                out.writeInt((int) (childOut2.size / 4L + matchNodeBase) * -1);
                buildTrieNode(matchNodeBase, childOut2, elementStart + len, keys, fromIndex2, toIndex, values);
                out.writeAll(childOut2);
            }
        }
    }
    
    /**
     * Throws any Throwable unchecked by casting to the generic type T, which the compiler cannot
     * check after erasure. It never returns; callers write `throw rethrow(t)` only so that every
     * code path visibly ends in a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
    
    /**
     * Stands in for try-with-resources. With no pending failure a close error propagates normally.
     * With one, the close error is attached to cause as suppressed and the caller rethrows cause,
     * so the original failure is what surfaces.
     */
    public static final void closeAndAddSuppressed(final Closeable closeable, final Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
        }
        else {
            try {
                closeable.close();
            } catch (Throwable closeException) {
                ExceptionsKt.addSuppressed(cause, closeException);
            }
        }
    }
    
    public static void setDrawableTint(final Drawable drawable, final int color) {
        TintHelper.setTint(drawable, color);
    }
    
    /**
     * From API 26 the platform tooltip is used; older versions go through TooltipHandler's static
     * pending and active instances.
     */
    public static void setTooltipText(final View view, final CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TooltipApi26.setTooltipText(view, tooltipText);
        }
        else {
            TooltipHandler pendingTooltip = TooltipHandler.pending;
            // A pending tooltip for this same view is dropped first, so it cannot appear with the
            // old text.
            if (pendingTooltip != null && pendingTooltip.anchor == view) {
                TooltipHandler.setPending(null);
            }
            // Empty or null text removes the tooltip: one already shown for this view is hidden,
            // and the long-press and hover hooks are cleared.
            if (TextUtils.isEmpty(tooltipText)) {
                TooltipHandler tooltipOnScreen = TooltipHandler.active;
                if (tooltipOnScreen != null && tooltipOnScreen.anchor == view) {
                    tooltipOnScreen.hide();
                }
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                view.setOnHoverListener(null);
            }
            else {
                // Construction alone is the whole step; the new handler is not stored here.
                new TooltipHandler(view, tooltipText);
            }
        }
    }
    
    /**
     * A path that does not exist counts as deleted and returns true. Non-existent and disallowed
     * paths are told apart because fileExists runs resolvePath, which throws for disallowed ones.
     */
    public static boolean deletePath(final String path) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        final int configMode = AppConfig.mode;
        StringDecoder.decode("");
        if (!fileExists(path)) {
            return true;
        }
        final String actualPath = resolvePath(path);
        boolean success = true;
        final File target = new File(actualPath);
        if (target.isDirectory()) {
            // A bottom-up walk visits children before their directory, so each directory is
            // already empty when its turn comes.
            final Iterator<File> iterator = FilesKt.walkBottomUp(target).iterator();
            while (iterator.hasNext()) {
                final File fileObj = (File) iterator.next();
                // A failed delete counts as failure only if the file still exists afterward. The
                // loop keeps going so that as much as possible is removed.
                if (!fileObj.delete() && fileObj.exists()) {
                    success = false;
                }
            }
            return success;
        }
        success = target.delete();
        return success;
    }
    
    /**
     * Resolves the path, so a disallowed path throws instead of returning false.
     */
    public static boolean fileExists(final String path) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        final String actualPath = resolvePath(path);
        return new File(actualPath).exists();
    }
    
    /**
     * Swallows only IOException, and a null argument is ignored. Other exceptions from close still
     * propagate.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {}
    }
    
    /**
     * Reads the locales record file from private storage. A missing file yields an empty string,
     * and the parser returns the application_locales attribute of the first "locales" start tag.
     */
    public static String loadAppLocales(final Context context) {
        String localeList = "";
        FileInputStream stream;
        try {
            stream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        catch (FileNotFoundException e2) {
            return localeList;
        }
        try {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            // Depth at the start of parsing, used below to stop once parsing climbs back out of
            // that level.
            final int depth = parser.getDepth();
            int eventType;
            while (true) {
                eventType = parser.next();
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                if (eventType == XmlPullParser.END_TAG && parser.getDepth() <= depth) {
                    break;
                }
                // Skipping END_TAG and TEXT events leaves only start tags for the name check
                // below.
                if (eventType == XmlPullParser.END_TAG || eventType == XmlPullParser.TEXT) {
                    continue;
                }
                if (parser.getName().equals("locales")) {
                    localeList = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        }
        catch (IOException e3) {}
        catch (XmlPullParserException ex) {}
        finally {
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (IOException ex2) {}
            }
        }
        // An empty result, from a parse error or an empty attribute, deletes the file so an
        // unusable record is not kept.
        if (localeList.isEmpty()) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        return localeList;
    }
    
    /**
     * An empty string deletes the record rather than writing an empty attribute, which matches
     * loadAppLocales treating empty as absent.
     */
    public static void saveAppLocales(final Context context, final String locales) {
        if (locales.equals("")) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return;
        }
        FileOutputStream stream;
        try {
            // Mode 0 is Context.MODE_PRIVATE, so any earlier record is replaced, not appended to.
            stream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
        }
        catch (FileNotFoundException e) {
            return;
        }
        final XmlSerializer serializer = Xml.newSerializer();
        try {
            // Serialization errors are swallowed, and the finally block still closes the stream. A
            // failed write can therefore leave a partial file, which loadAppLocales then reads as
            // empty.
            serializer.setOutput(stream, null);
            serializer.startDocument("UTF-8", Boolean.TRUE);
            serializer.startTag(null, "locales");
            serializer.attribute(null, "application_locales", locales);
            serializer.endTag(null, "locales");
            serializer.endDocument();
        }
        catch (Exception e) {}
        finally {
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (IOException ex) {}
            }
        }
    }
    
    /**
     * Anonymous classes have an empty simple name, so the full name is cut after its last '.'
     * (character 46). For example, a.b.Foo$1 becomes Foo$1. The output looks like "Foo$1{1a2b3c",
     * and the brace is left open for the caller to finish.
     */
    public static void appendObjectId(final Object object, final StringBuilder obj) {
        String cn = object.getClass().getSimpleName();
        if (cn.length() <= 0) {
            cn = object.getClass().getName();
            final int ix = cn.lastIndexOf(46);
            if (ix > 0) {
                cn = cn.substring(ix + 1);
            }
        }
        obj.append(cn);
        obj.append('{');
        obj.append(Integer.toHexString(System.identityHashCode(object)));
    }
    
    /**
     * Adapts the app's CancelToken to the platform's CancellationSignal before running the query.
     */
    public static Cursor queryCancelable(final ContentResolver resolver, final Uri uri, final String[] projection, final CancelToken cancellationSignal) {
        CancellationSignal signal;
        if (cancellationSignal != null) {
            // The platform signal is created lazily under the token's lock, so concurrent callers
            // share one signal.
            synchronized (cancellationSignal) {
                if (cancellationSignal.platformSignal == null) {
                    final CancellationSignal created = cancellationSignal.platformSignal = new CancellationSignal();
                    // A token canceled before the signal existed cancels the new signal at once,
                    // so the query aborts instead of running.
                    if (cancellationSignal.canceled) {
                        created.cancel();
                    }
                }
                signal = cancellationSignal.platformSignal;
            }
        }
        else {
            signal = null;
        }
        try {
            return resolver.query(uri, projection, (String)null, (String[])null, (String)null, signal);
        }
        catch (Exception ex) {
            // Cancellation is rethrown as an UncheckedFailure with a fixed message; any other
            // exception propagates unchanged.
            if (ex instanceof OperationCanceledException) {
                throw new UncheckedFailure("The operation has been canceled.");
            }
            throw ex;
        }
    }
    
    // Locates the emoji metadata table ("meta" table, "Emji"/"emji" entry) inside a font file.
    public static MetadataTable parseFontMetadata(final MappedByteBuffer mmap_buffer) throws IOException {
        // Works on a duplicate so the caller's buffer keeps its own position and byte order.
        final ByteBuffer mmap = mmap_buffer.duplicate();
        mmap.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) mmap).position(mmap.position() + 4);
        final int numTags = mmap.getShort() & 0xFFFF;
        // More than 100 tables is treated as unreadable instead of being scanned.
        if (numTags > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) mmap).position(mmap.position() + 6);
        long init = -1L;
        // Each record is read as tag, skipped checksum, unsigned offset and skipped length. The
        // loop stops at the first matching tag.
        for (int i = 0; i < numTags; ++i) {
            final int tag = mmap.getInt();
            ((Buffer) mmap).position(mmap.position() + 4);
            final long tableOffset = mmap.getInt() & 0xFFFFFFFFL;
            ((Buffer) mmap).position(mmap.position() + 4);
            if (1835365473 == tag) {
                init = tableOffset;
                break;
            }
        }
        // When the tag was never found, init stays -1 and the method falls through to the throw at
        // the end.
        if (init != -1L) {
            ((Buffer) mmap).position(mmap.position() + (int)(init - mmap.position()));
            ((Buffer) mmap).position(mmap.position() + 12);
            final long count = mmap.getInt() & 0xFFFFFFFFL;
            int i = 0;
            // Each data map is read as tag, offset and an ignored length. The offset is relative
            // to the table start, which is why init is added when jumping.
            while (i < count) {
                final int tag = mmap.getInt();
                final long offset = mmap.getInt() & 0xFFFFFFFFL;
                mmap.getInt();
                if (1164798569 == tag || 1701669481 == tag) {
                    ((Buffer) mmap).position((int)(offset + init));
                    final MetadataTable metadataList = new MetadataTable();
                    // The entry's contents are little-endian, unlike the big-endian font
                    // structures above.
                    mmap.order(ByteOrder.LITTLE_ENDIAN);
                    // The first int of the entry is a relative offset to the root table. pos is
                    // that table's absolute position.
                    final int metaOffset = mmap.getInt(mmap.position());
                    final int pos = mmap.position() + metaOffset;
                    metadataList.buffer = mmap;
                    metadataList.position = pos;
                    // The table's vtable starts at pos minus the signed int stored at pos, and the
                    // first short of the vtable is its size. All three values are kept on the
                    // MetadataTable for later field lookups.
                    final int count2 = metadataList.vtableStart = pos - mmap.getInt(pos);
                    metadataList.vtableSize = ((ByteBuffer)metadataList.buffer).getShort(count2);
                    return metadataList;
                }
                ++i;
            }
        }
        throw new IOException("Cannot read metadata.");
    }
    
    /**
     * Starts the system screen for this app's package. The action and the URI prefix are decoded
     * strings, and a different pair is picked on API 30 and later.
     */
    public static void openAppSettings(final BuildAppHomeActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intent ic;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ic = new Intent(StringDecoder.decode(""));
            ic.setData(Uri.parse(StringDecoder.decode("") + activity.getPackageName()));
        }
        else {
            ic = new Intent(StringDecoder.decode(""));
            ic.setData(Uri.parse(StringDecoder.decode("") + activity.getPackageName()));
        }
        activity.startActivity(ic);
    }
    
    
    
    /**
     * A resource reference is resolved through Globals first, which can load the list by id. The
     * TypedArray's own getColorStateList is used when there is no reference or that lookup returns
     * null.
     */
    public static ColorStateList getColorStateListFromArray(final Context context, final TypedArray array, final int index) {
        if (array.hasValue(index)) {
            final int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                final ColorStateList list = Globals.getColorStateList(context, resId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }
    
    /**
     * Same order as getColorStateListFromArray, with the TypedArray taken from the wrapper's c
     * field and the fallback taken from the wrapper itself.
     */
    public static ColorStateList getColorStateListFromTint(final Context context, final androidx.lifecycle.LocationTaskHandler tintArray, final int index) {
        final TypedArray array = (TypedArray) tintArray.c;
        if (array.hasValue(index)) {
            final int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                final ColorStateList list = Globals.getColorStateList(context, resId);
                if (list != null) {
                    return list;
                }
            }
        }
        return tintArray.m(index);
    }
    
    /**
     * A resource id is preferred through Globals.getDrawable; the TypedArray's own drawable is
     * used only when there is no id or that lookup returns null.
     */
    public static Drawable getDrawableFromArray(final Context context, final TypedArray array, final int index) {
        if (array.hasValue(index)) {
            final int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                final Drawable drawable = Globals.getDrawable(context, resId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }
    
    /**
     * Converts the color to CIE XYZ and calls it light when relative luminance Y exceeds 0.5.
     * White gives Y = 1.0 and counts as light. Mid gray (128, 128, 128) linearizes to about 0.216
     * per channel and counts as dark.
     */
    public static boolean isColorLight(final int color) {
        // The value 0 (fully transparent black) returns false without any math.
        if (color == 0) {
            return false;
        }
        // A per-thread scratch array is reused, so concurrent callers on different threads never
        // share it.
        final ThreadLocal<double[]> xyzTempThreadLocal = ColorMath.TEMP_XYZ;
        double[] destXyz = xyzTempThreadLocal.get();
        if (destXyz == null) {
            destXyz = new double[3];
            xyzTempThreadLocal.set(destXyz);
        }
        final int inR = Color.red(color);
        final int inG = Color.green(color);
        final int inB = Color.blue(color);
        if (destXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        final double sr = inR / 255.0;
        // The sRGB transfer curve: channels below 0.04045 are divided by 12.92, and the rest are
        // raised to the power 2.4. The same formula repeats for green and blue.
        final double r = (sr < 0.04045) ? (sr / 12.92) : Math.pow((sr + 0.055) / 1.055, 2.4);
        final double sg = inG / 255.0;
        final double g = (sg < 0.04045) ? (sg / 12.92) : Math.pow((sg + 0.055) / 1.055, 2.4);
        final double sb = inB / 255.0;
        final double b = (sb < 0.04045) ? (sb / 12.92) : Math.pow((sb + 0.055) / 1.055, 2.4);
        destXyz[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0;
        // Only Y, the luminance row, decides the result. X and Z are filled in but not used for
        // the return value.
        destXyz[1] = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0;
        destXyz[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0;
        return destXyz[1] / 100.0 > 0.5;
    }
    
    /**
     * A font scale of 1.3 or more counts as large, so the default 1.0 and 1.15 do not.
     */
    public static boolean isLargeFontScale(final Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }
    
    /**
     * Searches only the children, in child order, and returns the first match from each child's
     * own findViewById. The parent's own id is never checked, and a non-group parent returns null.
     */
    public static View findViewByIdRecursive(final View parent, final int id) {
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup group = (ViewGroup) parent;
        final int childCount = group.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
    
    /**
     * Source and target are checked through fileExists on the raw paths, and both exceptions name
     * the resolved path. renameTo's false, for example across file systems, is returned rather
     * than thrown.
     */
    public static boolean renameFileNoOverwrite(final String oldPath, final String newPath) throws Exception {
        StringDecoder.decode("");
        StringDecoder.decode("");
        final String sourcePath = resolvePath(oldPath);
        final String targetPath = resolvePath(newPath);
        if (!fileExists(oldPath)) {
            throw new Exception(StringDecoder.decode("") + sourcePath);
        }
        if (fileExists(newPath)) {
            throw new Exception(StringDecoder.decode("") + targetPath);
        }
        final File sourceFile = new File(sourcePath);
        final File destFile = new File(targetPath);
        return sourceFile.renameTo(destFile);
    }
    
    /**
     * Same checks, exceptions and result as renameFileNoOverwrite.
     */
    public static boolean renameFileNoOverwriteChecked(final String path, final String originalName) throws Exception {
        StringDecoder.decode("");
        StringDecoder.decode("");
        final String sourcePath = resolvePath(path);
        final String targetPath = resolvePath(originalName);
        if (!fileExists(path)) {
            throw new Exception(StringDecoder.decode("") + sourcePath);
        }
        if (fileExists(originalName)) {
            throw new Exception(StringDecoder.decode("") + targetPath);
        }
        final File sourceFile = new File(sourcePath);
        final File destFile = new File(targetPath);
        return sourceFile.renameTo(destFile);
    }
    
    // Checks that the path lies in an allowed location and maps the virtual prefixes
    // to the real cache and files directories.
    public static String resolvePath(String path) {
        // Every exception, including the checked ones built below, leaves through rethrow, so
        // callers need no throws clause.
        try {
            Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
            // An empty path is rejected before any prefix test.
            if (path.length() == 0) {
                throw new Exception(StringDecoder.decode(""));
            }
            // With checks on, a path must carry one of the two virtual prefixes or begin with one
            // of the real directories; anything else throws with the path in the message.
            if (FileUtils.pathCheckEnabled && !StringMatch.startsWith(path, StringDecoder.decode(""), false) && !StringMatch.startsWith(path, StringDecoder.decode(""), false)) {
                final String filesDirPath1 = FileUtils.filesDirPath;
                // Reaching this while filesDirPath is null means the static setup has not run. The
                // throw null after the helper is only there so the compiler sees the branch end.
                if (filesDirPath1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
                if (!StringMatch.startsWith(path, filesDirPath1, false)) {
                    final String cacheDirPath1 = FileUtils.cacheDirPath;
                    if (cacheDirPath1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                        throw null;
                    }
                    if (!StringMatch.startsWith(path, cacheDirPath1, false)) {
                        throw new Exception(StringDecoder.decode("").concat(path));
                    }
                }
            }
            // The first matching virtual prefix is replaced by the cache directory plus a slash,
            // and the second by the files directory plus a slash. A path already under a real
            // directory is returned as given.
            if (StringMatch.startsWith(path, StringDecoder.decode(""), false)) {
                final String external = StringDecoder.decode("");
                final String cacheDirPath1 = FileUtils.cacheDirPath;
                if (cacheDirPath1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
                return StringMatch.replace(path, external, cacheDirPath1.concat("/"));
            }
            if (StringMatch.startsWith(path, StringDecoder.decode(""), false)) {
                final String external3 = StringDecoder.decode("");
                final String filesDirPath1 = FileUtils.filesDirPath;
                if (filesDirPath1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
                return StringMatch.replace(path, external3, filesDirPath1.concat("/"));
            }
            return path;
        }
        catch (Throwable t) {
            // rethrow never returns; wrapping it in throw satisfies the compiler's need for a
            // terminating statement.
            throw rethrow(t);
        }
    }
    
    /**
     * Returns null when the component declares no parent. A parent that has no parent of its own
     * gets a main-activity intent, and any other parent gets a plain component intent.
     */
    public static Intent getParentIntent(final BaseActivity activity, final ComponentName componentName) throws PackageManager.NameNotFoundException {
        final String parentActivity = getParentActivityName(activity, componentName);
        if (parentActivity == null) {
            return null;
        }
        final ComponentName target = new ComponentName(componentName.getPackageName(), parentActivity);
        if (getParentActivityName(activity, target) == null) {
            return Intent.makeMainActivity(target);
        }
        return new Intent().setComponent(target);
    }
    
    /**
     * The manifest's parentActivityName wins. Otherwise the older PARENT_ACTIVITY meta-data is
     * read, and NameNotFoundException propagates when the component is unknown. The query flags
     * differ below and from API 29.
     */
    public static String getParentActivityName(final Activity activity, final ComponentName componentName) throws PackageManager.NameNotFoundException {
        final PackageManager pm = activity.getPackageManager();
        final int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? 269222528 : 787072;
        final ActivityInfo info = pm.getActivityInfo(componentName, flags);
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        }
        if (info.metaData == null) {
            return null;
        }
        final String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }
        // A name starting with '.' is relative and is prefixed with the calling activity's
        // package, so ".Main" becomes that package name followed by ".Main".
        if (parentActivity.charAt(0) == '.') {
            return activity.getPackageName() + parentActivity;
        }
        return parentActivity;
    }
    
    /**
     * The platform's own parent intent is tried first. An unknown component for this activity
     * becomes IllegalArgumentException, while an unknown parent component simply returns null.
     */
    public static Intent getSafeParentIntent(final BaseActivity activity) {
        final Intent result = activity.getParentActivityIntent();
        if (result != null) {
            return result;
        }
        String parentActivity;
        try {
            parentActivity = getParentActivityName(activity, activity.getComponentName());
        }
        catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivity == null) {
            return null;
        }
        final ComponentName componentName = new ComponentName((Context)activity, parentActivity);
        try {
            if (getParentActivityName(activity, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        }
        catch (PackageManager.NameNotFoundException e2) {
            return null;
        }
    }
    
    /**
     * Reads the asset line by line and ends every line with '\n', so CRLF line endings become LF
     * and a non-empty asset always ends with a newline. Any IOException returns an empty string,
     * which cannot be told apart from an empty asset.
     */
    public static String readAssetText(final Context activity, final String filePath) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        StringDecoder.decode("");
        final StringBuilder stringBuilder = new StringBuilder();
        try {
            final InputStream open = activity.getAssets().open(filePath);
            Intrinsics.checkNotNullExpressionValue(open, StringDecoder.decode(""));
            final BufferedReader reader = new BufferedReader(new InputStreamReader(open));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                stringBuilder.append(line);
                stringBuilder.append('\n');
            }
            open.close();
        }
        catch (IOException e) {
            return "";
        }
        final String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }
    
    /**
     * Maps the whole content read-only. A null descriptor or any IOException returns null. Closing
     * the descriptor and stream afterward does not unmap the buffer, since an NIO mapping stays
     * valid after its channel closes.
     */
    public static MappedByteBuffer mapFontUri(final Context context, final Uri fontUri) {
        final ContentResolver resolver = context.getContentResolver();
        try (final ParcelFileDescriptor descriptor = resolver.openFileDescriptor(fontUri, "", (CancellationSignal)null)) {
            if (descriptor == null) {
                return null;
            }
            try (final FileInputStream input = new FileInputStream(descriptor.getFileDescriptor())) {
                final FileChannel channel = input.getChannel();
                final long length = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, length);
            }
        } catch (IOException e) {
            return null;
        }
    }
    
    /**
     * A missing file is created first through createFile, which also creates its parent
     * directories. The writer then replaces the whole content. IOException is printed and
     * rethrown.
     */
    public static void writeTextFile(final String path, final String text) throws IOException {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        final String actualPath = resolvePath(path);
        if (!fileExists(path)) {
            createFile(path);
        }
        final int configMode = AppConfig.mode;
        StringDecoder.decode("");
        final File gpxFile = new File(actualPath);
        try {
            final FileWriter writer = new FileWriter(gpxFile);
            writer.write(text);
            writer.close();
        }
        catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }
    
    /**
     * Returns null when there is nothing to apply: before API 31, when the adjustment is undefined
     * (Integer.MAX_VALUE) or 0, or when typeface is null. Callers keep their original typeface in
     * that case.
     */
    public static Typeface createAdjustedTypeface(final Configuration configuration, final Typeface typeface) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || configuration.fontWeightAdjustment == Integer.MAX_VALUE || configuration.fontWeightAdjustment == 0 || typeface == null) {
            return null;
        }
        // The adjusted weight stays within 1 to 1000: 400 + 300 gives 700, and 900 + 300 is capped
        // at 1000.
        final int weight_after_adjustment = clamp(configuration.fontWeightAdjustment + typeface.getWeight(), 1, 1000);
        return Typeface.create(typeface, weight_after_adjustment, typeface.isItalic());
    }
    
    /**
     * A missing file reports 0, the same as an empty file, and a disallowed path throws from
     * resolvePath.
     */
    public static long getFileLength(final String path) {
        StringDecoder.decode("");
        final String actualPath = resolvePath(path);
        final File file = new File(actualPath);
        return file.exists() ? file.length() : 0L;
    }
    
    /**
     * For example, clamp(1200, 1, 1000) gives 1000 and clamp(-5, 1, 1000) gives 1. Values within
     * range pass through unchanged.
     */
    public static int clamp(final int value, final int min, final int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
    
    /**
     * A transform, when given, takes priority over every type check. Null is appended as a
     * CharSequence, which StringBuilder writes as "null". Characters are appended as chars, and
     * anything else through String.valueOf.
     */
    public static void appendValue(final StringBuilder sb, final Object value, final Function1 transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence)transform.invoke(value));
        }
        else if (value == null ? true : value instanceof CharSequence) {
            sb.append((CharSequence)value);
        }
        else if (value instanceof Character) {
            sb.append(((Character)value).charValue());
        }
        else {
            sb.append((CharSequence)String.valueOf(value));
        }
    }
    
    public static JSONArray listDirectoryJson(final String path, final int sortBy, final boolean ascending) throws JSONException {
        StringDecoder.decode("");
        final String actualPath = resolvePath(path);
        final File dir = new File(actualPath);
        // listFiles returns null when the path is not a readable directory, and that case becomes
        // an empty array, so the result is an empty JSON array rather than an error.
        final File[] directories = dir.listFiles(new FileKindFilter(1));
        final File[] allFiles = (directories != null) ? directories : new File[0];
        // sortBy 1 gives BY_TIME and 3 gives BY_SIZE; every other value, including 2, gives
        // BY_NAME.
        final SortOrder sortType = (sortBy != 1) ? ((sortBy != 2) ? ((sortBy != 3) ? SortOrder.BY_NAME : SortOrder.BY_SIZE) : SortOrder.BY_NAME) : SortOrder.BY_TIME;
        List fileList;
        // The switch is on the enum's declaration position, so reordering SortOrder's constants
        // changes which comparator each sort order gets.
        switch (sortType.ordinal()) {
            case 1: {
                fileList = ascending ? ArraysKt.sortedWith(allFiles, new FileComparator(12)) : ArraysKt.sortedWith(allFiles, new FileComparator(9));
                break;
            }
            case 2: {
                fileList = ascending ? ArraysKt.sortedWith(allFiles, new FileComparator(13)) : ArraysKt.sortedWith(allFiles, new FileComparator(10));
                break;
            }
            case 0: {
                fileList = ascending ? ArraysKt.sortedWith(allFiles, new FileComparator(11)) : ArraysKt.sortedWith(allFiles, new FileComparator(8));
                break;
            }
            case 3: {
                throw new NotImplementedError("An operation is not implemented.");
            }
            default: {
                throw new UncheckedFailure();
            }
        }
        // Each entry becomes an object with the name, the modification time formatted by a decoded
        // pattern in the default locale, and the length in bytes. A new SimpleDateFormat is made
        // per entry, so no formatter is shared.
        final JSONArray result = new JSONArray();
        final Iterator iterator = fileList.iterator();
        while (iterator.hasNext()) {
            final File f = (File)iterator.next();
            final JSONObject item = new JSONObject();
            final String key = StringDecoder.decode("");
            final String name = f.getName();
            item.put(key, (Object)name);
            final SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
            final Date date = new Date(f.lastModified());
            final String time = sdf.format(date);
            item.put(StringDecoder.decode(""), (Object)time);
            final String key2 = StringDecoder.decode("");
            final long size = f.length();
            item.put(key2, size);
            result.put((Object)item);
        }
        return result;
    }
    
    public static JSONArray listFilesJson(final String path, final Integer sortBy, final boolean ascending) throws JSONException {
        StringDecoder.decode("");
        StringDecoder.decode("");
        final int configMode = AppConfig.mode;
        StringDecoder.decode("");
        final String actualPath = resolvePath(path);
        StringDecoder.decode("");
        final File dir = new File(actualPath);
        // Same flow as listDirectoryJson, but entries come from FileKindFilter(0), and each object
        // also carries the part of its name after the last separator.
        final File[] files = dir.listFiles(new FileKindFilter(0));
        final File[] allFiles = (files != null) ? files : new File[0];
        // sortBy is unboxed here, so a null Integer throws NullPointerException. Value 4 adds
        // BY_TYPE to the mapping used by listDirectoryJson.
        final int n = sortBy.intValue();
        final SortOrder sortType = (n != 1) ? ((n != 2) ? ((n != 3) ? ((n != 4) ? SortOrder.BY_NAME : SortOrder.BY_TYPE) : SortOrder.BY_SIZE) : SortOrder.BY_NAME) : SortOrder.BY_TIME;
        List fileList;
        switch (sortType.ordinal()) {
            case 1: {
                fileList = ascending ? ArraysKt.sortedWith(allFiles, new FileComparator(6)) : ArraysKt.sortedWith(allFiles, new FileComparator(3));
                break;
            }
            case 2: {
                fileList = ascending ? ArraysKt.sortedWith(allFiles, new FileComparator(7)) : ArraysKt.sortedWith(allFiles, new FileComparator(4));
                break;
            }
            case 0: {
                fileList = ascending ? ArraysKt.sortedWith(allFiles, new FileComparator(5)) : ArraysKt.sortedWith(allFiles, new FileComparator(2));
                break;
            }
            // Both directions use the same reversed string order, and the SortComparator mode 1 or
            // 0 is what tells ascending from descending.
            case 3: {
                if (ascending) {
                    final Comparator<String> typeOrder = ComparisonsKt.reverseOrder();
                    fileList = ArraysKt.sortedWith(allFiles, new SortComparator(1, typeOrder));
                    break;
                }
                final Comparator<String> typeOrder = ComparisonsKt.reverseOrder();
                fileList = ArraysKt.sortedWith(allFiles, new SortComparator(0, typeOrder));
                break;
            }
            default: {
                throw new UncheckedFailure();
            }
        }
        final JSONArray result = new JSONArray();
        final Iterator iterator = fileList.iterator();
        while (iterator.hasNext()) {
            final File f = (File)iterator.next();
            final JSONObject item = new JSONObject();
            final String key = StringDecoder.decode("");
            final String name = f.getName();
            item.put(key, (Object)name);
            final SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
            final Date date = new Date(f.lastModified());
            final String time = sdf.format(date);
            item.put(StringDecoder.decode(""), (Object)time);
            final String key2 = StringDecoder.decode("");
            final long size = f.length();
            item.put(key2, size);
            final String key3 = StringDecoder.decode("");
            final String name2 = f.getName();
            Intrinsics.checkNotNullExpressionValue(name2, StringDecoder.decode(""));
            StringDecoder.decode("");
            // Reduces the name to its last path element before the text after the final separator
            // is taken.
            final String baseName = new File(name2).getName();
            Intrinsics.checkNotNullExpressionValue(baseName, "getName(...)");
            item.put(key3, (Object)StringUtils.substringAfterLast(baseName, ""));
            result.put((Object)item);
        }
        return result;
    }
    
    /**
     * Names are ".font" followed by pid, thread id and a counter, so ".font1234-1240-0" is tried
     * first. createNewFile either creates a new file or fails, so no two callers receive the same
     * file. Null is returned when there is no cache directory or all 100 names are taken or fail.
     */
    public static File createTempFontFile(final Context context) {
        final File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        final String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            final File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            }
            catch (IOException ex) {}
        }
        return null;
    }
    
    public static String readFileText(final String path) throws IOException {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        final String actualPath = resolvePath(path);
        final File file = new File(actualPath);
        String s = "";
        try {
            // Reads the whole file in 1024-char chunks; bytesRead holds a count of chars, not
            // bytes. IOException is printed and rethrown.
            final FileReader reader = new FileReader(file);
            final char[] cbuf = new char[1024];
            final StringBuilder sb = new StringBuilder();
            while (true) {
                final int bytesRead;
                if ((bytesRead = reader.read(cbuf)) == -1) {
                    break;
                }
                sb.append(cbuf, 0, bytesRead);
            }
            reader.close();
            s = sb.toString();
            Intrinsics.checkNotNull(s);
        }
        catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return s;
    }
    
    /**
     * Parent directories are created before the existence check, so they remain even when the
     * method throws because the file already exists.
     */
    public static boolean createFile(final String path) {
        try {
            Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
            final int configMode = AppConfig.mode;
            StringDecoder.decode("");
            final String actualPath = resolvePath(path);
            final File file = new File(actualPath);
            final File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (fileExists(path)) {
                throw new Exception(StringDecoder.decode("") + actualPath);
            }
            final File targetFile = new File(actualPath);
            // Returns true once createNewFile completes without throwing. An IOException from it
            // returns false instead of propagating.
            boolean created = false;
            try {
                targetFile.createNewFile();
                created = true;
                return created;
            }
            catch (IOException e) {
                return created;
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the bytes [start, end) decoded as UTF-8. For a 10-byte file, start 2 and end 5 read
     * 3 bytes. A range that splits a multi-byte character decodes that part as replacement
     * characters.
     */
    public static String readFileRange(final String path, final int start, final int end) {
        try {
            StringDecoder.decode("");
            final String actualPath = resolvePath(path);
            final RandomAccessFile file = new RandomAccessFile(actualPath, StringDecoder.decode(""));
            try {
                final long length = file.length();
                // A negative start, an end past the file length or a reversed range throws before
                // the seek. An empty range (start == end) gives an empty string.
                if (start < 0 || end > length || start > end) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
                file.seek(start);
                final byte[] data = new byte[end - start];
                file.readFully(data);
                final Charset charset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(""));
                return new String(data, charset);
            }
            finally {
                file.close();
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * The resource stream is closed in finally whatever writeStreamToFile does, because that
     * method never closes its input.
     */
    public static boolean writeRawResourceToFile(final File file, final Resources resources, final int resourceId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resourceId);
            return writeStreamToFile(file, inputStream);
        }
        finally {
            closeQuietly(inputStream);
        }
    }
    
    public static boolean writeStreamToFile(final File file, final InputStream stream) {
        // Disk writes are allowed for this thread temporarily. The previous policy is restored in
        // finally, even after a failure.
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream outputStream = null;
        try {
            // false for append means the file is truncated, so earlier content never survives.
            outputStream = new FileOutputStream(file, false);
            final byte[] buffer = new byte[1024];
            while (true) {
                final int n = stream.read(buffer);
                if (n == -1) {
                    break;
                }
                outputStream.write(buffer, 0, n);
            }
            return true;
        }
        catch (IOException e) {
            // A write failure is reduced to a false result; the partly written file is left in
            // place.
            e.getMessage();
            return false;
        }
        finally {
            closeQuietly(outputStream);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
    
    /**
     * Divides by 1024 until the value drops below 1024 or the last unit is reached. 1536 becomes
     * 1.5 with the second unit, and 5368709120 becomes 5.0 after three divisions. Negative inputs
     * stay at the first unit.
     */
    public static String formatByteSize(final long bytes) {
        final String[] units = { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") };
        int unitIndex = 0;
        double size = (double)bytes;
        while (size >= 1024.0 && unitIndex < units.length - 1) {
            size /= 1024.0;
            ++unitIndex;
        }
        String sizeStr = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[] { size }, 1));
        StringDecoder.decode("");
        // A formatted value equal to one decoded string is swapped for another before the unit is
        // appended.
        if (sizeStr.equals(StringDecoder.decode(""))) {
            sizeStr = StringDecoder.decode("");
        }
        return sizeStr + " " + units[unitIndex];
    }
    
    public static void downloadFile(final String urlString, final String destinationPath, final DownloadFailureCallback launcher, final StatusReporter progressTask) throws MalformedURLException {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Clears the destination before starting: an existing file is deleted, while a missing one
        // is created and deleted again. That proves the path is allowed and leaves its parent
        // directories in place.
        try {
            if (fileExists(destinationPath)) {
                deletePath(destinationPath);
            }
            else {
                createFile(destinationPath);
                deletePath(destinationPath);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            launcher.onFailure(e.toString());
            return;
        }
        final String actualPath = resolvePath(destinationPath);
        final File file = new File(actualPath);
        final URL url = new URL(urlString);
        // The transfer runs on a new thread, so this method returns before any data arrives, and
        // results are reported through progressTask and launcher.
        new Thread((Runnable)new BackgroundTask(url, file, progressTask, launcher, 0)).start();
    }
    
    // A request header name may hold only visible ASCII characters.
    public static void checkHeaderName(final String name) {
        for (int i = 0; i < name.length(); ++i) {
            final char c = name.charAt(i);
            // Only '!' (0x21) through '~' (0x7E) pass, so spaces, control characters and all
            // non-ASCII characters are rejected.
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException(StringDecoder.decode("") + name);
            }
        }
    }
    
    // A request header value may hold only tabs and printable ASCII characters.
    public static void checkHeaderValue(final String value, final String name) {
        for (int i = 0; i < value.length(); ++i) {
            final char c = value.charAt(i);
            // Tab is the only control character allowed. The message names the header, not the
            // value that failed.
            if (c != '\t' && (c < ' ' || c > '~')) {
                throw new IllegalArgumentException(StringDecoder.decode("") + name);
            }
        }
    }
    
    /**
     * Resolution failure throws, with the view's class name available for the message. A resource
     * reference is looked up through ColorResolver; otherwise the attribute's raw data is the
     * color.
     */
    public static int resolveViewColorAttr(final View view, final int attrResId) {
        final Context context = view.getContext();
        final TypedValue value = Globals.resolveTypedValueOrThrow(attrResId, view.getContext(), view.getClass().getCanonicalName());
        final int resourceId = value.resourceId;
        return (resourceId != 0) ? ColorResolver.getColor(context, resourceId) : value.data;
    }
    
    /**
     * Like resolveViewColorAttr, but an unresolved attribute returns defaultColor instead of
     * throwing.
     */
    public static int resolveColorAttr(final Context context, final int attrResId, final int defaultColor) {
        final TypedValue typedValue = Globals.resolveAttribute(context, attrResId);
        Integer value = null;
        if (typedValue != null) {
            final int resourceId;
            value = ((resourceId = typedValue.resourceId) != 0) ? ColorResolver.getColor(context, resourceId) : Integer.valueOf(typedValue.data);
        }
        return (value != null) ? value : defaultColor;
    }
    
    public static void moveFile(final String srcPath, final String destPath, final boolean overwrite) throws IOException {
        StringDecoder.decode("");
        StringDecoder.decode("");
        final String actualSrc = resolvePath(srcPath);
        final String actualDest = resolvePath(destPath);
        final File srcFile = new File(actualSrc);
        final File destFile = new File(actualDest);
        if (!srcFile.exists()) {
            throw new FileNotFoundException(StringDecoder.decode("") + actualSrc);
        }
        // Existence and overwrite are checked before the parent directories are created, so a
        // rejected move creates nothing.
        if (destFile.exists() && !overwrite) {
            throw new IOException(StringDecoder.decode("") + actualDest);
        }
        final File parentDir = destFile.getParentFile();
        if (parentDir != null) {
            parentDir.mkdirs();
        }
        // A move is a single rename; when it returns false, for example across file systems, the
        // source is left alone and IOException is thrown.
        if (!srcFile.renameTo(destFile)) {
            throw new IOException(StringDecoder.decode("") + actualSrc);
        }
    }
    
    /**
     * Must be called while holding the monitor of Timeout.class, since it calls wait on it. The
     * result tells the caller what to do: null means check again, Timeout.head means the queue
     * stayed empty, and any other node has timed out.
     */
    public static Timeout takeSegmentFromPool() throws InterruptedException {
        Intrinsics.checkNotNull(Timeout.head);
        final Timeout segment = Timeout.head.next;
        // With an empty queue the thread waits for one idle period. head is returned only if the
        // queue is still empty and the full idle time really passed; otherwise null.
        if (segment == null) {
            final long startNanos = System.nanoTime();
            Timeout.class.wait(Timeout.idleTimeoutMillis);
            Intrinsics.checkNotNull(Timeout.head);
            if (Timeout.head.next == null && System.nanoTime() - startNanos >= Timeout.idleTimeoutNanos) {
                return Timeout.head;
            }
            return null;
        }
        else {
            // The earliest node is not due yet, so the thread waits for the remaining time and
            // returns null. The wait is split into millis and nanos: 2500000 ns becomes 2 ms plus
            // 500000 ns.
            final long waitNanos = segment.timeoutAt - System.nanoTime();
            if (waitNanos > 0L) {
                final long waitMillis = waitNanos / 1000000L;
                final long waitNanos2 = waitNanos - 1000000L * waitMillis;
                Timeout.class.wait(waitMillis, (int)waitNanos2);
                return null;
            }
            Intrinsics.checkNotNull(Timeout.head);
            // The due node is unlinked from the front of the queue, and its next pointer is
            // cleared before it is handed back.
            Timeout.head.next = segment.next;
            segment.next = null;
            return segment;
        }
    }
    
    /**
     * The index is 1-based, so index 1 returns the first line. A file with fewer lines than index
     * throws through rethrow, and an IOException returns an empty string.
     */
    public static String readLineAt(final String path, final int index) {
        try {
            StringDecoder.decode("");
            final String actualPath = resolvePath(path);
            final File file = new File(actualPath);
            String s;
            try {
                final FileInputStream input = new FileInputStream(file);
                final Charset charset = Charsets.UTF_8;
                final BufferedReader reader = new BufferedReader(new InputStreamReader(input, charset), 8192);
                final ArrayList lines = Globals.readLines(reader);
                if (lines.size() < index) {
                    throw new Exception(StringDecoder.decode("") + actualPath);
                }
                s = (String) lines.get(index - 1);
            }
            catch (IOException e) {
                e.printStackTrace();
                s = "";
            }
            return s;
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    
    
    public static void unzipFile(final String zipFilePath, final String destinationDirectory) throws Exception {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Both paths are resolved first, and a missing archive throws with its resolved path.
        final String actualZipPath = resolvePath(zipFilePath);
        final String actualDestDir = resolvePath(destinationDirectory);
        final File zipFile = new File(actualZipPath);
        if (!zipFile.exists()) {
            throw new Exception(StringDecoder.decode("") + actualZipPath);
        }
        final File outputDir = new File(actualDestDir);
        final byte[] buffer = new byte[1024];
        final ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
        for (ZipEntry zipEntry = zipInputStream.getNextEntry(); zipEntry != null; zipEntry = zipInputStream.getNextEntry()) {
            // Each entry is resolved against the output directory. Its canonical path must start
            // with the canonical output directory plus a separator, so a name using ".." to leave
            // that directory fails with IOException.
            final File newFile = new File(outputDir, zipEntry.getName());
            final String canonicalBase = outputDir.getCanonicalPath();
            final String canonicalTarget = newFile.getCanonicalPath();
            Intrinsics.checkNotNull(canonicalTarget);
            if (!StringMatch.startsWith(canonicalTarget, canonicalBase + File.separator, false)) {
                throw new IOException(StringDecoder.decode("") + zipEntry.getName());
            }
            // File entries get their parent directories created first, which matters for archives
            // that have no separate directory entries.
            if (!zipEntry.isDirectory()) {
                final File parentDir = newFile.getParentFile();
                if (parentDir != null && !parentDir.isDirectory() && !parentDir.mkdirs()) {
                    throw new IOException(StringDecoder.decode("") + parentDir);
                }
                final FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                int length;
                while ((length = zipInputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, length);
                }
                fileOutputStream.close();
            }
            else if (!newFile.isDirectory() && !newFile.mkdirs()) {
                throw new IOException(StringDecoder.decode("") + newFile);
            }
        }
        zipInputStream.closeEntry();
        zipInputStream.close();
    }
    
    /**
     * An existing destination is deleted first, and the parent directory must be derivable, since
     * checkNotNull throws otherwise. Copy errors are printed and rethrown.
     */
    public static void copyAssetToFile(final Context activity, final String assetName, final String destPath) throws IOException {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        StringDecoder.decode("");
        Intrinsics.checkNotNullParameter(destPath, StringDecoder.decode(""));
        final String actualPath = resolvePath(destPath);
        final File file = new File(actualPath);
        if (file.exists()) {
            file.delete();
        }
        final File parentDir = file.getParentFile();
        Intrinsics.checkNotNull(parentDir);
        if (!parentDir.exists()) {
            final File parentDir1 = file.getParentFile();
            if (parentDir1 != null) {
                parentDir1.mkdirs();
            }
        }
        try {
            final InputStream input = activity.getAssets().open(assetName);
            Intrinsics.checkNotNullExpressionValue(input, StringDecoder.decode(""));
            final FileOutputStream output = new FileOutputStream(actualPath);
            Globals.copyStream(input, output);
            input.close();
            output.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
    
    /**
     * The helper class is chosen by API level; API 28 and later gets the Api28 variant.
     */
    public static FontRequestEmojiConfig createDefaultEmojiConfig(final Context context) {
        final EmojiConfigHelper fontProviderHelper = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? new androidx.emoji2.text.EmojiConfigHelperApi28(4) : new EmojiConfigHelper(4);
        final PackageManager manager = context.getPackageManager();
        Globals.checkNotNull(manager, "Package manager required to locate emoji font provider");
        final Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Only a provider whose app has ApplicationInfo.FLAG_SYSTEM (0x1) is accepted. The first
        // such match in query order wins.
        final List<ResolveInfo> resolveInfos = manager.queryIntentContentProviders(fontProviderIntent, 0);
        ProviderInfo emojiProvider = null;
        for (final ResolveInfo resolveInfo : resolveInfos) {
            final ProviderInfo provider = resolveInfo.providerInfo;
            if (provider == null) {
                continue;
            }
            final ApplicationInfo applicationInfo = provider.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & 0x1) == 0x1) {
                emojiProvider = provider;
                break;
            }
        }
        FontQuery fontRequest = null;
        if (emojiProvider != null) {
            try {
                final String authority = emojiProvider.authority;
                final String packageName = emojiProvider.packageName;
                // Every signing signature becomes a byte array, and together they form a single
                // certificate set in the font request.
                final Signature[] signatures = fontProviderHelper.getSigningSignatures(manager, packageName);
                final ArrayList result = new ArrayList();
                for (int length = signatures.length, i = 0; i < length; ++i) {
                    result.add(signatures[i].toByteArray());
                }
                final List certificates = Collections.singletonList(result);
                fontRequest = new FontQuery(authority, packageName, "emojicompat-emoji-font", certificates);
            }
            catch (PackageManager.NameNotFoundException e) {
                // A provider that disappears between the query and the signature lookup is logged,
                // and the method then returns null like the no-provider case.
                Log.wtf("emoji2.text.DefaultEmojiConfig", (Throwable)e);
                fontRequest = null;
            }
        }
        if (fontRequest != null) {
            return new FontRequestEmojiConfig(new FontMetadataLoader(context, fontRequest));
        }
        return null;
    }
    
    public static PathNode[] parseSvgPath(final String pathData) {
        final ArrayList list = new ArrayList();
        int start = 0;
        int end;
        // Splits the string into segments, each starting at a command letter. A segment ends just
        // before the next ASCII letter other than 'e' or 'E', which are kept because they are
        // exponents inside numbers.
        for (end = 1; end < pathData.length(); ++end) {
            for (; end < pathData.length(); ++end) {
                final char charAt = pathData.charAt(end);
                // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies between 'A' and 'Z'
                // inclusive; the second product does the same for lowercase letters.
                if (((charAt - 90) * (charAt - 65) <= 0 || (charAt - 122) * (charAt - 97) <= 0) && charAt != 'e' && charAt != 'E') {
                    break;
                }
            }
            final String substring = pathData.substring(start, end).trim();
            if (!substring.isEmpty()) {
                float[] array;
                // z and Z segments take no numbers. Other segments are tokenized from index 1,
                // after the command letter, into a scratch array sized by the segment's length.
                if (substring.charAt(0) != 'z' && substring.charAt(0) != 'Z') {
                    try {
                        final float[] floatArray = new float[substring.length()];
                        final int length = substring.length();
                        int n2 = 0;
                        int n = 1;
                        while (n < length) {
                            int isPrevExponential = 0;
                            int seenDot = 0;
                            int foundEnd = 0;
                            int endsWithSeparator = 0;
                            int j;
                            for (j = n; j < substring.length(); ++j) {
                                final char char1 = substring.charAt(j);
                                if (char1 != ' ') {
                                    if (char1 != 'E' && char1 != 'e') {
                                        switch (char1) {
                                            case ',': {
                                                isPrevExponential = 0;
                                                foundEnd = 1;
                                                break;
                                            }
                                            // A '-' that is not first and not right after an
                                            // exponent starts a new number without being consumed,
                                            // so "10-5" gives 10 and -5 while "1e-3" stays one
                                            // number.
                                            case '-': {
                                                if (j != n && isPrevExponential == 0) {
                                                    isPrevExponential = 0;
                                                    foundEnd = 1;
                                                    endsWithSeparator = 1;
                                                    break;
                                                }
                                                isPrevExponential = 0;
                                                break;
                                            }
                                            // A second '.' also starts a new number, so "-5.5.5"
                                            // gives -5.5 and 0.5.
                                            case '.': {
                                                if (seenDot == 0) {
                                                    isPrevExponential = 0;
                                                    seenDot = 1;
                                                    break;
                                                }
                                                isPrevExponential = 0;
                                                foundEnd = 1;
                                                endsWithSeparator = 1;
                                                break;
                                            }
                                            default: {
                                                isPrevExponential = 0;
                                                break;
                                            }
                                        }
                                    }
                                    else {
                                        isPrevExponential = 1;
                                    }
                                }
                                else {
                                    isPrevExponential = 0;
                                    foundEnd = 1;
                                }
                                if (foundEnd != 0) {
                                    break;
                                }
                            }
                            // Spaces and commas end a number and are consumed (n = j + 1); '-' and
                            // '.' splits leave n at j so the character begins the next number.
                            if (n < j) {
                                floatArray[n2] = Float.parseFloat(substring.substring(n, j));
                                ++n2;
                            }
                            if (endsWithSeparator != 0) {
                                n = j;
                            }
                            else {
                                n = j + 1;
                            }
                        }
                        array = copyFloatArray(floatArray, n2);
                    }
                    catch (NumberFormatException pathData2) {
                        // A number that fails to parse is rethrown with the whole segment quoted
                        // in the message.
                        throw new RuntimeException(androidx.activity.FailureHelpers.i("error in parsing \"", substring, "\""), (Throwable)pathData2);
                    }
                }
                else {
                    array = new float[0];
                }
                list.add(new PathNode(substring.charAt(0), array));
            }
            start = end;
        }
        // A one-letter command at the very end is never emitted by the loop. For example, "M0 0z"
        // produces "M0 0" inside the loop and "z" here, and the input "z" alone is also handled
        // here.
        if (end - start == 1 && start < pathData.length()) {
            list.add(new PathNode(pathData.charAt(start), new float[0]));
        }
        return (PathNode[])list.toArray(new PathNode[0]);
    }
    
    /**
     * Entry names are built from parentPath plus the file name. Directories recurse with "name/"
     * and get no entry of their own, so empty directories do not appear in the archive.
     */
    public static void addToZip(final File fileOrDirectory, final ZipOutputStream outputStream, final String parentPath, final LinkedHashSet addedPaths) throws IOException {
        final String relativePath = parentPath + fileOrDirectory.getName();
        // Names already recorded in addedPaths are skipped, because ZipOutputStream throws on a
        // duplicate entry name.
        if (!addedPaths.contains(relativePath)) {
            addedPaths.add(relativePath);
            if (fileOrDirectory.isDirectory()) {
                final File[] files = fileOrDirectory.listFiles();
                Intrinsics.checkNotNull(files);
                final int length = files.length;
                int i = 0;
                while (i < length) {
                    final File file = files[i];
                    Intrinsics.checkNotNull(file);
                    addToZip(file, outputStream, relativePath + "/", addedPaths);
                    ++i;
                }
            }
            else {
                outputStream.putNextEntry(new ZipEntry(relativePath));
                final FileInputStream inputStream = new FileInputStream(fileOrDirectory);
                try {
                    final byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) >= 0) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                }
                catch (Throwable e) {
                    // On a read or write failure the input is closed with its close error
                    // suppressed, and the original error is rethrown without closing the entry.
                    closeAndAddSuppressed(inputStream, e);
                    throw e;
                }
                closeAndAddSuppressed(inputStream, null);
                outputStream.closeEntry();
            }
        }
    }
    
    /**
     * The archive's entry names begin with the source directory's own name. Zipping "docs" that
     * holds a.txt gives the entry "docs/a.txt", and a plain file as source gives one entry with
     * its name.
     */
    public static void zipDirectory(final String sourceDirPath, final String zipFilePath) throws IOException {
        StringDecoder.decode("");
        StringDecoder.decode("");
        final String actualSourceDir = resolvePath(sourceDirPath);
        final String actualZipFile = resolvePath(zipFilePath);
        final File sourceDir = new File(actualSourceDir);
        final File zipFile = new File(actualZipFile);
        if (!sourceDir.exists()) {
            throw new FileNotFoundException(StringDecoder.decode("") + actualSourceDir);
        }
        // An existing archive is deleted before a new one is written.
        if (zipFile.exists()) {
            zipFile.delete();
        }
        final LinkedHashSet addedPaths = new LinkedHashSet();
        final ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
        try {
            addToZip(sourceDir, zipOutputStream, "", addedPaths);
        }
        catch (Throwable e) {
            // Any failure closes the stream with the close error suppressed and rethrows it. A
            // successful run closes normally, which finishes the archive.
            closeAndAddSuppressed(zipOutputStream, e);
            throw e;
        }
        closeAndAddSuppressed(zipOutputStream, null);
    }
    
    // mode 0 prepends the content to the file, mode 1 appends it.
    public static void writeFileText(final int mode, final String path, final String content) throws IOException {
        try {
            StringDecoder.decode("");
            StringDecoder.decode("");
            final String actualPath = resolvePath(path);
            final RandomAccessFile rasf = new RandomAccessFile(actualPath, StringDecoder.decode(""));
            try {
                final Charset charset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(charset, StringDecoder.decode(""));
                final byte[] bytesToWrite = content.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytesToWrite, StringDecoder.decode(""));
                // Mode 1 seeks to the end and writes, so "world" with content "hello " becomes
                // "worldhello ". Any mode other than 0 or 1 throws.
                if (mode != 0) {
                    if (mode != 1) {
                        throw new IllegalArgumentException(StringDecoder.decode(""));
                    }
                    rasf.seek(rasf.length());
                    rasf.write(bytesToWrite);
                }
                else {
                    // Mode 0 loads the whole existing content into memory through a stream on the
                    // same descriptor, starting at position 0 just after opening.
                    final InputStream input = new FileInputStream(rasf.getFD());
                    final byte[] existingData;
                    try {
                        final ByteArrayOutputStream tempStream = new ByteArrayOutputStream(Math.max(8192, input.available()));
                        Globals.copyStream(input, tempStream);
                        existingData = tempStream.toByteArray();
                        Intrinsics.checkNotNullExpressionValue(existingData, "toByteArray(...)");
                    }
                    catch (Throwable e) {
                        closeAndAddSuppressed(input, e);
                        throw e;
                    }
                    closeAndAddSuppressed(input, null);
                    // The file is truncated and then refilled with the new bytes followed by the
                    // old ones, so "world" with content "hello " becomes "hello world".
                    rasf.setLength(0L);
                    rasf.write(bytesToWrite);
                    rasf.write(existingData);
                }
            }
            finally {
                rasf.close();
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * The step must be positive, and its sign follows the range's direction. For example, 1..10
     * with step 3 gives 1, 4, 7, 10, while a descending 10 downTo 1 gets step -3.
     */
    public static IntProgression withStep(final IntRange range, final int step) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        final int isPositive = step > 0 ? 1 : 0;
        final Integer boxedStep = step;
        if (isPositive == 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        final int actualStep = range.getStep() <= 0 ? -step : step;
        return IntProgression.Companion.fromClosedRange(range.getFirst(), range.getLast(), actualStep);
    }
    
    /**
     * until - 1 would overflow at Integer.MIN_VALUE, so that case returns the empty range.
     * Otherwise (0, 5) gives 0..4, and from >= until yields an empty IntRange on its own.
     */
    public static IntRange intRangeUntil(final int from, final int until) {
        if (until <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(from, until - 1);
    }
    
    /**
     * Creates the directory and any missing parents only when nothing exists at the path; an
     * existing regular file there is left alone, and the mkdirs result is ignored.
     */
    public static void ensureDirectory(final String dirPath) {
        StringDecoder.decode("");
        final String actualPath = resolvePath(dirPath);
        final File directory = new File(actualPath);
        final int configMode = AppConfig.mode;
        StringDecoder.decode("");
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }
}
