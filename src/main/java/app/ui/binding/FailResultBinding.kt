/*
 * Binds the payment-failure screen: a message text, a retry button shown only while the view model
 * reports retries left, and a title that calls closeSdk on the hosting activity. setVariable
 * stores the fragment and the view model, and only a new view model sets bit 0x1 and requests a
 * rebind. invalidateAll sets 0x4 for the one-time listener wiring. executeBindings clears the
 * mask, derives visibility from retryCount, and applies text and visibility whenever either bit is
 * set.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import com.obremex.obremex_sdk.ui.result.fail.FailFragment
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import callback.ClickCallback
import fail.FailResultViewModel
import listeners.ClickListener
import app.util10.CompatUtil

class FailResultBinding private constructor(rootView: View, bindings: Array<Any?>) : ViewDataBinding(null, rootView, 0), ClickCallback {
    var failFragment: FailFragment? = null;
    var viewModel: FailResultViewModel? = null;
    private val titleText: TextView = bindings[3] as TextView;
    val retryButton: SDKCustomButton = bindings[2] as SDKCustomButton;
    private val contentLayout: LinearLayout = bindings[0] as LinearLayout;
    /**
     * -1 is replaced by 0x4 in init. After that, 0x1 means a new view model, 0x4 a full pass, and
     * 8 or 16 record which retry branch was taken.
     */
    private var mDirtyFlags: Long = -1L;
    private val messageText: TextView;
    private val retryClickCallback: ClickListener;
    private val homeClickCallback: ClickListener;

    init {
        titleText.setTag(null);
        retryButton.setTag(null);
        contentLayout.setTag(null);
        if (bindings[4] != null) {
            SecuredByBinding.bindSecuredBy(bindings[4] as View);
        }
        messageText = bindings[1] as TextView;
        messageText.setTag(null);
        setRootTag(rootView);
        // The second argument matches the id that onClick tests: 1 for retry, 2 for the title.
        retryClickCallback = ClickListener(this, 1, 1);
        homeClickCallback = ClickListener(this, 2, 1);
        invalidateAll();
    }

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));

    /**
     * Retry lowers the view model's retryCount by one before popping back to the previous screen.
     * Without a fragment, neither id does anything.
     */
    override fun onClick(view: Int) {
        if (view != 1) {
            if (view == 2) {
                val fragment: FailFragment? = failFragment;
                if (fragment != null) {
                    (fragment.requireActivity() as ObremexSdkActivity).closeSdk();
                    return;
                }
            }
        } else {
            val fragment: FailFragment? = failFragment;
            if (fragment != null) {
                (fragment.viewModel as FailResultViewModel).retryCount--;
                fragment.navController.popBackStack();
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val i = mDirtyFlags
            mDirtyFlags = 0
            i
        }
        val vm = viewModel

        // 0 is View.VISIBLE and 8 is View.GONE. Example: retryCount 2 gives canRetry true and a
        // visible button, while retryCount 0, or no view model, hides it.
        var visibility = 0
        var positionStr: String? = null
        val flagsToUpdate = dirtyFlags and 0x5L
        if (flagsToUpdate != 0L) {
            var positionInt = 0
            if (vm != null) {
                positionInt = vm.retryCount
                positionStr = vm.message
            }

            // the retry button is only shown while retries are left
            val canRetry = positionInt > 0
            if (flagsToUpdate != 0L) {
                dirtyFlags = dirtyFlags or if (canRetry) 16L else 8L
            }
            if (!canRetry) {
                visibility = 8
            }
        }

        // Listeners are attached only on a full pass, not on every view model change.
        if ((dirtyFlags and 0x4L) != 0L) {
            titleText.setOnClickListener(homeClickCallback)
            retryButton.setOnClickListener(retryClickCallback)
        }

        if ((dirtyFlags and 0x5L) != 0L) {
            retryButton.setVisibility(visibility)
            CompatUtil.setTextIfChanged(messageText, positionStr)
        }
    }

    /**
     * There are no included bindings, so only this binding's mask counts.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false;

    /** Sets the fragment or the view model, the two variables of the layout; false for anything else. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Dispatch is on the value's type, and variableId is ignored. Assigning the fragment marks
        // nothing dirty because only onClick reads it.
        when (variable) {
            is FailFragment -> failFragment = variable
            is FailResultViewModel -> {
                viewModel = variable
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                requestRebind()
            }
            else -> return false
        }
        return true
    }
}
