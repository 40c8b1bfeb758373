// Stand-in for Huawei location kit's SDM plugin download result callback (the kit is not served): it
// belongs to the file manager whose plugin is downloaded, as app.runner.BackgroundTask (kind 20) hands
// it to the download.
package sdm;

public final class SdmDownloadListener {
    public final SdmFileManager manager;

    public SdmDownloadListener(SdmFileManager manager) {
        this.manager = manager;
    }
}
