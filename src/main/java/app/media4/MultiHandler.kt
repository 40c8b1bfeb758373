/*
 * Bundles many small callbacks and helpers into one class, where each instance plays a single
 * role. The constructor records a kind number in type and stores the object the role acts on in
 * target, and the methods cast target to whatever they need, so a method called on an instance of
 * another kind fails at that cast. The roles include forwarding checkout and order-detail clicks
 * to their view models as events, converting Retrofit response bodies with Gson, and turning a
 * Firebase Performance trace into its TraceMetric message. Others parse downloaded Lottie files
 * with an optional file cache, build CameraX JPEG packets, store type-checked values in a map, and
 * complete a future from task results. The checkout forwarders accept a null target and then do
 * nothing.
 */
package app.media4

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Parcelable
import android.util.Size
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.utils.ImageUtil
import androidx.camera.core.processing.Packet
import androidx.compose.runtime.Composer
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.InverseBindingListener
import app.checkout6.AddressType
import app.checkout6.CheckoutViewModel
import app.checkout6.DeleteInvoiceAddressClick
import app.checkout6.DeleteShippingAddressClick
import app.checkout6.OnAddNewAddressClick
import app.checkout6.OnAddressListClick
import app.checkout6.OnContinueClick
import app.checkout6.OnDeliveryAddressClick
import app.checkout6.OnEditInvoiceAddressClick
import app.checkout6.OnEditPickPointAddressClick
import app.checkout6.OnEditShippingAddressClick
import app.checkout6.OnInvoiceAddressClick
import app.checkout6.OnInvoiceCheckBoxClick
import app.checkout6.OnPickPointListClick
import app.checkout6.OnSameAddressChecked
import app.checkout6.UpdateAddress
import app.config2.ConfigRepository
import callbacks.ResultCallback
import checkoutactions.AddressActions
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.network.LottieNetworkFetcher
import com.airbnb.lottie.utils.Logger
import com.belrator.android.R
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.zxing.DecodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.DecoderResult
import com.google.zxing.qrcode.decoder.Decoder
import com.huawei.location.lite.common.report.ReportBuilder
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.shared.config.domain.model.AppFeaturesUiModel
import com.otaliastudios.cameraview.engine.CameraEngine
import executors.PoolThreadFactory
import featureconfig.ConfigEntry
import inputbinding.InputBinding
import inputbinding.InputBindingImpl
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.Buffer
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.update
import network.ExecutorConfig
import okhttp3.ResponseBody
import orderactions.OrderDetailActions
import orderdetail.ui.OnOrderNumberCopyEvent
import orderdetail.ui.OrderDetailViewModel
import overlay.SeekOverlayHost
import overlaybinding.SeekOverlayBinding
import processing.CaptureInput
import retrofit2.Converter
import timber.log.Timber
import timing.TimeWindow

class MultiHandler : OnSuccessListener<Any?>, ExecutorConfig, Converter<Any?, Any?>,
	ResultCallback<Any?>, AddressActions, InverseBindingListener, OrderDetailActions {

	/**
	 * Kind number chosen at construction; after the constructor has run, only onSuccess branches
	 * on it (15 goes to the camera engine callback, anything else to a future completer).
	 */
	@JvmField
	val type: Int

	/**
	 * The one object the instance's role works on; it can be replaced through listener or
	 * viewModel, and each method re-reads and re-casts it on every call.
	 */
	@JvmField
	var target: Any? = null

	/** [target] under the names its holders set it by: the favourites' card listener, a sheet's view model. */
	var listener: Any?
		get() = target
		set(value) {
			target = value
		}

	var viewModel: Any?
		get() = target
		set(value) {
			target = value
		}

	/** The seek overlay's root (kind 1), which its video item adds to its container. */
	val rootView: Any?
		get() = target

	/**
	 * Kinds 12, 18, 19 and 27 get a fresh object of their own; any other number starts with an
	 * empty HashMap, which is the map putValidated and putAllFrom write into.
	 */
	constructor(type: Int) {
		this.type = type
		when (type) {
			12 -> target = ThreadLocal<Any?>()
			18 -> {
				val unit = TimeUnit.SECONDS
				val queue = LinkedBlockingQueue<Runnable>()
				val threadFactory = PoolThreadFactory(1)
				val corePoolSize = ExecutorConfig.CORE_POOL_SIZE
				val maxPoolSize = ExecutorConfig.MAX_POOL_SIZE
				// Idle threads above the core size are dropped after 60 seconds; because the
				// LinkedBlockingQueue has no capacity bound, tasks wait in the queue once the core
				// threads are busy instead of starting threads up to the maximum.
				target = ThreadPoolExecutor(corePoolSize, maxPoolSize, 60L, unit, queue, threadFactory)
			}
			19 -> target = TimeWindow(500L)
			27 -> {
				target = Decoder()
			}
			else -> target = HashMap<Any?, Any?>()
		}
	}

	/**
	 * Sets only the kind; target stays null until assigned, so the nullable-cast checkout methods
	 * do nothing until then.
	 */
	constructor(type: Int, unused: Boolean) {
		this.type = type
	}

	/** The checkout screen's address row (CheckoutFragment's addressDelegate); target is set to its view model. */
	constructor() {
		this.type = -1
	}

	// The address row's calls (DeliveryAddressCallback) under the names CheckoutFragment uses; a
	// null view model ignores them.
	fun onAddressIdChanged(addressId: Long): Unit = selectShippingAddress(addressId)

	fun onAddressIdSelected(id: Long): Unit = selectShippingAddress(id)

	/**
	 * Sends 0L through the same selectShippingAddress call; how 0 is handled is up to the view
	 * model.
	 */
	fun clearAddressSelection(): Unit = selectShippingAddress(0L)

	private fun selectShippingAddress(addressId: Long) {
		(target as CheckoutViewModel?)?.selectShippingAddress(addressId)
	}

	/**
	 * Sends the address as the shipping address; onAddressChanged routes here as well.
	 */
	fun onAddressSelected(address: AddressUiModel) {
		(target as CheckoutViewModel?)?.onEvent(UpdateAddress(address, AddressType.ShippingAddress))
	}

	fun onAddressChanged(address: AddressUiModel): Unit = onAddressSelected(address)

	fun onEditAddress(address: AddressUiModel) {
		(target as CheckoutViewModel?)?.onEvent(OnEditShippingAddressClick(address))
	}

	/**
	 * Only the address id is passed on, through the same DeleteShippingAddressClick event that
	 * onDeleteShippingAddress sends.
	 */
	fun removeAddress(address: AddressUiModel): Unit = onDeleteShippingAddress(address.id)

	/**
	 * Both names for adding an address send OnAddressListClick, the same as onAddressListClick.
	 */
	fun onNewAddressClick(): Unit = onAddressListClick()

	fun onAddAddressClick(): Unit = onAddressListClick()

	fun refreshAddresses(): Unit = onDeliveryAddressClick()

	fun onAddressRefresh(): Unit = onDeliveryAddressClick()

	/**
	 * update applies the copy to the view model's state flow atomically, retrying if another
	 * writer changed it in between; only customerAddressList is replaced.
	 */
	fun clearAddressList() {
		(target as CheckoutViewModel?)?.checkoutState?.update { it.copy(customerAddressList = emptyList()) }
	}

	fun setAddressEnabled(status: Boolean) {
		(target as CheckoutViewModel?)?.checkoutState?.update { it.copy(isAddressSelectable = status) }
	}

	/**
	 * Wraps an object that already exists; toTraceMetric uses it with kind 8 to recurse into
	 * subtraces.
	 */
	constructor(target: Any?, type: Int) {
		this.type = type
		this.target = target
	}

	constructor(host: SeekOverlayHost, context: Context, binding: SeekOverlayBinding) {
		this.type = 1
		// The root must be a RelativeLayout; it becomes target and is exposed through rootView.
		val root = binding.root as RelativeLayout
		this.target = root
		val drawable = ContextCompat.getDrawable(context, R.drawable.st_video_fast_forward_right)
		val drawable1 = ContextCompat.getDrawable(context, R.drawable.st_video_fast_forward_left)
		// In a right-to-left layout the two arrows swap sides.
		val rtl = root.layoutDirection == View.LAYOUT_DIRECTION_RTL
		(binding.forwardLabel as TextView).setCompoundDrawablesWithIntrinsicBounds(
			null, if (rtl) drawable1 else drawable, null, null
		)
		(binding.rewindLabel as TextView).setCompoundDrawablesWithIntrinsicBounds(
			null, if (rtl) drawable else drawable1, null, null
		)
	}

	constructor(configManager: ConfigRepository) {
		this.type = 17
		this.target = configManager
	}

	constructor(cache: AnimationCache, fetcher: LottieNetworkFetcher) {
		this.type = 0
		this.target = cache
	}

	/** The JPEG step of CameraX's capture pipeline (kind 13); target is the device's quirks. */
	constructor(quirks: Quirks) {
		this.type = 13
		this.target = quirks
	}

	/**
	 * Every AddressActions override below works this way: it wraps the arguments in one checkout
	 * event and hands that to onEvent. A null target drops the call, while a target of another
	 * type throws ClassCastException.
	 */
	override fun onDeleteShippingAddress(addressId: Long) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(DeleteShippingAddressClick(addressId))
	}

	override fun onDeliveryAddressClick() {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnDeliveryAddressClick)
	}

	/**
	 * Same pattern against the order detail view model, whose event carries the message text.
	 */
	override fun onOrderNumberCopy(message: String) {
		val viewModel = target as OrderDetailViewModel?
		viewModel?.onEvent(OnOrderNumberCopyEvent(message))
	}

	override fun onEditInvoiceAddress(address: AddressUiModel) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnEditInvoiceAddressClick(address))
	}

	override fun onPickPointListClick() {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnPickPointListClick)
	}

	override fun onInvoiceAddressClick() {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnInvoiceAddressClick)
	}

	override fun onAddNewAddress(address: AddressUiModel) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnAddNewAddressClick(address))
	}

	override fun onAddressListClick() {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnAddressListClick)
	}

	@Throws(IOException::class)
	override fun convert(value: Any?): Any? {
		// A null body is turned into an IOException, as are the parse failures below, so callers
		// see one exception type.
		val responseBody = value as ResponseBody? ?: throw IOException("responseBody is null")
		// string() reads the whole body into memory, and the body cannot be read a second time
		// afterwards.
		val string = responseBody.string()
		try {
			// target holds the Class to build, so one instance parses one response type; Gson's
			// syntax errors are JsonParseException subclasses and land in the first catch.
			return Gson().fromJson(string, this.target as Class<*>)
		} catch (unused: JsonParseException) {
			throw IOException("the response is not json")
		} catch (e: IllegalAccessException) {
			throw IOException("IllegalAccessException:", e)
		} catch (e2: InstantiationException) {
			throw IOException("InstantiationException", e2)
		}
	}

	/**
	 * Builds the message from the Trace in target: name, wall-clock start, duration, counters,
	 * subtraces, attributes and sessions.
	 */
	fun toTraceMetric(): TraceMetric {
		val builder = TraceMetric.newBuilder()
		builder.setName((target as Trace).name)
		builder.setStartTime((target as Trace).startTime.wallClockMicros)
		val trace = target as Trace
		// Duration uses the elapsed clock, not wall time; for example, an elapsed start of 1,000
		// microseconds and end of 4,500 give 3,500.
		builder.setDuration(trace.endTime.elapsedMicros - trace.startTime.elapsedMicros)
		for (counter in (target as Trace).counters.values) {
			val name = counter.name
			builder.putCounter(counter.count, name)
		}
		val subtraces = (target as Trace).subtraces
		if (!subtraces.isEmpty()) {
			val size = subtraces.size
			var i = 0
			while (i < size) {
				val item = subtraces[i]
				i++
				val subtrace = item as Trace
				// Each subtrace is wrapped in a new kind-8 instance and converted the same way, so
				// nesting of any depth is copied.
				builder.addSubtrace(MultiHandler(subtrace, 8).toTraceMetric())
			}
		}
		builder.putAttributes((target as Trace).attributes)
		val owner = target as Trace
		// The session list is copied while its lock is held, dropping null entries, so changes
		// made to it while the metric is built do not reach the copy.
		val sessionList = synchronized(owner.sessions) {
			val nonNullSessions = ArrayList<PerfSession>()
			for (session in owner.sessions) {
				if (session != null) {
					nonNullSessions.add(session)
				}
			}
			Collections.unmodifiableList(nonNullSessions)
		}
		// Sessions are added only when the trace has any.
		if (sessionList.isNotEmpty()) {
			builder.addSessions(sessionList)
		}
		return builder.build()
	}

	override fun onSameAddressChecked(checked: Boolean) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnSameAddressChecked(checked))
	}

	fun checkState() {
		// Only checks that target is a Compose composer. Any other value throws ClassCastException.
		target as Composer
	}

	/**
	 * Reads, error-corrects and decodes the codewords of a QR code matrix (kind 27, whose target is
	 * ZXing's QR decoder). If the first decode fails, ZXing transposes the grid and decodes it again,
	 * tagging that result with its QRCodeDecoderMetaData.
	 */
	fun decodeWithRetry(matrix: BitMatrix, hints: Map<DecodeHintType, *>?): DecoderResult =
		(target as Decoder).decode(matrix, hints)

	/**
	 * Parses a Lottie animation from a stream. When a cache key is given, the stream is first
	 * written to a temporary cache file, which is renamed once parsing succeeds.
	 */
	@Throws(IOException::class)
	fun parseLottieStream(
		context: Context?,
		url: String,
		inputStream: InputStream,
		contentType: String?,
		cacheKey: String?
	): LottieResult<LottieComposition> {

		val cache = target as AnimationCache
		val result: LottieResult<LottieComposition>
		// A missing content type is treated as JSON, so only the URL suffix can still select zip
		// or gzip.
		val header = contentType ?: "application/json"
		val fileType: FileExtension
		// Only the part of the URL before the first '?' is checked for a suffix, so
		// anim.lottie?v=2 counts as a .lottie zip; a content type naming zip is tested before the
		// gzip branch.
		if (header.contains("application/zip") || header.contains("application/x-zip") || header.contains("application/x-zip-compressed") || url.split("?")[0].endsWith(".lottie")
		) {
			Logger.debug("Handling zip response.")
			fileType = FileExtension.ZIP
			// With a cache key the stream is drained into a temp file and parsed from that file
			// with the URL as the composition cache key; without one it is parsed straight from
			// the stream with no key.
			result = if (cacheKey != null) {
				val file = cache.writeTempCacheFile(url, inputStream, fileType)
				LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(file)), url)
			} else {
				LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(inputStream), null)
			}
		} else if (header.contains("application/gzip") || header.contains("application/x-gzip") || url.split("?")[0].endsWith(".tgs")) {
			Logger.debug("Handling gzip response.")
			fileType = FileExtension.GZIP
			result = if (cacheKey != null) {
				val file = cache.writeTempCacheFile(url, inputStream, fileType)
				LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(FileInputStream(file)), url)
			} else {
				LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(inputStream), null)
			}
		} else {
			Logger.debug("Received json response.")
			fileType = FileExtension.JSON
			result = if (cacheKey != null) {
				val file = cache.writeTempCacheFile(url, inputStream, fileType)
				LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(file.absolutePath), url)
			} else {
				LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null)
			}
		}

		// The temp file is renamed only when parsing produced a composition, so a failed parse
		// leaves it under its temp name.
		if (cacheKey != null && result.value != null) {
			val temp = AnimationCache.filenameForUrl(url, fileType, true)
			val file = File(cache.cacheDirectory(), temp)
			// The final name is the temp path with every .temp removed; a failed rename is only
			// logged, and the parsed result is still returned.
			val finalPath = file.absolutePath.replace(".temp", "")
			val renamed = File(finalPath)
			val renameSuccessful = file.renameTo(renamed)
			Logger.debug("Copying temp file to real file ($renamed)")
			if (!renameSuccessful) {
				Logger.warning("Unable to rename cache file ${file.absolutePath} to ${renamed.absolutePath}.")
			}
		}

		return result

	}

	/**
	 * Suspends while the repository fetches the app features, then wraps them in a ConfigEntry.
	 */
	suspend fun loadFeatureEntry(): ConfigEntry {
		val configManager = target as ConfigRepository
		val features: AppFeaturesUiModel = configManager.fetchAppFeatures()
		return ConfigEntry(features, 7)
	}

	/**
	 * Copies the JPEG bytes out of the image's first plane and repackages them with the packet's
	 * Exif, size, crop, rotation and transform under the given format. On devices with
	 * IncorrectJpegMetadataQuirk the bytes are trimmed first; without it the whole buffer capacity
	 * is copied.
	 */
	fun buildJpegFrame(input: CaptureInput, format: Int): Packet<ByteArray> {
		val packet = input.packet
		val quirks = target as Quirks
		val image = packet.data as ImageProxy
		val quirk = quirks.get(IncorrectJpegMetadataQuirk::class.java)
		var imageStart = 0
		var bytes: ByteArray
		if (quirk != null) {
			val buffer = image.planes[0].buffer
			val capacity = buffer.capacity()
			bytes = ByteArray(capacity)
			(buffer as Buffer).rewind()
			buffer.get(bytes)
			// Both scans begin at offset 2, past the image's own leading start-of-image marker.
			var searchPos = 2
			var markerPos = 2
			// Walks the JPEG marker segments; if they end before the start-of-scan marker,
			// the data is cut from the next start-of-image marker
			while (true) {
				// Walking stops when fewer than four bytes remain or the byte at markerPos is not
				// a marker. Reaching the start-of-scan marker skips both branches and falls
				// through to the copy with imageStart still 0.
				if (markerPos + 4 <= capacity && bytes[markerPos].toInt() == -1) {
					if (bytes[markerPos].toInt() != -1 || bytes[markerPos + 1].toInt() != -38) {
						// A segment's length is the big-endian 16-bit value after its two marker
						// bytes and counts itself but not the marker, hence the + 2; length bytes
						// 0x00 0x10 move markerPos 18 bytes forward.
						markerPos += (((bytes[markerPos + 2].toInt() and 0xff) shl 8) or (bytes[markerPos + 3].toInt() and 0xff)) + 2
						continue
					}
				} else {
					while (true) {
						val next = searchPos + 1
						if (next > capacity) {
							imageStart = -1
							break
						}
						// Scans byte pairs for the next start-of-image marker; if none is found,
						// imageStart becomes -1 and the outer loop exits with bytes left
						// untouched.
						if (bytes[searchPos].toInt() == -1 && bytes[next].toInt() == -40) {
							imageStart = searchPos
							break
						}
						searchPos = next
					}
					if (imageStart == -1) {
						break
					}
				}
				// Keeps bytes from imageStart up to the buffer's limit. With capacity 1,000 and
				// limit 800, a marker found at 300 keeps 500 bytes, while reaching start-of-scan
				// keeps bytes 0 to 800.
				bytes = Arrays.copyOfRange(bytes, imageStart, buffer.limit())
				break
			}
		} else {
			val buffer = image.planes[0].buffer
			bytes = ByteArray(buffer.capacity())
			(buffer as Buffer).rewind()
			buffer.get(bytes)
		}
		val exif = packet.exif
		// A packet without Exif throws NullPointerException here.
		Objects.requireNonNull(exif)
		return Packet.of(
			bytes, exif!!, format, packet.size, packet.cropRect, packet.rotationDegrees,
			packet.sensorToBufferTransform, packet.cameraCaptureResult
		)
	}

	override fun onDeleteInvoiceAddress(addressId: Long) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(DeleteInvoiceAddressClick(addressId))
	}

	/**
	 * Stores a value in the kind's HashMap after checking its class. Null is stored as is;
	 * anything else must be Integer, String, Serializable or Parcelable (Integer and String are
	 * already Serializable). Otherwise IllegalArgumentException names the key and class, as for a
	 * plain Object.
	 */
	fun putValidated(key: String?, value: Any?) {
		@Suppress("UNCHECKED_CAST")
		val map = target as HashMap<String?, Any?>

		if (value == null) {
			map.put(key, null)
			return
		}

		val valueClass = value.javaClass
		if (valueClass != Int::class.javaObjectType && valueClass != String::class.java && value !is Serializable && value !is Parcelable) {
			throw IllegalArgumentException(
				String.format(Locale.ENGLISH, "Key %s has invalid type %s", key, valueClass)
			)
		}

		map.put(key, value)
	}

	/**
	 * Entries go through putValidated one by one, so a disallowed value throws after the earlier
	 * entries are already stored, and a key that is not a String fails its cast.
	 */
	fun putAllFrom(source: com.huawei.location.lite.common.chain.a) {
		for (entry in source.a.entries) {
			putValidated(entry.key as String?, entry.value)
		}
	}

	/**
	 * Pushes the field's current text into the view model's text state each time the binding
	 * reports a change; a missing view model or state drops the text.
	 */
	override fun onChange() {
		val binding: InputBinding = target as InputBindingImpl
		val text = binding.inputField.text.toString()
		val viewModel = binding.viewModel
		if (viewModel != null) {
			val state = viewModel.textState
			if (state != null) {
				state.update(text)
			}
		}
	}

	override fun onContinueClick() {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnContinueClick)
	}

	/**
	 * The error code and cost time are set before the builder is handed to both report calls, so
	 * both receive the filled-in builder.
	 */
	fun reportError(errorCode: String) {
		val builder = target as ReportBuilder
		builder.setErrorCode(errorCode)
		builder.setCostTime()
		com.huawei.location.lite.common.report.b_2.c().e(builder)
		com.huawei.location.lite.common.report.b_2.c().f(builder)
	}

	/**
	 * Fails the future behind the completer in target with e.
	 */
	override fun onFailure(e: Throwable) {
		@Suppress("UNCHECKED_CAST")
		(target as CallbackToFutureAdapter.Completer<Any?>).setException(e)
	}

	override fun onSuccess(result: Any?) {
		when (type) {
			15 -> {
				// The camera view's engine callbacks log the close and tell its listeners on the UI thread.
				(target as CameraEngine.Callback).dispatchOnCameraClosed()
			}
			else -> {
				// If set throws, that exception is passed to the same completer instead of
				// reaching the caller.
				@Suppress("UNCHECKED_CAST")
				val completer = target as CallbackToFutureAdapter.Completer<Any?>
				try {
					completer.set(result)
				} catch (e: Throwable) {
					completer.setException(e)
				}
			}
		}
	}

	override fun onEditShippingAddress(address: AddressUiModel) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnEditShippingAddressClick(address))
	}

	override fun onInvoiceCheckBoxClick(currentState: Boolean) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnInvoiceCheckBoxClick(currentState))
	}

	override fun onEditPickPointAddress(address: AddressUiModel) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnEditPickPointAddressClick(address))
	}

	companion object {
		// Each planted log tree gets its own copy of the arguments (Timber's forest).
		@JvmStatic
		fun debug(vararg args: Any?) {
			Timber.d(args.joinToString(" "))
		}

		@JvmStatic
		fun log(vararg args: Any?) {
			Timber.i(args.joinToString(" "))
		}

		@JvmStatic
		@Throws(ImageCaptureException::class)
		fun encodeYuvToJpeg(input: CaptureInput): Packet<ByteArray> {
			val packet = input.packet
			val image = packet.data as ImageProxy
			val cropRect = packet.cropRect
			val jpegBytes: ByteArray
			try {
				jpegBytes = ImageUtil.yuvImageToJpegByteArray(image, cropRect, input.jpegQuality, packet.rotationDegrees)
			} catch (e: ImageUtil.CodecFailedException) {
				throw ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to encode the image to JPEG.", e)
			}
			val exif: Exif
			try {
				val stream = ByteArrayInputStream(jpegBytes)
				exif = Exif.createFromInputStream(stream)
			} catch (e: IOException) {
				throw ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to extract Exif from YUV-generated JPEG", e)
			}
			// The output covers only the crop, so size and rect are the crop's size with origin
			// 0,0; a 640x480 crop at left 100, top 50 gives the rect 0,0,640,480.
			val size = Size(cropRect.width(), cropRect.height())
			val rect = Rect(0, 0, cropRect.width(), cropRect.height())
			val rotationDegrees = packet.rotationDegrees
			val transform = packet.sensorToBufferTransform
			val matrix = Matrix(transform)
			// Shifting by the crop's offset keeps the sensor-to-buffer transform pointing into the
			// cropped buffer; in the example above that is a translation by -100, -50. The
			// transform is copied first, so the input packet's matrix is unchanged.
			matrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
			val captureResult = packet.cameraCaptureResult
			return Packet.of(jpegBytes, exif, 256, size, rect, rotationDegrees, matrix, captureResult)
		}
	}
}
