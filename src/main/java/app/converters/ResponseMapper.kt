/*
 * Turns nullable favorite-collection responses into UI models with empty-string, empty-list and
 * parsed defaults, and also serves as one adapter type for many unrelated callbacks and helpers.
 * Each instance carries an integer mode and an untyped delegate, and the constructor chosen sets
 * both. Every instance method casts the delegate to the one type it needs, so a method called on
 * an instance built for another job fails with a ClassCastException, or a NullPointerException
 * when the delegate is null. The mode also routes shared callbacks: 7 sends payment results to one
 * listener type, and 18 treats scan results as cell data. The companion mappers keep no state and
 * can be called from anywhere.
 */
package app.converters

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.wifi.ScanResult
import android.os.Build
import android.text.TextUtils

import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk

import androidx.camera.core.impl.Quirks

import com.google.gson.Gson
import com.lcw.feature.favorite.domain.model.collection.ui.CollectionOptionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.FavoritesUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.FollowUnfollowCollectionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.GetCollectionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.GetFavoritesForCollectionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.GetSimplifiedCollectionWithOptionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.GetSimplifiedCollectionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.MoveOptionsBetweenCollectionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.NotificationUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.OptionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.SaveCollectionWithOptionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.UpdateCollectionNameUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.mirovia.LinkToMerchantResponseTypeToken
import com.mirovia.PaymentResponseTypeToken
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.listener.LinkToMerchantListener
import com.mirovia.turkiye.listener.PaymentResponseListener
import com.mirovia.turkiye.models.general.ExceptionResponse
import com.mirovia.turkiye.mp.Loggable
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.view.MPTextType

import androidx.compose.ui.text.AnnotatedString

import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.PreviewConfig
import androidx.camera.core.impl.UseCaseConfig
import f0.UseCaseConfigBuilder

import androidx.camera.core.internal.TargetConfig

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import java.io.UnsupportedEncodingException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import favorite.collection.model.CollectionOptionResponse
import favorite.collection.model.FavoriteDto
import favorite.collection.model.UserCollectionsDto
import favorite.collection.model.FollowUnfollowCollectionResponse
import favorite.collection.model.GetCollectionListResponse as GetCollectionsResponse
import favorite.collection.model.FavoritesForCollectionData as GetFavoritesForCollectionResponse
import favorite.collection.model.GetSimplifiedCollectionWithOptionsResponse
import favorite.collection.model.GetSimplifiedCollectionListResponse as GetSimplifiedCollectionsResponse
import favorite.collection.model.MoveOptionsBetweenCollectionsResponse
import favorite.collection.model.SaveCollectionWithOptionsResponse
import favorite.collection.model.UpdateCollectionNameResponse

import app.checkout.returns.BankAccountClicked
import app.checkout.returns.BankAccountEventHandler
import app.checkout.returns.BankAccountSelected

import app.codec2.toBoolean
import app.codec2.toInt

import extensions.orZero

import androidx.camera.core.Preview

/**
 * Implements the task, payment-response, text-transformation, bank-account, scan and
 * use-case-config interfaces at once. An instance serves only those whose delegate its constructor
 * stored. For example, one built by constructor(mode) with 22 can decode a symbol, but its filter
 * would fail the MPTextType cast.
 */
class ResponseMapper : tasks.TaskCompleteListener, masterpass.core.ResponseCallback, VisualTransformation,
    v70.BankAccountClickListener, app.wifi.WifiScanCallback, yr.CellScanCallback, UseCaseConfigBuilder {

    /**
     * Mappers here read only their argument, never mode or delegate, and JvmStatic exposes them so
     * Java code can call them on the class itself.
     */
    companion object {

        @JvmStatic
        fun mapCollections(response: GetCollectionsResponse?): GetCollectionsUiModel {
            // A null response and a null inner payload take the same path. Every field below is
            // read through a safe call, so lists fall back to empty, and counts and flags get
            // whatever toInt and toBoolean give for a missing value.
            val collectionsData = response?.getCollectionsDtoResponse

            return GetCollectionsUiModel(
                totalCollectionsCount = collectionsData?.totalCollectionsCount.toInt(),
                userCollectionList = collectionsData?.userCollectionList?.map(::mapUserCollection) ?: emptyList(),
                totalFollowingCollectionsCount = collectionsData?.totalFollowingCollectionsCount.toInt(),
                followingCollectionList = collectionsData?.followingCollectionList?.map(::mapUserCollection) ?: emptyList(),
                isMyItemStillExist = collectionsData?.isMyItemStillExist.toBoolean(),
                isFollowItemStillExist = collectionsData?.isFollowItemStillExist.toBoolean()
            )
        }

        /**
         * Copies one collection, turning missing strings into empty strings and a missing option
         * list into an empty one. Option ids pass through orZero and image URLs default to empty.
         * Unlike mapFavorite, entries of the option list are not filtered for null first.
         */
        private fun mapUserCollection(collection: UserCollectionsDto): UserCollectionsUiModel =
            UserCollectionsUiModel(
                isEditable = collection.isEditable.toBoolean(),
                collectionName = collection.collectionName ?: "",
                totalOptionsCount = collection.totalOptionsCount.toInt(),
                collectionId = collection.collectionId ?: "",
                collectionOptionList = collection.collectionOptionDtoList?.map { option ->
                    OptionUiModel(option.optionId.orZero(), option.imageUrl ?: "")
                } ?: emptyList(),
                shareUrl = collection.shareUrl ?: "",
                encodedShareUrl = collection.encodedShareUrl ?: ""
            )

        @JvmStatic
        fun mapUpdateCollectionName(response: UpdateCollectionNameResponse?): UpdateCollectionNameUiModel {
            // Only an explicit true counts as success; a null response, a null flag and false all
            // take the failure branch. That branch reads the message from status instead of from
            // the response itself.
            if (response?.succeeded == true) {
                return UpdateCollectionNameUiModel(
                    response.succeeded.toBoolean(),
                    response.message ?: "")
            } else {
                return UpdateCollectionNameUiModel(
                    false,
                    response?.status?.getMessage() ?: ""
                )
            }
        }

        @JvmStatic
        fun mapSaveCollection(response: SaveCollectionWithOptionsResponse?): SaveCollectionWithOptionsUiModel {
            // On success the id is kept and the third argument is left empty. On failure the id is
            // empty and the third argument carries the status message, so exactly one of the two
            // is filled.
            if (response?.succeeded == true) {
                return SaveCollectionWithOptionsUiModel(
                    response.succeeded.toBoolean(),
                    response.collectionId ?: "",
                    "")
            } else {
                return SaveCollectionWithOptionsUiModel(
                    false,
                    "",
                    response?.status?.getMessage() ?: ""
                )
            }
        }

        @JvmStatic
        fun mapSimplifiedCollections(response: GetSimplifiedCollectionsResponse?): GetSimplifiedCollectionsUiModel {
            // Null entries are dropped before mapping, so a list [a, null, b] yields two models; a
            // missing list yields an empty one.
            val mappedSimplifiedCollections = response?.simplifiedCollectionList?.filterNotNull()?.map { collection ->
                SimplifiedCollectionUiModel(
                    collectionName = collection.collectionName ?: "",
                    collectionId = collection.collectionId ?: ""
                )
            }

            return GetSimplifiedCollectionsUiModel(
                simplifiedCollectionList = mappedSimplifiedCollections ?: emptyList()
            )
        }

        @JvmStatic
        fun mapFollowUnfollow(response: FollowUnfollowCollectionResponse?): FollowUnfollowCollectionUiModel {
            // Only the success flag is carried over; any message in the response is not.
            return FollowUnfollowCollectionUiModel(
                succeeded = response?.succeeded.toBoolean()
            )
        }

        @JvmStatic
        fun mapFavoritesForCollection(response: GetFavoritesForCollectionResponse?): GetFavoritesForCollectionUiModel {
            // Each favorite goes through mapFavorite, which mapSimplifiedCollectionWithOptions
            // also uses, so both results carry prices and options built the same way.
            return GetFavoritesForCollectionUiModel(
                totalFavoritesCount = response?.totalFavoritesCount.toInt(),
                emptyItemsTitle = response?.emptyItemsTitle ?: "",
                emptyItemsMessage = response?.emptyItemsMessage ?: "",
                favoriteList = response?.favoriteDtoList?.map(::mapFavorite) ?: emptyList(),
                isItemStillExist = response?.isItemStillExist.toBoolean()
            )
        }

        private fun mapFavorite(favorite: FavoriteDto): FavoritesUiModel {
            val amountInfo = favorite.amountInfo
            // Both numeric prices fall back to -1.0 when the amount block or the value is missing,
            // so a missing price reads as -1.0 while a real zero stays 0.0. The text prices fall
            // back to empty strings.
            val amountInfoUiModel = AmountInfoUiModel(
                amountInfo?.productPrice ?: "",
                amountInfo?.productPriceValue ?: -1.0,
                amountInfo?.discountedPrice ?: "",
                amountInfo?.discountedPriceValue ?: -1.0
            )
            // Null option entries are filtered out before mapping, so a list of three with one
            // null gives two OptionUiModel entries.
            return FavoritesUiModel(
                isEditable = favorite.isEditable.toBoolean(),
                collectionName = favorite.collectionName ?: "",
                totalOptionsCount = favorite.totalOptionsCount.toInt(),
                collectionId = favorite.collectionId ?: "",
                collectionOptionList = favorite.collectionOptions?.filterNotNull()?.map { option ->
                    OptionUiModel(
                        option.optionId.orZero(),
                        option.imageUrl ?: ""
                    )
                } ?: emptyList(),
                optionId = favorite.optionId.orZero(),
                categoryName = favorite.categoryName ?: "",
                priceStatus = favorite.priceStatus.toInt(),
                imageUrl = favorite.imageUrl ?: "",
                amountInfoUiModel = amountInfoUiModel
            )
        }

        @JvmStatic
        fun mapMoveOptions(response: MoveOptionsBetweenCollectionsResponse?): MoveOptionsBetweenCollectionsUiModel {
            // Success carries the target collection's id and name with an empty message. Failure
            // blanks both, puts the status message third and passes false last.
            if (response?.succeeded == true) {
                return MoveOptionsBetweenCollectionsUiModel(
                    response.collectionId ?: "",
                    response.collectionName ?: "",
                    "",
                    response.succeeded.toBoolean()
                )
            } else {
                return MoveOptionsBetweenCollectionsUiModel(
                    "",
                    "",
                    response?.status?.getMessage() ?: "",
                    false
                )
            }
        }

        @JvmStatic
        fun mapSimplifiedCollectionWithOptions(response: GetSimplifiedCollectionWithOptionsResponse?): GetSimplifiedCollectionWithOptionsUiModel {
            // Uses the same favorite mapping as mapFavoritesForCollection, with the item total and
            // the still-exists flag read from this response.
            return GetSimplifiedCollectionWithOptionsUiModel(
                totalCollectionOptionItemCount = response?.totalCollectionOptionItemCount.toInt(),
                favoriteList = response?.favoriteDtoList?.map(::mapFavorite) ?: emptyList(),
                isItemsStillExist = response?.isItemsStillExist.toBoolean()
            )
        }

        @JvmStatic
        fun fromCameraCharacteristics(
            cameraCharacteristics: androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
        ): ResponseMapper {
            // Stays null unless the device is on API 33 or later and reports profiles, so older
            // devices and devices without the key both get the default.
            var dynamicRanges: ResponseMapper? = null
            if (Build.VERSION.SDK_INT >= 33) {
                val dynamicRangeProfiles = cameraCharacteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
                ) as DynamicRangeProfiles?
                if (dynamicRangeProfiles != null) {
                    app.util12.Preconditions.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat"
                                + " on API 33 or higher.",
                        Build.VERSION.SDK_INT >= 33
                    )
                    // Wraps the platform profiles in a mode-11 instance through the general
                    // delegate constructor; none of this class's own methods read mode 11.
                    dynamicRanges = ResponseMapper(u.DynamicRangesApi33Impl(dynamicRangeProfiles), 11)
                }
            }
            return dynamicRanges ?: u.DynamicRangesDefaults.DEFAULT
        }

        /**
         * Reads the geo_position_type setting and parses it as an integer. An empty or missing
         * value gives 0 without an error log, a non-numeric value such as "abc" gives 0 after an
         * error log, and "3" gives 3. Both the raw and the final value are logged.
         */
        @JvmStatic
        fun getGeoPositionType(): Int {
            val model = cr.ConfigManager.instance.getConfig("geo_position_type")
            lr.Logger2.info("ScanTask", "getConfig, model is $model")
            var parsed = 0
            if (!TextUtils.isEmpty(model)) {
                try {
                    parsed = Integer.parseInt(model)
                } catch (exception: NumberFormatException) {
                    lr.Logger2.error("ScanTask", "scan model parse fail, NumberFormatException")
                    parsed = 0
                }
            }
            lr.Logger2.info("ScanTask", "final model is $parsed")
            return parsed
        }

    }

    /**
     * Chosen by the constructor. Among this class's methods, only onScanResults (18 against
     * everything else) and the two onFailed overloads and onResponse (7 against everything else)
     * read it.
     */
    @JvmField
    var mode: Int = 0

    /**
     * Holds the one collaborator the instance works with, with its runtime type set by the
     * constructor. Each method casts it without checking, so that cast is the method's
     * precondition.
     */
    @JvmField
    var delegate: Any? = null

    /** The delegate under the names its other readers use (the resource reader's state, a screen's target). */
    val state: Any?
        get() = delegate

    /**
     * Writing target replaces the delegate for every method, not just for the reader that uses
     * this name.
     */
    var target: Any?
        get() = delegate
        set(value) {
            delegate = value
        }

    /**
     * Only records the mode; the delegate stays null. Methods that cast it to a non-null type fail
     * on such an instance until target is set.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    /**
     * Sets mode 14 and picks a DecryptState flavor from an asset whose text is decoded to UTF-8.
     * State 1 is used only when that text is non-empty and the API level is at least O; otherwise
     * state 0 is used. A missing asset, a decode failure and an empty result all lead to state 0.
     */
    constructor(context: Context, name: String) {
        mode = 14
        // A null result skips decoding entirely.
        val encoded = il.AssetReader.read(context, name, "agc_plugin_", "crypto")
        val decoded = if (encoded != null) {
            try {
                // Both exceptions are logged and turned into null, so no decode error escapes the
                // constructor.
                String(vp.Decoder.decode(encoded), charset("utf-8"))
            } catch (exception: UnsupportedEncodingException) {
                app.logging.LogHelper.logException(
                    exception,
                    StringBuilder("UnsupportedEncodingException"),
                    "ReaderStrategy"
                )
                null
            } catch (exception: IllegalArgumentException) {
                app.logging.LogHelper.logException(
                    exception,
                    StringBuilder("UnsupportedEncodingException"),
                    "ReaderStrategy"
                )
                null
            }
        } else {
            null
        }
        // TextUtils.isEmpty treats null as empty, so every failure above falls through to the else
        // branch.
        delegate = if (!TextUtils.isEmpty(decoded) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            crypto.DecryptState(context, name, 1)
        } else {
            crypto.DecryptState(context, name, 0)
        }
    }

    /**
     * Stores any delegate as given. The caller must pass a mode that matches what later calls
     * expect, e.g. 7 with a PaymentResponseListener for the payment callbacks.
     */
    constructor(delegate: Any?, mode: Int) {
        this.mode = mode
        this.delegate = delegate
    }

    /**
     * The delegate is null when the quirk list lacks TorchFlashRequiredFor3aUpdateQuirk, and
     * shouldUseTorchFlashMode treats that as false.
     */
    constructor(quirks: Quirks) {
        mode = 15
        delegate = quirks.get(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?
    }

    constructor(mode: Int) {
        this.mode = mode
        // Each mode gets the delegate its method needs: 16 an empty IntArrayList for updateState,
        // 19 an AtomicBoolean set to false, and 21 a new options bundle set up as a preview
        // config. Mode 22 gets a Reed-Solomon decoder over the DATA_MATRIX_FIELD_256 field for
        // decodeMatrix, and every other mode gets an empty LinkedHashMap for cacheByFirstId.
        when (mode) {
            16 -> delegate = hd.IntArrayList(0)
            19 -> delegate = AtomicBoolean(false)
            21 -> initPreviewConfig(MutableOptionsBundle.create())
            22 -> delegate = com.google.zxing.common.reedsolomon.ReedSolomonDecoder(com.google.zxing.common.reedsolomon.GenericGF.DATA_MATRIX_FIELD_256)
            else -> delegate = LinkedHashMap<Any?, Any?>()
        }
    }

    constructor(uuid: UUID, index: Int, data: ByteArray) {
        mode = 0
        delegate = uuid
    }

    /**
     * Mode is set to 21 inside initPreviewConfig, which also validates and fills the given bundle.
     */
    constructor(config: MutableOptionsBundle) {
        initPreviewConfig(config)
    }

    /**
     * Turns a bundle into preview defaults. It rejects a target class other than Preview, then
     * sets the capture type and target class. It fills a target name and mirror mode only when
     * they are absent, so values the caller set earlier survive. delegate and config are the same
     * object, so writes through either reach one bundle.
     */
    private fun initPreviewConfig(config: MutableOptionsBundle) {
        mode = 21
        delegate = config
        var targetClass: Any? = null
        try {
            // retrieveOption throws IllegalArgumentException for a missing option, which is why
            // each lookup here is wrapped and keeps its default on failure.
            targetClass = config.retrieveOption(TargetConfig.OPTION_TARGET_CLASS)
        } catch (exception: IllegalArgumentException) {
            // option not set
        }
        val configuredClass = targetClass as Class<*>?
        if (configuredClass != null && configuredClass != Preview::class.java) {
            // Fails fast so a bundle prepared for another use case cannot be turned into a
            // preview; a missing class or Preview itself passes.
            throw IllegalArgumentException("Invalid target class configuration for $this: $configuredClass")
        }
        (delegate as MutableOptionsBundle).insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, CaptureType.PREVIEW)
        val bundle = delegate as MutableOptionsBundle
        bundle.insertOption(TargetConfig.OPTION_TARGET_CLASS, Preview::class.java)
        var targetName: Any? = null
        try {
            targetName = bundle.retrieveOption(TargetConfig.OPTION_TARGET_NAME)
        } catch (exception: IllegalArgumentException) {
            // option not set
        }
        if (targetName == null) {
            // Gives each unnamed preview a distinct name made of Preview's canonical name, a dash
            // and a random UUID.
            val generatedName = Preview::class.java.canonicalName + "-" + UUID.randomUUID()
            (delegate as MutableOptionsBundle).insertOption(TargetConfig.OPTION_TARGET_NAME, generatedName)
        }
        // -1 stands for no mirror mode set, and only then is 2 inserted. An explicitly stored -1
        // is replaced by 2 the same way.
        var mirrorMode: Any? = -1
        try {
            mirrorMode = config.retrieveOption(ImageOutputConfig.OPTION_MIRROR_MODE)
        } catch (exception: IllegalArgumentException) {
            // option not set
        }
        if ((mirrorMode as Int) == -1) {
            config.insertOption(ImageOutputConfig.OPTION_MIRROR_MODE, 2)
        }
    }

    /**
     * Requires the LinkedHashMap delegate from the default branch of constructor(mode). The first
     * record seen for a first id wins: later records with the same first id are ignored, and
     * records with no ids are skipped. The map keeps insertion order.
     */
    fun cacheByFirstId(record: r7.IdRecord) {
        val cache = delegate as LinkedHashMap<Long, r7.IdRecord>
        val ids = record.ids
        if (ids.isNotEmpty() && !cache.containsKey(ids[0])) {
            cache[record.ids[0]] = record
        }
    }

    /**
     * Requires the IntArrayList delegate from mode 16. enabled appends the index, while false does
     * nothing, so an index once added is never removed here.
     */
    fun updateState(index: Int, enabled: Boolean) {
        val values = delegate as hd.IntArrayList
        if (enabled) {
            values.add(index)
        }
    }

    /**
     * Unlike the companion mappers, this needs an instance, because each item is converted by the
     * CollectionDataMapper held as delegate. A missing item list gives an empty productList. The
     * notification model is always built, with an empty title and body when the response has none.
     */
    fun mapCollectionOption(response: CollectionOptionResponse?): CollectionOptionUiModel {
        val collectionsUiModel = response?.items?.map { option ->
            (delegate as app.mapper2.CollectionDataMapper).toUiModel(option)
        }

        return CollectionOptionUiModel(
            productList = collectionsUiModel ?: emptyList(),
            totalCollectionOptionItemCount = response?.totalCollectionOptionItemCount.toInt(),
            isItemsStillExist = response?.isItemsStillExist.toBoolean(),
            searchText = response?.searchText ?: "",
            collectionName = response?.collectionName ?: "",
            collectionType = response?.collectionType.toInt(),
            responseStatus = response?.responseStatus.toInt(),
            notification = NotificationUiModel(
                response?.notificationDto?.title ?: "",
                response?.notificationDto?.body ?: ""
            ),
            shareUrl = response?.shareUrl ?: "",
            encodedShareUrl = response?.encodedShareUrl ?: ""
        )
    }

    /**
     * Decodes a Data Matrix bit grid in three passes. It reads codewords in the symbol's diagonal
     * placement order, then splits them into interleaved blocks and error-corrects each with the
     * Reed-Solomon decoder held as delegate (mode 22). It then interprets the corrected bytes by
     * encodation mode. Throws FormatException when the codeword count or the bit stream does not
     * fit, and ChecksumException when correction fails.
     */
    @Throws(com.google.zxing.ChecksumException::class, com.google.zxing.FormatException::class)
    fun decodeMatrix(bitMatrix: com.google.zxing.common.BitMatrix): com.google.zxing.common.DecoderResult {
        val parser = va.BitMatrixParser(bitMatrix)
        val version = parser.version as app.qrversion.Version
        // Marks modules already consumed; the sweeps below test it so no position is read twice.
        val readMappingMatrix = parser.readMappingMatrix as com.google.zxing.common.BitMatrix
        val totalCodewords = version.totalCodewords
        val codewords = ByteArray(totalCodewords)
        val mappingBitMatrix = parser.mappingBitMatrix as com.google.zxing.common.BitMatrix
        val numRows = mappingBitMatrix.height
        val numColumns = mappingBitMatrix.width
        // Returns each module as 1 or 0 so the corner readers below can shift it into a byte, most
        // significant bit first.
        val module = { row: Int, column: Int ->
            if (parser.readModule(row, column, numRows, numColumns)) 1 else 0
        }
        var column = 0
        var corner1Read = false
        var resultOffset = 0
        var corner2Read = false
        var corner3Read = false
        var corner4Read = false
        // The walk starts at row 4, column 0 and moves in diagonal sweeps of two rows and two
        // columns per step.
        var row = 4
        // Walk the placement matrix diagonally, reading the four special corner patterns once each
        do {
            // Corner case one is read once, when the walk lands just below the last row at column
            // 0. Eight modules from the bottom-left and top-right edges form one codeword. Like
            // every corner case, it then moves the walk two rows up and two columns right.
            if (row == numRows && column == 0 && !corner1Read) {
                var value = module(numRows - 1, 0)
                value = (value shl 1) or module(numRows - 1, 1)
                value = (value shl 1) or module(numRows - 1, 2)
                value = (value shl 1) or module(0, numColumns - 2)
                value = (value shl 1) or module(0, numColumns - 1)
                value = (value shl 1) or module(1, numColumns - 1)
                value = (value shl 1) or module(2, numColumns - 1)
                value = (value shl 1) or module(3, numColumns - 1)
                codewords[resultOffset++] = value.toByte()
                row -= 2
                column += 2
                corner1Read = true
            } else if (row == numRows - 2 && column == 0 && (numColumns and 3) != 0 && !corner2Read) {
                var value = module(numRows - 3, 0)
                value = (value shl 1) or module(numRows - 2, 0)
                value = (value shl 1) or module(numRows - 1, 0)
                value = (value shl 1) or module(0, numColumns - 4)
                value = (value shl 1) or module(0, numColumns - 3)
                value = (value shl 1) or module(0, numColumns - 2)
                value = (value shl 1) or module(0, numColumns - 1)
                value = (value shl 1) or module(1, numColumns - 1)
                codewords[resultOffset++] = value.toByte()
                row -= 2
                column += 2
                corner2Read = true
            } else if (row == numRows + 4 && column == 2 && (numColumns and 7) == 0 && !corner3Read) {
                var value = module(numRows - 1, 0)
                value = (value shl 1) or module(numRows - 1, numColumns - 1)
                value = (value shl 1) or module(0, numColumns - 3)
                value = (value shl 1) or module(0, numColumns - 2)
                value = (value shl 1) or module(0, numColumns - 1)
                value = (value shl 1) or module(1, numColumns - 3)
                value = (value shl 1) or module(1, numColumns - 2)
                value = (value shl 1) or module(1, numColumns - 1)
                codewords[resultOffset++] = value.toByte()
                row -= 2
                column += 2
                corner3Read = true
            } else if (row == numRows - 2 && column == 0 && (numColumns and 7) == 4 && !corner4Read) {
                var value = module(numRows - 3, 0)
                value = (value shl 1) or module(numRows - 2, 0)
                value = (value shl 1) or module(numRows - 1, 0)
                value = (value shl 1) or module(0, numColumns - 2)
                value = (value shl 1) or module(0, numColumns - 1)
                value = (value shl 1) or module(1, numColumns - 1)
                value = (value shl 1) or module(2, numColumns - 1)
                value = (value shl 1) or module(3, numColumns - 1)
                codewords[resultOffset++] = value.toByte()
                row -= 2
                column += 2
                corner4Read = true
            } else {
                // Sweep upward diagonally
                while (true) {
                    // Positions outside the grid or already read are skipped but still stepped
                    // through, so the sweep keeps its diagonal even past the edges.
                    if (row < numRows && column >= 0 && !readMappingMatrix.get(column, row)) {
                        codewords[resultOffset++] = parser.readUtah(row, column, numRows, numColumns).toByte()
                    }
                    val nextRow = row - 2
                    val nextColumn = column + 2
                    // The step is only taken if it stays in range, so row and column end on the
                    // last in-range position of the sweep.
                    if (nextRow < 0 || nextColumn >= numColumns) {
                        break
                    }
                    row = nextRow
                    column = nextColumn
                }
                // Moving one row up and five columns right from that last position equals one more
                // diagonal step followed by one row down and three columns right, which is where
                // the downward sweep starts.
                row--
                column += 5
                // Sweep downward diagonally
                while (true) {
                    if (row >= 0 && column < numColumns && !readMappingMatrix.get(column, row)) {
                        codewords[resultOffset++] = parser.readUtah(row, column, numRows, numColumns).toByte()
                    }
                    val nextRow = row + 2
                    val nextColumn = column - 2
                    if (nextRow >= numRows || nextColumn < 0) {
                        break
                    }
                    row = nextRow
                    column = nextColumn
                }
                // Likewise, five rows down and one column left equals one more downward step
                // followed by three rows down and one column right.
                row += 5
                column--
            }
        } while (row < numRows || column < numColumns)
        // The walk must have yielded exactly the version's codeword count; any other total means
        // the grid was misread.
        if (resultOffset != version.totalCodewords) {
            throw com.google.zxing.FormatException.getFormatInstance()
        }

        // Split the codewords into interleaved data blocks
        val ecBlocks = version.ecBlocks
        // Each group gives a block count and its data codeword count; all blocks share one
        // error-correction codeword count.
        val blockGroups = ecBlocks.blocks as Array<app.gradient.EcBlock>
        val ecCodewordsPerBlock = ecBlocks.ecCodewordsPerBlock
        var totalBlocks = 0
        for (block in blockGroups) {
            totalBlocks += block.count
        }
        val dataBlocks = arrayOfNulls<mp.DataBlock>(totalBlocks)
        var numResultBlocks = 0
        for (block in blockGroups) {
            var i = 0
            while (i < block.count) {
                val numDataCodewords = block.dataCodewords
                // Each block's array holds its data codewords followed by its error-correction
                // codewords.
                val blockCodewords = ByteArray(ecCodewordsPerBlock + numDataCodewords)
                dataBlocks[numResultBlocks] = mp.DataBlock(numDataCodewords, blockCodewords)
                i++
                numResultBlocks++
            }
        }
        // Holds block 0's data codeword count and later serves as the running index for the
        // error-correction fill; one less is the count every block shares. Example: two blocks of
        // 5 data and 7 error-correction codewords give 5 and 4. Raw codewords 0 to 7 then fill
        // indices 0 to 3, alternating between blocks, 8 and 9 fill index 4, and 10 to 23 fill
        // indices 5 to 11.
        var longerBlocksTotalCodewords = dataBlocks[0]!!.codewords.size - ecCodewordsPerBlock
        val longerBlocksNumDataCodewords = longerBlocksTotalCodewords - 1
        var rawCodewordsOffset = 0
        for (i in 0 until longerBlocksNumDataCodewords) {
            var j = 0
            while (j < numResultBlocks) {
                dataBlocks[j]!!.codewords[i] = codewords[rawCodewordsOffset]
                j++
                rawCodewordsOffset++
            }
        }
        // For version number 24, only the first 8 blocks receive the final data codeword; every
        // other version gives it to all blocks.
        val specialVersion = version.versionNumber == 24
        val numLongerBlocks = if (specialVersion) 8 else numResultBlocks
        var j = 0
        while (j < numLongerBlocks) {
            dataBlocks[j]!!.codewords[longerBlocksNumDataCodewords] = codewords[rawCodewordsOffset]
            j++
            rawCodewordsOffset++
        }
        val max = dataBlocks[0]!!.codewords.size
        while (longerBlocksTotalCodewords < max) {
            var k = 0
            while (k < numResultBlocks) {
                // For version 24, the error-correction round starts at block 8 and wraps. Blocks
                // from index 8 on have one data codeword fewer, so they store each
                // error-correction codeword one index lower.
                val blockIndex = if (specialVersion) (k + 8) % numResultBlocks else k
                val codewordIndex = if (specialVersion && blockIndex > 7) longerBlocksTotalCodewords - 1 else longerBlocksTotalCodewords
                dataBlocks[blockIndex]!!.codewords[codewordIndex] = codewords[rawCodewordsOffset]
                k++
                rawCodewordsOffset++
            }
            longerBlocksTotalCodewords++
        }
        // The split must consume every raw codeword exactly once.
        if (rawCodewordsOffset != totalCodewords) {
            throw IllegalArgumentException()
        }

        // Error-correct each block and de-interleave the data codewords
        var totalDataBytes = 0
        for (i in 0 until totalBlocks) {
            totalDataBytes += dataBlocks[i]!!.numDataCodewords
        }
        val resultBytes = ByteArray(totalDataBytes)
        for (i in 0 until totalBlocks) {
            val dataBlock = dataBlocks[i]!!
            val blockCodewords = dataBlock.codewords
            val numDataCodewords = dataBlock.numDataCodewords
            // Bytes are signed, so each is masked to 0 to 255 for the decoder, e.g. byte -1
            // becomes 255.
            val codewordsInts = IntArray(blockCodewords.size)
            for (k in blockCodewords.indices) {
                codewordsInts[k] = blockCodewords[k].toInt() and 0xff
            }
            // Corrects codewordsInts in place, taking the error-correction count as the block
            // length minus its data count. An uncorrectable block surfaces as ChecksumException.
            try {
                (delegate as com.google.zxing.common.reedsolomon.ReedSolomonDecoder).decode(codewordsInts, blockCodewords.size - numDataCodewords)
            } catch (exception: com.google.zxing.common.reedsolomon.ReedSolomonException) {
                throw com.google.zxing.ChecksumException.getChecksumInstance()
            }
            for (k in 0 until numDataCodewords) {
                blockCodewords[k] = codewordsInts[k].toByte()
            }
            for (k in 0 until numDataCodewords) {
                // De-interleaves the data: codeword k of block i goes to k times the block count
                // plus i. With 2 blocks, block 0 fills positions 0, 2, 4 and block 1 fills 1, 3,
                // 5.
                resultBytes[k * totalBlocks + i] = blockCodewords[k]
            }
        }

        // Decode the bit stream
        val bits = com.google.zxing.common.BitSource(resultBytes)
        val result = StringBuilder(100)
        val resultTrailer = StringBuilder(0)
        val byteSegments = ArrayList<ByteArray>(1)
        // Decoding starts in mode 2, the single-byte branch below, and after any other mode's
        // segment the loop returns to mode 2. Mode 1 ends decoding even if bits remain.
        var decodeMode = 2
        do {
            var nextMode = 6
            if (decodeMode == 2) {
                var upperShift = false
                // Plain characters and the end value return to the outer loop after one codeword;
                // digit pairs and control values keep this loop reading.
                ascii@ while (true) {
                    var oneByte = bits.readBits(8)
                    if (oneByte == 0) {
                        throw com.google.zxing.FormatException.getFormatInstance()
                    }
                    // Values 1 to 128 give the character one below the value, plus 128 after an
                    // upper shift, e.g. 66 gives 'A'.
                    if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128
                        }
                        oneByte--
                        result.append(oneByte.toChar())
                        nextMode = 2
                        break
                    }
                    // 129 sets mode 1, which stops the outer loop.
                    if (oneByte == 129) {
                        nextMode = 1
                        break
                    }
                    // 130 to 229 give a zero-padded two-digit pair, e.g. 135 gives "05" and 172
                    // gives "42".
                    if (oneByte <= 229) {
                        oneByte -= 130
                        if (oneByte < 10) {
                            result.append('0')
                        }
                        result.append(oneByte)
                    } else {
                        // Mode switch values end this loop with the next mode: 230 gives 3, 231
                        // gives 7, 238 gives 5 and 239 gives 4. 240 leaves the next mode at its
                        // initial 6.
                        when (oneByte) {
                            230 -> {
                                nextMode = 3
                                break@ascii
                            }
                            231 -> {
                                nextMode = 7
                                break@ascii
                            }
                            232 -> result.append('\u001d')
                            233, 234, 241 -> {}
                            // The shift lasts until the next character, because that character
                            // ends this loop and the flag is re-created as false on the next pass.
                            235 -> upperShift = true
                            236 -> {
                                result.append("")
                                resultTrailer.insert(0, "")
                            }
                            237 -> {
                                result.append("")
                                resultTrailer.insert(0, "")
                            }
                            238 -> {
                                nextMode = 5
                                break@ascii
                            }
                            239 -> {
                                nextMode = 4
                                break@ascii
                            }
                            240 -> break@ascii
                            else -> if (oneByte != 254 || bits.available() != 0) {
                                throw com.google.zxing.FormatException.getFormatInstance()
                            }
                        }
                    }
                    // Running out of bits stays in mode 2, so the outer loop's bit check ends
                    // decoding.
                    if (bits.available() <= 0) {
                        nextMode = 2
                        break
                    }
                }
                decodeMode = nextMode
            } else {
                // Other modes are told apart by an ordinal looked up from decodeMode. Ordinals 2
                // to 6 each decode one segment, and anything else is a format error.
                val ordinal = app.callbacks2.EnumOrdinals.ordinal(decodeMode)
                if (ordinal == 2) {
                    // C40
                    val cValues = IntArray(3)
                    var upperShift = false
                    var shift = 0
                    // Exactly 8 bits left means a lone trailing codeword, which cannot hold a
                    // two-codeword triple, so the segment stops. A first codeword of 254 also ends
                    // it.
                    do {
                        if (bits.available() == 8) {
                            break
                        }
                        val firstByte = bits.readBits(8)
                        if (firstByte == 254) {
                            break
                        }
                        // Two codewords unpack into three values in cValues, which the loop below
                        // interprets one by one.
                        app.qrversion.DecodedBitStreamParser.parseTwoBytes(firstByte, bits.readBits(8), cValues)
                        for (i in 0 until 3) {
                            var cValue = cValues[i]
                            if (shift != 0) {
                                when (shift) {
                                    1 -> if (!upperShift) {
                                        result.append(cValue.toChar())
                                    } else {
                                        cValue += 128
                                        result.append(cValue.toChar())
                                        upperShift = false
                                    }
                                    // In shift set 2, values below 27 come from a table, 27 is the
                                    // group separator, 30 sets upper shift, and every other value
                                    // is rejected.
                                    2 -> if (cValue >= 27) {
                                        if (cValue != 27) {
                                            if (cValue != 30) {
                                                throw com.google.zxing.FormatException.getFormatInstance()
                                            }
                                            upperShift = true
                                        } else {
                                            result.append('\u001d')
                                        }
                                    } else {
                                        var c40char = app.qrversion.DecodedBitStreamParser.C40_SHIFT2_SET_CHARS[cValue].toInt()
                                        if (!upperShift) {
                                            result.append(c40char.toChar())
                                        } else {
                                            c40char += 128
                                            result.append(c40char.toChar())
                                            upperShift = false
                                        }
                                    }
                                    // Shift set 3 adds 96, e.g. 1 gives 'a', or adds 224 under
                                    // upper shift.
                                    3 -> if (!upperShift) {
                                        cValue += 96
                                        result.append(cValue.toChar())
                                    } else {
                                        cValue += 224
                                        result.append(cValue.toChar())
                                        upperShift = false
                                    }
                                    else -> throw com.google.zxing.FormatException.getFormatInstance()
                                }
                                shift = 0
                            } else if (cValue < 3) {
                                // Values 0 to 2 do not print. They pick shift set 1 to 3 for the
                                // next value only, since shift is reset after use.
                                shift = cValue + 1
                            } else {
                                // Basic values 3 to 39 come from the C40 table; 40 and above
                                // cannot come from a valid triple.
                                if (cValue >= 40) {
                                    throw com.google.zxing.FormatException.getFormatInstance()
                                }
                                var c40char = app.qrversion.DecodedBitStreamParser.C40_BASIC_SET_CHARS[cValue].toInt()
                                if (upperShift) {
                                    c40char += 128
                                    result.append(c40char.toChar())
                                    upperShift = false
                                } else {
                                    result.append(c40char.toChar())
                                }
                            }
                        }
                    } while (bits.available() > 0)
                } else if (ordinal == 3) {
                    // Text
                    val cValues = IntArray(3)
                    // Follows the same flow as the C40 branch; only the tables differ. Shift set 3
                    // here is a table limited to values below 32 instead of an offset.
                    var upperShift = false
                    var shift = 0
                    do {
                        if (bits.available() == 8) {
                            break
                        }
                        val firstByte = bits.readBits(8)
                        if (firstByte == 254) {
                            break
                        }
                        app.qrversion.DecodedBitStreamParser.parseTwoBytes(firstByte, bits.readBits(8), cValues)
                        for (i in 0 until 3) {
                            var cValue = cValues[i]
                            if (shift != 0) {
                                when (shift) {
                                    1 -> if (!upperShift) {
                                        result.append(cValue.toChar())
                                    } else {
                                        cValue += 128
                                        result.append(cValue.toChar())
                                        upperShift = false
                                    }
                                    2 -> if (cValue >= 27) {
                                        if (cValue != 27) {
                                            if (cValue != 30) {
                                                throw com.google.zxing.FormatException.getFormatInstance()
                                            }
                                            upperShift = true
                                        } else {
                                            result.append('\u001d')
                                        }
                                    } else {
                                        var textChar = app.qrversion.DecodedBitStreamParser.TEXT_SHIFT2_SET_CHARS[cValue].toInt()
                                        if (!upperShift) {
                                            result.append(textChar.toChar())
                                        } else {
                                            textChar += 128
                                            result.append(textChar.toChar())
                                            upperShift = false
                                        }
                                    }
                                    3 -> {
                                        if (cValue >= 32) {
                                            throw com.google.zxing.FormatException.getFormatInstance()
                                        }
                                        var textChar = app.qrversion.DecodedBitStreamParser.TEXT_SHIFT3_SET_CHARS[cValue].toInt()
                                        if (!upperShift) {
                                            result.append(textChar.toChar())
                                        } else {
                                            textChar += 128
                                            result.append(textChar.toChar())
                                            upperShift = false
                                        }
                                    }
                                    else -> throw com.google.zxing.FormatException.getFormatInstance()
                                }
                                shift = 0
                            } else if (cValue < 3) {
                                shift = cValue + 1
                            } else {
                                if (cValue >= 40) {
                                    throw com.google.zxing.FormatException.getFormatInstance()
                                }
                                var textChar = app.qrversion.DecodedBitStreamParser.TEXT_BASIC_SET_CHARS[cValue].toInt()
                                if (upperShift) {
                                    textChar += 128
                                    result.append(textChar.toChar())
                                    upperShift = false
                                } else {
                                    result.append(textChar.toChar())
                                }
                            }
                        }
                    } while (bits.available() > 0)
                } else if (ordinal == 4) {
                    // ANSI X12
                    val cValues = IntArray(3)
                    // Uses the same two-codeword triples as C40, but without shifts. 0 to 3 are
                    // fixed symbols, 4 to 13 add 44 to give '0' to '9' (e.g. 5 gives '1'), 14 to
                    // 39 add 51 to give 'A' to 'Z', and 40 or more is rejected.
                    do {
                        if (bits.available() == 8) {
                            break
                        }
                        val firstByte = bits.readBits(8)
                        if (firstByte == 254) {
                            break
                        }
                        app.qrversion.DecodedBitStreamParser.parseTwoBytes(firstByte, bits.readBits(8), cValues)
                        for (i in 0 until 3) {
                            val cValue = cValues[i]
                            when (cValue) {
                                0 -> result.append('\r')
                                1 -> result.append('*')
                                2 -> result.append('>')
                                3 -> result.append(' ')
                                else -> if (cValue < 14) {
                                    result.append((cValue + 44).toChar())
                                } else {
                                    if (cValue >= 40) {
                                        throw com.google.zxing.FormatException.getFormatInstance()
                                    }
                                    result.append((cValue + 51).toChar())
                                }
                            }
                        }
                    } while (bits.available() > 0)
                } else if (ordinal == 5) {
                    // EDIFACT
                    edifact@ while (bits.available() > 16) {
                        // Reads four 6-bit values per round while more than 16 bits remain. Value
                        // 31 ends the segment and skips to the next byte boundary, so the next
                        // mode starts byte-aligned.
                        for (i in 0 until 4) {
                            var edifactValue = bits.readBits(6)
                            if (edifactValue == 31) {
                                val bitsLeft = 8 - bits.bitOffset
                                if (bitsLeft != 8) {
                                    bits.readBits(bitsLeft)
                                }
                                break@edifact
                            }
                            // Values with bit 0x20 clear get 0x40 added, e.g. 1 becomes 0x41 'A'.
                            // Values with it set, such as 0x20 for a space, stay as they are.
                            if ((edifactValue and 0x20) == 0) {
                                edifactValue = edifactValue or 0x40
                            }
                            result.append(edifactValue.toChar())
                        }
                        if (bits.available() <= 0) {
                            break
                        }
                    }
                } else {
                    if (ordinal != 6) {
                        throw com.google.zxing.FormatException.getFormatInstance()
                    }
                    // Base 256
                    var codewordPosition = bits.byteOffset
                    val firstByte = bits.readBits(8)
                    var position = codewordPosition + 2
                    // The length byte is unrandomized with its position, which is one more than
                    // its byte offset; each later byte uses the next position.
                    var count = app.qrversion.DecodedBitStreamParser.unrandomize255State(firstByte, codewordPosition + 1)
                    // A length of 0 means the segment runs to the end of the data. 250 or more
                    // starts a two-byte length, e.g. 250 then 10 gives 1 times 250 plus 10, which
                    // is 260 bytes.
                    if (count == 0) {
                        count = bits.available() / 8
                    } else if (count >= 250) {
                        count -= 249
                        val secondByte = bits.readBits(8)
                        codewordPosition += 3
                        count = count * 250 + app.qrversion.DecodedBitStreamParser.unrandomize255State(secondByte, position)
                        position = codewordPosition
                    }
                    if (count < 0) {
                        throw com.google.zxing.FormatException.getFormatInstance()
                    }
                    val segment = ByteArray(count)
                    var i = 0
                    while (i < count) {
                        // Each byte must be present in full, so a segment longer than the
                        // remaining data is a format error.
                        if (bits.available() < 8) {
                            throw com.google.zxing.FormatException.getFormatInstance()
                        }
                        segment[i] = app.qrversion.DecodedBitStreamParser.unrandomize255State(bits.readBits(8), position).toByte()
                        i++
                        position++
                    }
                    byteSegments.add(segment)
                    try {
                        // ISO-8859-1 maps each byte to the character of the same value, so the
                        // text keeps one character per byte.
                        result.append(String(segment, charset("ISO8859_1")))
                    } catch (exception: java.nio.charset.UnsupportedCharsetException) {
                        throw IllegalStateException("Platform does not support required encoding: $exception")
                    }
                }
                decodeMode = 2
            }
        } while (decodeMode != 1 && bits.available() > 0)
        if (resultTrailer.isNotEmpty()) {
            result.append(resultTrailer)
        }
        // Returns the corrected data bytes with the text; the byte segment list is null when no
        // base 256 segment was read.
        return com.google.zxing.common.DecoderResult(resultBytes, result.toString(), if (byteSegments.isEmpty()) null else byteSegments, null)
    }

    /**
     * Needs the bundle from mode 21. validateConfig checks the image-output options and can throw
     * before the Preview is built.
     */
    fun buildPreviewUseCase(): Preview {
        val previewConfig = PreviewConfig(OptionsBundle.from(delegate as MutableOptionsBundle))
        ImageOutputConfig.validateConfig(previewConfig)
        return Preview.Builder.fromConfig(previewConfig).build()
    }

    /**
     * Needs the quirk, or null, from the Quirks constructor; the result is logged on every call.
     */
    fun shouldUseTorchFlashMode(): Boolean {
        val torchFlashQuirk = delegate as TorchFlashRequiredFor3aUpdateQuirk?
        var useTorchFlash = false
        if (torchFlashQuirk != null) {
            // Torch is used unless AE mode 5 is supported (API 28+)
            useTorchFlash = torchFlashQuirk.isFlashModeTorchRequired()
        }
        androidx.camera.core.Logger.d("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $useTorchFlash")
        return useTorchFlash
    }

    /**
     * Shows digit-only input in display groups. The edited text itself is not changed, only what
     * is drawn, and each OffsetMapping translates cursor positions between the raw digits and the
     * shown string. The delegate must be an MPTextType.
     */
    override fun filter(text: AnnotatedString): TransformedText {

        val input = text.text
        return when (delegate as MPTextType) {

            // Keeps the first 16 digits and puts a space after every fourth one except the last.
            // For example, "4111-1111 1111 1111 22" becomes "4111 1111 1111 1111", and "123456"
            // becomes "1234 56".
            MPTextType.CARDNUMBER -> {
                val only16Digits = input.filter { it.isDigit() }
                val limitedCardNumber = only16Digits.take(16)
                val card4BlockTransformer = StringBuilder()
                limitedCardNumber.forEachIndexed { i, c ->
                    card4BlockTransformer.append(c)
                    if ((i+1)%4==0 && i != limitedCardNumber.lastIndex) {
                        card4BlockTransformer.append(' ')
                    }
                }

                val cardWhitespaceTransformer = card4BlockTransformer.toString()

                // The mapping gets the unspaced digits. If the grouping above changes, the mapping
                // must place spaces at the same positions, or cursor positions will be off.
                TransformedText(
                    AnnotatedString(cardWhitespaceTransformer),
                    app.ui.widgets.CardNumberOffsetMapping(limitedCardNumber)
                )
            }
            // Keeps 6 digits in groups of three, e.g. "12a3456" shows as "123 456".
            MPTextType.OTP -> {
                val only6Digits = input.filter { it.isDigit() }
                val limitedOtpText = only6Digits.take(6)
                val card3BlockTransformer = StringBuilder()
                limitedOtpText.forEachIndexed { i, c ->
                    card3BlockTransformer.append(c)
                    if ((i+1)%3==0 && i != limitedOtpText.lastIndex) {
                        card3BlockTransformer.append(' ')
                    }
                }
                val otpWhitespaceTransformer = card3BlockTransformer.toString()

                TransformedText(
                    AnnotatedString(otpWhitespaceTransformer),
                    gk.GroupedOffsetMapping(limitedOtpText, 3, false)
                )
            }
            // Keeps up to 4 digits with no spacing, e.g. "12 345" shows as "1234".
            MPTextType.CVV, MPTextType.CVC, MPTextType.MPIN -> {
                val only4Digits = input.filter { it.isDigit() }
                val limitedCardNumber = only4Digits.take(4)
                val limitedCardNumberTransformer = limitedCardNumber

                TransformedText(
                    AnnotatedString(limitedCardNumberTransformer),
                    masterpass.core.DigitOffsetMapping(limitedCardNumber, 0)
                )
            }
            // Keeps up to 3 digits, e.g. "12345" shows as "123".
            MPTextType.RTA -> {
                val only4Digits = input.filter { it.isDigit() }
                val limitedCardNumber = only4Digits.take(3)
                val limitedCardNumberTransformer = limitedCardNumber

                TransformedText(
                    AnnotatedString(limitedCardNumberTransformer),
                    masterpass.core.RtaOffsetMapping(limitedCardNumber)
                )
            }
            else -> TransformedText(
                text,
                OffsetMapping.Identity
            )
        }
    }


    /**
     * Sends the index as BankAccountSelected to the handler; with a null delegate the event is
     * dropped.
     */
    override fun onIndexChanged(index: Int) {
        (delegate as BankAccountEventHandler?)?.handleEvent(
            BankAccountSelected(
                index
            )
        )
    }

    /**
     * Mode 18 treats the list as cell scan results, and any other mode treats it as Wi-Fi results.
     * In both cases the scanner held as delegate has scanning cleared and its listener notified
     * only after the cache is updated.
     */
    override fun onScanResults(list: List<*>?) {
        when (mode) {
            18 -> {
                val scanner = delegate as app.wifi.WifiScanner
                // A null or empty cell list is only logged; scanning is not cleared and the
                // listener is not called.
                if (list != null && list.isNotEmpty()) {
                    lr.Logger2.info("OnlyCell", "cell scan success, result size is " + list.size)
                    vr.ScanCache.getInstance().updateCellData(scanner.buildCellData(list))
                    scanner.scanning = false
                    scanner.listener.onScanFinished()
                } else {
                    lr.Logger2.error("OnlyCell", "scan cell success, cellInfoList is empty")
                }
            }
            else -> {
                // This branch needs a non-null list; an empty one is logged and dropped.
                if (list!!.isEmpty()) {
                    lr.Logger2.error("OnlyWifi", "scan wifi success, scanResultList is empty")
                    return
                }
                val scanWifi = delegate as app.wifi.WifiScanner
                // The filter returns a pair, a Long timestamp first and the filtered ScanResult
                // list second, as the casts below expect.
                val filterResult = wr.WifiUtils.filterScanResults(list)
                val scanResultList = filterResult.second as List<ScanResult>
                if (scanResultList.size < 1) {
                    lr.Logger2.error("OnlyWifi", "handlerWifiScanFail, filterResult is empty")
                    return
                }
                // A result equal to the cached list is dropped without touching the cache or
                // notifying the listener.
                if (wr.WifiUtils.isSameScanResult(scanResultList, vr.ScanCache.getInstance().wifiResults)) {
                    lr.Logger2.error("OnlyWifi", "The Wi-Fi scanning result is the same as that in the cache.")
                    return
                }
                val wifiCache = vr.ScanCache.getInstance()
                // Timestamp and list are written together, so the cache holds a list with the
                // timestamp of the same scan.
                wifiCache.wifiTimestamp = filterResult.first as Long
                wifiCache.wifiResults = filterResult.second as List<ScanResult>
                scanWifi.scanning = false
                scanWifi.listener.onScanFinished()
            }
        }
    }

    /**
     * Only logs; scanning state and listener are left as they are.
     */
    override fun onScanFailed() {
        lr.Logger2.info("OnlyWifi", "wifi scan fail, code is 10000")
    }

    /**
     * Returns the same mutable bundle the delegate holds, so changes made through the cache reach
     * getRequestOptions and buildPreviewUseCase.
     */
    override fun getCache(): MutableConfig {
        return delegate as MutableOptionsBundle
    }

    /**
     * Needs the mode 21 bundle and reads the options through OptionsBundle.from, as
     * buildPreviewUseCase does.
     */
    override fun getRequestOptions(): UseCaseConfig<*> {

        return PreviewConfig(
            OptionsBundle.from(delegate as MutableOptionsBundle)
        )
    }

    /**
     * Passes a finished task's outcome on to the task of the completion source held as delegate.
     * Success is checked first and cancellation second, so only a task that is neither reaches the
     * exception branch, which requires getException to be non-null.
     */
    override fun onComplete(task: tasks.TaskHandle) {
        if (task.isSuccessful()) {
            ((delegate as app.misc.TaskCompletionSource).task as taskimpl.TaskImpl).setResult(task.getResult())
            return
        }
        if (task.isCanceled()) {
            ((delegate as app.misc.TaskCompletionSource).task as taskimpl.TaskImpl).cancel()
            return
        }
        ((delegate as app.misc.TaskCompletionSource).task as taskimpl.TaskImpl).setException(task.getException()!!)
    }

    /** The return options screen's names for the two picks below. */
    fun onBankAccountSelected(index: Int, bankAccountName: String) = onBankAccountClick(index, bankAccountName)

    fun onBankAccountIndexSelected(index: Int) = onIndexChanged(index)

    /**
     * Sends the index and name as BankAccountClicked; a null delegate drops the event.
     */
    override fun onBankAccountClick(index: Int, bankAccountName: String) {
        (delegate as BankAccountEventHandler?)?.handleEvent(
            BankAccountClicked(
                index,
                bankAccountName
            )
        )
    }

    /**
     * Mode 7 sends errors to a PaymentResponseListener, and every other mode sends them to a
     * LinkToMerchantListener, so the mode must match the delegate type given at construction.
     */
    override fun onFailed(e: ServiceError?) {
        when (mode) {
            7 -> (delegate as PaymentResponseListener).onFailed(e)
            else -> (delegate as LinkToMerchantListener).onFailed(e)
        }
    }

    /**
     * Wraps the exception response as an HttpStatusNotSuccess error carrying its message and the
     * response itself; a null response gives a null message.
     */
    override fun onFailed(response: ExceptionResponse?) {
        when (mode) {
            7 -> (delegate as PaymentResponseListener).onFailed(
                ServiceError(
                    MPError.HttpStatusNotSuccess,
                    response?.message,
                    response
                )
            )
            else -> (delegate as LinkToMerchantListener).onFailed(
                ServiceError(
                    MPError.HttpStatusNotSuccess,
                    response?.message,
                    response
                )
            )
        }
    }

    /**
     * Parses the JSON into the type given by the matching type token and hands it to onSuccess.
     * Any exception in the try, including one thrown by onSuccess itself, is reported as
     * ResponseDecodeFailure: the formatted message is pushed to Loggable and sent to onFailed.
     */
    override fun onResponse(jsonResponse: String?) {
        when (mode) {
            7 -> {
                val model = delegate as PaymentResponseListener
                try {
                    val userType = PaymentResponseTypeToken().type
                    model.onSuccess(
                        Gson().fromJson(jsonResponse, userType)
                    )
                } catch (e: Exception) {
                    val errorCode = MPError.ResponseDecodeFailure
                    val errorMessage = app.support3.ErrorFormatter.format(errorCode, e.message ?: "")
                    Loggable.pushLog(errorMessage)
                    model.onFailed(
                        ServiceError(
                            errorCode,
                            errorMessage
                        )
                    )
                }
            }
            else -> (delegate as LinkToMerchantListener).apply {
                // Inside apply, onSuccess and onFailed resolve to the listener, the innermost
                // receiver, not to this class's own onFailed overloads.
                try {
                    onSuccess(
                        Gson().fromJson(
                            jsonResponse,
                            LinkToMerchantResponseTypeToken().type
                        )
                    )
                } catch (e: Exception) {
                    val errorCode = MPError.ResponseDecodeFailure
                    val errorMessage = app.support3.ErrorFormatter.format(errorCode, e.message ?: "")
                    Loggable.pushLog(errorMessage)
                    onFailed(
                        ServiceError(
                            errorCode,
                            errorMessage
                        )
                    )
                }
            }
        }
    }

}
