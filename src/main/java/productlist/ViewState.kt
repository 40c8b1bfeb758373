package productlist

import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import java.util.Locale

/**
 * Represents the immutable UI state for the Product Listing screen.
 *
 * This class aggregates all required information for rendering
 * the listing UI, including:
 *  * Header information
 *  * Search parameters
 *  * Filter metadata
 *  * Product adapter strings
 *  * Accessibility labels
 *  * Brand-specific UI information
 *
 * Design Notes:
 *  * This class represents pure UI data only.
 *  * It does not contain business rules or mutation logic.
 *  * The state is treated as an immutable snapshot.
 *
 * @property locale Locale of the state; English by default.
 *
 * @property isDeeplink Indicates whether the screen was opened via deeplink.
 * @property searchText Search keyword.
 * @property submenu Current submenu component domain model.
 * @property title General listing title.
 * @property supplierBrandTitle Supplier/brand display title.
 * @property filterText Filter summary text.
 * @property productTitle Product title used in listing display.
 * @property searchTitle Search result header text.
 *
 * @property apply Apply filter button text.
 * @property edit Edit action label.
 *
 * @property saveFilterPopupTitle Save filter popup title.
 * @property saveFilterPopupDescription Save filter popup description.
 * @property okay Generic confirmation button text.
 * @property editFilterClickableText Edit filter clickable label.
 * @property editFilterPopupTitle Edit filter popup title.
 * @property editFilterPopupDescription Edit filter popup description.
 * @property deleteSavedFilterPopupDescription Delete popup description.
 * @property giveUp Cancel/abort text.
 * @property deleteText Delete confirmation label.
 * @property continueText Continue label; empty by default.
 * @property noProductText Empty listing message.
 * @property continueShoppingText Continue shopping button label.
 *
 * @property listAdapterStrings Strings for the product list adapter, by string resource.
 *
 * @property brandName Current brand name.
 * @property brandFirstChar First character of the brand name.
 * @property seeAll Generic "see all" label.
 * @property brandInfoText Brand information text; empty by default.
 * @property slash Separator symbol.
 *
 * @property backContentDescription Accessibility label for back button.
 * @property searchContentDescription Accessibility label for search action.
 * @property singleListingButtonContentDescription Single-column layout button label.
 * @property dualListingButtonContentDescription Two-column layout button label.
 * @property galleryListingButtonContentDescription Gallery layout button label.
 * @property goToTopContentDescription Scroll-to-top action label.
 * @property seeAllContentDescription Expand option label.
 * @property quickFilterContentDescription Quick filter action label.
 */
data class ViewState(
    val locale: Locale = Locale.ENGLISH,

    val isDeeplink: Boolean,
    val searchText: String?,
    val submenu: LcwComponentItem,

    val title: String,
    val supplierBrandTitle: String,
    val filterText: String,
    val productTitle: String,
    val searchTitle: String,

    val apply: String,
    val edit: String,

    val saveFilterPopupTitle: String,
    val saveFilterPopupDescription: String,
    val okay: String,
    val editFilterClickableText: String,
    val editFilterPopupTitle: String,
    val editFilterPopupDescription: String,
    val deleteSavedFilterPopupDescription: String,
    val giveUp: String,
    val deleteText: String,
    val continueText: String = "",
    val noProductText: String,
    val continueShoppingText: String,

    val listAdapterStrings: Map<Int, String>,

    val brandName: String?,
    val brandFirstChar: String?,

    val seeAll: String,
    val brandInfoText: String = "",
    val slash: String,

    val backContentDescription : String,
    val searchContentDescription: String,
    val singleListingButtonContentDescription: String,
    val dualListingButtonContentDescription: String,
    val galleryListingButtonContentDescription: String,
    val goToTopContentDescription: String,
    val seeAllContentDescription: String,
    val quickFilterContentDescription: String
)
