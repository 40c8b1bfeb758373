/*
 * Reacts to image-match search callbacks by pushing layers onto the presentation controller held
 * by the search-task coordinator base. A results update with a single hit shows a web-view detail
 * layer for result 0, unless the UI delegate declines it; in that case only an ejection event is
 * tracked. Any other results update goes to the multiple-result handling. A failed task pushes an
 * error layer built from its error list.
 */
package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenItemDescriptor;
import it.dralefen.sdk.DralefenSearchResponseUpdate;
import it.dralefen.sdk.DralefenSearchTask;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenUIDelegate;
import it.dralefen.sdk.exception.DralefenError;

import java.util.List;

class DralefenImageMatchLayerCoordinator extends DralefenSearchTaskLayerCoordinator {
    DralefenImageMatchLayerCoordinator(DralefenLayerPresentationController presentationController, DralefenThemeImpl theme, DralefenUIDelegate delegate, EventReporter eventReporter, DralefenSession dralefenSession) {
        super(presentationController, theme, delegate, eventReporter, dralefenSession);
    }


    /**
     * Handles received update depending on number of results. For one result we try to directly
     * display ItemDetailLayer. If there are more than one result we display MutlipleResultLayer
     */
    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask task, DralefenSearchResponseUpdate.ResultsReceived update) {
        if (hasSingleResult(update.getResponse())) {
            // With no UI delegate set, the detail layer is always pushed without asking.
            if (this.uiDelegate != null) {
                DralefenItemDescriptor itemDescriptor = new DralefenItemDescriptor(getId(0), getSearchResultItem(0));
                boolean shouldDisplayItemDetailLayer = this.uiDelegate.shouldDisplayDefaultItemDetailLayerForItem(itemDescriptor);
                if (!shouldDisplayItemDetailLayer) {
                    // Layer has been ejected by the UI delegate
                    final String jobId = this.searchTask.getResponse() != null ? this.searchTask.getResponse().getJobId() : null;
                    trackLayerEjectedEvent(jobId);
                    return;
                }
            }
            DralefenLayer layer = buildWebViewLayer(0);
            presentationController.pushLayer(layer);
        } else {
            handleMutlipleResult(task);
        }
    }

    @Override
    public void onDralefenSearchTaskFailed(DralefenSearchTask task, List<DralefenError> errors) {
        DralefenLayer layer = buildErrorLayer(errors);
        presentationController.pushLayer(layer);
    }
}
