/*
 * Decides which layer follows a search task. A response with a single result gets a web view layer
 * for result 0 pushed onto the presentation controller. If the UI delegate declines that result,
 * an ejected event is tracked and nothing is pushed. Other responses go to the inherited
 * multiple-result handler, and a failed task pushes an error layer built from its errors.
 */
package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenItemDescriptor;
import it.dralefen.sdk.DralefenSearchResponseUpdate;
import it.dralefen.sdk.DralefenSearchTask;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenUIDelegate;
import it.dralefen.sdk.exception.DralefenError;

import java.util.List;

class DralefenBarcodeLayerCoordinator extends DralefenSearchTaskLayerCoordinator {
    DralefenBarcodeLayerCoordinator(DralefenLayerPresentationController presentationController,
                                        DralefenThemeImpl dralefenTheme,
                                        DralefenUIDelegate uiDelegate,
                                        EventReporter eventReporter,
                                        DralefenSession dralefenSession) {
        super(presentationController, dralefenTheme, uiDelegate, eventReporter, dralefenSession);
    }

    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask dralefenSearchTask, DralefenSearchResponseUpdate.ResultsReceived update) {
        if (hasSingleResult(update.getResponse())) {
            // Without a UI delegate, the default item detail layer is always shown for a single
            // result.
            if (uiDelegate != null) {
                DralefenItemDescriptor descriptor = new DralefenItemDescriptor(getId(0), getSearchResultItem(0));
                if (!uiDelegate.shouldDisplayDefaultItemDetailLayerForItem(descriptor)) {
                    // The job id comes from the inherited searchTask field and is null when that
                    // task has no response yet.
                    trackLayerEjectedEvent(searchTask.getResponse() != null ? searchTask.getResponse().getJobId() : null);
                    return;
                }
            }

            DralefenLayer webViewLayerFragment = buildWebViewLayer(0);

            presentationController.pushLayer(webViewLayerFragment);
        } else {
            handleMutlipleResult(dralefenSearchTask);
        }
    }

    @Override
    public void onDralefenSearchTaskFailed(DralefenSearchTask dralefenSearchTask, List<DralefenError> errors) {
        DralefenLayer errorLayerFragment = buildErrorLayer(errors);
        presentationController.pushLayer(errorLayerFragment);
    }
}
