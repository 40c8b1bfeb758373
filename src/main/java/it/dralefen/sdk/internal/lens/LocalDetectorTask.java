/*
 * Runs every detector of a lens over one camera frame off the main thread and hands the merged
 * results back to a listener. A task runs at most once: processFrameData starts it, and
 * doInBackground calls the detectors in list order on a background thread. onPostExecute then
 * delivers the combined list on the main thread.
 */
package it.dralefen.sdk.internal.lens;

import android.os.AsyncTask;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class LocalDetectorTask extends AsyncTask<byte[], Void, List<DetectorResult>> {

    private static final String TAG = "Dralefen.Detection";

    @DralefenInject
    public Logger dralefenLogger;

    private boolean hasBeenExecuted;

    private final byte[] data;
    private final List<DralefenDetector> detectors;
    private final LocalDetectorResultListener listener;
    private final int width;
    private final int height;

    public LocalDetectorTask(List<DralefenDetector> detectors, LocalDetectorResultListener listener, byte[] data, int width, int height) {
        this.data = data;
        this.detectors = detectors;
        this.listener = listener;
        this.width = width;
        this.height = height;

        DralefenInjector dralefenInjector = new DralefenInjector();
        dralefenInjector.inject(this);
    }

    public void processFrameData() {
        dralefenLogger.d(TAG, "processFrameData");
        // AsyncTask refuses a second execute, so this flag turns repeated calls into no-ops.
        if (!hasBeenExecuted) {
            hasBeenExecuted = true;
            execute(data);
        }
    }

    @Override
    protected List<DetectorResult> doInBackground(byte[]... datas) {
        dralefenLogger.d(TAG, "doInBackground");
        List<DetectorResult> results = null;
        if (datas != null && datas.length > 0 && this.detectors != null) {
            for (DralefenDetector detector : detectors) {
                List<DetectorResult> res = detector.getDetectorResultsFromFrameData(datas[0], width, height);
                if (res != null && !res.isEmpty()) {
                    // The list is created only when some detector found something, so the listener
                    // gets null rather than an empty list when nothing was detected.
                    if (results == null) {
                        results = new ArrayList<>();
                    }
                    results.addAll(res);
                }
            }
        }
        return results;
    }

    @Override
    protected void onPostExecute(List<DetectorResult> result) {
        dralefenLogger.d(TAG, "onPostExecute");
        // A cancelled task does not reach onPostExecute, so its listener hears nothing.
        if (listener != null) {
            listener.onLocalDetectorResultsReceived(result);
        }
    }
}
