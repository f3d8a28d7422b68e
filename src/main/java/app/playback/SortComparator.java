package app.playback;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.util.Comparator;

import codec.ResourceStrings;
import kotlin.text.StringsKt;

/**
 * Comparator with three modes: files by trimmed name (0), files by trimmed name in reverse
 * order (1), and buttons of a toggle group by checked state, pressed state and position
 * (any other mode).
 */
public final class SortComparator implements Comparator {
    public final int mode;
    public final Object delegate;

    public SortComparator(int mode, Object delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * Compares the order of its two parameters; the first parameter would appear before
     * the second one in the resulting order if this function returns a negative integer,
     * and it would appear after the second one if this function returns a positive integer,
     * or the two parameters are in an arbitrary order if this function returns zero.
     *
     * @param a the first element to be compared
     * @param b the second element to be compared
     * @return a negative integer, zero, or a positive integer as the first argument is less
     *         than, equal to, or greater than the second
     */
    @Override
    public final int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                {
                    String firstName = ((File) a).getName();
                    ResourceStrings.decode("");
                    String firstFileName = new File(firstName).getName();
                    String firstKey = StringsKt.substringBeforeLast(firstFileName, "", firstFileName);
                    String secondName = ((File) b).getName();
                    ResourceStrings.decode("");
                    String secondFileName = new File(secondName).getName();
                    String secondKey = StringsKt.substringBeforeLast(secondFileName, "", secondFileName);
                    return ((Comparator) this.delegate).compare(firstKey, secondKey);
                }
            case 1:
                {
                    // Same as mode 0 with the arguments swapped
                    String firstName = ((File) b).getName();
                    ResourceStrings.decode("");
                    String firstFileName = new File(firstName).getName();
                    String firstKey = StringsKt.substringBeforeLast(firstFileName, "", firstFileName);
                    String secondName = ((File) a).getName();
                    ResourceStrings.decode("");
                    String secondFileName = new File(secondName).getName();
                    String secondKey = StringsKt.substringBeforeLast(secondFileName, "", secondFileName);
                    return ((Comparator) this.delegate).compare(firstKey, secondKey);
                }
            default:
                {
                    MaterialButton button = (MaterialButton) a;
                    MaterialButton otherButton = (MaterialButton) b;
                    int result = Boolean.valueOf(button.checked).compareTo(Boolean.valueOf(otherButton.checked));
                    if (result == 0) {
                        result = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()));
                        if (result == 0) {
                            ViewGroup group = (MaterialButtonToggleGroup) this.delegate;
                            result = Integer.valueOf(group.indexOfChild(button))
                                    .compareTo(Integer.valueOf(group.indexOfChild(otherButton)));
                        }
                    }
                    return result;
                }
        }
    }
}
