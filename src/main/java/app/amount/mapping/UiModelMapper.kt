package app.amount.mapping

import guestregister.GuestRegisterResponse
import an0.BasketUiModel
import an0.BasketUiModelMapper
import app.user.initialize.ClusterSegmentResponse
import app.user.initialize.FavoriteOptionListResponse
import app.user.initialize.InitializeResponse
import app.user.initialize.Option
import account.register.GuestRegister
import account.register.Register
import checkout.basket.BulkAddToCartResponse
import app.customer.dto.CustomerDto
import app.customer.dto.LoginResponse
import cn0.PasswordResetInfo
import cn0.PasswordResetResult
import cn0.ResetPasswordRecoveryResult
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.PelsaBexResponseUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.PelsaBexUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ProductsPelsaBexUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel
import com.lcw.feature.checkout.domain.model.checkouttemplate.CheckoutTemplateUiModel
import com.lcw.feature.checkout.domain.model.checkouttemplate.ComponentUiModel
import com.lcw.feature.checkout.domain.model.contactform.ContactFormSubjectUiModel
import com.lcw.feature.checkout.domain.model.contactform.ContactFormUiModel
import com.lcw.feature.checkout.domain.model.discounts.CouponUiModel
import com.lcw.feature.checkout.domain.model.discounts.MyDiscountsUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderAgreementUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.WelteNixUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentActionsUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentEventItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.CompleteReturnUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.InfoMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.ReturnRefundUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.StoreInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.GetBankList
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.user.domain.auth.model.InterestedCampaignChoiceUiModel
import com.lcw.feature.user.domain.auth.model.deleteaccount.DeleteAccountUiModel
import com.lcw.feature.user.domain.auth.model.initialize.ClusterDataUiModel
import com.lcw.feature.user.domain.auth.model.initialize.ClusterSegmentUiModel
import com.lcw.feature.user.domain.auth.model.initialize.FavoriteOptionListUiModel
import com.lcw.feature.user.domain.auth.model.initialize.OptionUiModel
import com.lcw.feature.user.domain.auth.model.login.SupportLanguageList
import com.lcw.feature.user.domain.auth.model.beltatia.FilterItemUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.FilterPageUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.FilterUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.PersonalFilterUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.BeltaTiaResultUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.BeltaTiaUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.ProductGroupGenderIdUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.UserFilterUiModel
import app.userinfo.UserInfo
import checkout.weltenix.WelteNixResponse
import beltatia.BeltaTiaResponse
import app.checkout.wishlist.PelsaBexResponse
import app.orderreturn.completereturn.CompleteReturnResponse
import contact.ContactMessageUiModel
import app.base.BaseMapper
import app.user.preregister.PreRegisterResponse
import app.network.model.BaseResponse
import app.register2.RegisterResponse
import checkout.orderreturn.paymentoption.GetBankListResponse
import kotlin.jvm.internal.DefaultConstructorMarker
import auth.reset.PreChangeCustomerPasswordByPhoneResponse
import app.user.resetpassword.ResetPasswordRecoveryResponse
import app.user.model.EmailConfirmationResponse
import app.user.model.UserInfoResponse
import app.customerupdate.CustomerUpdateType as UpdateCustomerEnum
import app.checkout5.CheckoutTemplateResponse
import contactform2.ContactCaseTypesResponse
import contactform2.ContactSubTopicResponse
import contactform2.ContactTopicsResponse
import product.dto.AmountInfoDto
import validation.model.RegisteredCustomer
import validation.model.RegisteredValidationEnum
import validation.model.ValidationCustomerInfo
import app.account.DeleteAccountResultType
import coupon2.CampaignCouponResponse
import checkout.basket.MultipleAddToShoppingCart
import um0.TypeUiModel
import customer.validation.CheckAlreadyRegisteredCustomerResponse
import app.codec2.orFalse
import extensions.toDoubleOrZero
import app.codec2.toPriceValue
import app.codec2.toInt
import extensions.toIntOrZero
import app.initialize.Initialize
import app.util8.orNegative
import extensions.orZero
import app.user.deleteaccount.DeleteAccountResponse
import app.login.model.Customer
import app.login.model.InsiderApproval
import app.login.model.Login
import app.login.model.ProductSearchConfirmationByImage
import app.util11.copyList
import app.serializers.ShoppingCartSummaryResponse
import checkout.orderdetail.OrderAgreementDto
import checkout.orderdetail.QrResultDto

/**
 * Instance methods here handle the account and session responses; everything else lives in the
 * companion object. Both groups read the nullable DTO chain with safe calls, so none of them needs
 * a non-null argument.
 */
class UiModelMapper : BaseMapper {

    /**
     * Every constructor ends in super(0) and the class declares no fields. So the instance mappers
     * behave the same whichever constructor built the object, and the mapper argument has no
     * effect on the results.
     */
    constructor(mapper: UiModelMapper?) : super(0)

    /**
     * Adds a kotlin.jvm.internal.DefaultConstructorMarker parameter, the JVM type Kotlin reserves
     * for default-argument constructor overloads. It otherwise matches the single-argument form
     * and still passes 0 to BaseMapper.
     */
    constructor(mapper: UiModelMapper?, marker: DefaultConstructorMarker?) : super(0)

    /**
     * No-argument form. Callers that only use companion functions can reach them through the class
     * and need no instance.
     */
    constructor() : super(0)

    /**
     * A null response still produces an Initialize with defaulted counts and ids. A missing
     * customer falls back to Customer() rather than toBasketUiModel(null), so its field defaults
     * come from the Customer constructor and not from the orNegative and orEmpty rules.
     * insiderApprovalModel is left null when absent, while searchByImage is always built and
     * defaults its flag to false.
     */
    fun toProductDetail(response: InitializeResponse?) = Initialize(
        shoppingCartItemCount = response?.shoppingCartItemCount.toInt(),
        favListItemCount = response?.favListItemCount.toInt(),
        customerId = response?.customerId.orZero(),
        guestSessionId = response?.guestSessionId.orEmpty(),
        customer = response?.customer?.let { toBasketUiModel(it) } ?: Customer(),
        insiderApprovalModel = response?.insiderApprovalModel?.let {
            // isApproved is passed through as it arrives, without orFalse, whereas toProfileUpdate
            // and toOrderSummary default it to false. updateDate still goes through orEmpty, so a
            // present block with no date gets an empty string.
            InsiderApproval(
                updateDate = it.updateDate.orEmpty(),
                isApproved = it.isApproved
            )
        },
        searchByImage = ProductSearchConfirmationByImage(
            response?.searchByImage?.isConfirmation.orFalse()
        )
    )

    /**
     * Builds a UserInfo from a profile response. The customer comes from toBasketUiModel even when
     * the response is null, so a Customer with defaulted fields is always present. The
     * InsiderApproval is also always built here, unlike the null-when-absent rule in
     * toProductDetail.
     */
    fun toProfileUpdate(response: UserInfoResponse?) = UserInfo(
        customer = toBasketUiModel(response?.customerDto),
        insiderApproval = InsiderApproval(
            updateDate = response?.insiderApprovalDto?.updateDate.orEmpty(),
            isApproved = response?.insiderApprovalDto?.isApproved.orFalse()
        ),
        updateCustomerEnum = when (response?.updateCustomerResponse) {
            // The server's numeric result code selects the enum. For example, 3 gives
            // ONLY_DETAILS_UPDATED and 5 gives PHONE_AND_DETAILS_UPDATED. A null response, a null
            // code and any value outside 1 to 5 all end in ERROR, so an unrecognised code reads as
            // a failed update.
            1 -> UpdateCustomerEnum.PHONE_VALIDATION_STARTED
            2 -> UpdateCustomerEnum.VALIDATE_MAIL_SENT_AND_DETAILS_UPDATED
            3 -> UpdateCustomerEnum.ONLY_DETAILS_UPDATED
            4 -> UpdateCustomerEnum.PHONE_AND_DETAILS_UPDATED_AND_VALIDATE_MAIL_SENT
            5 -> UpdateCustomerEnum.PHONE_AND_DETAILS_UPDATED
            6 -> UpdateCustomerEnum.ERROR
            else -> UpdateCustomerEnum.ERROR
        },
        isPhoneNumberConfirmed = response?.isPhoneNumberConfirmed.orFalse(),
        isCommunicationLanguageEnabled = response?.isCommunicationLanguageEnabled.orFalse(),
        supportLanguages = response?.supportLanguages?.map {
            // Language entries are dereferenced without safe calls, so each element must be
            // non-null. A missing languageId gets the orNegative default and a missing name
            // becomes empty. A null list gives a fresh ArrayList instead of going through
            // copyList.
            SupportLanguageList(
                languageId = it.languageId.orNegative(),
                languageName = it.languageName.orEmpty()
            )
        }?.copyList() ?: ArrayList(),
        statusMessage = response?.status?.message.orEmpty()
    )

    /**
     * Maps a full registration response. internal limits this mapper to its own module. Both
     * counts go through toInt while favoriteListId uses orZero, and the customer is built by
     * toBasketUiModel even when the response carries none.
     */
    internal fun toCartItem(response: RegisterResponse?) = Register(
        customer = toBasketUiModel(response?.customer),
        shoppingCartItemCount = response?.shoppingCartItemCount.toInt(),
        sessionToken = response?.sessionToken.orEmpty(),
        favListItemCount = response?.favListItemCount.toInt(),
        favoriteListId = response?.favoriteListId.orZero()
    )

    /**
     * A guest registration yields only a session token and a customer. Cart and favourite counts
     * are not read from this response, so those values have to come from another call.
     */
    fun toCartItemUpdate(response: GuestRegisterResponse?) = GuestRegister(
        sessionToken = response?.sessionToken.orEmpty(),
        customer = toBasketUiModel(response?.customer)
    )

    /**
     * Login takes its arguments by name, so counts and ids of one type cannot be swapped.
     */
    fun toOrderSummary(response: LoginResponse?) = Login(
        shoppingCartItemCount = response?.shoppingCartItemCount.toInt(),
        favListItemCount = response?.favListItemCount.toInt(),
        favoriteListId = response?.favoriteListId.orZero(),
        sessionToken = response?.sessionToken.orEmpty(),
        customer = toBasketUiModel(response?.customer),
        insiderApprovalModel = InsiderApproval(
            updateDate = response?.insiderApprovalModel?.updateDate.orEmpty(),
            isApproved = response?.insiderApprovalModel?.isApproved.orFalse()
        ),
        searchByImage = ProductSearchConfirmationByImage(
            response?.searchByImage?.isConfirmation.orFalse()
        )
    )

    companion object {
        // Turns a cart summary into a TypeUiModel, renaming shoppingCartItemCount to
        // cartItemCount. The two counts go through toInt and the favourite list id through orZero,
        // so a null summary still yields a fully defaulted model.
        @JvmStatic
        fun toPaymentInfo(summary: ShoppingCartSummaryResponse?) = TypeUiModel(
            cartItemCount = summary?.shoppingCartItemCount.toInt(),
            favListItemCount = summary?.favListItemCount.toInt(),
            favoriteListId = summary?.favoriteListId.orZero()
        )

        // This is the single Customer builder shared by the instance mappers. A null DTO still
        // returns a Customer. The numeric ids cityId, customerId, phoneValidateCountyId, regionId
        // and languageId use the orNegative default, flags become false and text becomes empty.
        // genderId and interestedCategories go through orEmpty rather than orNegative. Adding a
        // Customer field means adding it here, or it silently keeps the constructor's default.
        @JvmStatic
        fun toBasketUiModel(customer: CustomerDto?) = Customer(
            cityId = customer?.cityId.orNegative(),
            createTime = customer?.createTime.orEmpty(),
            customerId = customer?.customerId.orNegative(),
            customerType = customer?.customerType.orEmpty(),
            dateOfBirth = customer?.dateOfBirth.orEmpty(),
            email = customer?.email.orEmpty(),
            firstName = customer?.firstName.orEmpty(),
            genderId = customer?.genderId.orEmpty(),
            hasValidatedPhoneNumber = customer?.hasValidatedPhoneNumber.orFalse(),
            interestedCampaignChoices = customer?.interestedCampaignChoices?.map {
                // Choice entries are read with safe calls, so a null element in the list is not
                // dropped. It becomes a choice with empty key and value and isSelected false, and
                // the list keeps its original length.
                InterestedCampaignChoiceUiModel(
                    value = it?.value.orEmpty(),
                    key = it?.key.orEmpty(),
                    isSelected = it?.isSelected.orFalse()
                )
            }?.copyList() ?: ArrayList(),
            interestedCategories = customer?.interestedCategories.orEmpty(),
            lastLoginDate = customer?.lastLoginDate.orEmpty(),
            lastName = customer?.lastName.orEmpty(),
            phoneAreaCode = customer?.phoneAreaCode.orEmpty(),
            phoneNumber = customer?.phoneNumber.orEmpty(),
            phoneValidateCountyId = customer?.phoneValidateCountyId.orNegative(),
            regionId = customer?.regionId.orNegative(),
            languageId = customer?.languageId.orNegative(),
            languageName = customer?.languageName.orEmpty(),
            status = customer?.status.orEmpty(),
            userName = customer?.userName.orEmpty(),
            isEmailConfirmed = customer?.isEmailConfirmed.orFalse(),
            emailValidationMessage = customer?.emailValidationMessage.orEmpty(),
            emailConfirmationMessage = customer?.emailConfirmationMessage.orEmpty(),
            isConfirmationEmailSent = customer?.isConfirmationEmailSent.orFalse(),
            isLoggedWithNewDevice = customer?.isLoggedWithNewDevice.orFalse(),
            hasCommunicationPermission = customer?.hasCommunicationPermission.orFalse(),
            isPersonalizationAllowed = customer?.isPersonalizationAllowed.orFalse(),
            isLcwEmployee = customer?.isLcwEmployee.orFalse(),
            isEcomTester = customer?.isEcomTester.orFalse(),
            testCluster = customer?.testCluster.orEmpty(),
        )

        @JvmStatic
        fun toBankList(response: GetBankListResponse?) = GetBankList(
            bankList = response?.bankList?.map { bank ->
                BankUiModel(
                    bankCode = bank.bankCode.orEmpty(),
                    bankId = bank.bankId.orNegative(),
                    bankName = bank.bankName.orEmpty(),
                    countryId = bank.countryId.orNegative(),
                    id = bank.id.toDoubleOrZero(),
                    recordDate = bank.recordDate.orEmpty()
                )
            }?.copyList() ?: ArrayList()
        )

        // CouponUiModel is filled positionally, 15 arguments in a fixed order. Several are
        // adjacent strings, such as campaignName and couponCode, or startDate and endDate. They
        // follow CouponDto, and reordering them compiles silently, so keep this in step with the
        // constructor. A null coupon list maps to emptyList() rather than a copied ArrayList.
        @JvmStatic
        internal fun toMyDiscounts(response: CampaignCouponResponse?) = MyDiscountsUiModel(
            couponList = response?.couponList?.map { coupon ->
                CouponUiModel(
                    coupon.campaignName.orEmpty(),
                    coupon.couponCode.orEmpty(),
                    coupon.startDate.orEmpty(),
                    coupon.endDate.orEmpty(),
                    coupon.description.orEmpty(),
                    coupon.couponStatus.orEmpty(),
                    coupon.status.toInt(),
                    coupon.productListUrl.orEmpty(),
                    coupon.isAutomated.orFalse(),
                    coupon.genderId.orNegative(),
                    coupon.productGroupId.orNegative(),
                    coupon.categoryId.orNegative(),
                    coupon.tagPage.orEmpty(),
                    coupon.deepLinkUrl.orEmpty(),
                    coupon.deepLinkButtonTitle.orEmpty()
                )
            } ?: emptyList()
        )

        // Only the two email confirmation fields are passed by name. Every other UserInfo property
        // keeps its constructor default, so this result must not be treated as a full profile. A
        // missing result gives false with an empty message.
        @JvmStatic
        fun toAccountState(response: EmailConfirmationResponse?) = UserInfo(
            isEmailConfirmationResult = response?.result?.isSucceed.orFalse(),
            isEmailConfirmationResultMessage = response?.result?.responseMessage.orEmpty()
        )

        // PelsaBexUiModel is built even for a null response, with each of its three lists falling
        // back to an empty ArrayList on its own. Cart and thank-you note entries are read with
        // safe calls, so null elements become defaulted items. Address entries are dereferenced
        // directly.
        @JvmStatic
        fun toPelsaBex(response: PelsaBexResponse?) = PelsaBexResponseUiModel(
            pelsaBex = PelsaBexUiModel(
                shoppingCart = response?.pelsaBex?.shoppingCart?.map {
                    // Every numeric field of a cart product, including quantity, uses orZero. A
                    // null element therefore becomes a product with zero ids and an empty image
                    // rather than being skipped.
                    ProductsPelsaBexUiModel(
                        channelId = it?.channelId.orZero(),
                        optionId = it?.optionId.orZero(),
                        productId = it?.productId.orZero(),
                        quantity = it?.quantity.orZero(),
                        image = it?.image.orEmpty()
                    )
                }?.copyList() ?: ArrayList(),
                address = response?.pelsaBex?.address?.map {
                    // Address ids such as cityId, countyId, districtId and customerId default
                    // through orZero here. toBasketUiModel uses orNegative for its cityId, so the
                    // same missing id produces different defaults in the two models. Flags default
                    // to false, so a missing isDefaultShippingAddress reads as not default.
                    AddressUiModel(
                        addressDefinition = it.addressDefinition.orEmpty(),
                        addressDescription = it.addressDescription.orEmpty(),
                        cityName = it.cityName.orEmpty(),
                        companyName = it.companyName.orEmpty(),
                        corporateAddress = it.corporateAddress.orFalse(),
                        countryCode = it.countryCode.orEmpty(),
                        deliveryMethodId = it.deliveryMethodId.orZero(),
                        isValidName = it.isValidName.orFalse(),
                        customerAddressId = it.customerAddressId.orZero(),
                        customerId = it.customerId.orZero(),
                        deliveryMethod = it.deliveryMethod.orEmpty(),
                        externalReferanceCode = it.externalReferanceCode.orEmpty(),
                        isDefaultBillingAddress = it.isDefaultBillingAddress.orFalse(),
                        isDefaultShippingAddress = it.isDefaultShippingAddress.orFalse(),
                        isDefaultShippingAddressSelected = it.isDefaultShippingAddressSelected.orFalse(),
                        identityNumber = it.identityNumber.orEmpty(),
                        firstName = it.firstName.orEmpty(),
                        lastName = it.lastName.orEmpty(),
                        fullName = it.fullName.orEmpty(),
                        shouldSelectable = it.shouldSelectable.orFalse(),
                        mobilePhoneNumber = it.mobilePhoneNumber.orEmpty(),
                        phoneNumber = it.phoneNumber.orEmpty(),
                        taxNumber = it.taxNumber.orEmpty(),
                        taxOffice = it.taxOffice.orEmpty(),
                        phoneNumberWithoutAreaCode = it.phoneNumberWithoutAreaCode.orEmpty(),
                        isSelected = it.isSelected.orFalse(),
                        regionName = it.regionName.orEmpty(),
                        isEditable = it.isEditable.orFalse(),
                        isDeletable = it.isDeletable.orFalse(),
                        postalCode = it.postalCode.orEmpty(),
                        cityId = it.cityId.orZero(),
                        countyId = it.countyId.orZero(),
                        countyName = it.countyName.orEmpty(),
                        districtId = it.districtId.orZero(),
                        districtName = it.districtName.orEmpty(),
                        neighborhoodName = it.neighborhoodName.orEmpty(),
                        streetName = it.streetName.orEmpty(),
                        buildingNo = it.buildingNo.orEmpty(),
                        apartmentNo = it.apartmentNo.orEmpty(),
                        countryId = it.countryId.orZero(),
                        countryName = it.countryName.orEmpty()
                    )
                }?.copyList() ?: ArrayList(),
                thankYouNotes = response?.pelsaBex?.thankYouNotes?.map {
                    // id uses orZero while userRef and changedBy go through toInt, so the three
                    // numeric fields follow two different default rules. Dates stay as the raw
                    // strings from the response and are not parsed here.
                    ThankYouNoteUiModel(
                        id = it?.id.orZero(),
                        title = it?.title.orEmpty(),
                        description = it?.description.orEmpty(),
                        text = it?.text.orEmpty(),
                        status = it?.status.orFalse(),
                        createDate = it?.createDate.orEmpty(),
                        userRef = it?.userRef.toInt(),
                        changeDate = it?.changeDate.orEmpty(),
                        changedBy = it?.changedBy.toInt()
                    )
                }?.copyList() ?: ArrayList()
            )
        )

        // Each template component is read with safe calls, so null entries become components with
        // empty HTML and dates. componentType goes through toInt, and startDate and endDate are
        // copied as text with no check that they are in order.
        @JvmStatic
        fun toCheckoutTemplate(response: CheckoutTemplateResponse?) = CheckoutTemplateUiModel(
            components = response?.components?.map {
                ComponentUiModel(
                    componentHtml = it?.componentHtml.orEmpty(),
                    componentType = it?.componentType.toInt(),
                    componentName = it?.componentName.orEmpty(),
                    endDate = it?.endDate.orEmpty(),
                    startDate = it?.startDate.orEmpty()
                )
            }?.copyList() ?: ArrayList()
        )

        // with(response?.returnResult) makes this the possibly-null return result. Every field
        // reads this?.x, so a null response or a missing returnResult produces a model made
        // entirely of defaults.
        @JvmStatic
        fun toCompleteReturn(response: CompleteReturnResponse?): CompleteReturnUiModel = with(response?.returnResult) {
            // storeName, storeAddress and storePhone are filled twice, once at top level and once
            // inside storeInfo from a different DTO object, and nothing keeps them equal.
            // infoMessages and returnRefund entries are dereferenced directly, so their elements
            // must be non-null. A missing qrResult is replaced by QrResultDto(), whose constructor
            // defaults then go through orEmpty and toIntOrZero.
            CompleteReturnUiModel(
                autoReturnUrl = this?.autoReturnUrl.orEmpty(),
                cargoMessage = this?.cargoMessage.orEmpty(),
                cargoMessageClickableText = this?.cargoMessageClickableText.orEmpty(),
                cargoMessageUrl = this?.cargoMessageUrl.orEmpty(),
                rmaCode = this?.rmaCode.orNegative(),
                cargoTitle = this?.cargoTitle.orEmpty(),
                createReturnSuccessMessage = this?.createReturnSuccessMessage.orEmpty(),
                creditCardInfo = this?.creditCardInfo.orEmpty(),
                giftCardInfo = this?.giftCardInfo.orEmpty(),
                infoTitle = this?.infoTitle.orEmpty(),
                briroDexInfo = this?.briroDexInfo.orEmpty(),
                packageMessage = this?.packageMessage.orEmpty(),
                storeAddress = this?.storeAddress.orEmpty(),
                storeInfoTitle = this?.storeInfoTitle.orEmpty(),
                storeName = this?.storeName.orEmpty(),
                storePhone = this?.storePhone.orEmpty(),
                returnPaymentInfo = this?.returnPaymentInfo.orEmpty(),
                refundDateMessage = this?.refundDateMessage.orEmpty(),
                infoMessageList = this?.infoMessages?.map { info ->
                    InfoMessageUiModel(
                        icon = info.icon.orEmpty(),
                        message = info.message.orEmpty(),
                        clickableMessage = info.clickableMessage.orEmpty(),
                        trackingUrlForClickableMessage = info.trackingUrlForClickableMessage.orEmpty()
                    )
                }?.copyList() ?: ArrayList(),
                returnAddress = this?.returnAddress.orEmpty(),
                returnAddressLabel = this?.returnAddressLabel.orEmpty(),
                returnCode = this?.returnCode.orEmpty(),
                returnCodeLabel = this?.returnCodeLabel.orEmpty(),
                returnDateMessage = this?.returnDateMessage.orEmpty(),
                returnMessage = this?.returnMessage.orEmpty(),
                returnQRCodeMessage = this?.returnQRCodeMessage.orEmpty(),
                returnTitle = this?.returnTitle.orEmpty(),
                rmaCodeStr = this?.rmaCodeStr.orEmpty(),
                successIconUrl = this?.successIconUrl.orEmpty(),
                wireInfo = this?.wireInfo.orEmpty(),
                returnRefundList = this?.returnRefund?.map { refund ->
                    ReturnRefundUiModel(
                        refundAmountDescription = refund.refundAmountDescription.orEmpty(),
                        refundImageUrl = refund.refundImageUrl.orEmpty()
                    )
                }?.copyList() ?: ArrayList(),
                shippingCompanyIconUrl = this?.shippingCompanyIconUrl.orEmpty(),
                shippingCompanyName = this?.shippingCompanyName.orEmpty(),
                shippingCompanyTrackingUrl = this?.shippingCompanyTrackingUrl.orEmpty(),
                storeInfo = StoreInfoUiModel(
                    storeName = this?.storeInfo?.storeName.orEmpty(),
                    storeAddress = this?.storeInfo?.storeAddress.orEmpty(),
                    storePhone = this?.storeInfo?.storePhone.orEmpty()
                ),
                shippingMessage = this?.shippingMessage.orEmpty(),
                isVisibleQRCode = this?.isVisibleQRCode.orFalse(),
                shippingMessageClickable = this?.shippingMessageClickable.orEmpty(),
                qrResult = (this?.qrResult ?: QrResultDto()).let { qrResult ->
                    QrResultUiModel(
                        base64String = qrResult.base64String.orEmpty(),
                        qrData = qrResult.qrData.orEmpty(),
                        qrSize = qrResult.qrSize.toIntOrZero()
                    )
                }
            )
        }

        // The return code goes through toInt and the cart id through orNegative, so a
        // missing result gives those two defaults.
        @JvmStatic
        fun toLoyaltyInfo(response: BulkAddToCartResponse?) = MultipleAddToShoppingCart(
            returnCode = response?.multipleAddToShoppingCart?.returnCode.toInt(),
            shoppingCartId = response?.multipleAddToShoppingCart?.shoppingCartId.orNegative()
        )

        // Walks pages, then userFilters, then personalFilter, then filters, then filterItems,
        // using safe calls at every level. A null element at any depth becomes a defaulted entry,
        // and a null list becomes emptyList() rather than a copy. The two unnamed arguments after
        // value fill the next two FilterItemUiModel parameters. Kotlin accepts them after named
        // ones only because each named argument sits in its own position, so reordering those
        // named arguments breaks compilation. productGroupGenderId is always built, with
        // orNegative ids when absent.
        @JvmStatic
        fun toBeltaTia(response: BeltaTiaResponse?) = BeltaTiaUiModel(
            result = BeltaTiaResultUiModel(
                message = response?.result?.message.orEmpty(),
                statusCode = response?.result?.statusCode.toIntOrZero(),
                filterPages = response?.result?.filterPages?.map { page ->
                    FilterPageUiModel(
                        pageId = page?.pageId.orEmpty(),
                        userFilters = page?.userFilters?.map { userFilter ->
                            UserFilterUiModel(
                                filterName = userFilter?.filterName.orEmpty(),
                                personalFilter = PersonalFilterUiModel(
                                    categoryId = userFilter?.personalFilter?.categoryId.orNegative(),
                                    createDate = userFilter?.personalFilter?.createDate.orEmpty(),
                                    filters = userFilter?.personalFilter?.filters?.map { filter ->
                                        FilterUiModel(
                                            displayOrder = filter?.displayOrder.toIntOrZero(),
                                            filterId = filter?.filterId.orEmpty(),
                                            filterItems = filter?.filterItems?.map { item ->
                                                FilterItemUiModel(
                                                    filterItemStatus = item?.filterItemStatus.orEmpty(),
                                                    id = item?.id.orNegative(),
                                                    instanceType = item?.instanceType.orEmpty(),
                                                    quantity = item?.quantity.toIntOrZero(),
                                                    type = item?.type.orEmpty(),
                                                    value = item?.value.toIntOrZero(),
                                                    "",
                                                    ""
                                                )
                                            } ?: emptyList(),
                                            filterType = filter?.filterType.orEmpty(),
                                            id = filter?.id.orNegative(),
                                            instanceType = filter?.instanceType.orEmpty(),
                                            justSelected = filter?.justSelected.orFalse(),
                                            title = filter?.title.orEmpty()
                                        )
                                    } ?: emptyList(),
                                    imageUrl = userFilter?.personalFilter?.imageUrl.orEmpty(),
                                    isOutlet = userFilter?.personalFilter?.isOutlet.orFalse(),
                                    personalFilterName = userFilter?.personalFilter?.personalFilterName.orEmpty(),
                                    productGroupGenderId = ProductGroupGenderIdUiModel(
                                        genderId = userFilter?.personalFilter?.productGroupGenderId?.genderId.orNegative(),
                                        productGroupGenderId = userFilter?.personalFilter?.productGroupGenderId?.productGroupGenderId.orNegative(),
                                        productGroupId = userFilter?.personalFilter?.productGroupGenderId?.productGroupId.orNegative()
                                    ),
                                    searchText = userFilter?.personalFilter?.searchText.orEmpty(),
                                    treeId = userFilter?.personalFilter?.treeId.orNegative(),
                                    urlPath = userFilter?.personalFilter?.urlPath.orEmpty()
                                )
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList()
            )
        )

        // Only the first validation entry decides the result; later entries are ignored. For
        // example, entries PhoneNumberValidation with text M followed by EmailValidation give
        // PHONE with message M. With no entries, a non-null email gives EMAIL with an empty
        // message and a null email gives PHONE.
        @JvmStatic
        fun toEmailOrPhoneValidation(
            email: String?,
            response: CheckAlreadyRegisteredCustomerResponse?
        ): RegisteredCustomer {
            // Null entries are not skipped but become a ValidationCustomerInfo with empty message
            // and type. Such an entry in first place therefore falls through to the email-based
            // branch below.
            val validationCustomerInfo = response?.customerValidationResult?.validationCustomerInfo?.map {
                ValidationCustomerInfo(
                    message = it?.message.orEmpty(),
                    validationType = it?.validationType.orEmpty()
                )
            }
            // orEmpty turns the null list from a missing response into an empty list, so
            // firstOrNull returns null and no exception is raised.
            val validationInfo = validationCustomerInfo.orEmpty().firstOrNull()
            // The match is on exact, case-sensitive strings. Any other type, or no entry at all,
            // goes to the else branch.
            return when (validationInfo?.validationType) {
                "EmailValidation" -> {
                    // validationInfo cannot be null inside this branch, because a matched type
                    // implies an entry exists. The safe call only satisfies the compiler.
                    RegisteredCustomer(
                        message = validationInfo?.message.orEmpty(),
                        registeredValidationEnum = RegisteredValidationEnum.EMAIL
                    )
                }

                "PhoneNumberValidation" -> {
                    RegisteredCustomer(
                        message = validationInfo?.message.orEmpty(),
                        registeredValidationEnum = RegisteredValidationEnum.PHONE
                    )
                }

                else -> {
                    // Without a known validation type, the presence of an email decides the type
                    val replaceData = if (email != null) RegisteredValidationEnum.EMAIL else RegisteredValidationEnum.PHONE
                    // The message still comes from the first entry when one exists with an
                    // unrecognised type, so the server's text is kept even when the type is
                    // inferred from email.
                    RegisteredCustomer(
                        message = validationInfo?.message.orEmpty(),
                        registeredValidationEnum = replaceData
                    )
                }
            }
        }

        // Besides the result type, it copies the anonymised flag and the result title and
        // description. A null response gives false, empty texts and NONE.
        @JvmStatic
        fun toDeleteAccount(response: DeleteAccountResponse?) = DeleteAccountUiModel(
            isAnonymized = response?.result?.isAnonymized.orFalse(),
            resultTitle = response?.result?.resultStatus?.resultTitle.orEmpty(),
            resultDescription = response?.result?.resultStatus?.resultDescription.orEmpty(),
            deleteAccountResultType = when (response?.result?.resultStatus?.resultCode) {
                // Codes 1 to 11 each name a balance or a combination of balances. For example, 5
                // gives LCW_MONEY_WITH_REFUND_MONEY and 11 gives MORE_THAN_TWO_BALANCES. A null
                // code, 0 and anything above 11 all give NONE.
                1 -> DeleteAccountResultType.LCW_MONEY
                2 -> DeleteAccountResultType.REFUND_MONEY
                3 -> DeleteAccountResultType.GIFT_CARD
                4 -> DeleteAccountResultType.CORPORATE_CARD
                5 -> DeleteAccountResultType.LCW_MONEY_WITH_REFUND_MONEY
                6 -> DeleteAccountResultType.LCW_MONEY_WITH_GIFT_CARD
                7 -> DeleteAccountResultType.REFUND_MONEY_WITH_GIFT_CARD
                8 -> DeleteAccountResultType.REFUND_MONEY_WITH_CORPORATE_CARD
                9 -> DeleteAccountResultType.LCW_MONEY_WITH_CORPORATE_CARD
                10 -> DeleteAccountResultType.GIFT_CARD_WITH_CORPORATE_CARD
                11 -> DeleteAccountResultType.MORE_THAN_TWO_BALANCES
                else -> DeleteAccountResultType.NONE
            }
        )

        // OrderAgreementUiModel takes four strings positionally, in OrderAgreementDto's order:
        // content bytes, content, name, content type. Swapping any two compiles silently, so keep
        // this order in step with the constructor.
        @JvmStatic
        fun toOrderAgreement(agreement: OrderAgreementDto?) = OrderAgreementUiModel(
            agreement?.contentBytes.orEmpty(),
            agreement?.content.orEmpty(),
            agreement?.name.orEmpty(),
            agreement?.contentType.orEmpty()
        )

        // Wraps a pre-registration result as a BasketUiModel inside a BasketUiModelMapper. A
        // missing result gives an empty message and validation type and isConfirmed false.
        @JvmStatic
        fun toAgreement(response: PreRegisterResponse?) = BasketUiModelMapper(
            basket = BasketUiModel(
                message = response?.result?.message.orEmpty(),
                validationType = response?.result?.validationType.orEmpty(),
                isConfirmed = response?.result?.isConfirmed.orFalse()
            )
        )

        // Reads preResetPasswordResult and returns it under changePasswordResult. A missing result
        // gives false for both isConfirmed and shouldByPassOTP, so a caller checking
        // shouldByPassOTP falls back to the OTP path when data is absent.
        @JvmStatic
        fun toPreferenceInfo(response: ResetPasswordRecoveryResponse?) = ResetPasswordRecoveryResult(
            changePasswordResult = PasswordResetInfo(
                isConfirmed = response?.preResetPasswordResult?.isConfirmed.orFalse(),
                shouldByPassOTP = response?.preResetPasswordResult?.shouldByPassOTP.orFalse(),
                message = response?.preResetPasswordResult?.message.orEmpty(),
                phoneNumber = response?.preResetPasswordResult?.phoneNumber.orEmpty()
            )
        )

        // Fills the same four fields as toPreferenceInfo, but from a
        // PreChangeCustomerPasswordByPhoneResponse, and wraps them as result.
        @JvmStatic
        fun toContactPreference(response: PreChangeCustomerPasswordByPhoneResponse?) = PasswordResetResult(
            result = PasswordResetInfo(
                isConfirmed = response?.preResetPasswordResult?.isConfirmed.orFalse(),
                shouldByPassOTP = response?.preResetPasswordResult?.shouldByPassOTP.orFalse(),
                message = response?.preResetPasswordResult?.message.orEmpty(),
                phoneNumber = response?.preResetPasswordResult?.phoneNumber.orEmpty()
            )
        )

        // The three contact mappers build the same ContactFormUiModel and differ only in which DTO
        // fields feed subjectId and subject. Here they are subTopicSubjectId and subTopicSubject.
        // Null entries become subjects with empty id and text, and a null list becomes
        // emptyList().
        @JvmStatic
        fun toContactFormSubjects(response: ContactSubTopicResponse?) = ContactFormUiModel(
            list = response?.subTopicList?.map { subTopic ->
                ContactFormSubjectUiModel(
                    subjectId = subTopic?.subTopicSubjectId.orEmpty(),
                    subject = subTopic?.subTopicSubject.orEmpty()
                )
            } ?: emptyList()
        )

        /** The contact form's topics under the name the merged suspend lambda calls. */
        fun toContactForm(response: ContactTopicsResponse?) = toContactFormFromList(response)

        // Topics fill the shared model from contactTopicSubjectId and contactTopicSubject.
        // toContactForm delegates here, so both names return identical results.
        @JvmStatic
        fun toContactFormFromList(response: ContactTopicsResponse?) = ContactFormUiModel(
            list = response?.list?.map { topic ->
                ContactFormSubjectUiModel(
                    subjectId = topic?.contactTopicSubjectId.orEmpty(),
                    subject = topic?.contactTopicSubject.orEmpty()
                )
            } ?: emptyList()
        )

        // Case types fill the shared model from caseTypeId and caseTypeName, with the same
        // null-entry and null-list handling as the two topic mappers.
        @JvmStatic
        fun toContactFormFromOptions(response: ContactCaseTypesResponse?) = ContactFormUiModel(
            list = response?.list?.map { caseType ->
                ContactFormSubjectUiModel(
                    subjectId = caseType?.caseTypeId.orEmpty(),
                    subject = caseType?.caseTypeName.orEmpty()
                )
            } ?: emptyList()
        )

        // Every field reads through result and welteNix with safe calls, so a missing
        // tracking block gives empty texts, zero totals and no shipment events. Event and action
        // entries are dereferenced without safe calls. sort and lastSort go through toInt, and
        // negativeStatus defaults to false.
        /** toWelteNix under the name the cargo tracking load (app.remote.SuspendCallTask case 7) calls it by. */
        @JvmStatic
        fun toUiModel(response: WelteNixResponse?) = toWelteNix(response)

        // iconURL from the response is exposed as logoUrl. Both the event list and each event's
        // action list fall back to emptyList() without copyList. totalShipment and orderCode use
        // orZero and are copied as sent, not derived from the number of shipmentEvents.
        @JvmStatic
        fun toWelteNix(response: WelteNixResponse?) = WelteNixUiModel(
            environment = response?.result?.welteNix?.environment.orEmpty(),
            currentAfterSaleType = response?.result?.welteNix?.currentAfterSaleType.orEmpty(),
            companyHelpUrl = response?.result?.welteNix?.companyHelpUrl.orEmpty(),
            shipmentEvents = response?.result?.welteNix?.shipmentEvents?.map { event ->
                ShipmentEventItemUiModel(
                    sort = event.sort.toInt(),
                    shippingCompanyId = event.shippingCompanyId.orZero(),
                    uiKey = event.uiKey.orEmpty(),
                    shippingCompanyName = event.shippingCompanyName.orEmpty(),
                    shippingListId = event.shippingListId.orZero(),
                    shippingListNo = event.shippingListNo.orEmpty(),
                    shippingCompanyStatusTypeId = event.shippingCompanyStatusTypeId.orZero(),
                    backofficeKey = event.backofficeKey.orEmpty(),
                    lastSort = event.lastSort.toInt(),
                    dateInfo = event.dateInfo.orEmpty(),
                    trackingCode = event.trackingCode.orEmpty(),
                    logoUrl = event.iconURL.orEmpty(),
                    trackingUrl = event.trackingUrl.orEmpty(),
                    negativeStatus = event.negativeStatus ?: false,
                    processStatus = event.processStatus.orEmpty(),
                    shipmentActions = event.shipmentActions?.map { action ->
                        ShipmentActionsUiModel(
                            actionType = action.actionType.toInt(),
                            actionURL = action.actionURL.orEmpty(),
                            actionTitle = action.actionTitle.orEmpty(),
                            actionDescription = action.actionDescription.orEmpty(),
                            actionIconURL = action.actionIconURL.orEmpty()
                        )
                    } ?: emptyList(),
                    cargoLiveSupport = event.cargoLiveSupport.orEmpty(),
                    lcwWhatsappSupport = event.lcwWhatsappSupport.orEmpty()
                )
            } ?: emptyList(),
            totalShipment = response?.result?.welteNix?.totalShipment.orZero(),
            totalShipmentText = response?.result?.welteNix?.totalShipmentText.orEmpty(),
            orderCode = response?.result?.welteNix?.orderCode.orZero(),
            pageTitle = response?.result?.welteNix?.pageTitle.orEmpty(),
            processedStepText = response?.result?.welteNix?.processedStepText.orEmpty(),
            customerOrderShipmentText = response?.result?.welteNix?.customerOrderShipmentText.orEmpty()
        )

        // Each price arrives as a display string and a separate value that goes through
        // toPriceValue. The two halves of a pair are read independently and never checked against
        // each other, so a missing value with a present text yields mismatched fields.
        @JvmStatic
        fun toAmountInfo(amount: AmountInfoDto?) = AmountInfoUiModel(
            productPrice = amount?.productPrice.orEmpty(),
            productPriceValue = amount?.productPriceValue.toPriceValue(),
            discountedPrice = amount?.discountedPrice.orEmpty(),
            discountedPriceValue = amount?.discountedPriceValue.toPriceValue(),
            totalProductPrice = amount?.totalProductPrice.orEmpty(),
            totalProductPriceValue = amount?.totalProductPriceValue.toPriceValue(),
            totalDiscountedPrice = amount?.totalDiscountedPrice.orEmpty(),
            totalDiscountedPriceValue = amount?.totalDiscountedPriceValue.toPriceValue()
        )

        // Cluster entries are dereferenced directly, so elements must be non-null; their ids take
        // the orNegative default. The customerId also uses orNegative. Each of the three lists
        // falls back on its own to an empty ArrayList when absent.
        @JvmStatic
        fun toClusterSegment(response: ClusterSegmentResponse?) = ClusterSegmentUiModel(
            customerId = response?.customerId.orNegative(),
            customerClusterData = response?.customerClusterData?.map { cluster ->
                ClusterDataUiModel(
                    productGroupGenderId = cluster.productGroupGenderId.orNegative(),
                    clusterId = cluster.clusterId.orNegative(),
                    productGroupId = cluster.productGroupId.orNegative(),
                    genderId = cluster.genderId.orNegative(),
                    categoryId = cluster.categoryId.orNegative(),
                    creationTime = cluster.creationTime.orEmpty(),
                    treeId = cluster.treeId.orNegative(),
                    urlPath = cluster.urlPath.orEmpty()
                )
            }?.copyList() ?: ArrayList(),
            personalizedCategoryTreeIdList = response?.personalizedCategoryTreeIdList
                ?.map {
                    // Each tree id becomes a Long through toLong before copyList.
                    // personalizedTagPatternList, by contrast, is passed through an identity map
                    // only to get a new list for copyList.
                    it.toLong()
                }?.copyList() ?: ArrayList(),
            personalizedTagPatternList = response?.personalizedTagPatternList
                ?.map { it }
                ?.copyList() ?: ArrayList()
        )

        // Each data element is cast to Option with as. A null element or an element of another
        // type makes the cast throw, so the whole mapping fails instead of skipping that entry.
        // optionId takes the orNegative default when missing.
        @JvmStatic
        fun toFavoriteOptions(response: FavoriteOptionListResponse?) = FavoriteOptionListUiModel(
            data = response?.data?.map { option ->
                OptionUiModel(
                    optionId = (option as Option).optionId.orNegative()
                )
            }?.copyList() ?: ArrayList()
        )

        // The response status is turned into a ContactMessageUiModel. A missing status gives the
        // toIntOrZero default code and an empty message.
        @JvmStatic
        fun toAddressType(response: BaseResponse?) = ContactMessageUiModel(
            code = response?.status?.code.toIntOrZero(),
            message = response?.status?.message.orEmpty()
        )
    }
}
