// Stand-in for the Kotlin runtime's file functions (kotlin.io.FilesKt).
package fileio;

import java.io.File;
import kotlin.io.FilesKt;

public final class FileDeleter {

    private FileDeleter() {
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
