/*
 * Fills a JSON array with serialized products, each written with the owner's configured language
 * and country. Case 0 adds exactly one object for the first product, while any other caseId adds
 * one object per product in list order.
 */
package app.peltedor.ui2

import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

class ProductsJsonBuilder(
    private val products: List<STRProductItem>?,
    private val owner: PeltedorReelsGroupView,
    private val caseId: Int,
) : (JsonArrayBuilder) -> Unit {
    override fun invoke(p1: JsonArrayBuilder) {
        when (caseId) {
            0 -> {
                // An empty object is added when there is no first product
                val productJsonObject = buildJsonObject {
                    products?.firstOrNull()?.serialize(
                        this,
                        owner.config.language,
                        owner.config.country
                    )
                }
                p1.add(productJsonObject)
            }
            else -> {
                // This branch requires a non-null list, and an empty list adds nothing, so the
                // array stays empty.
                val config = owner.config
                products!!.forEach { product ->
                    val productJsonObject = buildJsonObject {
                        product.serialize(
                            this,
                            config.language,
                            config.country
                        )
                    }
                    p1.add(productJsonObject)
                }
            }
        }
    }
}
