/*
 * Groups assorted app helpers in one class. Static companion functions build fragments with
 * argument bundles, map ids and use cases to enum values, build cache request headers, delete
 * emoji spans around a cursor and batch crash reports for upload. An instance implements several
 * callback and factory interfaces at once. Its only state is the variant number set by the primary
 * constructor, which only changes toString. The instance methods share nothing else, so they can
 * be called in any order.
 */
package app.support

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Base64
import android.view.inputmethod.InputConnection

import androidx.camera.core.featuregroup.impl.UseCaseType
import androidx.core.os.bundleOf
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.streamsharing.StreamSharing
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoProfileCommonUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoResultUiModel
import com.belrator.android.R
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode

import androidx.emoji2.text.EmojiSpan

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider

import org.json.JSONArray

import app.checkout.address.OrderDetailAddressChildFragment
import app.actions.EditCollectionBottomSheet
import app.decoration.AccessibilityType
import app.store2.StoreActionLambda
import pelriro.model.PelriRoProfileCommonResponse
import auth.TokenKeyProvider
import capability.Capability
import codec.Base64Decoder
import contract.Contract
import crashreports.ReportComparator
import crashreports.ReportsCallback
import errors.CodecException
import factory.HelperFactory
import filters.FileFilters
import helper.Helper
import imageloading.GlideRequests
import prefs.PreferenceUtils
import privacy.ProcessingPolicy
import reports.ReportLoader
import reports.ReportStorage
import store.StoreActionHandler

class AppUtils(@JvmField val variant: Int) : o6.b_2, Preference.SummaryProvider<Preference>, HelperFactory, RequestManagerRetriever.RequestManagerFactory,
    Contract, StoreActionHandler, TokenKeyProvider, Base64Decoder, Capability {

    companion object {
        /**
         * Shared and nullable; readers must handle null.
         */
        @JvmField
        var instance: AppUtils? = null

        /**
         * Returns a new map on each call, filled from device-protected preferences. A missing key
         * reads as the empty string, so both headers are always present, possibly with empty
         * values.
         */
        @JvmStatic
        fun getCacheHeaders(context: Context?): HashMap<String, String?> {
            val headers = HashMap<String, String?>()
            val deviceUCs = PreferenceUtils.getDeviceProtectedPrefs(context).getString("ETag_ucscomponent", "")
            val lastModified = PreferenceUtils.getDeviceProtectedPrefs(context).getString("Last-Modified_ucscomponent", "")
            headers["ETag"] = deviceUCs
            // The stored Last-Modified value is sent under If-Modified-Since, the standard HTTP
            // conditional request header.
            headers["If-Modified-Since"] = lastModified
            return headers
        }

        /**
         * Branches are tested top to bottom, so a use case that matches more than one branch gets
         * the first match; anything unmatched maps to UNDEFINED.
         */
        @JvmStatic
        fun UseCase.toMediaType(): UseCaseType =
            when {
                this is Preview -> UseCaseType.PREVIEW
                this is ImageCapture -> UseCaseType.IMAGE_CAPTURE
                j0.g_2.z(this) -> UseCaseType.VIDEO_CAPTURE
                this is StreamSharing -> UseCaseType.STREAM_SHARING
                else -> UseCaseType.UNDEFINED
            }

        /**
         * Deletes the whole extent of every EmojiSpan found in a window around a collapsed cursor.
         * The window reaches maximumSpanLength back and maximumSpacerLength forward. Returns true
         * only when text was deleted.
         */
        @JvmStatic
        fun removeSpansAroundSelection(
            e: InputConnection,
            selection: Editable?,
            maximumSpanLength: Int,
            maximumSpacerLength: Int,
            cursorAdjacent: Boolean
        ): Boolean {
            // Check arguments
            return if (selection == null || maximumSpanLength < 0 || maximumSpacerLength < 0) {
                // Null text or a negative window length rejects the call without touching the
                // text.
                false
            } else {
                // Disallow active selections
                var start = Selection.getSelectionStart(selection)
                var end = Selection.getSelectionEnd(selection)
                // -1 means there is no selection, and start != end means a range is selected;
                // neither case is handled, so nothing is deleted.
                if (start == -1 || end == -1 || start != end) {
                    false
                } else {
                    // With cursorAdjacent the window is measured in code points and never splits a
                    // surrogate pair; otherwise it is measured in UTF-16 chars and clamped to the
                    // text bounds.
                    if (cursorAdjacent) {
                        // Calculate selection start pos, moving back maximumSpanLength code points
                        var maxPos = Math.max(maximumSpanLength, 0)
                        val length = selection.length
                        // A cursor outside 0..length makes the window invalid.
                        if (start in 0..length && maxPos >= 0) {
                            var cPos = start
                            var lastCharWasSurrogate = false
                            // Example: in "a😀b" (chars a, high, low, b) with the cursor at 4 and
                            // maximumSpanLength 2, 'b' uses one step, the low and high halves
                            // together use the second, and start ends at 1.
                            loop@ while (true) {
                                if (maxPos == 0) {
                                    start = cPos
                                    break@loop
                                }
                                cPos--
                                if (cPos < 0) {
                                    // Reaching index 0 clamps start to 0, unless a low surrogate
                                    // is still waiting for its high half, which marks the text as
                                    // malformed.
                                    start = if (lastCharWasSurrogate) -1 else 0
                                    break@loop
                                }
                                val character = selection[cPos]
                                // A low surrogate must be preceded by a high surrogate
                                if (lastCharWasSurrogate) {
                                    if (!Character.isHighSurrogate(character)) {
                                        start = -1
                                        break@loop
                                    }
                                    lastCharWasSurrogate = false
                                    maxPos--
                                } else if (Character.isSurrogate(character)) {
                                    // A high surrogate met first while walking backward is
                                    // unpaired, or the cursor sits inside a pair, so the window is
                                    // rejected.
                                    if (Character.isHighSurrogate(character)) {
                                        start = -1
                                        break@loop
                                    }
                                    lastCharWasSurrogate = true
                                } else {
                                    maxPos--
                                }
                            }
                        } else {
                            start = -1
                        }

                        // Calculate selection end pos, moving forward maximumSpacerLength code points
                        maxPos = Math.max(maximumSpacerLength, 0)
                        val textLength = selection.length
                        // Same walk forward. Here the high half comes first and cPos moves past
                        // each char, but maxPos drops only once a whole code point has been
                        // passed.
                        if (end in 0..textLength && maxPos >= 0) {
                            var cPos = end
                            var lastCharWasSurrogate = false
                            loop@ while (true) {
                                if (maxPos == 0) {
                                    end = cPos
                                    break@loop
                                }
                                if (cPos >= textLength) {
                                    // Reaching the end clamps to textLength, unless a high
                                    // surrogate at the end was left without its low half.
                                    end = if (lastCharWasSurrogate) -1 else textLength
                                    break@loop
                                }
                                val character = selection[cPos]
                                // A high surrogate must be followed by a low surrogate
                                if (lastCharWasSurrogate) {
                                    if (!Character.isLowSurrogate(character)) {
                                        end = -1
                                        break@loop
                                    }
                                    lastCharWasSurrogate = false
                                    maxPos--
                                    cPos++
                                } else if (Character.isSurrogate(character)) {
                                    if (Character.isLowSurrogate(character)) {
                                        end = -1
                                        break@loop
                                    }
                                    cPos++
                                    lastCharWasSurrogate = true
                                } else {
                                    maxPos--
                                    cPos++
                                }
                            }
                        } else {
                            end = -1
                        }
                    } else {
                        // Example: cursor 3 in a 4-char text, maximumSpanLength 5 and
                        // maximumSpacerLength 2 give the window 0..4.
                        start = Math.max(start - maximumSpanLength, 0)
                        end = Math.min(end + maximumSpacerLength, selection.length)
                    }
                    // A bound set to -1 by either walk means the window ran into malformed
                    // surrogates or an invalid cursor, so nothing is deleted.
                    if (start == -1 || end == -1) {
                        false
                    } else {
                        // Find spans that occur in specified range and discard all.
                        val editor = selection.getSpans(start, end, EmojiSpan::class.java)
                        var spanStart = start
                        var spanEnd = end
                        // The deleted range is the union of the window and every found span.
                        // Example: window 1..4 with one span at 2..5 deletes 1..5, including the
                        // plain text between 1 and 2.
                        if (editor != null && !editor.isEmpty()) {
                            for (span in editor) {
                                val currentStart = selection.getSpanStart(span)
                                val currentEnd = selection.getSpanEnd(span)
                                spanStart = Math.min(currentStart, spanStart)
                                spanEnd = Math.max(currentEnd, spanEnd)
                            }
                            // getSpanStart and getSpanEnd return -1 for a span no longer attached;
                            // these clamps keep the delete range inside the text.
                            spanStart = Math.max(spanStart, 0)
                            spanEnd = Math.min(spanEnd, selection.length)
                            // The batch edit lets the input connection treat the deletion as one
                            // change.
                            e.beginBatchEdit()
                            selection.delete(spanStart, spanEnd)
                            e.endBatchEdit()
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }

        /**
         * Never returns null. A missing response or result gives success code -1 with an empty
         * error description and code.
         */
        @JvmStatic
        fun toProfileUiModel(profileResponse: PelriRoProfileCommonResponse?): PelriRoProfileCommonUiModel {
            val result = profileResponse?.result
            val profileModel = PelriRoResultUiModel(
                result?.successCode ?: -1,
                result?.errorDesc.orEmpty(),
                result?.errorCode.orEmpty()
            )
            return PelriRoProfileCommonUiModel(profileModel)
        }

        /**
         * Each argument goes under a fixed key string, which the fragment must read back under
         * exactly the same string. A null shippingAddress is stored as a null entry.
         */
        @JvmStatic
        fun newAddressFragment(
            shippingAddress: AddressUiModel?,
            orderId: Long,
            orderNumber: String,
            orderAddressChangeableType: String,
            otherAddressId: Long,
            isShippingAddress: Boolean,
            isSameAddress: Boolean,
        ): OrderDetailAddressChildFragment {
            val fragment = OrderDetailAddressChildFragment()
            val bundle = bundleOf(
                Pair("SHIPPING_ADDRESS_KEY", shippingAddress), Pair("ARG_ORDER_ID", orderId),
                Pair("ARG_ORDER_NUMBER", orderNumber), Pair("ARG_ORDER_ADDRESS_CHANGEABLE_TYPE", orderAddressChangeableType),
                Pair("ARG_OTHER_ADDRESS_ID", otherAddressId), Pair("ARG_IS_SHIPPING_ADDRESS", isShippingAddress),
                Pair("ARG_IS_SAME_ADDRESS", isSameAddress)
            )
            // Arguments set before the fragment is attached are kept by the framework when the
            // fragment is recreated.
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Parameter order differs from insertion order in the bundle, which does not matter
         * because a Bundle is looked up by key.
         */
        @JvmStatic
        fun newCollectionFragment(collectionName: String,
                                  collectionId: String,
                                  collectionUrl: String,
                                  encodedUrl: String,
                                  ownCollection: Boolean,
                                  ): EditCollectionBottomSheet {
            val fragment = EditCollectionBottomSheet()
            val bundle = bundleOf(
                Pair("collectionId", collectionId), Pair("collectionName", collectionName),
                Pair("collectionUrl", collectionUrl), Pair("encodedUrl", encodedUrl),
                Pair("ownCollection", ownCollection)
            )
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Linear search over the enum entries. An id that no entry has gives None instead of null;
         * if two entries share an id, the first declared wins.
         */
        @JvmStatic
        fun findById(id: Int) = AccessibilityType.entries.find { it.id == id } ?: AccessibilityType.None

        /**
         * Does nothing while the processing policy is restricted. Otherwise it sends up to five of
         * the valid stored reports, chosen by sort order.
         */
        @JvmStatic
        fun uploadCrashReports() {
            if (!ProcessingPolicy.isRestricted()) {
                // If the directory is missing or cannot be listed, listFiles gives null, which
                // becomes an empty array; the rest still runs with no reports.
                val reports: Array<File> = ReportStorage.getReportsDirectory()?.listFiles(FileFilters(8)) ?: emptyArray()

                val stacktraceModels = reports.map { ReportLoader.load(it) }
                val eligibleCrashReports = stacktraceModels.filter { it.isValid() }

                // Sorting before the cut decides which five reports are sent.
                val sortedEligibleCrashReports = eligibleCrashReports.sortedWith(ReportComparator(7))
                val totalReports = JSONArray().apply {
                    // At most five reports are sent at once
                    val sendNoOfCrashes = if(sortedEligibleCrashReports.size<5) {
                        sortedEligibleCrashReports.size
                    } else {
                        5
                    }

                    for (index in 0 until sendNoOfCrashes) {
                        put(sortedEligibleCrashReports[index])
                    }
                }

                // The callback receives the whole sorted list, including any reports beyond the
                // five that were sent.
                ReportStorage.sendReports("crash_reports", totalReports, ReportsCallback(sortedEligibleCrashReports, 1))
            }
        }
    }

    /**
     * Uses the given provider when one is passed, otherwise the default provider lookup. An
     * unknown algorithm throws NoSuchAlgorithmException from either path.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun b(algorithm: String, provider: Provider?): Any {
        return provider?.let { MessageDigest.getInstance(algorithm, it) } ?: MessageDigest.getInstance(algorithm)
    }

    /**
     * Shows the preference's text, or the not_set string when that text is null or empty. Any
     * preference that is not an EditTextPreference fails the first cast with ClassCastException.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference: Preference = preference as EditTextPreference
        return if (TextUtils.isEmpty((editTextPreference as EditTextPreference).text)) {
            editTextPreference.context.getString(R.string.not_set)
        } else {
            editTextPreference.text
        }
    }

    /**
     * Returns a new Helper on each call.
     */
    override fun createHelper(): Any = Helper()

    override fun getRefreshTokenKey() = "ig_refresh_token"

    /**
     * Uses the URL-safe alphabet, with '-' and '_' in place of '+' and '/'. Any failure, null
     * input included, becomes a CodecException that keeps only the original message text.
     */
    @Throws(CodecException::class)
    override fun decodeBase64(content: String?): ByteArray =
        try {
            Base64.decode(content, Base64.URL_SAFE)
        } catch (e: Exception) {
            throw CodecException("Base64 decode fail : " + e.message)
        }

    override fun onCallback(event: StoreActionLambda) {
    }

    override fun getRefreshAccessTokenKey() = "refresh_access_token"

    /**
     * The tag is "Credential" for a null or empty tag, otherwise "Credential-" plus the tag; for
     * example, tag "token" gives "Credential-token". The content is passed on unchanged.
     */
    fun logCredential(tag: String?, content: String?) {
        val logTag = if (TextUtils.isEmpty(tag)) "Credential" else "Credential-$tag"
        u6.b_2.p(logTag, content)
    }

    /**
     * Glide calls this factory to create each request manager, so request managers built through
     * it are GlideRequests instances.
     */
    override fun build(
        glide: com.bumptech.glide.Glide,
        glideRegistry: com.bumptech.glide.manager.Lifecycle,
        glideOption: RequestManagerTreeNode,
        context: Context
    ): com.bumptech.glide.RequestManager = GlideRequests(glide, glideRegistry, glideOption, context)

    /**
     * Only variant 25 has a custom name; every other value falls back to the default Any.toString.
     */
    override fun toString(): String =
        when (variant) {
            25 -> "EmptyAction"
            else -> super.toString()
        }

    /**
     * Ignores the context and fixes the variant at 6.
     */
    constructor(context: Context) : this(6)
}
