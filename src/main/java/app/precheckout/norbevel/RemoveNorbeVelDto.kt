package app.precheckout.norbevel

import kotlinx.serialization.Serializable

/**
 * Result of a remove request: the item count, a success flag and a message, each possibly null.
 */
@Serializable(with = RemoveNorbeVelDtoSerializer::class)
public class RemoveNorbeVelDto {
    public val itemCount: Int?
    public val isSuccessful: Boolean?
    public val message: String?

    /**
     * Initializes a new instance from the serializer; a field whose bit in [seen] is not set stays null
     */
    public constructor(
        seen: Int, isSuccessful: Boolean?, itemCount: Int?, message: String?
    ) {
        // Bits follow element indices, not parameter order: 1 is itemCount even though
        // isSuccessful comes first in the parameters.
        this.itemCount = if ((seen and 1) == 0) null else itemCount
        this.isSuccessful = if ((seen and 2) == 0) null else isSuccessful
        this.message = if ((seen and 4) == 0) null else message
    }

    /**
     * Checks whether the [other] object is equal to this one
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveNorbeVelDto) return false
        if (itemCount != other.itemCount) return false
        if (isSuccessful != other.isSuccessful) return false
        if (message != other.message) return false
        return true
    }

    /**
     * Returns a hash code value for the [RemoveNorbeVelDto] object
     */
    public override fun hashCode(): Int {
        // Null fields hash to 0, and field order feeds the 31-multiplied result.
        var result = itemCount.hashCode()
        result = 31 * result + isSuccessful.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    /**
     * Returns the string representation of the [RemoveNorbeVelDto] object
     */
    public override fun toString(): String {
        return "RemoveNorbeVelDto(" +
                "itemCount=$itemCount, " +
                "isSuccessful=$isSuccessful, " +
                "message=$message" +
                ")"
    }

    /**
     * Contains static methods and properties of [RemoveNorbeVelDto.Companion]
     */
    public companion object
}
