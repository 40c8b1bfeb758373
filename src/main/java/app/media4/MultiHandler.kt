package app.media4

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Parcelable
import android.util.Size
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.k3_2
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.compose.foundation.lazy.layout.h1_2
import androidx.compose.runtime.x_2
import androidx.databinding.InverseBindingListener
import orderdetail.ui.OnOrderNumberCopyEvent
import orderdetail.ui.OrderDetailViewModel
import app.checkout6.AddressType
import app.checkout6.CheckoutViewModel
import app.checkout6.UpdateAddress
import kotlinx.coroutines.flow.update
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
import app.parcel.creators.HeaderBinding2
import animfetch.AnimationFetcher
import animlog.AnimationLog
import appconfig.ConfigManager
import bitio.BitReader
import bitmatrix.BitGrid
import bitmatrix.CharsetEci
import callbacks.ResultCallback
import camerastate.CameraCloseListener
import cameraevents.CameraCallbackTask
import cameraevents.EventLogger
import checkoutactions.AddressActions
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import com.huawei.location.lite.common.report.ReportBuilder
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.shared.config.domain.model.AppFeaturesUiModel
import com.belrator.android.R
import com.otaliastudios.cameraview.CameraView
import completion.FutureCompleter
import core.CameraImage
import core.ImageCaptureFailure
import core.JsonMapper
import drawables.DrawableLoader
import ecblocks.ErrorBlock
import enums.IntEnums
import executors.PoolThreadFactory
import exif.ExifData
import exifreader.ExifReader
import featureconfig.ConfigEntry
import galois.GaloisField
import galois.ReedSolomonFailure
import imageutil.ImageConversions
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
import jpeg.JpegEncodeException
import logging.LogHandlers
import network.ExecutorConfig
import network.ResponseConverter
import okhttp3.ResponseBody
import orderactions.OrderDetailActions
import org.json.JSONException
import overlay.SeekOverlayHost
import overlaybinding.SeekOverlayBinding
import packets.ImagePacket
import processing.CaptureInput
import qrcode.QrBitStreamParser
import qrcode.QrDataBlock
import qrcode.QrDataMask
import qrcode.QrDecoderMetadata
import qrcode.QrMode
import qrerrors.QrChecksumException
import qrerrors.QrFormatException
import qrresult.QrDecodeResult
import reedsolomon.ReedSolomonCorrector
import timing.TimeWindow

class MultiHandler : k3_2, OnSuccessListener<Any?>, ExecutorConfig, ResponseConverter<Any?, Any?>,
	ResultCallback<Any?>, AddressActions, InverseBindingListener, OrderDetailActions {

	@JvmField
	val type: Int

	@JvmField
	var target: Any? = null

	constructor(type: Int) {
		this.type = type
		when (type) {
			// The type chosen here decides what target holds. Later methods cast target to that
			// type, so calling a method that does not match the type throws ClassCastException.
			12 -> target = ThreadLocal<Any?>()
			18 -> {
				val unit = TimeUnit.SECONDS
				val queue = LinkedBlockingQueue<Runnable>()
				val threadFactory = PoolThreadFactory(1)
				val corePoolSize = ExecutorConfig.CORE_POOL_SIZE
				val maxPoolSize = ExecutorConfig.MAX_POOL_SIZE
				// With an unbounded LinkedBlockingQueue, ThreadPoolExecutor never starts more than
				// the core pool size of threads. Idle threads above the core size time out after
				// 60 seconds.
				target = ThreadPoolExecutor(corePoolSize, maxPoolSize, 60L, unit, queue, threadFactory)
			}
			19 -> target = TimeWindow(500L)
			27 -> {
				val field = GaloisField.QR_CODE_FIELD
				target = ReedSolomonCorrector(field, 25)
			}
			else -> target = HashMap<Any?, Any?>()
		}
	}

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

	fun clearAddressSelection(): Unit = selectShippingAddress(0L)

	private fun selectShippingAddress(addressId: Long) {
		(target as CheckoutViewModel?)?.checkoutState?.update { it.copy(shippingAddressId = addressId) }
	}

	fun onAddressSelected(address: AddressUiModel) {
		(target as CheckoutViewModel?)?.onEvent(UpdateAddress(address, AddressType.ShippingAddress))
	}

	fun onAddressChanged(address: AddressUiModel): Unit = onAddressSelected(address)

	fun onEditAddress(address: AddressUiModel) {
		(target as CheckoutViewModel?)?.onEvent(OnEditShippingAddressClick(address))
	}

	fun removeAddress(address: AddressUiModel): Unit = onDeleteShippingAddress(address.id)

	fun onNewAddressClick(): Unit = onAddressListClick()

	fun onAddAddressClick(): Unit = onAddressListClick()

	fun refreshAddresses(): Unit = onDeliveryAddressClick()

	fun onAddressRefresh(): Unit = onDeliveryAddressClick()

	fun clearAddressList() {
		(target as CheckoutViewModel?)?.checkoutState?.update { it.copy(customerAddressList = emptyList()) }
	}

	fun setAddressEnabled(status: Boolean) {
		(target as CheckoutViewModel?)?.checkoutState?.update { it.copy(isAddressSelectable = status) }
	}

	constructor(target: Any?, type: Int) {
		this.type = type
		this.target = target
	}

	constructor(host: SeekOverlayHost, context: Context, binding: SeekOverlayBinding) {
		this.type = 1
		val root = binding.root as RelativeLayout
		this.target = root
		val drawable = DrawableLoader.load(R.drawable.st_video_fast_forward_right, context)
		val drawable1 = DrawableLoader.load(R.drawable.st_video_fast_forward_left, context)
		(binding.forwardLabel as TextView).setCompoundDrawablesWithIntrinsicBounds(
			null, if (com.bumptech.glide.d_2.e(root)) drawable else drawable1, null, null
		)
		(binding.rewindLabel as TextView).setCompoundDrawablesWithIntrinsicBounds(
			null, if (com.bumptech.glide.d_2.e(root)) drawable1 else drawable, null, null
		)
	}

	constructor(configManager: ConfigManager) {
		this.type = 17
		this.target = configManager
	}

	constructor(cache: AnimationCache, fetcher: AnimationFetcher) {
		this.type = 0
		this.target = cache
	}

	constructor(header: HeaderBinding2) {
		this.type = 13
		this.target = com.huawei.agconnect.common.network.d_2(header)
	}

	override fun onDeleteShippingAddress(addressId: Long) {
		// A null view model means the click is ignored.
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(DeleteShippingAddressClick(addressId))
	}

	override fun onDeliveryAddressClick() {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnDeliveryAddressClick)
	}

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
		val responseBody = value as ResponseBody? ?: throw IOException("responseBody is null")
		// The body is read fully as a string before parsing. JSON and reflection failures are all
		// rethrown as IOException.
		val string = responseBody.string()
		try {
			return JsonMapper.fromJson(this.target as Class<*>, string)
		} catch (unused: JSONException) {
			throw IOException("the response is not json")
		} catch (e: IllegalAccessException) {
			throw IOException("IllegalAccessException:", e)
		} catch (e2: InstantiationException) {
			throw IOException("InstantiationException", e2)
		}
	}

	fun toTraceMetric(): TraceMetric {
		val builder = TraceMetric.newBuilder()
		builder.setName((target as Trace).d)
		builder.setStartTime((target as Trace).k.a)
		val trace = target as Trace
		builder.setDuration(trace.k.c(trace.l))
		for (counter in (target as Trace).e.values as Collection<Counter>) {
			val name = counter.a
			builder.putCounter(counter.b.get(), name)
		}
		val subtraces = (target as Trace).h
		if (!subtraces.isEmpty()) {
			val size = subtraces.size
			var i = 0
			while (i < size) {
				val item = subtraces[i]
				i++
				val subtrace = item as Trace
				// Each subtrace is converted recursively into its own TraceMetric.
				builder.addSubtrace(MultiHandler(subtrace, 8).toTraceMetric())
			}
		}
		builder.putAttributes((target as Trace).attributes)
		val owner = target as Trace
		// The session list is copied under the lock on g, with null entries dropped, so later
		// changes to g do not affect this metric.
		val sessionList = synchronized(owner.g) {
			val nonNullSessions = ArrayList<PerfSession>()
			for (session in owner.g as List<PerfSession?>) {
				if (session != null) {
					nonNullSessions.add(session)
				}
			}
			Collections.unmodifiableList(nonNullSessions)
		}
		val perfSessions = PerfSession.c(sessionList)
		// Sessions are added only when PerfSession.c returns an array.
		if (perfSessions != null) {
			builder.addSessions(Arrays.asList(*perfSessions))
		}
		return builder.build() as TraceMetric
	}

	override fun onSameAddressChecked(checked: Boolean) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnSameAddressChecked(checked))
	}

	fun checkState() {
		// Only checks that target is an x_2. Any other value throws ClassCastException.
		target as x_2
	}

	/** Reads, error-corrects and decodes the codewords of a QR code matrix. */
	fun decodeMatrix(parser: h1_2, hints: Map<*, *>?): QrDecodeResult {
		val version = parser.l()
		val ecLevel = parser.k().errorCorrectionLevel
		val formatInfo = parser.k()
		val layoutVersion = parser.l()
		val mask = IntEnums.values(8)[formatInfo.dataMask]
		val bits = parser.b as BitGrid
		val size = bits.height
		// Remove the data mask
		for (i in 0 until size) {
			for (j in 0 until size) {
				if (QrDataMask.isMasked(mask, i, j)) {
					bits.flip(j, i)
				}
			}
		}
		// Mark the function patterns that carry no data
		val alignmentBase = layoutVersion.number * 4
		// A QR symbol of version v is 4v+17 modules wide. For version 1, alignmentBase is 4, so
		// the grid is 21x21 and farEdge is 13.
		val dimension = alignmentBase + 17
		val totalCodewords = layoutVersion.totalCodewords
		val functionPattern = BitGrid(dimension, dimension)
		// The three 9x9, 8x9 and 9x8 regions cover the finder patterns, their separators and the
		// format information. Reading must skip every module marked here.
		functionPattern.setRegion(0, 0, 9, 9)
		val farEdge = alignmentBase + 9
		functionPattern.setRegion(farEdge, 0, 8, 9)
		functionPattern.setRegion(0, farEdge, 9, 8)
		val centers = layoutVersion.alignmentCenters
		val centerCount = centers.size
		for (x in 0 until centerCount) {
			val top = centers[x] - 2
			for (y in 0 until centerCount) {
				// Alignment patterns are skipped at the three center pairs that would overlap a
				// finder pattern: first/first, first/last and last/first.
				if ((x != 0 || (y != 0 && y != centerCount - 1)) && (x != centerCount - 1 || y != 0)) {
					functionPattern.setRegion(centers[y] - 2, top, 5, 5)
				}
			}
		}
		// These two strips are the timing row and column between the finder patterns. For version
		// 1 they cover modules 9..12, which ends just before farEdge.
		functionPattern.setRegion(6, 9, 1, alignmentBase)
		functionPattern.setRegion(9, 6, alignmentBase, 1)
		// Only versions 7 and up carry the two 6x3 version-information blocks. They sit 11 modules
		// in from the far edge.
		if (layoutVersion.number > 6) {
			val versionInfoEdge = alignmentBase + 6
			functionPattern.setRegion(versionInfoEdge, 0, 3, 6)
			functionPattern.setRegion(0, versionInfoEdge, 6, 3)
		}
		// Read the codewords in the zig-zag column order
		val codewords = ByteArray(totalCodewords)
		val last = size - 1
		var column = last
		// Starts at 1 so that the rightmost column pair is read from the bottom row upward. The
		// direction flips after each pair.
		var readingUp = 1
		var codewordOffset = 0
		var bitsRead = 0
		var currentByte = 0
		while (column > 0) {
			// Column 6 holds the vertical timing pattern, so the pair shifts one column left to
			// step over it.
			if (column == 6) {
				column--
			}
			for (step in 0 until size) {
				val row = if (readingUp != 0) last - step else step
				for (half in 0 until 2) {
					val x = column - half
					// Bits are packed most significant first, in the order they are read. Leftover
					// remainder bits that never fill a byte are dropped.
					if (!functionPattern.isSet(x, row)) {
						bitsRead++
						currentByte = currentByte shl 1
						if (bits.isSet(x, row)) {
							currentByte = currentByte or 1
						}
						if (bitsRead == 8) {
							codewords[codewordOffset] = currentByte.toByte()
							codewordOffset++
							bitsRead = 0
							currentByte = 0
						}
					}
				}
			}
			readingUp = readingUp xor 1
			column -= 2
		}
		// The module count must produce exactly the version's codeword total. Anything else is
		// reported as a format error, not a checksum error.
		if (codewordOffset != totalCodewords) {
			throw QrFormatException.create()
		}
		if (totalCodewords != version.totalCodewords) {
			throw IllegalArgumentException()
		}
		// Split the codewords into their interleaved blocks
		val ecBlocks = version.ecBlocks[IntEnums.ordinal(ecLevel)]
		@Suppress("UNCHECKED_CAST")
		val blockTypes = ecBlocks.c as Array<ErrorBlock>
		val ecPerBlock = ecBlocks.b
		var totalBlocks = 0
		for (blockType in blockTypes) {
			totalBlocks += blockType.count
		}
		val dataBlocks = arrayOfNulls<QrDataBlock>(totalBlocks)
		var blockCount = 0
		for (blockType in blockTypes) {
			var created = 0
			while (created < blockType.count) {
				val dataCount = blockType.dataCodewords
				val blockBytes = ByteArray(ecPerBlock + dataCount)
				dataBlocks[blockCount] = QrDataBlock(dataCount, blockBytes)
				created++
				blockCount++
			}
		}
		// Blocks are created shortest first, so longerStart ends up as the index of the first
		// block that has one more data codeword. It equals totalBlocks when all blocks are the
		// same length.
		val shorterLength = dataBlocks[0]!!.codewords.size
		var longerStart = totalBlocks - 1
		while (longerStart >= 0 && dataBlocks[longerStart]!!.codewords.size != shorterLength) {
			longerStart--
		}
		longerStart++
		val shorterData = shorterLength - ecPerBlock
		var rawOffset = 0
		// Codewords are interleaved round-robin: one data codeword from each block in turn. For
		// example, 2 blocks of 15 data and 2 of 16, each with 18 error-correction codewords, give
		// shorterLength 33, longerStart 2 and shorterData 15.
		for (i in 0 until shorterData) {
			var j = 0
			while (j < blockCount) {
				dataBlocks[j]!!.codewords[i] = codewords[rawOffset]
				j++
				rawOffset++
			}
		}
		// Only the longer blocks receive the extra data codeword at index shorterData.
		var longerIndex = longerStart
		while (longerIndex < blockCount) {
			dataBlocks[longerIndex]!!.codewords[shorterData] = codewords[rawOffset]
			longerIndex++
			rawOffset++
		}
		val maxLength = dataBlocks[0]!!.codewords.size
		var position = shorterData
		while (position < maxLength) {
			var j = 0
			while (j < blockCount) {
				// Longer blocks shift their error-correction codewords one place right, past their
				// extra data codeword.
				val index = if (j < longerStart) position else position + 1
				dataBlocks[j]!!.codewords[index] = codewords[rawOffset]
				j++
				rawOffset++
			}
			position++
		}
		// Correct each block and collect its data codewords
		var totalBytes = 0
		for (i in 0 until totalBlocks) {
			totalBytes += dataBlocks[i]!!.numDataCodewords
		}
		val resultBytes = ByteArray(totalBytes)
		var resultOffset = 0
		for (i in 0 until totalBlocks) {
			val block = dataBlocks[i]!!
			val blockBytes = block.codewords
			val dataCount = block.numDataCodewords
			val length = blockBytes.size
			val ints = IntArray(length)
			// Bytes are widened as unsigned values, 0..255, for the corrector. Only the corrected
			// data part is written back.
			for (n in 0 until length) {
				ints[n] = blockBytes[n].toInt() and 0xff
			}
			// The error-correction count is the block length minus its data codewords. An
			// uncorrectable block becomes QrChecksumException.
			try {
				(target as ReedSolomonCorrector).decode(blockBytes.size - dataCount, ints)
			} catch (e: ReedSolomonFailure) {
				throw QrChecksumException.create()
			}
			for (n in 0 until dataCount) {
				blockBytes[n] = ints[n].toByte()
			}
			var copied = 0
			while (copied < dataCount) {
				resultBytes[resultOffset] = blockBytes[copied]
				copied++
				resultOffset++
			}
		}
		// Decode the bit stream segment by segment
		val bitSource = BitReader(2, resultBytes, false)
		val text = StringBuilder(50)
		val byteSegments = ArrayList<ByteArray>(1)
		var saParity = -1
		var currentEci: CharsetEci? = null
		var fc1InEffect = false
		var saSequence = -1
		// Any IllegalArgumentException raised here, including one for an unknown mode indicator,
		// is reported as QrFormatException.
		try {
			while (true) {
				val terminator = QrMode.TERMINATOR
				// With fewer than 4 bits left, the stream is treated as ended rather than read as
				// a partial mode indicator.
				val mode = if (bitSource.available() >= 4) {
					when (bitSource.readBits(4)) {
						0 -> terminator
						1 -> QrMode.NUMERIC
						2 -> QrMode.ALPHANUMERIC
						3 -> QrMode.STRUCTURED_APPEND
						4 -> QrMode.BYTE
						5 -> QrMode.FNC1_FIRST_POSITION
						7 -> QrMode.ECI
						8 -> QrMode.KANJI
						9 -> QrMode.FNC1_SECOND_POSITION
						13 -> QrMode.HANZI
						else -> throw IllegalArgumentException()
					}
				} else {
					terminator
				}
				// Ordinals: 0 terminator, 3 structured append, 5 ECI, 7 and 8 FNC1, 9 Hanzi
				when (mode.ordinal) {
					0 -> {}
					3 -> {
						if (bitSource.available() < 16) {
							throw QrFormatException.create()
						}
						saSequence = bitSource.readBits(8)
						saParity = bitSource.readBits(8)
					}
					5 -> {
						val firstByte = bitSource.readBits(8)
						val eciValue: Int
						// ECI designators use 1, 2 or 3 bytes, chosen by the leading bits 0, 10 or
						// 110, giving 7, 14 or 21 value bits. For example, 0x81 0x23 gives (0x01
						// shl 8) or 0x23 = 291.
						if ((firstByte and 0x80) == 0) {
							eciValue = firstByte and 0x7f
						} else {
							val lowBits: Int
							val highBits: Int
							if ((firstByte and 0xc0) == 128) {
								lowBits = bitSource.readBits(8)
								highBits = (firstByte and 0x3f) shl 8
							} else {
								if ((firstByte and 0xe0) != 192) {
									throw QrFormatException.create()
								}
								lowBits = bitSource.readBits(16)
								highBits = (firstByte and 0x1f) shl 16
							}
							eciValue = highBits or lowBits
						}
						if (eciValue < 0 || eciValue >= 900) {
							throw QrFormatException.create()
						}
						// The chosen charset stays in effect for every later byte segment until
						// another ECI segment replaces it.
						currentEci = CharsetEci.BY_VALUE.get(eciValue) as CharsetEci?
						if (currentEci == null) {
							throw QrFormatException.create()
						}
					}
					// Once set, FNC1 stays on for the rest of the stream and changes how
					// alphanumeric segments are decoded.
					7, 8 -> fc1InEffect = true
					9 -> {
						val subset = bitSource.readBits(4)
						val count = bitSource.readBits(mode.characterCountBits(version))
						// Text is produced only for subset 1.
						if (subset == 1) {
							QrBitStreamParser.decodeHanziSegment(bitSource, text, count)
						}
					}
					else -> {
						val count = bitSource.readBits(mode.characterCountBits(version))
						when (mode.ordinal) {
							1 -> QrBitStreamParser.decodeNumericSegment(bitSource, text, count)
							2 -> QrBitStreamParser.decodeAlphanumericSegment(bitSource, text, count, fc1InEffect)
							4 -> QrBitStreamParser.decodeByteSegment(bitSource, text, count, currentEci, byteSegments, hints)
							6 -> QrBitStreamParser.decodeKanjiSegment(bitSource, text, count)
							else -> throw QrFormatException.create()
						}
					}
				}
				if (mode == terminator) {
					break
				}
			}
		} catch (e: IllegalArgumentException) {
			throw QrFormatException.create()
		}
		val resultText = text.toString()
		// A stream with no byte segments reports null instead of an empty list.
		val segments = if (byteSegments.isEmpty()) null else byteSegments
		val ecLevelName = when (ecLevel) {
			1 -> "L"
			2 -> "M"
			3 -> "Q"
			4 -> "H"
			else -> throw NullPointerException()
		}
		return QrDecodeResult(resultBytes, resultText, segments, ecLevelName, saSequence, saParity)
	}

	/**
	 * If the first decode fails, the grid is transposed and decoded again. The retry result is
	 * tagged with QrDecoderMetadata.
	 */
	fun decodeWithRetry(matrix: BitGrid, hints: Map<*, *>?): QrDecodeResult {
		val parser = h1_2(matrix)
		var formatError: QrFormatException? = null
		var checksumError: QrChecksumException? = null
		try {
			return decodeMatrix(parser, hints)
		} catch (e: QrFormatException) {
			formatError = e
		} catch (e: QrChecksumException) {
			checksumError = e
		}
		try {
			parser.m()
			parser.c = null
			parser.d = null
			parser.a_3 = true
			parser.l()
			parser.k()
			// Mirror the matrix along its diagonal and try again
			val bits = parser.b as BitGrid
			var row = 0
			while (row < bits.width) {
				val next = row + 1
				var col = next
				while (col < bits.height) {
					// Each pair off the diagonal is visited once, with col > row, and swapped only
					// when the two modules differ.
					if (bits.isSet(row, col) != bits.isSet(col, row)) {
						bits.flip(col, row)
						bits.flip(row, col)
					}
					col++
				}
				row = next
			}
			val result = decodeMatrix(parser, hints)
			result.metadata = QrDecoderMetadata()
			return result
		} catch (e: QrFormatException) {
			if (formatError != null) {
				throw formatError
			}
			throw checksumError!!
		} catch (e: QrChecksumException) {
			if (formatError != null) {
				throw formatError
			}
			throw checksumError!!
		}
	}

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
		// A missing content type is treated as plain JSON.
		val header = contentType ?: "application/json"
		val fileType: AnimationFileType
		// The URL path is checked with the query string removed, so ".lottie?x=1" still counts as
		// a zip.
		if (header.contains("application/zip") || header.contains("application/x-zip") || header.contains("application/x-zip-compressed") || url.split("?")[0].endsWith(".lottie")
		) {
			AnimationLog.debug()
			fileType = AnimationFileType.ZIP
			// With a cache key, the stream is written to a temporary cache file first and parsed
			// from that file. Without one, the stream is parsed directly and nothing is cached.
			result = if (cacheKey != null) {
				val file = cache.writeTempCacheFile(url, inputStream, fileType)
				LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(file)), url)
			} else {
				LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(inputStream), null)
			}
		} else if (header.contains("application/gzip") || header.contains("application/x-gzip") || url.split("?")[0].endsWith(".tgs")) {
			AnimationLog.debug()
			fileType = AnimationFileType.GZIP
			result = if (cacheKey != null) {
				val file = cache.writeTempCacheFile(url, inputStream, fileType)
				LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(FileInputStream(file)), url)
			} else {
				LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(inputStream), null)
			}
		} else {
			AnimationLog.debug()
			fileType = AnimationFileType.JSON
			result = if (cacheKey != null) {
				val file = cache.writeTempCacheFile(url, inputStream, fileType)
				LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(file.absolutePath), url)
			} else {
				LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null)
			}
		}

		// The temporary file is renamed to its final name only after a successful parse. A failed
		// rename is logged, and the parsed result is still returned.
		if (cacheKey != null && result.value != null) {
			val temp = AnimationCache.filenameForUrl(url, fileType, true)
			val file = File(cache.cacheDirectory(), temp)
			val finalPath = file.absolutePath.replace(".temp", "")
			val renamed = File(finalPath)
			val renameSuccessful = file.renameTo(renamed)
			renamed.toString()
			AnimationLog.debug()
			if (!renameSuccessful) {
				AnimationLog.warning("Unable to rename cache file ${file.absolutePath} to ${renamed.absolutePath}.")
			}
		}

		return result

	}

	suspend fun loadFeatureEntry(): ConfigEntry {
		val configManager = target as ConfigManager
		val features = configManager.fetchAppFeatures()
		val value = (features as AppFeaturesUiModel).settings.value
		return ConfigEntry(value, 7)
	}

	fun buildJpegFrame(input: CaptureInput, format: Int): ImagePacket {
		val packet = input.packet
		val quirks = target as com.huawei.agconnect.common.network.d_2
		val image = packet.data as CameraImage
		val quirk = quirks.b as IncorrectJpegMetadataQuirk?
		var imageStart = 0
		var bytes: ByteArray
		if (quirk != null) {
			val buffer = image.imagePlanes()[0].buffer()
			val capacity = buffer.capacity()
			bytes = ByteArray(capacity)
			(buffer as Buffer).rewind()
			buffer.get(bytes)
			var searchPos = 2
			var markerPos = 2
			// Walks the JPEG marker segments; if they end before the start-of-scan marker,
			// the data is cut from the next start-of-image marker
			while (true) {
				// In JPEG each segment starts with 0xFF. A pair read as bytes -1, -38 is the
				// start-of-scan marker (0xFF 0xDA), and -1, -40 is start-of-image (0xFF 0xD8).
				if (markerPos + 4 <= capacity && bytes[markerPos].toInt() == -1) {
					if (bytes[markerPos].toInt() != -1 || bytes[markerPos + 1].toInt() != -38) {
						// The segment length is big-endian and includes its own two bytes. Adding
						// 2 steps over the marker as well, so FF E1 00 10 advances by 18.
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
						if (bytes[searchPos].toInt() == -1 && bytes[next].toInt() == -40) {
							imageStart = searchPos
							break
						}
						searchPos = next
					}
					// If no start-of-image marker is found, the whole buffer copy is kept
					// unchanged.
					if (imageStart == -1) {
						break
					}
				}
				// The copy runs from imageStart to the buffer limit, which drops any bytes past
				// the limit. When start-of-scan is reached normally, imageStart stays 0.
				bytes = Arrays.copyOfRange(bytes, imageStart, buffer.limit())
				break
			}
		} else {
			val buffer = image.imagePlanes()[0].buffer()
			bytes = ByteArray(buffer.capacity())
			(buffer as Buffer).rewind()
			buffer.get(bytes)
		}
		val exif = packet.exif
		// A missing Exif value fails here with NullPointerException before a packet is built.
		Objects.requireNonNull(exif)
		return ImagePacket(
			bytes, exif, format, packet.size, packet.cropRect, packet.rotationDegrees,
			packet.sensorToBufferTransform, packet.cameraCaptureResult
		)
	}

	override fun onDeleteInvoiceAddress(addressId: Long) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(DeleteInvoiceAddressClick(addressId))
	}

	fun putValidated(key: String?, value: Any?) {
		@Suppress("UNCHECKED_CAST")
		val map = target as HashMap<String?, Any?>

		// A null value is stored as a null mapping. It is not rejected and does not remove the
		// key.
		if (value == null) {
			map.put(key, null)
			return
		}

		val valueClass = value.javaClass
		// Non-null values must be Integer, String, Serializable or Parcelable. Anything else
		// throws IllegalArgumentException naming the key.
		if (valueClass != Int::class.javaObjectType && valueClass != String::class.java && value !is Serializable && value !is Parcelable) {
			throw IllegalArgumentException(
				String.format(Locale.ENGLISH, "Key %s has invalid type %s", key, valueClass)
			)
		}

		map.put(key, value)
	}

	fun putAllFrom(source: com.huawei.location.lite.common.chain.a) {
		for (entry in (source.a as Map<*, *>).entries) {
			putValidated(entry.key as String?, entry.value)
		}
	}

	override fun onChange() {
		val binding: InputBinding = target as InputBindingImpl
		val text = binding.inputField.text.toString()
		val viewModel = binding.viewModel
		// The typed text reaches the view model's state only when both the view model and the
		// state exist.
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

	fun reportError(errorCode: String) {
		val builder = target as ReportBuilder
		// The error code and cost time are set before the builder is passed on.
		builder.setErrorCode(errorCode)
		builder.setCostTime()
		com.huawei.location.lite.common.report.b_2.c().e(builder)
		com.huawei.location.lite.common.report.b_2.c().f(builder)
	}

	override fun onFailure(e: Throwable) {
		@Suppress("UNCHECKED_CAST")
		(target as FutureCompleter<Any?>).fail(e)
	}

	override fun onSuccess(result: Any?) {
		when (type) {
			15 -> {
				val callbacks = (target as CameraCloseListener).callbacks
				(callbacks.logger as EventLogger).log(1, "dispatchOnCameraClosed")
				(callbacks.cameraView as CameraView).j.post(CameraCallbackTask(callbacks, 4, 0.toByte()))
			}
			else -> {
				@Suppress("UNCHECKED_CAST")
				val completer = target as FutureCompleter<Any?>
				// If completing throws, the completer is failed with that exception instead.
				try {
					completer.complete(result)
				} catch (e: Throwable) {
					completer.fail(e)
				}
			}
		}
	}

	override fun onEditShippingAddress(address: AddressUiModel) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnEditShippingAddressClick(address))
	}

	override fun onInvoiceCheckBoxClick() {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnInvoiceCheckBoxClick)
	}

	override fun onEditPickPointAddress(address: AddressUiModel) {
		val viewModel = target as CheckoutViewModel?
		viewModel?.onEvent(OnEditPickPointAddressClick(address))
	}

	companion object {
		@JvmStatic
		fun debug(vararg args: Any?) {
			for (handler in LogHandlers.handlers) {
				val copy = args.copyOf(args.size)
				handler.javaClass
				debug(*copy)
			}
		}

		@JvmStatic
		fun log(vararg args: Any?) {
			for (handler in LogHandlers.handlers) {
				val copy = args.copyOf(args.size)
				handler.javaClass
				log(*copy)
			}
		}

		@JvmStatic
		@Throws(ImageCaptureFailure::class)
		fun encodeYuvToJpeg(input: CaptureInput): ImagePacket {
			val packet = input.packet
			val image = packet.data as CameraImage
			val cropRect = packet.cropRect
			val jpegBytes: ByteArray
			try {
				jpegBytes = ImageConversions.yuvToJpeg(image, cropRect, input.jpegQuality, packet.rotationDegrees)
			} catch (e: JpegEncodeException) {
				throw ImageCaptureFailure("Failed to encode the image to JPEG.", e)
			}
			val exif: ExifData
			try {
				val stream = ByteArrayInputStream(jpegBytes)
				exif = ExifData(ExifReader(stream))
			} catch (e: IOException) {
				throw ImageCaptureFailure("Failed to extract Exif from YUV-generated JPEG", e)
			}
			val size = Size(cropRect.width(), cropRect.height())
			// The crop rect is rebased to the origin because the encoded image is the crop itself.
			val rect = Rect(0, 0, cropRect.width(), cropRect.height())
			val rotationDegrees = packet.rotationDegrees
			val transform = packet.sensorToBufferTransform
			val matrix = Matrix(transform)
			// The JPEG is already cropped, so the transform is shifted by the crop origin. With a
			// crop at left 100 and top 50, sensor point (100, 50) maps to (0, 0).
			matrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
			val captureResult = packet.cameraCaptureResult
			return ImagePacket(jpegBytes, exif, 256, size, rect, rotationDegrees, matrix, captureResult)
		}
	}
}
