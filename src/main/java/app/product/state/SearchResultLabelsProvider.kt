package app.product.state

import app.checkoutstate.CheckoutSavedState
import app.locale.LocalizedStrings
import javax.inject.Inject

/** Where the search result screen reads its labels from: the uploaded photo kept and the app's strings. */
class SearchResultLabelsProvider @Inject constructor(
    val tempStore: CheckoutSavedState,
    val stringResourceManager: LocalizedStrings,
)
