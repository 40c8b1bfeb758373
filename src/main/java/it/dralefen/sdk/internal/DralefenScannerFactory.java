/*
 * Turns a lens id into a working scanner. createScanner looks up the lens spec in the current
 * config, looks up that spec's workflow in the same config manager, and constructs a
 * DralefenScannerImpl. It then adds the detectors that DetectorProvider returns for the lens. A
 * missing context, id, config manager, config, map, spec or workflow makes it return null rather
 * than throw.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.hardware.Camera;
import android.text.TextUtils;

import it.dralefen.sdk.DralefenLensSettings;
import it.dralefen.sdk.DralefenScanner;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.internal.config.Config;
import it.dralefen.sdk.internal.config.ConfigManager;
import it.dralefen.sdk.internal.config.LensSpec;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.lens.DetectorProvider;
import it.dralefen.sdk.internal.lens.DralefenDetector;
import it.dralefen.sdk.internal.modules.DralefenScannerFactoryModule;

import java.util.List;
import java.util.Map;

/**
 * Builds a DralefenScannerImpl for a lens id. It looks up the lens's LensSpec, then the Workflow that
 * spec names, both in the current Config.
 */
public class DralefenScannerFactory {

    @DralefenInject
    public ConfigManager configManager;

    @DralefenInject
    public DetectorProvider detectorProvider;

    public DralefenScannerFactory(final Context context) {
        // Injection fills configManager and detectorProvider, so createScanner relies on this
        // having run during construction.
        new DralefenInjector(context).addModule(new DralefenScannerFactoryModule()).inject(this);
    }

    DralefenScanner createScanner(final DralefenSession session,
                               final Camera camera,
                               final Context context,
                               final DralefenLensSettings settings,
                               final String id) {
        // TextUtils.isEmpty covers both a null id and an empty one.
        if (context == null || TextUtils.isEmpty(id)) {
            return null;
        }
        final LensSpec spec = findLensSpec(id);
        if (spec != null) {
            final Workflow workflow = findWorkflow(spec);
            if (workflow != null) {
                return buildScanner(session, camera, context, settings, id, workflow);
            }
        }
        return null;
    }

    private DralefenScanner buildScanner(final DralefenSession session,
                                      final Camera camera,
                                      final Context context,
                                      final DralefenLensSettings settings,
                                      final String id,
                                      final Workflow workflow) {
        final DralefenScannerImpl scanner = new DralefenScannerImpl(session, camera, context, settings, id, workflow);

        // addDetector appends, so the scanner keeps the provider's detector order and has its full
        // list before anyone calls resume.
        for (final DralefenDetector detector : getDetectors(settings, id)) {
            scanner.addDetector(detector);
        }

        return scanner;
    }

    private List<DralefenDetector> getDetectors(final DralefenLensSettings settings, final String id) {
        return detectorProvider.getDetectorsFromLensId(settings, id);
    }

    private LensSpec findLensSpec(final String id) {
        if (configManager != null) {
            final Config config = configManager.getConfig();
            if (config != null) {
                final Map<String, LensSpec> lensSpecs = config.getLensSpecs();
                if (lensSpecs != null) {
                    // An id with no entry in the map gives null, and createScanner then returns
                    // null.
                    return lensSpecs.get(id);
                }
            }
        }
        return null;
    }

    private Workflow findWorkflow(final LensSpec spec) {
        // A spec with a null or empty workflow id resolves to no workflow, so no scanner is built
        // for it.
        final String workflowId = spec.getWorkflow();
        if (!TextUtils.isEmpty(workflowId) && configManager != null) {
            // The config is fetched again here rather than reused from findLensSpec.
            final Config config = configManager.getConfig();
            if (config != null) {
                final Map<String, Workflow> workflows = config.getWorkflows();
                if (workflows != null) {
                    return workflows.get(workflowId);
                }
            }
        }
        return null;
    }
}
