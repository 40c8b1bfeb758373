// Stand-in for Huawei location kit's paths of its Vdr plugin (the kit is not served): the folder in
// the app's files that the plugin's archive is downloaded to, and the plugin library in it, as
// app.selectproduct.MainThreadTask (kind 6) checks them.
package vdrpaths;

import java.io.File;

import util.ContextHolder;

public final class VdrPaths {
    public static final String saveDirectory = new File(ContextHolder.getContext().getFilesDir(), "vdr").getPath();
    public static final String libraryPath = new File(saveDirectory, "libVdr.so").getPath();

    private VdrPaths() {
    }
}
