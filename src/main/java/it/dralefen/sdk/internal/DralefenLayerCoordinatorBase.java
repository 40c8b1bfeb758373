/*
 * Shared base for layer coordinators. It holds the presentation controller, theme, UI delegate and
 * event reporter passed in at construction, plus a set of view models. It gives subclasses empty
 * activation hooks, a test for errors that count as critical, and helpers that report control taps
 * and layer ejections to the event reporter.
 */
package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenUIDelegate;
import it.dralefen.sdk.exception.DralefenError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class for coordinators that manage layer lifecycle.
 */
abstract class DralefenLayerCoordinatorBase implements DralefenLayerEventDelegate {

    protected final DralefenThemeImpl theme;
    protected final EventReporter eventReporter;
    final DralefenLayerPresentationController presentationController;
    protected final DralefenUIDelegate uiDelegate;
    /**
     * Starts empty in the constructor, and nothing in this class adds to it.
     */
    protected final Set<DralefenBaseLayerViewModel> viewModels;

    DralefenLayerCoordinatorBase(DralefenLayerPresentationController presentationController,
                              DralefenThemeImpl theme,
                              DralefenUIDelegate uiDelegate,
                              EventReporter eventReporter) {

        this.presentationController = presentationController;
        this.theme = theme;
        this.uiDelegate = uiDelegate;
        this.eventReporter = eventReporter;

        viewModels = new HashSet<>();
    }

    /**
     * Empty hooks for subclasses to override; the base does nothing on activate or deactivate.
     */
    void onActivate() {

    }

    void onDeactivate() {

    }

    /**
     * Returns true at the first non-null error of type IMAGE_PROCESSING, WEB_SOCKET_CONNECTION or
     * WORKFLOW_OPERATION_FAILED. A null list, an empty list, null entries and all other types give
     * false. For example, [null, WEB_SOCKET_CONNECTION error] returns true.
     */
    boolean hasCriticalError(List<DralefenError> errors) {

        if (errors == null)
            return false;

        for (DralefenError error : errors) {
            if (error == null)
                continue;

            switch (error.getType()) {
                case IMAGE_PROCESSING:
                case WEB_SOCKET_CONNECTION:
                case WORKFLOW_OPERATION_FAILED:
                    return true;
                default: ;
            }
        }

        return false;
    }

    /**
     * The layer id is null when the event has no source, and both keys are put even when their
     * values are null.
     */
    protected void trackLayerTapEvent(DralefenLayerEvent event) {
        Map<String,Object> info = new HashMap<>();
        String controlId = event.getControlId();
        String layerId = (event.getSource() != null) ? event.getSource().getLayerId() : null;

        info.put("control_id", controlId);
        info.put("layer_id", layerId);

        eventReporter.track(LayerDescriptor.createControlTapped(), info);
    }

    /**
     * Reads the controller's top fragment at call time, so the reported layer is whichever one is
     * on top at that moment. The id is null when nothing is shown.
     */
    protected void trackLayerEjectedEvent(String ejectionReason) {
        DralefenBaseLayerFragment topLayerFragment = presentationController.getTopLayer();
        Map<String,Object> info = new HashMap<>();
        String layerId = (topLayerFragment != null) ? topLayerFragment.getLayerId() : null;

        info.put("layer_id", layerId);
        eventReporter.track(LayerDescriptor.createEjected(), ejectionReason, info);
    }

}
