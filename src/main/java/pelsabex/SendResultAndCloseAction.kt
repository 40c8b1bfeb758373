/*
 * An AddressScreenListener carrying the finished wish list data, printed under the
 * SendResultAndClose name.
 */
package pelsabex

import com.lcw.feature.checkout.presentation.pelsabex.result.data.PelsaBexWishListData

data class SendResultAndCloseAction(val wishListData: PelsaBexWishListData) : AddressScreenListener {
    override fun toString(): String = "SendResultAndClose(wishListData=$wishListData)"
}
