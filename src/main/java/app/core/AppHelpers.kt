/*
 * Bundles unrelated helpers into one class: every constructor ends in the primary one with a kind
 * number and two untyped slots, and each method casts primary and secondary back to the types its
 * matching constructor stored, so calling a method on an instance built for another kind can throw
 * ClassCastException or NullPointerException. The helpers cover Firebase installation persistence,
 * a lock file, a marker file, a Glide request-manager cache and data-fetcher callbacks, a CameraX
 * surface-release callback, Coil option building, a media3 renderer list, a serializer cache,
 * store stock lookups and purchase-filter mapping. Some methods fill a slot once and reuse it:
 * getInstallationFile and getCacheDirectory store a File in primary, and lockFile stores the open
 * channel in secondary. readInstallation and persistInstallation both take their path from
 * getInstallationFile. The companion's messages flow is a single stream shared by every instance.
 */
package app.core

import app.scatter.i0_2
import app.scatter.n0_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log

import androidx.compose.runtime.d1_2
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.image.ImageRenderer
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.exoplayer.video.spherical.CameraMotionRenderer
import androidx.work.impl.WorkDatabase_Impl

import app.queue.a0_2
import app.queue.k1_2

import app.productdetail2.ProductDetailViewState as BasketPopupTexts

import cache.CustomerPurchasedFilterEntity

import coil3.getExtra
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.transformations

import com.google.firebase.FirebaseApp
import com.huawei.agconnect.common.api.Logger
import com.huawei.agconnect.datastore.annotation.DefaultCrypto
import com.huawei.agconnect.datastore.core.SharedPrefUtil
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelUiModel
import com.lcw.feature.precheckout.domain.model.norbeVel.RemoveNorbeVelUiModel
import com.belrator.android.R
import com.bumptech.glide.manager.RequestManagerRetriever
import com.lcw.feature.product.data.service.StoreAddressService
import com.lcw.feature.product.domain.model.store.StoreCityUiModel
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel
import app.store.address.CountyDto
import app.store.address.GetStoreStocksRequest
import retrofit2.HttpException

import app.dispatch3.c0_2

import dh.f0_2

import extensions.orFalse
import extensions.orZero

import hx0.l1_2
import hx0.t0_2

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.SoftReference
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.KSerializer

import mapper.ProductMapper

import extensions.orZeroLong

import org.json.JSONException
import org.json.JSONObject

import remote.CustomerPurchasedFilter
import remote.CustomerPurchasedFilterItem
import app.precheckout.norbevel.NorbeVelResponse
import app.precheckout.norbevel.RemoveNorbeVelResponse

import resources.StringResourceManager

import app.callbacks2.u_2

import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.metadata.MetadataRenderer
import androidx.media3.exoplayer.text.TextRenderer

import toggle.ToggleManager

import lists.asArrayList
import lists.toArrayList

/**
 * Holder shared by several small helpers; [kind] tells which helper an instance serves
 * and what [primary] and [secondary] contain.
 */
class AppHelpers(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : com.bumptech.glide.load.data.DataFetcher.DataCallback<Any>, l1_2, androidx.camera.core.impl.utils.futures.FutureCallback<Any?> {
    /** The dispatcher a data source's flows run on (the help screen's settings source). */
    @JvmField val dispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    /**
     * The data sharing dialog's answer (DataSharingViewModel's router, MultiActionLambda kind 4):
     * saves the customer's insider approval through the user service held in [primary], on the
     * dispatcher held in [secondary], and emits the request's result.
     */
    fun setDataSharingPermissionStatus(status: Boolean): kotlinx.coroutines.flow.Flow<api.ApiResult> =
        kotlinx.coroutines.flow.flow {
            // The service call sits inside a cold flow, so nothing is saved until a collector
            // starts, and each new collection sends the request again.
            emit(api.responseResult("data sharing approval") {
                (primary as com.lcw.feature.user.data.service.UserService)
                    .saveCustomerInsiderApproval(app.user.model.CustomerInsiderApprovalRequest(status))
            })
        }.flowOn(secondary as kotlinx.coroutines.CoroutineDispatcher)


    // Same as the primary constructor, but stores the two values the other way round.
    constructor(kind: Int, primary: Any?, secondary: Any?, @Suppress("UNUSED_PARAMETER") swap: Boolean) : this(kind, secondary, primary)

    /**
     * A failed future is turned into an IllegalStateException that carries the original cause;
     * nothing is released on this path.
     */
    override fun onFailure(throwable: Throwable) {
        throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", throwable)
    }

    /**
     * checkState throws IllegalStateException when the result code is 3, which its message ties to
     * a surface provided twice; the texture in primary is released only after that check passes.
     */
    override fun onSuccess(result: Any?) {
        androidx.core.util.Preconditions.checkState(
            (result as androidx.camera.core.SurfaceRequest.Result).resultCode != 3,
            "Unexpected result from SurfaceRequest. Surface was provided twice."
        )
        androidx.camera.core.Logger.d("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
        (primary as SurfaceTexture).release()
        // Both casts throw ClassCastException unless secondary holds the expected object and its b
        // field holds the one whose j is cleared.
        val impl = (secondary as iu.c_2).b as v0.n_2
        if (impl.j != null) {
            impl.j = null
        }
    }

    /** The renderer's new video size, handed to the listener on the handler's thread (media3's videoSizeChanged). */
    fun postOnHandler(item: VideoSize) {
        // The kind-22 constructor stores a handler only when a listener was given, so primary is
        // null exactly when there is no listener and nothing is posted.
        val handler = primary as Handler?
        if (handler != null) {
            // The listener runs later on the handler's looper thread, not on the caller's thread;
            // item is captured by the lambda until then.
            handler.post { (secondary as a0_2).onVideoSizeChanged(item) }
        }
    }

    // A key must never hold a list of values here; the first element cannot be cast.
    fun assertNoMultiValues(key: d1_2) {
        // A null lookup result means the key holds nothing, and the method returns without further
        // checks.
        val value = (secondary as n0_2).g(key)
        if (value != null) {
            // Any value that is not an i0_2 throws ClassCastException at once.
            val values = value as? i0_2<*> ?: throw ClassCastException()
            val content = values.a_3

            // With b above 0, the first element either throws NullPointerException when null or
            // ClassCastException otherwise, so the method returns normally only when the key has
            // no value or an empty one.
            if (values.b > 0) {
                content[0]
                    ?: throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                throw ClassCastException()
            }
        }
    }

    /** The store stock screen's repository (StoreStockStatusViewModel): primary holds the store address service. */
    constructor(storeAddressService: StoreAddressService) : this(25, storeAddressService, null)

    /** The cities that have a store; an unsuccessful answer gives none. */
    suspend fun getStoreCities(): List<StoreCityUiModel> {
        val response = (primary as StoreAddressService).getStoreCities()
        // Non-2xx responses give an empty list and are never thrown, unlike getStoreStock.
        if (!response.isSuccessful) return emptyList()
        // Each id falls back to the other, then to -1. For example, a city with cityId null and id
        // 7 gets cityId 7 and id 7; with both null, both become -1. A null body gives an empty
        // list.
        return response.body()?.storeCities.orEmpty().map { city ->
            StoreCityUiModel(
                cityId = city.cityId ?: city.id ?: -1L,
                id = city.id ?: city.cityId ?: -1L,
                name = city.name.orEmpty(),
                selected = city.selected ?: false
            )
        }
    }

    /** The product's stock in the stores of the chosen city and counties; an unsuccessful answer throws. */
    suspend fun getStoreStock(productId: Long, cityId: Long, countyIds: List<Long>): StoreStocks {
        // Each county id is sent twice, as countyId and as id, and every county is marked
        // selected.
        val request = GetStoreStocksRequest(
            cityId = cityId,
            countyList = countyIds.map { CountyDto(countyId = it, id = it, selected = true) },
            productId = productId
        )
        val response = (primary as StoreAddressService).getStoreStocks(request)
        // Retrofit's HttpException keeps the response, so callers must catch it to see the status
        // code.
        if (!response.isSuccessful) throw HttpException(response)
        // Coordinates arrive as strings; null or unparsable text gives -1.0. A null quantity
        // becomes 0, and its text form becomes "0".
        val stores = response.body()?.storeStockList.orEmpty().map { store ->
            StoreStocksUiModel(
                id = store.storeId ?: -1L,
                name = store.storeName.orEmpty(),
                address = store.address.orEmpty(),
                latitude = store.latitude?.toDoubleOrNull() ?: -1.0,
                longitude = store.longitude?.toDoubleOrNull() ?: -1.0,
                quantity = store.quantity ?: 0,
                quantityText = (store.quantity ?: 0).toString()
            )
        }
        return StoreStocks(stores)
    }

    /**
     * Kind 1 gets a new n0_2 in each slot; assertNoMultiValues reads the one in secondary.
     */
    constructor() : this(
        kind = 1,
        primary = n0_2(),
        secondary = n0_2(),
    )

    /**
     * primary must hold the marker's file name, and secondary's d field must hold the directory it
     * is created in.
     */
    fun createMarkerFile() {
        val markerName = primary as String
        try {
            val file = File(
                (secondary as bm.d_2).d as File,
                markerName
            )
            // createNewFile leaves an existing file as it is and returns false, so repeated calls
            // keep one marker.
            file.createNewFile()
        } catch (e: IOException) {
            // I/O failures are logged with the marker name and not rethrown, so the caller
            // continues either way.
            Log.e(
                "FirebaseCrashlytics",
                "Error creating marker: ".plus(markerName),
                e
            )
        }
    }

    /**
     * Only kind 5 prints the animation result; its slots are read as end reason in secondary and
     * state in primary, the reverse of the printed order. Every other kind uses Any's default
     * text.
     */
    override fun toString(): String = when (kind) {
        5 -> "AnimationResult(endReason=${secondary as androidx.compose.animation.core.AnimationEndReason?}, endState=${primary as androidx.compose.animation.core.AnimationState<*, *>?})"
        else -> super.toString()
    }

    /**
     * Returns a copy with bitmapConfig set to ARGB_8888 only when ut.c_2.d accepts the requested
     * config and secondary's b() returns false; otherwise the same options object comes back
     * unchanged.
     */
    fun fallbackToArgb8888(options: coil3.request.Options): coil3.request.Options {
        val extras = options.extras
        if (ut.c_2.d(options.getExtra(coil3.Extras.Key.bitmapConfig))) {
            if (!(secondary as pb.d_2).b()) {
                // The extras are copied into a new mutable map, so the incoming options keep their
                // own extras.
                val entries = (extras.asMap() as Map<coil3.Extras.Key<*>, Any?>).toMutableMap()
                val config = Bitmap.Config.ARGB_8888
                val key = coil3.Extras.Key.bitmapConfig
                if (config != null) {
                    entries.put(key, config)
                } else {
                    entries.remove(key)
                }
                // Every other field is copied as it is. Null values are filtered out because the
                // Extras builder takes a map of non-null values.
                return coil3.request.Options(
                    options.context,
                    options.size,
                    options.scale,
                    options.precision,
                    options.diskCacheKey,
                    options.fileSystem,
                    options.memoryCachePolicy,
                    options.diskCachePolicy,
                    options.networkCachePolicy,
                    coil3.Extras.Builder(entries.filterValues { it != null } as Map<coil3.Extras.Key<*>, Any>).build(),
                )
            }
        }
        return options
    }

    fun getRequestManager(
        context: Context,
        glide: com.bumptech.glide.Glide,
        lifecycle: androidx.lifecycle.Lifecycle,
        fragmentManager: androidx.fragment.app.FragmentManager,
        startImmediately: Boolean,
    ): com.bumptech.glide.RequestManager {
        // Glide's assertMainThread throws off the main thread, which also keeps the unsynchronized
        // HashMap in primary confined to one thread.
        com.bumptech.glide.util.Util.assertMainThread()
        com.bumptech.glide.util.Util.assertMainThread()
        // The map comes from the kind-23 constructor and is keyed by the androidx Lifecycle, so
        // each lifecycle has at most one manager.
        val requestManagers = primary as HashMap<Any?, Any?>

        val cached = requestManagers[lifecycle]
                as com.bumptech.glide.RequestManager?

        if (cached == null) {
            val glideLifecycle = qh.h_2(lifecycle)
            // The factory in secondary builds the manager from the wrapped lifecycle, and the
            // result is stored before the listener is added.
            val requestManager = (secondary as RequestManagerRetriever.RequestManagerFactory).build(glide, glideLifecycle, iq0.a(0), context)
            requestManagers[lifecycle] = requestManager
            // The listener receives the same map and key, which ties this cache entry to the
            // wrapped lifecycle's callbacks.
            glideLifecycle.addListener(qh.j_2(requestManagers, lifecycle))

            // startImmediately affects only a newly built manager; a cached one is returned as it
            // is, without onStart.
            if (startImmediately) {
                requestManager.onStart()
            }

            return requestManager
        }

        return cached
    }

    /**
     * Kind 21 appends ".lck" to the path, so "data/db" locks "data/db.lck". secondary holds the
     * channel once lockFile succeeds.
     */
    constructor(path: String) : this(
        kind = 21,
        primary = path.plus(".lck"),
        secondary = null,
    )

    /**
     * With a listener, the handler is required, and handler!! throws NullPointerException if it is
     * null. Without a listener, both slots stay null.
     */
    constructor(handler: Handler?, listener: a0_2?) : this(
        kind = 22,
        primary = if (listener != null) handler!! else null,
        secondary = listener,
    )

    /**
     * secondary must be the f0_2 that started the load, and primary the hh.s_2 load data it passed
     * in.
     */
    override fun onLoadFailed(error: Exception) {
        val generator = secondary as f0_2
        val loadData = primary as hh.s_2
        val current = generator.f
        // Identity, not equality, is compared: the failure is reported only while secondary's f is
        // this very load-data object, and results for any other load are dropped.
        if (current != null && current === loadData) {
            val fetcher = loadData.c
            generator.b.b(generator.g, error, fetcher, fetcher.d())
        }
    }

    /**
     * Needs the kind-7 constructor, which puts the StringResourceManager in secondary; the
     * localized string is looked up once per filter.
     */
    fun mapFilters(list: ArrayList<CustomerPurchasedFilterEntity>): ArrayList<CustomerPurchasedFilter> {
        // Entries titled with the localized "All" string are removed, which undoes the synthetic
        // entry added in toNorbeVelUiModel. Null item names become "".
        val kept = list.filterNot { it.title == (secondary as StringResourceManager).getString(R.string.all) }

        // The input order is kept, and the result list is sized to the kept entries.
        return kept.mapTo(ArrayList(kept.size)) { filter ->
            CustomerPurchasedFilter(
                filter.key,
                filter.isMultiSelect,
                filter.title,
                filter.isSelected,
                filter.isVisible,
                filter.isEnabled,
                filter.position,
                filter.items.map { item ->
                    CustomerPurchasedFilterItem(
                        item.isSelected,
                        item.count,
                        item.id,
                        item.name ?: "",
                    )
                },
            )
        }
    }

    /**
     * secondary must be the f0_2 that started the load, and primary the load data; data for any
     * other current load is ignored.
     */
    override fun onDataReady(data: Any?) {
        val generator = secondary as f0_2
        val loadData = primary as hh.s_2
        val current = generator.f
        if (current != null && current === loadData) {
            val diskCacheStrategy = generator.a.p
            // Non-null data whose source passes the disk cache strategy in the a.p field is stored
            // in e, and b.l(2) is called instead of handing the data on. Null data, or a source
            // the strategy rejects, goes straight to b.c with the load data's a and the fetcher.
            if (data != null && diskCacheStrategy.a(loadData.c.d())) {
                generator.e = data
                generator.b.l(2)
                return
            }
            val fetcher = loadData.c
            generator.b.c(loadData.a, data, fetcher, fetcher.d(), generator.g)
        }
    }

    @Throws(IOException::class)
    fun lockFile() {
        val path = primary as String

        // A channel already held in secondary means the lock is taken, so later calls do nothing.
        if (secondary as FileChannel? == null) {
            try {
                val file = File(path)
                val resource = file.parentFile

                if (resource != null) {
                    // Parent directories are created first so that FileOutputStream can create the
                    // file.
                    resource.mkdirs()
                }

                // FileOutputStream creates or truncates the file. FileChannel.lock blocks until
                // this process holds an exclusive lock on the whole file.
                secondary = FileOutputStream(file).channel
                (secondary as FileChannel?)?.lock()
            } catch (e1: Throwable) {
                (secondary as FileChannel?)?.close()
                // On any failure, the channel is closed and the slot cleared so that a later call
                // starts over; the cause is kept inside the IllegalStateException.
                secondary = null

                throw IllegalStateException("Unable to lock file: '$path'.", e1)
            }
        }
    }

    /**
     * Reads the file named by getInstallationFile in 16384-byte chunks into one buffer, then
     * parses it as JSON.
     */
    fun readInstallation(): rm.b_2 {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val data = ByteArray(16384)

        val jSONObject = try {
            FileInputStream(this.getInstallationFile()).use { fileInputStream ->
                while (true) {
                    val bytesRead = fileInputStream.read(data, 0, 16384)
                    if (bytesRead < 0) {
                        break
                    }
                    byteArrayOutputStream.write(data, 0, bytesRead)
                }
                JSONObject(byteArrayOutputStream.toString())
            }
        } catch (e: IOException) {
            // A missing or unreadable file gives an empty object, so every field falls back to its
            // default.
            JSONObject()
        } catch (e: JSONException) {
            // Malformed JSON is treated the same as a missing file.
            JSONObject()
        }

        // Missing string keys give null. Missing numbers give 0, so an empty object yields null
        // tokens, status 0 and zero times.
        val fid = jSONObject.optString("Fid", null)
        val status_value = jSONObject.optInt("Status", 0)
        val authToken = jSONObject.optString("AuthToken", null)
        val refreshToken = jSONObject.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L)
        val fisError = jSONObject.optString("FisError", null)

        // The stored status number is used as an index into u_2.r(5); an index outside it throws,
        // and a 0 entry is rejected just below.
        val status = u_2.r(5)[status_value]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }

        // persistInstallation writes field e as ExpiresInSecs and f as TokenCreationEpochInSecs;
        // keep this argument order in step with it.
        return rm.b_2(
            fid,
            status,
            authToken,
            refreshToken,
            expiresInSecs,
            tokenCreationEpochInSecs,
            fisError,
        )
    }

    fun persistInstallation(entry: rm.b_2) {
        try {
            val json = JSONObject()

            json.put("Fid", entry.a_3)
            // The status is stored as the number u_2.o gives, which readInstallation reads back as
            // an index into u_2.r(5).
            json.put("Status", u_2.o(entry.b))
            json.put("AuthToken", entry.c)
            json.put("RefreshToken", entry.d)
            json.put("TokenCreationEpochInSecs", entry.f)
            json.put("ExpiresInSecs", entry.e)
            json.put("FisError", entry.g)

            val app = secondary as FirebaseApp
            // The JSON is first written to a temporary file in the same files directory, so the
            // installation file is only ever replaced by a fully written one.
            val createTempFile = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)

            FileOutputStream(createTempFile).use { fos ->
                fos.write(json.toString().toByteArray(Charsets.UTF_8))
            }

            // renameTo reports failure with false rather than an exception. The IOException joins
            // the JSON and I/O errors caught below, and in each of those cases the call returns
            // normally.
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * primary starts as null under the kind-24 constructor and is filled on the first call. For
     * example, persistence key "abc" gives files/PersistedInstallation.abc.json.
     */
    fun getInstallationFile(): File {
        if (primary as File? == null) {
            // The second null check inside the lock keeps two threads from both building the File;
            // once primary is set, callers skip the lock.
            synchronized(this) {
                if (primary as File? == null) {
                    val app = secondary as FirebaseApp
                    val filesDir = app.applicationContext.filesDir
                    val fileName = "PersistedInstallation." + (secondary as FirebaseApp).persistenceKey + ".json"
                    primary = File(filesDir, fileName)
                }
            }
        }

        return primary as File
    }

    /**
     * Needs the kind-16 constructor, which puts the ToggleManager in secondary. Every text is
     * copied unchanged, and only the seventh and eighth values are replaced with the current
     * toggle states.
     */
    suspend fun applyToggles(texts: BasketPopupTexts): BasketPopupTexts {
        val toggleManager = secondary as ToggleManager
        // Both toggles are read on each call, so the result reflects the manager's state at call
        // time.
        val isCommentEnabled = toggleManager.isEnabled("isCommentEnabled")
        val isStoreStockCheckEnabled = toggleManager.isEnabled("isStoreStockCheckEnabled")

        return BasketPopupTexts(
            texts.contentAddedToBasket,
            texts.color,
            texts.size,
            texts.continueShopping,
            texts.goToBasket,
            texts.noStockForThisProduct,
            isCommentEnabled,
            isStoreStockCheckEnabled,
            texts.tvPopUpWarningCantEdit,
            texts.tvPopUpWarningAfterOneMonth,
            texts.tvOk,
            texts.tvPopUpWarningNeedToBuy,
            texts.tvMyEvaluation,
            texts.personalizationInfoMessage,
            texts.stockSurpassed,
        )
    }

    fun createRenderers(
        handler: Handler,
        videoListener: a0_2,
        audioListener: a0_2,
        textOutput: a0_2,
        metadataOutput: a0_2,
    ): Array<Renderer> {
        // Renderers go into the array in the order they are added: video, audio, text, metadata,
        // camera motion, then image.
        val renderers = ArrayList<Renderer>()
        // Under the general branch of the context constructor, primary holds the context and
        // secondary a codec adapter factory built from it. The video and audio renderers share
        // that one factory.
        val context = primary as Context?

        val videoBuilder = p7.h_2(context)
        val codecAdapterFactory = secondary as DefaultMediaCodecAdapterFactory
        videoBuilder.c = codecAdapterFactory
        videoBuilder.d = 5000L
        videoBuilder.e = handler
        videoBuilder.f = videoListener
        videoBuilder.g = 50
        // The builder's b must still be false here; it is set to true after both checks, before
        // the video renderer is built from it.
        w6.a.j(!videoBuilder.b)
        val eventHandler = videoBuilder.e
        // The event handler and the listener must be set together or not at all.
        w6.a.j(eventHandler == null && videoBuilder.f == null || eventHandler != null && videoBuilder.f != null)
        videoBuilder.b = true
        renderers.add(p7.j_2(videoBuilder))

        val sinkBuilder = d7.t_2(context)
        w6.a.j(!sinkBuilder.a)
        sinkBuilder.a = true
        // Defaults are filled in only where the builder has none yet: a processor chain with no
        // processors, and a holder of the application context.
        if (sinkBuilder.d as androidx.media3.exoplayer.audio.DefaultAudioSink.DefaultAudioProcessorChain? == null) {
            sinkBuilder.d = androidx.media3.exoplayer.audio.DefaultAudioSink.DefaultAudioProcessorChain(*arrayOf<AudioProcessor>())
        }
        if (sinkBuilder.g as hu.o_2? == null) {
            val contextHolder = hu.o_2()
            contextHolder.a_3 = context?.applicationContext
            sinkBuilder.g = contextHolder
        }
        val audioSink = d7.a0_2(sinkBuilder)
        // The audio renderer gets the same handler and factory as video, plus the sink built
        // above.
        renderers.add(c0_2(primary as Context?, codecAdapterFactory, handler, audioListener, audioSink))

        val textLooper = handler.looper
        renderers.add(TextRenderer(textOutput, textLooper))
        val metadataLooper = handler.looper
        // The text and metadata renderers deliver on the handler's looper, the same thread the
        // video and audio listeners are called on.
        renderers.add(MetadataRenderer(metadataOutput, metadataLooper))
        renderers.add(MetadataRenderer(metadataOutput, metadataLooper))
        renderers.add(CameraMotionRenderer())
        renderers.add(ImageRenderer(d6.m_2(context, false), null))
        return renderers.toTypedArray()
    }

    /**
     * Needs the kind-14 constructor, with the compute function in primary and the per-class store
     * in secondary.
     */
    override fun f(type: KClass<*>): KSerializer<*>? {
        val reference = (secondary as hx0.q_2).get(type.java)
        // The soft reference can be cleared under memory pressure, after which the serializer is
        // computed again.
        var entry: Any? = reference.a.get()
        if (entry == null) {
            // Locking on the per-class reference lets different classes compute at the same time;
            // the re-read inside the lock keeps one class from being computed twice.
            synchronized(reference) {
                entry = reference.a.get()
                if (entry == null) {
                    // Even a null result is wrapped, so a class without a serializer is cached as
                    // a wrapper holding null and is not computed again while the reference lives.
                    entry = hx0.k_2((primary as (KClass<*>) -> KSerializer<*>?).invoke(type))
                    reference.a = SoftReference(entry)
                }
            }
        }
        return (entry as hx0.k_2).a
    }

    /**
     * Needs the kind-13 context constructor, which keeps the context in secondary. Only the path
     * is built here; no directory is created.
     */
    fun getCacheDirectory(): File {
        if (primary as File? == null) {
            primary = File((secondary as Context).cacheDir, "volley")
        }
        return primary as File
    }

    /**
     * A null response or null parts give a zero count and empty lists. The synthetic "All" filter
     * is always first. For example, filters [A selected, B] become [All unselected, A, B]. A
     * filter's child filters are its items.
     */
    fun toNorbeVelUiModel(response: NorbeVelResponse?): NorbeVelUiModel {
        // primary must hold a mapper. The kind-7 constructor accepts null, but this cast then
        // fails.
        val mapper = primary as ProductMapper
        val totalCount = response?.customerPurchase?.itemCount.orZero()
        val items = response?.customerPurchase?.optionIds?.toArrayList() ?: ArrayList()
        val filterResponses = response?.customerPurchase?.filters ?: emptyList()

        val filters = ArrayList<NorbeVelFiltersUiModel>()
        val stringResourceManager = secondary as StringResourceManager
        val allTitle = stringResourceManager.getString(R.string.all)
        // Title and key are the same localized string, and mapFilters drops entries by matching
        // that title.
        val allKey = stringResourceManager.getString(R.string.all)
        // "All" is selected only while no other filter is selected.
        val anySelected = filterResponses.any { it.isSelected == true }
        filters.add(NorbeVelFiltersUiModel(allTitle, false, allKey, !anySelected, filterType = 0))

        val mappedFilters = filterResponses.map { filter ->
            NorbeVelFiltersUiModel(
                filter.title ?: "",
                filter.isLastFilter.orFalse(),
                filter.id ?: "",
                filter.isSelected.orFalse(),
                filter.isActive.orFalse(),
                filter.isOpen.orFalse(),
                filter.filterType.orZero(),
                filter.items?.map { item ->
                    NorbeVelFilterItemUiModel(
                        item.id?.toLongOrNull().orZeroLong(),
                        item.title ?: "",
                        item.isSelected.orFalse(),
                        0,
                    )
                }?.asArrayList() ?: ArrayList(),
            )
        }
        filters.addAll(mappedFilters)

        // Purchased items are mapped with toUiModel. Favourites also go through adaptUiModel, and
        // a null list gives an empty one.
        val products = response?.customerPurchase?.items
            ?.map { mapper.toUiModel(it) }
            ?.asArrayList() ?: ArrayList()
        val otherProducts = response?.customerPurchase?.favouriteProducts
            ?.map { mapper.adaptUiModel(mapper.toUiModel(it)) }
            ?.asArrayList() ?: ArrayList()

        return NorbeVelUiModel(totalCount, items, filters, products, otherProducts)
    }

    fun createOptions(request: coil3.request.ImageRequest, size: coil3.size.Size): coil3.request.Options {
        val context = request.context
        val scale = request.scale
        val precision = request.precision
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy

        val bitmapConfigKey = coil3.Extras.Key.bitmapConfig
        var config = request.getExtra(bitmapConfigKey)
        val allowRgb565Key = coil3.Extras.Key.allowRgb565
        val allowRgb565 = request.getExtra(allowRgb565Key)
        val transformationsKey = coil3.Extras.Key.transformations

        // The config falls back to ARGB_8888 in two cases. One is when there are transformations
        // and the requested config is not in pb.l_2.a. The other is when the check combining
        // ut.c_2.d, the allowHardware key and the size test on secondary fails.
        val isValidForTransformations = request.getExtra(transformationsKey).isEmpty() ||
            request.getExtra(bitmapConfigKey) in pb.l_2.a
        val isValidForHardware = !(ut.c_2.d(request.getExtra(bitmapConfigKey)) &&
            (ut.c_2.d(request.getExtra(bitmapConfigKey)) &&
                !request.getExtra(coil3.Extras.Key.allowHardware) ||
                !(secondary as pb.d_2).a(size)))
        if (!isValidForTransformations || !isValidForHardware) {
            config = Bitmap.Config.ARGB_8888
        }

        // RGB_565 is allowed only when it was asked for, there are no transformations and the
        // final config is not ALPHA_8. For example, allowRgb565 true, no transformations and
        // ARGB_8888 give true; any transformation gives false.
        val rgb565 = allowRgb565 &&
            request.getExtra(transformationsKey).isEmpty() &&
            config != Bitmap.Config.ALPHA_8

        // Map plus lets entries from request.extras override those from the defaults' extras on
        // equal keys. Only values that differ from the request are written back.
        val extrasMap = (request.defaults.extras.asMap() + request.extras.asMap()).toMutableMap()
        // When the fallback replaced the requested config, the merged map gets ARGB_8888. An
        // unchanged config keeps whatever the merge produced.
        if (config != request.getExtra(bitmapConfigKey)) {
            if (config != null) {
                extrasMap[bitmapConfigKey] = config
            } else {
                extrasMap.remove(bitmapConfigKey)
            }
        }
        if (rgb565 != request.getExtra(allowRgb565Key)) {
            extrasMap[allowRgb565Key] = rgb565
        }
        val extras = coil3.Extras.Builder(extrasMap.toMap()).build()

        // The size comes from the argument, not from the request. Every other field except extras
        // is taken from the request.
        return coil3.request.Options(
            context,
            size,
            scale,
            precision,
            request.diskCacheKey,
            fileSystem,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
            extras,
        )
    }

    /**
     * Kind 19 builds its key from the config's a_3.b(), stores the key in secondary and the parsed
     * map in primary. config must be an xp.c_2, or the cast throws.
     */
    constructor(config: qp.d_2) : this(19, null, null) {
        val key = "customAttributesKey_" + (config as xp.c_2).a_3.b()
        secondary = key
        var map: HashMap<*, *> = HashMap<Any?, Any?>()
        val storedValue: String? = SharedPrefUtil.getInstance()
            .get("com.huawei.agc.remoteconfig", key, String::class.java, null, DefaultCrypto::class.java)
        // A missing or empty stored string leaves the empty map in place.
        if (!TextUtils.isEmpty(storedValue)) {
            try {
                map = pr.j_2.a(JSONObject(storedValue))
            } catch (e: JSONException) {
                // Bad JSON is logged, and the empty map is kept.
                Logger.e("RemoteConfig", "processJsonToMap error:" + e.message)
            }
        }
        primary = map
    }

    constructor(stringResourceManager: StringResourceManager, toggleManager: ToggleManager) : this(
        kind = 16,
        primary = stringResourceManager,
        secondary = toggleManager,
    )

    constructor(mapper: ProductMapper?, stringResourceManager: StringResourceManager) : this(
        kind = 7,
        primary = mapper,
        secondary = stringResourceManager,
    )

    /**
     * Kind 0 keeps the database and builds the adapter in secondary on that same database.
     */
    constructor(database: WorkDatabase_Impl) : this(
        kind = 0,
        primary = database,
        secondary = InsertionAdapter(database, 3),
    )

    /**
     * Kind 23 starts with an empty map that getRequestManager fills one lifecycle at a time.
     */
    constructor(factory: RequestManagerRetriever.RequestManagerFactory) : this(
        kind = 23,
        primary = HashMap<Any?, Any?>(),
        secondary = factory,
    )

    /**
     * The set compares elements by identity, so two equal but distinct objects can both be in it.
     */
    constructor(owner: n9.a0_2) : this(
        kind = 20,
        primary = owner,
        secondary = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>()),
    )

    /**
     * Kind 18 picks secondary by API level. Below 26, or when pb.e_2.a is true, it is k1_2(false,
     * 6). On 26 and 27 it is pb.h_2(). From 28 on it is k1_2(true, 6).
     */
    constructor(service: coil3.ImageLoader) : this(18, service, null) {
        val sdkInt = Build.VERSION.SDK_INT
        secondary = if (sdkInt >= 26 && !pb.e_2.a) {
            if (sdkInt != 26 && sdkInt != 27) k1_2(true, 6) else pb.h_2()
        } else {
            k1_2(false, 6)
        }
    }

    /**
     * Kind 14 starts with a new per-class store, which f fills as classes are asked for.
     */
    constructor(compute: (KClass<*>) -> KSerializer<*>?) : this(
        kind = 14,
        primary = compute,
        secondary = hx0.q_2(),
    )

    /**
     * Kind 24 leaves primary null until getInstallationFile builds the path from the app's
     * persistence key.
     */
    constructor(app: FirebaseApp) : this(
        kind = 24,
        primary = null,
        secondary = app,
    )

    constructor(context: Context, kind: Int) : this(kind, null, null) {
        // Kind 13 keeps only the context, in secondary. Every other kind keeps the context in
        // primary and builds a DefaultMediaCodecAdapterFactory from it.
        when (kind) {
            13 -> {
                secondary = context
                primary = null
            }
            else -> {
                primary = context
                // createRenderers reads both slots, the context and this factory.
                secondary = DefaultMediaCodecAdapterFactory(context)
            }
        }
    }

    /** The shared message service's side (the password reset screen's): a message for the screen that shows it. */
    suspend fun showMessage(message: String) = messages.emit(message)

    /** The same for an error's message. */
    suspend fun showError(message: String) = messages.emit(message)

    /**
     * messages belongs to the companion, so every instance and both show methods share one stream.
     * It keeps no replay: with no subscriber an emitted value is dropped, and with slow
     * subscribers emit suspends once 8 values are buffered.
     */
    companion object {
        /** Messages and errors of the shared message service, oldest first, for the screen that shows them. */
        @JvmField
        val messages = kotlinx.coroutines.flow.MutableSharedFlow<String>(extraBufferCapacity = 8)

        // Static on the companion, so it can be called without an instance and uses neither
        // primary nor secondary.
        @JvmStatic
        fun toRemoveNorbeVelUiModel(response: RemoveNorbeVelResponse?): RemoveNorbeVelUiModel {
            // A null response or removeCustomerPurchase gives count 0, isSuccess false and an empty message.
            val itemCount = response?.removeCustomerPurchase?.itemCount.orZero()
            val isSuccess = response?.removeCustomerPurchase?.isSuccessful.orFalse()
            val message = response?.removeCustomerPurchase?.message
            return RemoveNorbeVelUiModel(itemCount, isSuccess, message ?: "")
        }
    }
}
