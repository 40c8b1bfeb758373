/*
 * Converts the order return flow's network responses into UI models, and the chosen return items
 * back into request DTOs. The instance methods use the injected translation repository, country
 * helper and config manager. `toPageRule` maps each address rule through `toPageRulesUiModel`,
 * which folds its validation list into one field model with translated titles and error texts. The
 * companion functions use no injected state and only copy fields across. Null responses or fields
 * are replaced by defaults rather than passed on: empty strings and lists, `false`, zero, or -1
 * via `orNegativeOne` for ids.
 */
package app.basket.mapper

import app.amount.mapping.UiModelMapper
import app.checkout.orderreturn.DeleteBankAccountResponse
import app.checkout.orderreturn.GetPageRulesResponse
import app.checkout.orderreturn.InsertBankAccountResponse
import app.checkout.orderreturn.ReturnItemDto
import app.checkout.orderreturn.ReturnOptionResponse
import app.checkout.returnoption.ReturnOptionsResult
import app.checkout.returnpayment.InsertBankAccountUiModel
import app.checkout.returnpayment.NationDetailUiModel
import app.checkout.returnpayment.ReturnNationalId
import app.checkout.returnpayment.UpdateBankAccountUiModel
import config.ConfigManager
import app.country.CountryHelper
import app.util11.copyList
import lists.toArrayList
import extensions.orFalse
import extensions.orZero
import extensions.toIntOrZero
import app.locale.LocalizedStrings as StringResourcesRepository
import app.util8.addDirectionalAsterisk
import numbers.orNegativeOne
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.CustomerRefundBuyerUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.DetailItemSOsUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRule
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRulesUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderDetailItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.UploadImageFileUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.SimulationResultUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import checkout.address.AddressRuleDto
import imagefile.UploadFileDto
import orderreturn.NationDetailResponse
import orderreturn.ReturnNationalIdResponse
import java.util.UUID

/**
 * The four constructor dependencies are reachable only from instance methods, so the companion
 * mappers cannot translate text or read config.
 */
class OrderReturnMapper(
    private val stringResourceManager: StringResourcesRepository,
    private val uiModelMapper: UiModelMapper,
    private val countryHelper: CountryHelper,
    private val configManager: ConfigManager,
) {
    /**
     * The items chosen on the order return screen as the return option screen takes them: each
     * with its chosen quantity, reason, typed reason and uploaded photos.
     */
    fun orderReturnResultUiModel(items: List<OrderDetailItemUiModel>): List<ReturnItemUiModel> = items.map { item ->
        ReturnItemUiModel(
            itemId = item.itemId,
            quantity = item.selectedQuantity,
            reasonId = item.selectedReasonId,
            customerReturnReason = item.selectedMessage,
            uploadedFilesInfoList = item.imageFileList.map { UploadImageFileUiModel(item.itemId.toLongOrNull() ?: 0L, it.fileName) },
            productId = item.productId,
            orderItemId = item.itemId,
        )
    }

    /**
     * A null response, null result or null rule list all give a `GetPageRule` with an empty list.
     * Otherwise rules keep their response order, one field model per rule.
     */
    suspend fun toPageRule(response: GetPageRulesResponse?): GetPageRule {
        val addressRules = response?.result?.addressRules.orEmpty()
        return GetPageRule(
            getPageRuleList = addressRules.map { toPageRulesUiModel(it) }
                .toArrayList()
        )
    }

    /**
     * Builds one form field model from a rule. A null rule still yields a model: countryId -1,
     * type 0, not required, no length or regex limits. `isConfigField` is then false, so prefix
     * and hint stay empty.
     */
    suspend fun toPageRulesUiModel(it: AddressRuleDto?): GetPageRulesUiModel {
        val field = it?.field
        // Field type 104 gets the country prefix and the configured hint
        val isConfigField = field?.fieldType == 104

        // Each validation type that the rule lacks leaves its values as set here. For example, a
        // rule with only a type 1 validation ends with maxLength 0, minLength 0 and an empty
        // regex.
        var isRequired = false
        var requiredError = ""
        var maxLength = 0
        var maxLengthError = ""
        var minLength = 0
        var minLengthError = ""
        var regex = ""
        var regexError = ""

        // Validations are applied in list order and each type overwrites its own variables. With
        // two type 2 entries, the last one wins. A null entry or an unlisted type matches no
        // branch and is skipped.
        it?.ruleValidations.orEmpty().forEach { validation ->
            val condition = validation?.condition.orEmpty()
            val errorKey = validation?.errorLocalizeKey.orEmpty()

            // 1: required, 2: max length, 3: min length, 4: regex
            when (validation?.ruleValidationType) {
                // The required error is a plain translation of the key. The length errors are
                // formatted with the raw condition text.
                1 -> {
                    isRequired = true
                    requiredError = stringResourceManager.getTranslation(errorKey)
                }

                2 -> {
                    // A condition of "50" gives maxLength 50 and an error formatted with "50". A
                    // non-numeric condition such as "abc" makes `toInt` throw, which is caught, so
                    // maxLength becomes 0 while the error text is still formatted with "abc".
                    maxLength = runCatching { condition.toInt() }.getOrDefault(0)
                    maxLengthError = stringResourceManager.formatTranslation(errorKey, condition)
                }

                3 -> {
                    // Parsed and caught the same way as max length: an unparsable condition gives
                    // minLength 0.
                    minLength = runCatching { condition.toInt() }.getOrDefault(0)
                    minLengthError = stringResourceManager.formatTranslation(errorKey, condition)
                }

                4 -> {
                    // The pattern is stored as raw text and is not compiled or checked here, so a
                    // bad pattern only surfaces wherever `regex` is used.
                    regex = condition
                    regexError = stringResourceManager.getTranslation(errorKey)
                }
            }
        }

        val localize = field?.fieldLocalize
        val title = stringResourceManager.getTranslation(localize?.titleLocalizeKey.orEmpty())
        // The asterisk is added only when a type 1 validation was seen. The placeholder below is
        // translated separately and never gets one.
        val titleWithAsterisk = if (isRequired) title.addDirectionalAsterisk() else title
        // The placeholder key falls back to the title key when it is null or empty. For example, a
        // placeholder key "" and a title key "t" give the translation of "t", the same text as the
        // title minus any asterisk.
        val placeholder = stringResourceManager.getTranslation(
            localize?.placeHolderLocalizeKey?.takeIf { key -> key.isNotEmpty() }
                ?: localize?.titleLocalizeKey.orEmpty()
        )
        val description = stringResourceManager.getTranslation(localize?.descriptionLocalizeKey.orEmpty())

        // `id` is a fresh random UUID on every call, so mapping the same rule twice gives two
        // different ids. Selection, geo-blocking, country code and bank code are always set to
        // fixed defaults here, whatever the rule holds.
        return GetPageRulesUiModel(
            id = UUID.randomUUID().toString(),
            countryId = (it?.countryId).orNegativeOne(),
            type = field?.fieldType.orZero(),
            parentType = it?.parentFieldType.orZero(),
            title = titleWithAsterisk,
            placeHolder = placeholder,
            description = description,
            entryType = field?.fieldEntryType.orZero(),
            keyboardType = field?.keyboardType.orEmpty(),
            prefix = if (isConfigField) countryHelper.getAreaCode2() else "",
            hintPattern = if (isConfigField) configManager.getCommonConfig().validationConfig.phoneNumberPattern else "",
            isDynamicHint = isConfigField,
            isRequired = isRequired,
            requiredError = requiredError,
            maxLength = maxLength,
            maxLengthError = maxLengthError,
            minLength = minLength,
            minLengthError = minLengthError,
            regex = regex,
            regexError = regexError,
            selected = null,
            selections = emptyList(),
            isGeoBlocking = false,
            countryCode = "",
            bankCode = ""
        )
    }

    /**
     * Flattens the return simulation response into three lists plus `nextStep`. A null response
     * gives an empty simulation, empty option and address lists, and an empty `nextStep`.
     */
    fun toSimulationResult(
        response: ReturnOptionResponse?,
    ): ReturnOptionsResult {
        // `simulation` may be null. Then the item list and e-invoice message default to empty.
        val simulation = response?.simulationResult
        // Nullable DTO fields are defaulted one by one. Quantity, returnQuantity and optionRef go
        // through `toIntOrZero`; the other numbers use `orZero`. Amounts are converted by
        // `UiModelMapper.toAmountInfo` called on the type, not through the injected
        // `uiModelMapper`.
        val simulationResult = SimulationResultUiModel(
            detailItemSOsList = simulation?.detailItemSOsList?.map { item ->
                DetailItemSOsUiModel(
                    brandName = item.brandName.orEmpty(),
                    categoryName = item.categoryName.orEmpty(),
                    color = item.color.orEmpty(),
                    currencySymbol = item.currencySymbol.orEmpty(),
                    hasShowedPrice = item.hasShowedPrice.orFalse(),
                    height = item.height.orEmpty(),
                    icon = item.icon.orEmpty(),
                    imageUrl = item.imageUrl.orEmpty(),
                    isStoreReturnable = item.isStoreReturnable.orFalse(),
                    itemId = item.itemId.orEmpty(),
                    modelId = item.modelId.orZero(),
                    optionId = item.optionId.orZero(),
                    optionName = item.optionName.orEmpty(),
                    optionRef = item.optionRef.toIntOrZero(),
                    orderId = item.orderId.orZero(),
                    productId = item.productId.orZero(),
                    quantity = item.quantity.toIntOrZero(),
                    returnQuantity = item.returnQuantity.toIntOrZero(),
                    returnReasonId = item.returnReasonId.orZero(),
                    returnReasonName = item.returnReasonName.orEmpty(),
                    sellerId = item.sellerId.orZero(),
                    sellerStoreName = item.sellerStoreName.orEmpty(),
                    size = item.size.orEmpty(),
                    title = item.title.orEmpty(),
                    amountInfoUiModel = UiModelMapper.toAmountInfo(item.amountInfoDto)
                )
            }.orEmpty(),
            eInvoiceCustomerMessage = simulation?.eInvoiceCustomerMessage.orEmpty()
        )

        // Every option starts with `isSelectedOption` false, so no option is preselected by this
        // mapping. `badgeMessage` is filled from the store return campaign message.
        val returnOptions = response?.returnOptionList?.map { option ->
            ReturnOptionUiModel(
                id = option.id.orZero(),
                title = option.title.orEmpty(),
                badgeMessage = option.storeReturnCampaignMessage.orEmpty(),
                logoUrl = option.logoUrl.orEmpty(),
                messageList = option.messageList?.map { message ->
                    ReturnOptionMessageUiModel(
                        message = message.message.orEmpty(),
                        messageType = message.messageType.toIntOrZero(),
                        isActive = message.isActive.orFalse(),
                        isVisible = message.isVisible.orFalse()
                    )
                }.orEmpty(),
                isStoreReturnCampaign = option.isStoreReturnCampaign.orFalse(),
                returnShippingCompanyModel = ReturnShippingCompanyUiModel(
                    shippingCompanyDescriptionMessage = option.returnShippingCompanyModel?.shippingCompanyDescriptionMessage.orEmpty(),
                    returnShippingCompanyList = option.returnShippingCompanyModel?.returnShippingCompanyList?.map { company ->
                        ReturnShippingCompanyListUiModel(
                            shippingCompanyId = company.shippingCompanyId.orZero(),
                            shippingCompanyName = company.shippingCompanyName.orEmpty(),
                            imageURL = company.imageURL.orEmpty()
                        )
                    }.orEmpty()
                ),
                isSelectedOption = false,
                hasSubReturnOptions = option.hasSubReturnOptions.orFalse()
            )
        }.orEmpty()

        // Store addresses are copied in response order. A missing `isActive` counts as inactive.
        val storeAddresses = response?.customerReturnStoreAddressList?.map { address ->
            CustomerReturnStoreAddressUiModel(
                customerReturnStoreAddressId = address.customerReturnStoreAddressId.orZero(),
                storeCode = address.storeCode.orEmpty(),
                storePhoneNumber = address.storePhoneNumber.orEmpty(),
                storeAddress = address.storeAddress.orEmpty(),
                storeName = address.storeName.orEmpty(),
                isActive = address.isActive.orFalse()
            )
        }.orEmpty()

        return ReturnOptionsResult(
            simulationResult = simulationResult,
            returnOptionList = returnOptions,
            customerReturnStoreAddressList = storeAddresses,
            nextStep = response?.nextStep.orEmpty()
        )
    }

    /**
     * `placeHolderText` from the response is used as a translation key, not shown as is. A missing
     * citizenship id becomes -1.
     */
    fun toRefundAccount(response: NationDetailResponse?): NationDetailUiModel {
        val detail = response?.returnNationDetail
        return NationDetailUiModel(
            phoneRegex = detail?.phoneRegex.orEmpty(),
            nationalIdRegex = detail?.nationalIdRegex.orEmpty(),
            citizenShipId = detail?.citizenshipId.orNegativeOne(),
            placeHolderText = stringResourceManager.getTranslation(detail?.placeHolderText.orEmpty()),
            nextStep = response?.nextStep.orEmpty()
        )
    }

    /**
     * Pure field-to-field conversions that need no instance, so they can be called as
     * `OrderReturnMapper.toReturnItems(...)` and so on.
     */
    companion object {
        /**
         * A null response or null account still yields an account model, with bankAccountId and
         * bankId -1, empty strings and status false, never a null account.
         */
        fun toBankAccountList(response: InsertBankAccountResponse?): InsertBankAccountUiModel {
            return InsertBankAccountUiModel(
                bankAccount = response?.bankAccount.let {
                    BankAccountListUiModel(
                        bankAccountId = it?.bankAccountId.orNegativeOne(),
                        bankId = it?.bankId.orNegativeOne(),
                        accountOwner = it?.accountOwner.orEmpty(),
                        ibanNumber = it?.ibanNumber.orEmpty(),
                        accountNumber = it?.accountNumber.orEmpty(),
                        description = it?.description.orEmpty(),
                        bankAccountName = it?.bankAccountName.orEmpty(),
                        bankName = it?.bankName.orEmpty(),
                        status = it?.status.orFalse(),
                        taxNumber = it?.taxNumber.orEmpty(),
                        bankCode = it?.bankCode.orEmpty(),
                        maskedIban = it?.maskedIban.orEmpty(),
                        bankImageUrl = it?.bankImageUrl.orEmpty(),
                    )
                }
            )
        }

        /**
         * Reverses `orderReturnResultUiModel`, turning each `ReturnItemUiModel` into the request
         * DTO field for field. A null item list gives an empty list, and an item with a null file
         * list gets an empty file list.
         */
        fun toReturnItems(items: List<ReturnItemUiModel>?): List<ReturnItemDto> {
            return items?.map { item ->
                ReturnItemDto(
                    itemId = item.itemId,
                    quantity = item.quantity,
                    reasonId = item.reasonId,
                    customerReturnReason = item.customerReturnReason,
                    uploadedFilesInfoList = item.uploadedFilesInfoList?.map { file ->
                        UploadFileDto(
                            orderItemId = file.orderItemId,
                            fileName = file.fileName
                        )
                    }.orEmpty(),
                    productId = item.productId,
                    orderItemId = item.orderItemId
                )
            }.orEmpty()
        }

        /**
         * The response's `countryId` fills `citizenshipId`, and `countryName` fills `country`. A
         * null buyer list becomes a new empty `arrayListOf()`; a present list is passed through
         * `copyList`.
         */
        fun toCustomerRefundBuyers(response: ReturnNationalIdResponse?): ReturnNationalId {
            return ReturnNationalId(
                requiredErrorMessage = response?.requiredErrorMessage.orEmpty(),
                validationErrorMessage = response?.validationErrorMessage.orEmpty(),
                customerRefundBuyerList = response?.customerRefundBuyerList?.map { item ->
                    CustomerRefundBuyerUiModel(
                        country = item.countryName.orEmpty(),
                        citizenshipId = item.countryId.orEmpty(),
                        placeHolderKey = item.placeHolderKey.orEmpty(),
                        regex = item.regex.orEmpty(),
                        keyboardType = item.keyboardType.orEmpty(),
                    )
                }?.copyList() ?: arrayListOf()
            )
        }

        /**
         * The message comes from the response status, and a null account list gives an empty list. Each
         * account is mapped with the same defaults as in toBankAccountList.
         */
        fun toBankAccountLists(response: DeleteBankAccountResponse?): UpdateBankAccountUiModel {
            return UpdateBankAccountUiModel(
                message = response?.status?.getMessage().orEmpty(),
                bankAccountList = response?.bankAccountList?.map {
                    // Unlike `toBankAccountList`, entries here are read without `?.`, because
                    // `map` on the list gives each element's fields directly. Missing ids still
                    // become -1.
                    BankAccountListUiModel(
                        bankAccountId = it.bankAccountId.orNegativeOne(),
                        bankId = it.bankId.orNegativeOne(),
                        accountOwner = it.accountOwner.orEmpty(),
                        ibanNumber = it.ibanNumber.orEmpty(),
                        accountNumber = it.accountNumber.orEmpty(),
                        description = it.description.orEmpty(),
                        bankAccountName = it.bankAccountName.orEmpty(),
                        bankName = it.bankName.orEmpty(),
                        status = it.status.orFalse(),
                        taxNumber = it.taxNumber.orEmpty(),
                        bankCode = it.bankCode.orEmpty(),
                        maskedIban = it.maskedIban.orEmpty(),
                        bankImageUrl = it.bankImageUrl.orEmpty(),
                    )
                }?.copyList() ?: arrayListOf()
            )
        }
    }
}
