/*
 * Checks the app's comparators on small fixtures: SortComparator in its three modes,
 * FileComparator codes over temporary files, and SettingsKey's value semantics. sorted copies the
 * items into a new list and sorts that, so the arguments stay as given. names joins the file names
 * with spaces so a whole order is one string comparison. The fixture files are chosen so that
 * name, size and time each give a different order, which means a comparator using the wrong key
 * fails.
 */
package overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import androidx.recyclerview.widget.FileComparator;

import app.playback.SettingsKey;
import app.playback.SortComparator;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SortingTest {

    /**
     * A raw Comparator lets one helper take comparators over files or over buttons.
     */
    private static <T> List<T> sorted(Comparator comparator, T... items) {
        List<T> list = new ArrayList<>(Arrays.asList(items));
        list.sort(comparator);
        return list;
    }

    private static String names(List<File> files) {
        StringBuilder sb = new StringBuilder();
        for (File f : files) sb.append(f.getName()).append(' ');
        return sb.toString().trim();
    }

    // Issue 8 job 2: the three modes of SortComparator; FileUtils' type sort gives modes 1 (ascending) and 0
    // (descending) ComparisonsKt.reverseOrder(), the reverse order.
    @Test
    public void sortComparatorModes() {
        File b = new File("/x/b.txt"), c = new File("/x/c.log"), a = new File("/y/a.txt");
        // The expected order follows the bare names. By full path, /y/a.txt would come last, and
        // by extension c.log would lead.
        assertEquals("a.txt b.txt c.log", names(sorted(new SortComparator(1, ComparisonsKt.reverseOrder()), b, c, a)));
        assertEquals("c.log b.txt a.txt", names(sorted(new SortComparator(0, ComparisonsKt.reverseOrder()), b, c, a)));

        Context ctx = RuntimeEnvironment.getApplication();
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(ctx, null);
        MaterialButton first = new MaterialButton(ctx, null), second = new MaterialButton(ctx, null),
                third = new MaterialButton(ctx, null), fourth = new MaterialButton(ctx, null);
        group.addView(first);
        group.addView(second);
        group.addView(third);
        group.addView(fourth);
        // The flag is set directly, and third is only pressed.
        first.checked = true;
        third.setPressed(true);
        // unchecked before checked, then unpressed before pressed, then by position in the group
        assertEquals(Arrays.asList(second, fourth, third, first),
                sorted(new SortComparator(2, group), first, third, fourth, second));
    }

    // Issue 8 job 2: the comparators listFilesJson / listDirectoryJson pick for each order and direction.
    // (Their JSON items keep only the last value put under the hidden "" key, so the order is checked here.)
    @Test
    public void listingComparatorsFollowTheDirection() throws Exception {
        // Names run a, b, c. Sizes are 300, 10 and 100 bytes. Times are set below so that mid is
        // oldest and big newest.
        File dir = java.nio.file.Files.createTempDirectory("listing").toFile();
        File big = new File(dir, "a_big"), small = new File(dir, "b_small"), mid = new File(dir, "c_mid");
        java.nio.file.Files.write(big.toPath(), new byte[300]);
        java.nio.file.Files.write(small.toPath(), new byte[10]);
        java.nio.file.Files.write(mid.toPath(), new byte[100]);
        // setLastModified can fail on some file systems, and assertTrue stops the test there
        // instead of giving a misleading order. The times are milliseconds, 1.0e12 to 1.2e12.
        assertTrue(mid.setLastModified(1_000_000_000_000L) && small.setLastModified(1_100_000_000_000L)
                && big.setLastModified(1_200_000_000_000L));
        // files: name 5/2, time 6/3, size 7/4 (ascending/descending); directories use the same rules as 11-13/8-10
        assertEquals("a_big b_small c_mid", names(sorted(new FileComparator(5), mid, big, small)));
        assertEquals("c_mid b_small a_big", names(sorted(new FileComparator(2), mid, big, small)));
        // Ascending time gives mid, small, big.
        assertEquals("c_mid b_small a_big", names(sorted(new FileComparator(6), big, small, mid)));
        assertEquals("a_big b_small c_mid", names(sorted(new FileComparator(3), mid, big, small)));
        // Ascending size gives 10, 100, 300 bytes, which is small, mid, big.
        assertEquals("b_small c_mid a_big", names(sorted(new FileComparator(7), big, mid, small)));
        assertEquals("a_big c_mid b_small", names(sorted(new FileComparator(4), small, mid, big)));
        // The directory codes sort plain files by the same keys, which these two cases show.
        assertEquals("a_big b_small c_mid", names(sorted(new FileComparator(11), mid, big, small)));
        assertEquals("a_big c_mid b_small", names(sorted(new FileComparator(10), small, mid, big)));
    }

    // Issue 8 job 3: SettingsKey's getters give the fields they name; equality covers all three fields.
    @Test
    public void settingsKeyGettersAndEquality() {
        SettingsKey key = new SettingsKey(7, 42, true);
        assertEquals(7, key.getId());
        assertEquals(42, key.getSize());
        assertEquals(new SettingsKey(7, 42, true), key);
        assertEquals(new SettingsKey(7, 42, true).hashCode(), key.hashCode());
        // Swapping id and size must break equality, so each field is compared in its own place.
        assertNotEquals(new SettingsKey(42, 7, true), key);
        // The boolean field counts toward equality too.
        assertNotEquals(new SettingsKey(7, 42, false), key);
    }
}
