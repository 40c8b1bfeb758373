/*
 * Chooses and builds the layer coordinator for a session. createLayerCoordinator first rejects a
 * null presentation controller or a null lens id, then reads a labs preference. When the
 * batch-capture flag is set, it builds the batch-capture coordinator whatever the lens id.
 * Otherwise it maps one of four exact lens id strings to its coordinator and throws for any other.
 * The context and labs manager come from DralefenInjector in the constructor, and the
 * batch-capture and search-history coordinators receive that injected context.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenUIDelegate;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;

public class DralefenLayerCoordinatorFactory {

    private static final String ERROR_MESSAGE_INVALID_PRESENTATION_CONTROLLER = "Layer presentation controller cannot be null.";

    @DralefenInject
    public Context context;

    @DralefenInject
    public LabsManager labsManager;

    /**
     * Injects context and labsManager using the given context. The asserts take effect only when
     * Java assertions are enabled.
     */
    public DralefenLayerCoordinatorFactory(Context context) {
        assert(context != null);

        DralefenInjector initializer = new DralefenInjector(context);
        initializer.inject(this);

        assert(labsManager != null);
    }

    /**
     * Throws DralefenError for a null presentation controller, or for a null or unrecognised lens id.
     */
    DralefenLayerCoordinatorBase createLayerCoordinator(DralefenLayerPresentationController presentationController,
                                                     DralefenThemeImpl theme,
                                                     DralefenUIDelegate uiDelegate,
                                                     String lensId,
                                                     EventReporter eventReporter,
                                                     DralefenSession session) {

        // Both null checks run before the labs preference is read, so a null lens id throws even
        // when batch capture is enabled.
        if (presentationController == null)
            throw new DralefenError(DralefenErrorType.UNKNOWN, ERROR_MESSAGE_INVALID_PRESENTATION_CONTROLLER);

        if (lensId == null)
            throw new DralefenError(DralefenErrorType.INVALID_LENS);

        SharedPreferences prefs = labsManager.getPrefs();

        // Batch capture takes precedence over the lens id: with this flag true, an unknown id such
        // as "foo" still returns a batch-capture coordinator instead of throwing.
        if (prefs.getBoolean("DralefenLabsBatchCaptureModeEnabled", false)) {
            return createBatchCaptureCoordinator(presentationController, theme, uiDelegate, eventReporter, session);
        }

        // String switch matching is exact and case-sensitive: "dralefen.1D" gives the barcode
        // coordinator, while "dralefen.1d" reaches the default branch and throws INVALID_LENS.
        switch (lensId) {
            case "dralefen.1D":
                return new DralefenBarcodeLayerCoordinator(presentationController, theme, uiDelegate, eventReporter, session);
            case "dralefen.2D":
                return new DralefenImageMatchLayerCoordinator(presentationController, theme, uiDelegate, eventReporter, session);
            case "dralefen.3D":
                return new DralefenVisualSearchLayerCoordinator(presentationController, theme, uiDelegate, eventReporter, session);
            case "dralefen.universal":
                return new DralefenUniversalLayerCoordinator(presentationController, theme, uiDelegate, eventReporter, session);
            default:
                // Throw an exception for invalid lens ids.
                throw new DralefenError(DralefenErrorType.INVALID_LENS);
        }
    }

    /*
            Creates Batch Capture UI
     */
    DralefenBatchCaptureLayerCoordinator createBatchCaptureCoordinator(DralefenLayerPresentationController presentationController,
                                                     DralefenThemeImpl theme,
                                                     DralefenUIDelegate uiDelegate,
                                                     EventReporter eventReporter,
                                                     DralefenSession session) {

        // The controller is checked again because this package-private method can be called
        // directly, not only through createLayerCoordinator.
        if (presentationController == null)
            throw new DralefenError(DralefenErrorType.UNKNOWN, ERROR_MESSAGE_INVALID_PRESENTATION_CONTROLLER);

        // The storage manager is requested from DralefenSearchHistoryManagerFactory on every call,
        // built from the injected context.
        return new DralefenBatchCaptureLayerCoordinator(presentationController, theme, uiDelegate, eventReporter, context, session,
                DralefenSearchHistoryManagerFactory.createBatchCaptureStorageManager(context));
    }

    /**
     * Unlike the batch path, the caller supplies the search-history manager, and only the
     * controller is null-checked.
     */
    DralefenSearchHistoryLayerCoordinator createSearchHistoryCoordinator(DralefenLayerPresentationController presentationController, DralefenThemeImpl theme, DralefenSearchHistoryManager searchHistoryManager, DralefenUIDelegate uiDelegate, EventReporter eventReporter, DralefenSession session) {
        if (presentationController == null)
            throw new DralefenError(DralefenErrorType.UNKNOWN, ERROR_MESSAGE_INVALID_PRESENTATION_CONTROLLER);

        return new DralefenSearchHistoryLayerCoordinator(context, presentationController, theme, searchHistoryManager, uiDelegate, eventReporter, session);
    }
}
