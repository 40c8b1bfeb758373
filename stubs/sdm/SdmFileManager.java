// Stand-in for Huawei location kit's SDM plugin file manager (the kit is not served): the plugin's
// preferences and the version read from them, as app.runner.BackgroundTask (kind 20) checks the plugin.
package sdm;

public final class SdmFileManager {
    public Object preferences;
    public String versionNumber;
}
