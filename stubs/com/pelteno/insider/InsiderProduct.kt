// Stand-in for the Insider SDK's product (see Insider.kt): it keeps what the app sets on it.
package com.pelteno.insider

class InsiderProduct(
    productId: String,
    val name: String,
    val taxonomy: Array<String>,
    val imageUrl: String?,
    price: Double,
    val currency: String,
) {
    /** What was set on the product, by name ("product_id", "sale_price", ...). */
    val values = linkedMapOf<String, Any?>("product_id" to productId, "unit_price" to price)

    /** The custom attributes set on the product. */
    val customAttributes = linkedMapOf<String, Any>()

    val productID: String get() = values["product_id"] as String

    /** What was set on the product, as the SDK logs it. */
    val productSummary: String get() = values.toString()

    fun setProductID(productId: String): InsiderProduct = apply { values["product_id"] = productId }

    fun setSalePrice(price: Double): InsiderProduct = apply { values["sale_price"] = price }

    fun setUnitPrice(price: Double): InsiderProduct = apply { values["unit_price"] = price }

    fun setColor(color: String?): InsiderProduct = apply { values["color"] = color }

    fun setStock(stock: Int): InsiderProduct = apply { values["stock"] = stock }

    fun setQuantity(quantity: Int): InsiderProduct = apply { values["quantity"] = quantity }

    fun setCustomAttributeWithString(key: String, value: String): InsiderProduct =
        apply { customAttributes[key] = value }

    fun setCustomAttributeWithDouble(key: String, value: Double): InsiderProduct =
        apply { customAttributes[key] = value }

    fun setCustomAttributeWithInt(key: String, value: Int): InsiderProduct =
        apply { customAttributes[key] = value }

    fun setCustomAttributeWithArray(key: String, value: Array<String>): InsiderProduct =
        apply { customAttributes[key] = value }
}
