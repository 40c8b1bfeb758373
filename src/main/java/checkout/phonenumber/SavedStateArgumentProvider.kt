/*
 * Reads one navigation argument from a SavedStateHandle, chosen by the integer index given at
 * construction. Because it is a () -> Any? function, it can be handed straight to lazy, as
 * PhoneNumberViewModel does with index 0. Each index maps to one fixed key and expected type, and
 * the caller must cast the Any? result back to that type.
 */
package checkout.phonenumber

import androidx.lifecycle.SavedStateHandle
import app.extensions.orDefault
import androidx.navigation.toRoute
import com.lcw.feature.checkout.domain.model.basket.wishlist.PelsaBexUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.CreateWishListResponseUiModel
import com.lcw.feature.checkout.presentation.address.addaddress.model.AddAddressHeaderType
import com.lcw.feature.checkout.presentation.model.contactphone.ContactPhoneUiModel
import com.lcw.feature.component.selection.model.SelectionUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.navigation.ScreenDestination
import java.util.ArrayList

/**
 * The provider keeps no cache. Every invoke reads the handle again, so a value changed in the
 * handle after an earlier call shows up on the next one.
 */
class SavedStateArgumentProvider internal constructor(savedStateHandle: SavedStateHandle, index: Int) : () -> Any? {
    private val index: Int
    private val savedStateHandle: SavedStateHandle
    /**
     * Some branches supply a default when the key is absent and so return non-null; for example,
     * index 1 gives 0 and index 2 gives an empty list. Others, such as index 0 or 4, return null.
     */
    override fun invoke(): Any? {
        val invoke: Any?
        invoke = when (index) {
            0 -> {
                val invoke1: ContactPhoneUiModel? = savedStateHandle["CONTACT_PHONE_MODEL"]
                invoke1
            }

            1 -> {
                // When no selected_image_position is stored, the result is position 0.
                val invoke2 = savedStateHandle.get<Int>("selected_image_position") ?: 0
                invoke2
            }

            2 -> {
                val invoke3 = savedStateHandle.get<List<*>>("image_list") ?: emptyList<Any?>()
                invoke3
            }

            3 -> {
                val invoke4: SelectionUiModel? = savedStateHandle["ARG_SELECTION_UI_MODEL"]
                invoke4
            }

            4 -> {
                val invoke5: String? = savedStateHandle["shareUrl"]
                invoke5
            }

            5 -> {
                val invoke6: String? = savedStateHandle["encodedShareUrl"]
                invoke6
            }

            6 -> {
                val invoke7: Long? = savedStateHandle["optionId"]
                invoke7
            }

            7 -> {
                val invoke8: ProductDetailUiModel? = savedStateHandle["productDetailModel"]
                invoke8
            }

            8 -> {
                val invoke9: String? = savedStateHandle["title"]
                invoke9
            }

            9 -> {
                val invoke10: Boolean? = savedStateHandle["isExhausted"]
                invoke10
            }

            10 -> {
                val invoke11: Boolean? = savedStateHandle["isMixAndMatch"]
                invoke11
            }

            11 -> {
                val invoke12: String? = savedStateHandle["previousScreen"]
                invoke12
            }

            12 -> {
                // A missing ADD_TO_CART_MODEL gives a freshly constructed AddToBasketUiModel, not
                // null.
                val invoke13 = savedStateHandle.get<AddToBasketUiModel>("ADD_TO_CART_MODEL") ?: AddToBasketUiModel()
                invoke13
            }

            13 -> {
                val invoke14 = savedStateHandle.get<String>("LAST_PRICE") ?: ""
                invoke14
            }

            14 -> {
                val invoke15: String? = savedStateHandle["CUSTOM_ITEM_LIST_NAME"]
                invoke15
            }

            15 -> {
                val invoke16: String? = savedStateHandle["KEY_CUSTOM_ITEM_LIST_ID"]
                invoke16
            }

            16 -> {
                val invoke17: PelsaBexUiModel? = savedStateHandle["KEY_BUY_FOR_ME_UI_MODEL"]
                invoke17
            }

            17 -> {
                // A missing ADDRESS_HEADER_TYPE falls back to AddAddressHeaderType.DEFAULT.
                val invoke18 = savedStateHandle.get<AddAddressHeaderType>("ADDRESS_HEADER_TYPE")
                    ?: AddAddressHeaderType.DEFAULT
                invoke18
            }

            18 -> {
                // The two flags default in opposite directions: EXPANDED_SCREEN_KEY falls back to
                // true here, while KEY_AUTH_TO_COUNTRY below falls back to false.
                val invoke19 = savedStateHandle.get<Boolean>("EXPANDED_SCREEN_KEY") ?: true
                invoke19
            }

            19 -> {
                val invoke20 = savedStateHandle.get<Boolean>("KEY_AUTH_TO_COUNTRY") ?: false
                invoke20
            }

            20 -> {
                val invoke21: CreateWishListResponseUiModel? = savedStateHandle["KEY_BUY_FOR_ME_RESULT_UI_MODEL"]
                invoke21
            }

            21 -> {
                // The message list is read as a raw ArrayList of unknown element type, so callers
                // must check or cast the elements themselves.
                val invoke22: ArrayList<*>? = savedStateHandle["KEY_BUY_FOR_ME_WISH_LIST_INFO_MESSAGE_LIST"]
                invoke22
            }

            22 -> {
                // Unlike the other branches, this reads a whole OrderDetailAddress destination
                // through toRoute rather than one key.
                val invoke23 = savedStateHandle.toRoute(ScreenDestination.OrderDetailAddress::class)
                invoke23
            }

            23 -> {
                val invoke24 = savedStateHandle.get<List<*>>("ARG_SELECTION_LIST") ?: emptyList<Any?>()
                invoke24
            }

            24 -> {
                val invoke25: String? = savedStateHandle["ARG_HINT"]
                invoke25
            }

            25 -> {
                val invoke26: Boolean? = savedStateHandle["ARG_IS_SEARCH_ENABLED"]
                // The nullable flag goes through orDefault rather than an elvis default, so its
                // fallback comes from that extension.
                invoke26.orDefault()
            }

            else -> {
                // Every index not listed above, including negatives and anything past 25, reads
                // insertDefault and returns true when it is absent.
                val invoke27 = savedStateHandle.get<Boolean>("insertDefault") ?: true
                invoke27
            }
        }
        return invoke
    }

    /**
     * The index and handle are fixed here, so one provider always reads the same key.
     */
    init {
        this.savedStateHandle = savedStateHandle
        this.index = index
    }
}
