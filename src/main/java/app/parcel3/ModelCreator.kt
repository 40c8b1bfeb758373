/*
 * Rebuilds app model objects from an Android Parcel through one Parcelable.Creator whose integer
 * type picks the model: indexes 0 through 28 each name a class, and any other value falls back to
 * MaintenanceModeUiModel. createFromParcel and newArray both switch on that same type, so
 * createModel and createArray must map each index to the same class. Each createModel branch reads
 * fields in the exact order and encoding the writer used: booleans as ints, lists as a count
 * followed by elements, and nested models through their own creators. Index 10 differs from the
 * rest: it rebuilds a ConfigContainer from JSON text, logging and falling back to empty values
 * instead of throwing on malformed JSON.
 */
package app.parcel3

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.exoplayer.scheduler.Requirements
import com.huawei.agconnect.common.api.Logger
import com.huawei.agconnect.remoteconfig.internal.ConfigContainer
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import com.lcw.feature.precheckout.domain.model.country.LanguageItem
import com.lcw.feature.precheckout.domain.model.country.SupportedCountriesUiModel
import com.lcw.feature.precheckout.domain.model.country.SupportedCountryUiModel
import com.lcw.feature.precheckout.domain.model.country.SupportedCurrencyUiModel
import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel
import com.lcw.feature.precheckout.domain.model.country.TranslatesUiModel
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.precheckout.domain.model.norbeVel.RemoveNorbeVelUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.velneRio.VelneRioImageURLListUiModel
import com.lcw.feature.product.domain.model.velneRio.VelneRioUiModel
import com.lcw.feature.product.domain.model.store.StoreCityUiModel
import com.lcw.feature.product.domain.model.store.StoreCountyUiModel
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel
import com.lcw.feature.shared.config.domain.model.AppFeaturesUiModel
import com.lcw.feature.shared.config.domain.model.AppUrlsUiModel
import com.lcw.feature.shared.config.domain.model.ApplicationHandlerUiModel
import com.lcw.feature.shared.config.domain.model.CaptchaUiModel
import com.lcw.feature.shared.config.domain.model.CommonConfigUiModel
import com.lcw.feature.shared.config.domain.model.ConfigUiModel
import com.lcw.feature.shared.config.domain.model.ContactSupportUiModel
import com.lcw.feature.shared.config.domain.model.ElsivaUiModel
import com.lcw.feature.shared.config.domain.model.InformationModeUiModel
import com.lcw.feature.shared.config.domain.model.MaintenanceModeUiModel
import com.lcw.feature.shared.config.domain.model.SecurityConfigUiModel
import com.lcw.feature.shared.config.domain.model.ValidationConfigUiModel
import com.obremex.obremex_sdk.data.model.response.souhoola3.InstallmentsPlan
import com.obremex.obremex_sdk.data.model.response.souhoola3.Souhoola3InstallmentPlansResponse
import config.LogUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.parcelize.parcelableCreator

// Shared Parcelable creator; [type] selects which model is read from the parcel.
class ModelCreator<T>(@JvmField val type: Int) : Parcelable.Creator<T> {
    /**
     * T is erased at runtime, so this cast never checks anything; a type index that does not match
     * T only fails later, with ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * The array comes from createArray, whose runtime element class is the model for the same type
     * index, so platform code can store created models into it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * The parcel is read sequentially and every read advances its position, so a branch that reads
     * one field too many or too few shifts every later field, including those of any enclosing
     * object. Each readString()!! throws NullPointerException when the writer stored a null
     * string.
     */
    private fun createModel(parcel: Parcel): Any = when (type) {
            // The layout is four strings, two longs, then three strings, in constructor order.
            0 -> FenriLixUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            // Requirements is read from a single int of requirement flags.
            1 -> Requirements(parcel.readInt())
            // Each of the two lists is an int count followed by that many item bodies, read
            // through the item class's CREATOR with no per-item null marker. The two flags come
            // right after the lists, and TranslatesUiModel is read last.
            2 -> LanguageItem(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.let { val n = it.readInt(); val list = ArrayList<SupportedCurrencyUiModel>(n); for (i in 0 until n) list.add(SupportedCurrencyUiModel.CREATOR.createFromParcel(it)); list }, parcel.let { val n = it.readInt(); val list = ArrayList<SupportedLanguageUiModel>(n); for (i in 0 until n) list.add(SupportedLanguageUiModel.CREATOR.createFromParcel(it)); list }, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcelableCreator<TranslatesUiModel>().createFromParcel(parcel))
            // For example, a count of 2 is followed by two SupportedCountryUiModel bodies, and a
            // count of 0 gives an empty list. A negative count makes the ArrayList constructor
            // throw IllegalArgumentException.
            3 -> SupportedCountriesUiModel(parcel.let { val n = it.readInt(); val list = ArrayList<SupportedCountryUiModel>(n); for (i in 0 until n) list.add(SupportedCountryUiModel.CREATOR.createFromParcel(it)); list })
            // The currency and language lists use the same count-then-items layout as index 2, and
            // a single long follows them.
            4 -> SupportedCountryUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.let { val n = it.readInt(); val list = ArrayList<SupportedCurrencyUiModel>(n); for (i in 0 until n) list.add(SupportedCurrencyUiModel.CREATOR.createFromParcel(it)); list }, parcel.let { val n = it.readInt(); val list = ArrayList<SupportedLanguageUiModel>(n); for (i in 0 until n) list.add(SupportedLanguageUiModel.CREATOR.createFromParcel(it)); list }, parcel.readLong())
            // The two ints sit between the leading long and string and the two trailing strings,
            // and the flag is read last.
            5 -> SupportedCurrencyUiModel(parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            // Booleans are ints where any nonzero value is true, so a stored 2 reads as true.
            6 -> SupportedLanguageUiModel(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcelableCreator<TranslatesUiModel>().createFromParcel(parcel))
            // All eleven fields are strings, so the position of each read is the only thing that
            // says which field a value belongs to; a writer that reorders them swaps values
            // without any error.
            7 -> TranslatesUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            // createStringArrayList reads a count and then the strings. A negative count yields
            // null, which the !! turns into NullPointerException.
            8 -> VelneRioImageURLListUiModel(parcel.createStringArrayList()!!, parcel.createStringArrayList()!!)
            // The product list is followed by the image URL model with no null marker, then two
            // strings.
            9 -> VelneRioUiModel(parcel.let { val n = it.readInt(); val list = ArrayList<ProductBoxUiModel>(n); for (i in 0 until n) list.add(parcelableCreator<ProductBoxUiModel>().createFromParcel(it)); list }, VelneRioImageURLListUiModel.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!)
            // The ConfigContainer is built empty and its fields are filled in parcel order: a JSON
            // object string, a string, a long, then a JSON array string.
            10 -> ConfigContainer().apply {
                Logger.v("RemoteConfig", "read config container from cache")
                try {
                    // The string is read inside the try, so the parcel has already moved past it
                    // when parsing fails, and the following reads stay aligned.
                    val json = parcel.readString()
                    // Both null and "" give an empty JSONObject rather than a parse attempt.
                    a = if (json != null && json.isNotEmpty()) {
                        JSONObject(json)
                    } else {
                        JSONObject()
                    }
                } catch (e: JSONException) {
                    Logger.e("RemoteConfig", "parcel json value format error", e)
                    a = JSONObject()
                }
                // There is no !! here, unlike the other branches, so a null string is stored as
                // is.
                c = parcel.readString()
                d = parcel.readLong()
                try {
                    val json = parcel.readString()
                    // b is replaced with a fresh list before parsing, so null or empty text leaves
                    // it empty.
                    b = ArrayList()
                    if (json != null && json.isNotEmpty()) {
                        val jsonArr = JSONArray(json)
                        // Each array element goes through optJSONObject before LogUtil.fromJson
                        // converts it.
                        for (i in 0 until jsonArr.length()) {
                            b.add(LogUtil.fromJson(jsonArr.optJSONObject(i)))
                        }
                    }
                } catch (e: JSONException) {
                    Logger.e("RemoteConfig", "parcel json value format error", e)
                    // The fresh list replaces any entries added before the exception was thrown.
                    b = ArrayList()
                }
            }
            // The layout is double, flag, int, flag, two strings, then int.
            11 -> InstallmentsPlan(
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
            // repeat with a negative count runs zero times and gives an empty list, whereas the
            // ArrayList(n) branches throw in that case. For example, a count of 3 reads three
            // InstallmentsPlan bodies.
            12 -> Souhoola3InstallmentPlansResponse(
                parcel.readInt() != 0,
                parcel.readDouble(),
                ArrayList<InstallmentsPlan>().apply { repeat(parcel.readInt()) { add(InstallmentsPlan.CREATOR.createFromParcel(parcel)) } }
            )
            13 -> {
                // Reads follow the parcel's field order (long, string, flag, int), the
                // constructor's order.
                val longValue = parcel.readLong()
                val text = parcel.readString()
                val flag = parcel.readInt() != 0
                val number = parcel.readInt()
                // The text is checked only here, so a null string throws at construction, after
                // all four reads have already happened.
                NorbeVelFilterItemUiModel(longValue, text!!, flag, number)
            }
            // The filter item list follows a single int and precedes the two final flags; there
            // are ten constructor arguments in all.
            14 -> NorbeVelFiltersUiModel(parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.let { val n = it.readInt(); val list = ArrayList<NorbeVelFilterItemUiModel>(n); for (i in 0 until n) list.add(parcelableCreator<NorbeVelFilterItemUiModel>().createFromParcel(it)); list }, parcel.readInt() != 0, parcel.readInt() != 0)
            // The second list holds raw longs after its count. The two product lists use
            // readParcelable, which expects the class-name header written by writeParcelable and
            // loads that class with this model's class loader; a null entry fails at the !!.
            15 -> NorbeVelUiModel(parcel.readInt(), parcel.let { val n = it.readInt(); val list = ArrayList<Long>(n); for (i in 0 until n) list.add(it.readLong()); list }, parcel.let { val n = it.readInt(); val list = ArrayList<NorbeVelFiltersUiModel>(n); for (i in 0 until n) list.add(parcelableCreator<NorbeVelFiltersUiModel>().createFromParcel(it)); list }, parcel.let { val n = it.readInt(); val list = ArrayList<ProductItemUiModel>(n); for (i in 0 until n) list.add(it.readParcelable(NorbeVelUiModel::class.java.classLoader)!!); list }, parcel.let { val n = it.readInt(); val list = ArrayList<ProductItemUiModel>(n); for (i in 0 until n) list.add(it.readParcelable(NorbeVelUiModel::class.java.classLoader)!!); list })
            16 -> {
                // The parcel order here is int, flag, string, the constructor's order.
                val number = parcel.readInt()
                val flag = parcel.readInt() != 0
                val text = parcel.readString()
                RemoveNorbeVelUiModel(number, flag, text!!)
            }
            // The layout is two longs, a string and a flag.
            17 -> StoreCityUiModel(parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readInt() != 0)
            // This layout matches index 17 exactly, so a parcel written for one reads as the other
            // without error; only the type index tells them apart.
            18 -> StoreCountyUiModel(parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readInt() != 0)
            // The layout is long, two strings, two doubles, int, then string.
            19 -> StoreStocksUiModel(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readDouble(), parcel.readDouble(), parcel.readInt(), parcel.readString()!!)
            // The nested ElsivaUiModel is read between the first flag and the last two.
            20 -> AppFeaturesUiModel(parcel.readInt() != 0, parcelableCreator<ElsivaUiModel>().createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0)
            // All sixteen fields are strings, so their order must match the writer's exactly.
            21 -> AppUrlsUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            // All six fields are flags, each stored as an int.
            22 -> ApplicationHandlerUiModel(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
            23 -> CaptchaUiModel(parcel.readInt(), parcel.readString()!!)
            // The two nested models are interleaved with plain fields, and each one consumes its
            // whole layout before the next plain read.
            24 -> CommonConfigUiModel(parcel.readString()!!, parcelableCreator<ContactSupportUiModel>().createFromParcel(parcel), parcel.readInt(), parcel.readLong(), parcel.readString()!!, parcelableCreator<ValidationConfigUiModel>().createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!)
            // This model is made only of seven nested models read back to back. Each must use up
            // exactly its own fields, or every model after it reads shifted data.
            25 -> ConfigUiModel(parcelableCreator<AppUrlsUiModel>().createFromParcel(parcel), parcelableCreator<ApplicationHandlerUiModel>().createFromParcel(parcel), parcelableCreator<CommonConfigUiModel>().createFromParcel(parcel), parcelableCreator<InformationModeUiModel>().createFromParcel(parcel), parcelableCreator<MaintenanceModeUiModel>().createFromParcel(parcel), parcelableCreator<SecurityConfigUiModel>().createFromParcel(parcel), parcelableCreator<AppFeaturesUiModel>().createFromParcel(parcel))
            26 -> ContactSupportUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            // The layout is seven strings, an int, then two strings.
            27 -> ElsivaUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
            // Index 28 is the last explicit case. Any other value, including negatives and 29 or
            // higher, falls through to MaintenanceModeUiModel, which reads string, flag, string,
            // string.
            28 -> InformationModeUiModel(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
            else -> MaintenanceModeUiModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

    /**
     * Every index here must name the same class as in createModel. The else branch matches
     * createModel's fallback to MaintenanceModeUiModel.
     */
    private fun createArray(size: Int): Array<out Any?> = when (type) {
            0 -> arrayOfNulls<FenriLixUiModel>(size)
            1 -> arrayOfNulls<Requirements>(size)
            2 -> arrayOfNulls<LanguageItem>(size)
            3 -> arrayOfNulls<SupportedCountriesUiModel>(size)
            4 -> arrayOfNulls<SupportedCountryUiModel>(size)
            5 -> arrayOfNulls<SupportedCurrencyUiModel>(size)
            6 -> arrayOfNulls<SupportedLanguageUiModel>(size)
            7 -> arrayOfNulls<TranslatesUiModel>(size)
            8 -> arrayOfNulls<VelneRioImageURLListUiModel>(size)
            9 -> arrayOfNulls<VelneRioUiModel>(size)
            10 -> arrayOfNulls<ConfigContainer>(size)
            11 -> arrayOfNulls<InstallmentsPlan>(size)
            12 -> arrayOfNulls<Souhoola3InstallmentPlansResponse>(size)
            13 -> arrayOfNulls<NorbeVelFilterItemUiModel>(size)
            14 -> arrayOfNulls<NorbeVelFiltersUiModel>(size)
            15 -> arrayOfNulls<NorbeVelUiModel>(size)
            16 -> arrayOfNulls<RemoveNorbeVelUiModel>(size)
            17 -> arrayOfNulls<StoreCityUiModel>(size)
            18 -> arrayOfNulls<StoreCountyUiModel>(size)
            19 -> arrayOfNulls<StoreStocksUiModel>(size)
            20 -> arrayOfNulls<AppFeaturesUiModel>(size)
            21 -> arrayOfNulls<AppUrlsUiModel>(size)
            22 -> arrayOfNulls<ApplicationHandlerUiModel>(size)
            23 -> arrayOfNulls<CaptchaUiModel>(size)
            24 -> arrayOfNulls<CommonConfigUiModel>(size)
            25 -> arrayOfNulls<ConfigUiModel>(size)
            26 -> arrayOfNulls<ContactSupportUiModel>(size)
            27 -> arrayOfNulls<ElsivaUiModel>(size)
            // As in createModel, any index outside 0 through 28 yields a MaintenanceModeUiModel
            // array.
            28 -> arrayOfNulls<InformationModeUiModel>(size)
            else -> arrayOfNulls<MaintenanceModeUiModel>(size)
        }
}
