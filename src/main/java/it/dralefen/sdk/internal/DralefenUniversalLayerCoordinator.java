/*
 * Turns search task events for the universal flow into layers on the presentation controller. A
 * created job pushes a loading layer, received results push a list layer and a failure pushes an
 * error layer. A found tag pushes nothing; instead it copies the response's tags into every
 * loading-layer view model the coordinator holds, so an open loading screen updates in place.
 * viewModels, presentationController and the build methods come from the base coordinator.
 */
package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenSearchResponseUpdate;
import it.dralefen.sdk.DralefenSearchTask;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenUIDelegate;
import it.dralefen.sdk.exception.DralefenError;

import java.util.ArrayList;
import java.util.List;

class DralefenUniversalLayerCoordinator extends DralefenSearchTaskLayerCoordinator {
    DralefenUniversalLayerCoordinator(DralefenLayerPresentationController layerPresentationController,
                                   DralefenThemeImpl theme,
                                   DralefenUIDelegate uiDelegate, EventReporter eventReporter,
                                   DralefenSession session) {
        super(layerPresentationController, theme, uiDelegate, eventReporter, session);
    }

    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask task,
                                                DralefenSearchResponseUpdate.ResultsReceived update) {
        // Results always become a list layer, whatever their number; the task is not consulted.
        presentationController.pushLayer(buildListLayer());
    }

    @Override
    public void onDralefenSearchTaskFailed(DralefenSearchTask task, List<DralefenError> errors) {
        presentationController.pushLayer(buildErrorLayer(errors));
    }

    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask task,
                                                DralefenSearchResponseUpdate.JobCreated update) {
        presentationController.pushLayer(buildLoadingLayer());
    }

    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask task,
                                                DralefenSearchResponseUpdate.TagFound update) {
        // A null update is ignored rather than clearing the tags.
        if (update == null) {
            return;
        }
        // Holding the shared viewModels lock keeps the list from changing during the scan.
        synchronized (viewModels) {
            for (DralefenBaseLayerViewModel viewModel : viewModels) {
                if (viewModel instanceof DralefenLoadingLayerViewModel) {
                    DralefenLoadingLayerViewModel loadingViewModel =
                            (DralefenLoadingLayerViewModel) viewModel;
                    // Each loading view model receives its own ArrayList copy of the tags, so
                    // later changes to the response's list do not reach the observed value.
                    loadingViewModel.getTags().setValue(
                            new ArrayList<>(update.getResponse().getTags()));
                }
            }
        }
    }
}
