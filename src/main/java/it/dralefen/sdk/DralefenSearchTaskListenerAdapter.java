package it.dralefen.sdk;

import it.dralefen.sdk.exception.DralefenError;

import java.util.List;

/**
 * Adapter implementation of the {@link DralefenSearchTaskListener}. All methods are implemented as no-ops to provide an
 * interface for easily listening to only the desired events from this interface without having to override the
 * entire interface in the listener.
 */
public abstract class DralefenSearchTaskListenerAdapter implements DralefenSearchTaskListener {

    /**
     * Each callback is an empty no-op. The class is abstract only so that it must be subclassed;
     * override just the events you need.
     */
    @Override
    public void onDralefenSearchTaskFailed(DralefenSearchTask searchTask, List<DralefenError> errors) {
    }

    @Override
    public void onDralefenSearchTaskFinished(DralefenSearchTask searchTask, DralefenSearchResponse response) {
    }

    /**
     * Overload for the job-created update. Overload resolution picks it by the static type of the
     * update argument.
     */
    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask searchTask, DralefenSearchResponseUpdate.JobCreated jobCreated) {
    }

    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask searchTask, DralefenSearchResponseUpdate.ResultsReceived resultsReceived) {
    }

    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask searchTask, DralefenSearchResponseUpdate.TagFound tagFound) {
    }
}
