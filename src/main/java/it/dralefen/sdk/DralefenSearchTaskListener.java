/*
 * Receives a search task's outcome: a finished response, a list of errors on failure, or one of
 * three update kinds while it runs. The update overload is chosen at compile time from the
 * argument's declared subclass, so a caller holding only the base type cannot dispatch to them.
 */
package it.dralefen.sdk;

import it.dralefen.sdk.exception.DralefenError;

import java.util.List;

public interface DralefenSearchTaskListener {
    void onDralefenSearchTaskFinished(DralefenSearchTask dralefenSearchTask, DralefenSearchResponse response);
    void onDralefenSearchTaskFailed(DralefenSearchTask dralefenSearchTask, List<DralefenError> errors);

    void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask dralefenSearchTask, DralefenSearchResponseUpdate.JobCreated update);
    void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask dralefenSearchTask, DralefenSearchResponseUpdate.ResultsReceived update);
    void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask dralefenSearchTask, DralefenSearchResponseUpdate.TagFound update);
}
