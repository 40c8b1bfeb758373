/*
 * Groups contact items, social media and web links, each nullable and defaulting to null, and
 * gives the group value equality, a hash and a string form.
 */
package checkout.help.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = HelpContentsDtoSerializer::class)
class HelpContentsDto(
        val contactItems: List<ContactItemDto>? = null,
        val socialMedia: SocialMediaDto? = null,
        val webLinks: WebLinkDto? = null
) {
    /**
     * Index 0 is contactItems, which HelpContentsDtoSerializer reads with !!. Indices 1 and 2 stay
     * null because that serializer names SocialMediaDtoSerializer and WebLinkDtoSerializer
     * directly.
     */
    companion object {
        // Element serializers by index, created on first use; null for elements with fixed serializers
        val lazySerializers = arrayOf<Lazy<KSerializer<*>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(ContactItemDtoSerializer)
            },
            null,
            null
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is HelpContentsDto) {
            return false
        }

        if (contactItems != other.contactItems) {
            return false
        }

        if (socialMedia != other.socialMedia) {
            return false
        }

        if (webLinks != other.webLinks) {
            return false
        }

        return true
    }

    /**
     * Nulls count as 0 and each step multiplies by 31, so an empty HelpContentsDto() hashes to 0.
     */
    override fun hashCode(): Int {
        var result = contactItems?.hashCode() ?: 0
        result = 31 * result + (socialMedia?.hashCode() ?: 0)
        result = 31 * result + (webLinks?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelpContentsDto(contactItems=" + contactItems +
                ", socialMedia=" + socialMedia +
                ", webLinks=" + webLinks +
                ')'
    }


}
