/*
 * Shows a bottom sheet with two text rows that hand a tap to the camera or the gallery action.
 * Both actions are lateinit, so the caller must assign them before either row is tapped, or invoke
 * throws UninitializedPropertyAccessException.
 */
package app.imagesource

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.action.OrderReturnFragmentAction
import app.quicklook.LayoutFragmentBase
import app.util.viewBinding

class ImageSourceBottomSheet :
    LayoutFragmentBase(4) {

    lateinit var cameraListener: OrderReturnFragmentAction
    lateinit var galleryListener: OrderReturnFragmentAction
    private val binding by viewBinding(ImageSourceBottomSheetBinder)
    override val viewModel: ImageSourceViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.text01.setOnClickListener {
            this.cameraListener.invoke()
        }
        binding.text02.setOnClickListener {
            this.galleryListener.invoke()
        }
    }
}
