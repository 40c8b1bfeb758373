// Stand-in for Huawei location kit's VDR plugin load callback (the kit is not served): it is told
// whether the checker's plugin is there to be loaded, and logs it. kind is the merged callback's number.
package vdrplugin;

import lr.Logger2;

public final class LoadCallback {
    public final PluginChecker checker;
    public final int kind;

    public LoadCallback(PluginChecker checker, int kind) {
        this.checker = checker;
        this.kind = kind;
    }

    public void handleLoadResult(boolean loaded) {
        Logger2.info("VdrFileManager", "libVdr load result: " + loaded);
    }
}
