/*
 * Base holding a fixed File; each subclass decides through takeFile what it hands out.
 */
package app.file2;

import java.io.File;

public abstract class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public abstract File takeFile();
}
