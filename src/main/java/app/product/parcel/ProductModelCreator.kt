/*
 * Rebuilds product-detail and sharing models from a Parcel and allocates typed arrays for them,
 * with one integer kind choosing the model in both directions. createFromParcel and newArray
 * dispatch on kind through createModel and createArray. Those two must stay paired, so that kind N
 * both reads and allocates the same class. Each model branch pulls values in the fixed order they
 * were written: primitives are read directly, nested models go through their own creators, and
 * size-prefixed lists go through readList. Kinds 0 to 3 delegate wholly to the share models'
 * creators, and any kind outside 0 to 28 falls to the banner model.
 */
package app.product.parcel

import android.os.Parcel
import android.os.Parcelable

import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.lcw.feature.product.domain.model.combinewidget.CombineWidgetUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import com.lcw.feature.product.domain.model.product.OptionUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel
import com.lcw.feature.product.domain.model.product.SupplierDescriptionUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToCartUiModel
import com.lcw.feature.product.domain.model.productDetail.model.BadgesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.DeeplinkProductModelDataUiModel
import com.lcw.feature.product.domain.model.productDetail.model.EvaluationComponentUiModel
import com.lcw.feature.product.domain.model.productDetail.model.FindBodySizeResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.FindBodySizeUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ModelOptionResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.OptionCareInstructionsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.LormeVexInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.LormeVexListUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductChoicePaymentUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductCollapseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductColorUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductCommentsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductContentFeatureUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductCounterResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductCounterResultUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductDescriptionUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductDetailComponentUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductDetailHeadImageUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductExploreBodyUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductHeaderImageUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductHeaderUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductInfoBannerUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductInfoPriceUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductItemColorUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductMannequinUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductPropertiesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductReturnInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductShortcutUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ReviewSummaryUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel

import app.parcel2.BannerType
import app.parcel2.CollapseType
import app.parcel2.ComponentType

import badge.BadgeType
import kotlinx.parcelize.parcelableCreator

// One creator shared by several parcelable models; kind selects which model is read.
class ProductModelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    /**
     * The cast is unchecked because T is erased, so a kind that does not match the caller's T is
     * not caught here; it surfaces as a ClassCastException where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * The array's runtime component type comes from kind, so kind 5 yields an
     * Array<AddToCartUiModel?> of the given size filled with nulls; kind must agree with T for
     * this cast to hold at the call site.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Every branch consumes the parcel from its current position in the exact order the writer
     * emitted fields, and reading one value too many or too few shifts every later read, including
     * those of an enclosing model. Strings and lists asserted with !! throw NullPointerException
     * when the stream holds null, and an enum name with no matching constant makes valueOf throw
     * IllegalArgumentException.
     */
    private fun createModel(parcel: Parcel): Any = when (kind) {
        // Kinds 0 to 3 hand the parcel to the share models' own CREATOR, so their layout is
        // whatever those classes define.
        0 -> SharePhotoContent.CREATOR.createFromParcel(parcel)
        1 -> ShareStoryContent.CREATOR.createFromParcel(parcel)
        2 -> ShareVideo.CREATOR.createFromParcel(parcel)
        3 -> ShareVideoContent.CREATOR.createFromParcel(parcel)
        // Booleans travel as ints, and any nonzero value reads as true; the order here is four
        // strings, a boolean, four more strings and a trailing long.
        4 -> AddToBasketUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong()
        )
        5 -> AddToCartUiModel(parcel.readInt())
        // The badge type is stored as its constant name, so a stored name that no BadgeType
        // constant carries throws instead of reading.
        6 -> BadgesUiModel(parcel.readString()!!, parcel.readString()!!, BadgeType.valueOf(parcel.readString()!!))
        7 -> DeeplinkProductModelDataUiModel(ProductDetailUiModel.CREATOR.createFromParcel(parcel))
        // The vote status is a nested parcelable read in place between the ints and the trailing
        // string list; that list comes from createStringArrayList and is asserted non-null.
        8 -> EvaluationComponentUiModel(parcel.readLong(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readInt(), VoteStatusType.CREATOR.createFromParcel(parcel), parcel.createStringArrayList()!!)
        9 -> FindBodySizeResponseUiModel(FindBodySizeUiModel.CREATOR.createFromParcel(parcel))
        10 -> FindBodySizeUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        // Two nested models are read back to back, the product detail first and the deep-link data
        // second, and only the second is asserted non-null.
        11 -> ModelOptionResponseUiModel(ProductDetailUiModel.CREATOR.createFromParcel(parcel), DeeplinkProductModelDataUiModel.CREATOR.createFromParcel(parcel)!!)
        12 -> OptionCareInstructionsUiModel(parcel.readString()!!, parcel.readString()!!)
        13 -> LormeVexInfoUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt() != 0
        )
        // The parcel holds an int count followed by that many items read by
        // LormeVexInfoUiModel.CREATOR, with no per-item null markers.
        14 -> LormeVexListUiModel(readList(parcel, LormeVexInfoUiModel.CREATOR))
        15 -> ProductChoicePaymentUiModel(parcel.readInt(), parcel.readString()!!)
        // The three property models come from parcelableCreator, which returns the CREATOR of the
        // named parcelize class. They sit between the collapse type name and the trailing string,
        // boolean, product detail and supplier description.
        16 -> ProductCollapseUiModel(parcel.readString()!!, parcel.createStringArrayList()!!, CollapseType.valueOf(parcel.readString()!!), parcelableCreator<PropertiesProductDescUiModel>().createFromParcel(parcel), parcelableCreator<PropertiesCargoReturnUiModel>().createFromParcel(parcel), parcelableCreator<PropertiesCampaignUiModel>().createFromParcel(parcel), parcel.readString()!!, parcel.readInt() != 0, ProductDetailUiModel.CREATOR.createFromParcel(parcel), SupplierDescriptionUiModel.CREATOR.createFromParcel(parcel))
        // The color list is read inline with the same count-then-items layout readList uses: an
        // int count, then that many items from ProductItemColorUiModel.CREATOR, so a count of 0
        // gives an empty list.
        17 -> ProductColorUiModel(
            parcel.readString()!!,
            parcel.readInt(),
            ArrayList<ProductItemColorUiModel>().apply { repeat(parcel.readInt()) { add(ProductItemColorUiModel.CREATOR.createFromParcel(parcel)) } },
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        // The first value is read as a float rather than an int, so the writer must emit a float
        // there; the evaluation list sits between the leading int and the string.
        18 -> ProductCommentsUiModel(parcel.readFloat(), parcel.readInt(), readList(parcel, EvaluationComponentUiModel.CREATOR), parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt())
        19 -> ProductContentFeatureUiModel(parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!)
        20 -> ProductCounterResponseUiModel(parcelableCreator<ProductCounterResultUiModel>().createFromParcel(parcel))
        21 -> ProductCounterResultUiModel(parcel.readString()!!)
        22 -> ProductDescriptionUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, ProductMannequinUiModel.CREATOR.createFromParcel(parcel))
        // Eighteen arguments are read strictly left to right, mixing nested creators, four
        // size-prefixed lists and one enum name, so inserting or reordering any of them changes
        // where every later value is read.
        23 -> ProductDetailComponentUiModel(parcel.readLong(), parcelableCreator<ProductHeaderImageUiModel>().createFromParcel(parcel), ProductInfoPriceUiModel.CREATOR.createFromParcel(parcel), readList(parcel, SizeUiModel.CREATOR), ProductColorUiModel.CREATOR.createFromParcel(parcel), parcelableCreator<ProductReturnInfoUiModel>().createFromParcel(parcel), ProductCommentsUiModel.CREATOR.createFromParcel(parcel), ComponentType.valueOf(parcel.readString()!!), readList(parcel, LormeVexInfoUiModel.CREATOR), parcelableCreator<SliderProductsUiModel>().createFromParcel(parcel), ProductPropertiesUiModel.CREATOR.createFromParcel(parcel), readList(parcel, parcelableCreator<ProductShortcutUiModel>()), readList(parcel, ProductChoicePaymentUiModel.CREATOR), ReviewSummaryUiModel.CREATOR.createFromParcel(parcel), parcelableCreator<ProductExploreBodyUiModel>().createFromParcel(parcel), parcelableCreator<ProductEventInfoUiModel>().createFromParcel(parcel), parcelableCreator<ZentaRoUiModel>().createFromParcel(parcel), parcelableCreator<CombineWidgetUiModel>().createFromParcel(parcel))
        24 -> {
            // The stream order is text, then flag, then the second string, which differs from the
            // constructor's argument order, so the first two values are held in locals before the
            // second string is read.
            val text = parcel.readString()
            val flag = parcel.readInt() != 0
            ProductDetailHeadImageUiModel(text!!, parcel.readString()!!, flag)
        }
        // The seventh argument is the only string here read without !!, so it alone may be null;
        // two doubles, an int and a long sit at fixed positions among the strings.
        25 -> ProductEventInfoUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readDouble(), parcel.readInt(), parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readDouble(), parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        26 -> ProductExploreBodyUiModel(ProductDetailUiModel.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
        // Both badge lists use BadgesUiModel.CREATOR and are read one after the other, so the
        // writer must emit them in the same order. They are followed by two longs, a boolean, the
        // option model, another boolean, the basket model, two strings, and then the event and
        // product detail models.
        27 -> ProductHeaderImageUiModel(readList(parcel, parcelableCreator<ProductDetailHeadImageUiModel>()), parcel.createStringArrayList()!!, readList(parcel, BadgesUiModel.CREATOR), readList(parcel, BadgesUiModel.CREATOR), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, OptionUiModel.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, AddToBasketUiModel.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcelableCreator<ProductEventInfoUiModel>().createFromParcel(parcel), ProductDetailUiModel.CREATOR.createFromParcel(parcel))
        28 -> ProductHeaderUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        else -> ProductInfoBannerUiModel(parcel.readString()!!, parcel.readString()!!, BannerType.valueOf(parcel.readString()!!))
    }

    /**
     * Each kind must map to the same class createModel builds for it, and the else branch likewise
     * pairs with the banner model.
     */
    private fun createArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<SharePhotoContent>(size)
        1 -> arrayOfNulls<ShareStoryContent>(size)
        2 -> arrayOfNulls<ShareVideo>(size)
        3 -> arrayOfNulls<ShareVideoContent>(size)
        4 -> arrayOfNulls<AddToBasketUiModel>(size)
        5 -> arrayOfNulls<AddToCartUiModel>(size)
        6 -> arrayOfNulls<BadgesUiModel>(size)
        7 -> arrayOfNulls<DeeplinkProductModelDataUiModel>(size)
        8 -> arrayOfNulls<EvaluationComponentUiModel>(size)
        9 -> arrayOfNulls<FindBodySizeResponseUiModel>(size)
        10 -> arrayOfNulls<FindBodySizeUiModel>(size)
        11 -> arrayOfNulls<ModelOptionResponseUiModel>(size)
        12 -> arrayOfNulls<OptionCareInstructionsUiModel>(size)
        13 -> arrayOfNulls<LormeVexInfoUiModel>(size)
        14 -> arrayOfNulls<LormeVexListUiModel>(size)
        15 -> arrayOfNulls<ProductChoicePaymentUiModel>(size)
        16 -> arrayOfNulls<ProductCollapseUiModel>(size)
        17 -> arrayOfNulls<ProductColorUiModel>(size)
        18 -> arrayOfNulls<ProductCommentsUiModel>(size)
        19 -> arrayOfNulls<ProductContentFeatureUiModel>(size)
        20 -> arrayOfNulls<ProductCounterResponseUiModel>(size)
        21 -> arrayOfNulls<ProductCounterResultUiModel>(size)
        22 -> arrayOfNulls<ProductDescriptionUiModel>(size)
        23 -> arrayOfNulls<ProductDetailComponentUiModel>(size)
        24 -> arrayOfNulls<ProductDetailHeadImageUiModel>(size)
        25 -> arrayOfNulls<ProductEventInfoUiModel>(size)
        26 -> arrayOfNulls<ProductExploreBodyUiModel>(size)
        27 -> arrayOfNulls<ProductHeaderImageUiModel>(size)
        28 -> arrayOfNulls<ProductHeaderUiModel>(size)
        else -> arrayOfNulls<ProductInfoBannerUiModel>(size)
    }

    // Reads a size-prefixed list whose items are written without null markers.
    private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
        // The count comes first, and 0 yields an empty list without consuming anything more; a
        // negative count makes the ArrayList constructor throw IllegalArgumentException.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        // Each item is read by the given creator straight after the previous one, so a count of 3
        // consumes exactly three items and leaves the parcel positioned at the next field.
        for (i in 0 until size) list.add(creator.createFromParcel(parcel))
        return list
    }
}
