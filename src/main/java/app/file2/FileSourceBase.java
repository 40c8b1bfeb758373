/*
 * Abstract FileSource that only forwards the file to the parent constructor.
 */
package app.file2;

import java.io.File;

public abstract class FileSourceBase extends FileSource {
    public FileSourceBase(File file) {
        super(file);
    }
}
