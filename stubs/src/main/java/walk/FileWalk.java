// Stand-in for the Kotlin runtime's kotlin.io.FileTreeWalk, walked bottom-up (children before their directory).
package walk;

import java.io.File;
import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;

public final class FileWalk {

    public final FileTreeWalk walk;

    public FileWalk(File start) {
        this.walk = FilesKt.walkBottomUp(start);
    }
}
