package files;

/** How a file listing is sorted; the ordinal picks the branch (and the androidx.recyclerview.widget.p_2 kind). */
public enum SortOrder {
    BY_NAME,
    BY_TIME,
    BY_SIZE,
    BY_TYPE
}
