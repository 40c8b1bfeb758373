/*
 * Holds thirteen nullable payment values: a card type id, a card number, 3-D Secure and new-card
 * flags, name and nickname, an installment count, token and accessToken, an oid, reward name and
 * value, and a loyalty flag. Callers build it with named arguments, each defaulting to null.
 * MasterPassPaymentInfoSerializer instead uses the secondary constructor with a presence mask.
 * Equality, hash and text output cover all thirteen properties in declaration order.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable(with = MasterPassPaymentInfoSerializer::class)
class MasterPassPaymentInfo(
    val creditCardTypeId: Long? = null,
    val creditCartNumber: String? = null,
    val is3DSecure: Boolean? = null,
    val isNewCard: Boolean? = null,
    val nameOnCard: String? = null,
    val nickName: String? = null,
    val numberOfInstallments: Int? = null,
    val token: String? = null,
    accessToken: String? = null,
    val oid: String? = null,
    val rewardName: String? = null,
    val rewardValue: String? = null,
    val useLoyaltyPoint: Boolean? = null
) {

    /**
     * Unlike the others, this is not declared in the constructor; the init block at the end of the
     * class assigns it from the constructor parameter of the same name.
     */
    val accessToken: String?

    /** Builds an instance from decoded values; a value whose bit is not set in [bitMask] stays null. */
    constructor(
        bitMask: Int,
        creditCardTypeId: Long?,
        creditCartNumber: String?,
        is3DSecure: Boolean?,
        isNewCard: Boolean?,
        nameOnCard: String?,
        nickName: String?,
        numberOfInstallments: Int?,
        token: String?,
        accessToken: String?,
        oid: String?,
        rewardName: String?,
        rewardValue: String?,
        useLoyaltyPoint: Boolean?
    ) : this(
        if ((bitMask and 0x1) == 0) null else creditCardTypeId,
        if ((bitMask and 0x2) == 0) null else creditCartNumber,
        if ((bitMask and 0x4) == 0) null else is3DSecure,
        if ((bitMask and 0x8) == 0) null else isNewCard,
        if ((bitMask and 0x10) == 0) null else nameOnCard,
        if ((bitMask and 0x20) == 0) null else nickName,
        if ((bitMask and 0x40) == 0) null else numberOfInstallments,
        if ((bitMask and 0x80) == 0) null else token,
        if ((bitMask and 0x100) == 0) null else accessToken,
        if ((bitMask and 0x200) == 0) null else oid,
        if ((bitMask and 0x400) == 0) null else rewardName,
        if ((bitMask and 0x800) == 0) null else rewardValue,
        if ((bitMask and 0x1000) == 0) null else useLoyaltyPoint
    )

    companion object {}

    /**
     * Compares all thirteen properties with ==, in declaration order, and stops at the first
     * difference; an object of another type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when {
            other !is MasterPassPaymentInfo -> false
            creditCardTypeId != other.creditCardTypeId -> false
            creditCartNumber != other.creditCartNumber -> false
            is3DSecure != other.is3DSecure -> false
            isNewCard != other.isNewCard -> false
            nameOnCard != other.nameOnCard -> false
            nickName != other.nickName -> false
            numberOfInstallments != other.numberOfInstallments -> false
            token != other.token -> false
            accessToken != other.accessToken -> false
            oid != other.oid -> false
            rewardName != other.rewardName -> false
            rewardValue != other.rewardValue -> false
            useLoyaltyPoint != other.useLoyaltyPoint -> false
            else -> true
        }
    }

    /**
     * A 31-based fold over the same thirteen properties as equals, with null counting as 0, so
     * equal objects give equal hashes; an all-null instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = creditCardTypeId?.hashCode() ?: 0
        result = 31 * result + (creditCartNumber?.hashCode() ?: 0)
        result = 31 * result + (is3DSecure?.hashCode() ?: 0)
        result = 31 * result + (isNewCard?.hashCode() ?: 0)
        result = 31 * result + (nameOnCard?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (numberOfInstallments?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (oid?.hashCode() ?: 0)
        result = 31 * result + (rewardName?.hashCode() ?: 0)
        result = 31 * result + (rewardValue?.hashCode() ?: 0)
        result = 31 * result + (useLoyaltyPoint?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property with its value, accessToken included, in declaration order.
     */
    override fun toString(): String {
        return "MasterPassPaymentInfo(" +
                "creditCardTypeId=$creditCardTypeId, " +
                "creditCartNumber=$creditCartNumber, " +
                "is3DSecure=$is3DSecure, " +
                "isNewCard=$isNewCard, " +
                "nameOnCard=$nameOnCard, " +
                "nickName=$nickName, " +
                "numberOfInstallments=$numberOfInstallments, " +
                "token=$token, " +
                "accessToken=$accessToken, " +
                "oid=$oid, " +
                "rewardName=$rewardName, " +
                "rewardValue=$rewardValue, " +
                "useLoyaltyPoint=$useLoyaltyPoint" +
                ")"
    }

    /**
     * Runs after the property initializers above it; no code between the declaration and here
     * reads accessToken.
     */
    init {
        this.accessToken = accessToken
    }

}
