/*
 * Inflates the detected-product layout, binds its three required children and serves as a
 * positioned marker: bind places the indicator at a detection's top-left corner and turns clicks
 * and focus into zero-based object indices for a listener and an overlay.
 */
package app.detection

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import app.binding2.ItemSliderBinding
import app.core.CardPointInfo
import app.image4.ImageCoordinates
import views.ViewLookup
import com.lcw.widget.LcwRelativeLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

class DetectedProductView @JvmOverloads constructor(
    context: Context
) : LcwRelativeLayout(context, null, 0, 0) {

    private val binding: ItemSliderBinding
    var overlay:DetectionOverlayView? = null
    var listener:CardPointInfo? = null
    /**
     * The setter also writes the value as text into the bound text view, so the marker shows the
     * number given to bind.
     */
    var objectNo = 0
        private set(value) {
            (binding.bannerViewPager as LcwTextView).setText(value.toString())
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_detected_product, this)
        binding = createBinding()
    }

    // Binds the inflated children and fails fast when a required one is missing.
    private fun createBinding(): ItemSliderBinding {
        // missingId follows each lookup so the exception names the first absent view, for example
        // cvDetected when clRoot is found but cvDetected is not.
        var missingId = R.id.clRoot
        val root = ViewLookup.findChildViewById<LcwRelativeLayout>(R.id.clRoot, this)
        if (root != null) {
            missingId = R.id.cvDetected
            if (ViewLookup.findChildViewById<CardView>(R.id.cvDetected, this) != null) {
                missingId = R.id.tvDetected
                val detectedText = ViewLookup.findChildViewById<LcwTextView>(R.id.tvDetected, this)
                if (detectedText != null) {
                    return ItemSliderBinding(this, root, detectedText, 5)
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    fun bind(overlay: DetectionOverlayView?, position: Int, coordinates: ImageCoordinates, listener:CardPointInfo?) {

        this.overlay = overlay
        objectNo = position
        this.listener = listener

        val layoutParams      = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // Margins x1 and y1 put the indicator at the detection's top-left corner within this
        // layout.
        layoutParams.setMargins(coordinates.x1, coordinates.y1, 0, 0)

        binding.bannerIndicator.apply {

            setLayoutParams(layoutParams)
            // Position 3 reports index 2, and the listener property is read at click time, so a
            // later assignment takes effect.
            setOnClickListener { this@DetectedProductView.listener?.onClickProduct(objectNo-1) }
            // This overlay is bind's parameter, which shadows the property.
            setOnFocusChangeListener { _,_ -> overlay?.detectedObjectNo = objectNo-1 }

        }
    }


}
