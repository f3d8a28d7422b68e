/*
 * Listing filter: any kind other than 0 behaves as 1, and a path that does not exist fails both
 * tests.
 */
package app.core;

import java.io.File;
import java.io.FileFilter;

/** Listing filter: kind 0 accepts regular files, kind 1 directories. */
public final class FileKindFilter implements FileFilter {
    public final int kind;

    public FileKindFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        return this.kind == 0 ? file.isFile() : file.isDirectory();
    }
}
