/*
 * Holds three optional strings, text, type and url, with value equality, a 31-based hash and
 * toString over all three. Its only constructor takes a presence mask from
 * ContactSupportDtoSerializer, with bits 0x1, 0x2 and 0x4 in field order, and stores null for any
 * field whose bit is clear.
 */
package config.model

import kotlinx.serialization.Serializable

@Serializable(with = ContactSupportDtoSerializer::class)
class ContactSupportDto {
    val text: String?

    val type: String?

    val url: String?

    companion object;

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContactSupportDto) {
            return false
        }
        return if (this.text != other.text) {
            false
        } else if (this.type != other.type) {
            false
        } else this.url == other.url
    }

    /**
     * With text "a" (hash 97) and the other two null, this gives 97 * 31 * 31 = 93217.
     */
    override fun hashCode(): Int {
        val i: Int = (if (this.text == null) 0 else this.text.hashCode()) * 31
        val r0: Int = if (this.type == null) 0 else this.type.hashCode()
        return (r0 + i) * 31 + if (this.url == null) 0 else this.url.hashCode()
    }

    override fun toString(): String {
        return "ContactSupportDto(text=" + this.text + ", type=" + this.type + ", url=" + this.url + ")"
    }

    // Used by the serializer: each bit of i marks a field that was present in the input.
    constructor(i: Int, str: String?, str2: String?, str3: String?) {
        this.text = if (i and 0x1 == 0) null else str
        this.type = if (i and 0x2 == 0) null else str2
        if (i and 0x4 == 0) {
            this.url = null
        } else {
            this.url = str3
        }
    }
}
