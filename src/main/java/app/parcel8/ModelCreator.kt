package app.parcel8

import android.os.Parcel
import android.os.Parcelable
import app.productlist.coroutine.BrandSupplierIdMode
import com.lcw.feature.checkout.domain.model.address.AddressEntityUiModel
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.CityUiModel
import com.lcw.feature.checkout.domain.model.address.CountryAddressRule
import com.lcw.feature.checkout.domain.model.address.CountyUiModel
import com.lcw.feature.checkout.domain.model.address.CustomerAddressUiModel
import com.lcw.feature.checkout.domain.model.address.CustomerAddresses
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryAddressRule
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryUiModel
import com.lcw.feature.checkout.domain.model.address.GetPickPointList
import com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel
import com.lcw.feature.checkout.domain.model.address.InsertCustomerAddress
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.address.NeighborhoodUiModel
import com.lcw.feature.checkout.domain.model.address.PickPointAddressUiModel
import com.lcw.feature.checkout.domain.model.address.RadioOptionUiModel
import com.lcw.feature.checkout.domain.model.address.ScheduleTimeUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderInfoDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderPaymentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRecipientDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRefundDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderShipmentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.cancelorder.CancelOrder
import com.lcw.feature.checkout.domain.model.orderdetail.cancelreason.CancelReason
import com.lcw.feature.checkout.domain.model.orderdetail.cancelreason.OrderCancelReasonResponse
import com.lcw.feature.precheckout.domain.model.productlist.EventData
import com.lcw.feature.precheckout.domain.model.productlist.GetBrandSupplierIdArgsModel
import com.lcw.feature.precheckout.domain.model.productlist.PersonalFilterItemUiModel
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import com.lcw.feature.precheckout.domain.model.search.DetectedProductUiModel
import com.lcw.feature.precheckout.domain.model.search.PopularSearchUiModel
import com.lcw.feature.precheckout.domain.model.search.PopularSearchesUiModel
import com.lcw.feature.precheckout.domain.model.search.SearchImageConfigUiModel
import com.lcw.feature.user.domain.auth.model.InterestedCampaignChoiceUiModel

/** Parcelable creator shared by several models; [kind] selects which model is read or allocated. */
class ModelCreator(
    val kind: Int
): Parcelable.Creator<Any> {
    /**
     * Parcel data carries no field names or types, so each branch must read values in exactly the
     * order the matching model writes them. One extra or missing read shifts every later field and
     * garbles the rest of this object and anything after it in the same parcel. Any kind outside
     * 0..28 falls to the last branch.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> CancelOrder(
            orderId = parcel.readString(),
            orderInfo = OrderInfoDetailUiModel.CREATOR.createFromParcel(parcel),
            orderShipmentDetails = run {
                // Lists are written as an int count followed by that many elements, and a count of
                // 0 gives an empty list. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException before any element is read.
                var size = parcel.readInt()
                // The count doubles as the initial capacity, so the list does not grow while
                // filling. The loop counts size down to zero; a count of 2 reads exactly two
                // shipment details.
                java.util.ArrayList<OrderShipmentDetailUiModel>(size).also { list ->
                    while (size != 0) {
                        // Nested models are read in place through their CREATOR, with no null flag
                        // or class name in front. These fields therefore never come back null, and
                        // the writer has to emit the nested fields directly rather than through
                        // writeParcelable.
                        list.add(OrderShipmentDetailUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            },
            orderRecipientDetail = OrderRecipientDetailUiModel.CREATOR.createFromParcel(parcel),
            orderPaymentDetail = OrderPaymentDetailUiModel.CREATOR.createFromParcel(parcel),
            orderRefundDetail = OrderRefundDetailUiModel.CREATOR.createFromParcel(parcel)
        )
        // Each nullable number is preceded by an int flag. A 0 means null and nothing more is read
        // for that field; any other value means the Long follows. For example, the ints 1 then 42
        // give brandId = 42, while a single 0 gives null and moves on to supplierId.
        1 -> EventData(
            sku = parcel.readString(),
            brandId = if (parcel.readInt() == 0) null else parcel.readLong(),
            supplierId = if (parcel.readInt() == 0) null else parcel.readLong(),
            productItemId = if (parcel.readInt() == 0) null else parcel.readLong(),
            itemId = if (parcel.readInt() == 0) null else parcel.readLong(),
            campaignId = if (parcel.readInt() == 0) null else parcel.readLong(),
            source = parcel.readString(),
            listId = if (parcel.readInt() == 0) null else parcel.readLong()
        )
        // The mode is stored by constant name. A null string throws NullPointerException from !!,
        // and a name that matches no BrandSupplierIdMode constant makes valueOf throw
        // IllegalArgumentException.
        2 -> GetBrandSupplierIdArgsModel(
            name = parcel.readString(),
            brandId = parcel.readLong(),
            supplierId = parcel.readLong(),
            brandSupplierIdMode = BrandSupplierIdMode.valueOf(parcel.readString()!!)
        )
        3 -> PersonalFilterItemUiModel(
            label = parcel.readString(),
            layoutType = parcel.readString(),
            items = run {
                var size = parcel.readInt()
                java.util.ArrayList<Parcelable?>(size).also { list ->
                    while (size != 0) {
                        // Unlike the nested CREATOR reads, readParcelable reads a class name
                        // written ahead of each element and resolves it with this model's class
                        // loader. Elements may therefore be any Parcelable type and may be null.
                        list.add(parcel.readParcelable(PersonalFilterItemUiModel::class.java.classLoader))
                        size--
                    }
                }
            }
        )
        // Nullable Booleans take two ints: a presence flag, then the value, where any nonzero int
        // is true. The ints 1, 0 give false, and a lone 0 gives null.
        4 -> ProductListRequest(
            layoutType = parcel.readLong(),
            brandId = parcel.readLong(),
            size = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            stepSize = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            colors = if (parcel.readInt() == 0) null else run {
                // The colors list has its own presence flag before the count, so null and empty
                // stay distinct. A 0 gives null, while 1 then 0 gives an empty list.
                var size = parcel.readInt()
                java.util.ArrayList<Parcelable?>(size).also { list ->
                    while (size != 0) {
                        // Each element carries its class name, resolved with the
                        // ProductListRequest class loader, so a null entry is kept in the list as
                        // null.
                        list.add(parcel.readParcelable(ProductListRequest::class.java.classLoader))
                        size--
                    }
                }
            },
            heelHeight = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            heelType = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            heelShape = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            sleeveLength = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            month = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            year = if (parcel.readInt() == 0) null else parcel.readInt(),
            pageSize = parcel.readInt(),
            queryString = parcel.readString(),
            webNew = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            bannerListId = if (parcel.readInt() == 0) null else parcel.readLong(),
            customParams = parcel.readString(),
            customListId = if (parcel.readInt() == 0) null else parcel.readLong(),
            categories = parcel.readString(),
            promoted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            sort = parcel.readString(),
            categorySizeId = if (parcel.readInt() == 0) null else parcel.readLong(),
            cache = if (parcel.readInt() == 0) null else parcel.readLong(),
            addressIds = parcel.readString(),
            barcode = if (parcel.readInt() == 0) null else parcel.readInt(),
            gtin = if (parcel.readInt() == 0) null else parcel.readInt(),
            sellerBadgeId = if (parcel.readInt() == 0) null else parcel.readInt(),
            filterName = parcel.readString(),
            filterExcludeName = parcel.readString(),
            filterHierarchy = parcel.readString(),
            filterExcludeHierarchy = parcel.readString(),
            masterCategoryId = if (parcel.readInt() == 0) null else parcel.readLong(),
            webTag = parcel.readString()
        )
        // Booleans are stored as ints, and any nonzero value reads as true.
        5 -> InterestedCampaignChoiceUiModel(
            id = parcel.readString(),
            name = parcel.readString(),
            isSelected = parcel.readInt() != 0
        )
        6 -> AddressEntityUiModel(
            locations = run {
                var size = parcel.readInt()
                java.util.ArrayList<LocationEntityUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(LocationEntityUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        // In this model, selectedNeighborhood is the only nested model behind a presence flag. The
        // neighborhood and delivery option lists always carry a count, even when empty.
        7 -> AddressRuleUiModel(
            ruleId = parcel.readLong(),
            orderStatus = parcel.readInt(),
            emailStatus = parcel.readInt(),
            steps = parcel.readString(),
            regions = parcel.readString(),
            body = parcel.readString(),
            locationLevel = parcel.readInt(),
            sourceCapabilityIds = parcel.readString(),
            destinationCapabilityIds = parcel.readString(),
            pickPoint = parcel.readString(),
            requiresNeighborhood = parcel.readInt() != 0,
            requiresDateTime = parcel.readInt() != 0,
            requiresDeliveryInstruction = parcel.readString(),
            clearNeighborhood = parcel.readInt(),
            deliveryInstructionType = parcel.readString(),
            recipientInformation = parcel.readInt(),
            recipientFullName = parcel.readString(),
            recipientPhone = parcel.readString(),
            selectedNeighborhoodId = parcel.readString(),
            neighborhoods = run {
                var size = parcel.readInt()
                java.util.ArrayList<LocationEntityUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(LocationEntityUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            },
            selectedNeighborhood = if (parcel.readInt() == 0) null else LocationEntityUiModel.CREATOR.createFromParcel(parcel),
            showDeliveryInstruction = parcel.readInt() != 0,
            isChooseOptionType = parcel.readInt() != 0,
            isPickPoint = parcel.readInt() != 0,
            deliveryInstructionTypes = run {
                var size = parcel.readInt()
                java.util.ArrayList<RadioOptionUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(RadioOptionUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        // These arguments are positional, so the reads must follow the constructor's parameter
        // order as well as the write order. Inserting or reordering a parameter shifts every value
        // after it, with no compile error wherever neighbouring types match.
        8 -> AddressUiModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        9 -> CityUiModel(
            value = parcel.readLong(),
            countryId = parcel.readLong(),
            name = parcel.readString(),
            status = parcel.readInt() != 0
        )
        10 -> CountryAddressRule(
            content = run {
                var size = parcel.readInt()
                java.util.ArrayList<AddressRuleUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(AddressRuleUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        11 -> CountyUiModel(
            countryId = if (parcel.readInt() == 0) null else parcel.readLong(),
            value = parcel.readLong(),
            name = parcel.readString(),
            status = parcel.readInt() != 0
        )
        12 -> CustomerAddressUiModel(
            addresses = run {
                var size = parcel.readInt()
                java.util.ArrayList<AddressUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(AddressUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            },
            pickPointAddresses = if (parcel.readInt() == 0) null else run {
                // Reached only after a nonzero presence flag, so a null pickPointAddresses list is
                // written as a single 0 with no count.
                var size = parcel.readInt()
                java.util.ArrayList<AddressUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(AddressUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        13 -> CustomerAddresses(
            content = run {
                var size = parcel.readInt()
                java.util.ArrayList<AddressUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(AddressUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        14 -> GeoBlockingCountryAddressRule(
            content = run {
                var size = parcel.readInt()
                java.util.ArrayList<GeoBlockingCountryUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(GeoBlockingCountryUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        15 -> GeoBlockingCountryUiModel(
            id = parcel.readLong(),
            countryCode = parcel.readString(),
            languageCode = parcel.readString(),
            name = parcel.readString(),
            defaultCurrency = parcel.readString(),
            dialCode = parcel.readString(),
            states = if (parcel.readInt() == 0) null else run {
                // As with pickPointAddresses, states is null when its flag is 0. Otherwise the
                // count follows, then that many AddressRuleUiModel entries.
                var size = parcel.readInt()
                java.util.ArrayList<AddressRuleUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(AddressRuleUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        16 -> GetPickPointList(
            pickPoints = run {
                var size = parcel.readInt()
                java.util.ArrayList<GetPickPointUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(GetPickPointUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        17 -> GetPickPointUiModel(
            id = parcel.readLong(),
            integrationType = parcel.readString(),
            identifier = parcel.readString(),
            status = parcel.readInt() != 0,
            isIntegrated = parcel.readInt() != 0,
            minDesi = parcel.readString(),
            maxDesi = parcel.readString(),
            pickPointDistance = parcel.readLong(),
            pickPointGrossDistance = parcel.readLong(),
            isWithinDeliveryTime = parcel.readInt() != 0,
            pickPointAddress = PickPointAddressUiModel.CREATOR.createFromParcel(parcel),
            scheduleTime = ScheduleTimeUiModel.CREATOR.createFromParcel(parcel),
            neighborhoodId = parcel.readLong(),
            allowCodPayment = parcel.readInt() != 0
        )
        // The address is read in place through its CREATOR, so content is never null.
        18 -> InsertCustomerAddress(
            content = AddressUiModel.CREATOR.createFromParcel(parcel)
        )
        // Latitude and longitude are read as doubles here, while PickPointAddressUiModel reads its
        // coordinates as longs. Each writer must use the matching type, or the following fields
        // shift.
        19 -> LocationEntityUiModel(
            id = parcel.readLong(),
            value = parcel.readLong(),
            name = parcel.readString(),
            code = parcel.readString(),
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble(),
            status = parcel.readInt() != 0,
            label = parcel.readString(),
            subLabel = parcel.readString(),
            regionId = parcel.readString(),
            searchValue = parcel.readString()
        )
        20 -> NeighborhoodUiModel(
            value = parcel.readLong(),
            countyId = parcel.readLong(),
            name = parcel.readString(),
            status = parcel.readInt() != 0
        )
        // Longitude is read before latitude, the reverse of LocationEntityUiModel, so the writer
        // must emit them in this order.
        21 -> PickPointAddressUiModel(
            neighborhoodId = parcel.readString(),
            neighborhoodName = parcel.readString(),
            addressLine1 = parcel.readString(),
            addressLine2 = parcel.readString(),
            cityName = parcel.readString(),
            countyName = parcel.readString(),
            countryName = parcel.readString(),
            dialCode = parcel.readString(),
            longitude = parcel.readLong(),
            latitude = parcel.readLong(),
            regionId = parcel.readLong(),
            regionName = parcel.readString(),
            provinceName = parcel.readString(),
            postCode = parcel.readString()
        )
        22 -> RadioOptionUiModel(
            key = parcel.readInt(),
            value = parcel.readString()
        )
        23 -> ScheduleTimeUiModel(
            deliveryDate = parcel.readString(),
            deliveryTime = parcel.readString(),
            note = parcel.readString(),
            scheduledDate = parcel.readString(),
            startHour = parcel.readString(),
            endHour = parcel.readString(),
            day = parcel.readString()
        )
        // The Boolean comes first here, ahead of the strings, so the writer must start with that
        // int.
        24 -> CancelReason(
            canCommentFreely = parcel.readInt() != 0,
            reason = parcel.readString(),
            value = parcel.readLong(),
            displayName = parcel.readString()
        )
        25 -> OrderCancelReasonResponse(
            list = run {
                var size = parcel.readInt()
                java.util.ArrayList<CancelReason>(size).also { list ->
                    while (size != 0) {
                        list.add(CancelReason.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        26 -> DetectedProductUiModel(
            percentage = parcel.readInt(),
            itemCategoryL3 = parcel.readString()
        )
        27 -> PopularSearchUiModel(
            brandName = parcel.readString(),
            itemId = parcel.readLong(),
            parentId = parcel.readLong(),
            catEn = parcel.readString(),
            catTr = parcel.readString(),
            genderEn = parcel.readString(),
            brandId = parcel.readLong(),
            catKey = parcel.readString(),
            genderKey = parcel.readString(),
            productItemId = parcel.readLong(),
            genderId = parcel.readInt(),
            subCategoryId = parcel.readInt(),
            hasProductList = parcel.readInt() != 0
        )
        28 -> PopularSearchesUiModel(
            items = run {
                var size = parcel.readInt()
                java.util.ArrayList<PopularSearchUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(PopularSearchUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        else -> SearchImageConfigUiModel(
            minLength = parcel.readInt(),
            maxLength = parcel.readInt()
        )
    }

    /**
     * Kinds must map to the same model here as in createFromParcel, so a typed array built for
     * parcel array reads holds the type the read objects belong to. Every slot starts as null; for
     * example, size 3 gives [null, null, null].
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<CancelOrder?>(size)
        1 -> arrayOfNulls<EventData?>(size)
        2 -> arrayOfNulls<GetBrandSupplierIdArgsModel?>(size)
        3 -> arrayOfNulls<PersonalFilterItemUiModel?>(size)
        4 -> arrayOfNulls<ProductListRequest?>(size)
        5 -> arrayOfNulls<InterestedCampaignChoiceUiModel?>(size)
        6 -> arrayOfNulls<AddressEntityUiModel?>(size)
        7 -> arrayOfNulls<AddressRuleUiModel?>(size)
        8 -> arrayOfNulls<AddressUiModel?>(size)
        9 -> arrayOfNulls<CityUiModel?>(size)
        10 -> arrayOfNulls<CountryAddressRule?>(size)
        11 -> arrayOfNulls<CountyUiModel?>(size)
        12 -> arrayOfNulls<CustomerAddressUiModel?>(size)
        13 -> arrayOfNulls<CustomerAddresses?>(size)
        14 -> arrayOfNulls<GeoBlockingCountryAddressRule?>(size)
        15 -> arrayOfNulls<GeoBlockingCountryUiModel?>(size)
        16 -> arrayOfNulls<GetPickPointList?>(size)
        17 -> arrayOfNulls<GetPickPointUiModel?>(size)
        18 -> arrayOfNulls<InsertCustomerAddress?>(size)
        19 -> arrayOfNulls<LocationEntityUiModel?>(size)
        20 -> arrayOfNulls<NeighborhoodUiModel?>(size)
        21 -> arrayOfNulls<PickPointAddressUiModel?>(size)
        22 -> arrayOfNulls<RadioOptionUiModel?>(size)
        23 -> arrayOfNulls<ScheduleTimeUiModel?>(size)
        24 -> arrayOfNulls<CancelReason?>(size)
        25 -> arrayOfNulls<OrderCancelReasonResponse?>(size)
        26 -> arrayOfNulls<DetectedProductUiModel?>(size)
        27 -> arrayOfNulls<PopularSearchUiModel?>(size)
        28 -> arrayOfNulls<PopularSearchesUiModel?>(size)
        else -> arrayOfNulls<SearchImageConfigUiModel?>(size)
    }
}
