/*
 * Rebuilds the product feature's UI model objects from an Android Parcel, with one creator class
 * serving thirty model types chosen by the integer given at construction. createFromParcel and
 * newArray both branch on that number. createModel reads fields in a fixed order and calls the
 * matching constructor, and createArray returns a typed array filled with nulls. Every read
 * consumes the Parcel in sequence, so each branch depends on the writer having stored the same
 * fields, in the same order and encoding. Values 0 to 28 pick specific models, and any other
 * value, including negatives, falls through to UploadImageSearchProductResponseUiModel.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.product.BadgeTagUiModel
import com.lcw.feature.product.domain.model.product.BadgeUiModel
import com.lcw.feature.product.domain.model.product.BottomBadgesUiModel
import com.lcw.feature.product.domain.model.product.BrandDetailUiModel
import com.lcw.feature.product.domain.model.product.ButtonDataUiModel
import com.lcw.feature.product.domain.model.product.CargoInfoUiModel
import com.lcw.feature.product.domain.model.product.DiscountInfoUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.product.FindBodySizeResultUiModel
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.product.HeightsUiModel
import com.lcw.feature.product.domain.model.product.ImageUiModel
import com.lcw.feature.product.domain.model.product.OptionChildMannequinInfoUiModel
import com.lcw.feature.product.domain.model.product.OptionDescriptionUiModel
import com.lcw.feature.product.domain.model.product.OptionMannequinInfoUiModel
import com.lcw.feature.product.domain.model.product.OptionPlusMannequinInfoUiModel
import com.lcw.feature.product.domain.model.product.OptionUiModel
import com.lcw.feature.product.domain.model.product.PageInfoUiModel
import com.lcw.feature.product.domain.model.product.PercentDiscountInfoUiModel
import com.lcw.feature.product.domain.model.product.PictureUiModel
import com.lcw.feature.product.domain.model.product.PriceUiModel
import com.lcw.feature.product.domain.model.product.ProductBasketDiscountInfoUiModel
import com.lcw.feature.product.domain.model.product.ProductCategoryUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.product.ProductSearchConfirmationByImageUiModel
import com.lcw.feature.product.domain.model.product.ProductSubCategoryUiModel
import com.lcw.feature.product.domain.model.product.QuickFilterFilterItem
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.lcw.feature.product.domain.model.product.SearchConfigResultUiModel
import com.lcw.feature.product.domain.model.product.SearchImageConfigResponseUiModel
import com.lcw.feature.product.domain.model.product.SearchProductByImageResponseUiModel
import com.lcw.feature.product.domain.model.product.SearchProductByImageUiModel
import com.lcw.feature.product.domain.model.product.SecondUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel
import com.lcw.feature.product.domain.model.product.SizesUiModel
import com.lcw.feature.product.domain.model.product.SortingOptionUiModel
import com.lcw.feature.product.domain.model.product.SubQuickFilterItem
import com.lcw.feature.product.domain.model.product.SupplierDescriptionUiModel
import com.lcw.feature.product.domain.model.product.SupplierInfoUiModel
import com.lcw.feature.product.domain.model.product.SupplierUiModel
import com.lcw.feature.product.domain.model.product.ThicknessFilterUiModel
import com.lcw.feature.product.domain.model.product.ThirdUiModel
import com.lcw.feature.product.domain.model.product.TulparBadgeUiModel
import com.lcw.feature.product.domain.model.product.UploadImageSearchProductResponseUiModel
import com.lcw.feature.product.domain.model.product.UploadImageSearchProductResultUiModel
import com.lcw.feature.product.domain.model.productDetail.model.OptionCareInstructionsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesReturnUiModel
import com.lcw.feature.product.domain.model.productDetail.model.SearchOptionSummaryDataUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import kotlinx.parcelize.parcelableCreator

// Shared Parcelable creator for the product UI models; [variant] selects which model is built.
class ProductUiModelCreator<T>(val variant: Int) : Parcelable.Creator<T> {
    /**
     * The cast to T is unchecked because of erasure, so nothing is verified here. The creator must
     * be built with T equal to the model its variant produces. Otherwise the mismatch appears as a
     * ClassCastException where the caller uses the result, not inside this method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * Delegates to createArray, whose every slot starts as null. The cast to Array<T?> only holds
     * when createArray's element type for this variant matches T, for the same reason as
     * createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Reads one model for the current variant, starting at the Parcel's current position and
     * leaving it just past the last field read. Nested models are read in place through their own
     * creators, so each nested read must consume exactly its own fields or every later field in
     * the branch shifts.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createModel(parcel: Parcel): Any {
        // The branches share one encoding. A Boolean is an int where any nonzero value means true.
        // A nullable field is preceded by an int flag: 0 means null and nothing more is read. A
        // list is an int count followed by that many elements. Required strings use !!, so a null
        // string at that position throws NullPointerException. Kotlin evaluates constructor
        // arguments left to right, so inline reads follow stream order.
        return when (variant) {
            // Two list forms appear here. The badge-tag list is nullable: a flag of 1, then a
            // count of 2, then two badge records gives a two-element list, while a flag of 0 gives
            // null and reads no count. The description and care-instruction lists are not nullable
            // and read the count directly, so a count of 0 gives an empty list, never null. The
            // mannequin and discount objects are flag-guarded, but the three after them are always
            // read.
            0 -> OptionUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ArrayList<BadgeTagUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<BadgeTagUiModel>().createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else ArrayList<TulparBadgeUiModel>().apply { repeat(parcel.readInt()) { add(TulparBadgeUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcelableCreator<OptionMannequinInfoUiModel>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DiscountInfoUiModel.CREATOR.createFromParcel(parcel),
                parcelableCreator<OptionChildMannequinInfoUiModel>().createFromParcel(parcel),
                parcelableCreator<OptionPlusMannequinInfoUiModel>().createFromParcel(parcel),
                PercentDiscountInfoUiModel.CREATOR.createFromParcel(parcel),
                ArrayList<OptionDescriptionUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<OptionDescriptionUiModel>().createFromParcel(parcel)) } },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble(),
                parcelableCreator<AmountInfoUiModel>().createFromParcel(parcel),
                parcelableCreator<ProductEventInfoUiModel>().createFromParcel(parcel),
                ArrayList<OptionCareInstructionsUiModel>().apply { repeat(parcel.readInt()) { add(OptionCareInstructionsUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readString()!!,
                parcel.readString()!!
            )
            // The two strings are read in constructor order with no flags, so both must have been
            // written as non-null.
            1 -> PageInfoUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
            // Same shape as variant 1: two required strings in constructor order.
            2 -> PercentDiscountInfoUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
            // The Boolean is read before the five strings but passed as the sixth argument, so the
            // stream must hold it first. Moving that read into argument position would shift every
            // string by one slot and read the flag's int as string data.
            3 -> {
                val sizeType = parcel.readInt() != 0
                PictureUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    sizeType
                )
            }
            // The three doubles and the longs must stay in exactly this type sequence. Reading a
            // double where a long was written does not fail; it silently reinterprets the same
            // eight bytes.
            4 -> PriceUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            // Three required strings and no nested data.
            5 -> ProductBasketDiscountInfoUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            // The sub-category list is a count followed by that many ProductSubCategoryUiModel
            // records, each read to completion before the next one starts. The plain readInt
            // before the list is a number, not a Boolean flag.
            6 -> ProductCategoryUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(),
                ArrayList<ProductSubCategoryUiModel>().apply { repeat(parcel.readInt()) { add(ProductSubCategoryUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
            // Each string map is an int count followed by alternating key and value strings, so a
            // count of 2 reads four strings: key, value, key, value. A repeated key keeps the last
            // value because put overwrites. The option, picture, size and brand lists each read
            // their own count, and the nested price, supplier, discount and sizes records are read
            // in place with no null flag.
            7 -> ProductDetailUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                HashMap<String?, String?>().apply { repeat(parcel.readInt()) { put(parcel.readString(), parcel.readString()) } } as HashMap<String, String>,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                ArrayList<OptionUiModel>().apply { repeat(parcel.readInt()) { add(OptionUiModel.CREATOR.createFromParcel(parcel)) } },
                ArrayList<PictureUiModel>().apply { repeat(parcel.readInt()) { add(PictureUiModel.CREATOR.createFromParcel(parcel)!!) } },
                PriceUiModel.CREATOR.createFromParcel(parcel)!!,
                parcel.readString()!!,
                HashMap<String?, String?>().apply { repeat(parcel.readInt()) { put(parcel.readString(), parcel.readString()) } } as HashMap<String, String>,
                parcel.readString()!!,
                parcel.readInt() != 0,
                ArrayList<SizeUiModel>().apply { repeat(parcel.readInt()) { add(SizeUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                FindBodySizeResultUiModel.CREATOR.createFromParcel(parcel),
                SupplierUiModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readLong(),
                ArrayList<BrandDetailUiModel>().apply { repeat(parcel.readInt()) { add(BrandDetailUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                DiscountInfoUiModel.CREATOR.createFromParcel(parcel),
                PercentDiscountInfoUiModel.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                SizesUiModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ArrayList<BadgeTagUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<BadgeTagUiModel>().createFromParcel(parcel)) } },
                SearchOptionSummaryDataUiModel.CREATOR.createFromParcel(parcel),
                CargoInfoUiModel.CREATOR.createFromParcel(parcel),
                ArrayList<PropertiesReturnUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<PropertiesReturnUiModel>().createFromParcel(parcel)) } },
                parcel.readInt() != 0
            )
            // Most fields are required and unflagged. Near the end, one Long is nullable and uses
            // the presence flag: 0 gives null and skips the Long, 1 reads it. One string is read
            // with readString() without !!, so a null written there passes through as null. The id
            // list is a count followed by raw longs. createStringArrayList reads its own length
            // prefix and returns null for a negative length, which !! turns into an exception.
            8 -> ProductItemUiModel(
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                ArrayList<Long>().apply { repeat(parcel.readInt()) { add(parcel.readLong()) } },
                parcelableCreator<BadgeUiModel>().createFromParcel(parcel),
                parcel.readInt(),
                ArrayList<BottomBadgesUiModel>().apply { repeat(parcel.readInt()) { add(BottomBadgesUiModel.CREATOR.createFromParcel(parcel)) } },
                SizesUiModel.CREATOR.createFromParcel(parcel),
                ButtonDataUiModel.CREATOR.createFromParcel(parcel),
                HeightsUiModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ArrayList<ImageUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ImageUiModel>().createFromParcel(parcel)) } },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<BadgeTagUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<BadgeTagUiModel>().createFromParcel(parcel)) } },
                ArrayList<TulparBadgeUiModel>().apply { repeat(parcel.readInt()) { add(TulparBadgeUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ProductCategoryUiModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcelableCreator<AmountInfoUiModel>().createFromParcel(parcel),
                parcelableCreator<ProductEventInfoUiModel>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
            // A single int interpreted as a Boolean, where any nonzero value means true.
            9 -> ProductSearchConfirmationByImageUiModel(
                parcel.readInt() != 0
            )
            // The child list holds records of this same type, so nesting depth follows the data. A
            // count of 0 at any level ends the recursion there.
            10 -> ProductSubCategoryUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                ArrayList<ProductSubCategoryUiModel>().apply { repeat(parcel.readInt()) { add(ProductSubCategoryUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0
            )
            // A name string followed by a counted list of SubQuickFilterItem records; a count of 0
            // gives an empty list.
            11 -> QuickFilterFilterItem(
                parcel.readString()!!,
                ArrayList<SubQuickFilterItem>().apply { repeat(parcel.readInt()) { add(SubQuickFilterItem.CREATOR.createFromParcel(parcel)) } }
            )
            // Integer fields are read positionally, so the five plain ints must keep their order.
            // The string list carries its own length prefix through createStringArrayList.
            12 -> QuickFilterUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0
            )
            // Mixes a float, a string list, a counted size list and three nested records. Each
            // nested record must consume exactly its own fields before the following Booleans are
            // read. The slider products record comes last.
            13 -> QuickLookUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ArrayList<SizeUiModel>().apply { repeat(parcel.readInt()) { add(SizeUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcelableCreator<AmountInfoUiModel>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcelableCreator<ProductEventInfoUiModel>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcelableCreator<SliderProductsUiModel>().createFromParcel(parcel)
            )
            // Two plain ints passed in the order they are read.
            14 -> SearchConfigResultUiModel(
                parcel.readInt(),
                parcel.readInt()
            )
            // Wraps one nested config record read in place. It has no flag, so it is never null.
            15 -> SearchImageConfigResponseUiModel(
                SearchConfigResultUiModel.CREATOR.createFromParcel(parcel)
            )
            // Wraps one nested search result read through its own creator. The outer model adds no
            // fields of its own.
            16 -> SearchProductByImageResponseUiModel(
                SearchProductByImageUiModel.CREATOR.createFromParcel(parcel)
            )
            // Two counted lists come first, products then filters. Each product is a full
            // ProductItemUiModel record, so a large count means many long nested reads before the
            // scalar fields that follow.
            17 -> SearchProductByImageUiModel(
                ArrayList<ProductItemUiModel>().apply { repeat(parcel.readInt()) { add(ProductItemUiModel.CREATOR.createFromParcel(parcel)) } },
                ArrayList<FilterUiModel>().apply { repeat(parcel.readInt()) { add(FilterUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            // The first three strings are required. The last two use readString() without !!, so a
            // null written there reaches the constructor as null.
            18 -> SecondUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
            // The height list and the badge-tag list are both non-nullable counted lists. The
            // single nested amount record sits between the string fields and the final Booleans.
            19 -> SizeUiModel(
                parcel.readInt(),
                ArrayList<HeightUiModel>().apply { repeat(parcel.readInt()) { add(HeightUiModel.CREATOR.createFromParcel(parcel)) } },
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
                parcel.readString()!!,
                parcelableCreator<AmountInfoUiModel>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                ArrayList<BadgeTagUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<BadgeTagUiModel>().createFromParcel(parcel)) } }
            )
            // Fields come off the Parcel as Long, Int, String, then Boolean, but the constructor
            // takes message, unit type id, size id, then the flag. The locals keep read order
            // apart from argument order.
            20 -> {
                val sizeId = parcel.readLong()
                val unitTypeId = parcel.readInt()
                // message is read without !! here. The null check happens only at the constructor
                // call, after the size id and unit type id have already been consumed.
                val message = parcel.readString()
                // The Boolean is read inline as the last argument, so it must be the fourth value
                // in the stream.
                SizesUiModel(
                    message!!,
                    unitTypeId,
                    sizeId,
                    parcel.readInt() != 0
                )
            }
            // Seven strings and a long come first, then three ints, a string, an int, a Boolean
            // and a string list. The int and Boolean must not be swapped, because both are stored
            // as ints and a swap would go undetected.
            21 -> SortingOptionUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!
            )
            // The stream holds the id string, then the count, then the string list, while the
            // constructor takes the count first. The locals preserve the stream order.
            22 -> {
                val filterId = parcel.readString()
                val filterCount = parcel.readInt()
                // The string list is read last through createStringArrayList. A negative length
                // there yields null and fails on !!.
                SubQuickFilterItem(
                    filterCount,
                    filterId!!,
                    parcel.createStringArrayList()!!
                )
            }
            // Seven required strings read in constructor order.
            23 -> SupplierDescriptionUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            // Four required strings read in constructor order.
            24 -> SupplierInfoUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            // A long leads, then six required strings, matching constructor order.
            25 -> SupplierUiModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            // The Boolean leads, followed by a string, an int and two longs. The two trailing
            // longs are told apart only by position.
            26 -> ThicknessFilterUiModel(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
            // Two required strings read in constructor order.
            27 -> ThirdUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
            // One required string. Every variant number not matched above, including negatives and
            // values past 28, reaches the else branch and reads a nested upload result record.
            28 -> TulparBadgeUiModel(
                parcel.readString()!!
            )
            else -> UploadImageSearchProductResponseUiModel(
                UploadImageSearchProductResultUiModel.CREATOR.createFromParcel(parcel)
            )
        }
    }

    /**
     * Allocates a typed array of the given size with every slot null. Its branch numbers must stay
     * aligned with createModel's, because a variant that builds one model but allocates another
     * array type would break newArray's cast.
     */
    private fun createArray(size: Int): Array<out Any?> {
        // arrayOfNulls creates an array whose runtime component type is the concrete model class,
        // not Object. That is what lets the Array<T?> cast in newArray succeed when T matches. A
        // negative size makes arrayOfNulls throw.
        return when (variant) {
            0 -> arrayOfNulls<OptionUiModel>(size)
            1 -> arrayOfNulls<PageInfoUiModel>(size)
            2 -> arrayOfNulls<PercentDiscountInfoUiModel>(size)
            3 -> arrayOfNulls<PictureUiModel>(size)
            4 -> arrayOfNulls<PriceUiModel>(size)
            5 -> arrayOfNulls<ProductBasketDiscountInfoUiModel>(size)
            6 -> arrayOfNulls<ProductCategoryUiModel>(size)
            7 -> arrayOfNulls<ProductDetailUiModel>(size)
            8 -> arrayOfNulls<ProductItemUiModel>(size)
            9 -> arrayOfNulls<ProductSearchConfirmationByImageUiModel>(size)
            10 -> arrayOfNulls<ProductSubCategoryUiModel>(size)
            11 -> arrayOfNulls<QuickFilterFilterItem>(size)
            12 -> arrayOfNulls<QuickFilterUiModel>(size)
            13 -> arrayOfNulls<QuickLookUiModel>(size)
            14 -> arrayOfNulls<SearchConfigResultUiModel>(size)
            15 -> arrayOfNulls<SearchImageConfigResponseUiModel>(size)
            16 -> arrayOfNulls<SearchProductByImageResponseUiModel>(size)
            17 -> arrayOfNulls<SearchProductByImageUiModel>(size)
            18 -> arrayOfNulls<SecondUiModel>(size)
            19 -> arrayOfNulls<SizeUiModel>(size)
            20 -> arrayOfNulls<SizesUiModel>(size)
            21 -> arrayOfNulls<SortingOptionUiModel>(size)
            22 -> arrayOfNulls<SubQuickFilterItem>(size)
            23 -> arrayOfNulls<SupplierDescriptionUiModel>(size)
            24 -> arrayOfNulls<SupplierInfoUiModel>(size)
            25 -> arrayOfNulls<SupplierUiModel>(size)
            26 -> arrayOfNulls<ThicknessFilterUiModel>(size)
            27 -> arrayOfNulls<ThirdUiModel>(size)
            // As in createModel, every variant outside 0 to 28 falls through to the else branch,
            // so both methods agree on which model an unknown number means.
            28 -> arrayOfNulls<TulparBadgeUiModel>(size)
            else -> arrayOfNulls<UploadImageSearchProductResponseUiModel>(size)
        }
    }
}
