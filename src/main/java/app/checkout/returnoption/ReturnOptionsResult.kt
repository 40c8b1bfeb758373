package app.checkout.returnoption

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.SimulationResultUiModel

/** A return's simulation, its return options and the stores it can be returned to (OrderReturnMapper.toSimulationResult). */
data class ReturnOptionsResult(
    val simulationResult: SimulationResultUiModel,
    val returnOptionList: List<ReturnOptionUiModel>,
    val customerReturnStoreAddressList: List<CustomerReturnStoreAddressUiModel>,
    val nextStep: String,
)
