/*
 * Rebuilds refund, favorite, product, login, delivery, payment and media-metadata objects from an
 * Android Parcel, using one generic Parcelable.Creator whose integer type code picks the target
 * class. createFromParcel reads each model's constructor arguments straight off the parcel in a
 * fixed sequence. That sequence must match exactly how the matching writer lays the fields out,
 * since an added, removed or reordered field shifts every later read. Lists are stored as a length
 * int followed by that many elements, and nested models go to their own creators or to
 * readParcelableList. newArray uses the same code table to build typed arrays, so both switches
 * must stay aligned.
 */
package app.parcel10

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.basket.ReservationMessageUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryInfoProductUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryInfoUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryTypeUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundCreditCardInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundOptionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanItemListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.resenddigitalcard.PreResendPriteRixUiModel
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import com.lcw.feature.checkout.presentation.auth.profile.ResetPasswordType
import com.lcw.feature.checkout.presentation.checkout.model.AgreementUiModel
import com.lcw.feature.checkout.presentation.checkout.model.BankSelectionUiModel
import com.lcw.feature.checkout.presentation.checkout.model.CreditCardUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryAddressUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryInformationUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeWarningUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.AddOrRemoveFavoriteUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.MyFavoritesUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.ProductFavoriteCountUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.ProductFavoriteCounterModelUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.SharedFavoriteItemUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.SimilarProductsSummaryUiModel
import com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel
import com.lcw.feature.user.domain.auth.model.login.SupportLanguageList
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import kotlinx.parcelize.parcelableCreator

// Shared creator; `type` selects which model is read from the parcel.
class ParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {
    /**
     * Reads from the parcel's current data position, and each read advances it, so the arguments
     * are read left to right in the order they were written. Strings read with !! must be
     * non-null, and a null written there throws NullPointerException. Codes 0 through 28 map to
     * named classes, and every other value, including negatives, falls through to
     * PaymentTypeWarningUiModel. The cast to T is unchecked, so a mismatch between T and the class
     * chosen by type only fails where the caller uses the value.
     */
    override fun createFromParcel(inParcel: Parcel): T {
        return when(type) {
            // Eleven strings come first, then two RefundPlanListUiModel lists and a boolean. Next
            // comes a RefundCreditCardInfoUiModel read through its own CREATOR with no presence
            // marker in front, and last a third plan list.
            0 -> RefundOptionUiModel(
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                ArrayList<RefundPlanListUiModel>().apply { repeat(inParcel.readInt()) { add(parcelableCreator<RefundPlanListUiModel>().createFromParcel(inParcel)) } },
                ArrayList<RefundPlanListUiModel>().apply { repeat(inParcel.readInt()) { add(parcelableCreator<RefundPlanListUiModel>().createFromParcel(inParcel)) } },
                inParcel.readInt() != 0,
                RefundCreditCardInfoUiModel.CREATOR.createFromParcel(inParcel),
                ArrayList<RefundPlanListUiModel>().apply { repeat(inParcel.readInt()) { add(parcelableCreator<RefundPlanListUiModel>().createFromParcel(inParcel)) } }
            )
            // One int, twelve strings, two booleans and a final string. Booleans travel as ints: 0
            // gives false and any other value, such as 1 or -1, gives true.
            1 -> RefundPlanItemListUiModel(
                inParcel.readInt(),
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readInt() != 0,
                inParcel.readInt() != 0,
                inParcel.readString()!!
            )
            // Two strings, then a count-prefixed item list. A count of 0 yields an empty list
            // rather than null, and a negative count makes repeat run zero times, which also gives
            // an empty list.
            2 -> RefundPlanListUiModel(
                inParcel.readString()!!,
                inParcel.readString()!!,
                ArrayList<RefundPlanItemListUiModel>().apply { repeat(inParcel.readInt()) { add(parcelableCreator<RefundPlanItemListUiModel>().createFromParcel(inParcel)) } }
            )
            // The only argument is a MyFavoritesUiModel read inline with no presence marker, so
            // the writer has to emit one every time.
            3 -> AddOrRemoveFavoriteUiModel(
               parcelableCreator<MyFavoritesUiModel>().createFromParcel(
                    inParcel,
               )
            )
            // Four longs, four strings and a boolean, in that order.
            4 -> EditFavoriteItemUiModel(
                inParcel.readLong(),
                inParcel.readLong(),
                inParcel.readLong(),
                inParcel.readLong(),
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readInt() != 0,
            )
            // Three strings, a long, then two booleans.
            5 -> FavoriteListSortItemUiModel(
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readLong(),
                inParcel.readInt() != 0,
                inParcel.readInt() != 0,
            )
            // A boolean, an int and a boolean; the middle int is kept as read and is not treated
            // as a flag.
            6 -> MyFavoritesUiModel(
                inParcel.readInt() != 0,
                inParcel.readInt(),
                inParcel.readInt() != 0
            )
            // A single nested counter model read inline, with no presence marker before it.
            7 -> ProductFavoriteCountUiModel(
                parcelableCreator<ProductFavoriteCounterModelUiModel>().createFromParcel(
                    inParcel,
                )
            )
            // A single required string, passed by name.
            8 -> ProductFavoriteCounterModelUiModel(
                counter = inParcel.readString()!!
            )
            // The list of longs is nullable. A leading int of 0 means null, and nothing more is
            // read for it; otherwise a count and that many longs follow. For example, the ints 1
            // and 3 followed by three longs give a three-element list, while a leading 0 gives
            // null and the next read goes straight to readParcelableList.
            9 -> SharedFavoriteItemUiModel(
                inParcel.readInt(),
                if (inParcel.readInt() == 0) null else ArrayList<Long>().apply { repeat(inParcel.readInt()) { add(inParcel.readLong()) } },
                readParcelableList(inParcel, SharedFavoriteItemUiModel::class.java)
            )
            // Holds only a count-prefixed parcelable list, whose element classes are resolved
            // through SimilarProductsSummaryUiModel's class loader.
            10 -> SimilarProductsSummaryUiModel(
                readParcelableList(inParcel, SimilarProductsSummaryUiModel::class.java)
            )
            // Codes 11 to 13 hand the whole read to ExoPlayer's own CREATOR objects, so that
            // library defines their layouts.
            11 -> MdtaMetadataEntry.CREATOR.createFromParcel(inParcel)
            12 -> MotionPhotoMetadata.CREATOR.createFromParcel(inParcel)
            13 -> SmtaMetadataEntry.CREATOR.createFromParcel(inParcel)
            // A required string, a long, and a string that may be null because it is passed
            // without !!.
            14 -> CombineListItemUiModel(
                inParcel.readString()!!,
                inParcel.readLong(),
                inParcel.readString()
            )
            // A long, then a required string.
            15 -> SupportLanguageList(inParcel.readLong(), inParcel.readString()!!)
            // A required string, then a long.
            16 -> DeliveryInfoProductUiModel(
                inParcel.readString()!!,
                inParcel.readLong()
            )
            // A string, a boolean, a count-prefixed product list, three strings and a final
            // boolean.
            17 -> DeliveryInfoUiModel(
                inParcel.readString()!!,
                inParcel.readInt() != 0,
                ArrayList<DeliveryInfoProductUiModel>().apply {
                    // Each element is read by DeliveryInfoProductUiModel.CREATOR directly, with no
                    // per-element null marker or class-name header.
                    repeat(inParcel.readInt()) {
                        add(DeliveryInfoProductUiModel.CREATOR.createFromParcel(inParcel))
                    }
                },
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readInt() != 0,
            )
            // The model reads its own fields in the order its writeToParcel writes them.
            18 -> DeliveryTypeUiModel(inParcel)
            // Each nullable boolean takes two ints: a presence int, where 0 means null and skips
            // the second read, then the value int. For example, 1,0 gives false, 1,5 gives true,
            // and a single 0 gives null. A nullable string ends the layout.
            19 -> PreResendPriteRixUiModel(
                if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                inParcel.readString()
            )
            // Enum constants are stored by name. valueOf throws IllegalArgumentException if the
            // name matches no AuthTabs constant, and !! throws on a null string.
            20 -> AuthTabs.valueOf(
                inParcel.readString()!!
            )
            // Uses the same name-based lookup for ResetPasswordType.
            21 -> ResetPasswordType.valueOf(
                inParcel.readString()!!
            )
            // Five strings, then three booleans.
            22 -> AgreementUiModel(
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readInt() != 0,
                inParcel.readInt() != 0,
                inParcel.readInt() != 0
                )
            // An int, a string, a count-prefixed LoanBankUiModel list and a boolean. Each element
            // goes through readParcelable with BankSelectionUiModel's loader, and the !! rejects a
            // null element.
            23 -> BankSelectionUiModel(
                inParcel.readInt(),
                inParcel.readString()!!,
                ArrayList<LoanBankUiModel>().apply { repeat(inParcel.readInt()) { add(inParcel.readParcelable<LoanBankUiModel>(BankSelectionUiModel::class.java.classLoader)!!) } },
                inParcel.readInt() != 0
            )
            // An int, seven strings, another int and fourteen strings come first. They are
            // followed by two count-prefixed lists of serialized values read with readSerializable
            // and cast to Pair and Triple, a parcelable list, a string and a long.
            24 -> CreditCardUiModel(
                inParcel.readInt(),
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readInt(),
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                ArrayList<java.io.Serializable>().apply { repeat(inParcel.readInt()) { add((inParcel.readSerializable() as Pair<String, String>)) } },
                ArrayList<java.io.Serializable>().apply { repeat(inParcel.readInt()) { add((inParcel.readSerializable() as Triple<String, String, Boolean>)) } },
                readParcelableList(inParcel, CreditCardUiModel::class.java),
                inParcel.readString()!!,
                inParcel.readLong()
            )
            // Two required AddressUiModel values read through readParcelable, which consumes a
            // class-name header before each one. After them come eleven strings, two booleans, a
            // long, a boolean, an int and a boolean.
            25 -> DeliveryAddressUiModel(
                (inParcel.readParcelable<AddressUiModel>(
                    DeliveryAddressUiModel::class.java.classLoader,
                ))!!,
                (inParcel.readParcelable<AddressUiModel>(
                    DeliveryAddressUiModel::class.java.classLoader
                ))!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readInt() != 0,
                inParcel.readInt() != 0,
                inParcel.readLong(),
                inParcel.readInt() != 0,
                inParcel.readInt(),
                inParcel.readInt() != 0
            )
            // Three strings, then a count-prefixed address list. Its elements are read through the
            // parcelize creator, with no class-name header per element. Case 25 reads addresses
            // through readParcelable instead, which expects that header, so the two layouts must
            // be written differently.
            26 -> DeliveryInformationUiModel(
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                ArrayList<AddressUiModel>().apply { repeat(inParcel.readInt()) { add(parcelableCreator<AddressUiModel>().createFromParcel(inParcel)) } }
            )
            // Code 27 builds the presentation-layer DeliveryTypeUiModel, a different class from
            // the imported one that code 18 uses, which is why it is named in full here and in
            // newArray. Its layout is an int, a parcelable list, a required
            // ReservationMessageUiModel, two strings and a required DeliveryOptionUiModel. Each
            // single parcelable is read with its class-name header.
            27 -> com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel(
                inParcel.readInt(),
                readParcelableList(inParcel, com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel::class.java),
                (inParcel.readParcelable<ReservationMessageUiModel>(
                    com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel::class.java.classLoader,
                ))!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                (inParcel.readParcelable<DeliveryOptionUiModel>(
                    com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel::class.java.classLoader,
                ))!!
            )
            // An int and a string come first, then a PaymentMethodUiModel list, a string, two
            // string lists and a string. These are followed by two booleans, three strings and a
            // boolean, then one more PaymentMethodUiModel read inline without a presence marker,
            // and a final string list. String lists use the same count prefix as model lists, and
            // !! rejects null entries.
            28 -> PaymentTypeUiModel(
                inParcel.readInt(),
                inParcel.readString()!!,
                ArrayList<PaymentMethodUiModel>().apply { repeat(inParcel.readInt()) { add(parcelableCreator<PaymentMethodUiModel>().createFromParcel(inParcel)) } },
                inParcel.readString()!!,
                ArrayList<String>().apply { repeat(inParcel.readInt()) { add(inParcel.readString()!!) } },
                ArrayList<String>().apply { repeat(inParcel.readInt()) { add(inParcel.readString()!!) } },
                inParcel.readString()!!,
                inParcel.readInt() != 0,
                inParcel.readInt() != 0,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readInt() != 0,
                parcelableCreator<PaymentMethodUiModel>().createFromParcel(inParcel),
                ArrayList<String>().apply { repeat(inParcel.readInt()) { add(inParcel.readString()!!) } }
            )
            else -> PaymentTypeWarningUiModel(
                inParcel.readString()!!,
                inParcel.readString()!!,
                inParcel.readInt() != 0,
                inParcel.readString()!!,
                inParcel.readInt() != 0,
                inParcel.readInt() != 0
            )
        } as T
    }

    /**
     * Mirrors the type codes of createFromParcel and returns a null-filled array of the matching
     * class; a size of 0 gives an empty array. The runtime element class comes from the selected
     * branch, and codes outside 0 to 28 give a PaymentTypeWarningUiModel array.
     */
    override fun newArray(size: Int): Array<out T> {
        return when(type) {
            0 -> arrayOfNulls<RefundOptionUiModel>(size)
            1 -> arrayOfNulls<RefundPlanItemListUiModel>(size)
            2 -> arrayOfNulls<RefundPlanListUiModel>(size)
            3 -> arrayOfNulls<AddOrRemoveFavoriteUiModel>(size)
            4 -> arrayOfNulls<EditFavoriteItemUiModel>(size)
            5 -> arrayOfNulls<FavoriteListSortItemUiModel>(size)
            6 -> arrayOfNulls<MyFavoritesUiModel>(size)
            7 -> arrayOfNulls<ProductFavoriteCountUiModel>(size)
            8 -> arrayOfNulls<ProductFavoriteCounterModelUiModel>(size)
            9 -> arrayOfNulls<SharedFavoriteItemUiModel>(size)
            10 -> arrayOfNulls<SimilarProductsSummaryUiModel>(size)
            11 -> arrayOfNulls<MdtaMetadataEntry>(size)
            12 -> arrayOfNulls<MotionPhotoMetadata>(size)
            13 -> arrayOfNulls<SmtaMetadataEntry>(size)
            14 -> arrayOfNulls<CombineListItemUiModel>(size)
            15 -> arrayOfNulls<SupportLanguageList>(size)
            16 -> arrayOfNulls<DeliveryInfoProductUiModel>(size)
            17 -> arrayOfNulls<DeliveryInfoUiModel>(size)
            // Uses the imported DeliveryTypeUiModel, matching code 18, not the presentation class
            // of code 27.
            18 -> arrayOfNulls<DeliveryTypeUiModel>(size)
            19 -> arrayOfNulls<PreResendPriteRixUiModel>(size)
            20 -> arrayOfNulls<AuthTabs>(size)
            21 -> arrayOfNulls<ResetPasswordType>(size)
            22 -> arrayOfNulls<AgreementUiModel>(size)
            23 -> arrayOfNulls<BankSelectionUiModel>(size)
            24 -> arrayOfNulls<CreditCardUiModel>(size)
            25 -> arrayOfNulls<DeliveryAddressUiModel>(size)
            26 -> arrayOfNulls<DeliveryInformationUiModel>(size)
            27 -> arrayOfNulls<com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel>(size)
            28 -> arrayOfNulls<PaymentTypeUiModel>(size)
            else -> arrayOfNulls<PaymentTypeWarningUiModel?>(size)
        } as Array<out T>
    }

    // Reads a size followed by that many parcelables, using the owner class's loader.
    @Suppress("UNCHECKED_CAST")
    private fun <E> readParcelableList(parcel: Parcel, ownerClass: Class<*>): ArrayList<E> {
        // The count comes first and also serves as the ArrayList's initial capacity, so a negative
        // count throws IllegalArgumentException here.
        val size = parcel.readInt()
        val list = ArrayList<E>(size)
        // Each element is read with readParcelable, so every entry carries its own class-name
        // header and may come back null. The cast to E is erased and checks nothing at runtime.
        repeat(size) { list.add(parcel.readParcelable<Parcelable>(ownerClass.classLoader) as E) }
        return list
    }
}
