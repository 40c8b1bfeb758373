/*
 * Rebuilds many unrelated model types from a Parcel through one Parcelable.Creator. The kind fixed
 * at construction selects both the read layout in createFromParcel and the typed array in
 * newArray, so the two when blocks must keep the same number-to-type mapping. Enum kinds read a
 * name string and look it up with valueOf. Media frame kinds delegate to the library's own
 * CREATOR, while models read their fields in constructor order, nested models inline and lists as
 * a count followed by items. Any kind outside 0 to 28 falls back to RefundCreditCardInfoUiModel.
 */
package app.parcel9

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import com.lcw.feature.checkout.presentation.auth.profile.ResetPasswordType
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreatePayuOrderUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreatePayuTokenUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardWebViewUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.PickPaymentUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.RedirectWithPostUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.RequestBodyUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.GetBankList
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundCreditCardInfoUiModel
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.feature.screen.nostock.NoStockUiModel
import com.lcw.feature.user.domain.auth.model.initialize.ClusterDataUiModel
import com.lcw.feature.user.domain.auth.model.initialize.ClusterSegmentUiModel
import com.lcw.feature.user.domain.auth.model.initialize.FavoriteOptionListUiModel
import com.lcw.feature.user.domain.auth.model.initialize.OptionUiModel
import org.bouncycastle.jcajce.provider.digest.a
import kotlinx.parcelize.parcelableCreator

// Creator shared by several parcelable types; kind selects the type.
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    /**
     * The cast to T is erased and checks nothing here, so a creator used with the wrong T fails
     * only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * The runtime element type of the array comes from kind, not from T, so kind must name the
     * same type the caller expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Reads must match the exact order and types the writer used, because a Parcel stores no field
     * names; reading a long where a string was written shifts every later read.
     */
    private fun createModel(parcel: Parcel): Any? = when (kind) {
        // valueOf throws IllegalArgumentException for an unknown constant name, and !! throws when
        // a null string was read.
        0 -> OtpType.valueOf(parcel.readString()!!)
        // Kinds 1 to 11 hand the parcel to the library creator, which consumes its own layout.
        1 -> ApicFrame.CREATOR.createFromParcel(parcel)
        2 -> BinaryFrame.CREATOR.createFromParcel(parcel)
        3 -> ChapterFrame.CREATOR.createFromParcel(parcel)
        4 -> ChapterTocFrame.CREATOR.createFromParcel(parcel)
        5 -> CommentFrame.CREATOR.createFromParcel(parcel)
        6 -> GeobFrame.CREATOR.createFromParcel(parcel)
        7 -> InternalFrame.CREATOR.createFromParcel(parcel)
        8 -> MlltFrame.CREATOR.createFromParcel(parcel)
        9 -> PrivFrame.CREATOR.createFromParcel(parcel)
        10 -> TextInformationFrame.CREATOR.createFromParcel(parcel)
        11 -> UrlLinkFrame.CREATOR.createFromParcel(parcel)
        // Booleans travel as ints, where any nonzero value is true. The three strings have no !!,
        // so nulls reach the constructor unchanged.
        12 -> NoStockUiModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0)
        // The layout is five longs, a string, a long and a string; both strings must be non-null.
        13 -> ClusterDataUiModel(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!
        )
        // Lists are count-prefixed. For example, the counts 2 and then 3 read two
        // ClusterDataUiModel records followed by three longs, and the string list comes last.
        14 -> ClusterSegmentUiModel(
            parcel.readLong(),
            ArrayList<ClusterDataUiModel>().apply { repeat(parcel.readInt()) { add(ClusterDataUiModel.CREATOR.createFromParcel(parcel)) } },
            ArrayList<Long>().apply { repeat(parcel.readInt()) { add(parcel.readLong()) } },
            parcel.createStringArrayList()!!
        )
        // Each option is read inline through the parcelize creator, one per counted item.
        15 -> FavoriteOptionListUiModel(
            ArrayList<OptionUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<OptionUiModel>().createFromParcel(parcel)) } }
        )
        // The only field is a single long.
        16 -> OptionUiModel(
            parcel.readLong()
        )
        17 -> AuthTabs.valueOf(parcel.readString()!!)
        18 -> ResetPasswordType.valueOf(parcel.readString()!!)
        // The layout is two non-null strings followed by a boolean stored as an int.
        19 -> CreatePayuOrderUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        // Fifteen non-null strings with one int-encoded boolean in third place; each position has
        // to match the writer.
        20 -> CreatePayuTokenUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        // The double comes first and the int is fourth, between the strings.
        21 -> CreditCardPaymentOptionUiModel(parcel.readDouble(), parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        // The nested RedirectWithPostUiModel is read in place by its creator, so its bytes lie
        // between the third and the last string.
        22 -> CreditCardWebViewUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, RedirectWithPostUiModel.CREATOR.createFromParcel(parcel), parcel.readString()!!)
        // All fields are read into locals in parcel order, so the !! checks on the strings run
        // only once the whole record has been consumed.
        23 -> {
            val agreement = parcel.readString()
            val orderSummary = parcel.readString()
            val threeDInfo = parcel.readString()
            val isCrypto = parcel.readInt() != 0
            val is3D = parcel.readInt() != 0
            val cardTypeId = parcel.readLong()
            // The cart is a nested parcelize record read inline, after the long and before the
            // three message strings.
            val shoppingCart = parcelableCreator<ShoppingCartUiModel>().createFromParcel(parcel)
            val partialPointMsg = parcel.readString()
            val installmentRestrictedMsg = parcel.readString()
            val installmentMessage = parcel.readString()
            // The count gives the list its initial capacity and also bounds the loop below.
            val listSize = parcel.readInt()
            val paymentOptions = ArrayList<CreditCardPaymentOptionUiModel>(listSize)
            var optionIndex = 0
            // The loop stops only when the returned index equals listSize; a count of 0 reads no
            // items.
            while (optionIndex != listSize) {
                // Each pass gets the creator, parcel, list, current index and 1, and takes the
                // returned value as the next index.
                optionIndex = a.d(parcelableCreator<CreditCardPaymentOptionUiModel>(), parcel, paymentOptions, optionIndex, 1)
            }
            PickPaymentUiModel(agreement!!, orderSummary!!, threeDInfo!!, isCrypto, is3D, cardTypeId, shoppingCart, partialPointMsg!!, installmentRestrictedMsg!!, installmentMessage!!, paymentOptions)
        }
        // The request body comes before the string, matching the read order inside kind 22.
        24 -> RedirectWithPostUiModel(RequestBodyUiModel.CREATOR.createFromParcel(parcel), parcel.readString()!!)
        25 -> RequestBodyUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        26 -> BankAccountListUiModel(parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        // The layout is string, long, string, long, double, string.
        27 -> BankUiModel(parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readLong(), parcel.readDouble(), parcel.readString()!!)
        28 -> {
            // This follows the same count-then-loop pattern as the payment options in kind 23,
            // here with BankUiModel's own CREATOR.
            val listSize = parcel.readInt()
            val bankList = ArrayList<BankUiModel>(listSize)
            var bankIndex = 0
            while (bankIndex != listSize) {
                bankIndex = a.d(BankUiModel.CREATOR, parcel, bankList, bankIndex, 1)
            }
            GetBankList(bankList)
        }
        else -> RefundCreditCardInfoUiModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
    }

    /**
     * Returns an all-null array of the type that createModel builds for the same kind; for
     * example, kind 27 gives an Array<BankUiModel?> of the requested size.
     */
    private fun createArray(size: Int): Array<out Any?> = when (kind) {
        // Enum kinds get typed arrays as well, so the array elements match what createFromParcel
        // returns.
        0 -> arrayOfNulls<OtpType>(size)
        1 -> arrayOfNulls<ApicFrame>(size)
        2 -> arrayOfNulls<BinaryFrame>(size)
        3 -> arrayOfNulls<ChapterFrame>(size)
        4 -> arrayOfNulls<ChapterTocFrame>(size)
        5 -> arrayOfNulls<CommentFrame>(size)
        6 -> arrayOfNulls<GeobFrame>(size)
        7 -> arrayOfNulls<InternalFrame>(size)
        8 -> arrayOfNulls<MlltFrame>(size)
        9 -> arrayOfNulls<PrivFrame>(size)
        10 -> arrayOfNulls<TextInformationFrame>(size)
        11 -> arrayOfNulls<UrlLinkFrame>(size)
        12 -> arrayOfNulls<NoStockUiModel>(size)
        13 -> arrayOfNulls<ClusterDataUiModel>(size)
        14 -> arrayOfNulls<ClusterSegmentUiModel>(size)
        15 -> arrayOfNulls<FavoriteOptionListUiModel>(size)
        16 -> arrayOfNulls<OptionUiModel>(size)
        17 -> arrayOfNulls<AuthTabs>(size)
        18 -> arrayOfNulls<ResetPasswordType>(size)
        19 -> arrayOfNulls<CreatePayuOrderUiModel>(size)
        20 -> arrayOfNulls<CreatePayuTokenUiModel>(size)
        21 -> arrayOfNulls<CreditCardPaymentOptionUiModel>(size)
        22 -> arrayOfNulls<CreditCardWebViewUiModel>(size)
        23 -> arrayOfNulls<PickPaymentUiModel>(size)
        24 -> arrayOfNulls<RedirectWithPostUiModel>(size)
        25 -> arrayOfNulls<RequestBodyUiModel>(size)
        26 -> arrayOfNulls<BankAccountListUiModel>(size)
        27 -> arrayOfNulls<BankUiModel>(size)
        28 -> arrayOfNulls<GetBankList>(size)
        else -> arrayOfNulls<RefundCreditCardInfoUiModel>(size)
    }
}
