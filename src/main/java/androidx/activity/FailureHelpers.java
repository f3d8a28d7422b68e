/*
 * Static pass-throughs: f takes the BridgeResponse out of a reply channel and forwards it to
 * FailureReply.j, e and i concatenate strings, and d advances an iterator once and then builds a
 * ClassCastException.
 */
package androidx.activity;

import androidx.emoji2.text.ReplyChannel;

import java.util.Iterator;

/** Outlined helpers: the bridge's failure reply (f hands on to FailureReply.j) and three small library outlines. */
public final class FailureHelpers {

    public static String f(String status, ReplyChannel response, String message, boolean ok, String extra) {
        return FailureReply.j(status, response.response, message, ok, extra);
    }

    /**
     * Java string concatenation writes the int in decimal, so ("page", 3) gives "page3".
     */
    public static String e(String text, int value) {
        return text + value;
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    // A provider was found where none can be of the expected type: the cast fails.
    public static RuntimeException d(Iterator iterator) {
        // The caller checks hasNext first; on an empty iterator this next would throw
        // NoSuchElementException.
        iterator.next();
        return new ClassCastException();
    }
}
