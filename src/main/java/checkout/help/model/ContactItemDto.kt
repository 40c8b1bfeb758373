/*
 * Holds one contact entry with every field nullable and defaulting to null. It gives the entry
 * value equality, a matching hash and a readable string, and its companion supplies the list
 * serializers that ContactItemDtoSerializer fetches by element index.
 */
package checkout.help.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ContactItemDtoSerializer::class)
class ContactItemDto(
        val title: String? = null,
        val subtitle: String? = null,
        val description: String? = null,
        val location: Location? = null,
        val phoneNumberList: List<String>? = null,
        val emailList: List<String>? = null
) {
    /**
     * Indices follow the element order in ContactItemDtoSerializer, where 4 is phoneNumberList and
     * 5 is emailList. That serializer reads both with !!, so those two entries must stay non-null.
     * PUBLICATION lets racing threads each build a serializer, but they all then see one stored
     * value.
     */
    companion object {
        // Element serializers by index, created on first use; null for elements with fixed serializers
        val lazySerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            }
        )
    }

    /**
     * Compares field by field with ==, so the nested Location and both lists compare by value, and
     * the order of items within each list counts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContactItemDto) {
            return false
        }
        if (title != other.title) {
            return false
        }

        if (subtitle != other.subtitle) {
            return false
        }

        if (description != other.description) {
            return false
        }

        if (location != other.location) {
            return false
        }

        if (phoneNumberList != other.phoneNumberList) {
            return false
        }

        if (emailList != other.emailList) {
            return false
        }

        return true
    }

    /**
     * Folds the fields with multiplier 31, with each null counting as 0. With only title = "a"
     * set, the result is 97 × 31^5 = 2777027647, which wraps to -1517939649 in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (phoneNumberList?.hashCode() ?: 0)
        result = 31 * result + (emailList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContactItemDto(title=" + title +
                ", subtitle=" + subtitle +
                ", description=" + description +
                ", location=" + location +
                ", phoneNumberList=" + phoneNumberList +
                ", emailList=" + emailList +
                ')'
    }


}
