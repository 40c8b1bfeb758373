package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankUiModel

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.SimulationResultUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanListUiModel

/**
 * Screen state for the return option step. The var fields can be reassigned on an existing
 * instance. copy() is shallow, so a copy shares the same bank and account lists unless new ones
 * are passed.
 */
data class ReturnOptionUiState(
    val simulationResult: SimulationResultUiModel,
    val returnOptionList: List<ReturnOptionUiModel>,
    val customerReturnStoreAddressList: List<CustomerReturnStoreAddressUiModel>,
    val refundPaymentMethod: Int,
    val returnMethod: ReturnMethod,
    val returnMethodId: Long = -1L,
    val returnMethodTitle: String,
    val selectedShippingCompanyId: Long,
    val selectedShippingCompanyName: String,
    val selectedShippingCompanyImage: String,
    val hasSubReturnOptions: Boolean,
    val nationalIdRegex: String,
    val nationalIdPlaceholder: String,
    val citizenShipId: Long,
    val personalNumber: String,
    val selectedStore: CustomerReturnStoreAddressUiModel?,
    val returnOptionMessageList: List<ReturnOptionMessageUiModel>,
    val returnShippingCompanyModel: ReturnShippingCompanyUiModel,
    val isStoreReturnCampaign: Boolean,
    var bankAccountList: ArrayList<BankAccountListUiModel>,
    var bankList: ArrayList<BankUiModel>,
    var selectedBankAccountId: Long,
    var selectedBankAccountName: String,
    val nextStep: HeaderBinding2,
    val currentStep: HeaderBinding2,
    val selectedBankAccount: BankAccountListUiModel,
    val refundAmount: String,
    val countryName: String,
    val refundMethodTitle: String,
    val briroDexUrl: String,
    val refundPlanList: ArrayList<RefundPlanListUiModel>,
)
