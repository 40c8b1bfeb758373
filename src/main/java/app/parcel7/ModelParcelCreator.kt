/*
 * Rebuilds checkout, order-detail, size and payment models from an Android Parcel through one
 * generic Parcelable.Creator, choosing the model by the integer creatorType fixed at construction.
 * createFromParcel hands off to createModel, which reads fields in exactly the order the matching
 * writer put them and passes them straight to the model's constructor. Nested models are read in
 * place through their own creators, and lists through the two private helpers. newArray goes
 * through createArray, which has to use the same numbering as createModel. No state is held
 * besides creatorType, so one instance can serve any number of reads.
 */
package app.parcel7

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ConsolidatedOrderUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.CreditCardInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.PriteRixModelUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderAgreementUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetail
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderInfoDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderPaymentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderPaymentMethodUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRecipientDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRefundDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRefundUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderShipmentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderTypeUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.RefundClickEventUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.RefundEventUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.RefundMethodUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ReturnableWarningMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentComponentUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentStateMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentStateTypeUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentUiModel
import com.lcw.feature.precheckout.domain.model.product.MaterialQuickFilterUiModel
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.domain.model.SavedCard
import com.lcw.feature.product.domain.model.product.BadgeTagUiModel
import card.CreditCardType
import kotlinx.parcelize.parcelableCreator
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

/**
 * creatorType selects the model for both reads and arrays: 0 to 28 map to the cases below, and
 * every other value, negatives included, falls to SavedCard, whose card type string must name a
 * CreditCardType constant or valueOf throws. The type argument T is not checked against
 * creatorType, so a mismatch is not caught here.
 */
class ModelParcelCreator<T>(
    val creatorType: Int
) : Parcelable.Creator<T> {

    /**
     * The unchecked cast is erased at run time, so if T does not match the model chosen by
     * creatorType, the ClassCastException appears at the caller where the result is used as T, not
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * Because T is erased, the cast to Array<T?> accepts any object array; the array's real
     * element type is the one createArray picks from creatorType, and every slot starts as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Each branch relies on Kotlin evaluating constructor arguments left to right, so the order of
     * the read calls is the wire order; moving an argument, or adding a field without a matching
     * read in the same place, shifts every later read. Strings read with `as String` or `!!` throw
     * when the parcel holds a null string, while plain readString() keeps nulls. Booleans travel
     * as ints where any nonzero value means true, e.g. 2 reads as true.
     */
    private fun createModel(parcel: Parcel): Any =
        when (creatorType) {
            // Five strings then two boolean ints; the first four use `as String` and the fifth
            // `!!`, and all five throw on a null string.
            0 -> PriteRixModelUiModel(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            1 -> OrderAgreementUiModel(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String
            )

            // One string, then a count-prefixed list of items read through
            // OrderContractsItemUiModel.CREATOR with no per-item null marker.
            2 -> OrderContractsDetailUiModel(
                parcel.readString() as String,
                readCreatorList(parcel, OrderContractsItemUiModel.CREATOR)
            )

            // An int, a required string, then a string that may be null.
            3 -> OrderContractsItemUiModel(
                parcel.readInt(),
                parcel.readString() as String,
                parcel.readString()
            )

            // The nested models are read inline one after another without presence markers, so
            // each one has to have been written in full; parcelableCreator<T>() looks up the
            // class's CREATOR, the same object the explicit .CREATOR calls use.
            4 -> OrderDetail(
                parcel.readString()!!,
                OrderInfoDetailUiModel.CREATOR.createFromParcel(parcel),
                readCreatorList(parcel, parcelableCreator<OrderShipmentDetailUiModel>()),
                parcelableCreator<OrderRecipientDetailUiModel>().createFromParcel(parcel),
                OrderPaymentDetailUiModel.CREATOR.createFromParcel(parcel),
                parcelableCreator<OrderRefundDetailUiModel>().createFromParcel(parcel),
                OrderContractsDetailUiModel.CREATOR.createFromParcel(parcel)
            )

            // ComponentType.valueOf throws IllegalArgumentException when the string does not name
            // a constant, so enum names on the wire must match exactly; the nested models then
            // follow inline in a fixed order, with PriteRixModelUiModel between the recipient and
            // payment sections.
            5 -> OrderDetailComponentUiModel(
                parcel.readLong(),
                parcel.readString()!!,
                ComponentType.valueOf(parcel.readString() as String),
                OrderInfoDetailUiModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                readCreatorList(parcel, parcelableCreator<OrderShipmentDetailUiModel>()),
                parcelableCreator<OrderRecipientDetailUiModel>().createFromParcel(parcel),
                PriteRixModelUiModel.CREATOR.createFromParcel(parcel),
                OrderPaymentDetailUiModel.CREATOR.createFromParcel(parcel),
                parcelableCreator<OrderRefundDetailUiModel>().createFromParcel(parcel),
                parcel.readString()!!,
                OrderContractsDetailUiModel.CREATOR.createFromParcel(parcel)
            )

            // The thirteenth argument is optional: an int marker of 0 means null and nothing more
            // is read for it, and any other value means a ConsolidatedOrderUiModel follows
            // immediately. When it is absent only the marker is consumed, so the final boolean int
            // comes right after it.
            6 -> OrderInfoDetailUiModel(
                parcel.readLong(),
                parcel.readString() as String,
                parcel.readLong(),
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readInt() != 0,
                parcel.readString()!!,
                readCreatorList(parcel, parcelableCreator<ShipmentStateMessageUiModel>()),
                parcel.readDouble(),
                parcel.readString() as String,
                parcel.readDouble(),
                parcel.readString() as String,
                if (parcel.readInt() == 0) null else ConsolidatedOrderUiModel.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0
            )

            // Doubles and required strings alternate in pairs, with two places where two strings
            // sit back to back, then a payment-method list and a boolean int; a missing or extra
            // string anywhere before the list misaligns the list count that follows.
            7 -> OrderPaymentDetailUiModel(
                parcel.readDouble(),
                parcel.readString() as String,
                parcel.readDouble(),
                parcel.readString() as String,
                parcel.readDouble(),
                parcel.readString() as String,
                parcel.readDouble(),
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readDouble(),
                parcel.readString() as String,
                parcel.readDouble(),
                parcel.readString() as String,
                parcel.readString() as String,
                readCreatorList(parcel, OrderPaymentMethodUiModel.CREATOR),
                parcel.readInt() != 0
            )

            // Card-info entries come as a count-prefixed list read through
            // CreditCardInfoUiModel.CREATOR.
            8 -> OrderPaymentMethodUiModel(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readDouble(),
                parcel.readString() as String,
                readCreatorList(parcel, CreditCardInfoUiModel.CREATOR),
                parcel.readInt() != 0
            )

            // Two AddressUiModel values are read back to back with the same creator; their order
            // on the wire alone decides which constructor slot each fills.
            9 -> OrderRecipientDetailUiModel(
                parcel.readString() as String,
                parcel.readLong(),
                parcelableCreator<AddressUiModel>().createFromParcel(parcel),
                parcelableCreator<AddressUiModel>().createFromParcel(parcel),
                PriteRixModelUiModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )

            // Only a count-prefixed list; a count of 0 gives an empty list rather than null.
            10 -> OrderRefundDetailUiModel(
                orderRefundList = readCreatorList(parcel, parcelableCreator<OrderRefundUiModel>())
            )

            11 -> OrderRefundUiModel(
                parcel.readString() as String,
                readCreatorList(parcel, parcelableCreator<RefundMethodUiModel>())
            )

            12 -> {
                // The id comes first on the wire; the public constructor takes it last.
                val shipmentId = parcel.readLong()
                OrderShipmentDetailUiModel(readCreatorList(parcel, parcelableCreator<ShipmentUiModel>()), shipmentId)
            }

            13 -> OrderTypeUiModel(
                parcel.readInt(),
                parcel.readString() as String,
                parcel.readString() as String
            )

            // Both strings are required, and the trailing int is passed as a number, not turned
            // into a boolean.
            14 -> QrResultUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )

            // All three strings may be null, so a null written for any of them comes back as null
            // instead of throwing.
            15 -> RefundClickEventUiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            // The second and seventh strings may be null. The last argument starts with a presence
            // int, and only when it is nonzero does a count-prefixed list follow, each item read
            // by readParcelable with RefundEventUiModel's class loader, so those items need the
            // class name that writeParcelable puts in front of each.
            16 -> RefundEventUiModel(
                parcel.readString() as String,
                parcel.readString(),
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString(),
                if (parcel.readInt() != 0) readParcelableList(
                    parcel,
                    RefundEventUiModel::class.java.classLoader
                ) else null
            )

            // Wire order is the two strings then the double, but the constructor takes the double
            // first, so the strings are held in locals before the double is read; inlining them
            // into the call would read the double from the slot of the first string.
            17 -> {
                val methodName = parcel.readString() as String
                val amountStr = parcel.readString() as String
                RefundMethodUiModel(parcel.readDouble(), methodName, amountStr)
            }

            // Wire order is string, string, boolean int, string, but the constructor takes the
            // last string before the boolean, so the first three values go into locals and the
            // final string is read inside the call.
            18 -> {
                val iconUrl = parcel.readString()!!
                val text = parcel.readString()!!
                val isActive = parcel.readInt() != 0
                ReturnableWarningMessageUiModel(iconUrl, text, parcel.readString()!!, isActive)
            }

            // Seven boolean ints and nothing else; their order alone tells them apart.
            19 -> ShipmentComponentUiModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            // Three single nested models followed by a count-prefixed list of
            // ShipmentStateTypeUiModel, all read without null markers.
            20 -> ShipmentDetailUiModel(
                parcelableCreator<ShipmentComponentUiModel>().createFromParcel(parcel),
                parcelableCreator<ShipmentStateMessageUiModel>().createFromParcel(parcel),
                parcelableCreator<ShipmentStateTypeUiModel>().createFromParcel(parcel),
                readCreatorList(parcel, parcelableCreator<ShipmentStateTypeUiModel>())
            )

            // The longest flat record: the position of each read defines its meaning, and the four
            // ReturnableWarningMessageUiModel reads in a row are told apart only by order. The
            // trailing nested models, AmountInfoUiModel through EvaluationUiModel, are read inline
            // with no null markers.
            21 -> ShipmentItemUiModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcelableCreator<ReturnableWarningMessageUiModel>().createFromParcel(parcel),
                parcelableCreator<ReturnableWarningMessageUiModel>().createFromParcel(parcel),
                parcelableCreator<ReturnableWarningMessageUiModel>().createFromParcel(parcel),
                parcelableCreator<ReturnableWarningMessageUiModel>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcelableCreator<AmountInfoUiModel>().createFromParcel(parcel),
                parcelableCreator<ProductEventInfoUiModel>().createFromParcel(parcel),
                OrderPaymentDetailUiModel.CREATOR.createFromParcel(parcel),
                parcelableCreator<EvaluationUiModel>().createFromParcel(parcel)
            )

            // Three required strings around one boolean int, which sits third.
            22 -> ShipmentStateMessageUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            // A required string, a boolean int, then two more required strings.
            23 -> ShipmentStateTypeUiModel(
                parcel.readString() as String,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString() as String
            )

            // Two ShipmentItemUiModel lists are read one after the other, each with its own count.
            // Near the end, two optional models each carry an int marker where 0 means null; the
            // QrResultUiModel at the very end has no marker and has to be present.
            24 -> ShipmentUiModel(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString()!!,
                parcelableCreator<ShipmentDetailUiModel>().createFromParcel(parcel),
                readCreatorList(parcel, parcelableCreator<ShipmentItemUiModel>()),
                readCreatorList(parcel, parcelableCreator<ShipmentItemUiModel>()),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString() as String,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcelableCreator<OrderTypeUiModel>().createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<RefundClickEventUiModel>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<RefundEventUiModel>().createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0,
                parcelableCreator<QrResultUiModel>().createFromParcel(parcel)
            )

            // A boolean int followed by two longs.
            25 -> MaterialQuickFilterUiModel(
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong()
            )

            // Unlike most branches, AmountInfoUiModel and the badges are read with readParcelable,
            // which expects the class name that writeParcelable writes before each object and
            // resolves it through HeightComponentUiModel's class loader; `!!` throws if any was
            // written as null. The badge list is an int count followed by that many entries, e.g.
            // a count of 2 reads two badges.
            26 -> HeightComponentUiModel(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable<AmountInfoUiModel>(HeightComponentUiModel::class.java.classLoader)!!,
                ArrayList<BadgeTagUiModel>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<BadgeTagUiModel>(HeightComponentUiModel::class.java.classLoader)!!) } }
            )

            // Heights are read inline through HeightComponentUiModel.CREATOR with no class name
            // before each entry, while the amount and badges use readParcelable with a class name,
            // so the writer has to match each style. The height count comes right after the first
            // int, ahead of the flags and longs.
            27 -> SizeComponentUiModel(
                parcel.readInt(),
                ArrayList<HeightComponentUiModel>().apply { repeat(parcel.readInt()) { add(HeightComponentUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readParcelable<AmountInfoUiModel>(SizeComponentUiModel::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ArrayList<BadgeTagUiModel>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<BadgeTagUiModel>(SizeComponentUiModel::class.java.classLoader)!!) } }
            )

            // Only the first string may be null; the other seven string reads throw on null.
            28 -> PaymentMethod(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )

            else -> SavedCard(
                parcel.readString()!!,
                parcel.readString()!!,
                CreditCardType.valueOf(parcel.readString()!!)
            )
        }

    /**
     * Uses the same numbering as createModel, including the SavedCard fallback for unmatched
     * values, so adding a model means adding a case to both at the same number. A negative size
     * makes arrayOfNulls throw NegativeArraySizeException; 0 gives an empty array.
     */
    private fun createArray(size: Int): Array<out Any?> =
        when (creatorType) {
            0 -> arrayOfNulls<PriteRixModelUiModel>(size)
            1 -> arrayOfNulls<OrderAgreementUiModel>(size)
            2 -> arrayOfNulls<OrderContractsDetailUiModel>(size)
            3 -> arrayOfNulls<OrderContractsItemUiModel>(size)
            4 -> arrayOfNulls<OrderDetail>(size)
            5 -> arrayOfNulls<OrderDetailComponentUiModel>(size)
            6 -> arrayOfNulls<OrderInfoDetailUiModel>(size)
            7 -> arrayOfNulls<OrderPaymentDetailUiModel>(size)
            8 -> arrayOfNulls<OrderPaymentMethodUiModel>(size)
            9 -> arrayOfNulls<OrderRecipientDetailUiModel>(size)
            10 -> arrayOfNulls<OrderRefundDetailUiModel>(size)
            11 -> arrayOfNulls<OrderRefundUiModel>(size)
            12 -> arrayOfNulls<OrderShipmentDetailUiModel>(size)
            13 -> arrayOfNulls<OrderTypeUiModel>(size)
            14 -> arrayOfNulls<QrResultUiModel>(size)
            15 -> arrayOfNulls<RefundClickEventUiModel>(size)
            16 -> arrayOfNulls<RefundEventUiModel>(size)
            17 -> arrayOfNulls<RefundMethodUiModel>(size)
            18 -> arrayOfNulls<ReturnableWarningMessageUiModel>(size)
            19 -> arrayOfNulls<ShipmentComponentUiModel>(size)
            20 -> arrayOfNulls<ShipmentDetailUiModel>(size)
            21 -> arrayOfNulls<ShipmentItemUiModel>(size)
            22 -> arrayOfNulls<ShipmentStateMessageUiModel>(size)
            23 -> arrayOfNulls<ShipmentStateTypeUiModel>(size)
            24 -> arrayOfNulls<ShipmentUiModel>(size)
            25 -> arrayOfNulls<MaterialQuickFilterUiModel>(size)
            26 -> arrayOfNulls<HeightComponentUiModel>(size)
            27 -> arrayOfNulls<SizeComponentUiModel>(size)
            28 -> arrayOfNulls<PaymentMethod>(size)
            else -> arrayOfNulls<SavedCard>(size)
        }

    // Reads an int count followed by that many items written without null markers.
    private fun <T> readCreatorList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException; a count
        // of 0 returns an empty list without reading further.
        val size = parcel.readInt()
        // Presizing to the count avoids regrowth, but a very large count read from bad input can
        // fail here before any item is read.
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            // Each call advances the parcel past exactly one item, so items sit back to back with
            // nothing between them.
            list.add(creator.createFromParcel(parcel))
        }
        return list
    }

    // Reads an int count followed by that many parcelables resolved with the given class loader.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> readParcelableList(parcel: Parcel, classLoader: ClassLoader?): ArrayList<T> {
        // Same count rules as readCreatorList: a negative count throws and 0 yields an empty list.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            // readParcelable reads each item's class name first and loads it through classLoader;
            // passing null lets the platform use its default class loader.
            list.add(parcel.readParcelable<T>(classLoader) as T)
        }
        return list
    }
}
