/*
 * Binds an already inflated bottom sheet view to its generated view binding, and serves as the
 * bottom sheet's viewBinding factory.
 */
package app.collection.create

import android.view.View
import com.lcw.feature.precheckout.presentation.databinding.BottomSheetCreateCollectionBinding

object CreateCollectionBindingFactory : (View) -> BottomSheetCreateCollectionBinding {
    override fun invoke(view: View): BottomSheetCreateCollectionBinding {
        val binding = BottomSheetCreateCollectionBinding.bind(view)
        return binding
    }
}
