package app.callbacks2

import app.checkout.address8.StoreAddressOptionsFragment
import com.lcw.feature.checkout.domain.model.address.AddressUiModel

/**
 * A list row's click on [owner], chosen by [kind]. Kind 16: a row of the store address options
 * (ActionDispatcher kind 12) was tapped; its store address goes to the page's listener.
 */
class ClickAction(private val owner: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            16 -> (owner as StoreAddressOptionsFragment).mListHeaderAdapter?.invoke(item as AddressUiModel)
        }
    }
}
