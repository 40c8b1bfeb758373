/*
 * Bundles thirty coroutine bodies into one Function2 class: $state picks the body and target is
 * the object it acts on. invoke calls create to make a fresh instance for the same $state and
 * target, then runs invokeSuspend with Unit. Most bodies finish without suspending: they reload a
 * view model, launch flows in its view model scope, or rewrite a MutableStateFlow in a
 * compareAndSet retry loop. Three bodies send one event on a channel and may suspend, using label
 * so a resumed run skips the send. A few return a byte array, a classification session or the
 * config object instead of Unit.
 */
package app.checkout.orderlist;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.textclassifier.TextClassificationManager;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsTracker;
import app.account.AccountEvent;
import app.account.AccountViewModel;
import app.action.OrderReturnViewModel;
import app.address.TextClassificationHelper;
import app.address.TextClassifierUtils;
import app.address.TextInputType;
import app.auth3.AuthEvent;
import app.auth3.AuthViewModel;
import app.auth3.OnContinueNotRegisterEmailClick;
import app.auth3.OnContinueNotRegisterPhoneClick;
import app.weltenix.WelteNixUiState;
import app.weltenix.WelteNixViewModel;
import app.weltenix.FactoryDispatcher;
import app.checkout.address.MultiActionSuspendLambda;
import app.checkout2.CouponsViewModel;
import app.clarification.GuestFragment;
import app.codec2.BaseEncoder;
import app.codec2.IntParser;
import app.comment.filter.CommentFilterViewModel;
import app.comment.filter.CommentsFilterUiState;
import app.comment.filter2.CommentFilterMapper;
import app.comments.AllCommentsUiState;
import app.comments.CommentSummaryViewModel;
import app.comments.ProductDetailSupplier;
import app.comments.ReviewLoader;
import config.model.ConfigResponse;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import app.creditcard.webview.CreditCardWebViewModel;
import app.creditcard.webview.CreditCardWVUrl;
import app.decoration.ButtonControlEnum;
import app.feature.state.FeatureStateContinuation;
import app.feature.state.UiState;
import app.feature.state.UpdateStoreAddressViewModel;
import app.file.IllegalBranchException;
import app.file.LongStringAppender;
import app.functions.WaitingEvaluationUiState;
import app.functions.WaitingEvaluationViewModel;
import help.HelpEffectLambda;
import help.HelpViewModel;
import help.StoreFlowSupplier;
import app.imagesearch.FlowProvider;
import app.imagesearch.ImageSearchViewModel;
import app.imagesearch.ShowClarificationDialog;
import app.imagesearch.UiUpdateSuspendLambda;
import kotlin.collections.ArraysKt;
import app.immutable.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import app.language.LanguageTask;
import app.language.LanguageUiState;
import app.language.LanguageViewModel;
import app.locale.LocalizedStrings;
import app.masterpass.otp.SuspendTask;
import app.masterpass.otp.ViewStateUpdateLambda;
import app.media.decode.TaskInvoker;
import checkout.notifications.NotificationSearchViewModel;
import app.payment.TokenUIModel;
import app.phoneverification.PhoneVerificationViewModel;
import app.precheckout.commentsphoto.CommentsPhotoUiState;
import app.precheckout.commentsphoto.CommentsPhotoViewModel;
import app.precheckout.commentsphoto.PhotoUrlMapper;
import app.product.analytics.ViewItem;
import lormevex.LormeVexUiState;
import lormevex.LormeVexViewModel;
import app.productdescription.ProductDescriptionUiState;
import app.productdescription.ProductDescriptionViewModel;
import app.quicklook.QuickLookUiState;
import app.quicklook.QuickLookViewModel;
import app.resetpassword.NavigateToOtp;
import app.resetpassword.ResetPasswordViewModel;
import app.savedfilters.SaveFilterCoroutine;
import app.savedfilters.SavedFiltersViewModel;
import search.SearchUiState;
import search.SearchViewModel;
import app.session4.SessionPreferences;
import app.util8.MetadataDecoder;
import badge.BadgeType;
import kotlinx.coroutines.channels.Channel;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import coroutines.flow.FlowKt;
import app.coroutines.CoroutineRunner;
import kotlinx.coroutines.CoroutineScope;
import diskcache.JournalStore;
import okio.Buffer;
import okio.Okio;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import coroutines.flow.FlowOperators;
import result.ListEvent;
import loading.LoadingType;
import checkout.savedcards.SavedCardsViewModel;
import app.flow.FlowBuilders;
import kotlin.ResultKt;
import tracking.WelteNixEvent;
import ui.loading.LoadingViewModel;

import com.lcw.feature.checkout.domain.model.address.AddressUiModel;
import com.lcw.feature.checkout.domain.model.checkout.creditcard.RequestBodyUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.WelteNixUiModel;
import com.lcw.feature.precheckout.domain.model.country.LanguageItem;
import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel;
import com.lcw.feature.precheckout.domain.model.country.TranslatesUiModel;
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel;
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel;
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel;
import com.lcw.feature.product.domain.model.product.BadgeTagUiModel;
import com.lcw.feature.product.domain.model.product.HeightUiModel;
import com.lcw.feature.product.domain.model.product.ProductItemUiModel;
import com.lcw.feature.product.domain.model.product.QuickLookUiModel;
import com.lcw.feature.product.domain.model.product.SizeUiModel;
import com.lcw.feature.product.domain.model.product.TulparBadgeUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.BadgesUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.ProductCommentsUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel;
import com.lcw.navigation.ScreenDestination;
import com.belrator.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each instance is bound to one branch for its whole life. $state and target are final, and only
 * label can change, from 0 to 1, in the three branches that send on a channel.
 */
public final class MultiStepSuspendLambda extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Branch selector shared by create, invoke and invokeSuspend. Values 0 to 28 each pick their
     * own case. Any other value, negative or above 28, falls to the default case, which treats
     * target as a CommentsPhotoViewModel.
     */
    public final int $state;
    /**
     * Held as Object and cast in each branch to the type that branch expects, for example
     * OrderHistoryViewModel for state 1 or InputStream for state 19. A target of the wrong type
     * fails with ClassCastException at the cast in create or in invokeSuspend.
     */
    public final Object target;
    /** 1 once a branch that sends on a channel has sent, so a resumed run does not send again. */
    public int label;

    /**
     * Stores the branch and its target and passes the completion continuation up to LambdaBase.
     * The 2 matches the two parameters of invoke. label starts at 0, so a new instance has not
     * sent anything yet.
     */
    public MultiStepSuspendLambda(Object target, Continuation completion, int i) {
        super(2, completion);
        this.$state = i;
        this.target = target;
    }

    /**
     * Builds a fresh instance for the same branch and target, tied to the given completion. value
     * is not stored, because every branch of invokeSuspend reads only target and $result. The
     * per-case cast checks the target type here, so a wrong pairing fails before any body runs.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch ($state) {
            case 0:
                // State 0 wraps a no-argument function. It is started with a ListEvent in invoke,
                // but that event is dropped here.
                return new MultiStepSuspendLambda((Function0) target, completion, 0);
            case 1:
                return new MultiStepSuspendLambda((OrderHistoryViewModel) target, completion, 1);
            case 2:
                return new MultiStepSuspendLambda((QuickLookViewModel) target, completion, 2);
            case 3:
                return new MultiStepSuspendLambda((UpdateStoreAddressViewModel) target, completion, 3);
            case 4:
                return new MultiStepSuspendLambda((WaitingEvaluationViewModel) target, completion, 4);
            case 5:
                return new MultiStepSuspendLambda((OrderReturnViewModel) target, completion, 5);
            case 6:
                return new MultiStepSuspendLambda((JournalStore) target, completion, 6);
            case 7:
                return new MultiStepSuspendLambda((Function1) target, completion, 7);
            case 8:
                return new MultiStepSuspendLambda((CommentSummaryViewModel) target, completion, 8);
            case 9:
                return new MultiStepSuspendLambda((LanguageViewModel) target, completion, 9);
            case 10:
                return new MultiStepSuspendLambda((TextClassificationHelper) target, completion, 10);
            case 11:
                return new MultiStepSuspendLambda((ResetPasswordViewModel) target, completion, 11);
            case 12:
                return new MultiStepSuspendLambda((WelteNixViewModel) target, completion, 12);
            case 13:
                return new MultiStepSuspendLambda((CommentFilterViewModel) target, completion, 13);
            case 14:
                return new MultiStepSuspendLambda((AccountViewModel) target, completion, 14);
            case 15:
                return new MultiStepSuspendLambda((CreditCardWebViewModel) target, completion, 15);
            case 16:
                return new MultiStepSuspendLambda((GuestFragment) target, completion, 16);
            case 17:
                return new MultiStepSuspendLambda((PhoneVerificationViewModel) target, completion, 17);
            case 18:
                return new MultiStepSuspendLambda((SavedCardsViewModel) target, completion, 18);
            case 19:
                return new MultiStepSuspendLambda((InputStream) target, completion, 19);
            case 20:
                return new MultiStepSuspendLambda((LormeVexViewModel) target, completion, 20);
            case 21:
                return new MultiStepSuspendLambda((SearchViewModel) target, completion, 21);
            case 22:
                return new MultiStepSuspendLambda((HelpViewModel) target, completion, 22);
            case 23:
                return new MultiStepSuspendLambda((CouponsViewModel) target, completion, 23);
            case 24:
                return new MultiStepSuspendLambda((SavedFiltersViewModel) target, completion, 24);
            case 25:
                return new MultiStepSuspendLambda((ImageSearchViewModel) target, completion, 25);
            case 26:
                return new MultiStepSuspendLambda((ProductDescriptionViewModel) target, completion, 26);
            case 27:
                return new MultiStepSuspendLambda((NotificationSearchViewModel) target, completion, 27);
            case 28:
                return new MultiStepSuspendLambda((ConfigResponse) target, completion, 28);
            // Any state not matched above comes back as state 29. For example, a state of 30 or -1
            // yields a copy in state 29, so the comments-photo branch is the fallback for unknown
            // values.
            default:
                return new MultiStepSuspendLambda((CommentsPhotoViewModel) target, completion, 29);
        }
    }

    /**
     * Entry point for the coroutine machinery. It casts p1 to the type this branch is started with
     * (ListEvent, FlowCollector, CoroutineScope, TokenUIModel or ConfigResponse), makes a fresh
     * instance through create and runs it with Unit. Because the copy is new, its label is 0, so
     * each call of invoke gets exactly one send in the channel branches. The casts only check
     * types, since create drops the value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($state) {
            case 0:
                return ((MultiStepSuspendLambda) create((ListEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((MultiStepSuspendLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((MultiStepSuspendLambda) create((ListEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((MultiStepSuspendLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((MultiStepSuspendLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            // State 14 passes p1 without a cast, so any argument type is accepted for this branch.
            case 14:
                return ((MultiStepSuspendLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((MultiStepSuspendLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((MultiStepSuspendLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((MultiStepSuspendLambda) create((TokenUIModel) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((MultiStepSuspendLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((MultiStepSuspendLambda) create((ConfigResponse) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                // The default path is written out in two steps but behaves like the cases above:
                // create a copy, then run it with Unit.
                MultiStepSuspendLambda multiStepSuspendLambda = (MultiStepSuspendLambda) create((FlowCollector) p1, (Continuation) p2);
                return multiStepSuspendLambda.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the body picked by $state. $result is Unit on a fresh start and the outcome of a
     * suspension on resume. Most branches return Unit. Branches 10, 19 and 28 return a value, and
     * branches 11, 14 and 15 can return COROUTINE_SUSPENDED when their channel send has to wait.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        // Marker returned to the caller when a channel send suspends. The caller then waits until
        // this same instance is resumed with the send's outcome.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Shared scratch int. Case 6 uses it as a rebuild flag and case 9 as a scan index, and the
        // other branches leave it at 0.
        int i2 = 0;
        switch ($state) {
            case 0: {
                // Each branch calls throwOnFailure before it uses target, so a failed $result is
                // rethrown before any work is done. This branch then calls the wrapped no-argument
                // function once and ignores what it returns.
                ResultKt.throwOnFailure($result);
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure($result);
                // Reloads orders from one snapshot of the list state, so the selected order id,
                // list type, sort key, page index and page size all come from the same value and
                // match each other.
                OrderHistoryViewModel orderHistoryViewModel = (OrderHistoryViewModel) target;
                OrderListState orderListState = orderHistoryViewModel.orderListState.getValue();
                // The trailing callback does nothing but return Unit, and true is passed as the
                // flag argument of loadOrders.
                orderHistoryViewModel.loadOrders(orderListState.getSelectedOrderId(), orderListState.getOrderListType(), orderListState.getSelectedSortFilterKey(), orderListState.getPageIndex(), orderListState.getPageSize(), true, () -> Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure($result);
                // Reports a view-item event, picks the button mode from stock data and copies
                // prices into the UI state. All of these steps use the saved quick-look model,
                // which is fetched again before each step and may be null at any of them.
                QuickLookViewModel quickLookViewModel = (QuickLookViewModel) target;
                QuickLookUiModel savedQuickLook = quickLookViewModel.getSavedQuickLook();
                ProductEventInfoUiModel productEventInfoUiModel;
                if (savedQuickLook != null) {
                    productEventInfoUiModel = savedQuickLook.getProductEventInfoUiModel();
                } else {
                    productEventInfoUiModel = null;
                }
                // The event is sent only when a saved model with event info exists. The list name
                // is the product code plus "-quicklook", so code "A12" gives "A12-quicklook". With
                // no code the list name is null, while the event is still sent.
                if (productEventInfoUiModel != null) {
                    AnalyticsTracker analyticsTracker = quickLookViewModel.getAnalyticsTracker();
                    String productCode = quickLookViewModel.getProductCode();
                    String listName = productCode != null ? productCode.concat("-quicklook") : null;
                    String productName = quickLookViewModel.getProductName();
                    analyticsTracker.handleEvent(new ViewItem(productEventInfoUiModel, productName, listName));
                }
                // a size is in stock if any of its heights has stock, or, without heights, the size itself
                boolean inStock = false;
                // inStock is false unless the scan below finds a stocked height or a stocked
                // height-less size. A missing model, a null size list or an empty size list all
                // leave it false.
                QuickLookUiModel savedQuickLook2 = quickLookViewModel.getSavedQuickLook();
                if (savedQuickLook2 != null) {
                    List sizeList = savedQuickLook2.getSizeList();
                    if (sizeList != null) {
                        Iterable sizes = (Iterable) sizeList;
                        // The empty check runs only for Collections. An Iterable that is not a
                        // Collection is always scanned, and an empty one simply leaves the loop
                        // body unused.
                        if (!(sizes instanceof Collection) || !((Collection) sizes).isEmpty()) {
                            sizeLoop:
                            for (SizeUiModel sizeUiModel : (Iterable<SizeUiModel>) sizes) {
                                // getHeightList is cast to Collection without a null check, so
                                // each size must carry a height list, possibly empty.
                                if (!((Collection) sizeUiModel.getHeightList()).isEmpty()) {
                                    Iterator heights = ((Iterable) sizeUiModel.getHeightList()).iterator();
                                    while (heights.hasNext()) {
                                        if (((HeightUiModel) heights.next()).getStock() > 0) {
                                            inStock = true;
                                            // The labelled break leaves both loops at the first
                                            // stocked height, so later heights and sizes are not
                                            // looked at.
                                            break sizeLoop;
                                        }
                                    }
                                } else if (sizeUiModel.getStock() > 0) {
                                    inStock = true;
                                    // A plain break is enough here because this branch runs
                                    // directly inside the size loop.
                                    break;
                                }
                            }
                        }
                    }
                }
                QuickLookUiModel savedQuickLook3 = quickLookViewModel.getSavedQuickLook();
                // The four flags default to false when the model is missing. A missing model
                // therefore pushes the choice below toward OUT_OF_STOCK.
                boolean z = savedQuickLook3 != null && savedQuickLook3.isStockActive();
                QuickLookUiModel savedQuickLook4 = quickLookViewModel.getSavedQuickLook();
                boolean z2 = savedQuickLook4 != null && savedQuickLook4.isNotifyStockAvailableEnabled();
                QuickLookUiModel savedQuickLook5 = quickLookViewModel.getSavedQuickLook();
                boolean z3 = savedQuickLook5 != null && savedQuickLook5.isExhausted();
                QuickLookUiModel savedQuickLook6 = quickLookViewModel.getSavedQuickLook();
                boolean z4 = savedQuickLook6 != null && savedQuickLook6.isSimilarEnabled();
                // The button mode is chosen in order: stock, then reminder, then similar, then out
                // of stock. For example, with no stocked size, stock active true and notify
                // disabled, STOCK_REMINDER is skipped. If exhausted and similar are then both true
                // the result is SIMILAR_STROKE, otherwise OUT_OF_STOCK.
                quickLookViewModel.emitControlEvent(inStock ? ButtonControlEnum.ADD_TO_BASKET : (z && z2) ? ButtonControlEnum.STOCK_REMINDER : (z3 && z4) ? ButtonControlEnum.SIMILAR_STROKE : ButtonControlEnum.OUT_OF_STOCK);
                MutableStateFlow mutableState = quickLookViewModel.getMutableState();
                Object current;
                QuickLookUiState quickLookUiState;
                String productPrice;
                String discountedPrice;
                // compareAndSet retry loop. It reads the current state, builds the new one from it
                // and tries to swap. If another writer changed the flow in between, the swap fails
                // and the loop rebuilds from the newer value, so no concurrent update is lost. The
                // loop body may run several times, and the other state loops in this class follow
                // the same pattern.
                do {
                    current = mutableState.getValue();
                    quickLookUiState = (QuickLookUiState) current;
                    // Only the two price fields change. Every other field is copied from the state
                    // read in this pass.
                    QuickLookUiModel priceModel = quickLookViewModel.getSavedQuickLook();
                    AmountInfoUiModel amountInfo;
                    if (priceModel != null && (amountInfo = priceModel.getAmountInfoUiModel()) != null) {
                        productPrice = amountInfo.getProductPrice();
                    } else {
                        productPrice = null;
                    }
                    // A missing model, missing amount info or null price all become an empty
                    // string, so the state gets "" and not null for either price.
                    if (productPrice == null) {
                        productPrice = "";
                    }
                    QuickLookUiModel discountModel = quickLookViewModel.getSavedQuickLook();
                    AmountInfoUiModel discountInfo;
                    if (discountModel != null && (discountInfo = discountModel.getAmountInfoUiModel()) != null) {
                        discountedPrice = discountInfo.getDiscountedPrice();
                    } else {
                        discountedPrice = null;
                    }
                    if (discountedPrice == null) {
                        discountedPrice = "";
                    }
                } while (!mutableState.compareAndSet(current, quickLookUiState.copy(quickLookUiState.getQuickLookUiModel(), productPrice, discountedPrice, quickLookUiState.getHeaderTitle(), quickLookUiState.getHeaderType(), quickLookUiState.getSelectedSizePosition(), quickLookUiState.getSize(), quickLookUiState.getSelectedHeightPosition(), quickLookUiState.getHeight(), quickLookUiState.getButtonControlEnum(), quickLookUiState.getAddToCartButtonText(), quickLookUiState.isNoStockForThisProduct(), quickLookUiState.getButtonEnable(), quickLookUiState.getButtonError(), quickLookUiState.getSimilarProduct(), quickLookUiState.getLastUpdatedPrice(), quickLookUiState.getAddToCartTitle(), quickLookUiState.getAddToCartDescription(), quickLookUiState.getStockNotificationTitle())));
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure($result);
                // Replaces the UI state with a new UiState holding the view model's address. The
                // old value is read only for compareAndSet and contributes nothing to the new
                // state.
                UpdateStoreAddressViewModel updateStoreAddressViewModel = (UpdateStoreAddressViewModel) target;
                MutableStateFlow uiState = updateStoreAddressViewModel.uiState;
                Object current;
                AddressUiModel address;
                do {
                    // The address is read again on each retry, so the value stored is the one
                    // current at the successful swap.
                    current = uiState.getValue();
                    address = updateStoreAddressViewModel.address;
                } while (!uiState.compareAndSet(current, new UiState(address)));
                return Unit.INSTANCE;
            }
            case 4: {
                // Rebuilds the waiting-evaluation state from two parts: the items still waiting
                // for an evaluation, and a slider of favourite products mapped to product boxes.
                // EmptyList is used for any missing list.
                EmptyList emptyList = EmptyList.INSTANCE;
                ResultKt.throwOnFailure($result);
                WaitingEvaluationViewModel waitingEvaluationViewModel = (WaitingEvaluationViewModel) target;
                MutableStateFlow uiState = waitingEvaluationViewModel.uiState;
                Object current;
                WaitingEvaluationUiState waitingEvaluationUiState;
                List waitingList;
                String title;
                int favouriteCount;
                List productBoxes;
                // Waiting list, title, count and product boxes are recomputed on every pass. The
                // swipe-animation flag is the only field carried over from the previous state.
                do {
                    current = uiState.getValue();
                    waitingEvaluationUiState = (WaitingEvaluationUiState) current;
                    CommentSummaryUiModel evaluation = waitingEvaluationViewModel.getEvaluation();
                    // With no evaluation or no waiting list, the state gets the empty list and
                    // never null.
                    if (evaluation == null || (waitingList = evaluation.getWaitingForEvaluationList()) == null) {
                        waitingList = emptyList;
                    }
                    // The slider title comes from a string resource and is fetched again on each
                    // retry.
                    title = waitingEvaluationViewModel.stringResourceManager.getString(R.string.mostLikedProducts);
                    Integer count;
                    List favourites;
                    // count stays null when the evaluation or its favourite list is missing.
                    // IntParser.orZero then turns it into the int that the slider holds as its
                    // count.
                    if (evaluation != null && (favourites = evaluation.getFavouriteProductList()) != null) {
                        count = new Integer(favourites.size());
                    } else {
                        count = null;
                    }
                    favouriteCount = IntParser.orZero(count);
                    List favouriteProducts;
                    if (evaluation != null && (favouriteProducts = evaluation.getFavouriteProductList()) != null) {
                        Iterable iterable = (Iterable) favouriteProducts;
                        // The box list is sized up front from the favourites, and the loop fills
                        // it before compareAndSet reads productBoxes. Both names refer to the same
                        // list.
                        ArrayList boxes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        productBoxes = boxes;
                        for (ProductItemUiModel product : (Iterable<ProductItemUiModel>) iterable) {
                            String productTitle = product.getTitle();
                            // The text returned by isBrandStockActive is used as the brand unless
                            // it is empty, in which case the brand name is used. For example, ""
                            // with brand name "X" gives "X". Because length is called directly,
                            // that text must not be null.
                            String brand = product.isBrandStockActive();
                            if (brand.length() == 0) {
                                brand = product.getBrandName();
                            }
                            // The fields read here go straight into the box unchanged. Only the
                            // brand and the two badge lists are transformed on the way.
                            boolean stockAvailable = product.getStockAvailable();
                            List imageUrlList = product.getImageUrlList();
                            String imageUrl = product.getImageUrl();
                            int optionColorCount = product.getMixAndMatchType();
                            long optionId = product.getOptionId();
                            long modelId = product.getModelId();
                            String stockAlertText = product.getStockAlertText();
                            List badgeList = product.getBadges();
                            // Badges are mapped in index order to BADGE-type models carrying the
                            // description and mobile-app value. The filter below then drops some
                            // of them, and list order is kept throughout.
                            ArrayList badges = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(badgeList, 10));
                            int badgeCount = badgeList.size();
                            int badgeIndex = 0;
                            while (badgeIndex < badgeCount) {
                                Object item = badgeList.get(badgeIndex);
                                badgeIndex++;
                                BadgeTagUiModel badgeTag = (BadgeTagUiModel) item;
                                badges.add(new BadgesUiModel(badgeTag.getDescription(), badgeTag.getMobileApp(), BadgeType.BADGE));
                            }
                            ArrayList shownBadges = new ArrayList<>();
                            int shownCount = badges.size();
                            int shownIndex = 0;
                            while (shownIndex < shownCount) {
                                Object item = badges.get(shownIndex);
                                shownIndex++;
                                // Badges with an empty image are dropped. For example, badge
                                // images "A", "", "B" leave two shown badges.
                                if (((BadgesUiModel) item).getImageUrl().length() > 0) {
                                    shownBadges.add(item);
                                }
                            }
                            // Tulpar badges go through the same two steps as the plain badges: map
                            // to BadgesUiModel, then keep only those whose image URL is non-empty.
                            List tulparBadgeList = product.getTulparBadges();
                            ArrayList tulparBadges = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tulparBadgeList, 10));
                            int tulparCount = tulparBadgeList.size();
                            int tulparIndex = 0;
                            while (tulparIndex < tulparCount) {
                                Object item = tulparBadgeList.get(tulparIndex);
                                tulparIndex++;
                                String text = ((TulparBadgeUiModel) item).getIconUrl();
                                // Tulpar badges carry no text, only their icon as the image.
                                tulparBadges.add(new BadgesUiModel("", text, BadgeType.BADGE));
                            }
                            ArrayList shownTulparBadges = new ArrayList<>();
                            int shownTulparCount = tulparBadges.size();
                            int shownTulparIndex = 0;
                            while (shownTulparIndex < shownTulparCount) {
                                Object item = tulparBadges.get(shownTulparIndex);
                                shownTulparIndex++;
                                if (((BadgesUiModel) item).getImageUrl().length() > 0) {
                                    shownTulparBadges.add(item);
                                }
                            }
                            // The three ids and the amount info are copied from the product as
                            // they are.
                            long supplierId = product.getSupplierId();
                            long optionRef = product.getOptionRef();
                            long productId = product.getProductId();
                            AmountInfoUiModel amountInfoUiModel = product.getAmountInfoUiModel();
                            String colorImageUrl = product.getColorImageUrl();
                            // The product item has no values for the remaining box fields, so they
                            // get fixed values: -1, 0, empty strings, a new
                            // ProductEventInfoUiModel and false. Only the product's own fields
                            // therefore differ between boxes.
                            boxes.add(new ProductBoxUiModel(productTitle, brand, stockAvailable, imageUrlList, new ArrayList<>(), imageUrl, optionColorCount, optionId, modelId, stockAlertText, shownBadges,
                                    shownTulparBadges, -1, -1, supplierId, optionRef, productId, 0.0F, 0, "", amountInfoUiModel, "", "", new ProductEventInfoUiModel(), false, -1L, colorImageUrl));
                        }
                    } else {
                        // No favourites gives an empty box list, but still a slider with the title
                        // and a count from IntParser.orZero.
                        productBoxes = emptyList;
                    }
                } while (!uiState.compareAndSet(current, waitingEvaluationUiState.copy(waitingList, new SliderProductsUiModel(title, favouriteCount, productBoxes, null), waitingEvaluationUiState.isSwipeAnimationShown())));
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure($result);
                // Starts the return content load with LoadingType.Default and collects it in the
                // view model scope. invokeSuspend returns at once without waiting, and the
                // collection is cancelled with that scope when the view model is cleared.
                OrderReturnViewModel orderReturnViewModel = (OrderReturnViewModel) target;
                FlowKt.launchIn(FlowBuilders.transformFlow(new ViewStateUpdateLambda(orderReturnViewModel, null, 9), orderReturnViewModel.loadContent(LoadingType.Default, new TaskInvoker(orderReturnViewModel, 10))), ViewModelKt.getViewModelScope(orderReturnViewModel));
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure($result);
                // Housekeeping for the journal store. It runs while holding the store's lock, so
                // it cannot interleave with other code that takes the same lock.
                JournalStore journalStore = (JournalStore) target;
                synchronized (journalStore.lock) {
                    // Nothing is done before initialization or after close. Returning from inside
                    // the synchronized block still releases the lock.
                    if (!journalStore.initialized || journalStore.closed) {
                        return Unit.INSTANCE;
                    } else {
                        try {
                            // A failed trim is recorded in trimFailed. It does not stop the
                            // rebuild check below, which runs either way.
                            journalStore.trimToSize();
                        } catch (IOException unused) {
                            journalStore.trimFailed = true;
                        }
                        try {
                            // The journal is rebuilt once redundantOpCount reaches 2000. A count
                            // of 1999 skips the rebuild, and 2000 or more calls rebuildJournal.
                            if (journalStore.redundantOpCount >= 2000) {
                                i2 = 1;
                            }
                            if (i2 != 0) {
                                journalStore.rebuildJournal();
                            }
                        } catch (IOException unused2) {
                            // After a failed rebuild the flag is set and the writer is replaced by
                            // one that discards everything written. Later journal writes are
                            // dropped.
                            journalStore.journalRebuildFailed = true;
                            journalStore.journalWriter = Okio.buffer(Okio.blackhole());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Calls the one-argument function with Boolean.FALSE and ignores its result.
                ResultKt.throwOnFailure($result);
                ((Function1) target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 8: {
                ResultKt.throwOnFailure($result);
                // Reloads the comments for the product and starts two content loads collected in
                // the view model scope. It then fills the summary counts into the UI state, but
                // only when product comments are present; without them the state is left as it is.
                CommentSummaryViewModel commentSummaryViewModel = (CommentSummaryViewModel) target;
                // reloadComments is called with the stored product id, false, null and an empty
                // string, before either content load starts.
                commentSummaryViewModel.reloadComments(commentSummaryViewModel.getProductId(), false, null, "");
                // The two loads are independent. Each pairs a ReviewLoader with a
                // ProductDetailSupplier of its own index, and neither waits for the other.
                FlowKt.launchIn(FlowBuilders.transformFlow(new ReviewLoader(commentSummaryViewModel, null, 0), commentSummaryViewModel.loadContent(LoadingType.Default, new ProductDetailSupplier(commentSummaryViewModel, 1))), ViewModelKt.getViewModelScope(commentSummaryViewModel));
                FlowKt.launchIn(FlowBuilders.transformFlow(new ReviewLoader(commentSummaryViewModel, null, 1), commentSummaryViewModel.loadContent(LoadingType.Default, new ProductDetailSupplier(commentSummaryViewModel, 2))), ViewModelKt.getViewModelScope(commentSummaryViewModel));
                // getProductComments is read once, so every retry of the loop below uses the same
                // summary object.
                ProductCommentsUiModel commentSummaryDetails = commentSummaryViewModel.getProductComments();
                if (commentSummaryDetails != null) {
                    int totalCommentCount = commentSummaryDetails.getTotalCommentCount();
                    MutableStateFlow uiState = commentSummaryViewModel.uiState;
                    Object current;
                    AllCommentsUiState allCommentsUiState;
                    boolean hasSizePercentageText;
                    String commentCountText;
                    String evaluationText;
                    float starScore;
                    String sizePercentageText;
                    int smallSizePercentage;
                    int exactSizePercentage;
                    int bigSizePercentage;
                    String smallSizeText;
                    String exactSizeText;
                    String bigSizeText;
                    ZentaRoUiModel zentaRo;
                    // Only the count, evaluation, size and star fields and zentaRo are replaced.
                    // All other fields come from the state read in this pass.
                    do {
                        current = uiState.getValue();
                        allCommentsUiState = (AllCommentsUiState) current;
                        // Size-percentage data counts as present when its text is non-empty, and
                        // the result is stored as its own flag.
                        hasSizePercentageText = commentSummaryDetails.getSizePercentageText().length() > 0;
                        commentCountText = String.valueOf(totalCommentCount);
                        // The count is shown twice: plain, and joined with a space to the
                        // localized evaluation word. For 12 comments, commentCountText is "12" and
                        // evaluationText is "12 " followed by that word.
                        evaluationText = totalCommentCount + " " + commentSummaryViewModel.stringResourceManager.getString(R.string.evaluation);
                        starScore = commentSummaryDetails.getStarScore();
                        sizePercentageText = commentSummaryDetails.getSizePercentageText();
                        smallSizePercentage = commentSummaryDetails.getSmallSizePercentage();
                        exactSizePercentage = commentSummaryDetails.getExactSizePercentage();
                        bigSizePercentage = commentSummaryDetails.getBigSizePercentage();
                        // Each size text is built by LongStringAppender.withSuffix from a
                        // percentage and the "%" suffix. The exact and big texts read their
                        // percentages from the model again, not from the locals above.
                        smallSizeText = LongStringAppender.withSuffix(smallSizePercentage, "%");
                        exactSizeText = LongStringAppender.withSuffix(commentSummaryDetails.getExactSizePercentage(), "%");
                        bigSizeText = LongStringAppender.withSuffix(commentSummaryDetails.getBigSizePercentage(), "%");
                        zentaRo = commentSummaryViewModel.getZentaRo();
                    } while (!uiState.compareAndSet(current,
                            allCommentsUiState.copy(allCommentsUiState.isLoading(), allCommentsUiState.getHasEvaluation(), allCommentsUiState.isSortApplied(), allCommentsUiState.isFilterApplied(),
                            allCommentsUiState.getSwitchOnlyImage(), allCommentsUiState.getSelectedSortPosition(), allCommentsUiState.getPageSize(), allCommentsUiState.getBuyOrEvaluate(),
                            allCommentsUiState.getCommentList(), allCommentsUiState.getSearchParams(), allCommentsUiState.getSortOptions(), allCommentsUiState.getSelectedSortKey(),
                            allCommentsUiState.getSortTitle(), allCommentsUiState.quickFilterVisibility, allCommentsUiState.getFilterCount(), commentCountText, evaluationText,
                            sizePercentageText, smallSizePercentage, exactSizePercentage, bigSizePercentage, smallSizeText, exactSizeText, bigSizeText, hasSizePercentageText,
                            allCommentsUiState.getReviewSumIsVisible(), allCommentsUiState.getReviewSummary(), starScore, allCommentsUiState.getSortFieldsMap(),
                            allCommentsUiState.getCommentSummary(), allCommentsUiState.getSelectedFilters(), allCommentsUiState.getReviewImages(), allCommentsUiState.getSearchKey(),
                            allCommentsUiState.getSearchType(), zentaRo, allCommentsUiState.getSearchText(), allCommentsUiState.getProductBoxes())));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ResultKt.throwOnFailure($result);
                LanguageViewModel languageViewModel = (LanguageViewModel) target;
                // When the user is not arriving from auth, the default language of the stored
                // country drives the page texts. Otherwise the content load is started and this
                // branch changes no state itself.
                if (!languageViewModel.isNavigatingFromAuth()) {
                    // The language list is read once for the scan, and each element is cast to
                    // SupportedLanguageUiModel.
                    ArrayList supportedLanguages = languageViewModel.getStoredCountry().getSupportedLanguages();
                    int size = supportedLanguages.size();
                    Object candidate;
                    // first language marked as the default
                    do {
                        // i2 starts at 0 and is used as the scan index. The first language with
                        // isDefault set wins. If none is the default, candidate stays null and the
                        // UI state is not touched.
                        if (i2 >= size) {
                            candidate = null;
                            break;
                        }
                        candidate = supportedLanguages.get(i2);
                        i2++;
                    } while (!((SupportedLanguageUiModel) candidate).isDefault());
                    SupportedLanguageUiModel supportedLanguage = (SupportedLanguageUiModel) candidate;
                    // With no default language nothing below runs and the UI state stays as it
                    // was.
                    if (supportedLanguage != null) {
                        TranslatesUiModel translates = supportedLanguage.getTranslates();
                        MutableStateFlow uiState = languageViewModel.getUiState();
                        Object current;
                        int selectedIndex;
                        LanguageItem storedCountry;
                        String saveButtonTitle;
                        String languagePageTitle;
                        String languageSelectInfo;
                        // The new state keeps only the computed fields. The language list becomes
                        // empty, the other strings become "" and the flag becomes false, whatever
                        // they held before.
                        do {
                            current = uiState.getValue();
                            LanguageUiState languageUiState = (LanguageUiState) current;
                            // The selected index is computed again on each retry from the stored
                            // country's language list, with null as the first argument.
                            selectedIndex = languageViewModel.selectLanguageIndex(null, languageViewModel.getStoredCountry().getSupportedLanguages());
                            storedCountry = languageViewModel.getStoredCountry();
                            saveButtonTitle = translates.getSaveButtonTitle();
                            // Each translated text falls back to the current state's text when
                            // empty. For example, an empty save title keeps the existing save
                            // button title, while a non-empty one replaces it.
                            if (saveButtonTitle.length() == 0) {
                                saveButtonTitle = languageUiState.getSaveButtonTitle();
                            }
                            languagePageTitle = translates.getLanguagePageTitle();
                            if (languagePageTitle.length() == 0) {
                                languagePageTitle = languageUiState.getLanguagePageTitle();
                            }
                            languageSelectInfo = translates.getLanguageSelectInfo();
                            if (languageSelectInfo.length() == 0) {
                                languageSelectInfo = languageUiState.getLanguageSelectInfo();
                            }
                        } while (!uiState.compareAndSet(current, new LanguageUiState(selectedIndex, storedCountry, kotlin.collections.CollectionsKt.emptyList(), "", "", "", saveButtonTitle, languagePageTitle, languageSelectInfo, "", "", false)));
                    }
                } else {
                    // Auth path: only the content load is started, collected in the view model
                    // scope, and invokeSuspend returns without waiting for it.
                    FlowKt.launchIn(FlowBuilders.transformFlow(new ViewStateUpdateLambda(languageViewModel, null, 10), languageViewModel.loadContent(LoadingType.Default, new LanguageTask(languageViewModel, 1))), ViewModelKt.getViewModelScope(languageViewModel));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ResultKt.throwOnFailure($result);
                // Opens a text classification session for the helper's input type and stores it in
                // the helper. The session is also the value this branch returns.
                TextClassificationHelper textClassificationHelper = (TextClassificationHelper) target;
                Context context = textClassificationHelper.context;
                TextInputType inputType = textClassificationHelper.inputType;
                TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to "edittext" and ordinal 1 to "textview". Any other ordinal
                // throws IllegalBranchException, so a new input type needs a case here.
                int ordinal = inputType.ordinal();
                String str3;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new IllegalBranchException(0);
                    }
                    str3 = "textview";
                } else {
                    str3 = "edittext";
                }
                // TextClassifierUtils.init runs before the session request is built from the
                // package name and the widget type.
                TextClassifierUtils.init();
                // The assignment stores the new session in the helper, and its value is also
                // returned from invokeSuspend, so the caller receives the same session object.
                return textClassificationHelper.session = textClassificationManager.createTextClassificationSession(TextClassifierUtils.newSessionRequest(context.getPackageName(), str3).build());
            }
            case 11: {
                ResultKt.throwOnFailure($result);
                ResetPasswordViewModel resetPasswordViewModel = (ResetPasswordViewModel) target;
                // Sends one navigate-to-OTP effect carrying the reset code and phone from the
                // screen arguments. A null phone or code becomes an empty string.
                Channel uiEffectChannel = resetPasswordViewModel.effects;
                ScreenDestination.ResetPassword resetPassword = resetPasswordViewModel.screenDestination;
                String str10 = resetPassword.getPhone();
                if (str10 == null) {
                    str10 = "";
                }
                String str11 = resetPassword.getRCode();
                if (str11 == null) {
                    str11 = "";
                }
                // After a suspended send, the coroutine is resumed with label already 1. It
                // rethrows any send failure through throwOnFailure, re-reads the unused arguments
                // and returns Unit.
                if (this.label == 0) {
                    this.label = 1;
                    // The code is passed first and the phone second, the reverse of the order in
                    // which they are read.
                    if (uiEffectChannel.send(new NavigateToOtp(str11, str10), this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ResultKt.throwOnFailure($result);
                // Copies the shipment tracking data from the stored model into the tracking state,
                // then reports an analytics event with the shipping company name.
                WelteNixViewModel welteNixViewModel = (WelteNixViewModel) target;
                MutableStateFlow trackingState = welteNixViewModel.getTrackingState();
                Object current;
                String cargoLiveSupport;
                String whatsappSupport;
                String logoUrl;
                List shipmentEventItem;
                long shippingCompanyId;
                String shippingCompanyName;
                long shippingListId;
                String shippingListNo;
                String trackingCode;
                String trackingUrl;
                do {
                    current = trackingState.getValue();
                    // Each field is read through a fresh getWelteNixUiModel_ call. A null model
                    // gives "" for text fields, an empty list for the shipment events and -1 for
                    // both ids.
                    WelteNixUiModel model = welteNixViewModel.getWelteNixUiModel_();
                    String liveSupport = model != null ? model.getCargoLiveSupport() : null;
                    cargoLiveSupport = liveSupport == null ? "" : liveSupport;
                    WelteNixUiModel model1 = welteNixViewModel.getWelteNixUiModel_();
                    String whatsapp = model1 != null ? model1.getLcwWhatsappSupport() : null;
                    whatsappSupport = whatsapp == null ? "" : whatsapp;
                    WelteNixUiModel model2 = welteNixViewModel.getWelteNixUiModel_();
                    String logo = model2 != null ? model2.getLogoUrl() : null;
                    logoUrl = logo == null ? "" : logo;
                    WelteNixUiModel model3 = welteNixViewModel.getWelteNixUiModel_();
                    shipmentEventItem = model3 != null ? model3.getShipmentEventItem() : null;
                    if (shipmentEventItem == null) {
                        shipmentEventItem = EmptyList.INSTANCE;
                    }
                    WelteNixUiModel model4 = welteNixViewModel.getWelteNixUiModel_();
                    // -1L is used when the model is null, and a present model passes its own id
                    // through unchanged.
                    shippingCompanyId = model4 != null ? model4.getShippingCompanyId() : -1L;
                    WelteNixUiModel model5 = welteNixViewModel.getWelteNixUiModel_();
                    shippingCompanyName = model5 != null ? model5.getShippingCompanyName() : null;
                    if (shippingCompanyName == null) {
                        shippingCompanyName = "";
                    }
                    WelteNixUiModel model6 = welteNixViewModel.getWelteNixUiModel_();
                    shippingListId = model6 != null ? model6.getShippingListId() : -1L;
                    WelteNixUiModel model7 = welteNixViewModel.getWelteNixUiModel_();
                    String listNo = model7 != null ? model7.getShippingListNo() : null;
                    shippingListNo = listNo == null ? "" : listNo;
                    WelteNixUiModel model8 = welteNixViewModel.getWelteNixUiModel_();
                    String code = model8 != null ? model8.getTrackingCode() : null;
                    trackingCode = code == null ? "" : code;
                    WelteNixUiModel model9 = welteNixViewModel.getWelteNixUiModel_();
                    String url = model9 != null ? model9.getTrackingUrl() : null;
                    trackingUrl = url == null ? "" : url;
                } while (!trackingState.compareAndSet(current, new WelteNixUiState(cargoLiveSupport, whatsappSupport, logoUrl, shipmentEventItem, shippingCompanyId, shippingCompanyName, shippingListId, shippingListNo, trackingCode, trackingUrl)));
                AnalyticsTracker eventBus = welteNixViewModel.getEventBus();
                // The company name is read back from the flow's current value after the update.
                // With no model it is "".
                String companyName = ((WelteNixUiState) trackingState.getValue()).getShippingCompanyName();
                eventBus.handleEvent(new WelteNixEvent(companyName));
                return Unit.INSTANCE;
            }
            case 13: {
                ResultKt.throwOnFailure($result);
                // Fills the comment filter state from the screen arguments and from the view
                // model's lazily computed headers, options and selection.
                CommentFilterViewModel commentFilterViewModel = (CommentFilterViewModel) target;
                Lazy selectionLazy = commentFilterViewModel.selectionLazy;
                EmptyList emptyList = EmptyList.INSTANCE;
                ScreenDestination.CommentsFilter screenArgs = commentFilterViewModel.screenArgs;
                MutableStateFlow uiState = commentFilterViewModel.getMutableState();
                Object current;
                CommentsFilterUiState commentsFilterUiState;
                int filterCount;
                ArrayList headers;
                boolean onlyTextComment;
                boolean onlyImageComment;
                Map options;
                List selection;
                List selectionToGroup;
                // Every argument of the new state is recomputed on each retry, except the total
                // comment count, which is kept from the state read in this pass.
                do {
                    current = uiState.getValue();
                    commentsFilterUiState = (CommentsFilterUiState) current;
                    filterCount = screenArgs.getFilterCount();
                    headers = (ArrayList) commentFilterViewModel.headerLazy.getValue();
                    onlyTextComment = screenArgs.getOnlyTextComment();
                    onlyImageComment = screenArgs.getOnlyImageComment();
                    options = (Map) commentFilterViewModel.optionsLazy.getValue();
                    // A null options map becomes an empty map, and a null selection becomes an
                    // empty list, so neither is stored as null.
                    if (options == null) {
                        options = MapsKt.emptyMap();
                    }
                    selection = (List) selectionLazy.getValue();
                    if (selection == null) {
                        selection = emptyList;
                    }
                    // The selection is read a second time, from the same Lazy, and passed to
                    // groupOptionsUnderHeaders. That call sits inside the compareAndSet argument,
                    // so it runs again on every retry.
                    selectionToGroup = (List) selectionLazy.getValue();
                    if (selectionToGroup == null) {
                        selectionToGroup = emptyList;
                    }
                } while (!uiState.compareAndSet(current,
                        commentsFilterUiState.copy(selection, commentFilterViewModel.getFilterHelper().groupOptionsUnderHeaders(null, selectionToGroup), onlyTextComment, screenArgs.isHasImage(),
                        onlyImageComment, filterCount, commentsFilterUiState.getTotalCommentCount(), headers, options)));
                return Unit.INSTANCE;
            }
            case 14: {
                ResultKt.throwOnFailure($result);
                // The channel is a rendezvous one: the send may suspend; it runs once (label).
                if (this.label == 0) {
                    this.label = 1;
                    // Sends AccountEvent.LoggedOut on the account event channel. If the send has
                    // to wait, this branch returns the suspension marker to its caller instead of
                    // Unit.
                    if (((AccountViewModel) target).eventChannel.send(AccountEvent.LoggedOut.INSTANCE, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ResultKt.throwOnFailure($result);
                // Publishes the card web view's URL, title, success and error redirect paths and
                // request body as one CreditCardWVUrl event. All five are read from the view model
                // before the send.
                CreditCardWebViewModel creditCardWebViewModel = (CreditCardWebViewModel) target;
                Channel eventChannel = creditCardWebViewModel.eventChannel;
                String url = creditCardWebViewModel.url;
                String title = creditCardWebViewModel.title;
                String successRedirectPath = creditCardWebViewModel.successRedirectPath;
                String errorRedirectPath = creditCardWebViewModel.errorRedirectPath;
                RequestBodyUiModel requestBody = creditCardWebViewModel.requestBody;
                // Same once-only send as the other channel branches: a suspended send returns the
                // marker, and the resumed run returns Unit without sending again.
                if (this.label == 0) {
                    this.label = 1;
                    if (eventChannel.send(new CreditCardWVUrl(url, title, successRedirectPath, errorRedirectPath, requestBody), this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ResultKt.throwOnFailure($result);
                // Reads the guest form, clears the phone error and validates the email field, then
                // hands one continue event to the auth view model.
                GuestFragment guestFragment = (GuestFragment) target;
                guestFragment.getBinding().phoneInput.clearError();
                guestFragment.getBinding().emailInput.validate(guestFragment.getBinding().emailInput.getText());
                AuthViewModel authViewModel = guestFragment.getAuthViewModel();
                AuthEvent authEvent;
                // The phone event is chosen only when the phone option is shown and its checkbox
                // is ticked. In every other case the email event is sent, even if the phone field
                // was filled.
                if (guestFragment.getAuthViewModel().getGuestViewState().getValue().isShowPhoneOpt() && guestFragment.getBinding().phoneOptCheckBox.isChecked()) {
                    String areaCode = guestFragment.getBinding().phoneInput.getAreaCode();
                    String phoneNumber = guestFragment.getBinding().phoneInput.getPhoneNumber();
                    boolean checked = guestFragment.getBinding().contractCheckBox.isChecked();
                    boolean valid = guestFragment.getBinding().phoneInput.isValid();
                    // Carries the area code, number, contract checkbox state and the phone field's
                    // own validity.
                    authEvent = new OnContinueNotRegisterPhoneClick(areaCode, phoneNumber, checked, valid);
                } else {
                    String text = guestFragment.getBinding().emailInput.getText();
                    boolean checked = guestFragment.getBinding().contractCheckBox.isChecked();
                    boolean valid = guestFragment.getBinding().emailInput.isValid();
                    // Carries the email text, the contract checkbox state and the email field's
                    // validity. The validity check comes from the validate call made earlier in
                    // this branch.
                    authEvent = new OnContinueNotRegisterEmailClick(text, checked, valid);
                }
                authViewModel.handleAction(authEvent);
                return Unit.INSTANCE;
            }
            case 17: {
                ResultKt.throwOnFailure($result);
                PhoneVerificationViewModel phoneVerificationViewModel = (PhoneVerificationViewModel) target;
                // Starts a separate coroutine in the view model scope and returns without waiting
                // for it.
                CoroutineRunner.launch(ViewModelKt.getViewModelScope(phoneVerificationViewModel), null, new MultiActionSuspendLambda(phoneVerificationViewModel, null, 6), 3);
                return Unit.INSTANCE;
            }
            case 18: {
                ResultKt.throwOnFailure($result);
                SavedCardsViewModel savedCardsViewModel = (SavedCardsViewModel) target;
                // Loads saved cards and routes errors through catchErrors to the view-state update
                // lambda. The flow is collected in the view model scope.
                FlowKt.launchIn(FlowOperators.catchErrors(savedCardsViewModel.loadCards(new SuspendTask(savedCardsViewModel, null, 3)), new ViewStateUpdateLambda(savedCardsViewModel, null, 22)), ViewModelKt.getViewModelScope(savedCardsViewModel));
                return Unit.INSTANCE;
            }
            case 19: {
                ResultKt.throwOnFailure($result);
                // Reads the whole stream into a byte array and returns it as the branch result.
                // The stream is closed through MetadataDecoder.closeFinally on both the success
                // and the failure path.
                InputStream inputStream = (InputStream) target;
                byte[] readAllBytes;
                try {
                    readAllBytes = kotlin.io.ByteStreamsKt.readBytes(inputStream);
                } catch (Throwable error) {
                    // On failure, the error is passed to closeFinally inside the finally block and
                    // then rethrown. On success, closeFinally is called with null after the read.
                    try {
                        throw error;
                    } finally {
                        MetadataDecoder.closeFinally(inputStream, error);
                    }
                }
                MetadataDecoder.closeFinally(inputStream, null);
                return readAllBytes;
            }
            case 20: {
                ResultKt.throwOnFailure($result);
                // Replaces the UI state with the stored campaign model. When none is stored, it
                // uses one built from two empty strings and an empty list.
                LormeVexViewModel lormeVexViewModel = (LormeVexViewModel) target;
                MutableStateFlow uiState = lormeVexViewModel.getMutableUiState();
                Object current;
                PropertiesCampaignUiModel propertiesCampaignUiModel;
                do {
                    current = uiState.getValue();
                    propertiesCampaignUiModel = lormeVexViewModel.getStoredLormeVex();
                    if (propertiesCampaignUiModel == null) {
                        propertiesCampaignUiModel = new PropertiesCampaignUiModel("", "", kotlin.collections.CollectionsKt.emptyList());
                    }
                } while (!uiState.compareAndSet(current, new LormeVexUiState(propertiesCampaignUiModel)));
                return Unit.INSTANCE;
            }
            case 21: {
                ResultKt.throwOnFailure($result);
                SearchViewModel searchViewModel = (SearchViewModel) target;
                // Launches a separate feature-state coroutine first, then writes three localized
                // search tips into the state.
                CoroutineRunner.launch(ViewModelKt.getViewModelScope(searchViewModel), null, new FeatureStateContinuation(searchViewModel, 2), 3);
                MutableStateFlow uiState = searchViewModel.getUiState();
                Object current;
                SearchUiState searchState;
                ArrayList tips;
                do {
                    current = uiState.getValue();
                    searchState = (SearchUiState) current;
                    // The three tips keep a fixed order: makeSureTheWords,
                    // trySearchingWithDifferentWord, tryUsingMoreGeneralSearchWords.
                    String[] strArr = new String[3];
                    LocalizedStrings localizedStrings = searchViewModel.resourceProvider.localizedStrings;
                    strArr[0] = localizedStrings.getString(R.string.makeSureTheWords);
                    strArr[1] = localizedStrings.getString(R.string.trySearchingWithDifferentWord);
                    strArr[2] = localizedStrings.getString(R.string.tryUsingMoreGeneralSearchWords);
                    Iterable iterable = (Iterable) ArraysKt.asList(strArr);
                    tips = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                    for (String tip : (Iterable<String>) iterable) {
                        // Each tip becomes a SpannableStringBuilder prefixed with the same marker
                        // string, so three strings give three builders. Only the tips field
                        // changes, and the builders are recreated on each retry.
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append("\u2022 ");
                        builder.append(tip);
                        tips.add(builder);
                    }
                } while (!uiState.compareAndSet(current, searchState.copy(searchState.getComponents(), searchState.getRecentSearches(), searchState.getOkayText(), tips, searchState.getItems(), searchState.getRecommendations())));
                return Unit.INSTANCE;
            }
            case 22: {
                ResultKt.throwOnFailure($result);
                // Starts two independent content loads, one feeding view-state updates and one
                // feeding help effects. Neither waits for the other.
                HelpViewModel helpViewModel = (HelpViewModel) target;
                FlowKt.launchIn(FlowBuilders.transformFlow(new ViewStateUpdateLambda(helpViewModel, null, 26), helpViewModel.loadContent(LoadingType.Default, new StoreFlowSupplier(helpViewModel, 1))), ViewModelKt.getViewModelScope(helpViewModel));
                FlowKt.launchIn(FlowBuilders.transformFlow(new HelpEffectLambda(helpViewModel, null, 0), helpViewModel.loadContent(LoadingType.Default, new StoreFlowSupplier(helpViewModel, 0))), ViewModelKt.getViewModelScope(helpViewModel));
                return Unit.INSTANCE;
            }
            case 23: {
                // Asks the coupons view model to refresh and returns at once.
                ResultKt.throwOnFailure($result);
                ((CouponsViewModel) target).refreshCoupons();
                return Unit.INSTANCE;
            }
            case 24: {
                ResultKt.throwOnFailure($result);
                SavedFiltersViewModel savedFiltersViewModel = (SavedFiltersViewModel) target;
                // Starts the saved-filters load with LoadingType.Default and collects it in the
                // view model scope.
                FlowKt.launchIn(FlowBuilders.transformFlow(new SaveFilterCoroutine(savedFiltersViewModel, null, 1), savedFiltersViewModel.loadContent(LoadingType.Default, new FactoryDispatcher(savedFiltersViewModel, 21))), ViewModelKt.getViewModelScope(savedFiltersViewModel));
                return Unit.INSTANCE;
            }
            case 25: {
                ResultKt.throwOnFailure($result);
                // Starts the image-search content load with LoadingType.None instead of Default.
                // It then checks the session preferences for the image search confirmation.
                ImageSearchViewModel imageSearchViewModel = (ImageSearchViewModel) target;
                LocalizedStrings localizedStrings2 = imageSearchViewModel.stringResources;
                FlowKt.launchIn(FlowBuilders.transformFlow(new UiUpdateSuspendLambda(imageSearchViewModel, null, 0), imageSearchViewModel.loadContent(LoadingType.None, new FlowProvider(imageSearchViewModel, 1))), ViewModelKt.getViewModelScope(imageSearchViewModel));
                SessionPreferences sessionPreferences = imageSearchViewModel.authManager.getPreferences();
                // If not yet confirmed, a dialog event with five localized texts is offered on the
                // event channel. offer does not suspend, so this branch needs no label handling.
                if (!sessionPreferences.getImageSearchConfirmation()) {
                    imageSearchViewModel.eventChannel.offer(new ShowClarificationDialog(localizedStrings2.getString(R.string.processedYourPersonalData), localizedStrings2.getString(R.string.searchByImageClarificationText), localizedStrings2.getString(R.string.searchWithPhotoRules), localizedStrings2.getString(R.string.approve), localizedStrings2.getString(R.string.giveUp)));
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ResultKt.throwOnFailure($result);
                // Same pattern as the campaign branch: the stored description replaces the UI
                // state, or a default-constructed one when none is stored.
                ProductDescriptionViewModel productDescriptionViewModel = (ProductDescriptionViewModel) target;
                MutableStateFlow uiState = productDescriptionViewModel.getMutableUiState();
                Object current;
                PropertiesProductDescUiModel propertiesProductDescUiModel;
                do {
                    current = uiState.getValue();
                    propertiesProductDescUiModel = productDescriptionViewModel.getStoredProductDescription();
                    if (propertiesProductDescUiModel == null) {
                        propertiesProductDescUiModel = new PropertiesProductDescUiModel();
                    }
                } while (!uiState.compareAndSet(current, new ProductDescriptionUiState(propertiesProductDescUiModel)));
                return Unit.INSTANCE;
            }
            case 27: {
                ResultKt.throwOnFailure($result);
                NotificationSearchViewModel notificationSearchViewModel = (NotificationSearchViewModel) target;
                // Launches a feature-state coroutine in the view model scope and returns without
                // waiting for it.
                CoroutineRunner.launch(ViewModelKt.getViewModelScope(notificationSearchViewModel), null, new FeatureStateContinuation(notificationSearchViewModel, 5), 3);
                return Unit.INSTANCE;
            }
            case 28: {
                ResultKt.throwOnFailure($result);
                // Returns the target itself as the result, so the config passed at construction
                // comes back unchanged.
                return (ConfigResponse) target;
            }
            default: {
                ResultKt.throwOnFailure($result);
                // Builds the comments-photo state from the screen arguments and the view model's
                // images. It then starts paging when the arguments ask for pagination.
                CommentsPhotoViewModel commentsPhotoViewModel = (CommentsPhotoViewModel) target;
                ScreenDestination.CommentsPhoto commentsPhoto = commentsPhotoViewModel.getArgs();
                List imageList = commentsPhotoViewModel.getImages();
                // Photo URLs are mapped once, outside the retry loop, from the image list, which
                // may be null.
                List photoUrls = PhotoUrlMapper.toPhotoUrls(imageList);
                MutableStateFlow mutableState = commentsPhotoViewModel.get_uiState();
                Object current;
                String photoUrl;
                List images;
                boolean paginated;
                int totalCount;
                do {
                    current = mutableState.getValue();
                    photoUrl = commentsPhoto.getPhotoUrl();
                    if (photoUrl == null) {
                        photoUrl = "";
                    }
                    // A null image list becomes an empty list in the state, while the URL list
                    // above is passed through as mapped.
                    images = imageList == null ? EmptyList.INSTANCE : imageList;
                    paginated = BaseEncoder.unboxOrFalse(commentsPhoto.isPagination());
                    // With pagination, the total comes from the arguments' total image count
                    // through IntParser.orZero. Without it, the total is the image list size, or 0
                    // when there is no list. For example, no pagination and 4 images give 4.
                    totalCount = BaseEncoder.unboxOrFalse(commentsPhoto.isPagination()) ? IntParser.orZero(commentsPhoto.getTotalImageCount()) : imageList != null ? imageList.size() : 0;
                } while (!mutableState.compareAndSet(current, new CommentsPhotoUiState(photoUrl, images, photoUrls, paginated, 1, 11, totalCount)));
                // The next page is requested only after the new state has been stored, and only
                // when pagination is on.
                if (BaseEncoder.unboxOrFalse(commentsPhoto.isPagination())) {
                    commentsPhotoViewModel.loadNextPage();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
