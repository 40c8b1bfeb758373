/*
 * Holds a nullable, mutable list of OptionSummary values. Equality, hash and text form depend only
 * on that list, so two instances with null lists are equal and both hash to 0.
 */
package pelriro.model

import app.precheckout.norbevel.ItemListSerializerFactory
import kotlinx.serialization.Serializable

@Serializable
class Products {
    var optionSummaries: ArrayList<OptionSummary>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Products) return false
        return optionSummaries == other.optionSummaries
    }

    override fun hashCode(): Int = optionSummaries?.hashCode() ?: 0

    override fun toString(): String = "Products(optionSummaries=$optionSummaries)"

    /**
     * A single list serializer, built lazily. PUBLICATION mode lets threads racing on the first
     * call each build one, and the first value published is kept.
     */
    companion object {
        @JvmField
        val serializers = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, ItemListSerializerFactory(21)))
    }

}
