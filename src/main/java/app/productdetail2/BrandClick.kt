/*
 * Product event carrying a property value and its numeric id.
 */
package app.productdetail2

data class OnBrandClick(
    val propertyValue: String,
    val propertyValueId: Long,
) : ProductEvent
