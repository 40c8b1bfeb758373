/*
 * A single Parcelable.Creator that rebuilds one of many library or model types from a Parcel,
 * chosen by the integer creatorType fixed when it is constructed. createFromParcel goes through
 * createModel and newArray through createArray, and both switch on the same numbers, so a number
 * must name the same type in both. Any number outside 0 to 28, negatives included, falls to
 * AmountInfoUiModel. The hand-written branches read fields in the exact order the writer wrote
 * them, because a single misplaced read shifts every later value. The casts to T are unchecked, so
 * a T that disagrees with creatorType only fails where the caller uses the result.
 */
package app.parcel.creators

import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.checkout.orderlist.RedirectButtonType
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest.ParcelableResourceWithMimeType
import com.facebook.Profile
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.huawei.location.lite.common.http.response.ResponseInfo
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam
import com.huawei.location.req.LocationRequestInfo
import com.huawei.location.resp.Vw
import com.huawei.location.resp.yn
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import com.lcw.feature.checkout.domain.model.checkout.obremex.CreateObremexUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderReturnMessagesUiModel
import com.lcw.feature.checkout.presentation.model.contactphone.ContactPhoneUiModel
import com.lcw.feature.checkout.presentation.model.orderlist.OrderListUiModel
import com.lcw.feature.checkout.presentation.model.orderlist.OrderUiModel
import com.lcw.feature.checkout.presentation.model.orderlist.RedirectButtonMessageUiModel
import com.lcw.feature.checkout.presentation.model.orderreturn.ImageFileUiModel
import com.lcw.feature.checkout.presentation.model.orderreturn.OrderFileUiModel
import com.lcw.feature.checkout.presentation.model.orderreturn.OrderReturnItemUiModel
import com.lcw.feature.checkout.presentation.model.orderreturn.OrderReturnUiModel
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.component.selection.model.SelectionUiModel
import com.lcw.feature.product.domain.model.nostock.StockDetailsUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.ReturnReasonUiModel
import kotlinx.parcelize.parcelableCreator

/**
 * creatorType is exposed as a plain JVM field and never changes, so one instance always produces
 * the same type.
 */
class UniversalParcelCreator<T>(@JvmField val creatorType: Int) : Parcelable.Creator<T> {

    /**
     * T is erased at runtime, so this cast checks nothing here and a wrong pairing shows up as
     * ClassCastException at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * The array comes from createArray with the element type chosen by creatorType, so it too
     * depends on T matching that number.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Each branch must consume exactly the bytes written for its type and leave the parcel
     * positioned at whatever follows.
     */
    private fun createModel(parcel: Parcel): Any? {
        return when (creatorType) {
            // Branches 0 to 3 hand the parcel to the library's own CREATOR, which reads its own
            // layout.
            0 -> AccessToken.CREATOR.createFromParcel(parcel)
            1 -> AuthenticationToken.CREATOR.createFromParcel(parcel)
            2 -> AuthenticationTokenClaims.CREATOR.createFromParcel(parcel)
            3 -> AuthenticationTokenHeader.CREATOR.createFromParcel(parcel)
            // The library reads its three ints and four strings itself.
            4 -> FacebookRequestError.CREATOR.createFromParcel(parcel)
            5 -> {
                ParcelableResourceWithMimeType.CREATOR.createFromParcel(parcel)
            }
            6 -> Profile.CREATOR.createFromParcel(parcel)
            // Branches 7 to 9 rely on each library class's constructor that reads its own fields
            // from the parcel.
            7 -> Counter(parcel)
            8 -> Trace(parcel, false)
            9 -> LocationRequestInfo(parcel)
            // All four strings must be non-null, and a null read here throws NullPointerException
            // through !!.
            10 -> ContactPhoneUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            11 -> {
                // Each nullable number is preceded by an int flag, where 0 means null with nothing
                // following and any other value means the number follows. For example, ints 1,
                // then long 42, give 42, while a lone 0 gives null and the next read starts the
                // next field. The nullable boolean takes two ints: 1 then 0 gives false, and 0
                // alone gives null.
                StockDetailsUiModel(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }
            12 -> {
                // validateObjectHeader returns the end position of this object, and the loop reads
                // field headers until it reaches that end. Only field id 2 is kept as the bundle
                // and every other field is skipped. If id 2 appears twice the last one wins, and
                // if it is absent RemoteMessage receives null.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader)
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader)
                    }
                }
                // This confirms that reading stopped exactly at the object's end, so the parcel is
                // positioned for whatever follows.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader)
                RemoteMessage(bundle)
            }
            // Branches 13 and 14 use constructors that read their own fields.
            13 ->  ResponseInfo(parcel)
            14 -> DownloadFileParam(parcel)
            // a is filled with a typed list read through yn.CREATOR, and by Android's rules a
            // stored count of -1 yields null rather than an empty list.
            15 -> Vw().apply {
                a = parcel.createTypedArrayList(yn.CREATOR)
            }
            16 -> yn().apply {
                if (a == null) {
                    // The Location's provider string is read only when a is still null after
                    // construction.
                    a = Location(parcel.readString())
                }
                a!!.time = parcel.readLong()
                a!!.elapsedRealtimeNanos = parcel.readLong()
                // This byte is read and discarded so that the doubles after it start at the right
                // position.
                parcel.readByte()
                a!!.latitude = parcel.readDouble()
                a!!.longitude = parcel.readDouble()
                a!!.altitude = parcel.readDouble()
                a!!.speed = parcel.readFloat()
                a!!.bearing = parcel.readFloat()
                a!!.accuracy = parcel.readFloat()

                // The three accuracy floats are read only on API 26 or newer, where these setters
                // exist. The writer must have used the same condition, or the bundle read next
                // would start at the wrong position.
                if (Build.VERSION.SDK_INT >= 26) {
                    a!!.verticalAccuracyMeters = parcel.readFloat()
                    a!!.speedAccuracyMetersPerSecond = parcel.readFloat()
                    a!!.bearingAccuracyDegrees = parcel.readFloat()
                }
                // The extras bundle uses yn's class loader so that Parcelable values inside it can
                // be resolved.
                a!!.extras = parcel.readBundle(yn::class.java.classLoader)
            }
            // Booleans are stored as ints where any non-zero value is true, and the string list
            // and every string are required to be non-null.
            17 -> PaymentMethodUiModel(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            // Each list is stored as a count followed by its elements, so a count of 2 means two
            // reads. A zero or negative count makes repeat do nothing and gives an empty list.
            // readParcelable expects a class name before each element, and a null element throws
            // through !!.
            18 -> OrderListUiModel(
                ArrayList<Parcelable>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<Parcelable>(OrderListUiModel::class.java.classLoader)!!) } },
                ArrayList<RedirectButtonMessageUiModel>().apply { repeat(parcel.readInt()) { add(RedirectButtonMessageUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readInt(),
                ArrayList<OrderUiModel>().apply { repeat(parcel.readInt()) { add(OrderUiModel.CREATOR.createFromParcel(parcel)) } },
                ArrayList<Parcelable>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<Parcelable>(OrderListUiModel::class.java.classLoader)!!) } }
            )
            // This follows the same count-then-elements layout as branch 18, with the class loader
            // taken from OrderUiModel.
            19 -> OrderUiModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<Parcelable>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<Parcelable>(OrderUiModel::class.java.classLoader)!!) } },
                ArrayList<Parcelable>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<Parcelable>(OrderUiModel::class.java.classLoader)!!) } }
            )
            20 -> RedirectButtonMessageUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                RedirectButtonType.valueOf(parcel.readString()!!)
            )
            // All three strings are required to be non-null.
            21 -> SelectionListUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            22 -> SelectionUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                MutableList(parcel.readInt()) { SelectionListUiModel.CREATOR.createFromParcel(parcel) }
            )
            // parcelableCreator looks up the Parcelize CREATOR of ProductBoxUiModel, and each
            // element is read without a class-name prefix. The last string may be null.
            23 -> ZentaRoUiModel(
                parcel.readInt(),
                ArrayList<ProductBoxUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ProductBoxUiModel>().createFromParcel(parcel)) } },
                parcel.readString()
            )
            // Both strings must be present.
            24 -> CreateObremexUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
            // The Uri is read with its class-name prefix and must be non-null, followed by a
            // required string.
            25 -> ImageFileUiModel(
                (parcel.readParcelable<Uri>(
                    ImageFileUiModel::class.java.classLoader
                ))!!,
                parcel.readString()!!
            )
            // This uses the same Uri-then-string layout as branch 25.
            26 -> OrderFileUiModel(
                (parcel.readParcelable<Uri>(
                    OrderFileUiModel::class.java.classLoader
                ))!!,
                parcel.readString()!!
            )
            // Nested file and image lists are read through their Parcelize creators directly,
            // while the amount and event models go through readParcelable with a class-name
            // prefix. Both kinds must be non-null.
            27 -> OrderReturnItemUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                MutableList(parcel.readInt()) { parcelableCreator<OrderFileUiModel>().createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                MutableList(parcel.readInt()) { parcelableCreator<ImageFileUiModel>().createFromParcel(parcel) },
                (parcel.readParcelable<AmountInfoUiModel>(
                    OrderReturnItemUiModel::class.java.classLoader
                ))!!,
                (parcel.readParcelable<ProductEventInfoUiModel>(
                    OrderReturnItemUiModel::class.java.classLoader
                ))!!,
                parcel.readInt()
            )
            // The messages model is read directly through its creator with no class-name prefix,
            // so the writer must have written it inline. The two lists each start with a count.
            28 -> OrderReturnUiModel(
                parcelableCreator<OrderReturnMessagesUiModel>().createFromParcel(parcel),
                ArrayList<OrderReturnItemUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<OrderReturnItemUiModel>().createFromParcel(parcel)) } },
                parcel.readLong(),
                ArrayList<ReturnReasonUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ReturnReasonUiModel>().createFromParcel(parcel)) } },
                parcel.readString()!!
            )
            else -> AmountInfoUiModel(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble()
            )
        }
    }

    /**
     * Each number gives an array of nulls of length size whose element type matches createModel's
     * branch for the same number, and every number outside 0 to 28 falls back to AmountInfoUiModel
     * here as well.
     */
    private fun createArray(size: Int): Array<out Any?>? {
        return when (creatorType) {
            0 -> arrayOfNulls<AccessToken>(size)
            1 -> arrayOfNulls<AuthenticationToken>(size)
            2 -> arrayOfNulls<AuthenticationTokenClaims>(size)
            3 -> arrayOfNulls<AuthenticationTokenHeader>(size)
            4 -> arrayOfNulls<FacebookRequestError>(size)
            // The star projection is needed because ParcelableResourceWithMimeType is generic and
            // an array needs a concrete element class.
            5 -> arrayOfNulls<ParcelableResourceWithMimeType<*>>(size)
            6 -> arrayOfNulls<Profile>(size)
            7 -> arrayOfNulls<Counter>(size)
            8 -> arrayOfNulls<Trace>(size)
            9 -> arrayOfNulls<LocationRequestInfo>(size)
            10 -> arrayOfNulls<ContactPhoneUiModel>(size)
            11 -> arrayOfNulls<StockDetailsUiModel>(size)
            12 -> arrayOfNulls<RemoteMessage>(size)
            13 -> arrayOfNulls<ResponseInfo>(size)
            14 -> arrayOfNulls<DownloadFileParam>(size)
            15 -> arrayOfNulls<Vw>(size)
            16 -> arrayOfNulls<yn>(size)
            17 -> arrayOfNulls<PaymentMethodUiModel>(size)
            18 -> arrayOfNulls<OrderListUiModel>(size)
            19 -> arrayOfNulls<OrderUiModel>(size)
            20 -> arrayOfNulls<RedirectButtonMessageUiModel>(size)
            21 -> arrayOfNulls<SelectionListUiModel>(size)
            22 -> arrayOfNulls<SelectionUiModel>(size)
            23 -> arrayOfNulls<ZentaRoUiModel>(size)
            24 -> arrayOfNulls<CreateObremexUiModel>(size)
            25 -> arrayOfNulls<ImageFileUiModel>(size)
            26 -> arrayOfNulls<OrderFileUiModel>(size)
            27 -> arrayOfNulls<OrderReturnItemUiModel>(size)
            28 -> arrayOfNulls<OrderReturnUiModel>(size)
            else -> arrayOfNulls<AmountInfoUiModel>(size)
        }
    }
}
