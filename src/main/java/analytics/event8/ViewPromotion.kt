/*
 * Carries a view_promotion analytics event with five fields and turns them into a bundle in
 * toBundle. It is a plain class whose hand-written equals, hashCode and toString together compare
 * and print all five fields, as a data class would.
 */
package analytics.event8

import analytics.event4.AnalyticsEvent
import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

class ViewPromotion(
    val creativeSlot: Int,
    val locationId: Int,
    val promotionId: String,
    val promotionName: String,
    val creativeName: String
) : AnalyticsEvent, FirebaseEvent {
    override fun eventName(): String {
            PlatformHelperDelegate.isMobilePlatform()
            return "view_promotion"
        }

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        val promotionIdParam = "promotion_id" to promotionId
        PlatformHelperDelegate.isMobilePlatform()
        // Unlike SelectPromotion, creativeSlot and locationId go into bundleOf as Int, not
        // converted to String.
        val creativeSlotParam = "creative_slot" to creativeSlot
        PlatformHelperDelegate.isMobilePlatform()
        val promotionNameParam = "promotion_name" to promotionName
        PlatformHelperDelegate.isMobilePlatform()
        val creativeNameParam = "creative_name" to creativeName
        PlatformHelperDelegate.isMobilePlatform()
        val locationIdParam = "location_id" to locationId
        return BundleFactory.bundleOf(
            promotionIdParam,
            creativeSlotParam,
            promotionNameParam,
            creativeNameParam,
            locationIdParam
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewPromotion) return false
        if (promotionId != other.promotionId) return false
        if (promotionName != other.promotionName) return false
        if (creativeName != other.creativeName) return false
        if (creativeSlot != other.creativeSlot) return false
        return locationId == other.locationId
    }

    /**
     * Folds the fields in the order promotionId, promotionName, creativeName, creativeSlot,
     * locationId, multiplying the running result by 31 before each addition. Because Int.hashCode
     * is the value itself, a slot of 2 contributes 2 times 31 to the final sum. Equal objects must
     * hash equally, so any field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = promotionId.hashCode()
        result = result * 31 + promotionName.hashCode()
        result = result * 31 + creativeName.hashCode()
        result = result * 31 + creativeSlot.hashCode()
        return result * 31 + locationId.hashCode()
    }

    override fun toString(): String =
        "ViewPromotion(promotionId=$promotionId, promotionName=$promotionName, creativeName=$creativeName, " +
            "creativeSlot=$creativeSlot, locationId=$locationId)"
}
