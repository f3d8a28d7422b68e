// Stand-in for the Kotlin runtime's FileTreeWalk iterator.
package walk;

import java.io.File;
import java.util.Iterator;

public final class WalkIterator implements Iterator<File> {

    private final Iterator<File> files;

    public WalkIterator(FileWalk walk) {
        this.files = walk.walk.iterator();
    }

    @Override
    public boolean hasNext() {
        return files.hasNext();
    }

    @Override
    public File next() {
        return files.next();
    }
}
