/*
 * Runs one search by wrapping a workflow task and listening to it. internalStart prepares the
 * request image, registers the task with the session, starts the workflow and creates an empty
 * response. onMessageReceived then fills that response with a job id, tags and results, and passes
 * each change on to listeners. onSuccess or onFailure settles the outcome and notifies listeners.
 * Both then call finish, which unregisters the task from the session and drops every listener, and
 * record the task with the search history manager. The session is held weakly, and the listener
 * map is guarded by synchronizing on the map itself.
 */
package it.dralefen.sdk.internal;

import android.content.Context;

import it.dralefen.sdk.DralefenSearchRequest;
import it.dralefen.sdk.DralefenSearchResponse;
import it.dralefen.sdk.DralefenSearchResponseUpdate;
import it.dralefen.sdk.DralefenSearchResult;
import it.dralefen.sdk.DralefenSearchTaskListener;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.helpers.DralefenSearch;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DralefenSearchTaskImpl implements DralefenSearchTaskInternal, DralefenWorkflowTaskListener {
    /**
     * Drives the actual request; this task is passed to start as its listener, so every outcome
     * arrives through the callbacks below.
     */
    final DralefenWorkflowTask workflowTask;
    /**
     * Null until internalStart creates it; the message handler asserts that it is set and fills it
     * in place.
     */
    DralefenSearchResponseImpl response;
    /**
     * getSession and getSessionId can return null once the session has been collected, and finish
     * checks for that case.
     */
    private final WeakReference<DralefenSessionInternal> sessionWeakReference;
    @DralefenInject
    public DralefenSearchResponseDeserializer responseDeserializer;
    @DralefenInject
    public EventReporter eventReporter;

    /**
     * A random UUID generated once per task.
     */
    private final String id;
    private final DralefenSearchRequest request;
    /**
     * Null until a failure is reported; onSuccess also sets it when it turns a completion into a
     * failure.
     */
    private List<DralefenError> errors;
    /**
     * Used as a set: the keys are the listeners and the value is always true. The notification
     * loops iterate a copy of the keys, so a listener may add or remove listeners from inside a
     * callback.
     */
    private final HashMap<DralefenSearchTaskListener, Boolean> listeners;
    private final DralefenSearchHistoryManager searchHistoryManager;

    DralefenSearchTaskImpl(Context context, DralefenSearchRequest request, DralefenWorkflowTask workflowTask, DralefenSessionInternal session, DralefenSearchHistoryManager searchHistoryManager) {
        this.request = request;
        this.workflowTask = workflowTask;
        this.sessionWeakReference = new WeakReference<>(session);
        this.id = UUID.randomUUID().toString();
        this.listeners = new HashMap<>(2);
        this.searchHistoryManager = searchHistoryManager;

        // Injection fills responseDeserializer and eventReporter, which stay null until this runs;
        // cancel, internalStart and the message handler all use them.
        new DralefenInjector(context).inject(this);
    }

    @Override
    public DralefenSession getSession() {
        return sessionWeakReference.get();
    }

    @Override
    public void addListener(DralefenSearchTaskListener listener) {
        synchronized (listeners) {
            listeners.put(listener, true);
        }
    }

    @Override
    public void removeListener(DralefenSearchTaskListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void cancel() {
        // finish runs before the workflow is cancelled, so any callback the workflow raises during
        // cancellation finds an empty listener map.
        finish();

        workflowTask.cancel();

        // The job id is known only after the first message that carries one; a task cancelled
        // before that reports null.
        String jobId = response != null ? response.getJobId() : null;
        eventReporter.track(SearchTaskDescriptor.createCancelled(), jobId, null);
    }

    @Override
    public List<DralefenError> getErrors() {
        return errors;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSessionId() {
        // Yields null once the weakly held session has been collected, because instanceof is false
        // for null.
        return getSession() instanceof DralefenSessionInternal
                ? ((DralefenSessionInternal) getSession()).getId()
                : null;
    }

    @Override
    public DralefenSearchRequest getRequest() {
        return request;
    }

    @Override
    public DralefenSearchResponse getResponse() {
        return response;
    }

    @Override
    public void internalStart() {
        // The image is prepared before the session or the workflow sees the task.
        request.prepareImageForTransport();

        // The session must still be reachable here, since the weak reference is dereferenced
        // without a check.
        sessionWeakReference.get().startSearchTask(this);
        workflowTask.start(this);
        // onMessageReceived asserts that this response exists, so it relies on this assignment
        // having happened before the first message arrives.
        response = new DralefenSearchResponseImpl();

        eventReporter.track(SearchTaskDescriptor.createQueued());
    }

    @Override
    public void internalStart(DralefenSearchTaskListener listener) {
        addListener(listener);
        internalStart();
    }

    @Override
    public void onFailure(DralefenWorkflowTask workflowTask, List<DralefenError> errors) {
        // Stored before notifying because notifyFailure asserts that errors is set, and before the
        // history update so the record captures them.
        this.errors = errors;
        notifyFailure();
        searchHistoryManager.addOrUpdateRecordForSearchTask(this);
    }

    private void notifyFailure() {
        assert errors != null;

        synchronized (listeners) {
            // A null key is possible because HashMap accepts one; it is skipped.
            for (DralefenSearchTaskListener listener  : new ArrayList<>(listeners.keySet())) {
                if (listener == null) {
                    continue;
                }

                listener.onDralefenSearchTaskFailed(this, errors);
            }
        }

        // Listeners are cleared only after all of them have been told; the failure is then tracked
        // with whatever job id was received.
        finish();

        String jobId = response != null ? response.getJobId() : null;
        eventReporter.track(SearchTaskDescriptor.createError(), jobId, null);
    }

    @Override
    public void onSuccess(DralefenWorkflowTask task) {
        // A completion without a response, or without any item, is reported as a failure with its
        // own error type, through the same path as onFailure.
        if (response == null) {
            errors = Arrays.asList(new DralefenError(DralefenErrorType.UNKNOWN, "task completed but response was null"));
            notifyFailure();
            searchHistoryManager.addOrUpdateRecordForSearchTask(this);
            return;
        }

        // Example: two results, one whose items are null and one whose items have length 0, total
        // zero items, so listeners get onDralefenSearchTaskFailed rather than
        // onDralefenSearchTaskFinished.
        if (hasNoResults()) {
            errors = Arrays.asList(new DralefenError(DralefenErrorType.WORKFLOW_OPERATION_NO_RESULTS, "task completed no results returned"));
            notifyFailure();
            searchHistoryManager.addOrUpdateRecordForSearchTask(this);
            return;
        }

        synchronized (listeners) {
            for (DralefenSearchTaskListener listener : new ArrayList<>(listeners.keySet())) {
                if (listener == null) {
                    continue;
                }

                listener.onDralefenSearchTaskFinished(this, response);
            }
        }

        finish();
        // The history record is written after finish, so it reflects a task that has already left
        // the session.
        searchHistoryManager.addOrUpdateRecordForSearchTask(this);
    }

    private void notifyTagFound(DralefenSearchResponseUpdate.TagFound update) {
        synchronized (listeners) {
            for (DralefenSearchTaskListener listener : new ArrayList<>(listeners.keySet())) {
                if (listener == null) {
                    continue;
                }

                listener.onDralefenSearchTaskReceivedUpdate(DralefenSearchTaskImpl.this, update);
            }
        }
    }

    private void notifyResultsReceived(DralefenSearchResponseUpdate.ResultsReceived update) {
        synchronized (listeners) {
            for (DralefenSearchTaskListener listener : new ArrayList<>(listeners.keySet())) {
                if (listener == null) {
                    continue;
                }

                listener.onDralefenSearchTaskReceivedUpdate(DralefenSearchTaskImpl.this, update);
            }
        }
    }

    private void notifyJobCreated(DralefenSearchResponseUpdate.JobCreated update) {
        synchronized (listeners) {
            for (DralefenSearchTaskListener listener : new ArrayList<>(listeners.keySet())) {
                if (listener == null) {
                    continue;
                }

                listener.onDralefenSearchTaskReceivedUpdate(DralefenSearchTaskImpl.this, update);
            }
        }
    }

    @Override
    public void onMessageReceived(DralefenWorkflowTask task, DralefenWorkflowTaskMessage message) {
        assert response != null;

        // The first message carrying a job id sets it on the response, tracks the started event
        // and announces JobCreated; later messages must carry the same id.
        String messageJobId = message.getJobId();
        if (messageJobId != null) {
            if (response.getJobId() == null) {
                response.setJobId(messageJobId);
                trackSearchType();
                notifyJobCreated(new DralefenSearchResponseUpdate.JobCreated(response, messageJobId));
            } else {
                assert response.getJobId().equals(messageJobId);
            }
        }

        // Message types other than these two contribute only their job id.
        switch (message.getType()) {
            case "tag-found": {
                String tag = responseDeserializer.deserializeTag(message);
                // Each tag-found message adds one tag to the response before listeners see the
                // update.
                response.appendTag(tag);
                notifyTagFound(new DralefenSearchResponseUpdate.TagFound(response, tag));
                break;
            }
            case "workflow-executed": {
                List<DralefenSearchResult> resultList = responseDeserializer.deserializeResults(message.getPayload());
                response.setResults(resultList);
                notifyResultsReceived(new DralefenSearchResponseUpdate.ResultsReceived(response, resultList));
                break;
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Status {}

    private void finish() {
        DralefenSessionInternal session = sessionWeakReference.get();
        if (session != null) {
            session.finishSearchTask(this);
        }

        synchronized (listeners) {
            listeners.clear();
        }
    }

   /**
    * Classifies any DralefenSearch, such as a history record, by checking in priority order.
    * Non-empty errors mean error, a response with non-empty results means success, any other
    * response means in progress, and no response means queued. Example: empty errors and a
    * response with null results give in progress.
    */
   static DralefenSearchState stateOf(DralefenSearch search) {
        if (search.getErrors() != null && !search.getErrors().isEmpty()) {
            return DralefenSearchState.DralefenSearchStateError;
        }

        if (search.getResponse() != null && search.getResponse().getResults() != null && !search.getResponse().getResults().isEmpty()) {
            return DralefenSearchState.DralefenSearchStateSuccess;
        }

        if (search.getResponse() != null) {
            return DralefenSearchState.DralefenSearchStateInProgress;
        }

        return DralefenSearchState.DralefenSearchStateQueued;
    }

    /**
     * Counts items across all results, treating a null result or null items as zero. Returns true
     * when the response, its results or the total is empty.
     */
    private boolean hasNoResults() {
        if (response == null) {
            return true;
        }

        if (response.getResults() == null) {
            return true;
        }

        if (response.getResults().isEmpty()) {
            return true;
        }

        int itemCount = 0;
        for (DralefenSearchResult searchResult : response.getResults()) {
            itemCount += searchResult == null || searchResult.getItems() == null
                    ? 0
                    : searchResult.getItems().length();
        }

        return itemCount == 0;
    }

    /*
        Tracking
     */

    private void trackSearchType() {
        // Called only when the job id is first set, so the started event always carries a job id
        // along with the request's legacy search type.
        assert response.getJobId() != null;
        Map<String, Object> eventProperties  = new HashMap<>();
        eventProperties.put(
                "legacy_search_type",
                getRequest().getLegacySearchType().toString()
        );
        eventReporter.track(SearchTaskDescriptor.createStarted(), response.getJobId(), eventProperties);
    }
}
