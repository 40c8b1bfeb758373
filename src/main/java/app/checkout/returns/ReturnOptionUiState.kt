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
    val simulationResultUiModel: SimulationResultUiModel,
    val returnOptionList: List<ReturnOptionUiModel>,
    val customerReturnStoreAddressList: List<CustomerReturnStoreAddressUiModel>,
    val selectedRefundType: Int,
    val returnMethodType: ReturnMethod,
    val returnMethodName: String,
    val selectedAddressId: Long,
    val selectedAddressTitle: String,
    val selectedAddressDescription: String,
    val isValidForm: Boolean,
    val nationalIdRegex: String,
    val id: String,
    val userCardIdNumber: Long,
    val userCardId: String,
    val customerReturnStoreAddressUiModel: CustomerReturnStoreAddressUiModel?,
    val companyList: List<ReturnOptionMessageUiModel>,
    val returnMethodSelectedCompany: ReturnShippingCompanyUiModel,
    val isCancelMethodApplicable: Boolean,
    var bankAccountList: ArrayList<BankAccountListUiModel>,
    val progressBarStatus: ArrayList<BankUiModel>,
    var selectedBankAccountId: Long,
    var selectedBankAccountName: String,
    val nextStep: HeaderBinding2,
    val currentStep: HeaderBinding2,
    val userBankAccountListUiModel: BankAccountListUiModel,
    val accountHolder: String,
    val nationId: String,
    val accountNo: String,
    val webViewUrl: String,
    val refundPlanListUiModel: ArrayList<RefundPlanListUiModel>,
    /** The order being returned (the route's order number), as the refund buyers' step sends it on. */
    val orderCode: String = "",
) {
    /**
     * The same data under the names the fragment and the decompiled steps read them by. Each pair
     * is one datum by what is written into it: the return method click (ReturnOptionClick) fills
     * returnMethodType, returnMethodName and isCancelMethodApplicable from its returnMethod,
     * returnMethodTitle and isStoreReturnCampaign; the store click fills the selected store.
     */
    val simulationResult: SimulationResultUiModel get() = simulationResultUiModel
    val returnOptions: List<ReturnOptionUiModel> get() = returnOptionList
    val returnMethod: ReturnMethod get() = returnMethodType
    val returnMethodTitle: String get() = returnMethodName
    val selectedStore: CustomerReturnStoreAddressUiModel? get() = customerReturnStoreAddressUiModel
    val isStoreReturnCampaign: Boolean get() = isCancelMethodApplicable
    var bankAccounts: ArrayList<BankAccountListUiModel>
        get() = bankAccountList
        set(value) { bankAccountList = value }
    val step: ReturnStep get() = currentStep
    val refundPlanList: ArrayList<RefundPlanListUiModel> get() = refundPlanListUiModel
}
