/*
 * Turns search task events for the visual search flow into layers on the presentation controller.
 * A created job pushes a loading layer and a failure pushes an error layer, while received results
 * go to handleMutlipleResult together with the task. A found tag pushes nothing; instead it copies
 * the response's tags into every loading-layer view model the coordinator holds, updating an open
 * loading screen in place. viewModels, presentationController and the build methods come from the
 * base coordinator.
 */
package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenSearchResponseUpdate;
import it.dralefen.sdk.DralefenSearchTask;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenUIDelegate;
import it.dralefen.sdk.exception.DralefenError;

import java.util.ArrayList;
import java.util.List;

class DralefenVisualSearchLayerCoordinator extends DralefenSearchTaskLayerCoordinator {
    DralefenVisualSearchLayerCoordinator(DralefenLayerPresentationController layerPresentationController,
                                      DralefenThemeImpl theme,
                                      DralefenUIDelegate uiDelegate, EventReporter eventReporter,
                                      DralefenSession session) {
        super(layerPresentationController, theme, uiDelegate, eventReporter, session);
    }

    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask task,
                                                DralefenSearchResponseUpdate.ResultsReceived update) {
        // Unlike the universal coordinator, this one does not always push a list layer; the result
        // is handed to the base method together with the task.
        handleMutlipleResult(task);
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
        // A null update is ignored, which leaves the current tags shown.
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
