/*
 * Rebuilds checkout, order-return, order-confirmation, favorites and media-metadata models from an
 * Android Parcel, using one generic creator class whose integer kind selects the model type.
 * createFromParcel reads fields in a fixed per-kind sequence through createModel. newArray uses
 * the same kind to allocate a matching typed array through createArray. The two private list
 * helpers decode size-prefixed lists that several kinds embed. Because a Parcel is read
 * sequentially, each branch must consume values in exactly the order and encoding they were
 * written, or every later field is misread.
 */
package app.checkout.returnpayment

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel
import com.lcw.feature.checkout.domain.model.changepassword.ChangePasswordUiModel
import com.lcw.feature.checkout.domain.model.checkout.OrderSummaryUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryTypeUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.AttentionInfoMessageUiModel
import com.lcw.feature.checkout.domain.model.checkouttemplate.ComponentUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderDetailItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderReturnMessagesUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.ReturnReasonUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.CompleteReturnUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.InfoMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.ReturnRefundUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.StoreInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.DeleteFile
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.DeleteFileUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.UploadImageFileUiModel
import com.lcw.feature.checkout.presentation.address.addaddress.model.AddAddressHeaderType
import com.lcw.feature.checkout.presentation.pelsabex.result.data.PelsaBexWishListData
import com.lcw.feature.checkout.presentation.orderconfirmation.model.CarbonFootPrintUiModel
import com.lcw.feature.checkout.presentation.orderconfirmation.model.ContactCustomerUiModel
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationSummaryUiModel
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationUiModel
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderThanksUiModel
import com.lcw.feature.checkout.presentation.orderconfirmation.model.PayAttentionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.CollectionOptionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.DeleteCollectionWithOptionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.DiscountInfoUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.FavoritesUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.NotificationUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.OptionUiModel
import com.lcw.feature.precheckout.presentation.home.adapter.ViewPagerState
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.user.domain.auth.model.priterix.ResendPriteRixUiModel
import com.lcw.feature.widget.TopImageType
import com.lcw.feature.widget.spannablepopup.SpannablePopupArgs
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import orderconfirmation.OrderConfirmationType
import lottie.listener.ButtonOrientation
import kotlinx.parcelize.parcelableCreator

/**
 * Each instance serves a single model type, fixed by kind at construction. kind is the only state,
 * and both overrides dispatch on it, so a parcel and the arrays built for it always agree on the
 * type. Kinds 0 to 28 map to specific models. Any other value, including negatives, falls through
 * to FavoritesUiModel.
 */
class ParcelableModelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    // Reads a size-prefixed list whose items are read with the given class loader.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> readParcelableList(parcel: Parcel, loader: ClassLoader?): ArrayList<T> {
        // The list is encoded as an int count followed by that many items. For example, a count of
        // 3 reads three items right after it, and a count of 0 yields an empty list with no
        // further reads. A negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            // readParcelable first reads the class name written alongside each item, then resolves
            // it through loader. Items must therefore have been written with their class name,
            // unlike the inline items that readCreatorList expects.
            list.add(parcel.readParcelable<T>(loader) as T)
        }
        return list
    }

    // Reads a size-prefixed list whose items are built by the given creator.
    private fun <T> readCreatorList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            // The creator reads the item's fields directly, with no class-name header before each
            // item. The writer must have stored the fields only, in the creator's order.
            list.add(creator.createFromParcel(parcel))
        }
        return list
    }

    /**
     * The cast is unchecked. If kind does not match T, no error is raised here, and a
     * ClassCastException appears later where the caller uses the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * The returned array's runtime component type comes from kind, not from T, so it must be the
     * same model the caller expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Kotlin evaluates constructor arguments left to right, so each branch's argument order is the
     * wire order. Booleans arrive as ints (0 is false, anything else is true), and a !! on
     * readString throws NullPointerException when the stored string is null. The else branch reads
     * FavoritesUiModel, whose option list is an int count followed by inline items, decoded the
     * same way as readCreatorList.
     */
    private fun createModel(parcel: Parcel): Object = when(kind) {
        0 -> {
            // This is the longest flat layout. Strings, a string list, int-encoded booleans, longs
            // and ints are interleaved, and the sequence ends with two nested parcelables that
            // have class-name headers. Both nested values are required non-null by !!, so a
            // missing AmountInfoUiModel or EvaluationUiModel throws.
            OrderDetailItemUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                (parcel.readParcelable<AmountInfoUiModel>(OrderDetailItemUiModel::class.java.classLoader))!!,
                parcel.readString()!!,
                (parcel.readParcelable<EvaluationUiModel>(OrderDetailItemUiModel::class.java.classLoader))!!
            ) as Object
        }
        1 -> {
            OrderReturnMessagesUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            ) as Object
        }
        // Three int-encoded booleans come first, then two required strings.
        2 -> {
            ReturnReasonUiModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            ) as Object
        }
        // The enum is restored by constant name. An unknown name makes valueOf throw
        // IllegalArgumentException, and a null name fails at !!.
        3 -> {
            AddAddressHeaderType.valueOf(parcel.readString()!!) as Object
        }
        4 -> {
            // The first value is an optional long behind a presence int. For example, ints 0 gives
            // null and reads no long, while 1 followed by 42 gives 42. The note may be null, and
            // the list uses the class-name-per-item encoding.
            PelsaBexWishListData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable<ThankYouNoteUiModel>(PelsaBexWishListData::class.java.classLoader),
                readParcelableList(parcel, PelsaBexWishListData::class.java.classLoader)
            ) as Object
        }
        5 -> {
            // The layout is owned by the library's own CREATOR, so this branch only delegates and
            // reads nothing itself.
            EventMessage.CREATOR.createFromParcel(parcel) as Object
        }
        6 -> {
            ViewPagerState(parcel.readInt()) as Object
        }
        // Reading the flag into a local before the constructor call is what puts it ahead of the
        // text. Inlining it as the second argument would read the string first.
        7 -> {
            // The optional flag is written before the text.
            val flag = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            ResendPriteRixUiModel(parcel.readString(), flag) as Object
        }
        8 -> {
            // Three nullable SpannableTextUiModel2 values and three nullable strings are read,
            // then int-encoded booleans and a TopImageType. ButtonOrientation is mandatory and
            // restored by name. The trailing optional int follows the presence pattern: 1 then 5
            // gives 5, while 0 gives null and stops reading.
            SpannablePopupArgs(
                parcel.readParcelable<SpannableTextUiModel2>(SpannablePopupArgs::class.java.classLoader),
                parcel.readParcelable<SpannableTextUiModel2>(SpannablePopupArgs::class.java.classLoader),
                parcel.readParcelable<SpannableTextUiModel2>(SpannablePopupArgs::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable<TopImageType>(SpannablePopupArgs::class.java.classLoader),
                parcel.readInt() != 0,
                ButtonOrientation.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt()
            ) as Object
        }
        9 -> {
            // Four booleans, two strings, one boolean and a final string are read in that order,
            // and every string must be non-null.
            ChangePasswordUiModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            ) as Object
        }
        10 -> {
            // Two inline lists read through readCreatorList sit among many required strings.
            // StoreInfoUiModel is read inline with no presence flag, so its fields must always be
            // present. The QR result is optional: a zero int means null, otherwise its fields
            // follow immediately.
            CompleteReturnUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                readCreatorList(parcel, InfoMessageUiModel.CREATOR),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                readCreatorList(parcel, ReturnRefundUiModel.CREATOR),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                StoreInfoUiModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<QrResultUiModel>().createFromParcel(parcel)
            ) as Object
        }
        11 -> {
            InfoMessageUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            ) as Object
        }
        // Unlike most branches, these strings carry no !!, so null values pass straight into the
        // model.
        12 -> ReturnRefundUiModel(
            parcel.readString(),
            parcel.readString()
        )
        13 -> StoreInfoUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        14 -> {
            CarbonFootPrintUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            ) as Object
        }
        15 -> {
            ContactCustomerUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            ) as Object
        }
        16 -> {
            // The ComponentUiModel may be null. The DeliveryTypeUiModel is required, and a null
            // one throws at !!.
            OrderConfirmationSummaryUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<ComponentUiModel>(OrderConfirmationSummaryUiModel::class.java.classLoader),
                (parcel.readParcelable<DeliveryTypeUiModel>(OrderConfirmationSummaryUiModel::class.java.classLoader))!!
            ) as Object
        }
        // Every nested model is read inline through its generated or declared CREATOR, with no
        // class names and no presence ints. All six must therefore be present, and they must
        // appear in this exact order. parcelableCreator is the kotlinx.parcelize lookup of a
        // class's CREATOR.
        17 -> OrderConfirmationUiModel(
            OrderConfirmationType.CREATOR.createFromParcel(parcel),
            parcelableCreator<OrderThanksUiModel>().createFromParcel(parcel),
            parcelableCreator<OrderConfirmationSummaryUiModel>().createFromParcel(parcel),
            parcelableCreator<ContactCustomerUiModel>().createFromParcel(parcel),
            parcelableCreator<CarbonFootPrintUiModel>().createFromParcel(parcel),
            parcelableCreator<PayAttentionUiModel>().createFromParcel(parcel)
        )
        18 -> {
            // Twelve required strings precede a list encoded with class names, and a boolean comes
            // last.
            OrderThanksUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                readParcelableList(parcel, OrderThanksUiModel::class.java.classLoader),
                parcel.readInt() != 0
            ) as Object
        }
        19 -> {
            // The single attention message is required, and a null one throws at !!.
            PayAttentionUiModel(
                (parcel.readParcelable<AttentionInfoMessageUiModel>(PayAttentionUiModel::class.java.classLoader))!!
            ) as Object
        }
        20 -> {
            // This branch delegates to the library's CREATOR, as kind 5 does.
            PictureFrame.CREATOR.createFromParcel(parcel) as Object
        }
        21 -> {
            VorbisComment.CREATOR.createFromParcel(parcel) as Object
        }
        22 -> {
            // Three strings are followed by three int-encoded booleans.
            OrderSummaryUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            ) as Object
        }
        23 -> {
            // The boolean comes first here, ahead of the two strings.
            DeleteFile(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            ) as Object
        }
        24 -> {
            // The long id comes before the string, and kind 25 uses the same two-field layout.
            DeleteFileUiModel(
                parcel.readLong(),
                parcel.readString()!!
            ) as Object
        }
        25 -> {
            UploadImageFileUiModel(
                parcel.readLong(),
                parcel.readString()!!
            ) as Object
        }
        26 -> {
            // The list comes first, with class names per item. NotificationUiModel is later read
            // inline through its CREATOR, with no presence flag.
            CollectionOptionUiModel(
                readParcelableList(parcel, CollectionOptionUiModel::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                NotificationUiModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            ) as Object
        }
        27 -> {
            // The only field is a single int-encoded boolean.
            DeleteCollectionWithOptionsUiModel(
                parcel.readInt() != 0
            ) as Object
        }
        28 -> {
            DiscountInfoUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            ) as Object
        }
        else -> FavoritesUiModel(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            ArrayList<OptionUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<OptionUiModel>().createFromParcel(parcel)) } },
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcelableCreator<DiscountInfoUiModel>().createFromParcel(parcel),
            parcelableCreator<AmountInfoUiModel>().createFromParcel(parcel)
        )
    } as Object

    /**
     * Each branch allocates a reified array of the concrete model type. For example, newArray(2)
     * with kind 11 gives an InfoMessageUiModel array holding two nulls. Casting to Array<Object?>
     * is valid because JVM arrays are covariant, and the element type stays the concrete model.
     */
    private fun createArray(size: Int): Array<Object?> = when(kind) {
        0 -> arrayOfNulls<OrderDetailItemUiModel?>(size = size) as Array<Object?>
        1 -> arrayOfNulls<OrderReturnMessagesUiModel?>(size = size) as Array<Object?>
        2 -> arrayOfNulls<ReturnReasonUiModel?>(size = size) as Array<Object?>
        3 -> arrayOfNulls<AddAddressHeaderType?>(size = size) as Array<Object?>
        4 -> arrayOfNulls<PelsaBexWishListData?>(size = size) as Array<Object?>
        5 -> arrayOfNulls<EventMessage?>(size = size) as Array<Object?>
        6 -> arrayOfNulls<ViewPagerState?>(size = size) as Array<Object?>
        7 -> arrayOfNulls<ResendPriteRixUiModel?>(size = size) as Array<Object?>
        8 -> arrayOfNulls<SpannablePopupArgs?>(size = size) as Array<Object?>
        9 -> arrayOfNulls<ChangePasswordUiModel?>(size = size) as Array<Object?>
        10 -> arrayOfNulls<CompleteReturnUiModel?>(size = size) as Array<Object?>
        11 -> arrayOfNulls<InfoMessageUiModel?>(size = size) as Array<Object?>
        12 -> arrayOfNulls<ReturnRefundUiModel?>(size = size) as Array<Object?>
        13 -> arrayOfNulls<StoreInfoUiModel?>(size = size) as Array<Object?>
        14 -> arrayOfNulls<CarbonFootPrintUiModel?>(size = size) as Array<Object?>
        15 -> arrayOfNulls<ContactCustomerUiModel?>(size = size) as Array<Object?>
        16 -> arrayOfNulls<OrderConfirmationSummaryUiModel?>(size = size) as Array<Object?>
        17 -> arrayOfNulls<OrderConfirmationUiModel?>(size = size) as Array<Object?>
        18 -> arrayOfNulls<OrderThanksUiModel?>(size = size) as Array<Object?>
        19 -> arrayOfNulls<PayAttentionUiModel?>(size = size) as Array<Object?>
        20 -> arrayOfNulls<PictureFrame?>(size = size) as Array<Object?>
        21 -> arrayOfNulls<VorbisComment?>(size = size) as Array<Object?>
        22 -> arrayOfNulls<OrderSummaryUiModel?>(size = size) as Array<Object?>
        23 -> arrayOfNulls<DeleteFile?>(size = size) as Array<Object?>
        24 -> arrayOfNulls<DeleteFileUiModel?>(size = size) as Array<Object?>
        25 -> arrayOfNulls<UploadImageFileUiModel?>(size = size) as Array<Object?>
        26 -> arrayOfNulls<CollectionOptionUiModel?>(size = size) as Array<Object?>
        27 -> arrayOfNulls<DeleteCollectionWithOptionsUiModel?>(size = size) as Array<Object?>
        // The else branch pairs with createModel's fallback, so an unlisted kind yields
        // FavoritesUiModel arrays.
        28 -> arrayOfNulls<DiscountInfoUiModel?>(size = size) as Array<Object?>
        else -> arrayOfNulls<FavoritesUiModel?>(size = size) as Array<Object?>
    } as Array<Object?>
}
