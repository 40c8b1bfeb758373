/*
 * A Runnable that shows a product tooltip balloon beside a pin on an image. It picks the side from
 * the pin's horizontal position and fills an inflated pin layout with the first large picture, the
 * brand, the title and the prices. It then configures a Balloon tied to the fragment's view
 * lifecycle and shows it against the target view. Tapping the balloon content dismisses the
 * balloon and runs OpenProductDetailAction for the pin's product. Clicks on the transparent
 * overlay leave the balloon open.
 */
package app.home.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import ui.util.setDebouncedClickListener
import app.databinding.LayoutCustomItemPinBinding
import app.image6.loadImage
import product.dto.SerializerHolder30
import app.tooltip.TooltipDirection as Direction
import com.lcw.feature.precheckout.domain.model.home.PinProductUiModel
import com.belrator.android.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import extensions.setTextColorRes

class PinBalloonTask(
    private val xPercent: Float,
    private val pinProduct: PinProductUiModel,
    private val fragment: HomeTabFragment,
    private val targetView: ImageView,
) : Runnable {
    override fun run() {
        // A pin in the right half (xPercent 0.7) gets LEFT, which means an END arrow and
        // showAlignStart. A pin at 0.3 gets RIGHT, which means a START arrow and showAlignEnd.
        var isLeft = if (xPercent >= 0.5f) Direction.LEFT else Direction.RIGHT
        // A product with no pictures gives an empty url.
        val imageUrl = pinProduct.pictures.firstOrNull()?.largeImage.orEmpty()
        val brand = pinProduct.brand
        val modelTitle = pinProduct.modelTitle
        // oldPrice holds discountedPrice and newPrice holds productPrice.
        val (oldPrice, newPrice) = pinProduct.amountInfoUiModel.let { model ->
            model.discountedPrice to model.productPrice
        }
        val lifecycleOwner = fragment.viewLifecycleOwner
        val clickAction = OpenProductDetailAction(fragment, pinProduct)
        val binding = LayoutCustomItemPinBinding.inflate(
            LayoutInflater.from(targetView.context), null, false
        )

        // Stays null until the balloon is built at the end of run. The click listener reads it
        // only when a click happens, by which time it has been assigned.
        var balloon: Balloon? = null

        // Overlay clicks do not dismiss the balloon (setDismissWhenOverlayClicked false), but
        // clicks on the balloon itself do.
        val builder = Balloon.Builder(targetView.context)
            .setLifecycleOwner(lifecycleOwner)
            .setLayout(binding)
            .setWidth(180)
            .setHeight(96)
            .setAlpha(1.0f)
            .setFocusable(false)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
            .setCornerRadiusResource(R.dimen.dp_8)
            .setBalloonAnimation(BalloonAnimation.CIRCULAR)
            .setOverlayColor(Color.TRANSPARENT)
            .setIsVisibleOverlay(true)
            .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            .setOnBalloonDismissListener(SerializerHolder30(27) as () -> Unit)
            .setDismissWhenOverlayClicked(false)
            .setArrowSizeResource(R.dimen.dp_8)
            .setElevationResource(R.dimen.dp_4)
            .setDismissWhenClicked(true)
        binding.productThumbnailImageView.loadImage(imageUrl)
        binding.tvPinTitle.text = brand
        binding.tvPinDescription.text = modelTitle
        // With no discounted price, only the product price is shown, in black. Otherwise the
        // product price goes to tvFirstPrice and the discounted price is shown in red in tvPrice.
        if (oldPrice.isEmpty()) {
            binding.tvFirstPrice.visibility = View.GONE
            binding.tvPrice.setTextColorRes(R.color.lcwNewBlack)
            binding.tvPrice.text = newPrice
        } else {
            binding.tvFirstPrice.visibility = View.VISIBLE
            binding.tvFirstPrice.text = newPrice
            binding.tvPrice.setTextColorRes(R.color.lcwNewRed)
            binding.tvPrice.text = oldPrice
        }
        builder.setArrowColorResource(R.color.white)
        // Taps within 600 ms of the last one are ignored, which stops a double tap from opening
        // product detail twice.
        binding.root.setDebouncedClickListener(600L) {
            balloon?.dismiss()
            clickAction.invoke()
        }
        if (isLeft == Direction.LEFT) {
            builder.setArrowOrientation(ArrowOrientation.END)
        } else {
            builder.setArrowOrientation(ArrowOrientation.START)
        }
        // The arrow orientation is set before build so it matches the side the balloon is shown
        // on.
        val thisBalloon = builder.build().also {
            when (isLeft) {
                Direction.LEFT -> it.showAlignStart(targetView)
                Direction.RIGHT -> it.showAlignEnd(targetView)
                Direction.TOP -> it.showAlignTop(targetView)
                Direction.BOTTOM -> it.showAlignBottom(targetView)
            }
        }
        balloon = thisBalloon
    }
}
