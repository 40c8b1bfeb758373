package orderreturn.cargo

import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.cargo.CargoComponentView
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.CargoInfoUiModel

/**
 * The tap on a completed return's cargo row (its action layout, kind 9 of the merged click the
 * return's adapter builds): the cargo callback is told the row was tapped.
 */
class ReturnCargoClickAction(
    @Suppress("UNUSED_PARAMETER") view: CargoComponentView,
    @Suppress("UNUSED_PARAMETER") model: CargoInfoUiModel,
    private val callback: ReturnCargoCallback,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() = callback.onReturnCargoClick()
}
