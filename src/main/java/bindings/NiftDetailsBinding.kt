package bindings

import android.view.View
import androidx.databinding.ViewDataBinding

/** Data binding of the NIFT details screen's layout (obremex_sdk_fragment_nift_details): its root, with no bound views. */
abstract class NiftDetailsBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(bindingComponent, root, localFieldCount)
