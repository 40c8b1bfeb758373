/*
 * Two-variant suspend lambda that applies upstream results to SuperAppViewModel. Kind 0 takes a
 * SuperAppListUiModel and replaces superAppState with a SuperAppUiState. That state is built from
 * the stored selected position, the first item's refresh interval, the current time and the list.
 * Kind 1 takes a SyncState and, only when it is Synced, copies sixteen feature flags and six keys
 * from the payment session into the feature preferences. invoke makes a fresh instance through
 * create, which stores the argument before the body runs; neither branch suspends, and both return
 * Unit.
 */
package app.deeplink;

import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel;
import com.lcw.feature.precheckout.domain.model.home.SuperAppListUiModel;

import app.timeout.PaymentSession;
import app.timeout.SyncState;
import kotlin.jvm.functions.Function2;
import app.reflect.KProperty;
import kotlin.Unit;
import ta0.SuperAppSettings;
import tt.g_2;
import app.config.prefs.FeaturePreferences;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.util8.MetadataDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.superapp.state.SuperAppUiState;
import app.coroutines.internal.SuspendLambda;

import java.util.List;

public final class SuperAppUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value passed to invoke; create sets it on the new instance, and invokeSuspend
     * reads it back as a list model or a SyncState depending on kind.
     */
    public Object argument;
    /**
     * 0 handles list updates; any other value handles sync results.
     */
    public final int kind;
    public final SuperAppViewModel viewModel;

    public SuperAppUpdateCoroutine(SuperAppViewModel superAppViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.viewModel = superAppViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                // The cast decides the argument type: SuperAppListUiModel for kind 0 and SyncState
                // otherwise, so a value of another type fails with ClassCastException here.
                return ((SuperAppUpdateCoroutine) create((SuperAppListUiModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuperAppUpdateCoroutine) create((SyncState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                SuperAppUpdateCoroutine superAppUpdateCoroutine = new SuperAppUpdateCoroutine(this.viewModel, continuation2, 0);
                // The argument must be stored before invokeSuspend runs, because the body reads it
                // from this field and not from its own parameter.
                superAppUpdateCoroutine.argument = obj;
                return superAppUpdateCoroutine;
            default:
                SuperAppUpdateCoroutine superAppUpdateCoroutine2 = new SuperAppUpdateCoroutine(this.viewModel, continuation2, 1);
                superAppUpdateCoroutine2.argument = obj;
                return superAppUpdateCoroutine2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        Long l;
        long interval;
        List list;
        int intValue;
        long currentTimeMillis;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SuperAppViewModel superAppViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Read once before the loop, so every retry uses the same list model.
                SuperAppListUiModel superAppListUiModel = (SuperAppListUiModel) this.argument;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                MutableStateFlow observableValue = superAppViewModel.superAppState;
                // Retries until the state flow accepts the new state.
                do {
                    // The current state serves only as the expected value for compareAndSet and
                    // does not feed into the new state. A retry therefore happens only when
                    // another writer changes the flow between this read and the swap.
                    obj2 = observableValue.getValue();
                    SuperAppUiState superAppUiState = (SuperAppUiState) obj2;
                    list = superAppListUiModel.superApps;
                    SuperAppSettings settings = (SuperAppSettings) superAppViewModel.settings;
                    // The selected position is read from settings on each attempt, so a retry
                    // picks up a position stored in between.
                    intValue = ((Number) settings.selectedPosition.getValue(settings, SuperAppSettings.$$delegatedProperties[0])).intValue();
                    // Only the first list item sets the interval. A first item with
                    // refreshInterval 30000 gives a state interval of 30000, and an empty list
                    // leaves l null.
                    LiveSuperAppUiModel liveSuperAppUiModel = (LiveSuperAppUiModel) kotlin.collections.CollectionsKt.firstOrNull(list);
                    if (liveSuperAppUiModel != null) {
                        l = new Long(liveSuperAppUiModel.refreshInterval);
                    } else {
                        l = null;
                    }
                    // The Long, which is null for an empty list, is turned into the primitive
                    // interval here.
                    interval = MetadataDecoder.orZero(l);
                    // The timestamp is taken inside the loop, so the stored time belongs to the
                    // attempt that succeeds.
                    currentTimeMillis = System.currentTimeMillis();
                } while (!observableValue.compareAndSet(obj2, new SuperAppUiState(intValue, interval, currentTimeMillis, list)));
                return unit;
            default:
                PaymentSession paymentSession = superAppViewModel.paymentSession;
                FeaturePreferences featurePreferences = superAppViewModel.featurePreferences;
                SyncState syncState = (SyncState) this.argument;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                g_2.k(obj);
                // Copies the synced flags and keys into the feature preferences.
                if (syncState == SyncState.Synced) {
                    // Each flag is true only when the session contains its key, so an absent key
                    // writes false rather than leaving an earlier value.
                    boolean quickLook = paymentSession.contains("NFY104_102_quickLookButtonProductList");
                    // Each setValue passes the index of its own property: 0 to 15 for the flags
                    // and 16 to 21 for the keys. A property and its index must be changed
                    // together.
                    KProperty[] kPropertyArr = FeaturePreferences.$$delegatedProperties;
                    featurePreferences.quickLookButtonProductList.setValue(featurePreferences, kPropertyArr[0], Boolean.valueOf(quickLook));
                    featurePreferences.changeRedirectPageCategory.setValue(featurePreferences, kPropertyArr[1], Boolean.valueOf(paymentSession.contains("NFY104_111_changeRedirectPageCategory")));
                    featurePreferences.giftPackageInTheBasket.setValue(featurePreferences, kPropertyArr[2], Boolean.valueOf(paymentSession.contains("NFY104_123_giftPackageInTheBasket")));
                    featurePreferences.addingSslSecurePayLogoToCartPage.setValue(featurePreferences, kPropertyArr[3], Boolean.valueOf(paymentSession.contains("NFY104_105_AddingSSLSecurePayLogoToCartPage")));
                    featurePreferences.cartClosedCouponCodeArea.setValue(featurePreferences, kPropertyArr[4], Boolean.valueOf(paymentSession.contains("NFY104_107_CartClosedCouponCodeArea")));
                    featurePreferences.listFirstInsteadOfMapOnDeliveryFromStore.setValue(featurePreferences, kPropertyArr[5], Boolean.valueOf(paymentSession.contains("NFY104_141_listFirstInsteadOfMapOnDeliveryFromStore")));
                    featurePreferences.changingHomepageDesignInTabbar.setValue(featurePreferences, kPropertyArr[6], Boolean.valueOf(paymentSession.contains("NFY104_122_changingHomepageDesignInTabbar")));
                    featurePreferences.pdpSimilarProductsInLastImage.setValue(featurePreferences, kPropertyArr[7], Boolean.valueOf(paymentSession.contains("NFY104_125_pdpSimilarProductsInLastImage")));
                    featurePreferences.selectionOfTheMostPreferredDeliveryType.setValue(featurePreferences, kPropertyArr[8], Boolean.valueOf(paymentSession.contains("NFY104_132_SelectionOfTheMostPreferredDeliveryType")));
                    featurePreferences.displayingMultipleImagesInQuickReviewSection.setValue(featurePreferences, kPropertyArr[9], Boolean.valueOf(paymentSession.contains("NFY104_133_displayingMultipleImagesInQuickReviewSection")));
                    featurePreferences.redesignCombineAndSimilarSection.setValue(featurePreferences, kPropertyArr[10], Boolean.valueOf(paymentSession.contains("NFY104_112_redesingCombineAndSimilarSection")));
                    featurePreferences.pdpAddToCartBtnColorChange.setValue(featurePreferences, kPropertyArr[11], Boolean.valueOf(paymentSession.contains("NFY104_128_pdpAddToCartBtnColorChange")));
                    featurePreferences.myDiscountsTextChange.setValue(featurePreferences, kPropertyArr[12], Boolean.valueOf(paymentSession.contains("NFY104_137_myDiscountsTextChange")));
                    featurePreferences.swipeMechanismForGiftNoteAtTheCart.setValue(featurePreferences, kPropertyArr[13], Boolean.valueOf(paymentSession.contains("NFY104_143_SwipeMechanismForiWantGiftNoteAtTheCart")));
                    featurePreferences.rulerStructureInPriceFilteringSection.setValue(featurePreferences, kPropertyArr[14], Boolean.valueOf(paymentSession.contains("NFY104_135_rulerStructureInPriceFilteringSection")));
                    featurePreferences.highlightShareFeatureOnScreenShot.setValue(featurePreferences, kPropertyArr[15], Boolean.valueOf(paymentSession.contains("NFY104_114_HighlightShareFeatureOnScreenShot")));
                    // Each fetched string is stored exactly as fetch returns it, with no default
                    // substituted for an absent key.
                    String productDetail = paymentSession.fetch("productDetail_interestItems_key");
                    featurePreferences.productDetailInterestItemsKey.setValue(featurePreferences, kPropertyArr[16], productDetail);
                    String search = paymentSession.fetch("search_searchProducts_key");
                    featurePreferences.searchProductsKey.setValue(featurePreferences, kPropertyArr[17], search);
                    String productList = paymentSession.fetch("productList_products_key");
                    featurePreferences.productListProductsKey.setValue(featurePreferences, kPropertyArr[18], productList);
                    String deeplink = paymentSession.fetch("productList_deeplink_key");
                    featurePreferences.productListDeeplinkKey.setValue(featurePreferences, kPropertyArr[19], deeplink);
                    String topPicks = paymentSession.fetch("topPicks_interestItems_key");
                    featurePreferences.topPicksInterestItemsKey.setValue(featurePreferences, kPropertyArr[20], topPicks);
                    String emptyInterestItems = paymentSession.fetch("emptySearch_interestItems_key");
                    featurePreferences.emptySearchInterestItemsKey.setValue(featurePreferences, kPropertyArr[21], emptyInterestItems);
                }
                // Returned for every SyncState, so this branch never reports a suspension to its
                // caller.
                return unit;
        }
    }
}
