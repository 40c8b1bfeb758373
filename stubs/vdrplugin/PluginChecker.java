// Stand-in for Huawei location kit's VDR plugin checker (the kit is not served): the plugin's
// preferences, the version read from them and the callback told whether the plugin can be loaded, as
// app.selectproduct.MainThreadTask (kind 6) checks the plugin.
package vdrplugin;

import prefs.PrefsStore;

public final class PluginChecker {
    public PrefsStore prefs;
    public String versionNumber;
    public LoadCallback loadCallback;
}
