package com.fentavio.peltedor.verticalfeed.config

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import app.currency.CurrencyFormatterBase
import app.peltedor.model.PeltedorStyle
import com.fentavio.peltedor.StoryGroupListOrientation

/**
 * The vertical feed's settings as the app gives them and the feed's views read them: its bar of
 * groups, each group's cover, the stories, products and sharing, language and direction. The
 * server's style ([peltedorStyle]), once loaded, overrides the story settings it covers.
 */
class PeltedorVerticalFeedConfig {
    var language: String? = null
    var country: String? = null
    var orientation: StoryGroupListOrientation = StoryGroupListOrientation.Horizontal
    var layoutDirection: LayoutDirection = LayoutDirection.LTR
    var maxItemCount: Int? = null
    var onDataUpdate: ((Any) -> Any?)? = null
    internal var peltedorStyle: PeltedorStyle? = null
    val bar = Bar()
    val group = Group()
    val story = Story()
    val product = Product()
    val share = Share()
    val verticalFeedStyling = VerticalFeedStyling()

    enum class LayoutDirection(val layoutDirection: Int) {
        LTR(View.LAYOUT_DIRECTION_LTR), RTL(View.LAYOUT_DIRECTION_RTL)
    }

    class Bar {
        var orientation: StoryGroupListOrientation = StoryGroupListOrientation.Horizontal
        var section: Int = 1
        var horizontalPaddingBetweenItems: Int = 0
        var verticalPaddingBetweenItems: Int = 0
        var horizontalEdgePadding: Int = 0
        var verticalEdgePadding: Int = 0
    }

    class Group {
        var iconWidth: Int = 0
        var iconHeight: Int = 0
        var iconBackgroundColor: Int = Color.LTGRAY
        var iconThematicImageLabel: String? = null
        var iconCornerRadius: Float = 0f
        var typeface: Typeface = Typeface.DEFAULT
        var isTitleVisible: Boolean = true
        var textColor: Int = Color.WHITE
        var impressionIcon: Drawable? = null
        var likeIcon: Drawable? = null
        var minImpressionCountToShowIcon: Int = 0
        var minLikeCountToShowIcon: Int = 0
        var typeIndicatorVisibility: Boolean = true
    }

    class Story {
        var titleTypeface: Typeface = Typeface.DEFAULT
        var isTitleVisible: Boolean = true
        /** The progress bar's fill and background colours, in that order. */
        var progressBarColor: List<Int> = listOf(Color.WHITE, Color.GRAY)
    }

    class Product {
        var isCartEnabled: Boolean = false
        var priceFormatter: CurrencyFormatterBase? = null
    }

    class Share {
        var url: String? = null
        var facebookAppID: String? = null
        var isAppLogoVisible: Boolean = false
    }

    class VerticalFeedStyling {
        var isProgressBarVisible: Boolean = true
    }
}
