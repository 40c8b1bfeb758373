package app.precheckout.norbevel

import kotlinx.serialization.Serializable
import app.network.model.BaseResponse
import app.network.model.ResponseStatus

/**
 * Response wrapper: status is held by BaseResponse and the purchase payload is held here, both
 * nullable.
 */
@Serializable(with = NorbeVelResponseSerializer::class)
class NorbeVelResponse : BaseResponse {
    val customerPurchase: NorbeVelDto?

    /**
     * Initializes a new instance from the serializer; [customerPurchase] stays null unless bit 2 of [seen] is set
     */
    constructor(
        seen: Int,
        status: ResponseStatus?,
        customerPurchase: NorbeVelDto?
    ) : super(seen, status) {
        // Bit 2 belongs to customerPurchase. The same mask and status also go to the BaseResponse
        // constructor.
        this.customerPurchase = if ((seen and 2) == 0) null else customerPurchase
    }

    /**
     * Checks whether the [other] object is equal to this one
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NorbeVelResponse) return false
        if (customerPurchase != other.customerPurchase) return false
        return true
    }

    /**
     * Returns a hash code value for the [NorbeVelResponse] object
     */
    override fun hashCode(): Int {
        return customerPurchase.hashCode()
    }

    /**
     * Returns the string representation of the [NorbeVelResponse] object
     */
    override fun toString(): String {
        return "NorbeVelResponse(" +
                "customerPurchase=$customerPurchase" +
                ")"
    }

    /**
     * Contains static methods and properties of [NorbeVelResponse.Companion]
     */
    companion object {
    }
}
