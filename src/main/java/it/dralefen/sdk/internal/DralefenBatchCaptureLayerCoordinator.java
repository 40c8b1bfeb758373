/*
 * Drives the batch capture drawer. On activation it pushes a loading layer, listens to the session
 * and to search history broadcasts, and loads saved and in-progress searches on a background
 * AsyncTask. Every reload cancels the running loader and starts a new one. The result is stored in
 * searches and pushed into each batch capture view model held in viewModels. Layer taps arrive
 * through onLayerEvent, which deletes, clears, opens the selection or error layer, or hands
 * successful results to a labs delegate as a list. onDeactivate undoes what onActivate registered
 * and closes the storage manager, so onActivate must run first.
 */
package it.dralefen.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import it.dralefen.sdk.DralefenItemDescriptor;
import it.dralefen.sdk.DralefenSearchResponseUpdate;
import it.dralefen.sdk.DralefenSearchTask;
import it.dralefen.sdk.DralefenSearchTaskListener;
import it.dralefen.sdk.DralefenSearchTaskListenerAdapter;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenSessionListener;
import it.dralefen.sdk.DralefenSessionListenerAdapter;
import it.dralefen.sdk.DralefenUIDelegate;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.helpers.DralefenSearch;
import it.dralefen.sdk.internal.util.Logging;
import it.dralefen.sdk.labs.DralefenLabsUIDelegate;
import it.dralefen.sdk.labs.DralefenListDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Coordinates the functionality between the UI
 * and the SearchHistoryManager, responding to UI events and loading/deleting search history.
 *
 */
class DralefenBatchCaptureLayerCoordinator extends DralefenLayerCoordinatorBase {

    private final DralefenSession session;
    private final DralefenBatchCaptureSearchStorageManagerImpl storageManager;
    private final Context context;

    private final BitmapUtils bitmapUtils;

    /**
     * Only one loader is kept at a time. cancelLoader drops it before startLoader replaces it, so
     * a cancelled load never reaches onPostExecute and only the newest load updates searches.
     */
    private BatchCaptureLoader loader;
    /**
     * Latest loader result, sorted oldest request first. It is null until the first load finishes,
     * and also when a load finds nothing, which is why the handlers below check for null.
     */
    List<DralefenSearch> searches;

    DralefenBatchCaptureLayerCoordinator(
            DralefenLayerPresentationController presentationController, DralefenThemeImpl theme,
            DralefenUIDelegate uiDelegate, EventReporter eventReporter,
            Context context, DralefenSession session, DralefenBatchCaptureSearchStorageManagerImpl storageManager
    ) {
        super(presentationController, theme, uiDelegate, eventReporter);

        this.context = context;
        this.session = session;
        this.storageManager = storageManager;

        this.bitmapUtils = new BitmapUtils();

        // assertions
        assert context != null;
        // These asserts run after the fields are assigned and only when assertions are enabled;
        // otherwise a null argument surfaces later as a NullPointerException.
        assert session != null;
        assert storageManager != null;
    }

    /**
     * Handler of all UI events
     * @param event event sent from the UI
     */
    @Override
    public void onLayerEvent(DralefenLayerEvent event) {
        if (event == null) return;
        if (event.getEventId() == null) return;
        // The tap is tracked before dispatch, so ids that match no case below are still tracked
        // and then ignored.
        trackLayerTapEvent(event);
        switch (event.getEventId()) {

            case "dralefen.error.button.ok":
                presentationController.popLayer();
                break;
            case "dralefen.button.batch_capture.delete_item":
                deleteItem(event.getData());
                break;
            case "dralefen.button.batch_capture.delete_all":
                clearAllSearches();
                break;
            case "dralefen.cell.batch_capture.item":
                onItemSelected(event.getData());
                break;
            case "dralefen.button.batch_capture.add_to_list":
                if (uiDelegate != null && uiDelegate instanceof DralefenLabsUIDelegate) {
                    DralefenLabsUIDelegate labsDelegate = (DralefenLabsUIDelegate) uiDelegate;
                    // buildListDescriptor runs twice, once to test for items and once for the
                    // delegate. Both calls read the current searches and the saved selections.
                    if (buildListDescriptor().getItems().size() > 0) {
                        labsDelegate.didCreateList(buildListDescriptor());
                    }
                }
                // The clear and pop happen whether or not a list was sent, and also when the
                // delegate is not a labs delegate.
                clearAllSearches();
                presentationController.popLayer();
                break;
            case "dralefen.button.batch_capture.view_selection":
                // The whole current list is passed, which is still null if no load has finished.
                presentationController.pushLayer(createSelectionLayer(searches));
                break;
        }
    }


    /**
     * Pushes the loading layer, registers the session and history listeners
     * and starts loading the searches.
     */
    @Override
    void onActivate() {
        // The loading layer starts with no searches. Its view model is added to viewModels, so the
        // loader result reaches it.
        DralefenLayer loadingLayer = createLoadingLayer(null);
        presentationController.pushLayer(loadingLayer);
        // The session listener is added before loading, so tasks started from now on get
        // taskListener attached.
        session.addListener(sessionListener);

        IntentFilter filter = new IntentFilter();
        filter.addAction("it.dralefen.sdk.internal.DralefenSearchHistoryManagerImpl.ACTION_ITEM_ADDED");
        filter.addAction("it.dralefen.sdk.internal.DralefenSearchHistoryManagerImpl.ACTION_ITEM_REMOVED");
        filter.addAction("it.dralefen.sdk.internal.DralefenSearchHistoryManagerImpl.ACTION_ALL_ITEMS_REMOVED");
        // Any of the three history actions triggers a full reload through historyReceiver.
        context.registerReceiver(historyReceiver, filter);

        startLoader();
    }


    /**
     * Unregisters the listeners, cancels loading and closes the storage manager.
     */
    @Override
    void onDeactivate() {
        session.removeListener(sessionListener);
        // The listener is removed from every task of the session. The set is locked while it is
        // walked, as every other walk of it in this class does.
        Set<DralefenSearchTask> searchTasks = session.getSearchTasks();
        synchronized (searchTasks) {
            for (DralefenSearchTask task : searchTasks) {
                task.removeListener(taskListener);
            }
        }

        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That case is logged, and teardown continues.
            context.unregisterReceiver(historyReceiver);
        } catch (IllegalArgumentException e) {
            Logging.getInstance().e("Dralefen", "error un-registering receiver for database updates", e);
        }

        // The pending load is dropped first, then the storage it reads from is closed.
        cancelLoader();
        storageManager.close();
    }

    /**
     * Cancels the currently-executing loader so that the list can be refreshed.
     */
    private void cancelLoader() {
        if (loader != null) {
            // cancel(true) may interrupt the worker thread and stops onPostExecute from running.
            // Setting the field to null makes a second cancel a no-op.
            loader.cancel(true);
            loader = null;
        }
    }

    /**
     * Starts the Loader AsyncTask to load and prepare models for the List Layer.
     */
    private void startLoader() {
        // A new loader is built on each call because an AsyncTask can execute only once.
        // THREAD_POOL_EXECUTOR lets it run alongside other AsyncTasks instead of waiting on the
        // serial default executor.
        loader = new BatchCaptureLoader(storageManager,
                session, loadingListener);
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Creates the List Layer with the provided searches.

     * @return List Layer
     */
    DralefenLayer createSelectionLayer(List<DralefenSearch> searches) {
        final DralefenBatchCaptureLayerViewModel viewModel = new DralefenBatchCaptureLayerViewModel(storageManager);
        viewModel.getSearches().setValue(searches);
        // The view model is seeded with the given list and registered, so later loads replace its
        // searches as well.
        viewModels.add(viewModel);

        Set<Integer> detentsSet = new HashSet<>();
        detentsSet.add(3);
        // The drawer gets a single allowed detent, 3, and starts at it.
        DralefenDrawerConfiguration config = new DralefenDrawerConfiguration(detentsSet, 3);

        DralefenLayerFragmentStub_List fragment = new DralefenLayerFragmentStub_List(viewModel, this);
        return new DralefenLayer(fragment, config, true, false);
    }

    /**
     * Creates the Loading Layer.
     * @return  Loading Layer
     */
    private DralefenLayer createLoadingLayer(List<DralefenSearch> searches) {
        final DralefenBatchCaptureLayerViewModel viewModel = new DralefenBatchCaptureLayerViewModel(storageManager);
        viewModel.getSearches().setValue(searches);
        viewModels.add(viewModel);

        Set<Integer> detentsSet = new HashSet<>();
        detentsSet.add(4);
        // Same setup as the selection layer, but with detent 4 and an extra float argument.
        DralefenDrawerConfiguration config = new DralefenDrawerConfiguration(detentsSet, 4, 347f);

        DralefenLayerFragmentStub_Loading fragment = new DralefenLayerFragmentStub_Loading(viewModel, this);
        return new DralefenLayer(fragment, config, true, false);
    }


    /**
     * Creates the error layer, displaying an icon, the first error's code and a message for the search.
     * @param search search that had an error
     * @return error layer, or null if no search is given
     */
    private DralefenLayer createErrorLayer(DralefenSearch search) {
        // Returns null for a null search. onItemSelected only calls this with a search it has
        // already found.
        if (search == null) return null;

        List<DralefenError> errors = search.getErrors();
        // Whether any error is critical decides each branch below. With a critical error, the
        // system image and texts are used and the view model is marked visible. Otherwise the
        // request bitmap is cropped to a circle and the image-error texts are used.
        boolean isCriticalError = hasCriticalError(errors);

        DralefenErrorLayerViewModel viewModel = new DralefenErrorLayerViewModel();
        viewModel.getVisible().setValue(isCriticalError);


        Bitmap errorImage = isCriticalError ?
                theme.getSystemErrorImage() :
                bitmapUtils.cropToCircle(search.getRequest().getBitmap());

        viewModel.getErrorImage().setValue(errorImage);

        // Uses the first error's code. When the list is null, empty or starts with null, UNKNOWN's
        // code is used instead.
        viewModel.getErrorCode().setValue(errors != null && errors.size() > 0 && errors.get(0) != null?
                errors.get(0).getErrorCode() : DralefenErrorType.UNKNOWN.getCode());

        viewModel.getErrorTitle().setValue(isCriticalError ?
                theme.getSystemErrorHeadline() :
                theme.getImageErrorHeadline());
        viewModel.getErrorMessage().setValue(isCriticalError ?
                theme.getSystemErrorSubtitle() :
                theme.getImageErrorSubtitle());

        viewModels.add(viewModel);


        Set<Integer> detentsSet = new HashSet<>();
        detentsSet.add(3);
        DralefenDrawerConfiguration config = new DralefenDrawerConfiguration(detentsSet, 3);
        DralefenLayerFragmentStub_Error fragment = new DralefenLayerFragmentStub_Error(viewModel,this);


        return new DralefenLayer(fragment, config, true, false);
    }

    /**
     * Builds a {@link DralefenListDescriptor} containing the currently-successful queries
     * @return DralefenListDescriptor
     */
    private DralefenListDescriptor buildListDescriptor() {
        List<DralefenItemDescriptor> items = new ArrayList<>();
        // With nothing loaded, an empty descriptor is returned, never null.
        if (searches == null) return new DralefenListDescriptor("", items);
        synchronized (searches) {
            for (DralefenSearch search : searches) {
                // Only successful searches contribute items. Failed or pending ones are skipped.
                if (DralefenSearchTaskImpl.stateOf(search).equals(DralefenSearchState.DralefenSearchStateSuccess)) {
                    for (int resultsIndex = 0; resultsIndex < search.getResponse().getResults().size(); ++resultsIndex) {
                        // For each result group, the storage manager returns the item index chosen
                        // for that group of that search. Example: a group with 3 items and a saved
                        // index of 1 adds the second item. A saved index of 3 is not below length
                        // 3, so that group adds nothing.
                        int index = storageManager.getSelectedIndex(resultsIndex, search.getId());
                        JSONArray jsonArray = search.getResponse().getResults().get(resultsIndex).getItems();
                        if (jsonArray != null && index < jsonArray.length()) {
                            items.add(new DralefenItemDescriptor(search.getId(), jsonArray.optJSONObject(index)));
                        }
                    }
                }
            }
        }
        return new DralefenListDescriptor("", items);
    }

    /**
     * Cancels all search tasks of the current session and purges
     * the search history.
     */
    void clearAllSearches() {
        // cancel the search tasks of the current session
        Set<DralefenSearchTask> searchTasks = session.getSearchTasks();
        synchronized (searchTasks) {
            // Tasks are cancelled under the set's lock. The set itself is not emptied here.
            for (DralefenSearchTask task : searchTasks) {
                task.cancel();
            }
        }

        // History is cleared after the tasks are cancelled.
        storageManager.clearHistory();
    }


    /**
     * Cancels the matching task of the current session and reloads the list, or otherwise deletes the
     * matching record from the search history database.
     * @param itemData data received from the UI that identifies a task to delete
     */
    void deleteItem(Map<String, Object> itemData) {
        if (itemData == null) return;
        String tag = (String) itemData.get("selected_item_id");
        // The id must be a non-empty String under "selected_item_id". A value of another type
        // makes the cast throw ClassCastException.
        if (TextUtils.isEmpty(tag)) return;

        // first, look for the item in the current session's tasks and cancel that
        Set<DralefenSearchTask> tasks = session.getSearchTasks();
        synchronized (tasks) {
            for (DralefenSearchTask t : tasks) {
                // A running session task takes precedence. It is cancelled and the list reloads at
                // once, and any history record with the same id is left alone because of the
                // return.
                if (tag.equals(t.getId())) {
                    t.cancel();

                    // reload the list
                    cancelLoader();
                    startLoader();
                    return;
                }
            }
        }

        // if the item was not found in the current session, delete the matching item from the db.
        storageManager.deleteRecordWithId(tag);
    }

    private DralefenSearch findSearchById(String id) {
        // Linear scan that returns the first match. It returns null for an empty id or before
        // anything has loaded.
        if (TextUtils.isEmpty(id)) return null;
        if (searches == null) return null;
        for (DralefenSearch search : searches) {
            if (search != null && id.equals(search.getId())) {
                return search;
            }
        }
        return null;
    }

    /**
     * Responds to the user selecting the item with the id given in the item data by presenting the list layer
     * or an error layer, if appropriate.
     */
    void onItemSelected(Map<String, Object> itemData) {
        if (itemData == null) return;
        if (searches == null) return;

        String tag = (String) itemData.get("selected_item_id");

        DralefenSearch search = findSearchById(tag);
        if (search == null) return;
        // Success opens the selection layer with all loaded searches, not only this one. Error
        // shows the error layer and then deletes the failed search, so it is shown once. Other
        // states do nothing.
        switch (DralefenSearchTaskImpl.stateOf(search)) {
            case DralefenSearchStateSuccess:
                presentationController.pushLayer(createSelectionLayer(searches));
                break;
            case DralefenSearchStateError:
                presentationController.pushLayer(createErrorLayer(search));
                // The delete runs after the error layer is built, so that layer already holds the
                // search's image, code and texts.
                deleteItem(itemData);
                break;
            default:
                break;
        }

    }

    /**
     * Loads the saved searches and the search tasks of the session,
     * sorted by the timestamp of their requests.
     */
    private static class BatchCaptureLoader extends AsyncTask<Void, Void, List<DralefenSearch>> implements Comparator<DralefenSearch> {

        private final DralefenSearchHistoryManager historyManager;
        private final DralefenSession session;
        private final BatchCaptureLoadingListener listener;

        private final DateTimeUtils dateTimeUtils;

        private BatchCaptureLoader(DralefenSearchHistoryManager historyManager,
                                   DralefenSession session,
                                   BatchCaptureLoadingListener listener) {
            this.historyManager = historyManager;
            this.session = session;
            this.listener = listener;

            this.dateTimeUtils = new DateTimeUtils();
        }

        /**
         * Runs on the worker thread. An empty result becomes null, so the listener stores null and
         * the view models receive null rather than an empty list.
         */
        protected List<DralefenSearch> loadInBackground(Void... args) {
            List<DralefenSearch> searches = loadSearches();
            if (searches == null || searches.isEmpty()) return null;

            // Passing this as the comparator sorts ascending by request time.
            Collections.sort(searches, this);
            return searches;
        }

        protected void notifyResult(List<DralefenSearch> searches) {
            if (listener != null) {
                listener.onSearchesLoaded(searches);
            }
        }

        @Override
        protected List<DralefenSearch> doInBackground(Void... params) {
            return loadInBackground(params);
        }

        @Override
        protected void onPostExecute(List<DralefenSearch> searches) {
            // AsyncTask runs onPostExecute on the main thread, so the listener can touch UI state.
            // It is skipped for a cancelled loader.
            notifyResult(searches);
        }

        @Override
        public int compare(DralefenSearch lhs, DralefenSearch rhs) {
            return compareSearches(lhs, rhs);
        }

        /**
         * Compares request times in milliseconds with comparisons rather than subtraction, so
         * large gaps cannot overflow an int. Example: timeA 1000 and timeB 2000 returns -1, so a
         * sorts before b.
         */
        public int compareSearches(DralefenSearch a, DralefenSearch b) {
            long timeA = dateTimeUtils.getTimestampMs(a.getRequest().getTimestamp());
            long timeB = dateTimeUtils.getTimestampMs(b.getRequest().getTimestamp());
            if (timeA == timeB) {
                return 0;
            } else if (timeA < timeB) {
                return -1;
            } else {
                return 1;
            }
        }

        private List<DralefenSearch> loadSearches() {
            // Collects history records first, then the session's tasks. Nothing is deduplicated
            // across the two sources.
            List searches = new ArrayList<>();

            List<DralefenSearch> historyRecords = historyManager.getRecords();
            if (historyRecords != null) {
                searches.addAll(historyRecords);
            }

            if (session != null) {
                searches.addAll(session.getSearchTasks());
            }

            return searches;
        }

        interface BatchCaptureLoadingListener {
            void onSearchesLoaded(List<DralefenSearch> searches);
        }
    }

    private final BatchCaptureLoader.BatchCaptureLoadingListener loadingListener = new BatchCaptureLoader.BatchCaptureLoadingListener() {
        @Override
        public void onSearchesLoaded(List<DralefenSearch> ss) {
            // Replaces searches, then pushes the same list into every batch capture view model,
            // including those of loading and selection layers created earlier.
            searches = ss;
            // viewModels is locked while it is walked.
            synchronized (viewModels) {
                for (DralefenBaseLayerViewModel m : viewModels) {
                    if (m instanceof DralefenBatchCaptureLayerViewModel) {
                        ((DralefenBatchCaptureLayerViewModel) m).getSearches().setValue(ss);
                    }
                }
            }
        }
    };

    private final BroadcastReceiver historyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every history broadcast restarts the load. The intent's action and extras are not
            // read.
            cancelLoader();
            startLoader();
        }
    };

    private final DralefenSearchTaskListener taskListener = new DralefenSearchTaskListenerAdapter() {
        @Override
        public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask task, DralefenSearchResponseUpdate.JobCreated update) {
            // Only the JobCreated update triggers a reload. Other task updates are ignored by this
            // adapter.
            cancelLoader();
            startLoader();
        }
    };

    private final DralefenSessionListener sessionListener = new DralefenSessionListenerAdapter() {
        @Override
        public void onSessionWillStartSearchTask(DralefenSession session, DralefenSearchTask task) {
            // Attaches taskListener to each task the session is about to start. onDeactivate
            // detaches it from all tasks.
            task.addListener(taskListener);
        }
    };
}
