package search

import android.net.Uri
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.product.domain.model.product.QuickLookUiModel

/** What the search screen (SearchFragment) sends to its view model through onAction. */
interface SearchScreenAction

/** The screen's lifecycle and its search field. */
sealed interface AppboyLifecycleObserver : SearchScreenAction {
    /** A list was scrolled: the keyboard's focus leaves the field. */
    data object onFragmentResume : AppboyLifecycleObserver

    /** The screen started: its texts and recent searches are shown. */
    data object onFragmentStart : AppboyLifecycleObserver

    /** The text in the field changed: suggestions for it are fetched. */
    data class onFetchProductList(val query: CharSequence?) : AppboyLifecycleObserver

    /** The field gained or lost focus. */
    data class onFetchSearchQuery(val isSearchVisible: Boolean) : AppboyLifecycleObserver
}

/** A touch on one of the lists (the keyboard closes). */
sealed interface WidgetUiHandlerOnTouch : SearchScreenAction {
    data object onProductFeedClosed : WidgetUiHandlerOnTouch
    data object onRecentClosed : WidgetUiHandlerOnTouch
}

/** The voice search button. */
data object CommentThreeName : SearchScreenAction

/** The camera (photo search) button. */
data object WidgetRupeeCheckBtnClickEvent : SearchScreenAction

/** The field's end icon: the barcode search. */
data object CardInfoAdapter : SearchScreenAction

/** Navigation to the product list has begun: the field's text is kept as a recent search. */
data object RemindMeLaterCTAHandler : SearchScreenAction

/** The info dialog's result asked for the home page. */
data object NavigateHome : SearchScreenAction

/** The screen paused. */
data object CardPointInfoSerializer : SearchScreenAction

/** A tap on a suggestion or a recent search (an item of a component list). */
data class WidgetSearchWidgetClickEvent(val item: LcwComponentItem) : SearchScreenAction

/** What the search view model asks its screen to do (eventFlow). */
interface SearchScreenEvent

/** Searching [searchText]: sent by the screen's search key and answered by the view model. */
data class NavigateProductList(val searchText: String) : SearchScreenAction, SearchScreenEvent

/** Opens the barcode search. */
class RegisterFragment : SearchScreenEvent

/** Opens the photo search. */
data object PhotoWatchlistFragment : SearchScreenEvent

/** Opens the voice search. */
data object PhoneVerificationFragment : SearchScreenEvent

/** Opens the gift card purchase. */
data object ChartConfig : SearchScreenEvent

/** The product at [position] changed its favourite state and is drawn again. */
data class FilterUiBase(val position: Int, val modelId: Long) : SearchScreenEvent

/** Opens the combine page of a product. */
data class ServiceCallContinuation(val modelId: Long, val target: Long) : SearchScreenEvent

/** Opens a product's detail. */
data class CategoryClickAction(val modelId: Long, val target: Long) : SearchScreenEvent

/** Opens a product's quick look. */
data class OpenToQuickLook(
    val quickLookUiModel: QuickLookUiModel,
    val headerTitle: String,
    val customItemListName: String?,
) : SearchScreenEvent

/** Shows [message] in the info dialog. */
data class ShowInfoDialog(val message: String) : SearchScreenEvent

/** Follows the app link [uri]. */
data class NavigateDeeplink(val uri: Uri) : SearchScreenEvent

/** The key of the info dialog's result that asks for the home page. */
object PopupDialogConstants {
    const val POPUP_CLICK_ARGS = "POPUP_CLICK_ARGS"
}
