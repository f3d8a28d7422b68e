/*
 * Orders two files for a listing by name, modification time or length; the kind picks both the key
 * and the direction.
 */
package androidx.recyclerview.widget;

import java.io.File;
import java.util.Comparator;

/**
 * File comparators of the listings (FileUtils.listFilesJson / listDirectoryJson). Kinds 2-7 serve files,
 * 8-13 directories; in each group of three the criterion is the SortOrder with ordinal (kind - 2) % 3
 * (name, last modified, size); kinds 2-4 and 8-10 sort descending, 5-7 and 11-13 ascending.
 */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File a, File b) {
        // For example, kind 9: (9-2)/3 = 2 is even, so the order is descending, and (9-2)%3 = 1
        // picks last modified. Descending order comes from swapping the operands.
        boolean ascending = ((this.kind - 2) / 3) % 2 == 1;
        File first = ascending ? a : b;
        File second = ascending ? b : a;
        switch ((this.kind - 2) % 3) {
            case 0:
                // String.compareTo is case-sensitive, so uppercase names sort before lowercase
                // ones.
                return first.getName().compareTo(second.getName());
            case 1:
                return Long.compare(first.lastModified(), second.lastModified());
            default:
                // Kinds below 2 give a negative remainder in Java and end up here too.
                return Long.compare(first.length(), second.length());
        }
    }
}
