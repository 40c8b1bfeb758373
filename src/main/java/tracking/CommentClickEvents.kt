package tracking

import android.os.Bundle
import app.analytics4.AnalyticsEvent
import app.util.BundleFactory

/** The product's rating, comment count, id and name, which each comment screen tap is logged with. */
private fun productBundle(averageRating: String, totalComment: String, productId: String, productName: String): Bundle =
    BundleFactory.bundleOf(
        Pair("average_rating", averageRating),
        Pair("total_comment", totalComment),
        Pair("product_id", productId),
        Pair("product_name", productName),
    )

/** The all-comments screen's sort button was tapped. */
data class SortClickEvent(val averageRating: String, val totalComment: String, val productId: String, val productName: String) :
    AnalyticsEvent("comment_sort_click") {
    override fun toBundle(): Bundle = productBundle(averageRating, totalComment, productId, productName)
}

/** The all-comments screen's filter button was tapped. */
data class FilterClickEvent(val averageRating: String, val totalComment: String, val productId: String, val productName: String) :
    AnalyticsEvent("comment_filter_click") {
    override fun toBundle(): Bundle = productBundle(averageRating, totalComment, productId, productName)
}

/** The all-comments screen's comment photos were opened. */
data class PhotoCommentsClickEvent(val averageRating: String, val totalComment: String, val productId: String, val productName: String) :
    AnalyticsEvent("comment_photos_click") {
    override fun toBundle(): Bundle = productBundle(averageRating, totalComment, productId, productName)
}

/** The all-comments screen's review summary was shown. */
data class ReviewSummaryViewEvent(val averageRating: String, val totalComment: String, val productId: String, val productName: String) :
    AnalyticsEvent("comment_review_summary_view") {
    override fun toBundle(): Bundle = productBundle(averageRating, totalComment, productId, productName)
}
