/*
 * Copies one file system entry to a destination, replacing what is there: a missing source throws
 * FileCopyException, a directory source only creates the target directory, not its contents, and a
 * file is streamed into a new file after its parent directories are made.
 */
package app.file2;

import app.codec2.IntParser;

import app.file.FileOperationException;

import app.util8.AppUtils;
import app.util8.MetadataDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class FileCopier extends AppUtils {

    public static void copyFile(File file, File file2) throws IOException {
        if (file.exists()) {
            // File.delete fails on a non-empty directory, so a populated target directory also
            // ends the copy here.
            if (file2.exists() && !file2.delete()) {
                throw new FileCopyException(file, file2, "Tried to overwrite the destination, but failed to delete it.");
            }
            if (file.isDirectory()) {
                if (!file2.mkdirs()) {
                    throw new FileOperationException(file, file2, "Failed to create target directory.");
                }
                return;
            }
            File parentFile = file2.getParentFile();
            if (parentFile != null) {
                // The mkdirs result is not checked; a parent that still does not exist surfaces as
                // an IOException when the output stream is opened.
                parentFile.mkdirs();
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    IntParser.copy(fileInputStream, fileOutputStream);
                } catch (Throwable th) {
                    // On failure each stream is closed through closeWithSuppressed with the error
                    // in hand and the original error rethrown; on success the output closes before
                    // the input.
                    MetadataDecoder.closeWithSuppressed(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
            } catch (Throwable th) {
                MetadataDecoder.closeWithSuppressed(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
        } else {
            throw new FileCopyException(file, null, "The source file doesn't exist.");
        }
    }
}
