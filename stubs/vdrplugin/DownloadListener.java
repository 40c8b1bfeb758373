// Stand-in for Huawei location kit's VDR plugin download listener (the kit is not served): a download
// that ends without the plugin tells the checker's load callback that nothing can be loaded, as
// app.selectproduct.MainThreadTask (kind 6) starts the download.
package vdrplugin;

import com.huawei.location.lite.common.util.filedownload.DownloadFileParam;

import download.DownloadRequest;

public final class DownloadListener implements DownloadRequest.Listener {
    public final PluginChecker checker;

    public DownloadListener(PluginChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onFailed(DownloadFileParam param, String reason) {
        checker.loadCallback.handleLoadResult(false);
    }
}
