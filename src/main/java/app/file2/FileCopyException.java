/*
 * FileOperationException for copy failures; the destination may be null, as when the source is
 * missing.
 */
package app.file2;

import app.file.FileOperationException;

import java.io.File;

public final class FileCopyException extends FileOperationException {
    public FileCopyException(File file, File file2, String str) {
        super(file, file2, str);
    }
}
