/*
 * Builds and shows Balloon tooltips anchored to a view, and recolours the checkout tooltip's three
 * status rows. Both show functions inflate the same tooltip layout, configure a Balloon.Builder,
 * show the built balloon on the side chosen by a TooltipDirection, then store it in a shared Ref.
 * Both the content click listener and a lifecycle-scoped timer read that Ref, and the timer
 * dismisses the balloon once its delay has passed. The file-wide unchecked-cast suppression covers
 * the cast of the dismiss callback in showTooltip.
 */
@file:Suppress("UNCHECKED_CAST")

package app.text2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import balloonactions.DismissAction
import app.checkout.event.BasketActionCallback
import checkout.CheckoutTooltipBinding
import com.belrator.android.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayEmpty
import com.skydoves.balloon.overlay.BalloonOverlayOval
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.overlay.BalloonOverlayShape
import app.view.binding.TooltipBinding
import app.ui.action.ActionThunk
import fonts.TypefaceLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import listeners.BalloonInitializedListener
import app.tooltip.TooltipDirection
import app.tooltip.TooltipMargins
import app.tooltip.TooltipStyle
import uikit.FontStyle
import ui.util.setDebouncedClickListener

/**
 * Dimension and colour arguments are resource ids, except overlayColor, which is a colour int, and
 * duration, which is in milliseconds.
 */
fun showTooltip(
    anchor: View?,
    lifecycleOwner: LifecycleOwner,
    text: String,
    position: TooltipDirection = TooltipDirection.BOTTOM,
    marginHelper: TooltipMargins? = null,
    cornerRadius: Int = R.dimen.dp_8,
    overlayColor: Int = Color.TRANSPARENT,
    overlayShape: TooltipStyle = TooltipStyle.STANDARD,
    arrowPosition: Float? = null,
    onDismissed: (() -> Unit)? = null,
    fontStyle: FontStyle = FontStyle.Light,
    background: Int = R.color.white,
    duration: Long = 3000,
    arrowOrientation: TooltipDirection? = null
) {
    // A null anchor shows nothing and never calls onDismissed.
    if (anchor == null) return
    val tooltipBinding = TooltipBinding.inflate(LayoutInflater.from(anchor.context))
    val layout = tooltipBinding.contentLayout
    val txtLabel = tooltipBinding.tooltipText
    // The click listener below is created before the balloon exists, so it can reach the balloon
    // only through this ref.
    val balloonRef = Ref.ObjectRef<Balloon>()

    val builder = Balloon.Builder(anchor.context)
        .setLifecycleOwner(lifecycleOwner)
        .setLayout(tooltipBinding)
        .setAlpha(1f)
        .setFocusable(false)
        .setWidthRatio(0f)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
        .setCornerRadiusResource(cornerRadius)
        .setBalloonAnimation(BalloonAnimation.CIRCULAR)
        .setOverlayColor(overlayColor)
        .setOverlayShape(overlayShape.toOverlayShape())
        .setIsVisibleOverlay(true)
        .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
        .setDismissWhenOverlayClicked(false)
        .setArrowSizeResource(R.dimen.dp_8)
        .setElevationResource(R.dimen.dp_4)
        .setDismissWhenClicked(true)
        .setOnBalloonDismissListener(ActionThunk(12, onDismissed) as () -> Unit)

    // Only TOP sets an explicit arrow orientation; any other value, or null, leaves the builder's
    // own choice.
    if (arrowOrientation == TooltipDirection.TOP) {
        builder.setArrowOrientation(ArrowOrientation.TOP)
    }

    arrowPosition?.let { builder.setArrowPosition(it) }

    // An empty text keeps whatever text the inflated layout already shows.
    if (text.isNotEmpty()) txtLabel.text = text
    // The same background resource colours both the content and the arrow, so the two match.
    layout.setBackgroundResource(background)
    builder.setArrowColorResource(background)
    txtLabel.setTextColor(anchor.context.getColor(R.color.lcwNewBlack))
    txtLabel.typeface = TypefaceLoader.load(fontStyle.fontRes, anchor.context)

    // A value of -1 leaves that side alone; with left set to a dimen and the other three at -1,
    // only a left margin is applied.
    marginHelper?.let {
        if (it.left != -1) builder.setMarginLeftResource(it.left)
        if (it.top != -1) builder.setMarginTopResource(it.top)
        if (it.right != -1) builder.setMarginRightResource(it.right)
        if (it.bottom != -1) builder.setMarginBottomResource(it.bottom)
    }

    tooltipBinding.rootView.setDebouncedClickListener(600L, okhttp3.internal.ws.a(balloonRef, 1))

    val tooltipBalloon = builder.build()
    when (position) {
        TooltipDirection.LEFT -> tooltipBalloon.showAlignStart(anchor)
        TooltipDirection.RIGHT -> tooltipBalloon.showAlignEnd(anchor)
        TooltipDirection.TOP -> tooltipBalloon.showAlignTop(anchor)
        TooltipDirection.BOTTOM -> tooltipBalloon.showAlignBottom(anchor)
    }

    tooltipBalloon.setOnBalloonInitializedListener(BalloonInitializedListener(tooltipBalloon, 1))
    // Assigned before the timer starts, so the delayed dismiss finds this balloon; any reader of
    // the ref before this line sees null.
    balloonRef.element = tooltipBalloon
    // The timer lives in lifecycleScope, so if the owner is destroyed before duration passes, the
    // coroutine is cancelled and dismiss is not called. With the default 3000 ms, the tooltip
    // closes three seconds after it is shown.
    lifecycleOwner.lifecycleScope.launch {
        delay(duration)
        // runCatching discards any exception that dismiss throws instead of letting it propagate
        // out of the coroutine.
        runCatching {
            balloonRef.element?.dismiss()
        }
    }
}

/**
 * Variant with a fixed white look, a transparent oval overlay and a fixed 3000 ms lifetime; it
 * takes no duration or dismiss callback.
 */
fun showBottomTooltip(
    anchor: View?,
    lifecycleOwner: LifecycleOwner,
    text: String,
    marginHelper: TooltipMargins? = null,
    builderBlock: BasketActionCallback? = null,
    cornerRadius: Int = R.dimen.dp_8,
    position: TooltipDirection = TooltipDirection.TOP,
    widthRatio: Float = 0f
) {
    if (anchor == null) return
    val tooltipBinding = TooltipBinding.inflate(LayoutInflater.from(anchor.context))
    val layout = tooltipBinding.contentLayout
    val txtLabel = tooltipBinding.tooltipText
    val balloonRef = Ref.ObjectRef<Balloon>()

    // Unlike showTooltip, the arrow is placed by ALIGN_BALLOON and the width follows widthRatio;
    // the default 0f is the value showTooltip hard-codes.
    val balloonBuilder = Balloon.Builder(anchor.context)
        .setLifecycleOwner(lifecycleOwner)
        .setLayout(tooltipBinding)
        .setAlpha(1f)
        .setFocusable(false)
        .setWidthRatio(widthRatio)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
        .setCornerRadiusResource(cornerRadius)
        .setOverlayColor(Color.TRANSPARENT)
        .setOverlayShape(TooltipStyle.STANDARD.toOverlayShape())
        .setIsVisibleOverlay(true)
        .setDismissWhenOverlayClicked(false)
        .setArrowSizeResource(R.dimen.dp_8)
        .setElevationResource(R.dimen.dp_4)
        .setDismissWhenClicked(true)
        .setOnBalloonDismissListener(DismissAction(27))

    // builderBlock runs after the defaults above, so it can change any of them, but the arrow
    // colour and margins set below come later and override its values for those.
    builderBlock?.invoke(balloonBuilder)

    if (text.isNotEmpty()) txtLabel.text = text
    layout.setBackgroundResource(R.color.white)
    balloonBuilder.setArrowColorResource(R.color.white)
    txtLabel.setTextColor(anchor.context.getColor(R.color.lcwNewBlack))
    marginHelper?.let {
        if (it.left != -1) balloonBuilder.setMarginLeftResource(it.left)
        if (it.top != -1) balloonBuilder.setMarginTopResource(it.top)
        if (it.right != -1) balloonBuilder.setMarginRightResource(it.right)
        if (it.bottom != -1) balloonBuilder.setMarginBottomResource(it.bottom)
    }

    tooltipBinding.rootView.setDebouncedClickListener(600L, okhttp3.internal.ws.a(balloonRef, 3))
    val tooltipBalloon = balloonBuilder.build()
    when (position) {
        TooltipDirection.LEFT -> tooltipBalloon.showAlignStart(anchor)
        TooltipDirection.RIGHT -> tooltipBalloon.showAlignEnd(anchor)
        TooltipDirection.TOP -> tooltipBalloon.showAlignTop(anchor)
        TooltipDirection.BOTTOM -> tooltipBalloon.showAlignBottom(anchor)
    }
    tooltipBalloon.setOnBalloonInitializedListener(BalloonInitializedListener(tooltipBalloon, 4))
    balloonRef.element = tooltipBalloon
    lifecycleOwner.lifecycleScope.launch {
        // The lifetime here is fixed at 3000 ms, with the same lifecycle cancellation and
        // discarded dismiss errors as in showTooltip.
        delay(3000)
        runCatching {
            balloonRef.element?.dismiss()
        }
    }
}

/**
 * Sets each checkout status row's text colour and icon; a null flag leaves that row as it is.
 */
fun updateTooltipColors(
    binding: CheckoutTooltipBinding,
    isAddressAdded: Boolean? = null,
    isMobileNumberVerified: Boolean? = null,
    isCardAdded: Boolean? = null
) {
    with(binding) {
        val context = root.context
        isAddressAdded?.let {
            // true gives black text with the ellipse icon, and false gives green text with the ok
            // icon; the other two rows follow the same mapping.
            if (it) {
                imgAddressSelected.setImageResource(R.drawable.ic_ellipse_tooltip)
                txtCheckoutAddressInfo.setTextColor(context.getColor(R.color.lcwNewBlack))
            } else {
                imgAddressSelected.setImageResource(R.drawable.ic_ok_green_tooltip)
                txtCheckoutAddressInfo.setTextColor(context.getColor(R.color.colorGreen))
            }
        }

        isMobileNumberVerified?.let {
            if (it) {
                txtCheckoutMobile.setTextColor(context.getColor(R.color.lcwNewBlack))
                imgOkVerifyMobile.setImageResource(R.drawable.ic_ellipse_tooltip)
            } else {
                txtCheckoutMobile.setTextColor(context.getColor(R.color.colorGreen))
                imgOkVerifyMobile.setImageResource(R.drawable.ic_ok_green_tooltip)
            }
        }

        isCardAdded?.let {
            if (it) {
                txtCheckoutCardSelected.setTextColor(context.getColor(R.color.lcwNewBlack))
                imgCardAdded.setImageResource(R.drawable.ic_ellipse_tooltip)
            } else {
                txtCheckoutCardSelected.setTextColor(context.getColor(R.color.colorGreen))
                imgCardAdded.setImageResource(R.drawable.ic_ok_green_tooltip)
            }
        }
    }
}

/**
 * This is an exhaustive when with no else branch, so a new TooltipStyle subtype fails to compile
 * until it is mapped here. RoundRect supplies its own corner radii.
 */
fun TooltipStyle.toOverlayShape(): BalloonOverlayShape = when (this) {
    // STANDARD, the overlay style that both show functions use by default, maps to an oval
    // overlay.
    TooltipStyle.STANDARD -> BalloonOverlayOval
    TooltipStyle.RECT -> BalloonOverlayRect
    is TooltipStyle.RoundRect -> BalloonOverlayRoundRect(cornerRadiusX, cornerRadiusY)
    // NONE maps to the empty overlay shape, while both show functions still enable the overlay
    // with setIsVisibleOverlay(true).
    TooltipStyle.NONE -> BalloonOverlayEmpty
}
