/*
 * Base for coordinators that present one search task as layers. While the coordinator is active, a
 * session listener moves its task listener to each search task the session is about to start, so
 * searchTask names the latest one. The build methods turn that task's request image and response
 * into list, error, loading and web-view layers; each adds its view model to viewModels and picks
 * a drawer configuration. Layer events are tracked and then dispatched. The error button pops a
 * layer, and a result cell either pushes a web view for the item or, when the UI delegate
 * declines, is tracked as ejected. The task-listener callbacks do nothing here.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;
import android.os.Bundle;

import it.dralefen.sdk.DralefenItemDescriptor;
import it.dralefen.sdk.DralefenSearchResponse;
import it.dralefen.sdk.DralefenSearchResponseUpdate;
import it.dralefen.sdk.DralefenSearchResult;
import it.dralefen.sdk.DralefenSearchTask;
import it.dralefen.sdk.DralefenSearchTaskListener;
import it.dralefen.sdk.DralefenSession;
import it.dralefen.sdk.DralefenSessionListener;
import it.dralefen.sdk.DralefenSessionListenerAdapter;
import it.dralefen.sdk.DralefenUIDelegate;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.helpers.DralefenSearch;
import it.dralefen.sdk.internal.config.ConfigHelper;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public abstract class DralefenSearchTaskLayerCoordinator extends DralefenLayerCoordinatorBase implements DralefenSearchTaskListener {
    /**
     * Message of the error that hasSingleResult throws when there is no result to count.
     */
    private static final String ERROR_MESSAGE_SINGLE_RESULT_CHECK_INVALID = "Unable to check for single result on failed response object.";
    @DralefenInject
    public BitmapUtils bitmapUtils;
    @DralefenInject
    public ConfigHelper configHelper;
    @DralefenInject
    public DralefenSearchResponseHelper responseHelper;
    // The live session that spawned the search task currently being processed.
    // Cannot be null
    private final DralefenSession session;
    // The search task currently being processed.
    // If null, there is no search task being processed
    DralefenSearchTask searchTask;

    DralefenSearchTaskLayerCoordinator(DralefenLayerPresentationController presentationController, DralefenThemeImpl theme, DralefenUIDelegate uiDelegate, EventReporter eventReporter, DralefenSession session) {
        super(presentationController, theme, uiDelegate, eventReporter);
        this.session = session;

        // Injection must fill the three injected fields; the asserts below check that, and that a
        // session was given.
        new DralefenInjector().inject(this);

        assert bitmapUtils != null;
        assert configHelper != null;
        assert responseHelper != null;
        assert this.session != null;
    }

    @Override
    public void onLayerEvent(DralefenLayerEvent layerEvent) {
        // Events with no event object or no name are dropped before tracking; named events are
        // tracked even when no case below matches.
        if (layerEvent == null) {
            return;
        }

        if (layerEvent.getName() == null) {
            return;
        }

        trackLayerTapEvent(layerEvent);

        switch (layerEvent.getName()) {
            case "dralefen.error.button.ok": {
                presentationController.popLayer();
                break;
            }

            case "dralefen.cell.results": {
                handleItemSelected(layerEvent);
                break;
            }
        }
    }

    private void handleItemSelected(DralefenLayerEvent layerEvent) {
        DralefenLayer layer;

        if (layerEvent.getParameters() == null) {
            return;
        }

        // The index must be an Integer under selected_item_index; any other value makes the event
        // be ignored.
        if (!(layerEvent.getParameters().get("selected_item_index") instanceof Integer)) {
            return;
        }

        int selectedIndex = (int) layerEvent.getParameters().get("selected_item_index");
        // Both the id and the raw item come out null for an index past the end of the mapped
        // items.
        DralefenItemDescriptor itemDescriptor = new DralefenItemDescriptor(getId(selectedIndex),
                getSearchResultItem(selectedIndex));
        // A missing delegate counts as consent to the default detail layer. The else branch and
        // the selection tracking read searchTask without a null check, so a task must be current
        // when a cell event arrives.
        if (uiDelegate == null || uiDelegate.shouldDisplayDefaultItemDetailLayerForItem(itemDescriptor)) {
            layer = buildWebViewLayer(selectedIndex);
            presentationController.pushLayer(layer);
        } else {
            String jobId = searchTask.getResponse() != null ? searchTask.getResponse().getJobId() : null;
            trackLayerEjectedEvent(jobId);
        }
        // The selection is tracked whether or not the default layer was shown.
        trackItemSelected(
                responseHelper.getMappedItems(searchTask),
                selectedIndex
        );
    }

    @Override
    void onActivate() {
        // The coordinator learns about new search tasks only while it is active.
        session.addListener(sessionListener);
    }

    @Override
    void onDeactivate() {
        session.removeListener(sessionListener);

        // searchTask itself is kept, so later builds still use it, but its updates no longer
        // arrive unless the session starts another task while the coordinator is active again.
        if (searchTask != null) {
            searchTask.removeListener(this);
        }
    }

    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask searchTask, DralefenSearchResponseUpdate.TagFound update) {

    }

    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask searchTask, DralefenSearchResponseUpdate.ResultsReceived update) {

    }

    @Override
    public void onDralefenSearchTaskReceivedUpdate(DralefenSearchTask searchTask, DralefenSearchResponseUpdate.JobCreated update) {

    }

    @Override
    public void onDralefenSearchTaskFinished(DralefenSearchTask searchTask, DralefenSearchResponse searchResponse) {

    }

    @Override
    public void onDralefenSearchTaskFailed(DralefenSearchTask searchTask, List<DralefenError> errors) {

    }

    /**
     * Moves the registration from the previous task to the new one, so only one task notifies this
     * coordinator at a time.
     */
    private DralefenSessionListener sessionListener = new DralefenSessionListenerAdapter() {
        @Override
        public void onSessionWillStartSearchTask(DralefenSession session, DralefenSearchTask searchTask) {
            if (DralefenSearchTaskLayerCoordinator.this.searchTask != null) {
                DralefenSearchTaskLayerCoordinator.this.searchTask.removeListener(DralefenSearchTaskLayerCoordinator.this);
            }

            DralefenSearchTaskLayerCoordinator.this.searchTask = searchTask;
            DralefenSearchTaskLayerCoordinator.this.searchTask.addListener(DralefenSearchTaskLayerCoordinator.this);
        }
    };

    protected DralefenLayer buildListLayer() {
        // No layer is built unless the current task has a response whose results hold at least one
        // item, as counted by responseHelper; otherwise callers get null.
        if (searchTask == null) { return null; }
        if (searchTask.getResponse() == null) { return null; }
        if (searchTask.getResponse().getResults() == null) { return null; }
        if (responseHelper.countItems(searchTask.getResponse().getResults()) == 0) { return null; }

        DralefenListLayerViewModel listLayerViewModel = new DralefenListLayerViewModel();

        // Image
        listLayerViewModel.getBitmap().setValue(bitmapUtils.cropToCircle(getRequestBitmap()));

        // Matches
        List<DralefenMappedSearchResultItem> mappedResults = responseHelper.getMappedItems(searchTask);
        listLayerViewModel.getSearchResults().setValue(mappedResults);
        listLayerViewModel.getTags().setValue(getTags2());

        // viewModels is inherited and each build method appends to it, so building the same layer
        // twice adds two view models.
        viewModels.add(listLayerViewModel);

        // The list, error and web-view layers share this drawer setup; only the loading layer uses
        // a different pair.
        Set<Integer> allowedDragTargets = new HashSet<>();
        allowedDragTargets.add(5);
        allowedDragTargets.add(3);
        DralefenDrawerConfiguration drawerConfiguration = new DralefenDrawerConfiguration(allowedDragTargets, 3);

        // Carries the job id to the fragment under KEY_JOB_ID; the bundle is null when the task
        // has no response yet.
        Bundle argumentBundle = createJobBundle();
        DralefenLayerFragmentStub_List fragment = new DralefenLayerFragmentStub_List(listLayerViewModel, this, argumentBundle);

        DralefenLayer layer = new DralefenLayer(fragment, drawerConfiguration, true, true);
        return layer;
    }

    protected DralefenLayer buildErrorLayer(List<DralefenError> errors) {

        // hasCriticalError separates system errors from image errors, and that choice drives the
        // visible flag, the image, the title and the message below.
        boolean isSystemError = hasCriticalError(errors);

        DralefenErrorLayerViewModel errorLayerViewModel = new DralefenErrorLayerViewModel();

        errorLayerViewModel.getVisible().setValue(isSystemError);
        // Image
        Bitmap error;
        if (isSystemError) {
            error = theme.getSystemErrorImage();
        } else {
            // For an image error the request image is shown cropped to a circle, or null is passed
            // if there is no request.
            error = bitmapUtils.cropToCircle(getRequestBitmap());
        }
        errorLayerViewModel.getErrorImage().setValue(error);

        //Error Code
        int errorCode;
        // Only the first error supplies the code. Example: a null or empty list, or a null first
        // entry, gives the UNKNOWN code.
        if (errors == null || errors.size() <= 0 || errors.get(0) == null) {
            errorCode = DralefenErrorType.UNKNOWN.getCode();
        } else {
            errorCode = errors.get(0).getErrorCode();
        }
        errorLayerViewModel.getErrorCode().setValue(errorCode);

        //Title
        String title;
        if (isSystemError) {
            // The title is filled from the theme's subtitle strings, and the message from its
            // headline strings.
            title = theme.getSystemErrorSubtitle();
        } else {
            title = theme.getImageErrorSubtitle();
        }
        errorLayerViewModel.getErrorTitle().setValue(title);

        //Error Message
        String message;
        if (isSystemError) {
            message = theme.getSystemErrorHeadline();
        } else {
            message = theme.getImageErrorHeadline();
        }
        errorLayerViewModel.getErrorMessage().setValue(message);

        viewModels.add(errorLayerViewModel);

        Set<Integer> allowedDragTargets = new HashSet<>();
        allowedDragTargets.add(5);
        allowedDragTargets.add(3);
        DralefenDrawerConfiguration drawerConfiguration = new DralefenDrawerConfiguration(allowedDragTargets, 3);

        DralefenLayerFragmentStub_Error fragment = new DralefenLayerFragmentStub_Error(errorLayerViewModel, this);

        DralefenLayer layer = new DralefenLayer(fragment, drawerConfiguration, true, true);
        return layer;
    }

    protected DralefenLayer buildLoadingLayer() {

        // Unlike the list and web-view layers, the loading layer gets no job bundle and is created
        // with both flags false.
        DralefenLoadingLayerViewModel loadingLayerViewModel = new DralefenLoadingLayerViewModel();

        // Image
        loadingLayerViewModel.getBitmap().setValue(bitmapUtils.cropToCircle(getRequestBitmap()));

        loadingLayerViewModel.getTags().setValue(getTags2());

        viewModels.add(loadingLayerViewModel);

        Set<Integer> allowedDragTargets = new HashSet<>();
        allowedDragTargets.add(5);
        allowedDragTargets.add(4);
        DralefenDrawerConfiguration drawerConfiguration = new DralefenDrawerConfiguration(allowedDragTargets, 4);

        DralefenLayerFragmentStub_Loading fragment = new DralefenLayerFragmentStub_Loading(loadingLayerViewModel, this);

        DralefenLayer layer = new DralefenLayer(fragment, drawerConfiguration, false, false);
        return layer;
    }

    protected DralefenLayer buildWebViewLayer(int index) {
        // A null URL is passed on when the index has no mapped item.
        return buildWebViewLayer(getItemUrl(index));
    }

    protected DralefenLayer buildWebViewLayer(String url) {

        DralefenWebViewLayerViewModel webViewLayerViewModel = new DralefenWebViewLayerViewModel();
        webViewLayerViewModel.getUrl().setValue(url);
        viewModels.add(webViewLayerViewModel);

        Set<Integer> allowedDragTargets = new HashSet<>();
        allowedDragTargets.add(5);
        allowedDragTargets.add(3);
        DralefenDrawerConfiguration drawerConfiguration = new DralefenDrawerConfiguration(allowedDragTargets, 3);

        Bundle argumentBundle = createJobBundle();
        DralefenLayerFragmentStub_WebView fragment = new DralefenLayerFragmentStub_WebView(webViewLayerViewModel, this, argumentBundle);

        DralefenLayer layer = new DralefenLayer(fragment, drawerConfiguration, true, true);
        return layer;
    }

    /**
     * Looks up the item by position in the mapped items; returns null when the list is null, too
     * short, or holds null at that position. Example: with three mapped items, index 3 gives null.
     */
    protected String getId(int index) {
        String id = null;
        List<DralefenMappedSearchResultItem> mappedResults = responseHelper.getMappedItems(searchTask);
        if (mappedResults != null && mappedResults.size() > index) {
            DralefenMappedSearchResultItem item =  mappedResults.get(index);
            if (item != null) {
                id = item.getId();
            }
        }
        return id;
    }

    /**
     * Same lookup as getId, but it yields the item's URL.
     */
    private String getItemUrl(int index) {
        String url = null;

        List<DralefenMappedSearchResultItem> mappedResults = responseHelper.getMappedItems(searchTask);
        if (mappedResults != null && mappedResults.size() > index) {
            DralefenMappedSearchResultItem item = mappedResults.get(index);
            if (item != null) {
                url = item.getUrl();
            }
        }

        return url;
    }

    protected JSONObject getSearchResultItem(int index) {
        // The raw item comes straight from the response results, not from the mapped list that
        // getId and getItemUrl use.
        if (searchTask == null) { return null;}
        if (searchTask.getResponse() == null) { return null;}
        return responseHelper.getRawItemAt(
                searchTask.getResponse().getResults(),
                index
        );
    }

    /**
     * Throws rather than returning false when there is no response or no result at all, so callers
     * must know that the search produced results. Otherwise items are summed across results, with
     * null entries and null items counting as zero. Example: one result with one item plus one
     * result with null items gives 1, so the method returns true.
     */
    protected boolean hasSingleResult(DralefenSearchResponse response) {
        if (response == null || response.getResults() == null || response.getResults().isEmpty()) {
            throw new DralefenError(DralefenErrorType.UNKNOWN, ERROR_MESSAGE_SINGLE_RESULT_CHECK_INVALID);
        }

        int itemCount = 0;
        for (DralefenSearchResult searchResult : response.getResults()) {
            itemCount += searchResult == null || searchResult.getItems() == null
                    ? 0
                    : searchResult.getItems().length();
        }

        return (itemCount == 1);
    }

    /**
     * Null when there is no task or no response; a bundle can still hold a null job id before the
     * first job id arrives.
     */
    private Bundle createJobBundle() {
        if (searchTask == null) {return null;}
        if (searchTask.getResponse() == null) {return null;}

        Bundle bundle = new Bundle();
        bundle.putString("KEY_JOB_ID", searchTask.getResponse().getJobId());
        return bundle;
    }

    /**
     * Null-safe path to the request image that the list, loading and error layers use.
     */
    private Bitmap getRequestBitmap() {
        if (searchTask == null) { return null; }
        if (searchTask.getRequest() == null) { return null; }
        return searchTask.getRequest().getBitmap();

    }

    /**
     * The tags gathered on the current task's response, or null when there is no task or response.
     */
    private List<String> getTags2() {
        if (searchTask == null) { return null; }
        if (searchTask.getResponse() == null) { return null; }
        return searchTask.getResponse().getTags();
    }

    protected void handleMutlipleResult(DralefenSearch search) {

        // Ids come from the mapped items and JSON from the raw items, paired by position, so the
        // raw list must have at least as many entries as the mapped list.
        List<DralefenMappedSearchResultItem> mappedItems = responseHelper.getMappedItems(search);
        if (mappedItems == null) { return; }
        List<JSONObject> rawItems = responseHelper.getRawItems(search.getResponse());
        ArrayList<DralefenItemDescriptor> items = new ArrayList<>();

        for (int i = 0; i < mappedItems.size(); i++) {
            String itemId = mappedItems.get(i).getId();
            JSONObject jsonObject = rawItems.get(i);
            items.add(new DralefenItemDescriptor(itemId, jsonObject));
        }

        // The list layer is built from the coordinator's current searchTask, not from search. When
        // the delegate declines, the stack returns to its root and the ejection is tracked with
        // the current task's job id.
        if (uiDelegate == null || uiDelegate.shouldDisplayDefaultListLayerForItems(items)) {
            presentationController.pushLayer(buildListLayer());
        } else {
            presentationController.popToRoot();
            String jobId = searchTask.getResponse() != null ? searchTask.getResponse().getJobId() : null;
            trackLayerEjectedEvent(jobId);
        }
    }

    void trackItemSelected(List<DralefenMappedSearchResultItem> mappedItems, int selectedIndex) {
        // Out-of-range or null entries are not tracked. Example: with two mapped items, index 2
        // returns before any event is sent.
        if(mappedItems == null) { return; }
        if(selectedIndex >= mappedItems.size()) { return; }
        if(mappedItems.get(selectedIndex) == null) { return; }

        DralefenMappedSearchResultItem item = mappedItems.get(selectedIndex);
        // The item's id, position and URL are sent as event properties together with the job id,
        // which is null while the task has no response.
        HashMap<String, Object> props = new HashMap<>();
        props.put("item_id", item.getId());
        props.put("item_position", selectedIndex);
        props.put("item_url", item.getUrl());

        String jobID = searchTask.getResponse() != null ? searchTask.getResponse().getJobId() : null;
        eventReporter.track(LensInteractionDescriptor.createItemResultTap(), jobID, props);
    }
}
