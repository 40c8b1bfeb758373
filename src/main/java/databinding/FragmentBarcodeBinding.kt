package databinding

import android.view.View
import android.widget.EditText
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_barcode.xml, as BarcodeScannerFragment and its editor action read it. */
class FragmentBarcodeBinding(
    private val rootView: ConstraintLayout,
    @JvmField val titleText: LcwTextView,
    @JvmField val bannerTitleText: LcwTextView,
    @JvmField val previewView: PreviewView,
    @JvmField val frameHintText: LcwTextView,
    @JvmField val barcodeInput: EditText,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentBarcodeBinding = FragmentBarcodeBinding(
            view as ConstraintLayout,
            view.requiredView(R.id.titleText),
            view.requiredView(R.id.bannerTitleText),
            view.requiredView(R.id.previewView),
            view.requiredView(R.id.frameHintText),
            view.requiredView(R.id.barcodeInput),
        )
    }
}
