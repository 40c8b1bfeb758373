@file:Suppress("UNCHECKED_CAST")

package app.core

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat as ActionCompat
import agc.AgcInstances
import atomics.AtomicCounter
import auth.AuthManager
import androidx.viewbinding.ViewBinding as Binding
import com.bumptech.glide.load.Key as CacheKey
import camera.OutputSizeCorrector
import callbacks.RequestCallback
import callbacks.SuccessListener
import common.CodecUtils
import common.ParsableBytes
import common.ResultConsumer
import completion.CompletionListener
import config.ConfigManager
import consumers.MessageConsumer
import country.CountryHelper
import data.DataRepository
import delivery.DeliveryHandler
import drm.EventDispatcher
import drm.SessionEventListener
import engine.EngineThreadFactory
import engine.HeldResource
import engine.ResourceEngine
import engine.ResourceReference
import fetch.ConfigFetcher
import fetch.FetchRequest
import forms.FormUiState
import fragments.FragmentOptions
import holders.ValueHolder
import instance.AgcInstanceImpl
import logging.CameraLog
import mac.HmacParams
import mac.MacOption
import metadata.MetadataCache
import network.CacheDispatcher
import network.NetworkRequest
import network.RequestLog
import observers.BindingObserver
import paging.PagingCommand
import pgs.CueState
import phonenumbers.MetadataLoader
import pkg.PackageUtils
import playback.SourceList
import playlist.SourceHolder
import app.locale.LocalizedStrings as StringResourceManager
import session.SessionHandler
import source.LoadData
import source.LoadInfo
import source.PeriodId
import source.SourceEventListener
import strings.StringBuilders
import subtitles.SubtitleParser
import subtitles.TimedCueList
import sync.LockObject
import tasks.TaskRunnable
import text.SubtitleCue
import analytics.events.FeatureFlagReader as ToggleManager
import users.UserRepository
import util.Checks
import work.DispatchedBlock

import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.util.Pair
import android.util.Size
import android.view.View

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl

import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.KeySerializer
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.SerializationRegistry
import com.google.crypto.tink.internal.keyParserMap
import com.google.crypto.tink.internal.keySerializerMap
import com.google.crypto.tink.internal.parametersParserMap
import com.google.crypto.tink.internal.parametersSerializerMap
import com.google.crypto.tink.internal.u_2
import com.google.crypto.tink.internal.v_2
import com.huawei.agconnect.common.api.AGCInstanceID
import com.huawei.agconnect.common.api.CPUModelUtil
import com.huawei.agconnect.common.api.Logger
import com.huawei.agconnect.common.network.d_2
import com.huawei.agconnect.crash.internal.g_2
import com.huawei.agconnect.remoteconfig.AGConnectConfig

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.zip.Inflater

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

/**
 * The meaning of each slot depends on the constructor used; the constructors below record which
 * kind number goes with which slot layout.
 */
class ServiceHolder : SourceEventListener, SessionEventListener, SuccessListener,
    ReadOnlyProperty<Any?, Any?>, SubtitleParser {
    /**
     * Fixed at construction; toString reads it to choose its format, and the kind-only constructor
     * reads it to choose which slots to allocate.
     */
    @JvmField val kind: Int
    /**
     * Untyped slots whose contents depend on the constructor; methods cast them on every access,
     * and some methods (updateGroupState, getValue, parse) replace a slot's contents.
     */
    @JvmField var primary:   Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary:  Any? = null
    @JvmField var quaternary:Any? = null

    /**
     * Sets only the kind and ignores the flag; all four slots stay null until assigned directly
     * through the public fields.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * updateGroupState must run first because it may replace the dispatcher in secondary; the cast
     * is done after the call so the event goes to the updated dispatcher, and it is dropped when
     * the period cannot be mapped.
     */
    override fun onLoadStarted(p0: Int, p1: PeriodId?, p2: LoadInfo, p3: LoadData) {
        if (updateGroupState(p0, p1)) {
            (secondary as EventDispatcher).loadStarted(p2, p3)
        }
    }

    override fun onLoadCanceled(p0: Int, p1: PeriodId?, p2: LoadInfo, p3: LoadData) {
        if (updateGroupState(p0, p1)) {
            (secondary as EventDispatcher).loadCanceled(p2, p3)
        }
    }

    /**
     * Follows the same map-then-forward pattern, and the exception and the flag are passed through
     * unchanged.
     */
    override fun onLoadError(p0: Int, p1: PeriodId?, p2: LoadInfo, p3: LoadData, p4: IOException, p5: Boolean) {
        if (updateGroupState(p0, p1)) {
            (secondary as EventDispatcher).loadError(p2, p3, p4, p5)
        }
    }

    override fun onDownstreamFormatChanged(p0: Int, p1: PeriodId?, p2: LoadData) {
        if (updateGroupState(p0, p1)) {
            (secondary as EventDispatcher).downstreamFormatChanged(p2)
        }
    }

    override fun onLoadCompleted(p0: Int, p1: PeriodId?, p2: LoadInfo, p3: LoadData) {
        if (updateGroupState(p0, p1)) {
            (secondary as EventDispatcher).loadCompleted(p2, p3)
        }
    }

    override fun onUpstreamDiscarded(p0: Int, p1: PeriodId?, p2: LoadData) {
        if (updateGroupState(p0, p1)) {
            (secondary as EventDispatcher).upstreamDiscarded(p2)
        }
    }

    /**
     * Synchronized on this, like the map access in onRequestFinished, because the map in secondary
     * is shared with the task started by the kind 5 constructor.
     */
    @Synchronized
    fun addRequest(request: CacheKey, call: HeldResource) {
        // The new reference is registered with the queue from tertiary, the same queue the kind 5
        // constructor creates.
        val newRequest = ResourceReference(
            request, call,
            tertiary as ReferenceQueue<HeldResource>
        )
        val oldRequest: ResourceReference? =
            (secondary as HashMap<CacheKey, ResourceReference>).put(request, newRequest)
        // If the key already had an entry, that entry's resource is dropped and clear() is called
        // on it, so the replaced entry no longer holds the previous resource.
        oldRequest?.apply {
            resource = null
            clear()
        }
    }

    /**
     * Copies the form state with the validation regexes from the common config and the phone reset
     * flag, leaving every other field as it was; expects the kind 4 layout (config manager in
     * tertiary, toggle manager in quaternary).
     */
    suspend fun applyConfig(state: FormUiState): FormUiState {
        val configManager = tertiary as ConfigManager
        val validation = configManager.getCommonConfig().validationConfig
        val emailRegex = validation.emailRegex
        val phoneRegex = validation.phoneRegex
        val toggleManager = quaternary as ToggleManager
        val enabled = toggleManager.isFlagEnabled("isPasswordResetWithPhoneEnabled")
        return state.copy(
            emailRegex = emailRegex,
            phoneRegex = phoneRegex,
            isPasswordResetWithPhoneEnabled = enabled
        )
    }

    /**
     * Builds HMAC parameters from the kind-specific slots: key size in primary, tag size in
     * secondary, hash type in tertiary and variant in quaternary. Each slot must be set, or a
     * GeneralSecurityException names the missing one.
     */
    @Throws(GeneralSecurityException::class)
    fun buildKeyParameters(): HmacParams {
        val keySize = primary as Int? ?: throw GeneralSecurityException("key size is not set")
        if (secondary as Int? == null) { throw GeneralSecurityException("tag size is not set") }
        if (tertiary as MacOption? == null) { throw GeneralSecurityException("hash type is not set") }
        if (quaternary as MacOption? == null) { throw GeneralSecurityException("variant is not set") }

        // The key size must be at least 16 bytes, so 15 fails here and 16 passes.
        if (keySize < 16) { throw InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", primary as Int?)) }
        val tagSize = secondary as Int
        val hashType = tertiary as MacOption
        // Any hash type requires a tag of at least 10 bytes; the upper limit then depends on the
        // hash output length.
        if (tagSize < 10) { throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize)) }

        // Worked example: a 32-byte key with a 16-byte tag and SHA256 passes, while a 40-byte tag
        // with SHA256 exceeds the 32-byte limit and throws.
        if (hashType == MacOption.SHA1) {
            if (tagSize > 20) { throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize)) }
        } else if (hashType == MacOption.SHA224) {
            if (tagSize > 28) { throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize)) }
        } else if (hashType == MacOption.SHA256) {
            if (tagSize > 32) { throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize)) }
        } else if (hashType == MacOption.SHA384) {
            if (tagSize > 48) { throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize)) }
        } else {
            // Any hash type other than the five checked here is rejected, even though the message
            // lists only three of them.
            if (hashType != MacOption.SHA512) { throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512") }
            if (tagSize > 64) { throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize)) }
        }
        // The constructor gets key size, tag size, variant and then hash type, which is a
        // different order from the slots it reads.
        return HmacParams(primary as Int, secondary as Int, quaternary as MacOption, tertiary as MacOption)
    }

    /**
     * Decodes one sample of segmented bitmap subtitle data into a cue list for cb, using the kind
     * 14 layout: input buffer in primary, inflate output in secondary, cue state in tertiary and a
     * lazily created Inflater in quaternary.
     */
    override fun parse(bytes: ByteArray, offset: Int, readLength: Int, cb: ResultConsumer) {
        val outBuffer       = secondary as ParsableBytes
        val bufferStream    = primary   as ParsableBytes
        // The input buffer is set to the array with its limit at offset plus readLength and its
        // position at offset, so only the requested window is read.
        bufferStream.resetData(offset + readLength, bytes)
        bufferStream.setPosition(offset)
        // The Inflater is created on the first call and then kept in quaternary, so later calls
        // reuse it.
        if (quaternary == null) quaternary = Inflater()
        val inflater = quaternary as Inflater
        // 0x78 marks zlib-compressed data
        if (bufferStream.bytesLeft() > 0 && (bufferStream.data[bufferStream.position].toInt() and 0xff) == 0x78) {
            if (CodecUtils.inflateIfNeeded(bufferStream, outBuffer, inflater)) {
                // When inflation succeeds, the parser switches to the inflated bytes; otherwise it
                // keeps reading the original input.
                bufferStream.resetData(outBuffer.limit, outBuffer.data)
            }
        }
        // All cue state is cleared at the start of each call, so a set left unfinished by the
        // previous sample cannot mix with this one.
        val out = tertiary as CueState
        out.planeWidth = 0
        val colors = out.colors
        val texts  = out.bitmapData as ParsableBytes
        out.planeHeight = 0
        out.bitmapX = 0; out.bitmapY = 0; out.bitmapWidth = 0; out.bitmapHeight = 0
        texts.reset(0)
        out.colorsSet = false
        val cues = mutableListOf<SubtitleCue>()
        // Each segment starts with a one-byte type and a two-byte size, so fewer than three
        // remaining bytes ends the loop.
        while (bufferStream.bytesLeft() >= 3) {
            val end    = bufferStream.limit
            val type   = bufferStream.readUnsignedByte()
            val size   = bufferStream.readUnsignedShort()
            // next is where the following segment starts, whatever the handler below reads.
            val next   = bufferStream.position + size
            var cue: SubtitleCue? = null
            // A segment that claims more bytes than remain moves the position to the limit, which
            // ends the loop without handling it.
            if (next > end) {
                bufferStream.setPosition(end)
            } else {
                when (type) {
                    // palette
                    0x14 -> if (size % 5 == 2) {
                        // A palette segment is two header bytes plus five bytes per entry, which
                        // is why size % 5 must be 2; for size 12 it skips 2 bytes and reads 2
                        // entries.
                        bufferStream.skipBytes(2)
                        // Entries not listed in this palette are left as 0, which is a fully
                        // transparent colour.
                        Arrays.fill(colors, 0)
                        // Each entry is an index, a luma byte, two chroma bytes offset by 128, and
                        // an alpha byte.
                        repeat(size/5) {
                            val idx = bufferStream.readUnsignedByte()
                            val y   = bufferStream.readUnsignedByte()
                            val u   = bufferStream.readUnsignedByte() - 128
                            val v   = bufferStream.readUnsignedByte() - 128
                            val alpha= bufferStream.readUnsignedByte()
                            // The third byte of the entry feeds red and the fourth feeds blue.
                            // Example: y=100, u=10, v=0 gives r=114, g=92 after truncating 92.86,
                            // and b=100.
                            val r = (y + 1.4020 * u).toInt()
                            val g = (y - 0.34414*v - 0.71414*u).toInt()
                            val b = (y + 1.7720 * v).toInt()
                            // Packs ARGB with each colour channel clamped to 0..255; alpha is a
                            // single byte and needs no clamping.
                            colors[idx] =
                                (alpha shl 24) or
                                        (CodecUtils.constrainValue(r,0,255) shl 16) or
                                        (CodecUtils.constrainValue(g,0,255) shl  8) or
                                        CodecUtils.constrainValue(b,0,255)
                        }
                        out.colorsSet = true
                    }
                    // bitmap data, possibly spread over several sections
                    0x15 -> if (size >= 4) {
                        // Skips three header bytes; bit 0x80 of the next byte marks the first
                        // section of a bitmap, which carries the length and size, while other
                        // sections only continue the pixel data.
                        bufferStream.skipBytes(3)
                        val has = (bufferStream.readUnsignedByte() and 0x80) != 0
                        // Without a first-section header, everything after the four header bytes
                        // is pixel data.
                        var ltxt = size - 4
                        // Reads the 24-bit data length and the bitmap width and height, and
                        // returns true to skip the segment if fewer than 7 bytes remain or the
                        // length is below 4.
                        fun readText(): Boolean {
                            if (ltxt < 7) return true
                            val start = bufferStream.readUnsignedInt24()
                            if (start < 4) return true
                            out.bitmapWidth = bufferStream.readUnsignedShort()
                            out.bitmapHeight = bufferStream.readUnsignedShort()
                            // The declared length includes the four width and height bytes just
                            // read, so the buffer is reset to that length minus 4.
                            texts.reset(start - 4)
                            // Four header bytes plus the 7 bytes read here leave size minus 11
                            // bytes of pixel data in this section.
                            ltxt = size - 11
                            return false
                        }
                        var skip = false
                        if (has) skip = readText()
                        // Copies only while the buffer still has room, and never more than this
                        // section holds or the buffer can take, so extra bytes are ignored.
                        if (!skip && texts.position < texts.limit && ltxt > 0) {
                            val cnt = minOf(ltxt, texts.limit - texts.position)
                            bufferStream.readBytes(texts.position, cnt, texts.data)
                            texts.setPosition(texts.position + cnt)
                        }
                    }
                    // plane size and bitmap position
                    0x16 -> if (size >= 19) {
                        // Reads the plane width and height, skips eleven bytes, then reads the
                        // bitmap position; a segment shorter than 19 bytes is ignored.
                        out.planeWidth = bufferStream.readUnsignedShort()
                        out.planeHeight = bufferStream.readUnsignedShort()
                        bufferStream.skipBytes(11)
                        out.bitmapX = bufferStream.readUnsignedShort()
                        out.bitmapY = bufferStream.readUnsignedShort()
                    }
                    // end of set: build the cue from the collected state
                    0x80 -> {
                        // End of display set; a cue is built only when the plane and bitmap sizes
                        // are non-zero, a palette was seen, and the pixel buffer was filled
                        // exactly to its declared length.
                        val len = texts.limit
                        if (out.planeWidth != 0 && out.planeHeight != 0 && out.bitmapWidth != 0 && out.bitmapHeight != 0 &&
                            len != 0 && texts.position == len && out.colorsSet) {
                            texts.setPosition(0)
                            // Example: a 4 by 3 bitmap gives N = 12 pixels, and decoding stops
                            // once 12 have been written.
                            val N = out.bitmapWidth * out.bitmapHeight
                            val px = IntArray(N)
                            var dst = 0
                            // Writes a run of one colour and cuts it off at N, so a run longer
                            // than the space left cannot overflow the pixel array.
                            fun fill(col:Int,n:Int){
                                val stop = minOf(dst + n, N)
                                Arrays.fill(px,dst,stop, col)
                                dst = stop
                            }
                            // run-length encoded pixels
                            while (dst < N) {
                                // A non-zero byte is a single pixel with that palette index.
                                val k = texts.readUnsignedByte()
                                if (k!=0) px[dst++]=colors[k]
                                else{
                                    // A zero byte followed by zero writes no pixels; a non-zero
                                    // byte after the zero encodes a run.
                                    val c = texts.readUnsignedByte(); if(c!=0){
                                    // With bit 0x40 clear the run length is the low six bits; with
                                    // it set, those six bits are joined with the next byte into a
                                    // 14-bit length. Example: 0x00 0x0A is a run of 10, and 0x00
                                    // 0x41 0x00 is a run of 256.
                                    val run=if((c and 0x40)==0) c and 0x3F else (c and 0x3F) shl 8 or texts.readUnsignedByte()
                                    // With bit 0x80 clear the run uses colour 0; with it set, the
                                    // next byte picks the palette index. Example: 0x00 0x8A 0x03
                                    // is 10 pixels of colour 3.
                                    fill(if((c and 0x80)==0) colors[0] else colors[texts.readUnsignedByte()], run)
                                }
                                }
                            }
                            val bmp = Bitmap.createBitmap(px, out.bitmapWidth, out.bitmapHeight, Bitmap.Config.ARGB_8888)
                            // Position and size are given as fractions of the plane. Example:
                            // bitmapX 480 on a 1920-wide plane gives 0.25, and a 720-high bitmap
                            // on a 1080-high plane gives about 0.667.
                            cue = SubtitleCue(null,null,null,bmp,
                                out.bitmapY.toFloat()/out.planeHeight, 0, 0,
                                out.bitmapX.toFloat()/out.planeWidth, 0,
                                Int.MIN_VALUE, -3.4028235E38f,
                                out.bitmapWidth.toFloat()/out.planeWidth, out.bitmapHeight.toFloat()/out.planeHeight,
                                false, -16777216, Int.MIN_VALUE, 0f, 0)
                        }
                        // The state is cleared after every end segment, whether or not a cue was
                        // built, so the next display set starts empty.
                        out.planeWidth=0; out.planeHeight=0; out.bitmapX=0; out.bitmapY=0; out.bitmapWidth=0; out.bitmapHeight=0
                        texts.reset(0); out.colorsSet=false
                    }
                }
                // Moves to the declared end of the segment, so handlers that read fewer bytes, or
                // unknown types, stay aligned with the next segment.
                bufferStream.setPosition(next)
            }
            if (cue != null) cues.add(cue)
        }
        // All cues from this sample go out together, and an empty list is still delivered.
        cb.accept(TimedCueList(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Called when a resource reference is finished with: its key is removed from the shared map
     * under the lock, and a cacheable reference that still holds a resource is handed back to the
     * engine in quaternary.
     */
    fun onRequestFinished(request: ResourceReference) {
        // A return inside this inline block exits the whole method, so uncacheable or
        // already-cleared references stop here; the engine call below runs outside the lock.
        val call = synchronized(this) {
            (secondary as HashMap<CacheKey, ResourceReference>).remove(request.key)

            if (!request.cacheable) {
                return
            }

            request.resource ?: return
        }
        val ackedRequest = HeldResource(
            call,
            true,
            false,
            request.key, quaternary as ResourceEngine
        )
        (quaternary as ResourceEngine).onResourceReleased(request.key, ackedRequest)
    }

    /**
     * Returns cached sizes for a format when present, otherwise asks the wrapped
     * StreamConfigurationMap, applies the corrector and caches the corrected array.
     */
    fun getOutputSizes(format: Int): Array<Size>? {
        val cache = tertiary as HashMap<Int, Array<Size>?>
        val containsKey = cache.containsKey(format)
        var sizes: Array<Size>? = null
        if (containsKey) {
            if (cache[format] == null) {
                return null
            }
            // Returns a copy so callers cannot change the cached array.
            return cache[format]!!.clone()
        }
        try {
            sizes = ((primary as ValueHolder).value as StreamConfigurationMap).getOutputSizes(format)
        } catch (e: Throwable) {
            CameraLog.logError("StreamConfigurationMapCompat", "Failed to get output sizes for $format", e)
        }
        // Only non-empty results are cached, so a null or empty lookup is retried on the next
        // call.
        if (sizes != null && sizes.size != 0) {
            val corrected = (secondary as OutputSizeCorrector).applyCorrections(sizes, format)
            cache[format] = corrected
            return corrected.clone()
        }
        CameraLog.log("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format $format")
        // Returns whatever the map produced, null or empty, without correcting it.
        return sizes
    }

    /**
     * Creates the binding on first access from the fragment's view and keeps it in quaternary;
     * requireView throws if the fragment has no view yet.
     */
    fun getValue(thisRef: Fragment, property: KProperty<*>): Binding {
        return quaternary  as Binding?
            ?: (secondary  as (View) -> Binding).invoke(thisRef.requireView()).also  { quaternary  = it }
    }

    /**
     * Returns the view model stored under key if it has the requested class, otherwise creates one
     * and stores it; the LockObject in quaternary makes lookup and creation atomic for this
     * instance.
     */
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        synchronized(quaternary as LockObject) {
            val store = primary as ViewModelStore
            val existing = store[key]
            if (modelClass.isInstance(existing)) {
                val factory = secondary as ViewModelProvider.Factory
                if (factory is SavedStateViewModelFactory) {
                    // An existing instance is handed back to a SavedStateViewModelFactory so it
                    // can requery it before reuse.
                    factory.onRequery(existing!!)
                }
                return existing as T
            }
            // Copies the default extras and adds the key, so the factory can see which key it is
            // creating for without the defaults being changed.
            val extras = MutableCreationExtras(tertiary as CreationExtras)
            extras[ViewModelProvider.VIEW_MODEL_KEY] = key
            val factory = secondary as ViewModelProvider.Factory
            // Older factories may not implement the newer create overloads
            val viewModel: T = try {
                factory.create(modelClass, extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, extras)
                } catch (e2: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }
            // Replaces any entry under the same key, including one of a different class that
            // failed the isInstance check above.
            store.put(key, viewModel)
            return viewModel
        }
    }

    /**
     * Runs a DispatchedBlock built from this instance and value on the dispatcher in quaternary,
     * suspending until it completes.
     */
    suspend fun runOnDispatcher(value: Long) {
        withContext(quaternary as CoroutineDispatcher, DispatchedBlock(this, value, null, 4))
    }

    /**
     * Returns true when a request with the same cache key is already in flight and this one was
     * parked; false means the caller should send it.
     */
    @Synchronized
    fun maybeAddToWaitingRequests(request: NetworkRequest): Boolean {
        val cacheKey = request.cacheKey
        val waiting = primary as HashMap<String, MutableList<NetworkRequest>?>
        // A key with an entry, even a null one, counts as in flight. Example: the first request
        // for K stores K mapped to null and returns false; a second request for K is queued behind
        // it and returns true.
        if (waiting.containsKey(cacheKey)) {
            var list = waiting[cacheKey]
            if (list == null) {
                list = ArrayList()
            }
            request.addMarker("waiting-for-response")
            list.add(request)
            waiting[cacheKey] = list
            if (RequestLog.DEBUG) {
                RequestLog.debug("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
            }
            return true
        }
        // The null entry marks the key as in flight, and the request reports back to this object
        // when it completes.
        waiting[cacheKey] = null
        synchronized(request.lock) {
            request.completeListener = this
        }
        if (RequestLog.DEBUG) {
            RequestLog.debug("new request, sending to network %s", cacheKey)
        }
        return false
    }

    /**
     * Maps a child's window index and period id into the parent's terms and refreshes both
     * dispatchers; returns false when the period is not one of the holder's active periods, so the
     * caller drops the event.
     */
    fun updateGroupState(windowIndex: Int, periodId: PeriodId?): Boolean {
        val sourceList = quaternary as SourceList
        val holder = primary as SourceHolder
        var mappedId: PeriodId? = null
        // A null period id needs no mapping and is always accepted.
        if (periodId != null) {
            for (i in 0 until holder.activePeriodIds.size) {
                if ((holder.activePeriodIds[i] as PeriodId).windowSequenceNumber == periodId.windowSequenceNumber) {
                    val periodUid = periodId.periodUid
                    // A match is found by window sequence number; the mapped id combines the
                    // holder's uid with the child's period uid.
                    mappedId = periodId.copyWithPeriodUid(Pair.create(holder.uid, periodUid))
                    break
                }
            }
            if (mappedId == null) {
                return false
            }
        }
        // Example: window index 2 with an offset of 3 gives child index 5.
        val childIndex = windowIndex + holder.windowIndexOffset
        val sourceDispatcher = secondary as EventDispatcher
        // A new dispatcher is built only when the index or the period changed, reusing the
        // listener list of the source list's current dispatcher.
        if (sourceDispatcher.windowIndex != childIndex || !Checks.areEqual(sourceDispatcher.periodId, mappedId)) {
            val template = sourceList.sourceEventDispatcher
            secondary = EventDispatcher(template.listeners, childIndex, mappedId)
        }
        val drmDispatcher = tertiary as EventDispatcher
        // The DRM dispatcher is checked and rebuilt separately, against the source list's DRM
        // dispatcher.
        if (drmDispatcher.windowIndex == childIndex && Checks.areEqual(drmDispatcher.periodId, mappedId)) {
            return true
        }
        val drmTemplate = sourceList.drmEventDispatcher
        tertiary = EventDispatcher(drmTemplate.listeners, childIndex, mappedId)
        return true
    }

    /**
     * When a response could not be used, the first waiting request for the same key is resent, and
     * the rest stay parked under that key.
     */
    @Synchronized
    fun onNoUsableResponseReceived(request: NetworkRequest) {
        val cacheKey = request.cacheKey
        val waiting = primary as HashMap<String, MutableList<NetworkRequest>?>
        // With no waiting requests the key is simply removed, so the next request for it goes to
        // the network.
        val list = waiting.remove(cacheKey)
        if (list != null && !list.isEmpty()) {
            if (RequestLog.DEBUG) {
                RequestLog.verbose("%d waiting requests for cacheKey=%s; resend to network", list.size, cacheKey)
            }
            val next = list.removeAt(0)
            // The remaining list is put back, even when it is now empty, so the key stays in
            // flight while the resent request runs.
            waiting[cacheKey] = list
            synchronized(next.lock) {
                next.completeListener = this
            }
            // The request is queued only when both a dispatcher and a queue were provided;
            // otherwise it is taken off the list and not sent.
            if (tertiary as CacheDispatcher? != null) {
                val queue = quaternary as BlockingQueue<NetworkRequest>?
                if (queue != null) {
                    try {
                        queue.put(next)
                    } catch (e: InterruptedException) {
                        // An interrupted put restores the thread's interrupt flag and stops the
                        // dispatcher.
                        RequestLog.error("Couldn't add request to queue. %s", e.toString())
                        Thread.currentThread().interrupt()
                        val dispatcher = tertiary as CacheDispatcher
                        dispatcher.quit = true
                        dispatcher.interrupt()
                    }
                }
            }
        }
    }

    /**
     * Registers a key parser under its serialization class and object identifier; registering an
     * equal parser again does nothing, and a different one for the same index throws.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: KeyParser<*>) {
        val serializationClass = ProtoKeySerialization::class.java
        val objectIdentifier = parser.objectIdentifier
        val index = u_2(serializationClass, objectIdentifier)
        val parsers = secondary as HashMap<u_2, KeyParser<*>>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as KeyParser<*>
            // Equality is checked in both directions, so a parser whose equals is one-sided is
            // still rejected.
            if (existing != parser || parser != existing) {
                val message = "Attempt to register non-equal parser for already existing object of type: $index"
                throw GeneralSecurityException(message)
            }
            return
        }
        parsers[index] = parser
    }

    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: KeySerializer<*, *>) {
        // Indexes by the key class and the proto serialization class, and uses the same duplicate
        // rule as the parser registration.
        val index = v_2(serializer.keyClass, ProtoKeySerialization::class.java)
        val serializers = primary as HashMap<v_2, KeySerializer<*, *>>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as KeySerializer<*, *>
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                        + index)
            }
            return
        }
        serializers[index] = serializer
    }

    /**
     * Builds a remote config fetch request from the app, OS, locale and instance details, and
     * passes it to the callback in tertiary; result holds the user attributes.
     */
    override fun onSuccess(result: Any?) {
        val map = result as Map<*, *>?
        val context = (AgcInstances.getInstance() as AgcInstanceImpl).options.context
        val request = FetchRequest()
        request.setSdkServiceName("agconnect-remoteconfig")
        request.setSdkVersion("1.9.1.304")
        // The request tag, custom attributes, fetcher and callback all come from the slots set by
        // the kind 10 constructor.
        request.setRequestTag(primary as String?)
        val fetcher = quaternary as ConfigFetcher
        val info: PackageInfo? = PackageUtils.getPackageInfo(context.packageManager, context.packageName, 16384)
        request.setAppVersion(info?.versionName)
        // HarmonyOS exposes its version only through reflection
        val osSuffix: String = try {
            ",HarmonyOS " + Class.forName("ohos.system.version.SystemVersion")
                .getDeclaredMethod("getVersion").invoke(null) as String?
        } catch (e: Throwable) {
            Logger.w("RemoteConfig", "not find package ohos.system.version.SystemVersion")
            ""
        }
        // The OS suffix is empty when the version lookup fails, so the string then names only the
        // Android release.
        request.setOsVersion("Android " + Build.VERSION.RELEASE + osSuffix)
        // Only the first locale of the current configuration is reported.
        val locale = context.resources.configuration.locales.get(0)
        request.setLanguage(locale.language)
        request.setScript(locale.script)
        request.setCountry(locale.country)
        request.setTimestamp(System.currentTimeMillis())
        request.setInstanceId(AGCInstanceID.getInstance(context).getId())
        request.setCustomAttributes(ConfigFetcher.toAttributes(fetcher, secondary as Map<*, *>?))
        // User attributes and CPU model are sent only when user privacy collection is enabled;
        // otherwise both are set to null.
        request.setUserAttributes(if (AGConnectConfig.getInstance().getEnableCollectUserPrivacy()) ConfigFetcher.toAttributes(fetcher, map) else null)
        request.setCpuModel(if (AGConnectConfig.getInstance().getEnableCollectUserPrivacy()) CPUModelUtil.getCpuModel() else null)
        (tertiary as RequestCallback).onRequest(request)
    }

    /**
     * Same duplicate rule as the key parser registration, applied to the parameter parser map in
     * quaternary.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: ParametersParser<*>) {
        val serializationClass = ProtoParametersSerialization::class.java
        val objectIdentifier = parser.objectIdentifier
        val index = u_2(serializationClass, objectIdentifier)
        val parsers = quaternary as HashMap<u_2, ParametersParser<*>>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as ParametersParser<*>
            if (existing != parser || parser != existing) {
                val message = "Attempt to register non-equal parser for already existing object of type: $index"
                throw GeneralSecurityException(message)
            }
            return
        }
        parsers[index] = parser
    }

    /**
     * Same duplicate rule as the key serializer registration, applied to the parameter serializer
     * map in tertiary.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: ParametersSerializer<*, *>) {
        val index = v_2(serializer.parametersClass, ProtoParametersSerialization::class.java)
        val serializers = tertiary as HashMap<v_2, ParametersSerializer<*, *>>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as ParametersSerializer<*, *>
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                        + index)
            }
            return
        }
        serializers[index] = serializer
    }

    /**
     * Clears all four paging accessibility actions on the ViewPager2, then adds forward and
     * backward actions only where a move is possible.
     */
    fun updatePageAccessibilityActions() {
        val backwardCommand = secondary as PagingCommand
        val forwardCommand = primary as g_2
        val viewPager = quaternary as ViewPager2
        var actionIdPageBackward = android.R.id.accessibilityActionPageLeft
        // All four are removed first so that no action from an earlier state or orientation is
        // left behind.
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageLeft)
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageRight)
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageUp)
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageDown)
        if (viewPager.adapter != null) {
            val itemCount = viewPager.adapter!!.itemCount
            // With no adapter, no items, or user input disabled, no paging action is added back.
            if (itemCount != 0 && viewPager.isUserInputEnabled) {
                // Orientation 0 is horizontal in ViewPager2; in right-to-left layouts forward
                // becomes page left and backward becomes page right.
                if (viewPager.orientation == 0) {
                    val isRtl = viewPager.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    val actionIdPageForward = if (isRtl) android.R.id.accessibilityActionPageLeft
                    else android.R.id.accessibilityActionPageRight
                    if (isRtl) {
                        actionIdPageBackward = android.R.id.accessibilityActionPageRight
                    }
                    // Example: with 5 items, item 0 gets only the forward action, item 4 only the
                    // backward one, and items 1 to 3 get both.
                    if (viewPager.currentItem < itemCount - 1) {
                        ViewCompat.replaceAccessibilityAction(viewPager, ActionCompat(actionIdPageForward, null), null, forwardCommand)
                    }
                    if (viewPager.currentItem > 0) {
                        ViewCompat.replaceAccessibilityAction(viewPager, ActionCompat(actionIdPageBackward, null), null, backwardCommand)
                        return
                    }
                } else {
                    // Vertical pagers use page down for forward and page up for backward.
                    if (viewPager.currentItem < itemCount - 1) {
                        ViewCompat.replaceAccessibilityAction(viewPager, ActionCompat(android.R.id.accessibilityActionPageDown, null), null, forwardCommand)
                    }
                    if (viewPager.currentItem > 0) {
                        ViewCompat.replaceAccessibilityAction(viewPager, ActionCompat(android.R.id.accessibilityActionPageUp, null), null, backwardCommand)
                    }
                }
            }
        }
    }

    /**
     * Only kind 16 has a custom description, built from the sizes of the four int and long arrays.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> {
                val builder = StringBuilder("StreamMap with indices of ").append((primary as IntArray).size)
                    .append(" folders, offsets of ").append((secondary as LongArray).size)
                    .append(" packed streams, first files of ").append((tertiary as IntArray).size)
                    .append(" folders and folder indices for ")
                StringBuilders.appendCount((quaternary as IntArray).size, " files", builder)
            }
            else -> super.toString()
        }
    }

    /**
     * General constructor that sets all four slots as given; the caller must pass the layout that
     * the methods for that kind expect.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Kind 10 layout for onSuccess: request tag, custom attributes, callback and fetcher.
     */
    constructor(fetcher: ConfigFetcher?, requestTag: String?, attributes: Map<*, *>?, callback: RequestCallback?) {
        kind = 10
        quaternary = fetcher
        primary = requestTag
        secondary = attributes
        tertiary = callback
    }

    /**
     * Kind 11 layout: fragment, binding factory and options. The observer is registered on the
     * fragment's lifecycle as soon as the delegate is created.
     */
    constructor(fragment: Fragment, viewBindingFactory: (View) -> Binding, options: FragmentOptions?) {
        kind = 11
        primary = fragment
        secondary = viewBindingFactory
        tertiary = options
        fragment.lifecycle.addObserver(BindingObserver(this))
    }

    /**
     * Kind 4 layout used by applyConfig; the string manager and country helper are stored but not
     * read by the methods shown.
     */
    constructor(
        stringResourceManager: StringResourceManager,
        countryHelper: CountryHelper,
        configManager: ConfigManager,
        toggleManager: ToggleManager
    ) {
        kind = 4
        primary = stringResourceManager
        secondary = countryHelper
        tertiary = configManager
        quaternary = toggleManager
    }

    /**
     * Kind 12 layout; the slots are stored only, and no method shown reads them in this order.
     */
    constructor(repository: DataRepository?, dispatcher: CoroutineDispatcher?, authManager: AuthManager, sessionHandler: SessionHandler?) {
        kind = 12
        primary = repository
        secondary = dispatcher
        tertiary = authManager
        quaternary = sessionHandler
    }

    /**
     * Kind 6 layout, with the dispatcher in quaternary, the slot runOnDispatcher reads.
     */
    constructor(repository: UserRepository?, authManager: AuthManager, toggleManager: ToggleManager, dispatcher: CoroutineDispatcher?) {
        kind = 6
        primary = repository
        secondary = authManager
        tertiary = toggleManager
        quaternary = dispatcher
    }

    /**
     * Kind 0 layout: the database, with an insertion adapter and two prepared statements built on
     * it.
     */
    constructor(database: WorkDatabase_Impl?) {
        kind = 0
        primary = database
        secondary = InsertionAdapter(database, 4)
        tertiary = PreparedStatement(database, 2)
        quaternary = PreparedStatement(database, 3)
    }

    /**
     * Kind 17 layout: the scope, the consumer, a channel with capacity Int.MAX_VALUE, and a
     * counter.
     */
    constructor(scope: CoroutineScope, handler: DeliveryHandler?, consumer: MessageConsumer?) {
        kind = 17
        primary = scope
        secondary = consumer
        tertiary = Channel<Any?>(Int.MAX_VALUE)
        quaternary = AtomicCounter(12)
        val job = scope.coroutineContext[Job]
        // When the scope has a Job, a completion listener holding the handler and this instance is
        // attached to it.
        job?.invokeOnCompletion(CompletionListener(23, handler, this))
    }

    /**
     * Kind 13 layout for getViewModel; the LockObject in quaternary is the monitor that method
     * synchronizes on.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        kind = 13
        primary = store
        secondary = factory
        tertiary = defaultExtras
        quaternary = LockObject(13)
    }

    /**
     * Allocates the slots for the kinds that need no arguments: kind 5 for resource tracking, kind
     * 14 for the subtitle parser, and four plain maps for every other kind.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                // The executor runs a single task on its own thread; that task gets this instance
                // and can reach the same map and queue as addRequest.
                val executor: Executor = Executors.newSingleThreadExecutor(EngineThreadFactory(0))
                secondary = HashMap<CacheKey, ResourceReference>()
                tertiary = ReferenceQueue<HeldResource>()
                primary = executor
                executor.execute(TaskRunnable(this, 15))
            }
            14 -> {
                primary = ParsableBytes()
                secondary = ParsableBytes()
                tertiary = CueState(1)
            }
            else -> {
                // Any other kind, such as the serialization registries, gets four empty maps.
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                quaternary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 15 layout for getOutputSizes: the size cache in tertiary, the map wrapped in a
     * ValueHolder, and the corrector.
     */
    constructor(map: StreamConfigurationMap?, corrector: OutputSizeCorrector?) {
        kind = 15
        tertiary = HashMap<Int, Array<Size>?>()
        quaternary = HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        primary = ValueHolder(map, 8)
        secondary = corrector
    }

    /**
     * Kind 3 layout: copies of the registry's four maps, so registrations made here do not change
     * the registry.
     */
    constructor(registry: SerializationRegistry) {
        kind = 3
        primary = HashMap(registry.keySerializerMap)
        secondary = HashMap(registry.keyParserMap)
        tertiary = HashMap(registry.parametersSerializerMap)
        quaternary = HashMap(registry.parametersParserMap)
    }

    /**
     * Kind 19 layout: two concurrent maps, a resource path and a metadata cache built around the
     * loader.
     */
    constructor(loader: MetadataLoader?) {
        kind = 19
        tertiary = ConcurrentHashMap<Any?, Any?>()
        quaternary = ConcurrentHashMap<Any?, Any?>()
        primary = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto"
        secondary = MetadataCache(loader)
    }

    /**
     * Kind 7 layout for request coalescing: the waiting map, the delivery object, the cache
     * dispatcher and the request queue.
     */
    constructor(dispatcher: CacheDispatcher?, queue: BlockingQueue<*>?, delivery: d_2?) {
        kind = 7
        primary = HashMap<String, MutableList<NetworkRequest>?>()
        secondary = delivery
        tertiary = dispatcher
        quaternary = queue
    }

    /**
     * Kind 9 layout: both dispatchers start as the source list's own, until updateGroupState
     * replaces them with per-child copies.
     */
    constructor(sourceList: SourceList, holder: SourceHolder?) {
        kind = 9
        quaternary = sourceList
        secondary = sourceList.sourceEventDispatcher
        tertiary = sourceList.drmEventDispatcher
        primary = holder
    }

    /**
     * Kind 1 layout: the pager, plus the forward and backward commands built on this instance that
     * updatePageAccessibilityActions attaches.
     */
    constructor(viewPager: ViewPager2?) {
        kind = 1
        quaternary = viewPager
        primary = g_2(this, 4)
        secondary = PagingCommand(this, 4)
    }

    /**
     * Always throws. Inside a Fragment, Kotlin resolves delegate reads to the more specific
     * Fragment overload above instead of this one.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        throw NullPointerException()
    }
}
