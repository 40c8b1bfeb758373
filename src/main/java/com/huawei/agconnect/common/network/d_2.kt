/*
 * Packs many unrelated roles into one class: each constructor sets the tag a_3 and puts in b the
 * object its role needs, and most methods cast b to that object's type, so calling a method on an
 * instance built for another role throws ClassCastException. The roles include a map of per-app
 * event queues guarded by this instance's lock, a ContentInfo builder, per-dimension spring specs,
 * a Volley response delivery, a Glide stream-to-file encoder over a pooled buffer, a future
 * completer for list results, a location-server report builder, and address-form and checkout
 * callbacks. Only toString reads a_3, and only tag 21 changes its output.
 */
package com.huawei.agconnect.common.network

import app.checkout.address.OrderDetailAddressChildFragment as AddressFragment
import app.checkout.address.OnRadioButtonSelected
import app.checkout.address.OnSelectionClick
import addressform.PhoneCodeSelectListener
import app.checkout.address4.AddressRuleListener
import android.content.ClipData
import android.graphics.Region
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.ContentInfo
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.core.view.c_2
import androidx.core.view.ContentInfoCompat
import androidx.compose.animation.core.AnimationSpec as AnimSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.FloatAnimationSpec as FloatSpec
import androidx.compose.animation.core.FloatSpringSpec as SpringFloatSpec
import androidx.compose.foundation.gestures.ScrollScope as ScrollingScope
import animation.AnimVector
import animation.FloatSpecs
import com.facebook.FacebookSdk
import appevents.EventsQueue
import appevents.StoredEvents
import com.facebook.appevents.AccessTokenAppIdPair as TokenAppPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import com.bumptech.glide.load.Encoder as DataEncoder
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import callbacks.FutureResultCallback
import app.checkout6.CheckoutViewModel
import app.checkout6.OnCloseClick
import checkoutui.CloseHandler
import android.util.Base64
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.huawei.location.lite.common.report.ReportBuilder
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import componentconfig.ComponentConfig
import androidx.media3.decoder.CryptoConfig as CryptoSettings
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException as DrmSessionError
import androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher as DrmEventDispatcher
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as ResultCompleter
import holders.MultiHolder
import injection.ValueFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeoutException
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import lr.Logger2
import locationnet.ComponentFactory
import locationnet.ProvidedComponent
import locationnet.RequestHeaders
import app.addressselect.AddressEntitySelectionSheet
import logs.FormatLog
import androidx.media3.common.C
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.address4.AddressFragmentFactory
import androidx.camera.core.impl.Quirks as QuirkRegistry
import providers.InstanceSource
import reporting.AnalyticsReporter
import com.android.volley.ExecutorDelivery
import com.android.volley.Request as QueuedRequest
import com.android.volley.Response
import snapping.AnimationOutcome
import snapping.ApproachAnimator
import snapping.animateToOffset
import textunit.TextUnitType
import textunit.PackedTextUnit

class d_2 : AddressRuleListener, c_2, FloatSpecs, ValueFactory, FutureResultCallback<Any?>, DataEncoder<Any>,
    ApproachAnimator<Float>, SuccessContinuation<Any?, Any?>, CloseHandler {

    // Role tag chosen by the constructor; b holds the state that role works on.
    @JvmField
    val a_3: Int

    /**
     * Starts null unless a constructor sets it; w fills it with a ReportBuilder on first use and
     * then reuses that same builder on every later call.
     */
    @JvmField
    var b: Any? = null

    /**
     * Sets only the tag; b stays null until a method such as w fills it.
     */
    constructor(type: Int, flag: Boolean) {
        this.a_3 = type
    }

    /**
     * Always tags 23, whatever type and extra hold, and keeps owner in b.
     */
    constructor(owner: Any?, type: Int, extra: Int) {
        a_3 = 23
        b = owner
    }

    constructor(obj: Any?, type: Int) {
        this.a_3 = type
        this.b = obj
    }

    /**
     * Tag 8 gets an empty event-queue map for f, m, p, r and t; every other tag gets an empty
     * Region.
     */
    constructor(type: Int) {
        this.a_3 = type
        when (type) {
            8 -> b = HashMap<TokenAppPair, EventsQueue>()
            else -> b = Region()
        }
    }

    /**
     * Tag 16 wraps handler in the Volley ExecutorDelivery that u posts responses through.
     */
    constructor(handler: Handler?) {
        a_3 = 16
        b = ExecutorDelivery(handler)
    }

    /**
     * Tag 28 keeps in b whatever the registry returns for IncorrectJpegMetadataQuirk.
     */
    constructor(quirks: QuirkRegistry) {
        a_3 = 28
        b = quirks.get(IncorrectJpegMetadataQuirk::class.java)
    }

    /**
     * Tag 27 keeps the scheme UUID in b.
     */
    constructor(schemeUuid: UUID?, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
        a_3 = 27
        this.b = schemeUuid
    }

    /**
     * Tag 3 requires a non-null clipData, since the !! throws otherwise; the builder is then
     * filled by a, e and setExtras and finished by build, and ContentInfo exists only from API 31.
     */
    constructor(clipData: ClipData?, source: Int) {
        a_3 = 3
        b = ContentInfo.Builder(clipData!!, source)
    }

    /**
     * Tag 11 builds one spring spec per vector dimension, all sharing dampingRatio and stiffness,
     * with that dimension's value as the visibility threshold; a 3-dimension vector gives specs 0
     * to 2 for get.
     */
    constructor(dampingRatio: Float, stiffness: Float, vector: AnimVector) {
        a_3 = 11
        val count = vector.size()
        val specs = arrayOfNulls<SpringFloatSpec>(count)
        var index = 0
        while (index < count) {
            specs[index] = SpringFloatSpec(dampingRatio, stiffness, vector.valueAt(index))
            index++
        }
        b = specs
    }

    override fun onItemRemoved(position: Int) {
    }

    override fun onRuleValueChanged(model: AddressRuleUiModel, position: Int) {
        (b as AddressFragment).provideViewModel().onEvent(OnRadioButtonSelected(model, position))
    }

    override fun a(uri: Uri?) {
        (b as ContentInfo.Builder).setLinkUri(uri)
    }

    /**
     * Runs the approach animation from value 0 with the given initial velocity toward offset,
     * using the spec held in b, which must be a Float AnimationSpec.
     */
    override suspend fun b(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): AnimationOutcome {
        @Suppress("UNCHECKED_CAST")
        return animateToOffset(scope, offset, AnimationState(0.0f, velocity), b as AnimSpec<Float>, onAnimationStep)
    }

    override fun build(): ContentInfoCompat {
        return ContentInfoCompat.toContentInfoCompat((b as ContentInfo.Builder).build())
    }

    fun c(dispatcher: DrmEventDispatcher?) {
    }

    /**
     * Builds a ProvidedComponent from holder slots second through eighth in order; the first slot
     * is not read, and a slot of the wrong type throws ClassCastException.
     */
    override fun d(): Any {
        val holder = b as MultiHolder
        return ProvidedComponent(
            holder.second as InstanceSource,
            holder.third as InstanceSource,
            holder.fourth as InstanceSource,
            holder.fifth as InstanceSource,
            holder.sixth as ComponentFactory,
            holder.seventh as ComponentFactory,
            holder.eighth as ComponentConfig
        )
    }

    override fun e(flags: Int) {
        (b as ContentInfo.Builder).setFlags(flags)
    }

    /**
     * Merges persisted events into the live queues. If the stored object is crash-flagged or
     * reading its events throws, entries stays null and the method returns with nothing merged.
     * Otherwise each key's events are appended in list order to the queue r finds or creates, and
     * keys for which r returns null drop their events. Example: two keys with 3 and 1 events add 3
     * and 1 events when both queues resolve.
     */
    @Synchronized
    fun f(persistedEvents: StoredEvents) {
        var entries: Set<Map.Entry<TokenAppPair, List<AppEvent>>>? = null
        if (!CrashGuard.isObjectCrashing(persistedEvents)) {
            try {
                entries = persistedEvents.events.entries
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(th, persistedEvents)
            }
        }
        for (entry in entries ?: return) {
            val state = r(entry.key)
            if (state != null) {
                for (event in entry.value) {
                    state.addEvent(event)
                }
            }
        }
    }

    /**
     * obj must be non-null, and a fresh encoder is built from the builder in b on each call.
     */
    fun g(obj: Any?): String {
        // The library's encoder writes the JSON; on IOException it returns whatever was written
        // before the failure.
        return (b as JsonDataEncoderBuilder).build().encode(obj!!)
    }

    /**
     * Returns the spring spec for one dimension; index must be below the vector size given to the
     * tag-11 constructor, or the array throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): FloatSpec {
        return (b as Array<SpringFloatSpec>)[index]
    }

    /**
     * Writes into the Parcel held in b; j uses it together with i.
     */
    fun h(value: Byte) {
        (b as Parcel).writeByte(value)
    }

    fun i(f: Float) {
        (b as Parcel).writeFloat(f)
    }

    /**
     * Writes a unit code byte, then the float value unless the raw type is 0. Traced: type 0
     * writes only byte 0; 4294967296 writes 1 and then the value; 8589934592 writes 2 and then the
     * value; any other non-zero type writes 0 and then the value.
     */
    fun j(packedUnit: Long) {
        val type = PackedTextUnit.rawType(packedUnit)
        var code = 0
        if (!TextUnitType.isSame(type, 0L)) {
            if (TextUnitType.isSame(type, 4294967296L)) {
                code = 1
            } else if (TextUnitType.isSame(type, 8589934592L)) {
                code = 2
            }
        }
        h(code.toByte())
        if (!TextUnitType.isSame(PackedTextUnit.rawType(packedUnit), 0L)) {
            i(PackedTextUnit.value(packedUnit))
        }
    }

    /**
     * b may be null, in which case the close click is dropped.
     */
    override fun j1() {
        val viewModel = b as CheckoutViewModel?
        if (viewModel != null) {
            viewModel.onEvent(OnCloseClick)
        }
    }

    /**
     * Copies the InputStream resource to file through a 64 KiB buffer borrowed from the pool in b,
     * and the finally block closes the stream and returns the buffer on every path. It returns
     * true only when the whole stream was copied and closed without IOException; on failure the
     * error is logged at debug level when that level is enabled and false is returned.
     */
    override fun encode(resource: Any, file: File, options: EncodeOptions): Boolean {
        val arrayPool = b as ByteArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java)
        var success = false
        var fileOutputStream: OutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = (resource as InputStream).read(buffer)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            fileOutputStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.put(buffer)
        }
        return success
    }

    /**
     * Looks up a queue without creating one, giving null when the key has none.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun m(accessTokenAppIdPair: TokenAppPair): EventsQueue? {
        return (b as HashMap<TokenAppPair, EventsQueue>)[accessTokenAppIdPair]
    }

    fun n(): CryptoSettings? {
        return null
    }

    /**
     * Returns the stored session error, or null when b is null.
     */
    fun o(): DrmSessionError? {
        return b as DrmSessionError?
    }

    /**
     * Only a TimeoutException fails the completer; any other failure completes it with an empty
     * list, so callers get no items rather than an error.
     */
    override fun onFailure(th: Throwable) {
        @Suppress("UNCHECKED_CAST")
        val completer = b as ResultCompleter<Any?>
        if (th is TimeoutException) {
            completer.setException(th)
        } else {
            completer.set(Collections.EMPTY_LIST)
        }
    }

    /**
     * obj must be a List; it is copied into a new ArrayList before completing, so later changes to
     * obj do not reach the result.
     */
    override fun onSuccess(obj: Any?) {
        val list = ArrayList(obj as List<*>)
        @Suppress("UNCHECKED_CAST")
        (b as ResultCompleter<Any?>).set(list)
    }

    /**
     * Sums pending events over all queues, locking each queue while reading it; a crash-flagged
     * queue, or one whose read throws, adds 0. Example: queues with 2 and 5 events plus a flagged
     * one give 7.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun p(): Int {
        var total = 0
        for (state in (b as HashMap<TokenAppPair, EventsQueue>).values) {
            val size = synchronized(state) {
                if (CrashGuard.isObjectCrashing(state)) {
                    0
                } else {
                    try {
                        state.pendingEvents.size
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(th, state)
                        0
                    }
                }
            }
            total += size
        }
        return total
    }

    fun q(): UUID {
        return C.UUID_NIL
    }

    /**
     * Returns the queue for the key, creating one from the app context's attribution identifiers
     * and the anonymous device GUID when none exists. If the identifiers are null, no queue is
     * made and null is returned with the map unchanged; for an existing queue the put stores the
     * same object again.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun r(accessTokenAppIdPair: TokenAppPair): EventsQueue? {
        var state = (b as HashMap<TokenAppPair, EventsQueue>)[accessTokenAppIdPair]
        if (state == null) {
            val context = FacebookSdk.getApplicationContext()
            val attributionIds = AttributionIdentifiers.getAttributionIdentifiers(context)
            if (attributionIds != null) {
                state = EventsQueue(attributionIds, AppEventsLogger.getAnonymousAppDeviceGUID(context))
            }
        }
        if (state == null) {
            return null
        }
        (b as HashMap<TokenAppPair, EventsQueue>)[accessTokenAppIdPair] = state
        return state
    }

    fun s(): Int {
        return 1
    }

    override fun setExtras(bundle: Bundle?) {
        (b as ContentInfo.Builder).setExtras(bundle)
    }

    /**
     * Returns the map's live key set rather than a copy, so it changes as r adds queues; the lock
     * covers only this call.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun t(): Set<TokenAppPair> {
        return (b as HashMap<TokenAppPair, EventsQueue>).keys
    }

    /**
     * Wraps the list in an already-completed Task; obj must be a List or null, and null becomes a
     * null result.
     */
    override fun then(obj: Any?): Task<Any?> {
        val list = obj as List<*>?
        return Tasks.forResult<Any?>(list)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        when (this.a_3) {
            // With b holding a certificate array, builds a header JSON with alg, cty, x5c and kid
            // and returns it as URL-safe Base64 without line breaks. x5c keeps at most the first
            // three certificates, each in standard Base64: five certificates give three entries,
            // two give two. kid is the URL-safe Base64 of the JSON object with len 32.
            21 -> {
                val certificates = this.b as Array<Certificate>
                val failure: Throwable
                try {
                    val header = JSONObject()
                    val chain = JSONArray()
                    header.put("alg", "PS256")
                    header.put("cty", "AndroidKS")
                    var count = 3
                    if (certificates.size <= 3) {
                        count = certificates.size
                    }
                    for (index in 0 until count) {
                        chain.put(Base64.encodeToString(certificates[index].encoded, Base64.NO_WRAP))
                    }
                    header.put("x5c", chain)
                    val keyId = JSONObject()
                    keyId.put("len", 32)
                    val charset = StandardCharsets.UTF_8
                    header.put("kid", Base64.encodeToString(keyId.toString().toByteArray(charset), Base64.NO_WRAP or Base64.URL_SAFE))
                    // URL_SAFE without NO_PADDING keeps any trailing = padding.
                    return Base64.encodeToString(header.toString().toByteArray(charset), Base64.NO_WRAP or Base64.URL_SAFE)
                } catch (e: JSONException) {
                    failure = e
                } catch (e: IllegalArgumentException) {
                    failure = e
                } catch (e: CertificateEncodingException) {
                    failure = e
                }
                // A JSON, argument or certificate-encoding failure is logged, and an empty string
                // is returned in place of a header.
                FormatLog.log("CredentialJws", "generate TAHeader exception: {0}", failure.message)
                return ""
            }
            else -> return super.toString()
        }
    }

    fun u(request: QueuedRequest<*>, response: Response<*>?, callback: Runnable?) {
        // Volley's delivery marks the request delivered, adds its "post-response" marker and posts
        // the response (then callback) to the handler's thread.
        (b as ExecutorDelivery).postResponse(request, response, callback)
    }

    fun v(dispatcher: DrmEventDispatcher?) {
    }

    /**
     * Reports a location server call through the shared ReportBuilder in b; among the request
     * slots, third is the host, fourth the request URL string and sixth the headers. A NeedReport
     * header of "0" skips the report entirely.
     */
    fun w(request: MultiHolder, errorCode: String?, errorMessage: String?) {
        val headers = request.sixth as RequestHeaders
        if (TextUtils.equals("0", headers.header("NeedReport"))) {
            Logger2.info("HttpReportHelper", "this request not need report")
            return
        }
        // The builder is created once and kept in b, so fields this call does not set, such as an
        // empty error code or message or an already-filled MCC, keep their values from earlier
        // calls.
        if ((b as ReportBuilder?) == null) {
            b = ReportBuilder()
        }
        (b as ReportBuilder).setApiName("Location_serverApi")
        val requestId = headers.header("X-Request-ID")
        (b as ReportBuilder).setTransactionID(requestId)
        // Keeps at most 60 characters, so an 80-character URL is reported as its first 60.
        var requestUrl = request.fourth as String
        if (requestUrl.length > 60) {
            requestUrl = requestUrl.substring(0, 60)
        }
        (b as ReportBuilder).setRequestUrl(requestUrl)
        if (errorCode != null && !errorCode.isEmpty()) {
            (b as ReportBuilder).setErrorCode(errorCode)
        }
        if (errorMessage != null && !errorMessage.isEmpty()) {
            (b as ReportBuilder).setErrorMessage(errorMessage)
        }
        // The region is filled only for non-200 codes, where a null code counts as non-200, and
        // only while the builder's mcc is still empty, so the first region found stays for later
        // reports.
        if (!TextUtils.equals(errorCode, 200.toString()) && TextUtils.isEmpty((b as ReportBuilder).mcc)) {
            val builder = b as ReportBuilder
            val host = request.third as String?
            var region: String? = "UNKNOWN"
            if (!host.isNullOrEmpty()) {
                // Host fragments mapped to their data-center region codes.
                val regions = ArrayMap<String, String>()
                regions.put("-drcn", "DR1")
                regions.put("locationtest.", "DR1")
                regions.put("-dra", "DR2")
                regions.put("locationtestSingapore.", "DR2")
                regions.put("-dre", "DR3")
                regions.put("locationtestEurope.", "DR3")
                regions.put("-drru", "DR4")
                regions.put("locationtestRussia.", "DR4")
                // ArrayMap iterates in its own key order rather than insertion order, and the
                // first fragment that host contains wins; no match or an empty host leaves
                // UNKNOWN. Example: a host containing -dre gives DR3.
                for (key in regions.keys) {
                    if (host.contains(key)) {
                        region = regions[key]
                        break
                    }
                }
            }
            builder.setMCC(region)
        }
        // X-CP-Info is attached only for failed online-location calls, and only when that header
        // is non-empty.
        if (TextUtils.equals(request.fourth as String?, "/networklocation/v1/onlineLocation")
            && !TextUtils.equals(errorCode, 200.toString())
        ) {
            val cpInfo = headers.header("X-CP-Info")
            if (!TextUtils.isEmpty(cpInfo)) {
                (b as ReportBuilder).setExtParam("X-CP-Info", cpInfo)
            }
        }
        (b as ReportBuilder).setCostTime()
        // Exceptions raised during the hand-off are logged without detail and swallowed, so they
        // do not reach the caller.
        try {
            if (Integer.parseInt("100") == 100) {
                com.huawei.location.lite.common.report.b_2.c().e(b as ReportBuilder)
                com.huawei.location.lite.common.report.b_2.c().f(b as ReportBuilder)
                return
            }
            Gson().toJson(b as ReportBuilder)
            Bundle().putString("report_type", "server_report")
            AnalyticsReporter.instance.submit()
        } catch (e: Exception) {
            Logger2.error("HttpReportHelper", "reportHttpResult exception")
        }
    }

    /**
     * Any model type other than 104 is forwarded as a selection click. For 104, a sheet lists the
     * view model's countries, each named with its area code and then its name (code 44 and name Y
     * give "44 Y"). The sheet gets a PhoneCodeSelectListener over the same list and fragment and
     * is shown on the fragment's child manager.
     */
    override fun onItemChanged(model: AddressRuleUiModel, position: Int) {
        val fragment = b as AddressFragment
        if (model.type != 104) {
            fragment.provideViewModel().onEvent(OnSelectionClick(model, position))
            return
        }
        // The countries the form's view model loaded, each shown with its phone area code.
        val countries = fragment.provideViewModel().uiState.value.countryList
        val locations = countries.map { country ->
            LocationEntityUiModel(country.countryId, name = "${country.phoneAreaCode} ${country.countryName}")
        }
        val phoneCodeSelector: AddressEntitySelectionSheet = AddressFragmentFactory.newLocationSelectionFragment(locations)
        phoneCodeSelector.listener = PhoneCodeSelectListener(0, countries, fragment)
        phoneCodeSelector.show(fragment.childFragmentManager, "PhoneCodeSelector")
    }

    fun y(mimeType: String?): Boolean {
        return false
    }

    companion object {
        @JvmField
        var c: d_2? = null
    }

}
