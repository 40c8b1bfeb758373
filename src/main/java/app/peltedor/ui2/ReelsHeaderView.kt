/*
 * Builds the reels header. It inflates the header layout, checks that every required child view is
 * present, keeps the ones it uses in a binding, and then attaches the header root to the given
 * view. Two delegated properties hold the current group item and index through
 * ReelsHeaderObservable, keyed 0 and 1. animateVisibility fades the header root in or out and
 * leaves it GONE after a fade-out. Kotlin runs initializers and init blocks in declaration order,
 * so the binding exists before the delegates are created and before the root is attached.
 */
package app.peltedor.ui2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import textunit.LayoutInflaterUtils
import app.resources.ConfiguredStringProvider
import app.peltedor.model.StoryGroupItem as PeltedorGroupItem
import views.ViewLookup
import app.view.binding.OrderItemBinding
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import com.belrator.android.R

class ReelsHeaderView(
    val rootView: ViewGroup,
    val config: PeltedorVerticalFeedConfig,
    val localizationManager: ConfiguredStringProvider
) {
    /**
     * This stays null until a caller assigns it.
     */
    var onCloseClicked: GroupViewCallback? = null

    /** The view that holds the header, under the name the sponsored sheet's opener reads it by. */
    val holder: ViewGroup get() = rootView

    val binding: OrderItemBinding

    init {
        val view = LayoutInflaterUtils.inflate(rootView, R.layout.reels_header_view, null, false)

        // The helper returns Nothing, so it can sit to the right of ?: while the looked-up value
        // stays non-null.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val reelsCloseButton = ViewLookup.findViewByIdRecursive(R.id.reels_close_button, view) as ImageView?
            ?: missingView(R.id.reels_close_button)
        // This view is looked up only so that its absence fails construction; it is not kept.
        ViewLookup.findViewByIdRecursive(R.id.reels_hedaer_container, view) as RelativeLayout?
            ?: missingView(R.id.reels_hedaer_container)
        val reelsIndicatorContainer = ViewLookup.findViewByIdRecursive(R.id.reels_indicator_container, view) as LinearLayout?
            ?: missingView(R.id.reels_indicator_container)
        ViewLookup.findViewByIdRecursive(R.id.reels_indicator_image, view) as ImageView?
            ?: missingView(R.id.reels_indicator_image)
        val reelsIndicatorText = ViewLookup.findViewByIdRecursive(R.id.reels_indicator_text, view) as TextView?
            ?: missingView(R.id.reels_indicator_text)

        val reelsSponsoredImage = ViewLookup.findViewByIdRecursive(R.id.reels_sponsored_image, view) as AppCompatImageView?
            ?: missingView(R.id.reels_sponsored_image)
        val reelsSponsoredLayout = ViewLookup.findViewByIdRecursive(R.id.reels_sponsored_layout, view) as LinearLayout?
            ?: missingView(R.id.reels_sponsored_layout)
        val reelsSponsoredText = ViewLookup.findViewByIdRecursive(R.id.reels_sponsored_text, view) as TextView?
            ?: missingView(R.id.reels_sponsored_text)

        // The root cast requires the layout's top view to be a LinearLayout.
        binding = OrderItemBinding(
            view as LinearLayout,
            reelsCloseButton,
            reelsIndicatorContainer,
            reelsIndicatorText,
            reelsSponsoredImage,
            reelsSponsoredLayout,
            reelsSponsoredText,
            8
        )
    }

    internal var peltedorGroupItem: PeltedorGroupItem? by ReelsHeaderObservable(this, 0)
    private var peltedorCurrentIndex: Int? by ReelsHeaderObservable(this, 1)

    init {
        rootView.addView(binding.root as LinearLayout)
    }

    fun animateVisibility(set: Boolean) {
        if (set) {
            val root = binding.root as LinearLayout
            root.animate().cancel()
            root.animate().alpha(1F).setDuration(200).withStartAction { root.visibility = View.VISIBLE }
        } else {
            val root = binding.root as LinearLayout
            // Cancelling any running fade lets the latest call decide the final state.
            root.animate().cancel()
            root.animate().alpha(0F).setDuration(200)
                .withStartAction { (binding.root as LinearLayout).visibility = View.VISIBLE }
                .withEndAction { root.visibility = View.GONE }
        }
    }

}
