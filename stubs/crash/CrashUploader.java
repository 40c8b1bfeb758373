// Stand-in for Huawei AGC crash reporting's uploader (outside code, not served; crash reporting gets
// a plain stand-in): nothing is sent; the reports handed to it are kept, with their files, in
// [uploaded].
package crash;

import android.content.Context;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CrashUploader {
    public static final CrashUploader instance = new CrashUploader();

    public static final List<CrashReport> uploaded = new ArrayList<>();

    private CrashUploader() {
    }

    public static synchronized void upload(Context context, CrashReport report, File file) {
        uploaded.add(report);
    }
}
