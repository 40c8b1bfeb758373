/*
 * Hands its file out once: the first takeFile sets consumed and returns it, and later calls return
 * null while consumed stays set.
 */
package app.file2;

import java.io.File;

public final class SingleUseFileSource extends FileSource {
    public boolean consumed;

    public SingleUseFileSource(File file) {
        super(file);
    }

    @Override
    public final File takeFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }
}
