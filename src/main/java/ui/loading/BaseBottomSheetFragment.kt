/*
 * Abstract bottom sheet dialog fragment that calls trace from each lifecycle callback and keeps
 * the BottomSheetDialog made in onCreateDialog for sheetDialog. On the first onViewCreated it sets
 * a show listener and registers one SheetStateListener on the sheet behavior. onCreateDialog must
 * run before anything reads sheetDialog.
 */
package ui.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import logging.LogPriority
import logging.Logger
import util.hideKeyboard

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment {

    constructor(layoutId: Int) : super(layoutId)

    // Lifecycle trace hook
    fun trace() {
        // Evaluates toString, LogPriority.values() and the Logger object and discards each result.
        toString()
        LogPriority.values()
        Logger
    }

    open fun isFullHeight(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trace()
    }

    /**
     * Final, so subclasses cannot change what onStop, onPause and onDetach do.
     */
    final override fun onStop() {
        super.onStop()
        trace()
    }

    override fun onResume() {
        super.onResume()
        trace()
    }

    final override fun onPause() {
        super.onPause()
        trace()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        trace()
    }

    final override fun onDetach() {
        super.onDetach()
        trace()
    }

    /**
     * Unlike the other callbacks, trace runs before the superclass call.
     */
    override fun onDestroy() {
        trace()
        super.onDestroy()
    }

    private lateinit var dialog: BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass dialog is not a BottomSheetDialog.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return sheetDialog
    }

    /**
     * Reads the lateinit field, so access before onCreateDialog throws
     * UninitializedPropertyAccessException.
     */
    val sheetDialog get() = dialog

    /**
     * A single instance per fragment, so the remove-then-add at registration leaves it registered
     * once.
     */
    val sheetCallback = SheetStateListener(this)

    var expandOnShow = false
    private var callbackAttached = false;

    override fun onStart() {
        super.onStart()
        activity?.hideKeyboard()
        trace()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trace()

        // The flag is set after the first pass, so a recreated view skips the listener setup.
        if (!callbackAttached) {
            sheetDialog.setOnShowListener(BasketArgs(this))
            expandOnShow = true

            sheetDialog.behavior.run {
                removeBottomSheetCallback(sheetCallback)
                addBottomSheetCallback(sheetCallback)
            }
        }
        callbackAttached = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        trace()
    }


}
