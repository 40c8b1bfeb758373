// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): the settings that
// every kind of the SDK's views shares, as the app sets them and the views read them (the bar of
// groups, each group's cover, the stories, products and sharing, the direction), and what the
// event payload reports of them (test mode, user labels, CDN host, custom parameter, locale,
// framework).
package com.fentavio.peltedor.config

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import app.currency.CurrencyFormatterBase
import com.fentavio.peltedor.StoryGroupListOrientation

open class STRConfig {
    var isTestMode: Boolean = false
    var labels: Set<String>? = null
    var customParameter: String? = null
    var locale: String? = null
    var framework: String? = null
    var layoutDirection: LayoutDirection = LayoutDirection.LTR
    val network = Network()
    val bar = Bar()
    val group = Group()
    val story = Story()
    val product = Product()
    val share = Share()

    enum class LayoutDirection(val layoutDirection: Int) {
        LTR(View.LAYOUT_DIRECTION_LTR), RTL(View.LAYOUT_DIRECTION_RTL)
    }

    class Network {
        var cdnHost: String? = null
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
        var interactiveTypeface: Typeface = Typeface.DEFAULT
        var isTitleVisible: Boolean = true
        /** The progress bar's fill and background colours, in that order. */
        var progressBarColor: List<Int> = listOf(Color.WHITE, Color.GRAY)
    }

    class Product {
        var isCartEnabled: Boolean = false
        var priceFormatter: CurrencyFormatterBase? = null
    }

    class Share {
        var url: String = ""
        var facebookAppID: String? = null
        var isAppLogoVisible: Boolean = false
    }
}
