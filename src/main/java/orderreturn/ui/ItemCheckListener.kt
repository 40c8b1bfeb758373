/*
 * Forwards a checkbox change, with the row position it was bound to, to the adapter's presenter,
 * but only when a user press caused it.
 */
package orderreturn.ui

import android.widget.CompoundButton

class ItemCheckListener(
    val adapter: OrderReturnAdapter,
    val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (buttonView.isPressed) {
            adapter.presenter.onItemSelectionChanged(
                position,
                isChecked
            )
        }
    }
}
