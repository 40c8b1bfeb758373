// Stand-in for Huawei location kit's file download task (the kit is not served, and its file server
// can't be had from this machine): the download of the file a DownloadFileParam names can only fail,
// and its listener hears so. kind is the merged task's number; callback is the caller's result
// callback, which a download that fails never reaches.
package download;

import com.huawei.location.lite.common.util.filedownload.DownloadFileParam;

public final class DownloadRequest {
    public final int kind;
    public final DownloadFileParam param;
    public final Object callback;

    public DownloadRequest(int kind, DownloadFileParam param, Object callback) {
        this.kind = kind;
        this.param = param;
        this.callback = callback;
    }

    public void start(Listener listener) {
        listener.onFailed(param, "the kit's file server can't be reached");
    }

    /** Hears how a download ended. */
    public interface Listener {
        void onFailed(DownloadFileParam param, String reason);
    }
}
