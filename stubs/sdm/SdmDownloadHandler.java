// Stand-in for Huawei location kit's SDM plugin download listener (the kit is not served): it logs how
// the download of the file manager's plugin ended, as app.runner.BackgroundTask (kind 20) starts it.
package sdm;

import com.huawei.location.lite.common.util.filedownload.DownloadFileParam;

import download.DownloadRequest;
import lr.Logger2;

public final class SdmDownloadHandler implements DownloadRequest.Listener {
    public final SdmFileManager manager;

    public SdmDownloadHandler(SdmFileManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailed(DownloadFileParam param, String reason) {
        Logger2.info("SdmFileManager", "download " + param.getFileName() + " failed: " + reason);
    }
}
