package app.imagesource

import android.view.View
import app.view.binding.LinearTextPairBinding

/**
 * Wraps a LinearLayout root and its tvCamera and tvGallery views in a LinearTextPairBinding. It
 * throws a NullPointerException naming the resource when either view is missing.
 */
object ImageSourceBottomSheetBinder : (View) -> LinearTextPairBinding by({
    LinearTextPairBinding(
        it as android.widget.LinearLayout,
        it.findViewById(com.belrator.android.R.id.tvCamera) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.tvCamera))),
        it.findViewById(com.belrator.android.R.id.tvGallery) ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(com.belrator.android.R.id.tvGallery)))
    )
})
