// Stand-in for Huawei AGC crash reporting's crash folders (outside code, not served): the app's
// folder of that name, or null without a context, as app.runner.BackgroundTask (kind 11) lists it.
package util;

import android.content.Context;
import java.io.File;

public final class CrashDirs {
    private CrashDirs() {
    }

    public static File getDirectory(Context context, String name) {
        if (context == null) {
            return null;
        }
        File directory = new File(context.getFilesDir(), name);
        return directory.isDirectory() ? directory : null;
    }
}
