/*
 * Adds an error state to a MaterialButton. setError stores the flag and refreshes the drawable
 * state, and onCreateDrawableState then merges state_error into the states so state-list drawables
 * and colors can react to it.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import com.belrator.android.R

abstract class ErrorStateButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : MaterialButton(context, attrs, defStyleAttr) {

    @JvmField
    var isError: Boolean = false

    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the merged error state.
        val states = super.onCreateDrawableState(extraSpace + 1)
        if (isError) {
            View.mergeDrawableStates(states, errorDrawableState)
        }
        return states
    }

    fun setError(error: Boolean) {
        isError = error
        refreshDrawableState()
    }

    companion object {
        @JvmField
        val errorDrawableState: IntArray = intArrayOf(R.attr.state_error)
    }
}
