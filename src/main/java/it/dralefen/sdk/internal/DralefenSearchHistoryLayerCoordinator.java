/*
 * Drives the search history screen. On activation it registers for history-change broadcasts,
 * pushes a history layer in its loading state and starts a background loader. The loader merges
 * stored records with the session's tasks, sorts them newest first and inserts day headers. The
 * loaded rows are written into every search history view model in viewModels, which switches the
 * screen to its list or empty state. Tap, delete, result and error-button events from the
 * fragments arrive through onLayerEvent. A tapped record is kept in selectedRecord, which the
 * error, list and web view builders and onResultDetailsSelected then read.
 */
package it.dralefen.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import it.dralefen.sdk.DralefenItemDescriptor;
import it.dralefen.sdk.DralefenSearchResponse;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenUIDelegate;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.helpers.DralefenSearch;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Coordinates the search history layer and the layers opened from it.
 */
public class DralefenSearchHistoryLayerCoordinator extends DralefenLayerCoordinatorBase implements SearchHistoryLoadingListener {

    /**
     * Filled by the DralefenInjector call in the constructor, not by a constructor argument; used
     * to crop error-layer pictures to circles.
     */
    @DralefenInject public BitmapUtils bitmapUtils;
    /**
     * Injected and used only to register and unregister updateReceiver; the constructor's context
     * parameter only feeds the injector.
     */
    @DralefenInject public Context context;
    /**
     * Injected mapper that turns a record's response into mapped result items, raw JSON items and
     * tags.
     */
    @DralefenInject public DralefenSearchResponseHelper responseHelper;

    private final DralefenSearchHistoryManager searchHistoryManager;
    private final DralefenSession session;

    private SearchHistoryLoader searchHistoryLoader;

    /**
     * Record chosen by the last history tap. It stays set after the layer it opened is popped, and
     * while it is still null, result detail events are ignored.
     */
    private DralefenSearch selectedRecord;

    /**
     * Reloads the whole history whenever one of the three manager actions registered in onActivate
     * is broadcast, so a deletion reaches the list only through this full reload.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Cancelling first stops an older, slower load from delivering after the newer one
            // when broadcasts arrive close together.
            cancelLoader();
            searchHistoryLoader = new SearchHistoryLoader(searchHistoryManager, session, DralefenSearchHistoryLayerCoordinator.this);
            searchHistoryLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    };

    /**
     * The base class and loader take the arguments passed here; the annotated fields are set only
     * once the injector has run.
     */
    DralefenSearchHistoryLayerCoordinator(
            final Context context,
            final DralefenLayerPresentationController presentationController,
            final DralefenThemeImpl theme,
            final DralefenSearchHistoryManager searchHistoryManager,
            final DralefenUIDelegate uiDelegate,
            final EventReporter eventReporter,
            final DralefenSession session) {

        super(presentationController, theme, uiDelegate, eventReporter);

        this.searchHistoryManager = searchHistoryManager;
        this.session = session;

        // Injection must finish before any method that reads bitmapUtils, context or
        // responseHelper; the asserts check this only when Java assertions are enabled.
        new DralefenInjector(context).inject(this);
        assert bitmapUtils != null;
        assert this.context != null;
        assert responseHelper != null;
    }

    @Override
    public void onLayerEvent(final DralefenLayerEvent event) {

        if (event == null) {
            return;
        }

        if (event.getEventId() == null) {
            return;
        }

        // Every event with an id is reported as a layer tap before dispatch, including ids that
        // the switch then drops in its default branch.
        trackLayerTapEvent(event);

        switch (event.getEventId()) {

            case "dralefen.cell.history":
                onItemSelected(event);
                break;
            case "dralefen.cell.delete_item":
                onItemDeleted(event);
                break;
            case "dralefen.cell.results":
                onResultDetailsSelected(event);
                break;
            // The error layer's OK button only pops the top layer, returning to the layer pushed
            // before it.
            case "dralefen.error.button.ok":
                presentationController.popLayer();
                break;

            default:
                break;

        }

    }

    /**
     * Called from the loader's onPostExecute. The loader returns null when both history sources
     * are empty, so the null check makes that case show state 1 rather than an empty list.
     */
    @Override
    public void onSearchHistoryItemsLoaded(final List<DralefenSearchHistoryModel_Base> items) {
        synchronized (viewModels) {
            for (final DralefenBaseLayerViewModel viewModel : viewModels) {
                if (viewModel instanceof DralefenSearchHistoryLayerViewModel) {
                    // 0 shows the list, 1 the empty state
                    ((DralefenSearchHistoryLayerViewModel) viewModel).getViewState().setValue(items != null && !items.isEmpty() ? 0 : 1);
                    ((DralefenSearchHistoryLayerViewModel) viewModel).getItems().setValue(items);
                }
            }
        }
    }

    /**
     * Called when the layer coordinator is activated.
     */
    @Override
    void onActivate() {

        // Cancels a loader left over from an earlier activation so that its results cannot arrive
        // after the new layer is built.
        cancelLoader();

        // The three actions cover a single add, a single removal and clearing everything; each one
        // triggers a full reload through updateReceiver.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("it.dralefen.sdk.internal.DralefenSearchHistoryManagerImpl.ACTION_ITEM_ADDED");
        intentFilter.addAction("it.dralefen.sdk.internal.DralefenSearchHistoryManagerImpl.ACTION_ITEM_REMOVED");
        intentFilter.addAction("it.dralefen.sdk.internal.DralefenSearchHistoryManagerImpl.ACTION_ALL_ITEMS_REMOVED");
        context.registerReceiver(updateReceiver, intentFilter);

        // The layer is pushed in its loading state, and its view model is added to viewModels,
        // before the loader starts. The loaded items therefore find a view model to update.
        presentationController.pushLayer(buildSearchHistoryLayer());
        searchHistoryLoader = new SearchHistoryLoader(searchHistoryManager, session, this);
        searchHistoryLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Called when the layer coordinator is deactivated.
     */
    @Override
    void onDeactivate() {

        // Cancelling before closing the manager keeps a running load from delivering after the
        // screen is gone.
        cancelLoader();
        searchHistoryManager.close();

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example when deactivation runs without an earlier activation; that case is only
        // logged.
        try {
            context.unregisterReceiver(updateReceiver);
        } catch (IllegalArgumentException e) {
            Logging.getInstance().e("Dralefen", "error un-registering receiver for database updates", e);
        }

    }

    /**
     * Builds the layer for a record that has errors. One of the three codes checked by
     * hasBlockingError gives the system error texts and image; any other code gives the image
     * error texts and the search's own picture cropped to a circle. Example: a first error of
     * IMAGE_PROCESSING shows the system headline, and the visible flag follows the same choice.
     */
    private DralefenLayer buildErrorLayer() {

        final boolean isBlockingError = hasBlockingError();

        // build error layer view model
        final DralefenErrorLayerViewModel viewModel = new DralefenErrorLayerViewModel();
        viewModel.getVisible().setValue(isBlockingError);
        viewModel.getErrorCode().setValue(getSelectedRecordErrorCode());
        viewModel.getErrorTitle().setValue(isBlockingError ? theme.getSystemErrorHeadline() : theme.getImageErrorHeadline());
        viewModel.getErrorMessage().setValue(isBlockingError ? theme.getSystemErrorSubtitle() : theme.getImageErrorSubtitle());

        if (isBlockingError) {
            viewModel.getErrorImage().setValue(theme.getSystemErrorImage());
        } else {
            // Completed requests load their bitmap asynchronously, so the image is set in the
            // callback after the layer may already be shown. Other requests hand their bitmap over
            // directly.
            if (selectedRecord.getRequest() instanceof DralefenCompletedSearchRequest) {
                ((DralefenCompletedSearchRequest) selectedRecord.getRequest()).loadBitmapAsync(new DralefenImageCallback() {
                    @Override
                    public void onImageLoaded(Bitmap bitmap, String path) {
                        viewModel.getErrorImage().setValue(bitmapUtils.cropToCircle(bitmap));
                    }
                });
            } else {
                viewModel.getErrorImage().setValue(bitmapUtils.cropToCircle(selectedRecord.getRequest().getBitmap()));
            }
        }

        viewModels.add(viewModel);

        // Every layer builder in this class uses this same lock set and drawer configuration.
        final Set<Integer> drawerLocks = new HashSet<>();
        drawerLocks.add(5);
        drawerLocks.add(3);

        final DralefenDrawerConfiguration drawerConfiguration = new DralefenDrawerConfiguration(drawerLocks, 3);

        final DralefenLayerFragmentStub_Error fragment = new DralefenLayerFragmentStub_Error(viewModel, DralefenSearchHistoryLayerCoordinator.this);

        return new DralefenLayer(fragment, drawerConfiguration, true, true);

    }

    /**
     * Builds the default result list for the selected record from its mapped results, tags and
     * picture; returns null when the record has no response.
     */
    private DralefenLayer buildListLayer() {

        final DralefenSearchResponse response = selectedRecord.getResponse();
        if (response == null) {
            return null;
        }
        final DralefenListLayerViewModel viewModel = new DralefenListLayerViewModel();
        viewModel.getSearchResults().setValue(responseHelper.mapResults(response));
        viewModel.getTags().setValue(response.getTags());
        // Same bitmap handling as the error layer, but the picture is shown without cropping.
        if (selectedRecord.getRequest() instanceof DralefenCompletedSearchRequest) {
            ((DralefenCompletedSearchRequest) selectedRecord.getRequest()).loadBitmapAsync(new DralefenImageCallback() {
                @Override
                public void onImageLoaded(Bitmap bitmap, String path) {
                    viewModel.getBitmap().setValue(bitmap);
                }
            });
        } else {
            viewModel.getBitmap().setValue(selectedRecord.getRequest().getBitmap());
        }

        viewModels.add(viewModel);

        final Set<Integer> drawerLocks = new HashSet<>();
        drawerLocks.add(5);
        drawerLocks.add(3);

        final DralefenDrawerConfiguration drawerConfiguration = new DralefenDrawerConfiguration(drawerLocks, 3);

        final DralefenLayerFragmentStub_List fragment = new DralefenLayerFragmentStub_List(viewModel, DralefenSearchHistoryLayerCoordinator.this);

        return new DralefenLayer(fragment, drawerConfiguration, true, true);

    }

    private DralefenLayer buildSearchHistoryLayer() {

        // Starts in the loading state; onSearchHistoryItemsLoaded replaces this with 0 or 1 once
        // the loader finishes.
        final DralefenSearchHistoryLayerViewModel viewModel = new DralefenSearchHistoryLayerViewModel();
        // 2 shows the loading state
        viewModel.getViewState().setValue(2);

        viewModels.add(viewModel);

        final Set<Integer> drawerLocks = new HashSet<>();
        drawerLocks.add(5);
        drawerLocks.add(3);

        final DralefenDrawerConfiguration drawerConfiguration = new DralefenDrawerConfiguration(drawerLocks, 3);

        final DralefenLayerFragmentStub_SearchHistory fragment = new DralefenLayerFragmentStub_SearchHistory(viewModel, DralefenSearchHistoryLayerCoordinator.this);

        return new DralefenLayer(fragment, drawerConfiguration, true, true);

    }

    /**
     * Shows one result's page; the URL comes from the mapped item that onResultDetailsSelected
     * looks up.
     */
    private DralefenLayer buildWebViewLayer(final String url) {

        final DralefenWebViewLayerViewModel viewModel = new DralefenWebViewLayerViewModel();
        viewModel.getUrl().setValue(url);

        viewModels.add(viewModel);

        final Set<Integer> drawerLocks = new HashSet<>();
        drawerLocks.add(5);
        drawerLocks.add(3);

        final DralefenDrawerConfiguration drawerConfiguration = new DralefenDrawerConfiguration(drawerLocks, 3);

        final DralefenLayerFragmentStub_WebView fragment = new DralefenLayerFragmentStub_WebView(viewModel, DralefenSearchHistoryLayerCoordinator.this);

        return new DralefenLayer(fragment, drawerConfiguration, true, true);

    }

    /**
     * Does nothing when no loader exists. cancel(true) stops onPostExecute from delivering, and
     * clearing the field lets the next start create a fresh task, since an AsyncTask runs only
     * once.
     */
    private void cancelLoader() {
        if (searchHistoryLoader != null) {
            searchHistoryLoader.cancel(true);
            searchHistoryLoader = null;
        }
    }

    /**
     * Falls back to UNKNOWN when there is no record, no error list, an empty list or a null first
     * entry. Otherwise only the first error's code counts and later errors are ignored.
     */
    private int getSelectedRecordErrorCode() {
        if (selectedRecord == null) {
            return DralefenErrorType.UNKNOWN.getCode();
        }
        if (selectedRecord.getErrors() == null) {
            return DralefenErrorType.UNKNOWN.getCode();
        }
        if (selectedRecord.getErrors().isEmpty()) {
            return DralefenErrorType.UNKNOWN.getCode();
        }
        if (selectedRecord.getErrors().get(0) == null) {
            return DralefenErrorType.UNKNOWN.getCode();
        }
        return selectedRecord.getErrors().get(0).getErrorCode();
    }

    /**
     * Uses the same guards as getSelectedRecordErrorCode, answering false in each case; only the
     * first error decides.
     */
    private boolean hasBlockingError() {
        if (selectedRecord == null) {
            return false;
        }
        if (selectedRecord.getErrors() == null) {
            return false;
        }
        if (selectedRecord.getErrors().isEmpty()) {
            return false;
        }
        if (selectedRecord.getErrors().get(0) == null) {
            return false;
        }
        return selectedRecord.getErrors().get(0).getErrorCode() == DralefenErrorType.IMAGE_PROCESSING.getCode()
                || selectedRecord.getErrors().get(0).getErrorCode() == DralefenErrorType.WEB_SOCKET_CONNECTION.getCode()
                || selectedRecord.getErrors().get(0).getErrorCode() == DralefenErrorType.WORKFLOW_OPERATION_FAILED.getCode();
    }

    /**
     * Opens a tapped history row. The record id comes from the event, and the first record found
     * for it becomes selectedRecord. Then either the error layer or, if the UI delegate agrees,
     * the default list is pushed.
     */
    void onItemSelected(final DralefenLayerEvent event) {

        if (event.getUserInfo() == null) {
            return;
        }

        if (!(event.getUserInfo().get("selected_item_id") instanceof String)) {
            return;
        }

        final String searchRecordId = (String) event.getUserInfo().get("selected_item_id");
        final List<DralefenSearch> searchRecords = searchHistoryManager.getRecordForId(searchRecordId);

        String jobId = null;

        if (searchRecords != null && !searchRecords.isEmpty()) {

            selectedRecord = searchRecords.get(0);

            if (selectedRecord != null) {

                if (selectedRecord.getResponse() != null) {
                    jobId = selectedRecord.getResponse().getJobId();
                }

                // A non-empty error list always routes to the error layer, even when a response is
                // also present.
                if (selectedRecord.getErrors() != null && !selectedRecord.getErrors().isEmpty()) {
                    presentationController.pushLayer(buildErrorLayer());
                } else {

                    // A null mapping ends the method without pushing a layer or tracking the tap.
                    final List<DralefenMappedSearchResultItem> items = responseHelper.getMappedItems(selectedRecord);
                    if (items == null) {
                        return;
                    }

                    final List<JSONObject> rawItems = responseHelper.getRawItems(selectedRecord.getResponse());

                    // Pairs each mapped item with the raw JSON at the same index, so the delegate
                    // sees the id together with the untouched item data. Both lists are read by
                    // that shared index.
                    final List<DralefenItemDescriptor> itemDescriptors = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        final String id = items.get(i).getId();
                        final JSONObject rawData = rawItems.get(i);
                        itemDescriptors.add(new DralefenItemDescriptor(id, rawData));
                    }

                    // With no delegate, the default list is shown. A delegate that returns false
                    // takes over: an ejected event is tracked and the tap event below is skipped.
                    if (uiDelegate == null || uiDelegate.shouldDisplayDefaultListLayerForItems(itemDescriptors)) {
                        presentationController.pushLayer(buildListLayer());
                    } else {
                        trackLayerEjectedEvent(jobId);
                        return;
                    }

                }

            }
        }

        // Also reached when no record matches the id or the first match is null. The tap is then
        // tracked with a null job id and no layer is pushed.
        eventReporter.track(SearchHistoryDescriptor.createTapEvent(), jobId, null);

    }

    /**
     * Only asks the manager to delete the record; the visible list is not changed here and
     * refreshes only through updateReceiver's reload.
     */
    void onItemDeleted(final DralefenLayerEvent event) {

        if (event.getUserInfo() == null) {
            return;
        }

        if (!(event.getUserInfo().get("selected_item_id") instanceof String)) {
            return;
        }

        final String searchRecordId = (String) event.getUserInfo().get("selected_item_id");
        searchHistoryManager.deleteRecordWithId(searchRecordId);

    }

    /**
     * Opens one result of selectedRecord by its position in the response. The index must be an
     * Integer in userInfo and a record must already be selected; otherwise nothing happens.
     */
    void onResultDetailsSelected(final DralefenLayerEvent event) {

        if (event.getUserInfo() == null) {
            return;
        }

        if (!(event.getUserInfo().get("selected_item_index") instanceof Integer)) {
            return;
        }

        if (selectedRecord == null) {
            return;
        }

        final int index = (int) event.getUserInfo().get("selected_item_index");
        final JSONObject rawItemData = responseHelper.getRawItem(selectedRecord.getResponse(), index);

        final DralefenMappedSearchResultItem mappedSearchResultItem = responseHelper.getMappedItem(selectedRecord.getResponse(), index);
        final DralefenItemDescriptor itemDescriptor = new DralefenItemDescriptor(mappedSearchResultItem.getId(), rawItemData);
        // No delegate, or a delegate returning true, shows the default web view. Otherwise an
        // ejected event is tracked with the response's job id, or with null when there is no
        // response.
        if (uiDelegate == null || uiDelegate.shouldDisplayDefaultItemDetailLayerForItem(itemDescriptor)) {
            presentationController.pushLayer(buildWebViewLayer(mappedSearchResultItem.getUrl()));
        } else {
            trackLayerEjectedEvent(selectedRecord.getResponse() != null ? selectedRecord.getResponse().getJobId() : null);
        }

    }

    /**
     * A static class, so it holds no implicit reference to the coordinator and reaches it only
     * through listener. It is its own Comparator so that Collections.sort can use
     * compareByTimestamp directly.
     */
    private static class SearchHistoryLoader extends AsyncTask<Void, Void, List<DralefenSearchHistoryModel_Base>> implements Comparator<DralefenSearch> {

        private final DralefenSearchHistoryManager historyManager;
        private final DralefenSession session;
        private final SearchHistoryLoadingListener listener;

        private final DateTimeUtils dateTimeUtils;

        private SearchHistoryLoader(final DralefenSearchHistoryManager historyManager, final DralefenSession session, final SearchHistoryLoadingListener listener) {

            this.historyManager = historyManager;
            this.session = session;
            this.listener = listener;

            dateTimeUtils = new DateTimeUtils();

        }

        /**
         * Runs on the thread pool executor that the coordinator passes, so the database and
         * session are read off the main thread.
         */
        @Override
        protected List<DralefenSearchHistoryModel_Base> doInBackground(Void... voids) {
            return buildHistoryItems(voids);
        }

        /**
         * Runs on the main thread, and AsyncTask skips it when the task was cancelled, which is
         * how cancelLoader discards stale results.
         */
        @Override
        protected void onPostExecute(List<DralefenSearchHistoryModel_Base> searchHistoryModels) {
            deliverResults(searchHistoryModels);
        }

        @Override
        public int compare(final DralefenSearch lhs, final DralefenSearch rhs) {
            return compareByTimestamp(lhs, rhs);
        }

        protected void deliverResults(final List<DralefenSearchHistoryModel_Base> results) {
            if (listener != null) {
                listener.onSearchHistoryItemsLoaded(results);
            }
        }

        /**
         * Returns null rather than an empty list when there is nothing to show. Otherwise it
         * returns one flat list of day headers and rows, newest first.
         */
        protected List<DralefenSearchHistoryModel_Base> buildHistoryItems(final Void... params) {

            final List<DralefenSearch> history = collectSearches();

            if (history == null || history.isEmpty()) {
                return null;
            } else {

                final DateTimeUtils dateTimeUtils = new DateTimeUtils();

                final List<DralefenSearchHistoryModel_Base> result = new ArrayList<>();

                // Sorting must come before the loop, because a header is added only where two
                // adjacent records fall on different days.
                Collections.sort(history, this);

                for (int x = 0; x < history.size(); x++) {

                    final DralefenSearch searchRecord = history.get(x);

                    if (x == 0) {

                        // first cell, always add a date
                        result.add(new DralefenSearchHistoryModel_Date(dateTimeUtils.getDate(searchRecord.getRequest().getTimestamp())));
                        result.add(toHistoryModel(searchRecord));

                    } else {

                        // Example: records sorted as today 10:00, today 09:00 and yesterday 18:00
                        // give header(today), row, row, header(yesterday), row.
                        if (!dateTimeUtils.isSameDay(searchRecord.getRequest().getTimestamp(), history.get(x - 1).getRequest().getTimestamp())) {
                            // add a new date
                            result.add(new DralefenSearchHistoryModel_Date(dateTimeUtils.getDate(searchRecord.getRequest().getTimestamp())));
                        }

                        result.add(toHistoryModel(searchRecord));

                    }

                }

                return result;

            }

        }

        /**
         * Orders newest first. With lhs at 2000 ms and rhs at 1000 ms the result is -1, so lhs
         * sorts ahead; equal timestamps give 0 and keep their order, since Collections.sort is
         * stable.
         */
        public int compareByTimestamp(final DralefenSearch lhs, final DralefenSearch rhs) {

            final long lhsTimestamp = dateTimeUtils.getTimestampMs(lhs.getRequest().getTimestamp());
            final long rhsTimestamp = dateTimeUtils.getTimestampMs(rhs.getRequest().getTimestamp());

            if (lhsTimestamp == rhsTimestamp) {
                return 0;
            }

            if (lhsTimestamp > rhsTimestamp) {
                return -1;
            } else {
                return 1;
            }

        }

        /**
         * Adds stored records first, then the session's live tasks, and the later sort mixes them
         * by time. A null manager result or a null session contributes nothing.
         */
        private List<DralefenSearch> collectSearches() {

            final List<DralefenSearch> history = new ArrayList<>();

            final List<DralefenSearch> historicSearches = historyManager.getRecords();
            if (historicSearches != null) {
                history.addAll(historicSearches);
            }

            if (session != null) {
                history.addAll(session.getSearchTasks());
            }

            return history;

        }

        /**
         * Errors and successes get their own row types; every other state, such as a search still
         * running, becomes an active-search row.
         */
        private DralefenSearchHistoryModel_Base toHistoryModel(final DralefenSearch search) {
            switch (DralefenSearchTaskImpl.stateOf(search)) {
                case DralefenSearchStateError:
                    return new DralefenSearchHistoryModel_Error(search);
                case DralefenSearchStateSuccess:
                    return new DralefenSearchHistoryModel_HistoricSearch(search);
                default:
                    return new DralefenSearchHistoryModel_ActiveSearch(search);
            }
        }

    }

}
