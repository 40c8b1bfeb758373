package app.shared

import app.basket.BasketRepository
import app.catalog.CatalogRepository
import app.contact.ContactRepository
import app.customer.CustomerRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * One repository fetch per [kind], run on [receiver] inside withContext: 9 the cart suggestions,
 * 10 the customer's discounts, 12 the contact form, 15 the help contents, 21 the catalogue's items, 23 its
 * entries, any other the BriroDex money balance.
 */
class RepositoryCall(
    val target: Any?,
    val continuation: Continuation<*>?,
    val receiver: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        9 -> (receiver as BasketRepository).getCartSuggestions()
        10 -> (receiver as CustomerRepository).getMyDiscounts()
        12 -> (receiver as ContactRepository).getContactForm()
        15 -> (receiver as CustomerRepository).getHelpContents()
        21 -> (receiver as CatalogRepository).getItems()
        23 -> (receiver as CatalogRepository).getEntries()
        else -> (receiver as CustomerRepository).getMoneyBalance()
    }
}
