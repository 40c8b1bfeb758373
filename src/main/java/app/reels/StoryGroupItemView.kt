/*
 * Builds one cell of a story group list and binds a StoryGroup to it. Construction inflates the
 * item layout, checks its five holders into a StoryReelBinding and sizes the cell from the list
 * orientation. It then nests the icon image and video view under a gradient inside the avatar
 * card, and sets the title, indicator, icon-container and badge layout. populateView re-lays out
 * the cell when groupSize changed since the last bind, loads the icon through Glide and hands the
 * item to the type indicator and icon container. showVideo, bindVideo and clearVideo drive the
 * video view that can cover the icon.
 */
package app.reels

import screen.scaling.getScreenRectPx
import android.content.Context
import android.text.Layout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.transition.TransitionManager
import androidx.transition.Fade as h_2
import androidx.transition.m_2
import app.image6.ImageRequestListener
import app.peltedor.video.BaseStoryGroupView
import app.peltedor.video.PeltedorVideoView
import com.google.android.exoplayer2.ExoPlayer as MediaSource
import app.view.binding.StoryReelBinding
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.util.ui.STRCardView
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.google.android.exoplayer2.video.VideoSize
import imageoptions.ImageRequestOptions
import com.bumptech.glide.load.MultiTransformation as CombinedTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CommentClickHandler
import og.FocalTransformation
import screen.scaling.ScreenUtils
import viewfactory.ContextViewFactory
import views.ViewLookup
import kotlin.math.max

internal class StoryGroupItemView(context: Context, val settings: StoryGroupSettings) : BaseStoryGroupView(context) {

    /** As the bar's adapter builds it, with the feed's settings beside the bar's. */
    constructor(context: Context, config: PeltedorVerticalFeedConfig, settings: StoryGroupSettings) : this(context, settings)

    /**
     * Cell width (first) and height (second) in pixels. It is set in init from calculateGroupSize,
     * and if it is reassigned later, the next populateView re-lays out the cell to the new size.
     */
    internal lateinit var groupSize: Pair<Int, Int>
    val views: StoryReelBinding

    /**
     * Size used at the previous populateView. It is null before the first bind, so that bind never
     * counts as a size change.
     */
    private var lastGroupSize: Pair<Int, Int>? = null

    /**
     * Title and badge text size in pixels. The default is replaced in init by 4.9% of the cell
     * height.
     */
    internal var fontSize: Float = 12f

    /**
     * Icon corner radius in pixels. Zero leaves out the rounded-corners transformation in
     * populateView.
     */
    internal val avatarCornerRadius: Int

    /**
     * Card that holds the icon image, the video view and the gradient, and that sits in
     * groupIconWrapper.
     */
    private val avatarCardView by lazy {
        StoryGroupViewFactory2(context, this, 0).invoke() as STRCardView
    }

    /**
     * Icon image that Glide loads into, built with scale type MATRIX by StoryViewFactory kind 1.
     */
    private val peltedorIcon by lazy {
        StoryViewFactory(context, 1).invoke() as AppCompatImageView
    }

    /**
     * Video view built GONE by StoryViewFactory kind 0 and added above the icon in the card.
     */
    private val storyGroupVideoView by lazy {
        StoryViewFactory(context, 0).invoke() as PeltedorVideoView
    }

    private val gradientView by lazy {
        ContextViewFactory(context, 29).invoke() as FrameLayout
    }

    /**
     * Both overlays below read the binding's holders, so neither may be touched before views is
     * assigned in init.
     */
    private val reelsTypeIndicatorView by lazy {
        LazyViewFactory(this, 1).invoke() as ReelsTypeIndicatorView
    }

    private val reelsIconContainerView by lazy {
        LazyViewFactory(this, 0).invoke() as ReelsIconContainerView
    }

    private val groupIconWrapper by lazy {
        ContextViewFactory(context, 28).invoke() as FrameLayout
    }

    private val badgeView by lazy {
        StoryGroupViewFactory2(context, this, 1).invoke() as BadgeView
    }

    /** The badge view, as the icon's image listener reads it to re-apply the group's badge. */
    fun peekBadgeView(): BadgeView = badgeView

    private val iconPath: String?
        get() = peltedorGroupItem?.iconImageUrl

    init {
        val style = settings.style

        // The layout is inflated with no parent, so its root layout params are not applied; the
        // explicit LayoutParams passed to addView below set the cell size instead.
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.reels_list_view_item,
            null,
            false
        )

        // Reports a child that the inflated layout is missing, as a view binding would.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(id)))

        // Each holder must exist in the layout. A missing one throws a NullPointerException naming
        // the resource, which stops construction.
        val iconContainerHolder = ViewLookup.findChildViewById(R.id.reels_icon_container_holder, itemView) as FrameLayout?
            ?: missingView(R.id.reels_icon_container_holder)
        val typeIndicatorHolder = ViewLookup.findChildViewById(R.id.reels_type_indicator_holder, itemView) as FrameLayout?
            ?: missingView(R.id.reels_type_indicator_holder)
        val badgeHolder = ViewLookup.findChildViewById(R.id.st_badge_holder, itemView) as FrameLayout?
            ?: missingView(R.id.st_badge_holder)
        val iconHolder = ViewLookup.findChildViewById(R.id.st_icon_holder, itemView) as FrameLayout?
            ?: missingView(R.id.st_icon_holder)
        val titleView = ViewLookup.findChildViewById(R.id.st_peltedor_title, itemView) as TextView?
            ?: missingView(R.id.st_peltedor_title)

        // The layout root must be a LinearLayout, or this cast throws.
        views = StoryReelBinding(
            itemView as LinearLayout,
            iconContainerHolder,
            typeIndicatorHolder,
            badgeHolder,
            iconHolder,
            titleView
        )

        // Negative radii clamp to 0 and fractions truncate, so 8.7f gives 8 and -3f gives 0.
        avatarCornerRadius = max(style.avatarCornerRadius, 0f).toInt()

        // The size must be known before the title, margins and icon container are set up. Reading
        // reelsIconContainerView here creates it, which works only because views is already
        // assigned.
        groupSize = calculateGroupSize()
        (reelsIconContainerView as ReelsIconContainerView).groupSize = groupSize
        // For a 762 px tall cell the text size is 762 × 0.049 ≈ 37.3 px.
        fontSize = (groupSize.second * 0.049).toFloat()

        addView(views.rootGroup, FrameLayout.LayoutParams(groupSize.first, groupSize.second))

        // Builds the icon stack before the gradient is added, so the gradient joins the card after
        // the icon and video.
        arrangeViews()

        gradientView.background = context.getDrawable(R.drawable.reels_list_view_gradient)
        avatarCardView.addView(gradientView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Moves the gradient to the end of the card's children so it draws over the icon and
        // video.
        gradientView.bringToFront()

        layoutTitle()
        // Margins scale with height. A 300 px cell gives 300 × 0.0345 = 10.35, so the sides get 10
        // px and the vertical margin gets 5 px (5.175 truncated).
        val verticalMargin = (groupSize.second * 0.0345 / 2).toInt()
        val horizontalMargin = (groupSize.second * 0.0345).toInt()

        // The holder is hidden entirely when the style turns the indicator off; its margins below
        // are still set.
        typeIndicatorHolder.visibility = if (style.showTypeIndicator) VISIBLE else GONE
        // The holders sit in a RelativeLayout, so their params must cast to
        // RelativeLayout.LayoutParams, or this line throws.
        val typeViewContainerLayoutParams = typeIndicatorHolder.layoutParams as RelativeLayout.LayoutParams
        typeViewContainerLayoutParams.also {
            it.topMargin = verticalMargin
            it.leftMargin = horizontalMargin
            it.rightMargin = horizontalMargin
        }
        typeIndicatorHolder.layoutParams = typeViewContainerLayoutParams

        // The icon container uses the full 3.45% of height at the bottom and sides, where the
        // indicator's top margin is halved.
        val iconContainerBottomMargin = (groupSize.second * 0.0345).toInt()
        val iconContainerSideMargin = (groupSize.second * 0.0345).toInt()
        val iconContainerLayoutParams = iconContainerHolder.layoutParams as RelativeLayout.LayoutParams
        iconContainerLayoutParams.also {
            it.bottomMargin = iconContainerBottomMargin
            it.leftMargin = iconContainerSideMargin
            it.rightMargin = iconContainerSideMargin
        }
        iconContainerHolder.layoutParams = iconContainerLayoutParams

        // The badge takes the computed text size before it is placed in its holder, wrapped to its
        // content.
        badgeView.fontSize = fontSize
        badgeHolder.addView(badgeView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Passes the video's pixel size and the bound item's focal point, which may be null, to the
     * video view.
     */
    fun bindVideo(videoSize: VideoSize) {
        storyGroupVideoView.bindVideo(videoSize, peltedorGroupItem?.style?.focal)
    }

    /**
     * Returns false without touching the player when the bound item has no icon video URL, so the
     * caller knows nothing plays.
     */
    fun showVideo(exoPlayer: MediaSource): Boolean {
        val videoUrl = peltedorGroupItem?.iconVideoUrl
        if (videoUrl != null) {
            storyGroupVideoView.playVideo(exoPlayer, videoUrl)
            return true
        }
        return false
    }

    /** Resets the view as it leaves the screen: its video stops showing. */
    fun reset() = clearVideo()

    /**
     * The fade runs only if a size or focal point had been bound. Either way both are cleared, so
     * a second call skips the animation.
     */
    fun clearVideo() {
        if (storyGroupVideoView.videoSize != null || storyGroupVideoView.focalData != null) {
            val parent = storyGroupVideoView.parent as? ViewGroup
            // A detached video view is not hidden here; only its size and focal point are cleared.
            if (parent != null) {
                // A 400 ms fade limited to the video view. beginDelayedTransition must come before
                // the visibility change for that change to animate.
                val transition = h_2()
                transition.setDuration(400L)
                transition.addTarget(storyGroupVideoView)
                transition.addListener(m_2(storyGroupVideoView, 1))
                TransitionManager.beginDelayedTransition(parent, transition)
                storyGroupVideoView.visibility = View.GONE
            }
        }
        storyGroupVideoView.videoSize = null
        storyGroupVideoView.focalData = null
    }

    /**
     * Safe to call again. Each child is added only if it has no parent, and clearing the footer
     * first detaches groupIconWrapper, so re-adding it at index 0 with the current groupSize
     * cannot fail for an existing parent.
     */
    private fun arrangeViews() {
        if (peltedorIcon.parent == null) avatarCardView.addView(peltedorIcon, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        if (storyGroupVideoView.parent == null) avatarCardView.addView(storyGroupVideoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        if (avatarCardView.parent == null) groupIconWrapper.addView(avatarCardView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        (views.footerView as FrameLayout).removeAllViews()
        (views.footerView as FrameLayout).addView(
            groupIconWrapper,
            0,
            ViewGroup.LayoutParams(
                groupSize.first,
                groupSize.second
            )
        )
    }

    /**
     * Recomputes the title margins from the current height, using the same numbers as init, and
     * applies the title style. The fixed two lines give every cell the same title height.
     */
    private fun layoutTitle() {
        val verticalMargin = (groupSize.second * 0.0345 / 2).toInt()
        val horizontalMargin = (groupSize.second * 0.0345).toInt()

        (views.secondView as TextView).apply {
            layoutParams = (layoutParams as RelativeLayout.LayoutParams).also {
                it.bottomMargin = verticalMargin
                it.leftMargin = horizontalMargin
                it.rightMargin = horizontalMargin
            }

            val style = settings.style
            visibility = if (style.titleStyle.visible) View.VISIBLE else View.GONE
            typeface = style.titleStyle.typeface
            setTextColor(style.textColor)
            // The size is set in pixels, not sp, because fontSize is derived from the cell height
            // in pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@StoryGroupItemView.fontSize)
            setLines(2)
            breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        }
    }

    override fun populateView(group: StoryGroup?) {
        // This is false on the first bind, when there is no previous size. It is true when
        // groupSize was reassigned to a different width or height since the last bind, for example
        // from (508, 762) to (300, 450).
        val sizeChanged = lastGroupSize != null && (lastGroupSize?.first != groupSize.first || lastGroupSize?.second != groupSize.second)
        if (sizeChanged) {
            // Re-applies the title margins, rebuilds the icon stack at the new size, then re-adds
            // the binding root with the new dimensions.
            layoutTitle()
            arrangeViews()
            this.removeAllViews()
            addView(this.views.rootGroup, FrameLayout.LayoutParams(groupSize.first, groupSize.second))
        }
        lastGroupSize = Pair(groupSize.first, groupSize.second)
        // Cancels any earlier icon request and empties the image first, so a previous group's icon
        // is not left showing.
        Glide.with(context.applicationContext).clear(peltedorIcon)
        // A null group blanks the title and badge and returns with the icon already cleared; the
        // indicator and icon container keep their previous state.
        if (group == null) {
            (views.secondView as TextView).text = ""
            badgeView.clear()
            return
        }
        (views.secondView as TextView).text = group.title
        // The focal transformation is always applied. Rounded corners are appended after it only
        // for a positive radius.
        val requestOptions = if (avatarCornerRadius > 0) {
            ImageRequestOptions().transform(
                CombinedTransformation(
                    FocalTransformation(peltedorGroupItem?.style?.focal),
                    CommentClickHandler(avatarCornerRadius)
                ),
                true
            ) as ImageRequestOptions
        } else {
            ImageRequestOptions().transform(
                CombinedTransformation(FocalTransformation(peltedorGroupItem?.style?.focal)),
                true
            ) as ImageRequestOptions
        }
        // After the icon request, both overlays are populated with the same height and fontSize
        // the cell was laid out with.
        Glide.with(context.applicationContext)
            .load(iconPath).apply(requestOptions)
            .listener(ImageRequestListener(1, this, group)).into(peltedorIcon)
        (reelsTypeIndicatorView as ReelsTypeIndicatorView).populateView(peltedorGroupItem, groupSize.second, fontSize)
        (reelsIconContainerView as ReelsIconContainerView).populateView(peltedorGroupItem, fontSize)
    }

    /**
     * Vertical lists split the screen width into equal columns; other orientations use the style's
     * fixed width and height.
     */
    private fun calculateGroupSize(): Pair<Int, Int> {
        return if (settings.sessionContext.orientation == StoryGroupListOrientation.Vertical) {
            val columns = settings.sessionContext.columns
            // Uses integer division. A 1080 px screen with 2 columns, spacing 16 and padding 24
            // gives (1080 - 16 - 48) / 2 = 508. columns must be at least 1, since 0 divides by
            // zero.
            val realSize = (getScreenRectPx().width() - settings.sessionContext.spacing * (columns - 1) - settings.sessionContext.padding * 2) / columns
            val width = realSize
            // Height is about 1.5 × width: 508 / 0.666 = 762.76, truncated to 762.
            val height = (realSize / .666).toInt()

            Pair(width, height)
        } else {
            Pair(settings.style.width, settings.style.height)
        }
    }

    companion object {
        /**
         * Returns the same badge as the instance peekBadgeView, for callers that hold the item
         * view as a parameter.
         */
        internal fun peekBadgeView(view: StoryGroupItemView): BadgeView {
            return view.badgeView
        }
    }
}
