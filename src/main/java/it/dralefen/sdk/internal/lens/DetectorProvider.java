/*
 * Builds the list of local detectors for a lens from the lens spec in the current config.
 * Injection fills the context and the config manager in the constructor. The lookup then goes from
 * config to the lens specs map, to the spec for the lens id, to its local detector names, and each
 * known name becomes a new detector instance. Any missing step yields an empty list, never null.
 */
package it.dralefen.sdk.internal.lens;

import android.content.Context;
import android.text.TextUtils;

import it.dralefen.sdk.DralefenLensSettings;
import it.dralefen.sdk.internal.config.Config;
import it.dralefen.sdk.internal.config.ConfigManager;
import it.dralefen.sdk.internal.config.LensSpec;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetectorProvider {

    private static final String DETECTOR_TYPE_1D = "1D";
    private static final String DETECTOR_TYPE_2D = "2D";

    @DralefenInject
    public Context context;

    @DralefenInject
    public ConfigManager configManager;

    /**
     * The assert only runs with assertions enabled; otherwise a null context is handed straight to
     * the injector.
     */
    public DetectorProvider(Context context) {
        assert context != null;
        new DralefenInjector(context).inject(this);
    }

    /**
     * Passes no lens settings, so any image match detector gets a default DralefenLensSettings.
     */
    List<DralefenDetector> getDetectors(String lensId) {
        return getDetectorsFromLensId(null, lensId);
    }

    public List<DralefenDetector> getDetectorsFromLensId(DralefenLensSettings settings, String lensId) {
        List<DralefenDetector> list = new ArrayList<>();
        // Missing injection or an empty lens id gives an empty list, which leaves the controller
        // with no detectors to run.
        if (configManager != null && context != null && !TextUtils.isEmpty(lensId)) {
            Config config = configManager.getConfig();
            if (config != null) {
                Map<String, LensSpec> map = config.getLensSpecs();
                if (map != null) {
                    LensSpec spec = map.get(lensId);
                    if (spec != null) {
                        List<String> detectors = spec.getLocalDetectors();
                        if (detectors != null) {
                            for (String detector : detectors) {
                                if (detector != null) {
                                    // Names are matched exactly, and unknown names are skipped. A
                                    // repeated name adds a second detector of that kind, so
                                    // ["1D","2D","1D"] gives barcode, image match, barcode.
                                    switch (detector) {
                                        case DETECTOR_TYPE_1D:
                                            DralefenBarcodeDetector barcodeDetector = new DralefenBarcodeDetector(context, 0);
                                            list.add(barcodeDetector);
                                            break;
                                        case DETECTOR_TYPE_2D:
                                            DralefenImageMatchDetector imageMatchDetector = new DralefenImageMatchDetector(context, settings != null ? settings : new DralefenLensSettings());
                                            list.add(imageMatchDetector);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }
}
