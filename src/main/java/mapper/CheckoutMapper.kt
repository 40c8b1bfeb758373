/*
 * Turns nullable checkout network responses (addresses, cities and counties, stores, the Corvus
 * payment payload, return-store addresses, delivery and payment options) into UI and domain
 * models, replacing each missing field with an empty string, false, zero or the orNegativeOne
 * fallback. The companion holds the stateless conversions, and toAddressUiModel is the single
 * address conversion that every address list here goes through. The instance methods are suspend
 * functions because each one delegates the embedded shopping cart to the injected
 * ShoppingCartMapper and wraps its result with the fields mapped locally. No mutable state is kept
 * between calls, so the methods can be called in any order.
 */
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
import app.base.BaseMapper
import app.basket.mapper.ShoppingCartMapper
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
import app.codec2.toInt
import lists.toArrayList
import numbers.orNegativeOne
import numbers.orZero
import app.checkout.orderreturn.CustomerReturnStoreAddressDto
import caldevex.CaldeVexMethod
import caldevex.PickAndOfferedPaymentMethod
import checkout.paymenttype.CaldeVexMethodResponse
import checkout.paymenttype.PickAndOfferedPaymentMethodResponse

/**
 * Only the instance methods use the ShoppingCartMapper held in repository; the companion functions
 * can be called without building a CheckoutMapper.
 */
class CheckoutMapper(
    private val repository: ShoppingCartMapper
) : BaseMapper(0) {

    companion object {

        /**
         * A null response or a null customerAddresses list gives a CustomerAddresses that wraps a
         * new empty ArrayList, never null. Each entry is converted by toAddressUiModel and the
         * result is copied into an ArrayList through toArrayList.
         */
        @JvmStatic
        fun toCustomerAddresses(response: CustomerAddressesResponse?): CustomerAddresses =
            CustomerAddresses(
                response?.customerAddresses?.map { model ->
                    toAddressUiModel(model)
                }?.toArrayList() ?: arrayListOf(),
            )

        /**
         * Same per-entry conversion as toCustomerAddresses, but it returns a plain List, and a
         * missing response or list gives an empty list.
         */
        @JvmStatic
        fun toAddressList(response: InsertStoreAddressResponse?): List<AddressUiModel> =
            response?.customerAddresses?.map {
                toAddressUiModel(it)
            }.orEmpty()

        /**
         * isOtpVerified is read from result.otpControlAvailable. When the response or its result
         * is null, both flags come out false.
         */
        @JvmStatic
        fun toStatusFlags(response: AddressOtpResponse?): ShippingFlags =
            ShippingFlags(
                isSuccess = response?.result?.isSuccess.orFalse(),
                isOtpVerified = response?.result?.otpControlAvailable.orFalse(),
            )

        /**
         * Accepts a null DTO and then returns a fully defaulted model, so callers never have to
         * null-check entries. Text fields fall back to empty and flags to false, except
         * isAddressSelectable, the only orTrue field, which defaults to true. Geographic ids
         * (country, region, district, city, county, postal code, street, house, floor, flat,
         * neighborhood, personal number, geo country) use orNegativeOne, while customerAddressId,
         * customerId and deliveryMethodId use orZero. For example, a null address gives customerId
         * from orZero, cityId from orNegativeOne and isAddressSelectable true. Every address list
         * in this class goes through this function, so changing a default here changes all of
         * them.
         */
        @JvmStatic
        fun toAddressUiModel(address: AddressDto?): AddressUiModel =
            AddressUiModel(
                address = address?.address.orEmpty(),
                addressDefinition = address?.addressDefinition.orEmpty(),
                addressDescription = address?.addressDescription.orEmpty(),
                addressType = address?.addressType.orEmpty(),
                corporateAddress = address?.corporateAddress.orFalse(),
                countryCode = address?.countryCode.orEmpty(),
                deliveryMethodId = address?.deliveryMethodId.orZero(),
                isValidName = address?.isValidName.orFalse(),
                customerAddressId = address?.customerAddressId.orZero(),
                customerId = address?.customerId.orZero(),
                deliveryMethod = address?.deliveryMethod.orEmpty(),
                externalReferanceCode = address?.externalReferanceCode.orEmpty(),
                isDefaultBillingAddress = address?.isDefaultBillingAddress.orFalse(),
                isDefaultShippingAddress = address?.isDefaultShippingAddress.orFalse(),
                isDefaultShippingAddressSelected = address?.isDefaultShippingAddressSelected.orFalse(),
                firstName = address?.firstName.orEmpty(),
                lastName = address?.lastName.orEmpty(),
                fullName = address?.fullName.orEmpty(),
                mobilePhoneNumber = address?.mobilePhoneNumber.orEmpty(),
                phoneNumber = address?.mobilePhoneNumber.orEmpty(),
                shouldSelectable = address?.shouldSelectable.orFalse(),
                taxNumber = address?.taxNumber.orEmpty(),
                taxOffice = address?.taxOffice.orEmpty(),
                phoneNumberWithoutAreaCode = address?.phoneNumberWithoutAreaCode.orEmpty(),
                estimatedStartDate = address?.estimatedStartDate.orEmpty(),
                estimatedEndDate = address?.estimatedEndDate.orEmpty(),
                storeIsVisible = address?.storeIsVisible.orFalse(),
                newAddressDescription = address?.newAddressDescription.orEmpty(),
                isOrderDetailModel = address?.isOrderDetailModel.orFalse(),
                isChangeable = address?.isChangeable.orFalse(),
                pelsaBexInfoMessage = address?.pelsaBexInfoMessage.orEmpty(),
                countryId = address?.countryId.orNegativeOne(),
                regionId = address?.regionId.orNegativeOne(),
                regionName = address?.regionName.orEmpty(),
                districtId = address?.districtId.orNegativeOne(),
                districtName = address?.districtName.orEmpty(),
                cityId = address?.cityId.orNegativeOne(),
                cityName = address?.cityName.orEmpty(),
                countyId = address?.countyId.orNegativeOne(),
                countyName = address?.countyName.orEmpty(),
                postalCodeId = address?.postalCodeId.orNegativeOne(),
                countryZoneName = address?.countryZoneName.orEmpty(),
                postalCode = address?.postalCode.orEmpty(),
                streetId = address?.streetId.orNegativeOne(),
                streetName = address?.streetName.orEmpty(),
                houseId = address?.houseId.orNegativeOne(),
                house = address?.house.orEmpty(),
                floorId = address?.floorId.orNegativeOne(),
                floor = address?.floor.orEmpty(),
                flatId = address?.flatId.orNegativeOne(),
                flat = address?.flat.orEmpty(),
                neighborhoodId = address?.neighborhoodId.orNegativeOne(),
                neighborhoodName = address?.neighborhoodName.orEmpty(),
                personalNumberId = address?.personalNumberId.orNegativeOne(),
                personalNumber = address?.personalNumber.orEmpty(),
                geoCountryId = address?.geoCountryId.orNegativeOne(),
                phoneAreaCode = address?.phoneAreaCode.orEmpty(),
                isAddressSelectable = address?.isAddressSelectable.orTrue(),
            )

        /**
         * A null response or city list gives an empty list. Each city keeps its order, its cityId
         * (with the orNegativeOne fallback when missing) and its name (empty when missing).
         */
        @JvmStatic
        fun toLocations(response: CityResponse?): List<LocationEntityUiModel> =
            response?.cities?.map { city ->
                LocationEntityUiModel(
                    addressEntityId = city.cityId.orNegativeOne(),
                    // fixed type id for city entries
                    addressEntityTypeId = 3L,
                    name = city.name.orEmpty()
                )
            }.orEmpty()

        /**
         * Reads the counties list of a CountryResponse, not a country list, and stamps each entry
         * with type id 4 so callers can tell these entries apart from the city entries of
         * toLocations. A missing response or list yields an empty list.
         */
        @JvmStatic
        fun toStoreLocations(response: CountryResponse?): List<LocationEntityUiModel> =
            response?.counties?.map { country ->
                LocationEntityUiModel(
                    addressEntityId = country.countyId.orNegativeOne(),
                    // fixed type id for county entries
                    addressEntityTypeId = 4L,
                    name = country.name.orEmpty()
                )
            }.orEmpty()

        /**
         * Each store entry becomes one PurchaseItemUiModel. The safe calls inside the lambda mean
         * a null entry yields an all-default item instead of throwing. Numeric store, city,
         * country and county ids use the orNegativeOne fallback, and isVisible defaults to false.
         */
        @JvmStatic
        fun toShoppingCartItems(response: StoreListResponse?): List<PurchaseItemUiModel> =
            response?.storeList?.map { response ->
                PurchaseItemUiModel(
                    address = response?.address.orEmpty(),
                    createdDate = response?.createdDate.orEmpty(),
                    latitude = response?.latitude.orEmpty(),
                    longitude = response?.longitude.orEmpty(),
                    storeCityId = response?.storeCityId.orNegativeOne(),
                    storeCityName = response?.storeCityName.orEmpty(),
                    storeCode = response?.storeCode.orEmpty(),
                    storeCountryId = response?.storeCountryId.orNegativeOne(),
                    storeCountryKey = response?.storeCountryKey.orEmpty(),
                    storeCountryName = response?.storeCountryName.orEmpty(),
                    storeCountyId = response?.storeCountyId.orNegativeOne(),
                    storeCountyName = response?.storeCountyName.orEmpty(),
                    storeId = response?.storeId.orNegativeOne(),
                    storeName = response?.storeName.orEmpty(),
                    storePhone = response?.storePhone.orEmpty(),
                    storeStatus = response?.storeStatus.orEmpty(),
                    updatedDate = response?.updatedDate.orEmpty(),
                    isVisible = response?.isVisible.orFalse()
                )
            }.orEmpty()

        /**
         * All fields come from the response, so a null response gives an all-default
         * model with amount 0.0 and storeId zero. envInfo is lowercased with Kotlin's
         * locale-independent lowercase(), so consumers must compare it against lowercase values.
         */
        @JvmStatic
        fun toCreateCorvusModel(response: CorvusCreateResponse?): CreateCorvusUiModel =
            CreateCorvusUiModel(
                amount = response?.amount.toDoubleOrZero(),
                cart = response?.cart.orEmpty(),
                currency = response?.currency.orEmpty(),
                envInfo = response?.envInfo.orEmpty().lowercase(),
                language = response?.language.orEmpty(),
                orderNumber = response?.orderNumber.orEmpty(),
                requireComplete = response?.requireComplete.orFalse(),
                serbiaPaymentKey = response?.serbiaPaymentKey.orEmpty(),
                signature = response?.signature.orEmpty(),
                storeId = response?.storeId.orZero(),
                version = response?.version.orEmpty(),
            )

        /**
         * Takes the DTO list directly. A null list gives an empty result, and each element's
         * fields are defaulted one by one: the id to zero, the strings to empty and isActive to
         * false.
         */
        @JvmStatic
        fun toReturnStoreAddresses(response: List<CustomerReturnStoreAddressDto>?): List<CustomerReturnStoreAddressUiModel> =
            response?.map { reason ->
                CustomerReturnStoreAddressUiModel(
                    customerReturnStoreAddressId = reason.customerReturnStoreAddressId.orZero(),
                    storeCode = reason.storeCode.orEmpty(),
                    storePhoneNumber = reason.storePhoneNumber.orEmpty(),
                    storeAddress = reason.storeAddress.orEmpty(),
                    storeName = reason.storeName.orEmpty(),
                    isActive = reason.isActive.orFalse(),
                )
            }.orEmpty()

        /**
         * Each of the two lists is mapped on its own, so a null response, or a null shipping or
         * billing list, produces an empty list for that side only.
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

    /**
     * The delivery options keep the response order. displayOrder is converted with the toInt
     * extension from app.codec2 rather than with orZero.
     */
    suspend fun mapShoppingCart(response: OfferDeliveryMethodResponse?): ShoppingCartResult {
        // The cart is mapped first and may suspend. A null response is passed on as a null cart,
        // so whatever mapShoppingCart does with null decides the shoppingCart field.
        val shoppingCart = repository.mapShoppingCart(response?.shoppingCart)
        // reservationMessageUiModel is always built, even when reservationMessage is null, in
        // which case both message and label are empty strings. A missing activeCargoCompanyId
        // becomes zero.
        return ShoppingCartResult(
            activeCargoCompanyId = response?.activeCargoCompanyId.orZero(),
            deliveryOptions = response?.deliveryOptionList?.map { dto ->
                DeliveryOptionUiModel(
                    deliveryMethod = dto.deliveryMethod.orEmpty(),
                    deliveryMethodId = dto.deliveryMethodId.orZero(),
                    deliveryMethodShortDescription = dto.deliveryMethodShortDescription.orEmpty(),
                    deliveryMethodTabText = dto.deliveryMethodTabText.orEmpty(),
                    deliveryMethodTitle = dto.deliveryMethodTitle.orEmpty(),
                    displayOrder = dto.displayOrder.toInt(),
                    showDeliveryInformation = dto.showDeliveryInformation.orFalse(),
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

    /**
     * A null response yields an empty payment method list, an empty help message and whatever
     * mapShoppingCart returns for a null cart.
     */
    suspend fun mapPaymentMethods(response: CaldeVexMethodResponse?): CaldeVexMethod {
        // Each method is created with isActive false, and this mapper never sets it, so
        // selection state must be applied after mapping.
        val paymentMethods = response?.paymentMethods?.map { dto ->
            PaymentMethodUiModel(
                isActive = false,
                status = dto.status.orEmpty(),
                title = dto.title.orEmpty(),
                type = dto.type.orEmpty(),
                wireDescList = dto.wireDescList.orEmpty(),
                wireTotalText = dto.wireTotalText.orEmpty(),
                wireDescTitle = dto.wireDescTitle.orEmpty(),
                paymentMethodCollectorId = dto.paymentMethodCollectorId.orZero(),
                paymentInfoMessage = dto.paymentInfoMessage.orEmpty(),
                paymentInfoHelpLink = dto.paymentInfoHelpLink.orEmpty(),
                subPaymentType = dto.subPaymentType.orEmpty(),
            )
        }.orEmpty()

        // The cart is mapped only after the payment list is built, inside the constructor call.
        // Both steps run in sequence in the same coroutine.
        return CaldeVexMethod(
            paymentMethodList = paymentMethods,
            shoppingCart = repository.mapShoppingCart(response?.shoppingCart),
            paymentMethodHelpMessage = response?.paymentMethodHelpMessage.orEmpty()
        )
    }

    /**
     * Copies two text fields, each empty when missing, and delegates the cart to the
     * ShoppingCartMapper; it adds nothing else to the result.
     */
    suspend fun mapCartSummary(response: PickAndOfferedPaymentMethodResponse?): PickAndOfferedPaymentMethod =
        PickAndOfferedPaymentMethod(
            orderSummaryInfo = response?.orderSummaryInfo.orEmpty(),
            agreementInfo = response?.agreementInfo.orEmpty(),
            shoppingCart = repository.mapShoppingCart(response?.shoppingCart)
        )

    /**
     * The flat address list and the grouped shipping and billing model both go through
     * toAddressUiModel, so their defaults match. A missing activeCargoCompanyId becomes zero and
     * isPelsaBexActive becomes false.
     */
    suspend fun mapCustomerAddresses(response: PickDeliveryMethodResponse?): CustomerAddressesResult =
        CustomerAddressesResult(
            shoppingCart = repository.mapShoppingCart(response?.shoppingCart),
            customerAddresses = response?.customerAddresses?.map {
                // Each flat address entry uses the same conversion as the grouped lists below, and
                // a missing customerAddresses list becomes empty.
                toAddressUiModel(it)
            }.orEmpty(),
            customerAddressesModel = toCustomerAddressesModel(response?.customerAddressesModel),
            activeCargoCompanyId = response?.activeCargoCompanyId.orZero(),
            isPelsaBexActive = response?.isPelsaBexActive.orFalse()
        )

}
