package com.fentavio.peltedor.storylypresenter

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import reelsdialog.AddressListEvent
import java.lang.ref.WeakReference

/**
 * Hosts the vertical feed's player in a fragment of a FragmentActivity: it shows the player dialog it
 * is handed, runs [onFragmentStart] once started and [onFragmentDismiss] when the player goes away.
 */
class PeltedorDialogFragment : DialogFragment() {
    var internalPeltedorDialog: WeakReference<AddressListEvent?>? = null
    var internalRootView: WeakReference<FrameLayout?>? = null
    var onFragmentStart: (() -> Unit)? = null
    var onFragmentDismiss: (() -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        internalPeltedorDialog?.get() ?: super.onCreateDialog(savedInstanceState)

    override fun onStart() {
        super.onStart()
        onFragmentStart?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onFragmentDismiss?.invoke()
    }

    /** Closes the fragments the player opened over itself and the player's own. */
    fun dismissAllFragments() {
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        if (isAdded) dismissAllowingStateLoss()
    }

    /** Closes the fragment the player opened last. */
    fun dismissLatestFragment() {
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dismissAllowingStateLoss()
    }
}
