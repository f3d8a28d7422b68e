/*
 * Four sort orders; reordering the constants changes which branch each ordinal selects.
 */
package files;

/** How a file listing is sorted; the ordinal picks the branch (and the androidx.recyclerview.widget.FileComparator kind). */
public enum SortOrder {
    BY_NAME,
    BY_TIME,
    BY_SIZE,
    BY_TYPE
}
