/*
 * Gathers several unrelated platform and library callbacks into one class with no fields, which is
 * shared through the companion instance. It returns fixed strings for the KeyProvider methods and
 * answers codec questions by passing them straight to MediaCodecList. For subtitles, players can
 * ask supportsFormat before calling create and getCueReplacementBehavior, and all three are keyed
 * on the same nine sample MIME types. It also builds Glide RequestManagers and prepares
 * OtpFragment and ShareSheetFragment instances whose argument Bundles carry the given values under
 * fixed string keys. Two lookups scan enum entries: hasMatchingItem over EditCollectionBottomSheet
 * and findAddressType over DeliveryType.
 */
package app.dispatch5

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import androidx.core.os.bundleOf
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import callbacks.SuccessListener
import collection.EditCollectionBottomSheet
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import com.lcw.feature.user.domain.auth.usecase.RegisterUseCase
import decoders.DecoderProvider
import deliverytype.DeliveryType
import events.EventListener
import imaging.AddressRepository
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.manager.Lifecycle
import keys.KeyProvider
import app.activation.OtpFragment
import app.productshare.ShareSheetFragment
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import app.core.ServiceHolder
import androidx.media3.extractor.text.SubtitleParser

class FeatureFactory : KeyProvider, SuccessListener, EventListener, DecoderProvider, SubtitleParser.Factory, RequestManagerFactory, AddressRepository {

    companion object {
        /**
         * Created once, when the companion is first used, and then reused. Because the class holds
         * no state, this instance answers exactly like any other FeatureFactory built with the
         * public constructor.
         */
        val instance: FeatureFactory = FeatureFactory()
    }

    override fun isSecureAvcPlayback(
        mimeType: String?,
        codecName: String?,
        info: MediaCodecInfo.CodecCapabilities?
    ): Boolean = MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback == mimeType && MediaFormat.MIMETYPE_VIDEO_AVC == codecName

    /**
     * Returns false for every input, so nothing reached through this DecoderProvider asks for a
     * secure decoder.
     */
    override fun needsSecureDecoder(mimeType: String?, info: MediaCodecInfo.CodecCapabilities?): Boolean = false

    override fun keyE(): String = "v6082w"

    override fun keyK(): String = "qxjnw5"

    override fun keyN(): String = "m45f45"

    override fun keyT(): String = "8sdmk1"

    override fun keyG(): String = "q3ie4l"

    override fun keyM(): String = "5oz7df"

    override fun keyH(): String = "63xopw"

    override fun keyB(): String = "jeync8"

    override fun keyI(): String = "81kkxv"

    override fun keyd(): String = "slp7d6"

    override fun keyY(): String = "r46ou0"

    override fun keyj(): String = "55uah7"

    override fun keys(): String = "6nrmnm"

    override fun keyi(): String = "2hrxxa"

    override fun keyX(): String = "5h08pp"

    override fun keyD(): String = "wfeenv"

    override fun keyL(): String = "x1fcpa"

    /**
     * Constructs an OtpFragment with the given arguments; values left out are stored as null.
     */
    fun createOtpFragment(
        otpType: OtpType,
        email: String? = null,
        password: String? = null,
        areaCode: String? = null,
        orderId: Long? = null,
        isOrderListOtpControlActive: Boolean? = null,
        phoneNumber: String? = null,
        phoneNumberPattern: String? = null,
        recipientEmail: String? = null,
        recipientPhoneNumber: String? = null,
        recipientAreaCode: String? = null,
        registerParams: RegisterUseCase.Params? = null,
        otpFailureModel: EditUserInfoUiModel? = null,
        isBlinkAnimationShown: Boolean? = null,
        oldShippingPhoneNumber: String? = null,
        newShippingPhoneNumber: String? = null,
        shippingId: Long? = null,
        billingId: Long? = null,
        orderNumber: String? = null,
        nameEmptyOnCustomerEmailUpdate: String? = null,
        lastNameEmptyOnCustomerEmailUpdate: String? = null,
        isEmailEmpty: Boolean? = null,
        isTelephoneEmpty: Boolean? = null,
        isPhoneNumberEmpty: Boolean? = null,
        emptyField: Int? = null,
        isVerificationRequired: Boolean? = null,
        birthDateEmptyOnCustomerUpdate: String? = null,
        languageIdEmptyOnCustomerUpdate: Long? = null,
        addMeToEmailListEmptyOnCustomerUpdate: String? = null
    ): OtpFragment {
        // The new fragment gets its arguments before it is added, so the FragmentManager keeps the
        // Bundle and hands it back when the fragment is recreated.
        return OtpFragment().apply {
            // The fragment must read these keys with exactly the same spelling, and several of
            // them lack the KEY_ prefix. bundleOf stores a null entry for each parameter left at
            // its default. It throws IllegalArgumentException for a value type a Bundle cannot
            // hold, so OtpType, RegisterUseCase.Params and EditUserInfoUiModel must be types a
            // Bundle can store.
            arguments = bundleOf(
                "KEY_OTP_TYPE" to otpType,
                "KEY_EMAIL" to email,
                "KEY_PASSWORD" to password,
                "KEY_RECEIVER_EMAIL" to recipientEmail,
                "KEY_PHONE_NUMBER" to phoneNumber,
                "KEY_PHONE_NUMBER_PATTERN" to phoneNumberPattern,
                "KEY_RECEIVER_PHONE_NUMBER" to recipientPhoneNumber,
                "KEY_RECEIVER_AREA_CODE" to recipientAreaCode,
                "KEY_AREA_CODE" to areaCode,
                "KEY_REGISTER_PARAMS" to registerParams,
                "KEY_OTP_FAILURE" to otpFailureModel,
                "KEY_IS_ILLUMINATING_TEXT_SHOWED" to isBlinkAnimationShown,
                "OLD_PASSWORD" to oldShippingPhoneNumber,
                "NEW_PASSWORD" to newShippingPhoneNumber,
                "ORDER_ID" to orderId,
                "OTP_CONTROL_AVAILABLE" to isOrderListOtpControlActive,
                "SHIPPING_ADDRESS_ID" to shippingId,
                "BILLING_ADDRESS_ID" to billingId,
                "ORDER_NUMBER" to orderNumber,
                "KEY_NAME" to nameEmptyOnCustomerEmailUpdate,
                "KEY_LAST_NAME" to lastNameEmptyOnCustomerEmailUpdate,
                "KEY_ALERT_ME_WITH_EMAIL" to isEmailEmpty,
                "KEY_ALERT_ME_WITH_SMS" to isTelephoneEmpty,
                "KEY_ALERT_ME_WITH_CALL" to isPhoneNumberEmpty,
                "KEY_UPDATE_CUSTOMER_BEGIN_REQUEST_TYPE" to emptyField,
                "KEY_IS_APPROVED" to isVerificationRequired,
                "KEY_BIRTH_DATE" to birthDateEmptyOnCustomerUpdate,
                "KEY_LANGUAGE_ID" to languageIdEmptyOnCustomerUpdate,
                "KEY_CUSTOMER_EMAIL" to addMeToEmailListEmptyOnCustomerUpdate
            )
        }
    }

    override fun keyr(): String = "ln9cud"

    /**
     * Compares every string in the list with every EditCollectionBottomSheet entry's value using
     * ==, and returns at the first equal pair. An empty list returns false. If the entries' values
     * were A and B, listOf("x", "B") would return true on its second string. The cost grows as
     * list size times entry count.
     */
    fun hasMatchingItem(list: List<String>): Boolean {
        for (name in list) {
            for (model in EditCollectionBottomSheet.entries) {
                if (model.value == name) {
                    return true
                }
            }
        }
        return false
    }

    override fun onSuccess(param: Any?) {
        throw com.google.protobuf.q6_2.d(param)
    }

    /**
     * Returns the first DeliveryType, in declaration order, whose code equals id. When no entry
     * matches, for example an id no code uses, it returns SHIP_TO_CUSTOMER_ADDRESS instead of
     * null, so callers always get an entry.
     */
    fun findAddressType(id: Long?): DeliveryType {
        return DeliveryType.entries.find { it.code == id } ?: DeliveryType.SHIP_TO_CUSTOMER_ADDRESS
    }

    /**
     * The MIME types here, in getCueReplacementBehavior and in supportsFormat are the same nine and must
     * change together. A null or unlisted sampleMimeType throws here. supportsFormat
     * returns false for those instead, so checking it first avoids the exception.
     */
    override fun create(format: Format): SubtitleParser {
        // media3's own decoders of the nine formats (its DefaultSubtitleParserFactory), each
        // given the container's initialization data where its format needs it.
        return DefaultSubtitleParserFactory().create(format)
    }

    override fun keyS(): String = "r8f3go"

    override fun keyP(): String = "a40j5w"

    override fun keyv(): String = "n2hdze"

    override fun keyO(): String? = "1ro501"

    override fun keym(): String = "fdc3ki"

    /**
     * Prepares a ShareSheetFragment whose arguments hold both links and the title under shareUrl,
     * encodedShareUrl and title. A null text is stored as a null title, and nothing here checks
     * the links.
     */
    fun newShareFragment(itemLink: String, encodedLink: String, text: String?): ShareSheetFragment {
        return ShareSheetFragment().apply {
            arguments = bundleOf(
                "shareUrl" to itemLink,
                "encodedShareUrl" to encodedLink,
                "title" to text
            )
        }
    }

    override fun keyF(): String? = "1kjyfi"

    override fun keyh(): String? = "boki6t"

    override fun keyW(): String? = "y72ye3"

    /**
     * Delegates to the platform's list of all codecs. Pair it with getCodecInfo, whose valid
     * indexes run from 0 to this count minus one.
     */
    override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    override fun keyR(): String? = "nq3ln9"

    override fun keyz(): String? = "gvhb44"

    /**
     * MediaCodecList.getCodecInfoAt throws IllegalArgumentException for an index outside 0 until
     * getCodecCount(), rather than returning null.
     */
    override fun getCodecInfo(index: Int): MediaCodecInfo? = MediaCodecList.getCodecInfoAt(index)

    override fun onEvent(eventType: Int, data: Any?) {
        // No-op
    }

    override fun onReleased() {
        // No-op
    }

    /**
     * Fixed at false, whatever the codec or device.
     */
    override fun isTunnelingSupported(): Boolean = false

    /**
     * VTT, SSA, SubRip and TTML map to 1. MP4VTT, TX3G, PGS, DVB and VobSub map to 2. A type added
     * to create needs a value here too, or it throws.
     */
    override fun getCueReplacementBehavior(format: Format): Int {
        // Matches sampleMimeType by equality against each constant. A null type falls through to
        // else and throws, while supportsFormat answers false for the same format.
        return when (format.sampleMimeType) {
            MimeTypes.TEXT_VTT -> 1
            MimeTypes.TEXT_SSA -> 1
            MimeTypes.APPLICATION_MP4VTT -> 2
            MimeTypes.APPLICATION_SUBRIP -> 1
            MimeTypes.APPLICATION_TTML -> 1
            MimeTypes.APPLICATION_TX3G -> 2
            MimeTypes.APPLICATION_PGS -> 2
            MimeTypes.APPLICATION_DVBSUBS -> 2
            MimeTypes.APPLICATION_VOBSUB -> 2
            else -> throw IllegalArgumentException("Unsupported MIME type: ${format.sampleMimeType}")
        }
    }

    override fun supportsFormat(format: Format): Boolean {
        // A format with no sample MIME type is reported as unsupported right away and never
        // reaches the when.
        val mimeType = format.sampleMimeType ?: return false
        // Does an exact match against the nine constants. For example, TEXT_VTT gives true, while
        // a video type such as VIDEO_H264 falls through to else and gives false.
        return when (mimeType) {
            MimeTypes.TEXT_SSA -> true
            MimeTypes.TEXT_VTT -> true
            MimeTypes.APPLICATION_MP4VTT -> true
            MimeTypes.APPLICATION_SUBRIP -> true
            MimeTypes.APPLICATION_TX3G -> true
            MimeTypes.APPLICATION_PGS -> true
            MimeTypes.APPLICATION_VOBSUB -> true
            MimeTypes.APPLICATION_DVBSUBS -> true
            MimeTypes.APPLICATION_TTML -> true
            else -> false
        }
    }

    /**
     * Each call constructs a new RequestManager tied to the given Lifecycle and tree node. Nothing
     * is cached here, so any reuse is left to the caller.
     */
    override fun build(
        glide: Glide,
        lifecycleRegistry: Lifecycle,
        requestManagerTreeNode: RequestManagerTreeNode,
        context: Context
    ): RequestManager {
        return RequestManager(glide, lifecycleRegistry, requestManagerTreeNode, context)
    }
}
