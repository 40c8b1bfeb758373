/*
 * Runnable that applies one product-sheet action chosen by selector: 0 changes the sheet
 * behavior's state, 1 re-enables selection and resets the action button, and any other value
 * dismisses the sheet.
 */
package app.peltedor.ui2

import app.ui2.ButtonState
import app.ui2.ProductLayerView

class BottomSheetRunnable(
  val bottomSheet: ProductLayerView,
  val selector: Int,
) : Runnable {
  override fun run() {
    when (selector) {
      0 -> {
        val behavior = this.bottomSheet.behavior
        // If the sheet has no behavior, selector 0 does nothing.
        if (behavior != null) {
          behavior.setState(4)
        }
      }
      1 -> {
        this.bottomSheet.selectionView.setSelectionState(true)
        this.bottomSheet.actionButton.setState(ButtonState.Default)
        this.bottomSheet.updateState(2)
      }
      else -> this.bottomSheet.dismissSheet()
    }
  }
}
