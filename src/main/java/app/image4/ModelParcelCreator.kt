/*
 * Rebuilds one of a fixed set of model classes from an Android Parcel and allocates typed arrays
 * of them, using a single Parcelable.Creator whose constructor index chooses the model.
 * createFromParcel goes to createModel and newArray goes to createArray, and both switch on the
 * same typeIndex, so indexes 0 to 28 name the same model in both and every other value falls to
 * SizeUiModel. createModel reads primitives, strings and nested models strictly in
 * constructor-argument order, so the parcel must have been written with exactly that field order
 * and encoding. Lists are read by two private Parcel extensions that take a count and then that
 * many elements.
 */
package app.image4

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.offline.DownloadRequest
import com.lcw.feature.checkout.domain.model.basket.BasketCouponsUIModel
import com.lcw.feature.checkout.domain.model.basket.BasketUiModel
import com.lcw.feature.checkout.domain.model.basket.CartSuggestionsUiModel
import com.lcw.feature.checkout.domain.model.basket.CouponUIModel
import com.lcw.feature.checkout.domain.model.basket.DiscountUiModel
import com.lcw.feature.checkout.domain.model.basket.GiftBoxDataUiModel
import com.lcw.feature.checkout.domain.model.basket.GiftBoxUiModel
import com.lcw.feature.checkout.domain.model.basket.GiftNoteUiModel
import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductModelUiModel
import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductsUiModel
import com.lcw.feature.checkout.domain.model.basket.PromotionProductDetailsUiModel
import com.lcw.feature.checkout.domain.model.basket.RecommendationInfoModelUiModel
import com.lcw.feature.checkout.domain.model.basket.RecommendationTopPicksUiModel
import com.lcw.feature.checkout.domain.model.basket.ReservationMessageUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemGroupUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartSuggestionUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel
import com.lcw.feature.checkout.domain.model.basket.SizeUiModel
import com.lcw.feature.checkout.domain.model.basket.StockMessageUiModel
import com.lcw.feature.checkout.domain.model.basket.StringsShoppingUiModel
import com.lcw.feature.checkout.domain.model.basket.SuggestionListOnTheBasketUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryUiModel
import com.lcw.feature.precheckout.domain.model.search.DetectedProductUiModel
import com.lcw.feature.precheckout.domain.model.search.SearchProductByImageUiModel
import com.lcw.feature.precheckout.domain.model.search.SearchSuggestionUiModel
import com.lcw.feature.precheckout.domain.model.search.SearchSuggestionsUiModel
import com.lcw.feature.precheckout.domain.model.search.TrendSearchUiModel
import com.lcw.feature.precheckout.domain.model.search.TrendSearchesUiModel
import com.lcw.feature.precheckout.domain.model.search.UploadImageSearchUiModel
import com.lcw.feature.precheckout.presentation.productdetail.component.comment.model.VoteStatusData
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.pushkit.domain.model.PushKitNotification
import com.lcw.pushkit.domain.model.PushKitRemoteMessage
import com.lcw.pushkit.domain.model.PushKitTokenModel
import kotlinx.parcelize.parcelableCreator

// One creator shared by several models; typeIndex selects the model that is read or allocated.
class ModelParcelCreator<T>(val typeIndex: Int) :
    Parcelable.Creator<T> {

    /**
     * The cast is unchecked because T is erased, so if T does not match the model chosen by
     * typeIndex, no error occurs here; a ClassCastException shows up later, where the caller uses
     * the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * The array's real element type comes from createArray, so it follows typeIndex and not T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Kotlin evaluates constructor arguments left to right, so each branch consumes the parcel in
     * the order its arguments are written. Reordering an argument shifts every read after it. A
     * non-null `!!` on readString throws NullPointerException when a null string was written in
     * that slot.
     */
    private fun createModel(source: Parcel): Any {
        // Booleans throughout are stored as an int, where any nonzero value means true. Absent
        // nullable numbers are stored as an int flag of 0, with no value after it.
        return when (typeIndex) {
            // The two lists are read with readParcelableList, so each element carries its own
            // class header. The other fields are read inline: the first int gives the first
            // boolean, and the fourth int after it gives the last boolean.
            0 -> SearchProductByImageUiModel(
                source.readParcelableList(SearchProductByImageUiModel::class.java.classLoader),
                source.readParcelableList(SearchProductByImageUiModel::class.java.classLoader),
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0
            )
            // Reads an int, then a long, then a non-null string.
            1 -> SearchSuggestionUiModel(source.readInt(), source.readLong(), source.readString()!!)
            // The list is a count followed by that many inline SearchSuggestionUiModel bodies with
            // no class header, so an index-1 layout is read for each one.
            2 -> SearchSuggestionsUiModel(source.readCreatorList(parcelableCreator<SearchSuggestionUiModel>()))
            // Each field is read into a local first, so the parcel order is int, int, long,
            // string. The null check on the string runs only after all four reads.
            3 -> {
                val intValue = source.readInt()
                val otherIntValue = source.readInt()
                val longValue = source.readLong()
                val text = source.readString()
                TrendSearchUiModel(intValue, otherIntValue, longValue, text!!)
            }
            // Same counted inline layout as index 2, with each element read as a
            // TrendSearchUiModel.
            4 -> TrendSearchesUiModel(source.readCreatorList(parcelableCreator<TrendSearchUiModel>()))
            // Reads a string and then two separately counted DetectedProductUiModel lists. An
            // empty first list is just a count of 0, after which the second count is read right
            // away.
            5 -> UploadImageSearchUiModel(
                source.readString()!!,
                source.readCreatorList(parcelableCreator<DetectedProductUiModel>()),
                source.readCreatorList(parcelableCreator<DetectedProductUiModel>()),
                source.readInt(),
                source.readString()!!,
                source.readString()!!
            )
            // Reading is handed entirely to DownloadRequest's own creator, so that library defines
            // the layout.
            6 -> DownloadRequest.CREATOR.createFromParcel(source)
            // readParcelable reads a class name before the VoteStatusType data. A null entry fails
            // on `!!`. The two ints follow it.
            7 -> VoteStatusData(
                (source.readParcelable<VoteStatusType>(VoteStatusData::class.java.classLoader))!!,
                source.readInt(),
                source.readInt()
            )
            // Both strings are passed through as they are, so null is accepted in either slot.
            8 -> PushKitNotification(source.readString(), source.readString())
            // The notification is read inline with no null marker, followed by a count and that
            // many key/value string pairs. For example, a count of 2 reads four strings. A
            // repeated key overwrites the earlier one, so the map can hold fewer entries than the
            // count. LinkedHashMap keeps the order in which the pairs were read.
            9 -> {
                val notification = PushKitNotification.CREATOR.createFromParcel(source)
                val count = source.readInt()
                val data = LinkedHashMap<String, String>(count)
                repeat(count) { data.put(source.readString()!!, source.readString()!!) }
                PushKitRemoteMessage(notification, data)
            }
            // readSerializable gives back null when null was written, and the cast to Throwable?
            // keeps it null. Any other non-Throwable object throws ClassCastException.
            10 -> PushKitTokenModel(source.readString(), source.readSerializable() as Throwable?)
            // A string followed by two coupon lists, each a count and then inline CouponUIModel
            // bodies read by that class's CREATOR.
            11 -> BasketCouponsUIModel(
                source.readString()!!,
                source.readCreatorList(CouponUIModel.CREATOR),
                source.readCreatorList(CouponUIModel.CREATOR)
            )
            // The shopping cart and the gift-box data are read inline in the middle of the
            // argument list with no presence flag. Every byte of those nested bodies must come
            // before the int that follows each one.
            12 -> BasketUiModel(
                parcelableCreator<ShoppingCartUiModel>().createFromParcel(source),
                source.readInt(),
                parcelableCreator<GiftBoxDataUiModel>().createFromParcel(source),
                source.readInt()
            )
            // Reads a string, then a counted list of class-tagged parcelables, then an int.
            13 -> CartSuggestionsUiModel(
                source.readString()!!,
                source.readParcelableList(CartSuggestionsUiModel::class.java.classLoader),
                source.readInt()
            )
            // Four strings, two int-encoded booleans, a string, then a final boolean.
            14 -> CouponUIModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt() != 0
            )
            // Each nullable number is a flag int followed by the value only when the flag is
            // nonzero. For example, a flag of 0 gives null and consumes 4 bytes, while a flag of 1
            // followed by the long 42 gives 42. The strings are plain nullable reads without a
            // flag. The last field uses two ints: a flag of 0 gives null, and a flag of 1 followed
            // by 0 gives false.
            15 -> DiscountUiModel(
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readInt() != 0
            )
            // A boolean, three strings, two counted lists read inline, two longs, then a double.
            16 -> GiftBoxDataUiModel(
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readCreatorList(parcelableCreator<GiftBoxUiModel>()),
                source.readCreatorList(parcelableCreator<GiftNoteUiModel>()),
                source.readLong(),
                source.readLong(),
                source.readDouble()
            )
            // Reads a string, a long and a string.
            17 -> GiftBoxUiModel(
                source.readString()!!,
                source.readLong(),
                source.readString()!!
            )
            // Reads a string, a long, a string and an int.
            18 -> GiftNoteUiModel(
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readInt()
            )
            // The list is read by an inline counted loop, in the same layout as readCreatorList.
            // It is built eagerly as the first argument, so its elements come before the two
            // strings.
            19 -> PromotionGiftProductModelUiModel(
                ArrayList<PromotionGiftProductsUiModel>().apply { repeat(source.readInt()) { add(parcelableCreator<PromotionGiftProductsUiModel>().createFromParcel(source)) } },
                source.readString()!!,
                source.readString()!!
            )
            // Three strings and two longs, then a counted list of PromotionProductDetailsUiModel
            // bodies.
            20 -> PromotionGiftProductsUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                source.readCreatorList(parcelableCreator<PromotionProductDetailsUiModel>())
            )
            // The size is read inline through SizeUiModel.CREATOR, which on this class means the
            // else branch layout. A long, a long and an int follow it.
            21 -> PromotionProductDetailsUiModel(
                SizeUiModel.CREATOR.createFromParcel(source),
                source.readLong(),
                source.readLong(),
                source.readInt()
            )
            // Reads three non-null strings.
            22 -> RecommendationInfoModelUiModel(source.readString()!!, source.readString()!!, source.readString()!!)
            // The final RecommendationInfoModelUiModel is read inline with no header. It must
            // therefore be the three strings of the index-22 layout, placed after the list and the
            // int.
            23 -> RecommendationTopPicksUiModel(
                source.readString()!!,
                source.readParcelableList(RecommendationTopPicksUiModel::class.java.classLoader),
                source.readInt(),
                RecommendationInfoModelUiModel.CREATOR.createFromParcel(source)
            )
            // Reads two non-null strings.
            24 -> ReservationMessageUiModel(source.readString()!!, source.readString()!!)
            // Two inline counted lists are separated by a long, an int and a string. A boolean, an
            // int and a string come at the end.
            25 -> ShoppingCartItemGroupUiModel(
                source.readCreatorList(parcelableCreator<ShoppingCartItemUiModel>()),
                source.readLong(),
                source.readInt(),
                source.readString()!!,
                source.readCreatorList(parcelableCreator<ShoppingCartSuggestionUiModel>()),
                source.readInt() != 0,
                source.readInt(),
                source.readString()!!
            )
            // This is the longest flat layout, so every field is positional. The string list must
            // be non-null. The only nullable int uses the flag-then-value scheme. The two nested
            // models near the end are read with readParcelable, so each carries a class name and a
            // null entry fails on `!!`. The discount list at the end is inline and counted.
            26 -> ShoppingCartItemUiModel(
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList()!!,
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                (source.readParcelable<ProductEventInfoUiModel>(ShoppingCartItemUiModel::class.java.classLoader))!!,
                (source.readParcelable<AmountInfoUiModel>(ShoppingCartItemUiModel::class.java.classLoader))!!,
                source.readDouble(),
                source.readCreatorList(parcelableCreator<DiscountUiModel>())
            )
            // The order is string, long, string, then a count and that many key/value string
            // pairs. Both texts are checked for null only after the map has been read. Duplicate
            // keys collapse in the HashMap, and its iteration order does not follow the parcel.
            27 -> {
                val firstText = source.readString()
                val longValue = source.readLong()
                val secondText = source.readString()
                val count = source.readInt()
                val values = HashMap<String, String>(count)
                repeat(count) { values.put(source.readString()!!, source.readString()!!) }
                ShoppingCartSuggestionUiModel(firstText!!, longValue, secondText!!, values)
            }
            // Nested models such as the strings, stock message, reservation message, order summary
            // and coupons are read inline through their CREATORs, with no header and no null flag.
            // The gift-product model is also read inline, in the index-19 layout. Each string list
            // must be non-null. Any change in the writer's field order breaks every read that
            // comes after it.
            28 -> ShoppingCartUiModel(
                source.readDouble(),
                source.readString()!!,
                source.readLong(),
                source.readDouble(),
                source.createStringArrayList()!!,
                source.readCreatorList(ShoppingCartItemGroupUiModel.CREATOR),
                source.readDouble(),
                source.createStringArrayList()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.createStringArrayList()!!,
                source.createStringArrayList()!!,
                source.createStringArrayList()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readDouble(),
                source.readString()!!,
                StringsShoppingUiModel.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                source.readInt() != 0,
                StockMessageUiModel.CREATOR.createFromParcel(source),
                ReservationMessageUiModel.CREATOR.createFromParcel(source),
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.createStringArrayList()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readInt() != 0,
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readInt(),
                source.readLong(),
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                parcelableCreator<PromotionGiftProductModelUiModel>().createFromParcel(source),
                source.readInt() != 0,
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.createStringArrayList()!!,
                OrderSummaryUiModel.CREATOR.createFromParcel(source),
                BasketCouponsUIModel.CREATOR.createFromParcel(source),
                source.readCreatorList(SuggestionListOnTheBasketUiModel.CREATOR)
            )
            else -> SizeUiModel(
                source.readInt(),
                source.readCreatorList(SizeUiModel.CREATOR),
                source.readInt() != 0,
                source.readLong(),
                source.readLong(),
                source.readInt(),
                source.readInt(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0
            )
        }
    }

    /**
     * Each branch allocates with the model's own element type, so the array's runtime class
     * matches the typeIndex. A size of 0 gives an empty array, and a negative size throws
     * NegativeArraySizeException. JVM arrays are covariant, so the cast to Array<Any?> succeeds
     * for every branch.
     */
    private fun createArray(size: Int): Array<Any?> {
        @Suppress("UNCHECKED_CAST")
        return when (typeIndex) {
            0 -> arrayOfNulls<SearchProductByImageUiModel>(size)
            1 -> arrayOfNulls<SearchSuggestionUiModel>(size)
            2 -> arrayOfNulls<SearchSuggestionsUiModel>(size)
            3 -> arrayOfNulls<TrendSearchUiModel>(size)
            4 -> arrayOfNulls<TrendSearchesUiModel>(size)
            5 -> arrayOfNulls<UploadImageSearchUiModel>(size)
            6 -> arrayOfNulls<DownloadRequest>(size)
            7 -> arrayOfNulls<VoteStatusData>(size)
            8 -> arrayOfNulls<PushKitNotification>(size)
            9 -> arrayOfNulls<PushKitRemoteMessage>(size)
            10 -> arrayOfNulls<PushKitTokenModel>(size)
            11 -> arrayOfNulls<BasketCouponsUIModel>(size)
            12 -> arrayOfNulls<BasketUiModel>(size)
            13 -> arrayOfNulls<CartSuggestionsUiModel>(size)
            14 -> arrayOfNulls<CouponUIModel>(size)
            15 -> arrayOfNulls<DiscountUiModel>(size)
            16 -> arrayOfNulls<GiftBoxDataUiModel>(size)
            17 -> arrayOfNulls<GiftBoxUiModel>(size)
            18 -> arrayOfNulls<GiftNoteUiModel>(size)
            19 -> arrayOfNulls<PromotionGiftProductModelUiModel>(size)
            20 -> arrayOfNulls<PromotionGiftProductsUiModel>(size)
            21 -> arrayOfNulls<PromotionProductDetailsUiModel>(size)
            22 -> arrayOfNulls<RecommendationInfoModelUiModel>(size)
            23 -> arrayOfNulls<RecommendationTopPicksUiModel>(size)
            24 -> arrayOfNulls<ReservationMessageUiModel>(size)
            25 -> arrayOfNulls<ShoppingCartItemGroupUiModel>(size)
            26 -> arrayOfNulls<ShoppingCartItemUiModel>(size)
            27 -> arrayOfNulls<ShoppingCartSuggestionUiModel>(size)
            28 -> arrayOfNulls<ShoppingCartUiModel>(size)
            else -> arrayOfNulls<SizeUiModel>(size)
        } as Array<Any?>
    }

    // Reads an element count followed by that many items built by the given creator.
    private fun <T> Parcel.readCreatorList(creator: Parcelable.Creator<T>): ArrayList<T> {
        // The count is the first int in the parcel. A negative value makes the ArrayList
        // constructor throw IllegalArgumentException.
        val count = readInt()
        val list = ArrayList<T>(count)
        // A count of 0 reads nothing and returns an empty list. Otherwise each element is read
        // inline by the creator, with no class header or null marker.
        repeat(count) { list.add(creator.createFromParcel(this)) }
        return list
    }

    // Reads an element count followed by that many parcelables loaded with the given class loader.
    private fun <T> Parcel.readParcelableList(loader: ClassLoader?): ArrayList<T> {
        // Same count-first layout as readCreatorList, but each element is a full readParcelable
        // entry with a class name.
        val count = readInt()
        val list = ArrayList<T>(count)
        @Suppress("UNCHECKED_CAST")
        repeat(count) { list.add(readParcelable<Parcelable>(loader) as T) }
        // The returned list is a new ArrayList sized to the count read.
        return list
    }

}
