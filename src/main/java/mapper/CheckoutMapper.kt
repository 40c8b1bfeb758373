package mapper

import checkout.address.AddressDto
import checkout.address.AddressOtpResponse
import checkout.address.CityResponse
import checkout.address.CountryResponse
import checkout.address.CustomerAddressesModelDto
import checkout.address.CustomerAddressesResponse
import checkout.address.InsertStoreAddressResponse
import checkout.address.StoreListResponse
import addressmodel.CustomerAddressesResult
import purchase.PurchaseItemUiModel
import addressmodel.ShippingFlags
import base.BaseMapper
import basket.ShoppingCartMapper
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.CustomerAddressUiModel
import com.lcw.feature.checkout.domain.model.address.CustomerAddresses
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.basket.ReservationMessageUiModel
import com.lcw.feature.checkout.domain.model.checkout.corvus.CreateCorvusUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel
import corvus.CorvusCreateResponse
import app.checkout.delivery2.OfferDeliveryMethodResponse
import app.checkout.address2.PickDeliveryMethodResponse
import deliverymodel.ShoppingCartResult
import extensions.orFalse
import extensions.orTrue
import extensions.toDoubleOrZero
import extensions.toInt
import lists.toArrayList
import numbers.orNegative
import numbers.orZero
import app.checkout.orderreturn.CustomerReturnStoreAddressDto
import caldevex.CaldeVexMethod
import caldevex.PickAndOfferedPaymentMethod
import checkout.paymenttype.CaldeVexMethodResponse
import checkout.paymenttype.PickAndOfferedPaymentMethodResponse

class CheckoutMapper(
    private val repository: ShoppingCartMapper
) : BaseMapper(0) {

    companion object {

        /**
         * A null response or a null address list yields an empty ArrayList, never null.
         */
        @JvmStatic
        fun toCustomerAddresses(response: CustomerAddressesResponse?): CustomerAddresses =
            CustomerAddresses(
                response?.customerAddresses?.map { model ->
                    toAddressUiModel(model)
                }?.toArrayList() ?: arrayListOf(),
            )

        /**
         * This behaves like toCustomerAddresses, but returns a read-only List instead of an
         * ArrayList.
         */
        @JvmStatic
        fun toAddressList(response: InsertStoreAddressResponse?): List<AddressUiModel> =
            response?.customerAddresses?.map {
                toAddressUiModel(it)
            }.orEmpty()

        /**
         * Both flags fall back to false when the response or its result is missing. isOtpVerified
         * is taken from otpControlAvailable.
         */
        @JvmStatic
        fun toStatusFlags(response: AddressOtpResponse?): ShippingFlags =
            ShippingFlags(
                isSuccess = response?.result?.isSuccess.orFalse,
                isOtpVerified = response?.result?.otpControlAvailable.orFalse,
            )

        /**
         * Every missing field gets a default, and a null address yields a fully defaulted model
         * rather than null. Strings become empty and flags false. Customer, address and delivery
         * ids fall back to zero, while location ids such as country, city, street and postal code
         * use the orNegative fallback instead. The one exception is isAddressSelectable, which
         * defaults to true, so an address lacking that field stays selectable.
         */
        @JvmStatic
        fun toAddressUiModel(address: AddressDto?): AddressUiModel =
            AddressUiModel(
                address = address?.address.orEmpty(),
                addressDefinition = address?.addressDefinition.orEmpty(),
                addressDescription = address?.addressDescription.orEmpty(),
                addressType = address?.addressType.orEmpty(),
                corporateAddress = address?.corporateAddress.orEmpty(),
                countryCode = address?.countryCode.orFalse,
                county = address?.county.orEmpty(),
                deliveryMethodId = address?.deliveryMethodId.orZero,
                isValidName = address?.isValidName.orFalse,
                customerAddressId = address?.customerAddressId.orZero,
                customerId = address?.customerId.orZero,
                deliveryMethod = address?.deliveryMethod.orEmpty(),
                externalReferanceCode = address?.externalReferanceCode.orEmpty(),
                isDefaultBillingAddress = address?.isDefaultBillingAddress.orFalse,
                isDefaultShippingAddress = address?.isDefaultShippingAddress.orFalse,
                isDefaultShippingAddressSelected = address?.isDefaultShippingAddressSelected.orFalse,
                firstName = address?.firstName.orEmpty(),
                lastName = address?.lastName.orEmpty(),
                fullName = address?.fullName.orEmpty(),
                mobilePhoneNumber = address?.mobilePhoneNumber.orEmpty(),
                phoneNumber = address?.mobilePhoneNumber.orEmpty(),
                shouldSelectable = address?.shouldSelectable.orFalse,
                taxNumber = address?.taxNumber.orEmpty(),
                taxOffice = address?.taxOffice.orEmpty(),
                phoneNumberWithoutAreaCode = address?.phoneNumberWithoutAreaCode.orEmpty(),
                estimatedStartDate = address?.estimatedStartDate.orEmpty(),
                estimatedEndDate = address?.estimatedEndDate.orEmpty(),
                storeIsVisible = address?.storeIsVisible.orFalse,
                newAddressDescription = address?.newAddressDescription.orEmpty(),
                isOrderDetailModel = address?.isOrderDetailModel.orFalse,
                isChangeable = address?.isChangeable.orFalse,
                pelsaBexInfoMessage = address?.pelsaBexInfoMessage.orEmpty(),
                countryId = address?.countryId.orNegative,
                regionId = address?.regionId.orNegative,
                regionName = address?.regionName.orEmpty(),
                districtId = address?.districtId.orNegative,
                districtName = address?.districtName.orEmpty(),
                cityId = address?.cityId.orNegative,
                cityName = address?.cityName.orEmpty(),
                countyId = address?.countyId.orNegative,
                countyName = address?.countyName.orEmpty(),
                postalCodeId = address?.postalCodeId.orNegative,
                countryZoneName = address?.countryZoneName.orEmpty(),
                postalCode = address?.postalCode.orEmpty(),
                streetId = address?.streetId.orNegative,
                streetName = address?.streetName.orEmpty(),
                houseId = address?.houseId.orNegative,
                house = address?.house.orEmpty(),
                floorId = address?.floorId.orNegative,
                floor = address?.floor.orEmpty(),
                flatId = address?.flatId.orNegative,
                flat = address?.flat.orEmpty(),
                neighborhoodId = address?.neighborhoodId.orNegative,
                neighborhoodName = address?.neighborhoodName.orEmpty(),
                personalNumberId = address?.personalNumberId.orNegative,
                personalNumber = address?.personalNumber.orEmpty(),
                geoCountryId = address?.geoCountryId.orNegative,
                phoneAreaCode = address?.phoneAreaCode.orEmpty(),
                isAddressSelectable = address?.isAddressSelectable.orTrue,
            )

        @JvmStatic
        fun toLocations(response: CityResponse?): List<LocationEntityUiModel> =
            response?.cities?.map { city ->
                LocationEntityUiModel(
                    id = city.cityId.orNegative,
                    // fixed type id for city entries
                    locationType = 3L,
                    name = city.name.orEmpty()
                )
            }.orEmpty()

        @JvmStatic
        fun toStoreLocations(response: CountryResponse?): List<LocationEntityUiModel> =
            response?.counties?.map { country ->
                LocationEntityUiModel(
                    id = country.countyId.orNegative,
                    // fixed type id for county entries
                    locationType = 4L,
                    name = country.name.orEmpty()
                )
            }.orEmpty()

        /**
         * Inside the map lambda, response is a single store entry that shadows the method
         * parameter, so the outer StoreListResponse cannot be reached there. A null response or
         * storeList returns an empty list.
         */
        @JvmStatic
        fun toShoppingCartItems(response: StoreListResponse?): List<PurchaseItemUiModel> =
            response?.storeList?.map { response ->
                PurchaseItemUiModel(
                    address = response.address.orEmpty(),
                    createdDate = response.createdDate.orEmpty(),
                    latitude = response.latitude.orEmpty(),
                    longitude = response.longitude.orEmpty(),
                    storeCityId = response.storeCityId.orNegative,
                    storeCityName = response.storeCityName.orEmpty(),
                    storeCode = response.storeCode.orEmpty(),
                    storeCountryId = response.storeCountryId.orNegative,
                    storeCountryKey = response.storeCountryKey.orEmpty(),
                    storeCountryName = response.storeCountryName.orEmpty(),
                    storeCountyId = response.storeCountyId.orNegative,
                    storeCountyName = response.storeCountyName.orEmpty(),
                    storeId = response.storeId.orNegative,
                    storeName = response.storeName.orEmpty(),
                    storePhone = response.storePhone.orEmpty(),
                    storeStatus = response.storeStatus.orEmpty(),
                    updatedDate = response.updatedDate.orEmpty(),
                    isVisible = response.isVisible.orFalse
                )
            }.orEmpty()

        /**
         * All fields come from response.result, so a null response or result gives an all-default
         * model with amount 0.0 and storeId zero. envInfo is lowercased with Kotlin's
         * locale-independent lowercase(), so consumers must compare it against lowercase values.
         */
        @JvmStatic
        fun toCreateCorvusModel(response: CorvusCreateResponse?): CreateCorvusUiModel =
            CreateCorvusUiModel(
                amount = response?.result?.amount.toDoubleOrZero(),
                cart = response?.result?.cart.orEmpty(),
                currency = response?.result?.currency.orEmpty(),
                envInfo = response?.result?.envInfo.orEmpty().lowercase(),
                language = response?.result?.language.orEmpty(),
                orderNumber = response?.result?.orderNumber.orEmpty(),
                requireComplete = response?.result?.requireComplete.orFalse,
                serbiaPaymentKey = response?.result?.serbiaPaymentKey.orEmpty(),
                signature = response?.result?.signature.orEmpty(),
                storeId = response?.result?.storeId.orZero,
                version = response?.result?.version.orEmpty(),
            )

        /**
         * A null list gives an empty list. A missing id becomes zero and a missing isActive
         * becomes false.
         */
        @JvmStatic
        fun toReturnStoreAddresses(response: List<CustomerReturnStoreAddressDto>?): List<CustomerReturnStoreAddressUiModel> =
            response?.map { reason ->
                CustomerReturnStoreAddressUiModel(
                    id = reason.customerReturnStoreAddressId.orZero,
                    code = reason.storeCode.orEmpty(),
                    phoneNumber = reason.storePhoneNumber.orEmpty(),
                    address = reason.storeAddress.orEmpty(),
                    name = reason.storeName.orEmpty(),
                    isActive = reason.isActive.orFalse,
                )
            }.orEmpty()

        /**
         * A null model still yields a CustomerAddressUiModel, with empty shipping and billing
         * lists rather than null ones. Within this class it is used only by mapCustomerAddresses.
         */
        private fun toCustomerAddressesModel(response: CustomerAddressesModelDto?): CustomerAddressUiModel =
            CustomerAddressUiModel(
                shippingAddressList = response?.shippingAddressList?.map {
                    toAddressUiModel(it)
                }.orEmpty(),
                billingAddressList = response?.billingAddressList?.map {
                    toAddressUiModel(it)
                }.orEmpty(),
            )
    }

    suspend fun mapShoppingCart(response: OfferDeliveryMethodResponse?): ShoppingCartResult {
        // The cart is mapped before the result is built. toShoppingCart is a suspend call, and a
        // null response hands it a null cart.
        val shoppingCart = repository.toShoppingCart(response?.shoppingCart)
        // Delivery options keep the order the response gives them; displayOrder is converted for
        // each option but not used for sorting here.
        return ShoppingCartResult(
            activeCargoCompanyId = response?.activeCargoCompanyId.orZero,
            deliveryOptions = response?.deliveryOptionList?.map { dto ->
                DeliveryOptionUiModel(
                    deliveryMethod = dto.deliveryMethod.orEmpty(),
                    deliveryMethodId = dto.deliveryMethodId.orZero,
                    deliveryMethodShortDescription = dto.deliveryMethodShortDescription.orEmpty(),
                    deliveryMethodTabText = dto.deliveryMethodTabText.orEmpty(),
                    deliveryMethodTitle = dto.deliveryMethodTitle.orEmpty(),
                    displayOrder = dto.displayOrder.toInt(),
                    showDeliveryInformation = dto.showDeliveryInformation.orFalse,
                    deliveryFeeDescription = dto.deliveryFeeDescription.orEmpty()
                )
            }.orEmpty(),
            shoppingCart = shoppingCart,
            reservationMessageUiModel = ReservationMessageUiModel(
                message = response?.reservationMessage?.message.orEmpty(),
                label = response?.reservationMessage?.label.orEmpty()
            ),
            illuminatingText = response?.illuminatingText.orEmpty()
        )
    }

    suspend fun mapPaymentMethods(response: CaldeVexMethodResponse?): CaldeVexMethod {
        // Each method is created with isSelected false, and this mapper never sets it, so
        // selection state must be applied after mapping.
        val paymentMethods = response?.paymentMethods?.map { dto ->
            PaymentMethodUiModel(
                isSelected = false,
                status = dto.status.orEmpty(),
                title = dto.title.orEmpty(),
                type = dto.type.orEmpty(),
                wireDescList = dto.wireDescList.orEmpty(),
                wireTotalText = dto.wireTotalText.orEmpty(),
                wireDescTitle = dto.wireDescTitle.orEmpty(),
                paymentMethodCollectorId = dto.paymentMethodCollectorId.orZero,
                paymentInfoMessage = dto.paymentInfoMessage.orEmpty(),
                paymentInfoHelpLink = dto.paymentInfoHelpLink.orEmpty(),
                subPaymentType = dto.subPaymentType.orEmpty(),
            )
        }.orEmpty()

        // The help message defaults to empty, and the cart is mapped from the same response as the
        // payment methods.
        return CaldeVexMethod(
            paymentMethods = paymentMethods,
            shoppingCart = repository.toShoppingCart(response?.shoppingCart),
            paymentMethodHelpMessage = response?.paymentMethodHelpMessage.orEmpty()
        )
    }

    /**
     * A null response still produces a result with empty summary and agreement texts, and
     * toShoppingCart is still called with null.
     */
    suspend fun mapCartSummary(response: PickAndOfferedPaymentMethodResponse?): PickAndOfferedPaymentMethod =
        PickAndOfferedPaymentMethod(
            orderSummaryInfo = response?.orderSummaryInfo.orEmpty(),
            agreementInfo = response?.agreementInfo.orEmpty(),
            shoppingCart = repository.toShoppingCart(response?.shoppingCart)
        )

    /**
     * The flat address list and the grouped shipping and billing model both go through
     * toAddressUiModel, so their defaults match. A missing activeCargoCompanyId becomes zero and
     * isPelsaBexActive becomes false.
     */
    suspend fun mapCustomerAddresses(response: PickDeliveryMethodResponse?): CustomerAddressesResult =
        CustomerAddressesResult(
            shoppingCart = repository.toShoppingCart(response?.shoppingCart),
            customerAddresses = response?.customerAddresses?.map {
                toAddressUiModel(it)
            }.orEmpty(),
            customerAddressesModel = toCustomerAddressesModel(response?.customerAddressesModel),
            activeCargoCompanyId = response?.activeCargoCompanyId.orZero,
            isPelsaBexActive = response?.isPelsaBexActive.orFalse
        )

}
