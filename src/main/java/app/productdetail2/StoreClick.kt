/*
 * Product event carrying the supplier id and store name that were clicked.
 */
package app.productdetail2

data class OnStoreClick(
    val supplierId: Long,
    val storeName: String,
) : ProductEvent
