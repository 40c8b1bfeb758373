/*
 * Asks ModelInference whether it predicts anything for an event name, answering true unless the
 * prediction is "none". hasPrediction sends one feature row and the name, treats a null result
 * array or null first entry as "none", and returns false when CrashReporter ignores this instance
 * or an error is reported.
 */
package app.analytics3;

import app.crashreport.CrashReporter;
import app.ml.ModelInference;

public final class ModelPredictor {
    public static final ModelPredictor INSTANCE = new ModelPredictor();
    public static boolean isEnabled;
    public static boolean isLoaded;

    public final boolean hasPrediction(String eventName) {
        if (CrashReporter.isIgnored(this)) {
            return false;
        }
        String result = null;
        try {
            if (!CrashReporter.isIgnored(this)) {
                try {
                    // The row always holds 30 zeros, so the event name is the only input that
                    // varies between calls.
                    float[] features = new float[30];
                    for (int i = 0; i < 30; i++) {
                        features[i] = 0.0f;
                    }
                    String[] predictions = ModelInference.predict(1, new float[][]{features}, new String[]{eventName});
                    // Only the first prediction is read, matching the single row and single name
                    // sent.
                    String str = predictions != null ? predictions[0] : null;
                    result = str != null ? str : "none";
                } catch (Throwable th) {
                    CrashReporter.reportCrash(th, this);
                    return false;
                }
            }
            return !"none".equals(result);
        } catch (Throwable th2) {
            CrashReporter.reportCrash(th2, this);
            return false;
        }
    }
}
