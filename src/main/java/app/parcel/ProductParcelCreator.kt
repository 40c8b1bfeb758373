/*
 * Rebuilds product UI models from a Parcel through one Parcelable.Creator whose constructor index
 * picks the model type. createFromParcel hands the parcel to createModel, which reads the chosen
 * model's fields in a fixed sequence and calls its constructor. newArray hands the size to
 * createArray, which makes a null-filled array typed for the same index. The index is the only
 * state and is fixed at construction, so one instance always builds one type. Nested models go to
 * their own creators with the same parcel, so the read position moves through them in order.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.product.BadgeTagUiModel
import com.lcw.feature.product.domain.model.product.BadgeUiModel
import com.lcw.feature.product.domain.model.product.BodySizeImageModelUiModel
import com.lcw.feature.product.domain.model.product.BodySizeMeasurementImageUiModel
import com.lcw.feature.product.domain.model.product.BodySizeSelectorUiModel
import com.lcw.feature.product.domain.model.product.BodySizeStatementResultUiModel
import com.lcw.feature.product.domain.model.product.BottomBadgesUiModel
import com.lcw.feature.product.domain.model.product.BrandDetailUiModel
import com.lcw.feature.product.domain.model.product.ButtonDataUiModel
import com.lcw.feature.product.domain.model.product.CargoInfoUiModel
import com.lcw.feature.product.domain.model.product.CargoUiModel
import com.lcw.feature.product.domain.model.product.CombineOutFitUiModel
import com.lcw.feature.product.domain.model.product.CombineOutFitsUiModel
import com.lcw.feature.product.domain.model.product.ConfirmSearchProductByImageResponseUiModel
import com.lcw.feature.product.domain.model.product.DetectedProductUiModel
import com.lcw.feature.product.domain.model.product.DiscountInfoUiModel
import com.lcw.feature.product.domain.model.product.FilterItemUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.product.FindBodySizeResultUiModel
import com.lcw.feature.product.domain.model.product.FirstUiModel
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.product.HeightsUiModel
import com.lcw.feature.product.domain.model.product.ImageUiModel
import com.lcw.feature.product.domain.model.product.KeyValueClass
import com.lcw.feature.product.domain.model.product.MaterialQuickFilterUiModel
import com.lcw.feature.product.domain.model.product.MinMaxPriceRangeUiModel
import com.lcw.feature.product.domain.model.product.OptionChildMannequinInfoUiModel
import com.lcw.feature.product.domain.model.product.OptionDescriptionUiModel
import com.lcw.feature.product.domain.model.product.OptionMannequinInfoUiModel
import com.lcw.feature.product.domain.model.product.OptionPlusMannequinInfoUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.product.ProductSearchConfirmationByImageUiModel
import com.lcw.feature.product.domain.model.product.SecondUiModel
import com.lcw.feature.product.domain.model.product.ThirdUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesReturnUiModel
import kotlinx.parcelize.parcelableCreator

// Shared creator for the product UI models; index selects which model is read.
class ProductParcelCreator<T>(val index: Int): Parcelable.Creator<T> {
    
    /**
     * The cast is unchecked because T is erased. A creator built with an index that does not match
     * T still compiles, and it fails only with a ClassCastException where the caller uses the
     * result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * The cast changes only the static type. The runtime element type comes from createArray's
     * index, so T and index must agree here too.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Each branch reads fields in a fixed order and type, so the writer must write them the same
     * way. One extra or missing read shifts every later value in the source.
     */
    private fun createModel(source: Parcel): Any {
        // Every !! on readString throws a NullPointerException if a null string was written. A
        // null field therefore aborts the whole read and returns no partial model.
        return when(index){
            // Reads twelve values: string, long, string, double, int, double, flag, three strings,
            // long, flag. Flags are stored as ints, and any nonzero int reads as true.
            0 -> BadgeTagUiModel(
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readDouble(),
                source.readInt(),
                source.readDouble(),
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readInt() != 0
            )
            // Reads two strings, a flag, a long and a flag.
            1 -> BadgeUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readLong(),
                source.readInt() != 0
            )
            // Reads strings and longs interleaved: string, long, string, long, long.
            2 -> BodySizeImageModelUiModel(
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readLong(),
                source.readLong()
            )
            // Reads three longs, then a string and a flag.
            3 -> BodySizeMeasurementImageUiModel(
                source.readLong(),
                source.readLong(),
                source.readLong(),
                source.readString()!!,
                source.readInt() != 0
            )
            // The values are read into locals because the parcel order differs from the
            // constructor order. productGroupId comes first in the parcel, but maxValue and
            // minValue lead the constructor call.
            4 -> {
                val productGroupId = source.readLong()
                val bodySizeTypeId = source.readString()!!
                val bodySizeTypeName = source.readString()!!
                val maxValue = source.readInt()
                val minValue = source.readInt()
                val productTypePropertyValueId = source.readLong()
                val unit = source.readString()!!
                // Example: the parcel sequence 12, "A", "Chest", 120, 80, 7, "cm" becomes the
                // constructor arguments 120, 80, 12, 7, "A", "Chest", "cm".
                BodySizeSelectorUiModel(maxValue, minValue, productGroupId, productTypePropertyValueId, bodySizeTypeId, bodySizeTypeName, unit)
            }
            // Named arguments are evaluated in source order, so first, second and third are read
            // in that sequence. Each nested creator consumes its own fields before the next one
            // starts.
            5 -> BodySizeStatementResultUiModel(
                first = FirstUiModel.CREATOR.createFromParcel(source),
                second = SecondUiModel.CREATOR.createFromParcel(source),
                third = ThirdUiModel.CREATOR.createFromParcel(source)
            )
            // Reads a string, then an int.
            6 -> BottomBadgesUiModel(
                source.readString()!!,
                source.readInt()
            )
            // propertyValue is read before propertyValueId but passed after it. Reordering these
            // locals would change the parcel layout this branch expects.
            7 -> {
                val propertyId = source.readLong()
                val propertyName = source.readString()!!
                val propertyNameEn = source.readString()!!
                val propertyValue = source.readString()!!
                val propertyValueId = source.readLong()
                BrandDetailUiModel(propertyId, propertyName, propertyNameEn, propertyValueId, propertyValue)
            }
            // The fields are read as active, text, type and passed in reverse order as type, text,
            // active.
            8 -> {
                val active = source.readInt() != 0
                val text = source.readString()!!
                val type = source.readInt()
                ButtonDataUiModel(type, text, active)
            }
            // Each list is stored as an int count followed by that many items. repeat with a count
            // of zero or less adds nothing, so the result is an empty list. parcelableCreator
            // supplies the parcelize-generated creator for each item.
            9 -> CargoInfoUiModel(
                source.readString()!!,
                ArrayList<PropertiesReturnUiModel>().apply { repeat(source.readInt()) { add(parcelableCreator<PropertiesReturnUiModel>().createFromParcel(source)) } }
            )
            // Reads two strings, then an int.
            10 -> CargoUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )
            // In this branch the product list comes first in the parcel and optionId follows it,
            // although the constructor takes optionId first.
            11 -> {
                val product = ArrayList<ProductItemUiModel>().apply { repeat(source.readInt()) { add(ProductItemUiModel.CREATOR.createFromParcel(source)) } }
                val optionId = source.readLong()
                CombineOutFitUiModel(optionId, product)
            }
            // Each outfit is read through CombineOutFitUiModel.CREATOR, not through branch 11
            // directly. Whatever creator that is must read the layout of product list followed by
            // optionId.
            12 -> CombineOutFitsUiModel(
                ArrayList<CombineOutFitUiModel>().apply { repeat(source.readInt()) { add(CombineOutFitUiModel.CREATOR.createFromParcel(source)) } }
            )
            // The whole content comes from one nested model, so this branch reads nothing of its
            // own.
            13 -> ConfirmSearchProductByImageResponseUiModel(
                ProductSearchConfirmationByImageUiModel.CREATOR.createFromParcel(source)
            )
            // Reads an int, then a string.
            14 -> DetectedProductUiModel(
                source.readInt(),
                source.readString()!!
            )
            // Reads three strings.
            15 -> DiscountInfoUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            // Reads eighteen values. The last is a string list from createStringArrayList, which
            // reads its own count and then the strings. The !! fails if a null list was written.
            16 -> FilterItemUiModel(
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.createStringArrayList()!!
            )
            // Reads nine values. The count-prefixed filter item list sits between two strings and
            // a trailing flag and string, so every item is consumed before that flag is read.
            17 -> FilterUiModel(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                ArrayList<FilterItemUiModel>().apply { repeat(source.readInt()) { add(parcelableCreator<FilterItemUiModel>().createFromParcel(source)) } },
                source.readInt() != 0,
                source.readString()!!
            )
            // Reads one string, then three lists, each with its own count prefix, in the order
            // selectors, measurement images, image models. The nested statement result follows and
            // reads its three parts.
            18 -> FindBodySizeResultUiModel(
                source.readString()!!,
                ArrayList<BodySizeSelectorUiModel>().apply { repeat(source.readInt()) { add(BodySizeSelectorUiModel.CREATOR.createFromParcel(source)) } },
                ArrayList<BodySizeMeasurementImageUiModel>().apply { repeat(source.readInt()) { add(parcelableCreator<BodySizeMeasurementImageUiModel>().createFromParcel(source)) } },
                ArrayList<BodySizeImageModelUiModel>().apply { repeat(source.readInt()) { add(parcelableCreator<BodySizeImageModelUiModel>().createFromParcel(source)) } },
                BodySizeStatementResultUiModel.CREATOR.createFromParcel(source)
            )
            // Reads three strings.
            19 -> FirstUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            // Reads sixteen values: seven numbers and flags, four strings, a nested
            // AmountInfoUiModel, three flags, and finally a count-prefixed list of badge tags.
            20 -> HeightUiModel(
                source.readInt(),
                source.readInt() != 0,
                source.readLong(),
                source.readLong(),
                source.readInt(),
                source.readInt(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                parcelableCreator<AmountInfoUiModel>().createFromParcel(source),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                mutableListOf<BadgeTagUiModel>().also {
                    // The count-prefixed layout is the same as in the repeat blocks, written here
                    // as an explicit loop. A size of zero or less reads nothing more.
                    val size = source.readInt()
                    for (i in 0 until size){
                        it.add(parcelableCreator<BadgeTagUiModel>().createFromParcel(source))
                    }
                }
            )
            // Reads a long, an int and a flag.
            21 -> HeightsUiModel(
                source.readLong(),
                source.readInt(),
                source.readInt() != 0
            )
            // Reads four strings.
            22 -> ImageUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            // Reads key, then value.
            23 -> KeyValueClass(
                key = source.readString()!!,
                value = source.readString()!!
            )
            // Reads a flag and two longs.
            24 -> MaterialQuickFilterUiModel(
                source.readInt() != 0,
                source.readLong(),
                source.readLong()
            )
            // Reads two ints, two strings and an int.
            25 -> MinMaxPriceRangeUiModel(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )
            // Reads eleven values, mixing a flag, longs, ints and five strings.
            26 -> OptionChildMannequinInfoUiModel(
                source.readInt() != 0,
                source.readLong(),
                source.readInt(),
                source.readLong(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            // Reads a string, then an int.
            27 -> OptionDescriptionUiModel(
                source.readString()!!,
                source.readInt()
            )
            // Reads four strings, a double, then two strings. Any index not matched above,
            // including negatives and 29 or higher, falls to the final branch, which reads six
            // strings and a double.
            28 -> OptionMannequinInfoUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readString()!!
            )
            else -> OptionPlusMannequinInfoUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble()
            )
        }
    }

    /**
     * arrayOfNulls gives each array its concrete element type, so a caller expecting an array of
     * that model gets a matching runtime type. A size of zero gives an empty array, and a negative
     * size throws NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createArray(size: Int): Array<Any?> {
        // The index mapping must stay identical to createModel's, including the else branch.
        // Otherwise newArray and createFromParcel would disagree on the type for one creator.
        return when(index){
            0 -> arrayOfNulls<BadgeTagUiModel>(size)
            1 -> arrayOfNulls<BadgeUiModel>(size)
            2 -> arrayOfNulls<BodySizeImageModelUiModel>(size)
            3 -> arrayOfNulls<BodySizeMeasurementImageUiModel>(size)
            4 -> arrayOfNulls<BodySizeSelectorUiModel>(size)
            5 -> arrayOfNulls<BodySizeStatementResultUiModel>(size)
            6 -> arrayOfNulls<BottomBadgesUiModel>(size)
            7 -> arrayOfNulls<BrandDetailUiModel>(size)
            8 -> arrayOfNulls<ButtonDataUiModel>(size)
            9 -> arrayOfNulls<CargoInfoUiModel>(size)
            10 -> arrayOfNulls<CargoUiModel>(size)
            11 -> arrayOfNulls<CombineOutFitUiModel>(size)
            12 -> arrayOfNulls<CombineOutFitsUiModel>(size)
            13 -> arrayOfNulls<ConfirmSearchProductByImageResponseUiModel>(size)
            14 -> arrayOfNulls<DetectedProductUiModel>(size)
            15 -> arrayOfNulls<DiscountInfoUiModel>(size)
            16 -> arrayOfNulls<FilterItemUiModel>(size)
            17 -> arrayOfNulls<FilterUiModel>(size)
            18 -> arrayOfNulls<FindBodySizeResultUiModel>(size)
            19 -> arrayOfNulls<FirstUiModel>(size)
            20 -> arrayOfNulls<HeightUiModel>(size)
            21 -> arrayOfNulls<HeightsUiModel>(size)
            22 -> arrayOfNulls<ImageUiModel>(size)
            23 -> arrayOfNulls<KeyValueClass>(size)
            24 -> arrayOfNulls<MaterialQuickFilterUiModel>(size)
            25 -> arrayOfNulls<MinMaxPriceRangeUiModel>(size)
            26 -> arrayOfNulls<OptionChildMannequinInfoUiModel>(size)
            27 -> arrayOfNulls<OptionDescriptionUiModel>(size)
            28 -> arrayOfNulls<OptionMannequinInfoUiModel>(size)
            else -> arrayOfNulls<OptionPlusMannequinInfoUiModel>(size)
        } as Array<Any?>
    }
}
