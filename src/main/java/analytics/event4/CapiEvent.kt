/*
 * Holds one analytics event with an id, a name, an optional price and currency, and one id or a
 * list of ids. Its encoding is handed to CapiEventSerializer rather than a plugin-made serializer.
 * Equality, hashing and text form cover all six properties. The companion's lazily built list
 * serializer is shared with that serializer, which reads slot 4 for idList.
 */
package analytics.event4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = CapiEventSerializer::class)
class CapiEvent(
    val eventId: String,
    val eventName: String,
    val price: Double?,
    val id: String? = "",
    val idList: List<String> = emptyList(),
    val currency: String?
) : AnalyticsEvent {
    /**
     * Two events are equal only when all six properties match. idList is compared by list contents
     * in order, so [a, b] and [b, a] differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapiEvent) return false

        if (eventId != other.eventId) return false
        if (eventName != other.eventName) return false
        if (price != other.price) return false
        if (id != other.id) return false
        if (idList != other.idList) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + eventName.hashCode()
        // A null price adds 0 before the next multiply by 31, which keeps the hash consistent with
        // equals.
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + idList.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CapiEvent(eventId=$eventId, eventName=$eventName, price=$price, id=$id, idList=$idList, currency=$currency)"
    }

    /**
     * Slot indices match the element indices in CapiEventSerializer's descriptor. PUBLICATION mode
     * lets racing threads each build the list serializer but keeps only the first result.
     */
    companion object {
        // Element serializers by index; only idList needs one created lazily
        val childSerializers = arrayOf<Lazy<KSerializer<List<String>>>?>(
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null
        )
    }
}
