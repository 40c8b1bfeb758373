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
) {
    /**
     * The same state in the form the other version of the screen (ReturnOptionViewModel) builds it,
     * field by field in the same order under that version's names.
     */
    constructor(
        simulationResultUiModel: SimulationResultUiModel,
        returnOptionList: List<ReturnOptionUiModel>,
        customerReturnStoreAddressList: List<CustomerReturnStoreAddressUiModel>,
        selectedRefundType: Int,
        returnMethodType: ReturnMethod,
        returnMethodName: String,
        selectedAddressId: Long,
        selectedAddressTitle: String,
        selectedAddressDescription: String,
        isValidForm: Boolean,
        nationalIdRegex: String,
        id: String,
        userCardIdNumber: Long,
        userCardId: String,
        customerReturnStoreAddressUiModel: CustomerReturnStoreAddressUiModel?,
        companyList: List<ReturnOptionMessageUiModel>,
        returnMethodSelectedCompany: ReturnShippingCompanyUiModel,
        isCancelMethodApplicable: Boolean,
        bankAccountList: ArrayList<BankAccountListUiModel>,
        progressBarStatus: ArrayList<BankUiModel>,
        selectedBankAccountId: Long,
        selectedBankAccountName: String,
        nextStep: HeaderBinding2,
        currentStep: HeaderBinding2,
        userBankAccountListUiModel: BankAccountListUiModel,
        accountHolder: String,
        nationId: String,
        accountNo: String,
        webViewUrl: String,
        refundPlanListUiModel: ArrayList<RefundPlanListUiModel>,
    ) : this(
        simulationResult = simulationResultUiModel,
        returnOptionList = returnOptionList,
        customerReturnStoreAddressList = customerReturnStoreAddressList,
        refundPaymentMethod = selectedRefundType,
        returnMethod = returnMethodType,
        returnMethodTitle = returnMethodName,
        selectedShippingCompanyId = selectedAddressId,
        selectedShippingCompanyName = selectedAddressTitle,
        selectedShippingCompanyImage = selectedAddressDescription,
        hasSubReturnOptions = isValidForm,
        nationalIdRegex = nationalIdRegex,
        nationalIdPlaceholder = id,
        citizenShipId = userCardIdNumber,
        personalNumber = userCardId,
        selectedStore = customerReturnStoreAddressUiModel,
        returnOptionMessageList = companyList,
        returnShippingCompanyModel = returnMethodSelectedCompany,
        isStoreReturnCampaign = isCancelMethodApplicable,
        bankAccountList = bankAccountList,
        bankList = progressBarStatus,
        selectedBankAccountId = selectedBankAccountId,
        selectedBankAccountName = selectedBankAccountName,
        nextStep = nextStep,
        currentStep = currentStep,
        selectedBankAccount = userBankAccountListUiModel,
        refundAmount = accountHolder,
        countryName = nationId,
        refundMethodTitle = accountNo,
        briroDexUrl = webViewUrl,
        refundPlanList = refundPlanListUiModel,
    )

    /** The fields under the names ReturnOptionViewModel reads them by. */
    val simulationResultUiModel: SimulationResultUiModel get() = simulationResult
    val selectedRefundType: Int get() = refundPaymentMethod
    val returnMethodType: ReturnMethod get() = returnMethod
    val returnMethodName: String get() = returnMethodTitle
    val selectedAddressId: Long get() = selectedShippingCompanyId
    val selectedAddressTitle: String get() = selectedShippingCompanyName
    val selectedAddressDescription: String get() = selectedShippingCompanyImage
    val isValidForm: Boolean get() = hasSubReturnOptions
    val id: String get() = nationalIdPlaceholder
    val userCardIdNumber: Long get() = citizenShipId
    val userCardId: String get() = personalNumber
    val customerReturnStoreAddressUiModel: CustomerReturnStoreAddressUiModel? get() = selectedStore
    val companyList: List<ReturnOptionMessageUiModel> get() = returnOptionMessageList
    val returnMethodSelectedCompany: ReturnShippingCompanyUiModel get() = returnShippingCompanyModel
    val isCancelMethodApplicable: Boolean get() = isStoreReturnCampaign
    val progressBarStatus: ArrayList<BankUiModel> get() = bankList
    val userBankAccountListUiModel: BankAccountListUiModel get() = selectedBankAccount
    val accountHolder: String get() = refundAmount
    val nationId: String get() = countryName
    val accountNo: String get() = refundMethodTitle
    val webViewUrl: String get() = briroDexUrl
    val refundPlanListUiModel: ArrayList<RefundPlanListUiModel> get() = refundPlanList
    /** The step shown and the return methods, under the names ReturnOptionFragment reads them by. */
    val step: ReturnStep get() = currentStep
    val returnOptions: List<ReturnOptionUiModel> get() = returnOptionList
}

/**
 * copy() under ReturnOptionViewModel's names. The generated copy is a member, so it is chosen
 * whenever a call names only the primary constructor's parameters; this one serves the calls that
 * name any of the other version's.
 */
fun ReturnOptionUiState.copy(
    simulationResultUiModel: SimulationResultUiModel = simulationResult,
    returnOptionList: List<ReturnOptionUiModel> = this.returnOptionList,
    customerReturnStoreAddressList: List<CustomerReturnStoreAddressUiModel> = this.customerReturnStoreAddressList,
    selectedRefundType: Int = refundPaymentMethod,
    returnMethodType: ReturnMethod = returnMethod,
    returnMethodName: String = returnMethodTitle,
    selectedAddressId: Long = selectedShippingCompanyId,
    selectedAddressTitle: String = selectedShippingCompanyName,
    selectedAddressDescription: String = selectedShippingCompanyImage,
    isValidForm: Boolean = hasSubReturnOptions,
    nationalIdRegex: String = this.nationalIdRegex,
    id: String = nationalIdPlaceholder,
    userCardIdNumber: Long = citizenShipId,
    userCardId: String = personalNumber,
    customerReturnStoreAddressUiModel: CustomerReturnStoreAddressUiModel? = selectedStore,
    companyList: List<ReturnOptionMessageUiModel> = returnOptionMessageList,
    returnMethodSelectedCompany: ReturnShippingCompanyUiModel = returnShippingCompanyModel,
    isCancelMethodApplicable: Boolean = isStoreReturnCampaign,
    bankAccountList: ArrayList<BankAccountListUiModel> = this.bankAccountList,
    progressBarStatus: ArrayList<BankUiModel> = bankList,
    selectedBankAccountId: Long = this.selectedBankAccountId,
    selectedBankAccountName: String = this.selectedBankAccountName,
    nextStep: HeaderBinding2 = this.nextStep,
    currentStep: HeaderBinding2 = this.currentStep,
    userBankAccountListUiModel: BankAccountListUiModel = selectedBankAccount,
    accountHolder: String = refundAmount,
    nationId: String = countryName,
    accountNo: String = refundMethodTitle,
    webViewUrl: String = briroDexUrl,
    refundPlanListUiModel: ArrayList<RefundPlanListUiModel> = refundPlanList,
): ReturnOptionUiState = copy(
    simulationResult = simulationResultUiModel,
    returnOptionList = returnOptionList,
    customerReturnStoreAddressList = customerReturnStoreAddressList,
    refundPaymentMethod = selectedRefundType,
    returnMethod = returnMethodType,
    returnMethodTitle = returnMethodName,
    selectedShippingCompanyId = selectedAddressId,
    selectedShippingCompanyName = selectedAddressTitle,
    selectedShippingCompanyImage = selectedAddressDescription,
    hasSubReturnOptions = isValidForm,
    nationalIdRegex = nationalIdRegex,
    nationalIdPlaceholder = id,
    citizenShipId = userCardIdNumber,
    personalNumber = userCardId,
    selectedStore = customerReturnStoreAddressUiModel,
    returnOptionMessageList = companyList,
    returnShippingCompanyModel = returnMethodSelectedCompany,
    isStoreReturnCampaign = isCancelMethodApplicable,
    bankAccountList = bankAccountList,
    bankList = progressBarStatus,
    selectedBankAccountId = selectedBankAccountId,
    selectedBankAccountName = selectedBankAccountName,
    nextStep = nextStep,
    currentStep = currentStep,
    selectedBankAccount = userBankAccountListUiModel,
    refundAmount = accountHolder,
    countryName = nationId,
    refundMethodTitle = accountNo,
    briroDexUrl = webViewUrl,
    refundPlanList = refundPlanListUiModel,
)
