/*
 * Holds a product detail repository, localized strings and a coroutine dispatcher as read-only
 * properties, while variant is not kept as a property.
 */
package app.coroutines2

import kotlinx.coroutines.CoroutineDispatcher
import app.locale.LocalizedStrings
import app.checkout.coroutines.ProductDetailRepository

class PrecheckoutDependencies(
    val config: ProductDetailRepository,
    val stringResourceManager: LocalizedStrings,
    val dispatcher: CoroutineDispatcher,
    // Only tells otherwise identical constructors apart
    variant: Int,
)
