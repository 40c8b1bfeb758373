package it.dralefen.sdk.internal;

import it.dralefen.sdk.exception.DralefenError;

import java.util.List;

/**
 * Told what a running workflow task receives, and how it ends.
 */
interface DralefenWorkflowTaskListener {
    void onMessageReceived(DralefenWorkflowTask task, DralefenWorkflowTaskMessage message);

    void onSuccess(DralefenWorkflowTask task);

    void onFailure(DralefenWorkflowTask task, List<DralefenError> errors);
}
