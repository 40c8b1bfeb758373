/*
 * Rebuilds model objects from an Android Parcel and allocates typed arrays of them, all through
 * one Parcelable.Creator whose integer kind picks the model. createFromParcel hands off to
 * createModel, and newArray hands off to createArray. Both switch on the same kind table: values 0
 * to 28 name specific models, and every other value falls through to SearchImageConfigUiModel.
 * Each branch reads primitive values in constructor-argument order and passes nested models to
 * their own creators, which keep reading from the same parcel position. A Parcel carries no field
 * names, so every branch depends on the writer having emitted exactly the same sequence of values.
 */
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
import kotlinx.parcelize.parcelableCreator

/** Parcelable creator shared by several models; [kind] selects which model is read or allocated. */
class ModelCreator<T>(
    val kind: Int
): Parcelable.Creator<T> {
    /**
     * The cast to T is unchecked because T is erased at runtime. A creator whose kind does not
     * match its T is therefore not caught here; the mismatch only shows as a ClassCastException
     * where the caller uses the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * The array's runtime element type comes from kind, not from T, and every slot starts as null.
     * A negative size makes arrayOfNulls throw NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Each branch consumes values strictly in the order its constructor arguments appear. Moving,
     * adding or removing an argument without the same change on the writing side shifts every
     * later read. A readString() followed by !! throws NullPointerException when a null string was
     * written.
     */
    private fun createModel(parcel: Parcel): Any? = when (kind) {
        // After the leading string, the nested models are read one after another from the same
        // parcel. The whole shipment list must therefore be consumed before the recipient model
        // starts reading.
        0 -> CancelOrder(
            parcel.readString()!!,
            OrderInfoDetailUiModel.CREATOR.createFromParcel(parcel),
            run {
                // Lists are length-prefixed: a count int, then that many elements. With count 2
                // the loop reads two shipments while size goes 2, 1, 0.
                var size = parcel.readInt()
                // A negative count makes the ArrayList constructor throw IllegalArgumentException
                // before any element is read. A count of zero gives an empty list and no further
                // reads.
                java.util.ArrayList<OrderShipmentDetailUiModel>(size).also { list ->
                    while (size != 0) {
                        // parcelableCreator returns the CREATOR of the reified type, while other
                        // branches name CREATOR directly. Either way, reading starts at the
                        // parcel's current position.
                        list.add(parcelableCreator<OrderShipmentDetailUiModel>().createFromParcel(parcel))
                        size--
                    }
                }
            },
            parcelableCreator<OrderRecipientDetailUiModel>().createFromParcel(parcel),
            OrderPaymentDetailUiModel.CREATOR.createFromParcel(parcel),
            parcelableCreator<OrderRefundDetailUiModel>().createFromParcel(parcel)
        )
        // Nullable numbers use a presence flag. An int 0 means null, and nothing more is consumed
        // for that field; any other int means a long follows. For the pair 1, 42 the field becomes
        // 42. For a lone 0 the next value is taken as the following field's flag. Strings need no
        // flag because readString can itself return null.
        1 -> EventData(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong()
        )
        // The mode is stored as its enum constant name and rebuilt with valueOf. valueOf throws
        // IllegalArgumentException when the name matches no BrandSupplierIdMode constant, so
        // renaming a constant breaks reading any parcel written with the old name.
        2 -> GetBrandSupplierIdArgsModel(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            BrandSupplierIdMode.valueOf(parcel.readString()!!)
        )
        // This list uses repeat on the count, so a negative count reads nothing and gives an empty
        // list instead of throwing as the ArrayList loops do. Each element is resolved through
        // PersonalFilterItemUiModel's class loader, and a null element fails through !!.
        3 -> PersonalFilterItemUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            ArrayList<Parcelable>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<Parcelable>(PersonalFilterItemUiModel::class.java.classLoader)!!) } }
        )
        // Nullable booleans take two ints: the presence flag, then the value, where any nonzero
        // value means true. So 1, 0 reads false; 1, 5 reads true; and 0 reads null, consuming only
        // the flag. Plain Int arguments such as the unflagged one in the middle are never null.
        4 -> ProductListRequest(
            parcel.readLong(),
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else run {
                // This list is optional at two levels: the outer flag decides null versus present,
                // and the element count is read only when the list is present. Flag 0 yields null,
                // while flag 1 with count 0 yields an empty list, and the two states stay
                // distinct.
                var size = parcel.readInt()
                java.util.ArrayList<Parcelable>(size).also { list ->
                    while (size != 0) {
                        // Each element carries its class name, resolved with the
                        // ProductListRequest class loader; the list holds no null entry.
                        list.add(parcel.readParcelable(ProductListRequest::class.java.classLoader)!!)
                        size--
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )
        // The boolean is a single int with no presence flag, so it can never be null; any nonzero
        // value reads true.
        5 -> InterestedCampaignChoiceUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        // The list reader relies on LocationEntityUiModel.CREATOR stopping exactly at the end of
        // each element. If it does not, the next element starts mid-record.
        6 -> AddressEntityUiModel(
            run {
                // There is no presence flag before the count, so the writer must emit 0 for an
                // empty list rather than omit it.
                var size = parcel.readInt()
                java.util.ArrayList<LocationEntityUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(LocationEntityUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        // Non-null strings, plain ints and int-encoded booleans come first. Then come three nested
        // structures in sequence: a required location list, an optional single location behind a
        // presence flag, and a required radio-option list. The trailing comma after the last
        // argument is legal Kotlin and changes nothing.
        7 -> AddressRuleUiModel(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            run {
                // This location list is always present, so it is read as a count even when it
                // holds nothing.
                var size = parcel.readInt()
                java.util.ArrayList<LocationEntityUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(LocationEntityUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            },
            if (parcel.readInt() == 0) null else LocationEntityUiModel.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            run {
                // The radio-option count is read right after three boolean ints. A boolean missing
                // above would make this count come from the wrong slot.
                var size = parcel.readInt()
                java.util.ArrayList<RadioOptionUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(RadioOptionUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
        )
        // Every string here is required, so a null string written into any of these fields fails
        // the read with NullPointerException. The longs are plain values with no null state, and
        // each boolean is a single nonzero-or-zero int.
        8 -> AddressUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        // Reads two plain longs, a required string and a boolean stored as one int, with no
        // presence flags.
        9 -> CityUiModel(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        // Each address rule itself contains nested lists. A wrong count inside one rule therefore
        // shifts every rule that follows it.
        10 -> CountryAddressRule(
            run {
                var size = parcel.readInt()
                java.util.ArrayList<AddressRuleUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(AddressRuleUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        // Only the first long is optional and carries a presence flag. This leading flag is what
        // sets this layout apart from the otherwise identical CityUiModel and NeighborhoodUiModel
        // branches.
        11 -> CountyUiModel(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        // Two address lists are read back to back: the first is always present, and the second
        // sits behind a presence flag and may be null.
        12 -> CustomerAddressUiModel(
            run {
                // Elements are read through parcelableCreator, which must consume exactly the
                // fields the writer emitted for each address.
                var size = parcel.readInt()
                java.util.ArrayList<AddressUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(parcelableCreator<AddressUiModel>().createFromParcel(parcel))
                        size--
                    }
                }
            },
            if (parcel.readInt() == 0) null else run {
                // With flag 0 this second list is null, and no count is read for it.
                var size = parcel.readInt()
                java.util.ArrayList<AddressUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(parcelableCreator<AddressUiModel>().createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        // Holds one required address list, length-prefixed with no presence flag.
        13 -> CustomerAddresses(
            run {
                var size = parcel.readInt()
                java.util.ArrayList<AddressUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(parcelableCreator<AddressUiModel>().createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        // Holds one required list whose elements are read through
        // GeoBlockingCountryUiModel.CREATOR.
        14 -> GeoBlockingCountryAddressRule(
            run {
                var size = parcel.readInt()
                java.util.ArrayList<GeoBlockingCountryUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(GeoBlockingCountryUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        // After the leading long, five required strings follow, then an optional rule list. Flag 0
        // yields null here, not an empty list.
        15 -> GeoBlockingCountryUiModel(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else run {
                var size = parcel.readInt()
                java.util.ArrayList<AddressRuleUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(AddressRuleUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        // Holds one required list of pick points, read through GetPickPointUiModel.CREATOR.
        16 -> GetPickPointList(
            run {
                var size = parcel.readInt()
                java.util.ArrayList<GetPickPointUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(GetPickPointUiModel.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        // The nested address and schedule models are read mid-record, after the ten leading values
        // and before the final long and boolean. Their creators must therefore consume exactly
        // their own fields.
        17 -> GetPickPointUiModel(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt() != 0,
            PickPointAddressUiModel.CREATOR.createFromParcel(parcel),
            ScheduleTimeUiModel.CREATOR.createFromParcel(parcel),
            parcel.readLong(),
            parcel.readInt() != 0
        )
        // Wraps a single required address with no presence flag, so a null address cannot be
        // represented.
        18 -> InsertCustomerAddress(
            parcelableCreator<AddressUiModel>().createFromParcel(parcel)
        )
        // This is the only branch that reads doubles: two plain doubles sit between the leading
        // strings and the boolean, followed by four required strings.
        19 -> LocationEntityUiModel(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // The shape matches CityUiModel: two plain longs, a required string, and an int boolean.
        20 -> NeighborhoodUiModel(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        // Eight required strings come first, then three plain longs, then three more required
        // strings.
        21 -> PickPointAddressUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // Reads a plain int followed by one required string.
        22 -> RadioOptionUiModel(
            parcel.readInt(),
            parcel.readString()!!
        )
        // All seven strings are read without !!, so a null written for any of them comes back as
        // null, and no flag is used.
        23 -> ScheduleTimeUiModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        // The boolean is read first, before the string, long and second string.
        24 -> CancelReason(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!
        )
        // Like kind 3, this branch uses repeat, so a negative count gives an empty reason list.
        // Each reason is read through CancelReason.CREATOR.
        25 -> OrderCancelReasonResponse(
            ArrayList<CancelReason>().apply { repeat(parcel.readInt()) { add(CancelReason.CREATOR.createFromParcel(parcel)) } }
        )
        // Reads a plain int and a required string.
        26 -> DetectedProductUiModel(
            parcel.readInt(),
            parcel.readString()!!
        )
        // Reads a mix of required strings, plain longs and two plain ints, ending with an int
        // boolean.
        27 -> PopularSearchUiModel(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )
        // Holds one required list of popular searches read through parcelableCreator.
        28 -> PopularSearchesUiModel(
            run {
                var size = parcel.readInt()
                java.util.ArrayList<PopularSearchUiModel>(size).also { list ->
                    while (size != 0) {
                        list.add(parcelableCreator<PopularSearchUiModel>().createFromParcel(parcel))
                        size--
                    }
                }
            }
        )
        else -> SearchImageConfigUiModel(
            parcel.readInt(),
            parcel.readInt()
        )
    }

    /**
     * This table mirrors createModel kind by kind. A new kind must be added to both; otherwise one
     * side falls through to SearchImageConfigUiModel while the other does not.
     */
    private fun createArray(size: Int): Array<out Any?> = when (kind) {
        // Slots start null; the framework fills them with objects from createFromParcel.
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
        // This is the last numbered kind; any larger or negative kind allocates
        // SearchImageConfigUiModel arrays.
        28 -> arrayOfNulls<PopularSearchesUiModel?>(size)
        else -> arrayOfNulls<SearchImageConfigUiModel?>(size)
    }
}
