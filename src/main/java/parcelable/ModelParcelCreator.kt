/*
 * Rebuilds app model objects from an Android Parcel, with the integer type given to the
 * constructor choosing which model is read. createFromParcel and newArray pass the work to
 * createModel and createArray, which map the same type values 0 through 28 to model classes; every
 * other value maps to SimulationResultUiModel. Each branch reads fields in a fixed sequence that
 * must match how the parcel was written. Booleans are ints, where nonzero means true. Nested lists
 * are a size followed by their elements, and optional parts are preceded by an int marker where 0
 * means null. One instance serves a single model type, so the type chosen at construction must
 * match T.
 */
package parcelable

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.checkout.corvus.CreateCorvusUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.UploadImageFileUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.BankAccountEntityUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.DetailItemSOsUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRule
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRulesUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionMessageUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.SimulationResultUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.FavoritesUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.FollowUnfollowCollectionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.GetCollectionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.GetFavoritesForCollectionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.GetSimplifiedCollectionWithOptionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.GetSimplifiedCollectionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.MoveOptionsBetweenCollectionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.NotificationUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.OptionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.RemoveOptionsFromCollectionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.SaveCollectionWithOptionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.UpdateCollectionNameUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.uicomponent.extensions.SpannablePartTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import org.bouncycastle.jcajce.provider.digest.a
import kotlinx.parcelize.parcelableCreator

// One creator for many models; the type picks which model is read from the parcel.
public class ModelParcelCreator<T>(public val type: Int) : Parcelable.Creator<T> {

    /**
     * Kotlin generics are erased, so this cast is never checked here. If T differs from the model
     * that type selects, the ClassCastException appears later, wherever the caller uses the result
     * as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * The array's runtime element type is the one createArray picks from type, not T. For example,
     * an instance built with type 7 hands back OptionUiModel slots whatever T the caller declared.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Kotlin evaluates constructor arguments left to right, so the order of the parcel reads below
     * is the argument order. Swapping two arguments of different kinds shifts every later read and
     * corrupts or fails the rest of the object.
     */
    private fun createModel(parcel: Parcel): Any {
        // Most branches return directly; type 12 and the else branch yield their value as the
        // result of the when, which the outer return passes on. Any type outside 0 to 28,
        // negatives included, falls to else. That branch reads a count, then that many
        // DetailItemSOsUiModel through its CREATOR, then a string.
        return when (type) {
            0 -> {
                // An int of 0 gives false, and any other value, such as 1 or 2, gives true.
                return FollowUnfollowCollectionUiModel(parcel.readInt() != 0)
            }
            1 -> {
                // Reads an int, a list of user collections, another int, a second list of user
                // collections, then two booleans, in that order. Each list has its own size prefix
                // and is read on its own.
                return GetCollectionsUiModel(
                    parcel.readInt(),
                    run {
                        // The count comes first. A parcel holding 3 here gives a list with
                        // capacity 3, and a negative count makes the ArrayList constructor throw
                        // IllegalArgumentException.
                        val size = parcel.readInt()
                        val items = ArrayList<UserCollectionsUiModel>(size)
                        var index = 0
                        // The loop stops only when the index handed back by a.d equals size
                        // exactly, so a count of 0 reads nothing and leaves the list empty.
                        while (index != size) {
                            index = a.d(parcelableCreator<UserCollectionsUiModel>(), parcel, items, index, 1)
                        }
                        items
                    },
                    parcel.readInt(),
                    run {
                        val size = parcel.readInt()
                        val items = ArrayList<UserCollectionsUiModel>(size)
                        var index = 0
                        while (index != size) {
                            index = a.d(parcelableCreator<UserCollectionsUiModel>(), parcel, items, index, 1)
                        }
                        items
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }
            2 -> {
                // The parcel order is count, list, flag, then two strings, but the constructor
                // takes the strings before the list and flag. The locals keep the reads in parcel
                // order.
                val count = parcel.readInt()
                val size = parcel.readInt()
                val items = ArrayList<FavoritesUiModel>(size)
                var index = 0
                while (index != size) {
                    index = a.d(parcelableCreator<FavoritesUiModel>(), parcel, items, index, 1)
                }
                val flag = parcel.readInt() != 0
                // The first readString fills the second constructor argument and the next fills
                // the third. A null string in either place throws NullPointerException from the !!
                // operator.
                return GetFavoritesForCollectionUiModel(count, parcel.readString()!!, parcel.readString()!!, items, flag)
            }
            3 -> {
                // Same list reading as type 1, but with FavoritesUiModel elements placed between a
                // leading int and a trailing boolean.
                return GetSimplifiedCollectionWithOptionsUiModel(
                    parcel.readInt(),
                    run {
                        val size = parcel.readInt()
                        val items = ArrayList<FavoritesUiModel>(size)
                        var index = 0
                        while (index != size) {
                            index = a.d(parcelableCreator<FavoritesUiModel>(), parcel, items, index, 1)
                        }
                        items
                    },
                    parcel.readInt() != 0
                )
            }
            4 -> {
                val size = parcel.readInt()
                val items = ArrayList<SimplifiedCollectionUiModel>(size)
                var index = 0
                while (index != size) {
                    // This branch passes SimplifiedCollectionUiModel.CREATOR directly instead of
                    // looking the creator up with parcelableCreator.
                    index = a.d(SimplifiedCollectionUiModel.CREATOR, parcel, items, index, 1)
                }
                return GetSimplifiedCollectionsUiModel(items)
            }
            5 -> {
                // The flag comes first in the parcel but is the last constructor argument, so it
                // is read into a local before the three strings.
                val flag = parcel.readInt() != 0
                return MoveOptionsBetweenCollectionsUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, flag)
            }
            6 -> {
                // Two strings in sequence; a null in either throws NullPointerException.
                return NotificationUiModel(parcel.readString()!!, parcel.readString()!!)
            }
            7 -> {
                return OptionUiModel(parcel.readLong(), parcel.readString()!!)
            }
            8 -> {
                return RemoveOptionsFromCollectionUiModel(parcel.readInt() != 0)
            }
            9 -> {
                return SaveCollectionWithOptionsUiModel(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
            }
            10 -> {
                return SimplifiedCollectionUiModel(parcel.readString()!!, parcel.readString()!!)
            }
            11 -> {
                return UpdateCollectionNameUiModel(parcel.readInt() != 0, parcel.readString()!!)
            }
            // Here the options list is built with repeat on the read count instead of the index
            // loop. A count of 0 adds nothing, and so does a negative count, because repeat runs
            // zero times for values below 1.
            12 -> UserCollectionsUiModel(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                ArrayList<OptionUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<OptionUiModel>().createFromParcel(parcel)) } },
                parcel.readString()!!,
                parcel.readString()!!
            )
            13 -> {
                // ExoPlayer metadata types are read by their own CREATOR, so their layout is
                // whatever that library writes, not one set out in this file.
                return IcyHeaders.CREATOR.createFromParcel(parcel)
            }
            14 -> {
                return IcyInfo.CREATOR.createFromParcel(parcel)
            }
            15 -> {
                // The last field is read with readSerializable and cast to a nullable function
                // type. A null value gives a null callback, while an object that is not a function
                // fails the cast with ClassCastException.
                return SpannablePartTextUiModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readSerializable() as (() -> Unit)?
                )
            }
            16 -> {
                // Two strings come first here, unlike type 15, which starts with one string and an
                // int.
                return SpannableTextUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong()
                )
            }
            17 -> {
                // A string followed by a size-prefixed list of parts, each decoded through the
                // parcelableCreator for SpannablePartTextUiModel.
                return SpannableTextUiModel2(
                    parcel.readString()!!,
                    run {
                        val size = parcel.readInt()
                        val items = ArrayList<SpannablePartTextUiModel>(size)
                        var index = 0
                        while (index != size) {
                            index = a.d(parcelableCreator<SpannablePartTextUiModel>(), parcel, items, index, 1)
                        }
                        items
                    }
                )
            }
            18 -> {
                // Eleven reads: a double, five strings, a boolean, two strings, a long and a final
                // string, each matching its constructor position.
                return CreateCorvusUiModel(
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }
            19 -> {
                return BankAccountEntityUiModel(parcel.readLong(), parcel.readString()!!)
            }
            20 -> {
                return CustomerReturnStoreAddressUiModel(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }
            21 -> {
                // Reads 25 values in constructor order. The last is a nested AmountInfoUiModel
                // read through readParcelable with this model's class loader, and a null there
                // throws NullPointerException from !!.
                return DetailItemSOsUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (parcel.readParcelable<AmountInfoUiModel>(DetailItemSOsUiModel::class.java.classLoader))!!
                )
            }
            22 -> {
                // Builds GetPageRule from a single size-prefixed list of GetPageRulesUiModel
                // items.
                val size = parcel.readInt()
                val items = ArrayList<GetPageRulesUiModel>(size)
                var index = 0
                while (index != size) {
                    index = a.d(parcelableCreator<GetPageRulesUiModel>(), parcel, items, index, 1)
                }
                return GetPageRule(items)
            }
            23 -> {
                // Reads 25 arguments. The optional location is preceded by an int marker, where 0
                // means null, and is followed by a separate size-prefixed location list that is
                // read whatever the marker was.
                return GetPageRulesUiModel(
                    parcel.readString()!!,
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
                    if (parcel.readInt() == 0) null else LocationEntityUiModel.CREATOR.createFromParcel(parcel),
                    run {
                        // This list does not depend on the nullable location before it; an empty
                        // list is just a count of 0, with no null marker.
                        val size = parcel.readInt()
                        val items = ArrayList<LocationEntityUiModel>(size)
                        var index = 0
                        while (index != size) {
                            index = a.d(LocationEntityUiModel.CREATOR, parcel, items, index, 1)
                        }
                        items
                    },
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            24 -> {
                return ReturnItemUiModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        // With a marker of 0 the list is null and no size is read, so the next
                        // read is the long that follows the list. Any nonzero marker, such as 1,
                        // is followed by the size and the elements.
                        null
                    } else {
                        val size = parcel.readInt()
                        val items = ArrayList<UploadImageFileUiModel>(size)
                        var index = 0
                        while (index != size) {
                            index = a.d(UploadImageFileUiModel.CREATOR, parcel, items, index, 1)
                        }
                        items
                    },
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }
            25 -> {
                return ReturnOptionMessageUiModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }
            26 -> {
                // The shipping company is read inline through parcelableCreator with no null
                // marker in front, unlike the optional lists of types 24 and 28.
                return ReturnOptionUiModel(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    run {
                        val size = parcel.readInt()
                        val items = ArrayList<ReturnOptionMessageUiModel>(size)
                        var index = 0
                        while (index != size) {
                            index = a.d(parcelableCreator<ReturnOptionMessageUiModel>(), parcel, items, index, 1)
                        }
                        items
                    },
                    parcel.readInt() != 0,
                    parcelableCreator<ReturnShippingCompanyUiModel>().createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }
            27 -> {
                // A long, then two strings.
                return ReturnShippingCompanyListUiModel(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
            }
            28 -> {
                return ReturnShippingCompanyUiModel(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        // Marker 0 makes the company list null. A present but empty list is a
                        // nonzero marker followed by a size of 0.
                        null
                    } else {
                        val size = parcel.readInt()
                        val items = ArrayList<ReturnShippingCompanyListUiModel>(size)
                        var index = 0
                        while (index != size) {
                            index = a.d(parcelableCreator<ReturnShippingCompanyListUiModel>(), parcel, items, index, 1)
                        }
                        items
                    }
                )
            }
            else -> SimulationResultUiModel(
                ArrayList<DetailItemSOsUiModel>().apply { repeat(parcel.readInt()) { add(DetailItemSOsUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readString()!!
            )
        }
    }

    /**
     * Allocates a null-filled array for the model that type selects, using the same numbering as
     * createModel; newArray callers receive it as Array<T?>. A size of 0 gives an empty array, and
     * a negative size throws NegativeArraySizeException.
     */
    private fun createArray(size: Int): Array<out Any?> {
        when (type) {
            0 -> {
                return arrayOfNulls<FollowUnfollowCollectionUiModel>(size)
            }
            1 -> {
                return arrayOfNulls<GetCollectionsUiModel>(size)
            }
            2 -> {
                return arrayOfNulls<GetFavoritesForCollectionUiModel>(size)
            }
            3 -> {
                return arrayOfNulls<GetSimplifiedCollectionWithOptionsUiModel>(size)
            }
            4 -> {
                return arrayOfNulls<GetSimplifiedCollectionsUiModel>(size)
            }
            5 -> {
                return arrayOfNulls<MoveOptionsBetweenCollectionsUiModel>(size)
            }
            6 -> {
                return arrayOfNulls<NotificationUiModel>(size)
            }
            7 -> {
                return arrayOfNulls<OptionUiModel>(size)
            }
            8 -> {
                return arrayOfNulls<RemoveOptionsFromCollectionUiModel>(size)
            }
            9 -> {
                return arrayOfNulls<SaveCollectionWithOptionsUiModel>(size)
            }
            10 -> {
                return arrayOfNulls<SimplifiedCollectionUiModel>(size)
            }
            11 -> {
                return arrayOfNulls<UpdateCollectionNameUiModel>(size)
            }
            12 -> {
                return arrayOfNulls<UserCollectionsUiModel>(size)
            }
            13 -> {
                return arrayOfNulls<IcyHeaders>(size)
            }
            14 -> {
                return arrayOfNulls<IcyInfo>(size)
            }
            15 -> {
                return arrayOfNulls<SpannablePartTextUiModel>(size)
            }
            16 -> {
                return arrayOfNulls<SpannableTextUiModel>(size)
            }
            17 -> {
                return arrayOfNulls<SpannableTextUiModel2>(size)
            }
            18 -> {
                return arrayOfNulls<CreateCorvusUiModel>(size)
            }
            19 -> {
                return arrayOfNulls<BankAccountEntityUiModel>(size)
            }
            20 -> {
                return arrayOfNulls<CustomerReturnStoreAddressUiModel>(size)
            }
            21 -> {
                return arrayOfNulls<DetailItemSOsUiModel>(size)
            }
            22 -> {
                return arrayOfNulls<GetPageRule>(size)
            }
            23 -> {
                return arrayOfNulls<GetPageRulesUiModel>(size)
            }
            24 -> {
                return arrayOfNulls<ReturnItemUiModel>(size)
            }
            25 -> {
                return arrayOfNulls<ReturnOptionMessageUiModel>(size)
            }
            26 -> {
                return arrayOfNulls<ReturnOptionUiModel>(size)
            }
            27 -> {
                return arrayOfNulls<ReturnShippingCompanyListUiModel>(size)
            }
            28 -> {
                return arrayOfNulls<ReturnShippingCompanyUiModel>(size)
            }
            else -> {
                // As in createModel's else branch, every unlisted type, negatives included, maps
                // to SimulationResultUiModel.
                return arrayOfNulls<SimulationResultUiModel>(size)
            }
        }
    }
}
