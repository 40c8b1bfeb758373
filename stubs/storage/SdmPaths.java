// Stand-in for Huawei location kit's paths of its Sdm plugin (the kit is not served): the folder in
// the app's files that the plugin's archive is downloaded to, and the plugin library in it, as
// app.runner.BackgroundTask (kind 20) checks them.
package storage;

import java.io.File;

import util.ContextHolder;

public final class SdmPaths {
    public static final String saveDirectory = new File(ContextHolder.getContext().getFilesDir(), "sdm").getPath();
    public static final String libraryPath = new File(saveDirectory, "libSdm.so").getPath();

    private SdmPaths() {
    }
}
