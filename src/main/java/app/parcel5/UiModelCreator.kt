/*
 * Rebuilds UI model objects from a Parcel, choosing the model type from an integer code fixed when
 * the creator is built. createFromParcel passes control to createModel, and newArray passes it to
 * createArray. Both branch on the same code, so both tables must map each number to the same
 * class. createModel reads each field in a fixed order, and that order must match exactly what the
 * writing side put into the parcel. Nested models, lists and booleans come back through other
 * creators, count-prefixed loops and int flags, and all of them read from the same parcel position
 * in sequence.
 */
package app.parcel5

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.brirodex.BriroDexUiModel
import com.lcw.feature.checkout.domain.model.brirodex.WalletTransactionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfilesUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.QuestionsUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantProductUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantProductsResultUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantProductsUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ResultUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ShopperProfilesByShopperHashUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.StyleQuestionsByShopperProfileUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.UpdateShopperProfileInfoUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.YearSelectionUiModel
import com.lcw.feature.precheckout.domain.model.home.BannerItemPinUiModel
import com.lcw.feature.precheckout.domain.model.home.BannerUiModel
import com.lcw.feature.precheckout.domain.model.home.BrandsUiModel
import com.lcw.feature.precheckout.domain.model.home.ButtonUiModel
import com.lcw.feature.precheckout.domain.model.home.CategoryUiModel
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import com.lcw.feature.precheckout.domain.model.home.CustomerOrderStatusUiModel
import com.lcw.feature.precheckout.domain.model.home.DataValueBrandsUiModel
import com.lcw.feature.precheckout.domain.model.home.FontUiModel
import com.lcw.feature.precheckout.domain.model.home.HomePageItemUiModel
import com.lcw.feature.precheckout.domain.model.home.HomePageListUiModel
import com.lcw.feature.precheckout.domain.model.home.HomePageResultUiModel
import com.lcw.feature.precheckout.domain.model.home.HomePageUiModel
import com.lcw.feature.precheckout.domain.model.home.HomepageContentUiModel
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import com.lcw.feature.precheckout.domain.model.home.ItemsUiModel
import com.lcw.feature.precheckout.domain.model.home.LandingPageUiModel
import com.lcw.feature.precheckout.domain.model.home.SubMenuItemUiModel
import com.lcw.feature.precheckout.domain.model.home.TemplateUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.shared.config.domain.model.language.CommunicationLanguage
import com.lcw.feature.shared.config.domain.model.language.LanguageUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import kotlinx.parcelize.parcelableCreator

/**
 * One instance handles one model type, picked by creatorClass; codes 0 to 28 map to specific
 * classes, and any other value builds a LandingPageUiModel. T is not checked against creatorClass,
 * so the caller must pair them correctly.
 */
class UiModelCreator<T>(
    /** Selects which model type this creator builds. */
    val creatorClass: Int
) : Parcelable.Creator<T> {
    /**
     * The cast to T is unchecked because of type erasure. If T does not match the class chosen by
     * creatorClass, no error happens here; the ClassCastException appears later, where the caller
     * uses the result as its expected type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * The array's runtime element type comes from creatorClass, not from T. A mismatched T
     * therefore fails only when the caller treats the array as its own element type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    @Suppress("UNCHECKED_CAST")
    private fun createArray(size: Int): Array<Any?> {
        // This branch numbering must stay in step with createModel. Inserting or reordering a case
        // in only one of the two functions makes newArray and createFromParcel disagree about the
        // type.
        return when (creatorClass) {
            // A negative size makes arrayOfNulls throw NegativeArraySizeException; a size of 0
            // gives an empty array.
            0 -> arrayOfNulls<RelevantProductUiModel>(size)
            1 -> arrayOfNulls<RelevantProductsResultUiModel>(size)
            2 -> arrayOfNulls<RelevantProductsUiModel>(size)
            3 -> arrayOfNulls<ResultUiModel>(size)
            4 -> arrayOfNulls<ShopperProfilesByShopperHashUiModel>(size)
            5 -> arrayOfNulls<StyleQuestionsByShopperProfileUiModel>(size)
            6 -> arrayOfNulls<UpdateShopperProfileInfoUiModel>(size)
            7 -> arrayOfNulls<YearSelectionUiModel>(size)
            8 -> arrayOfNulls<CommunicationLanguage>(size)
            9 -> arrayOfNulls<LanguageUiModel>(size)
            10 -> arrayOfNulls<ScrollableProductCardUiModel>(size)
            11 -> arrayOfNulls<BriroDexUiModel>(size)
            12 -> arrayOfNulls<WalletTransactionUiModel>(size)
            13 -> arrayOfNulls<BannerItemPinUiModel>(size)
            14 -> arrayOfNulls<BannerUiModel>(size)
            15 -> arrayOfNulls<BrandsUiModel>(size)
            16 -> arrayOfNulls<ButtonUiModel>(size)
            17 -> arrayOfNulls<CategoryUiModel>(size)
            18 -> arrayOfNulls<ComponentUiModel>(size)
            19 -> arrayOfNulls<CustomerOrderStatusUiModel>(size)
            20 -> arrayOfNulls<DataValueBrandsUiModel>(size)
            21 -> arrayOfNulls<FontUiModel>(size)
            22 -> arrayOfNulls<HomePageItemUiModel>(size)
            23 -> arrayOfNulls<HomePageListUiModel>(size)
            24 -> arrayOfNulls<HomePageResultUiModel>(size)
            25 -> arrayOfNulls<HomePageUiModel>(size)
            26 -> arrayOfNulls<HomepageContentUiModel>(size)
            27 -> arrayOfNulls<ItemUiModel>(size)
            28 -> arrayOfNulls<ItemsUiModel>(size)
            else -> arrayOfNulls<LandingPageUiModel>(size)
        } as Array<Any?>
    }

    /**
     * Every readString()!! throws NullPointerException if the writer stored a null string. Reading
     * a field as the wrong primitive type does not fail here; it quietly shifts every later read.
     */
    private fun createModel(parcel: Parcel): Any {
        return when (creatorClass) {
            // Two longs, an int, two more longs and a string, in exactly this order. Swapping two
            // reads of the same type would compile and run, but the fields would silently swap
            // values.
            0 -> RelevantProductUiModel(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!
            )
            // Each list starts with an int count, followed by that many items read inline by the
            // given creator. Two empty lists and two strings therefore take four fields on the
            // writing side: 0, string, 0, string.
            1 -> {
                RelevantProductsResultUiModel(
                    parcel.readModelList(parcelableCreator<RelevantOutfitUiModel>()),
                    parcel.readString()!!,
                    parcel.readModelList(parcelableCreator<RelevantProductUiModel>()),
                    parcel.readString()!!
                )
            }
            // The nested object is read inline with no null marker or class name in front of it,
            // so the writer must have written its fields directly rather than through
            // writeParcelable.
            2 -> {
                RelevantProductsUiModel(
                    parcelableCreator<RelevantProductsResultUiModel>().createFromParcel(parcel)
                )
            }
            3 -> {
                ResultUiModel(parcel.readInt())
            }
            4 -> {
                ShopperProfilesByShopperHashUiModel(
                    parcelableCreator<ProfilesUiModel>().createFromParcel(parcel)
                )
            }
            5 -> {
                StyleQuestionsByShopperProfileUiModel(
                    parcelableCreator<QuestionsUiModel>().createFromParcel(parcel)
                )
            }
            // ResultUiModel is read inline here, so it takes one int, the same layout as case 3.
            6 -> {
                UpdateShopperProfileInfoUiModel(
                    parcelableCreator<ResultUiModel>().createFromParcel(parcel)
                )
            }
            7 -> {
                YearSelectionUiModel(parcel.readString()!!)
            }
            // The list items use LanguageUiModel.CREATOR, which must match the long, string,
            // string layout of case 9 for the nested reads to line up.
            8 -> {
                CommunicationLanguage(parcel.readModelList(LanguageUiModel.CREATOR))
            }
            9 -> {
                LanguageUiModel(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            // This case reads 24 values. Each boolean is stored as an int, where 0 gives false and
            // any other value, such as 1 or 2, gives true. The long list uses readLongList. The
            // final field uses readParcelable, which, unlike the inline nested reads, expects the
            // class name first and resolves it with this model's class loader; a stored null
            // throws at the !!.
            10 -> {
                ScrollableProductCardUiModel(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readFloat(),
                    (parcel.readInt() != 0),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (parcel.readInt() != 0),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    parcel.readLongList(),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readParcelable<ProductEventInfoUiModel>(ScrollableProductCardUiModel::class.java.classLoader))!!
                )
            }
            // This case reads 13 values, including three doubles. The wallet transactions are a
            // count-prefixed list of inline WalletTransactionUiModel records, each of which takes
            // four strings as defined in case 12.
            11 -> {
                BriroDexUiModel(
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    (parcel.readInt() != 0),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readModelList(parcelableCreator<WalletTransactionUiModel>()),
                    (parcel.readInt() != 0),
                    parcel.readString()!!
                )
            }
            12 -> {
                WalletTransactionUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            // Two ints followed by two longs. The same layout is read for each pin inside the
            // lists of cases 27 and 28.
            13 -> {
                BannerItemPinUiModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong()
                )
            }
            // The template is read inline through its CREATOR, so its bytes sit directly at this
            // position with no marker in front of them.
            14 -> {
                BannerUiModel(TemplateUiModel.CREATOR.createFromParcel(parcel))
            }
            // Reads inline through DataValueBrandsUiModel.CREATOR, which must match the
            // long-then-component-list layout of case 20.
            15 -> {
                BrandsUiModel(
                    DataValueBrandsUiModel.CREATOR.createFromParcel(parcel)
                )
            }
            16 -> {
                ButtonUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            // This case reads 16 values. One SubMenuItemUiModel, between the second long and the
            // later lists, is read as a single inline object rather than a list. The list read
            // through CategoryUiModel.CREATOR nests categories inside categories, so the writer
            // ends that recursion by writing a count of 0.
            17 -> {
                CategoryUiModel(
                    parcel.readModelList(parcelableCreator<SubMenuItemUiModel>()),
                    parcel.readModelList(parcelableCreator<SubMenuItemUiModel>()),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    (parcel.readInt() != 0),
                    parcel.readModelList(parcelableCreator<SubMenuItemUiModel>()),
                    parcel.readLong(),
                    parcelableCreator<SubMenuItemUiModel>().createFromParcel(parcel),
                    parcel.readModelList(parcelableCreator<SubMenuItemUiModel>()),
                    parcel.readModelList(CategoryUiModel.CREATOR),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readModelList(parcelableCreator<SubMenuItemUiModel>()),
                    parcel.readString()!!
                )
            }
            // The two repeat loops read the same count-then-items format as readModelList. In the
            // third list, each element goes through readParcelable, so every item carries its
            // class name and may be any Parcelable type reachable from ComponentUiModel's class
            // loader. A null item throws.
            18 -> ComponentUiModel(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ArrayList<ItemUiModel>().apply { repeat(parcel.readInt()) { add(ItemUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                ArrayList<HomepageContentUiModel>().apply { repeat(parcel.readInt()) { add(HomepageContentUiModel.CREATOR.createFromParcel(parcel)) } },
                ArrayList<Parcelable>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<Parcelable>(ComponentUiModel::class.java.classLoader)!!) } },
                parcel.readInt(),
                parcel.readString()!!
            )
            // Mixed strings, an int and two longs, in this exact order. A long read where the
            // writer put a string would misalign every field after it.
            19 -> {
                CustomerOrderStatusUiModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }
            // The components are a count-prefixed list read through ComponentUiModel.CREATOR, so
            // each one uses the layout of case 18.
            20 -> {
                DataValueBrandsUiModel(
                    parcel.readLong(),
                    parcel.readModelList(ComponentUiModel.CREATOR)
                )
            }
            // Three int flags become three booleans. For example, the sequence 1, 0, 5 gives true,
            // false, true.
            21 -> {
                FontUiModel(
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0)
                )
            }
            // Nine values: two leading numbers, two strings, three longs and two int flags. The
            // list loop in case 23 reads each entry with this layout.
            22 -> {
                HomePageItemUiModel(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0)
                )
            }
            // The item count comes first and is consumed by repeat. The trailing int comes after
            // the last item, so it belongs to HomePageListUiModel and is not part of any item.
            23 -> HomePageListUiModel(
                ArrayList<HomePageItemUiModel>().apply { repeat(parcel.readInt()) { add(HomePageItemUiModel.CREATOR.createFromParcel(parcel)) } },
                parcel.readInt()
            )
            // The banner is read inline before the long, so the writer must put the banner's
            // fields first and the long last.
            24 -> {
                HomePageResultUiModel(
                    BannerUiModel.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
                )
            }
            // Reading this model goes down a chain: HomePageResultUiModel reads a BannerUiModel,
            // which reads a TemplateUiModel, all inline with no markers between them.
            25 -> {
                HomePageUiModel(HomePageResultUiModel.CREATOR.createFromParcel(parcel))
            }
            // The strings and ints alternate three times, then a flag and a final int follow.
            // Keeping this alternation matters because Parcel does not check types.
            26 -> {
                HomepageContentUiModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    (parcel.readInt() != 0),
                    parcel.readInt()
                )
            }
            // Holds two count-prefixed lists: buttons, each five strings as in case 16, and pins,
            // each two ints and two longs as in case 13.
            27 -> {
                ItemUiModel(
                    (parcel.readInt() != 0),
                    parcel.readString()!!,
                    parcel.readModelList(ButtonUiModel.CREATOR),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (parcel.readInt() != 0),
                    (parcel.readInt() != 0),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readModelList(BannerItemPinUiModel.CREATOR)
                )
            }
            // Twelve values, ending in the same button and pin list formats as case 27, though the
            // preceding fields are in a different order.
            28 -> {
                ItemsUiModel(
                    parcel.readString()!!,
                    (parcel.readInt() != 0),
                    parcel.readString()!!,
                    (parcel.readInt() != 0),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (parcel.readInt() != 0),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readModelList(ButtonUiModel.CREATOR),
                    parcel.readModelList(BannerItemPinUiModel.CREATOR)
                )
            }
            else -> {
                // Any creatorClass outside 0 to 28, negative values included, ends here. This
                // reads BrandsUiModel inline, which in turn reads a DataValueBrandsUiModel and its
                // component list.
                LandingPageUiModel(BrandsUiModel.CREATOR.createFromParcel(parcel))
            }
        }
    }

    // Reads a count followed by that many items, without per-item null markers
    private fun <T> Parcel.readModelList(creator: Parcelable.Creator<T>): ArrayList<T> {
        // A negative count makes the ArrayList constructor below throw IllegalArgumentException,
        // and a count of 0 returns an empty list.
        val size = readInt()
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            // Each call consumes exactly one item's bytes, so the parcel position after the loop
            // is where the next field of the enclosing model starts.
            list.add(creator.createFromParcel(this))
        }
        return list
    }

    /**
     * Reads a count, then that many raw longs. For example, the sequence 2, 5, 7 gives the list
     * [5, 7], and a count of 0 gives an empty list.
     */
    private fun Parcel.readLongList(): ArrayList<Long> {
        val size = readInt()
        val list = ArrayList<Long>(size)
        for (i in 0 until size) {
            list.add(readLong())
        }
        return list
    }

    private fun Parcel.readComponentList(): ArrayList<ComponentUiModel?> {
        val size = readInt()
        val list = ArrayList<ComponentUiModel?>(size)
        for (i in 0 until size) {
            // Unlike readModelList, each entry is read with readParcelable, which reads a class
            // name before the object and returns null for a stored null. That is why the elements
            // are nullable here.
            list.add(readParcelable(ComponentUiModel::class.java.classLoader))
        }
        return list
    }

}
