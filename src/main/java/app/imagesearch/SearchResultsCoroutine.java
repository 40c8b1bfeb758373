/*
 * Each instance is one run of a suspend lambda. create makes a copy for a new continuation and
 * stores the incoming model in value; invoke calls create and then runs invokeSuspend once with
 * Unit. invokeSuspend reads value together with the owner, the extra argument and the visible
 * flag. The image path either offers a no-result dialog state and logs a search error, or stores
 * the image and the detected products in saved state and offers a product-selection effect. The
 * collection path merges the page into copies of the current lists and publishes a rebuilt state
 * through compareAndSet.
 */
package app.imagesearch;

import app.checkoutstate.CheckoutSavedState;
import analytics.AnalyticsTracker;
import app.analytics.events3.EventSource;
import app.analytics.search.SearchErrorEvent;
import app.checkout.remote.MultiDelegate;
import app.collection2.CollectionListUiState;
import app.collection2.CollectionListViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import app.locale.LocalizedStrings;
import app.session4.CustomerSessionStore;
import app.util11.CommonUtils;
import com.lcw.feature.favorite.domain.model.collection.ui.GetCollectionsUiModel;
import com.lcw.feature.precheckout.domain.model.search.UploadImageSearchUiModel;
import com.belrator.android.R;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Map;
import kotlin.Unit;
import kotlin.ResultKt;
import ui.loading.LoadingViewModel;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body shared by two view models: variant 0 handles an image search result,
 * variant 1 merges a loaded page of collections into the collection list state.
 */
public final class SearchResultsCoroutine extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend, and is passed unchanged to every
     * copy that create makes.
     */
    public final int variant;
    /**
     * The uploaded image string for variant 0, or the collection tab index Integer, which may be
     * null, for variant 1.
     */
    public final Object extra;
    public final LoadingViewModel owner;
    /**
     * Set only by create to the emitted model; invokeSuspend casts it back to the type that
     * matches the variant.
     */
    public Object value;
    /**
     * In variant 0 it goes into the product-selection effect; in variant 1 it clears the lists
     * before the merge and is also passed as the last two copy arguments.
     */
    public final boolean visible;

    public SearchResultsCoroutine(LoadingViewModel imageSearchViewModel, boolean z, Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.owner = imageSearchViewModel;
        this.visible = z;
        this.extra = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                ImageSearchViewModel imageSearchViewModel = (ImageSearchViewModel) this.owner;
                String str = (String) this.extra;
                SearchResultsCoroutine searchResultsCoroutine = new SearchResultsCoroutine(imageSearchViewModel, this.visible, str, continuation, 0);
                searchResultsCoroutine.value = obj;
                return searchResultsCoroutine;
            default:
                CollectionListViewModel collectionListViewModel = (CollectionListViewModel) this.owner;
                Integer num = (Integer) this.extra;
                SearchResultsCoroutine searchResultsCoroutine2 = new SearchResultsCoroutine(collectionListViewModel, this.visible, num, continuation, 1);
                searchResultsCoroutine2.value = obj;
                return searchResultsCoroutine2;
        }
    }

    @Override // gw0.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                SearchResultsCoroutine searchResultsCoroutine = (SearchResultsCoroutine) create((UploadImageSearchUiModel) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                searchResultsCoroutine.invokeSuspend(unit);
                return unit;
            default:
                SearchResultsCoroutine searchResultsCoroutine2 = (SearchResultsCoroutine) create((GetCollectionsUiModel) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                searchResultsCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.extra;
        boolean z = this.visible;
        LoadingViewModel loadingViewModel = this.owner;
        switch (i) {
            case 0:
                ImageSearchViewModel imageSearchViewModel = (ImageSearchViewModel) loadingViewModel;
                Channel uiEffectChannel = imageSearchViewModel.eventChannel;
                LocalizedStrings localizedStrings = imageSearchViewModel.stringResources;
                UploadImageSearchUiModel uploadImageSearchUiModel = (UploadImageSearchUiModel) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result is a failure, before any state is touched.
                ResultKt.throwOnFailure(obj);
                // An empty result list yields the no-result dialog state built from three
                // localized strings, plus a SearchErrorEvent built from the view model's
                // permissions delegate; no saved state is written.
                if (uploadImageSearchUiModel.getResultList().isEmpty()) {
                    uiEffectChannel.offer(new NoResultDialogState(localizedStrings.getString(R.string.productNotFoundInPhoto), localizedStrings.getString(R.string.takePhotoAgain), localizedStrings.getString(R.string.giveUp)));
                    AnalyticsTracker analyticsTracker = imageSearchViewModel.appConfig;
                    EventSource eventSource = EventSource.RECENTLY_SEARCH;
                    MultiDelegate multiDelegate = imageSearchViewModel.permissions;
                    analyticsTracker.handleEvent(new SearchErrorEvent(multiDelegate));
                } else {
                    CheckoutSavedState checkoutSavedState = imageSearchViewModel.tempStore;
                    String str = (String) obj2;
                    // Both entries go into the map returned by getValues, the image string under
                    // UploadedImage and the result list under DetectedProductResults, before the
                    // effect is offered.
                    Map map = checkoutSavedState.getValues();
                    map.put("UploadedImage", str);
                    ArrayList arrayList = uploadImageSearchUiModel.getResultList();
                    map.put("DetectedProductResults", arrayList);
                    uiEffectChannel.offer(new OpenSelectProduct(z, uploadImageSearchUiModel.getFileName()));
                }
                return unit;
            default:
                GetCollectionsUiModel get_collections_ui_model = (GetCollectionsUiModel) this.value;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CollectionListViewModel collectionListViewModel = (CollectionListViewModel) loadingViewModel;
                Integer num = (Integer) obj2;
                collectionListViewModel.collectionManager.setFlag(false);
                MutableStateFlow mutableObservableValue = collectionListViewModel.uiState;
                // Works on copies, so the current state object is left unchanged; with visible
                // true they are cleared first, which makes the page replace the lists instead of
                // extending them.
                ArrayList arrayList2 = CommonUtils.toArrayList((Iterable) ((CollectionListUiState) mutableObservableValue.getValue()).getUserCollectionList());
                ArrayList arrayList3 = CommonUtils.toArrayList((Iterable) ((CollectionListUiState) mutableObservableValue.getValue()).getFollowingCollectionList());
                if (z) {
                    arrayList2.clear();
                    arrayList3.clear();
                }
                // A null tab index loads both lists.
                if (num == null || num.intValue() != 0) {
                    if (num == null || num.intValue() != 1) {
                        // Example: a tab index of 2 or null reaches this branch, so both page
                        // counters advance by one and both lists receive the new items; index 0
                        // advances only page and the user list, and index 1 only followingPage and
                        // the following list.
                        collectionListViewModel.page++;
                        collectionListViewModel.followingPage++;
                        arrayList2.addAll(get_collections_ui_model.getUserCollectionList());
                        arrayList3.addAll(get_collections_ui_model.getFollowingCollectionList());
                    } else {
                        collectionListViewModel.followingPage++;
                        arrayList3.addAll(get_collections_ui_model.getFollowingCollectionList());
                    }
                } else {
                    collectionListViewModel.page++;
                    arrayList2.addAll(get_collections_ui_model.getUserCollectionList());
                }
                LocalizedStrings localizedStrings2 = collectionListViewModel.stringResourceManager;
                CustomerSessionStore customerSessionStore = collectionListViewModel.authManager;
                // Retries until compareAndSet succeeds. Each pass rereads the current state to
                // take its selected tab index and rebuilds titles and flags, while copies of the
                // lists merged above are reused.
                while (true) {
                    Object value = mutableObservableValue.getValue();
                    CollectionListUiState collectionListUiState = (CollectionListUiState) value;
                    ArrayList snapshot = CommonUtils.toArrayList(arrayList2);
                    ArrayList snapshot2 = CommonUtils.toArrayList(arrayList3);
                    boolean z2 = get_collections_ui_model.isMyItemStillExist();
                    boolean z3 = get_collections_ui_model.isFollowItemStillExist();
                    int i2 = get_collections_ui_model.getTotalCollectionsCount();
                    // A positive total puts the count in the title, e.g. 3 formats the button
                    // string with "3"; zero or a negative total falls back to the plain title, and
                    // the following title works the same way.
                    String str2 = i2 > 0 ? localizedStrings2.formatString(R.string.myCollectionsButton, String.valueOf(i2)) : localizedStrings2.getString(R.string.myCollections);
                    int i4 = collectionListUiState.getSelectedTabIndex();
                    int i3 = get_collections_ui_model.getTotalFollowingCollectionsCount();
                    String str3;
                    if (i3 > 0) {
                        str3 = localizedStrings2.formatString(R.string.myFollowCollectionsButton, String.valueOf(i3));
                    } else {
                        str3 = localizedStrings2.getString(R.string.myFollowCollections);
                    }
                    // With selected tab 0, the first title and its indicator take the black color
                    // resource and the second tab's take gray ones; tab 1 reverses this. The flags
                    // combine login state with list emptiness; e.g. a logged-in user on tab 0 with
                    // no user collections sets the tab-0 empty flag, and empty lists on both tabs
                    // also set the flag that needs both empty.
                    if (mutableObservableValue.compareAndSet(value, collectionListUiState.copy(snapshot, snapshot2, z2, z3, i4, str2, i4 == 0 ? R.color.lcwNewBlack : R.color.lcw_6C6C6C, i4 == 0 ? R.color.lcwNewBlack : R.color.lcwNewBorderGray, str3, i4 == 1 ? R.color.lcwNewBlack : R.color.lcw_6C6C6C, i4 == 1 ? R.color.lcwNewBlack : R.color.lcwNewBorderGray, customerSessionStore.isLoggedIn() && (!arrayList2.isEmpty() || !arrayList3.isEmpty()), !customerSessionStore.isLoggedIn(), i4 == 0 && !arrayList2.isEmpty(), i4 == 0 && arrayList2.isEmpty(), i4 == 1 && !arrayList3.isEmpty(), i4 == 1 && arrayList3.isEmpty(), customerSessionStore.isLoggedIn() && arrayList2.isEmpty() && arrayList3.isEmpty(), this.visible, this.visible))) {
                        return unit;
                    }
                }
        }
    }
}
