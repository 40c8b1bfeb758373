/*
 * Rebuilds model objects from an Android Parcel for a fixed set of types chosen by an integer
 * index, acting as the Parcelable.Creator those types hand to the framework. Both framework entry
 * points, createFromParcel and newArray, switch on the same typeIndex, so one instance yields
 * objects and arrays of a single type. Each branch of createModel reads primitives, strings,
 * nested objects and lists from the parcel in one fixed sequence. Nested values are either built
 * inline or handed to another type's CREATOR, which keeps reading from the same parcel position.
 * Lists mostly go through readList, which expects an int count before the items.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.exoplayer.offline.DownloadRequest
import com.google.firebase.perf.util.Timer
import com.lcw.feature.checkout.domain.model.discounts.CouponUiModel
import com.lcw.feature.checkout.domain.model.discounts.MyDiscountsUiModel
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixList
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.product.CargoInfoUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.product.ImageUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.product.SupplierDescriptionUiModel
import com.lcw.feature.product.domain.model.productDetail.model.BadgesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.EvaluationComponentUiModel
import com.lcw.feature.product.domain.model.productDetail.model.OptionCareInstructionsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.LormeVexInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductCollapseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductContentFeatureUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductDescriptionUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductInfoPriceUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductItemColorUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductMannequinUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductPropertiesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductReturnExchangeUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductReturnInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductShortcutUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductsDataUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesReturnUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesWashClothesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ReturnHygieneUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ReviewSummaryResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ReviewSummaryUiModel
import com.lcw.feature.product.domain.model.productDetail.model.SearchOptionSummaryDataUiModel
import com.lcw.feature.product.domain.model.productDetail.model.SearchOptionSummaryUiModel
import com.lcw.feature.product.domain.model.productDetail.model.SimilarProductsResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.lcw.feature.product.domain.model.widget.RecommendationInfoUiModel
import com.lcw.feature.view.memberAdvantage.MemberAdvantageUiModel
import com.obremex.obremex_sdk.data.model.response.Tenure
import com.obremex.obremex_sdk.data.model.response.ValuTenuresInquiryResponse
import org.bouncycastle.jcajce.provider.digest.a
import kotlinx.parcelize.parcelableCreator

/**
 * One creator serves many model types; typeIndex picks both the array element type and the read
 * layout. Values 0 to 28 name specific types, and any other value, negative ones included, falls
 * back to FenriLixList.
 */
class ParcelableModelCreator<T>(val typeIndex: Int) : Parcelable.Creator<T> {

    /**
     * The cast to T is unchecked because T is erased at runtime, so if T and typeIndex disagree no
     * error is raised here; a ClassCastException appears later, where the caller uses the result
     * as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * The array's runtime element type comes from typeIndex alone, not from T; for example
     * typeIndex 20 yields an Array<Timer?> of the requested size with every slot null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Each index here maps to the same type that createModel builds for that index, which keeps
     * arrays and single objects consistent; adding a type means adding the same number to both
     * when expressions.
     */
    private fun createArray(size: Int) = when (typeIndex) {
        0 -> arrayOfNulls<ProductInfoPriceUiModel>(size)
        1 -> arrayOfNulls<ProductInfoUiModel>(size)
        2 -> arrayOfNulls<ProductItemColorUiModel>(size)
        3 -> arrayOfNulls<ProductMannequinUiModel>(size)
        4 -> arrayOfNulls<ProductPropertiesUiModel>(size)
        5 -> arrayOfNulls<ProductReturnExchangeUiModel>(size)
        6 -> arrayOfNulls<ProductReturnInfoUiModel>(size)
        7 -> arrayOfNulls<ProductShortcutUiModel>(size)
        8 -> arrayOfNulls<ProductsDataUiModel>(size)
        9 -> arrayOfNulls<PropertiesCampaignUiModel>(size)
        10 -> arrayOfNulls<PropertiesCargoReturnUiModel>(size)
        11 -> arrayOfNulls<PropertiesProductDescUiModel>(size)
        12 -> arrayOfNulls<PropertiesReturnUiModel>(size)
        13 -> arrayOfNulls<PropertiesWashClothesUiModel>(size)
        14 -> arrayOfNulls<ReturnHygieneUiModel>(size)
        15 -> arrayOfNulls<ReviewSummaryResponseUiModel>(size)
        16 -> arrayOfNulls<ReviewSummaryUiModel>(size)
        17 -> arrayOfNulls<SearchOptionSummaryDataUiModel>(size)
        18 -> arrayOfNulls<SearchOptionSummaryUiModel>(size)
        19 -> arrayOfNulls<SimilarProductsResponseUiModel>(size)
        20 -> arrayOfNulls<Timer>(size)
        21 -> arrayOfNulls<CouponUiModel>(size)
        22 -> arrayOfNulls<MyDiscountsUiModel>(size)
        23 -> arrayOfNulls<DownloadRequest>(size)
        24 -> arrayOfNulls<ProductBoxUiModel>(size)
        25 -> arrayOfNulls<SliderProductsUiModel>(size)
        26 -> arrayOfNulls<MemberAdvantageUiModel>(size)
        27 -> arrayOfNulls<Tenure>(size)
        28 -> arrayOfNulls<ValuTenuresInquiryResponse>(size)
        else -> arrayOfNulls<FenriLixList>(size)
    }

    /**
     * Parcel reads are positional: every read consumes the next value in the parcel, so each
     * branch must read fields in exactly the order and with exactly the types they were written
     * in. Swapping two reads or skipping one shifts every later value. Booleans are stored as
     * ints, so any nonzero int such as 1 or -1 reads as true. Each readString()!! throws
     * NullPointerException when the parcel holds a null string at that spot.
     */
    private fun createModel(parcel: Parcel) = when (typeIndex) {
        // Twenty-two values are read in this order; the EvaluationComponentUiModel list sits in
        // the middle, so its count and all its items must be consumed before the trailing string
        // and three ints can line up.
        0 -> ProductInfoPriceUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            readList(parcel, EvaluationComponentUiModel.CREATOR),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )
        1 -> ProductInfoUiModel(
            parcel.readString()!!,
            parcel.readString()!!
        )
        2 -> ProductItemColorUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        3 -> ProductMannequinUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // Three nested values are read back to back with no presence flag between them, so each
        // nested read must leave the parcel exactly at the start of the next one: description
        // first, then the count-prefixed list, then the hygiene object.
        4 -> ProductPropertiesUiModel(
            ProductDescriptionUiModel.CREATOR.createFromParcel(parcel),
            readList(parcel, ProductCollapseUiModel.CREATOR),
            ReturnHygieneUiModel.CREATOR.createFromParcel(parcel)
        )
        5 -> ProductReturnExchangeUiModel(
            parcel.readString()!!,
            parcel.readString()!!
        )
        6 -> ProductReturnInfoUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        7 -> ProductShortcutUiModel(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!
        )
        // Two count-prefixed lists come first, and each must be read in full before the boolean
        // flag and the strings that follow.
        8 -> ProductsDataUiModel(
            readList(parcel, ProductItemUiModel.CREATOR),
            readList(parcel, FilterUiModel.CREATOR),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        9 -> PropertiesCampaignUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            readList(parcel, LormeVexInfoUiModel.CREATOR)
        )
        // parcelableCreator from kotlinx.parcelize looks up the CREATOR of
        // PropertiesReturnUiModel, so the list items are read with that class's own layout, and
        // only after the nested cargo info object.
        10 -> PropertiesCargoReturnUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            CargoInfoUiModel.CREATOR.createFromParcel(parcel),
            readList(parcel, parcelableCreator<PropertiesReturnUiModel>())
        )
        // Plain fields are mixed with four nested objects read through their creators; the
        // wash-clothes part comes from parcelableCreator, and the supplier description is the last
        // value read.
        11 -> PropertiesProductDescUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ProductMannequinUiModel.CREATOR.createFromParcel(parcel),
            ProductContentFeatureUiModel.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcelableCreator<PropertiesWashClothesUiModel>().createFromParcel(parcel),
            parcel.readString()!!,
            SupplierDescriptionUiModel.CREATOR.createFromParcel(parcel)
        )
        12 -> PropertiesReturnUiModel(
            parcel.readString()!!,
            parcel.readString()!!
        )
        13 -> PropertiesWashClothesUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            readList(parcel, OptionCareInstructionsUiModel.CREATOR)
        )
        14 -> ReturnHygieneUiModel(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt()
        )
        // The whole response is a single nested ReviewSummaryUiModel read through its CREATOR,
        // with nothing read before or after it.
        15 -> ReviewSummaryResponseUiModel(
            ReviewSummaryUiModel.CREATOR.createFromParcel(parcel)
        )
        // createStringArrayList reads an int length followed by that many strings, and it returns
        // null for a negative length, which the !! turns into a NullPointerException.
        16 -> ReviewSummaryUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )
        // The only field is a count-prefixed list whose items are read through the
        // SearchOptionSummaryUiModel CREATOR.
        17 -> SearchOptionSummaryDataUiModel(
            readList(parcel, SearchOptionSummaryUiModel.CREATOR)
        )
        18 -> SearchOptionSummaryUiModel(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )
        // Reads a product item list the same way as the first field of index 8, with nothing else
        // after it.
        19 -> SimilarProductsResponseUiModel(
            readList(parcel, ProductItemUiModel.CREATOR)
        )
        // Two longs are read and passed in the order the constructor takes them.
        20 -> Timer(
            parcel.readLong(),
            parcel.readLong()
        )
        // Fifteen values are read; the boolean flag comes after eight values, so those eight must
        // all be present, with every string among them non-null, before the three longs can line
        // up.
        21 -> CouponUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // The coupons come as a count-prefixed list read through CouponUiModel.CREATOR, followed
        // by one boolean flag.
        22 -> MyDiscountsUiModel(
            readList(parcel, CouponUiModel.CREATOR),
            parcel.readInt() != 0
        )
        // Reading is handed entirely to DownloadRequest.CREATOR from Media3, so this branch's
        // layout is whatever that class defines; nothing is read before or after it here.
        23 -> DownloadRequest.CREATOR.createFromParcel(parcel)
        // The four lists in this branch are read inline rather than through readList: each reads
        // an int count and then repeats the item read that many times. Because repeat runs zero
        // times for zero or negative counts, a count of -1 here yields an empty list instead of an
        // error. For example, a count of 2 for the string list reads two strings before the
        // ImageUiModel count is read.
        24 -> ProductBoxUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            ArrayList<String>().apply { repeat(parcel.readInt()) { add(parcel.readString()!!) } },
            ArrayList<ImageUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ImageUiModel>().createFromParcel(parcel)) } },
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            ArrayList<BadgesUiModel>().apply { repeat(parcel.readInt()) { add(BadgesUiModel.CREATOR.createFromParcel(parcel)) } },
            ArrayList<BadgesUiModel>().apply { repeat(parcel.readInt()) { add(BadgesUiModel.CREATOR.createFromParcel(parcel)) } },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readString()!!,
            parcelableCreator<AmountInfoUiModel>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcelableCreator<ProductEventInfoUiModel>().createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readString()!!
        )
        // The recommendation info is optional: an int flag comes before it, and when that flag is
        // 0 the field is null and nothing more is read for it.
        25 -> SliderProductsUiModel(
            parcel.readString()!!,
            parcel.readInt(),
            readList(parcel, parcelableCreator<ProductBoxUiModel>()),
            if (parcel.readInt() != 0) {
                RecommendationInfoUiModel.CREATOR.createFromParcel(parcel)
            } else null
        )
        26 -> MemberAdvantageUiModel(
            parcel.readInt(),
            parcel.readString()!!
        )
        // Each of the four nullable fields has its own int flag in front of it, and a zero flag
        // consumes only that int. For example, flags 1, 0, 0, 1 read a double, give null twice,
        // then read an int, consuming five ints and one double in total.
        27 -> Tenure(
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
        )
        // A nonzero flag introduces a count-prefixed list of Tenure items read through Tenure's
        // creator; a zero flag gives a null list and consumes only the flag.
        28 -> ValuTenuresInquiryResponse(
            if (parcel.readInt() != 0) {
                readList(parcel, parcelableCreator<Tenure>())
            } else null
        )
        else -> FenriLixList(
            readList(parcel, FenriLixUiModel.CREATOR)
        )
    }

    // Reads a count-prefixed list whose items are created one by one with the given creator
    private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
        // The count comes straight from the parcel; zero gives an empty list with no further
        // reads, and a negative value makes the ArrayList constructor throw
        // IllegalArgumentException before any item is read.
        val count = parcel.readInt()
        val list = ArrayList<T>(count)
        var index = 0
        // The loop stops only when the value returned by a.d equals count. index starts at 0 and
        // is replaced on each round by that return value; a.d receives the creator, the parcel,
        // the list, the current index and the constant 1.
        while (index != count) {
            index = a.d(creator, parcel, list, index, 1)
        }
        // The same list instance passed to a.d on every round is returned, presized to count.
        return list
    }

}
