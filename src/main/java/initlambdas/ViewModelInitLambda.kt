package initlambdas

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.base.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * A payment SDK screen's view model, taken from the SDK's Koin graph on first use and kept by the
 * owner that [owner] gives (kind 27: the NIFT details screen's).
 */
class ViewModelInitLambda(private val kind: Int, private val fragment: Fragment, private val owner: () -> Any?) : () -> ViewModel {
    override fun invoke(): ViewModel =
        fragment.getViewModel<BaseViewModel>(ownerProducer = { owner() as ViewModelStoreOwner })
}
