/*
 * Builds a FragmentPickpointBinding from the inflated pick point screen by looking up each child
 * view by ID. A missing view fails at once with a NullPointerException whose message ends in that
 * view's resource name. PickPointBinder is an object that is itself a function from View to
 * binding, so the one stateless instance can be passed wherever such a binder function is
 * expected. The root must be an LcwLinearLayout, or the first cast throws ClassCastException. Two
 * IDs, clPickPoint and ivPickPointWatch, are looked up only so that their absence also stops
 * binding.
 */
package app.address2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.FragmentPickpointBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView

/**
 * The object implements the function type by delegating invoke to this lambda, so calling
 * PickPointBinder(view) runs the lambda body with the view as it.
 */
object PickPointBinder : (View) -> FragmentPickpointBinding by ({
    /**
     * Named arguments are evaluated in the order written, so the first absent ID throws. For
     * example, if btnPickPoint is missing, btSave has already been found and the message names
     * btnPickPoint's resource.
     */
    FragmentPickpointBinding(
        root = it as com.lcw.widget.LcwLinearLayout,
        btSave = it.findViewById(com.belrator.android.R.id.btSave) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.btSave))),
        btnPickPoint = it.findViewById(com.belrator.android.R.id.btnPickPoint) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.btnPickPoint))),
        // clPickPoint is only checked for presence, the binding does not keep it
        clPickPointAddress = run {
            // run yields only its last expression, so the value found here is dropped. Its elvis
            // throw still fires first, before clPickPointAddress is looked up.
            it.findViewById<ConstraintLayout>(com.belrator.android.R.id.clPickPoint) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.clPickPoint)))
            // This lookup is the block's result and becomes clPickPointAddress in the binding.
            it.findViewById<LcwConstraintLayout>(com.belrator.android.R.id.clPickPointAddress) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.clPickPointAddress)))
        },
        clPickPointList = it.findViewById(com.belrator.android.R.id.clPickPointList) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.clPickPointList))),
        cvPickPoint = it.findViewById(com.belrator.android.R.id.cvPickPoint) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.cvPickPoint))),
        etSearchPickPoint = it.findViewById(com.belrator.android.R.id.etSearchPickPoint) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.etSearchPickPoint))),
        hvAddPickPoint = it.findViewById(com.belrator.android.R.id.hvAddPickPoint) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.hvAddPickPoint))),
        ivArrow = it.findViewById(com.belrator.android.R.id.ivArrow) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.ivArrow))),
        // ivPickPointWatch is only checked for presence, the binding does not keep it
        ivZoomIn = run {
            // As with clPickPoint, the found view is discarded, but a missing ivPickPointWatch
            // still throws before ivZoomIn is looked up.
            it.findViewById<LcwImageView>(com.belrator.android.R.id.ivPickPointWatch) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.ivPickPointWatch)))
            // The block's last expression, so this view is what ivZoomIn receives.
            it.findViewById<LcwImageView>(com.belrator.android.R.id.ivZoomIn) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.ivZoomIn)))
        },
        ivZoomOut = it.findViewById(com.belrator.android.R.id.ivZoomOut) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.ivZoomOut))),
        llWorkingHours = it.findViewById(com.belrator.android.R.id.llWorkingHours) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.llWorkingHours))),
        mapView = it.findViewById(com.belrator.android.R.id.mapView) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.mapView))),
        rvAddPickPoint = it.findViewById(com.belrator.android.R.id.rvAddPickPoint) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.rvAddPickPoint))),
        rvPickPointList = it.findViewById(com.belrator.android.R.id.rvPickPointList) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.rvPickPointList))),
        sdAddPickPoint = it.findViewById(com.belrator.android.R.id.sdAddPickPoint) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.sdAddPickPoint))),
        tbPickPoint = it.findViewById(com.belrator.android.R.id.tbPickPoint) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.tbPickPoint))),
        tvInvoiceAddressDescription = it.findViewById(com.belrator.android.R.id.tvInvoiceAddressDescription) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.tvInvoiceAddressDescription))),
        tvPickPointAddress = it.findViewById(com.belrator.android.R.id.tvPickPointAddress) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.tvPickPointAddress))),
        tvPickPointName = it.findViewById(com.belrator.android.R.id.tvPickPointName) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.tvPickPointName))),
        tvPickPointWorkingHours = it.findViewById(com.belrator.android.R.id.tvPickPointWorkingHours) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.tvPickPointWorkingHours))),
        tvShippingInvoiceTitle = it.findViewById(com.belrator.android.R.id.tvShippingInvoiceTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.tvShippingInvoiceTitle))),
        tvWorkingHours = it.findViewById(com.belrator.android.R.id.tvWorkingHours) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.tvWorkingHours)))
    )
})
