package app.analytics.fragment

import app.checkout.address8.StoreAddressOptionsFragment
import com.lcw.feature.checkout.domain.model.address.AddressUiModel

/**
 * The row actions of the store address options' list (ActionDispatcher kind 12) on its page [fragment]:
 * [kind] 0, the primary action, hands the row's store address to the page's listener and closes the
 * page; 1 and 2, the secondary and tertiary actions, close the page.
 */
class HolderCallback(private val fragment: BaseFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        if (kind == 0) {
            (fragment as StoreAddressOptionsFragment).mListHeaderAdapter?.invoke(item as AddressUiModel)
        }
        fragment.dismiss()
    }
}
