package bindings

import android.view.View
import androidx.databinding.ViewDataBinding

/** Data binding of the NIFT screen's layout (obremex_sdk_fragment_nift): its root, with no bound views. */
abstract class NiftBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(bindingComponent, root, localFieldCount)
