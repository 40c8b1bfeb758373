package app.peltedor.model

import kotlinx.serialization.Serializable

/**
 * A product a catalog layer lists by hand (not from the product feed): its title, prices, link and
 * images. Its [id] is its link, which the catalog component reports among its action urls.
 */
@Serializable(with = StaticProductSerializer::class)
class StaticProduct(
    val title: String? = null,
    val price: String? = null,
    val salesPrice: String? = null,
    val url: String? = null,
    val imageUrls: List<String>? = null,
) {
    /** StaticProductSerializer's form: bit n of [seen] is set when element n was read. */
    constructor(seen: Int, title: String?, price: String?, salesPrice: String?, url: String?, imageUrls: List<String>?) :
        this(title, price, salesPrice, url, imageUrls)

    val id: String?
        get() = url
}
