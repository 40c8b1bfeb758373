package com.lcw.navigation

import androidx.navigation.NavType
import androidx.navigation.serialization.generateNavArguments
import androidx.navigation.serialization.generateRouteWithArgs
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * The app's screens as type-safe navigation routes. A NavigationContributor registers each under
 * its class (fragment<F, ScreenDestination.X>()); navigating to an instance fills in its arguments.
 */
@Serializable
sealed interface ScreenDestination {

    /** The route string of this destination with its arguments filled in. */
    @Suppress("UNCHECKED_CAST")
    fun toRoute(): String {
        val serializer = this::class.serializer() as KSerializer<ScreenDestination>
        val types = serializer.generateNavArguments().associate { it.name to it.argument.type as NavType<Any?> }
        return generateRouteWithArgs(this, types)
    }

    @Serializable data object Home : ScreenDestination
    @Serializable data object Tutorial : ScreenDestination
    @Serializable data object Country : ScreenDestination
    @Serializable data class Language(val isFromSettings: Boolean = false) : ScreenDestination
    @Serializable data object Region : ScreenDestination
    @Serializable data object Categories : ScreenDestination
    @Serializable data object Category : ScreenDestination
    @Serializable data object SubCategory : ScreenDestination
    @Serializable data object Basket : ScreenDestination
    @Serializable data object Favorite : ScreenDestination
    @Serializable data object FavoriteContainer : ScreenDestination
    @Serializable data object Account : ScreenDestination

    @Serializable
    data class Auth(
        val selectedTab: Int = 0,
        val isSetResult: Boolean = false,
        val showGuestTab: Boolean = false,
        val isPelsaBex: Boolean = false,
        val isFromElsivaLogin: Boolean? = null,
        val isMainScreen: Boolean = false,
        val email: String? = null,
        val isFromBasket: Boolean = false,
    ) : ScreenDestination {
        /** The sign-in route with no tab chosen (the favourites screen passes null): the first tab. */
        constructor(selectedTab: Nothing?, isSetResult: Boolean, showGuestTab: Boolean) : this(0, isSetResult, showGuestTab)
    }

    @Serializable data object ForgotPassword : ScreenDestination
    /** The new-password screen of a reset: by phone (type 0) or by the mailed link (code). */
    @Serializable data class ResetPassword(
        val resetPasswordType: Int = 0,
        val phone: String? = null,
        val message: String? = null,
        val rCode: String? = null,
    ) : ScreenDestination
    @Serializable data object ChangePassword : ScreenDestination
    /** The phone check of a signed-in customer: their data, and the message and result mode of the screen. */
    @Serializable
    data class PhoneVerification(
        val phoneNumber: String = "",
        val phoneAreaCode: String = "",
        val email: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val dateOfBirth: String = "",
        val languageId: Long = -1,
        val emailIsApprove: Boolean = false,
        val isSetResult: Boolean = false,
        val message: String? = null,
        /** The customer update's request type, which the verification step hands on to the code screen. */
        val updateCustomerBeginRequestType: Int? = null,
    ) : ScreenDestination {
        /** The number under the name the screen's view model reads it by. */
        val phone: String get() = phoneNumber

        companion object {
            fun create(
                phoneNumber: String,
                phoneAreaCode: String,
                email: String,
                firstName: String,
                lastName: String,
                dateOfBirth: String,
                languageId: Long,
                emailIsApprove: Boolean,
            ) = PhoneVerification(phoneNumber, phoneAreaCode, email, firstName, lastName, dateOfBirth, languageId, emailIsApprove)
        }
    }
    @Serializable data object DeleteAccount : ScreenDestination
    /** [authCode] and [changeCode]: the email confirmation codes of a link that opens the screen. */
    @Serializable data class UserInfo(
        val title: String? = null,
        val source: String? = null,
        val authCode: String? = null,
        val changeCode: String? = null,
    ) : ScreenDestination
    @Serializable data object EditUserInfo : ScreenDestination
    @Serializable data object ContactInfo : ScreenDestination
    @Serializable data object ContactForm : ScreenDestination
    @Serializable data object Help : ScreenDestination
    @Serializable data object ConsumerProtection : ScreenDestination
    @Serializable data class ClarificationText(val initialTabPosition: Int = 0) : ScreenDestination
    @Serializable data object Notifications : ScreenDestination
    @Serializable data object MyDiscounts : ScreenDestination
    @Serializable data object MyGiftCard : ScreenDestination
    @Serializable data object BuyGiftCard : ScreenDestination
    @Serializable data object MySavedCards : ScreenDestination
    @Serializable data object AddressList : ScreenDestination
    @Serializable data object NearStores : ScreenDestination
    @Serializable data class StoreStockStatus(val productId: Long = 0, val size: String? = null) : ScreenDestination
    @Serializable data object StoreStockSize : ScreenDestination

    @Serializable
    data class ProductList(
        val searchText: String? = null,
        val campaignId: String? = null,
        val filterValue: String? = null,
        val queryStringTreeId: String? = null,
        val universalLinkUri: String? = null,
        val isDeepLink: Boolean? = null,
        val sortType: String? = null,
        val categoryId: String? = null,
        val viewKey: String? = null,
        val menuNames: List<String>? = null,
    ) : ScreenDestination

    @Serializable data object Filter : ScreenDestination
    @Serializable data object SavedFilters : ScreenDestination

    @Serializable
    data class Search(val searchText: String? = null, val categoryId: String? = null, val source: String? = null) :
        ScreenDestination

    @Serializable data object SearchResult : ScreenDestination
    @Serializable data object SpeechSearch : ScreenDestination
    @Serializable data object BarcodeSearch : ScreenDestination
    @Serializable data object PhotoSearch : ScreenDestination
    @Serializable data class SelectProduct(val fromGallery: Boolean = false, val fileName: String = "") : ScreenDestination

    @Serializable
    data class ProductDetail(
        val modelId: Long = 0,
        val optionId: Long = 0,
        val showSimilarProducts: Boolean = false,
        val isVirtualFitVisible: Boolean? = null,
        val universalLinkUri: String? = null,
    ) : ScreenDestination

    @Serializable data object ProductDescription : ScreenDestination
    @Serializable data object ProductReturnExchange : ScreenDestination
    /** The product page's campaigns (lormevex.LormeVexFragment), from the campaign section the product page kept. */
    @Serializable data object ProductCampaign : ScreenDestination
    @Serializable data object QuickLook : ScreenDestination
    @Serializable data object NoStock : ScreenDestination

    @Serializable
    data class VelneRio(
        val modelId: Long = 0,
        val optionId: Long = 0,
        val isDeepLink: Boolean = false,
        val viewKey: String? = null,
        val screenType: String? = null,
        val shopperProfileHash: String? = null,
    ) : ScreenDestination

    @Serializable data class CombineList(val viewKey: String = "") : ScreenDestination
    @Serializable data object ExploreGarment : ScreenDestination
    @Serializable data object ExploreBustSize : ScreenDestination
    @Serializable data object ProductEvaluation : ScreenDestination
    @Serializable data object ProductEvaluationSuccess : ScreenDestination
    @Serializable data object Evaluations : ScreenDestination
    @Serializable data object EvaluationCamera : ScreenDestination
    @Serializable data object AllCommentSort : ScreenDestination

    @Serializable
    data class CommentsPhoto(val photoUrl: String? = null, val isPagination: Boolean = false, val totalImageCount: Int? = null) :
        ScreenDestination

    @Serializable
    data class CommentsFilter @JvmOverloads constructor(
        val optionId: Long = 0,
        val filterCount: Int = 0,
        val onlyTextComment: Boolean = false,
        val onlyImageComment: Boolean = false,
        val rating: Float = 0f,
        val totalCommentCount: String? = null,
        val quickFilterVisibility: Boolean = false,
        val isHasImage: Boolean = false,
    ) : ScreenDestination {
        /** The rating and comment count under the names the filter's view model reads them by. */
        val averageRating: Float get() = rating
        val commentCount: String get() = totalCommentCount.orEmpty()
    }

    @Serializable data class LandingPage(val title: String = "", val viewKey: String = "") : ScreenDestination
    @Serializable data class ObleTia(val title: String = "", val url: String = "", val source: String? = null, val id: String? = null) :
        ScreenDestination

    @Serializable
    data class WebViewBottomSheet(
        val title: String = "",
        val url: String = "",
        val useWideViewPort: Boolean = false,
        val isDividerVisible: Boolean? = null,
    ) : ScreenDestination

    @Serializable data object CollectionList : ScreenDestination
    @Serializable data class CollectionDetail(val collectionId: String = "", val collectionName: String = "") : ScreenDestination

    @Serializable
    data class EditCollection(
        val editCollectionType: String = "",
        val collectionId: String = "",
        val collectionName: String = "",
        val previousScreen: String = "",
    ) : ScreenDestination

    @Serializable data object EditFavorite : ScreenDestination
    /** The shared favourite list [favoriteListId] names. */
    @Serializable data class SharedFavorite(val favoriteListId: String = "") : ScreenDestination

    @Serializable
    data class Checkout(val wishListId: String = "", val deliveryMethodId: Long? = null, val isPelsaBex: Boolean = false) :
        ScreenDestination

    @Serializable
    data class ThreeDSecureBottomSheet(
        val url: String = "",
        val title: String = "",
        val orderId: String = "",
        val successRedirectUrl: String = "",
        val failRedirectUrl: String = "",
    ) : ScreenDestination

    @Serializable data class MasterPassWebView(val url: String = "") : ScreenDestination
    @Serializable data class MobileExpressWebView(val url: String = "", val requestId: String = "") : ScreenDestination
    @Serializable data object OrderConfirmation : ScreenDestination
    @Serializable data class PelsaBexWishList(val wishListId: String = "") : ScreenDestination
    @Serializable data object OrderList : ScreenDestination

    @Serializable
    data class OrderDetail(
        val orderNumber: String = "",
        val email: String? = null,
        val phoneNumber: String? = null,
        val isFromOrderList: Boolean = false,
        val orderId: Long? = null,
        val customerId: Long? = null,
        val source: String? = null,
    ) : ScreenDestination

    @Serializable
    data class OrderDetailAddress(val orderId: Long? = null, val orderNumber: String? = null, val orderAddressChangeableType: Int? = null) :
        ScreenDestination

    /** Order tracking, with the e-mail and phone number a sign-in without an account entered (its order-without-account error). */
    @Serializable data class OrderTracking(val email: String? = null, val phoneNumber: String? = null) : ScreenDestination

    @Serializable
    data class OrderReturn(
        val orderId: Long? = null,
        val shippingId: Long? = null,
        val email: String? = null,
        val phoneNumber: String? = null,
        val customerId: Long? = null,
        val orderNumber: String? = null,
        val isSellerStore: Boolean? = null,
    ) : ScreenDestination

    @Serializable
    data class OrderReturnOption(
        val orderId: Long? = null,
        val shippingListId: Long? = null,
        val orderNumber: String? = null,
        val phoneNumber: String? = null,
        val customerId: Long? = null,
        val email: String? = null,
        val isSellerStore: Boolean? = null,
    ) : ScreenDestination

    @Serializable
    data class CompleteReturn(
        val orderId: Long? = null,
        val orderNumber: String? = null,
        val returnType: Int? = null,
        val cargoCompany: String? = null,
        val cargoId: Long? = null,
        val cargoCode: String? = null,
        val shippingAddressId: Long? = null,
        val billingAddressId: Long? = null,
        val refundMethodId: Long? = null,
        val refundMethodName: String? = null,
        val storeAddress: String? = null,
        val storeId: Long? = null,
        val complete: Boolean = false,
        val cancelCode: String? = null,
    ) : ScreenDestination

    @Serializable data class QuickAction(val orderId: Long? = null, val orderItemIds: String? = null, val orderBarcode: String? = null) :
        ScreenDestination

    @Serializable data object BriroDex : ScreenDestination
    @Serializable data object CalbeRel : ScreenDestination
    @Serializable data object NorbeVel : ScreenDestination
    @Serializable data object PelriRo : ScreenDestination
    @Serializable data object PelriRoProduct : ScreenDestination
    @Serializable data object PelriRoProfile : ScreenDestination
    @Serializable data object PelriRoOutfitCombines : ScreenDestination
    @Serializable data object WelteNix : ScreenDestination
}
