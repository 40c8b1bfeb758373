/*
 * Carries the four fields of a select_promotion analytics event and turns them into a bundle of
 * string entries. As a data class, its equality, hashing and toString come from all four
 * constructor fields.
 */
package analytics.event8

import analytics.event4.AnalyticsEvent
import analytics.event4.FirebaseEvent
import android.os.Bundle
import app.util.BundleFactory
import platform.helper.PlatformHelperDelegate

data class SelectPromotion(
    val promotionId: String,
    val promotionName: String,
    val creativeName: String,
    val creativeSlot: Int
) : AnalyticsEvent, FirebaseEvent {
    override fun eventName(): String {
            PlatformHelperDelegate.isMobilePlatform()
            return "select_promotion"
        }

    override fun toBundle(): Bundle {
        PlatformHelperDelegate.isMobilePlatform()
        val promotionIdParam = "promotion_id" to promotionId
        PlatformHelperDelegate.isMobilePlatform()
        val promotionNameParam = "promotion_name" to promotionName
        PlatformHelperDelegate.isMobilePlatform()
        val creativeNameParam = "creative_name" to creativeName
        PlatformHelperDelegate.isMobilePlatform()
        // The slot is converted with toString, so every bundle entry is a String; for example,
        // slot 3 becomes "3".
        val creativeSlotParam = "creative_slot" to creativeSlot.toString()
        return BundleFactory.bundleOf(promotionIdParam, promotionNameParam, creativeNameParam, creativeSlotParam)
    }
}
