/*
 * Converts ReturnResultDto to and from any kotlinx.serialization format by hand, one element at a
 * time, across 39 nullable, optional elements. The descriptor fixes each element's name and index
 * from 0 to 38, and childSerializers, deserialize and serialize must use that same index for the
 * same field, or values land in the wrong property. deserialize reads elements in whatever order
 * the decoder reports them until it signals the end, then builds the DTO with unseen fields left
 * null. serialize writes each non-null field, or every field when the format asks for default
 * values. The two list fields at indices 18 and 30 take their serializers from
 * ReturnResultDto.childSerializers; store info and QR result use their own serializer objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.orderreturn.completereturn

import checkout.orderdetail.QrResultDto
import checkout.orderdetail.QrResultDtoSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Implements the GeneratedSerializer interface so the library can ask it for childSerializers()
 * when building element descriptors. It is a stateless singleton: each call to deserialize or
 * serialize works only on its own locals and the given decoder or encoder.
 */
@OptIn(InternalSerializationApi::class)
object ReturnResultDtoSerializer : GeneratedSerializer<ReturnResultDto> {
    /**
     * Passing this as the serializer lets the descriptor obtain each element's own descriptor from
     * childSerializers(). The count 39 must equal the number of addElement calls below, and the
     * order of those calls assigns the indices used everywhere else in this object. Marking every
     * element optional tells the format that any key may be absent from input; deserialize relies
     * on this, starting each local at null and never checking which elements were seen.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.completereturn.ReturnResultDto", this, 39).apply {
        // Index 0; each following addElement takes the next index, so inserting an element in the
        // middle shifts every later index and requires matching changes in childSerializers,
        // deserialize and serialize.
        addElement("returnAddress", isOptional = true)
        addElement("returnAddressLabel", isOptional = true)
        addElement("returnCodeLabel", isOptional = true)
        addElement("returnMessage", isOptional = true)
        // Index 4 is the only Long element; its child serializer and both decode and encode
        // branches use Long.serializer(), unlike the String elements around it.
        addElement("rmaCode", isOptional = true)
        addElement("rmaCodeStr", isOptional = true)
        addElement("returnTitle", isOptional = true)
        addElement("returnPaymentInfo", isOptional = true)
        addElement("briroDexInfo", isOptional = true)
        addElement("wireInfo", isOptional = true)
        addElement("creditCardInfo", isOptional = true)
        addElement("giftCardInfo", isOptional = true)
        addElement("cargoMessageUrl", isOptional = true)
        addElement("cargoTitle", isOptional = true)
        addElement("cargoMessageClickableText", isOptional = true)
        addElement("createReturnSuccessMessage", isOptional = true)
        addElement("shippingCompanyTrackingUrl", isOptional = true)
        addElement("cargoMessage", isOptional = true)
        // Index 18 is a list element whose serializer comes from ReturnResultDto.childSerializers
        // rather than a builtin.
        addElement("infoMessages", isOptional = true)
        addElement("refundDateMessage", isOptional = true)
        addElement("returnCode", isOptional = true)
        addElement("packageMessage", isOptional = true)
        addElement("returnDateMessage", isOptional = true)
        addElement("storeName", isOptional = true)
        addElement("storeAddress", isOptional = true)
        addElement("storePhone", isOptional = true)
        addElement("shippingCompanyName", isOptional = true)
        addElement("shippingMessage", isOptional = true)
        addElement("shippingMessageClickable", isOptional = true)
        addElement("successIconUrl", isOptional = true)
        // Index 30 is the second list element, also served by ReturnResultDto.childSerializers.
        addElement("returnRefund", isOptional = true)
        addElement("shippingCompanyIconUrl", isOptional = true)
        addElement("storeInfoTitle", isOptional = true)
        addElement("infoTitle", isOptional = true)
        // Index 34 is a nested object handled by StoreInfoDtoSerializer.
        addElement("storeInfo", isOptional = true)
        addElement("autoReturnUrl", isOptional = true)
        // Index 36 is the only Boolean element; in deserialize it is held in the local named bool
        // before being passed as isVisibleQRCode.
        addElement("isVisibleQRCode", isOptional = true)
        addElement("returnQRCodeMessage", isOptional = true)
        // Index 38 is the last element, decoded and encoded with QrResultDtoSerializer from
        // another package.
        addElement("qrResult", isOptional = true)
    }

    /**
     * Returns one serializer per element, in descriptor index order, each wrapped with .nullable
     * because every property is nullable. The descriptor uses this array to describe nested
     * elements, so its length and order must match the addElement calls exactly: 39 entries, with
     * Long at 4, a list at 18, a list at 30, StoreInfoDtoSerializer at 34, Boolean at 36 and
     * QrResultDtoSerializer at 38.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slots 18 and 30 of this array are read here; their serializer is taken through
        // .value before .nullable is applied.
        val s = ReturnResultDto.childSerializers
        val str = String.serializer()
        // Counting the rows: five entries cover indices 0 to 4, and the fourth row covers 15 to
        // 19, with s[18] at index 18. The seventh row has four entries, 30 to 33, and the final
        // row covers 34 to 38.
        return arrayOf(
            str.nullable, str.nullable, str.nullable, str.nullable, Long.serializer().nullable,
            str.nullable, str.nullable, str.nullable, str.nullable, str.nullable,
            str.nullable, str.nullable, str.nullable, str.nullable, str.nullable,
            str.nullable, str.nullable, str.nullable, s[18].value.nullable, str.nullable,
            str.nullable, str.nullable, str.nullable, str.nullable, str.nullable,
            str.nullable, str.nullable, str.nullable, str.nullable, str.nullable,
            s[30].value.nullable, str.nullable, str.nullable, str.nullable,
            StoreInfoDtoSerializer.nullable, str.nullable, Boolean.serializer().nullable, str.nullable, QrResultDtoSerializer.nullable
        )
    }

    /**
     * Builds a ReturnResultDto from the decoder by collecting each element into a local variable.
     * It then calls the constructor once, after the structure is closed. Elements may arrive in
     * any order and any subset. If the same index comes twice, the later decode result replaces
     * the earlier one in the local.
     */
    override fun deserialize(decoder: Decoder): ReturnResultDto {
        val pluginGeneratedSerialDescriptor = descriptor
        // Every element read below must go through this composite decoder, which endStructure
        // closes after the loop.
        val compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor)
        // All locals start at null, which is the value a field keeps when its key is absent from
        // the input.
        var returnAddress: String? = null; var returnAddressLabel: String? = null; var returnCodeLabel: String? = null; var returnMessage: String? = null
        var rmaCode: Long? = null; var rmaCodeStr: String? = null; var returnTitle: String? = null; var returnPaymentInfo: String? = null
        var briroDexInfo: String? = null; var wireInfo: String? = null; var creditCardInfo: String? = null; var giftCardInfo: String? = null
        var cargoMessageUrl: String? = null; var cargoTitle: String? = null; var cargoMessageClickableText: String? = null; var createReturnSuccessMessage: String? = null
        var shippingCompanyTrackingUrl: String? = null; var cargoMessage: String? = null; var refundDateMessage: String? = null
        // The list type here must agree with the cast applied to slot 18 of childSerializers in
        // the index 18 branch.
        var infoMessages: ArrayList<InfoMessageDto>? = null
        var returnCode: String? = null; var packageMessage: String? = null; var returnDateMessage: String? = null; var storeName: String? = null
        var storeAddress: String? = null; var storePhone: String? = null; var shippingCompanyName: String? = null; var shippingMessage: String? = null
        var shippingMessageClickable: String? = null; var successIconUrl: String? = null; var shippingCompanyIconUrl: String? = null; var storeInfoTitle: String? = null
        var infoTitle: String? = null; var returnRefund: ArrayList<ReturnRefundDto>? = null; var autoReturnUrl: String? = null
        var storeInfo: StoreInfoDto? = null
        // The local bool feeds isVisibleQRCode and qr feeds qrResult; the other locals share their
        // property names.
        var bool: Boolean? = null; var returnQRCodeMessage: String? = null; var qr: QrResultDto? = null
        var shouldContinue = true
        // Read once before the loop so the two list branches can cast their entries without
        // fetching the array again.
        val sArray = ReturnResultDto.childSerializers

        // The loop runs until the decoder reports that no elements remain; there is no element
        // count or sequential fast path, so each element costs one decodeElementIndex call.
        while (shouldContinue) {
            // The decoder maps the next input key to its descriptor index, 0 to 38. It returns -1
            // when the structure ends. Any other value reaches the else branch and throws
            // UnknownFieldException, so the decode fails rather than silently dropping data.
            val index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor)
            when (index) {
                -1 -> shouldContinue = false
                // The current value of the local is passed as previousValue, and the returned
                // value, which may be null, replaces it. Each branch repeats this pattern with its
                // own index and serializer, so the index argument must match the when label.
                0 -> returnAddress = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, String.serializer(), returnAddress)
                1 -> returnAddressLabel = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, String.serializer(), returnAddressLabel)
                2 -> returnCodeLabel = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, String.serializer(), returnCodeLabel)
                3 -> returnMessage = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, String.serializer(), returnMessage)
                // Uses Long.serializer() to match the Long entry at index 4 of childSerializers; a
                // String here would not match the descriptor.
                4 -> rmaCode = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, Long.serializer(), rmaCode)
                5 -> rmaCodeStr = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, String.serializer(), rmaCodeStr)
                6 -> returnTitle = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, String.serializer(), returnTitle)
                7 -> returnPaymentInfo = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, String.serializer(), returnPaymentInfo)
                8 -> briroDexInfo = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, String.serializer(), briroDexInfo)
                9 -> wireInfo = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, String.serializer(), wireInfo)
                10 -> creditCardInfo = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, String.serializer(), creditCardInfo)
                11 -> giftCardInfo = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, String.serializer(), giftCardInfo)
                12 -> cargoMessageUrl = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 12, String.serializer(), cargoMessageUrl)
                13 -> cargoTitle = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 13, String.serializer(), cargoTitle)
                14 -> cargoMessageClickableText = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 14, String.serializer(), cargoMessageClickableText)
                15 -> createReturnSuccessMessage = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 15, String.serializer(), createReturnSuccessMessage)
                16 -> shippingCompanyTrackingUrl = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 16, String.serializer(), shippingCompanyTrackingUrl)
                17 -> cargoMessage = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 17, String.serializer(), cargoMessage)
                // The cast is unchecked. It only holds because slot 18 of
                // ReturnResultDto.childSerializers serializes ArrayList<InfoMessageDto>. If that
                // slot changes type, the assignment to infoMessages fails at runtime, not at
                // compile time.
                18 -> infoMessages = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 18, sArray[18].value as DeserializationStrategy<ArrayList<InfoMessageDto>?>, infoMessages)
                19 -> refundDateMessage = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 19, String.serializer(), refundDateMessage)
                20 -> returnCode = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 20, String.serializer(), returnCode)
                21 -> packageMessage = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 21, String.serializer(), packageMessage)
                22 -> returnDateMessage = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 22, String.serializer(), returnDateMessage)
                23 -> storeName = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 23, String.serializer(), storeName)
                24 -> storeAddress = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 24, String.serializer(), storeAddress)
                25 -> storePhone = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 25, String.serializer(), storePhone)
                26 -> shippingCompanyName = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 26, String.serializer(), shippingCompanyName)
                27 -> shippingMessage = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 27, String.serializer(), shippingMessage)
                28 -> shippingMessageClickable = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 28, String.serializer(), shippingMessageClickable)
                29 -> successIconUrl = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 29, String.serializer(), successIconUrl)
                // Same unchecked cast pattern as index 18, relying on slot 30 serializing
                // ArrayList<ReturnRefundDto>.
                30 -> returnRefund = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 30, sArray[30].value as DeserializationStrategy<ArrayList<ReturnRefundDto>?>, returnRefund)
                31 -> shippingCompanyIconUrl = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 31, String.serializer(), shippingCompanyIconUrl)
                32 -> storeInfoTitle = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 32, String.serializer(), storeInfoTitle)
                33 -> infoTitle = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 33, String.serializer(), infoTitle)
                // StoreInfoDtoSerializer is used directly here and in serialize, matching the
                // entry at index 34 of childSerializers.
                34 -> storeInfo = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 34, StoreInfoDtoSerializer, storeInfo)
                35 -> autoReturnUrl = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 35, String.serializer(), autoReturnUrl)
                // A false value is kept as false, distinct from null, which means the key was
                // absent or explicitly null.
                36 -> bool = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 36, Boolean.serializer(), bool)
                37 -> returnQRCodeMessage = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 37, String.serializer(), returnQRCodeMessage)
                // Last known index; anything beyond 38 falls to the else branch and throws.
                38 -> qr = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 38, QrResultDtoSerializer, qr)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; it must run after the loop and before the
        // constructor, so a format that validates the end of the object reports errors before a
        // DTO is returned.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor)

        // Every field defaults to null, so fields absent from the input stay null.
        return ReturnResultDto(
            returnAddress = returnAddress,
            returnAddressLabel = returnAddressLabel,
            returnCodeLabel = returnCodeLabel,
            returnMessage = returnMessage,
            rmaCode = rmaCode,
            rmaCodeStr = rmaCodeStr,
            returnTitle = returnTitle,
            returnPaymentInfo = returnPaymentInfo,
            briroDexInfo = briroDexInfo,
            wireInfo = wireInfo,
            creditCardInfo = creditCardInfo,
            giftCardInfo = giftCardInfo,
            cargoMessageUrl = cargoMessageUrl,
            cargoTitle = cargoTitle,
            cargoMessageClickableText = cargoMessageClickableText,
            createReturnSuccessMessage = createReturnSuccessMessage,
            shippingCompanyTrackingUrl = shippingCompanyTrackingUrl,
            cargoMessage = cargoMessage,
            infoMessages = infoMessages,
            refundDateMessage = refundDateMessage,
            returnCode = returnCode,
            packageMessage = packageMessage,
            returnDateMessage = returnDateMessage,
            storeName = storeName,
            storeAddress = storeAddress,
            storePhone = storePhone,
            shippingCompanyName = shippingCompanyName,
            shippingMessage = shippingMessage,
            shippingMessageClickable = shippingMessageClickable,
            successIconUrl = successIconUrl,
            returnRefund = returnRefund,
            shippingCompanyIconUrl = shippingCompanyIconUrl,
            storeInfoTitle = storeInfoTitle,
            infoTitle = infoTitle,
            storeInfo = storeInfo,
            autoReturnUrl = autoReturnUrl,
            isVisibleQRCode = bool,
            returnQRCodeMessage = returnQRCodeMessage,
            qrResult = qr
        )
    }

    /**
     * Writes the value's fields in index order 0 to 38 into one structure, each guarded by the
     * same two-part check. It uses the same serializers as deserialize, so output from this method
     * decodes back into equal field values.
     */
    override fun serialize(encoder: Encoder, value: ReturnResultDto) {
        val pluginGeneratedSerialDescriptor = descriptor
        // Each element below is written through this composite encoder, and endStructure closes it
        // at the end.
        val compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor)
        // Read once so the list branches at indices 18 and 30 can cast their entries.
        val sArray = ReturnResultDto.childSerializers
        // Null fields are only written when the format asks for default values.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || value.returnAddress != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, String.serializer(), value.returnAddress)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || value.returnAddressLabel != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, String.serializer(), value.returnAddressLabel)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || value.returnCodeLabel != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, String.serializer(), value.returnCodeLabel)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || value.returnMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, String.serializer(), value.returnMessage)
        }
        // A rmaCode of 0L is non-null, so it is always written; only null counts as the default
        // here.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || value.rmaCode != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, Long.serializer(), value.rmaCode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || value.rmaCodeStr != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, String.serializer(), value.rmaCodeStr)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || value.returnTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, String.serializer(), value.returnTitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7) || value.returnPaymentInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, String.serializer(), value.returnPaymentInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 8) || value.briroDexInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, String.serializer(), value.briroDexInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 9) || value.wireInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, String.serializer(), value.wireInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 10) || value.creditCardInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, String.serializer(), value.creditCardInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 11) || value.giftCardInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, String.serializer(), value.giftCardInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 12) || value.cargoMessageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 12, String.serializer(), value.cargoMessageUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 13) || value.cargoTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 13, String.serializer(), value.cargoTitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 14) || value.cargoMessageClickableText != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 14, String.serializer(), value.cargoMessageClickableText)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 15) || value.createReturnSuccessMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 15, String.serializer(), value.createReturnSuccessMessage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 16) || value.shippingCompanyTrackingUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 16, String.serializer(), value.shippingCompanyTrackingUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 17) || value.cargoMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 17, String.serializer(), value.cargoMessage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 18) || value.infoMessages != null) {
            // Unchecked cast to a non-null strategy while passing a possibly null list. It relies
            // on encodeNullableSerializableElement handling null itself before delegating, and on
            // slot 18 holding the ArrayList<InfoMessageDto> serializer.
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 18, sArray[18].value as SerializationStrategy<ArrayList<InfoMessageDto>>, value.infoMessages)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 19) || value.refundDateMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 19, String.serializer(), value.refundDateMessage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 20) || value.returnCode != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 20, String.serializer(), value.returnCode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 21) || value.packageMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 21, String.serializer(), value.packageMessage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 22) || value.returnDateMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 22, String.serializer(), value.returnDateMessage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 23) || value.storeName != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 23, String.serializer(), value.storeName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 24) || value.storeAddress != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 24, String.serializer(), value.storeAddress)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 25) || value.storePhone != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 25, String.serializer(), value.storePhone)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 26) || value.shippingCompanyName != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 26, String.serializer(), value.shippingCompanyName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 27) || value.shippingMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 27, String.serializer(), value.shippingMessage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 28) || value.shippingMessageClickable != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 28, String.serializer(), value.shippingMessageClickable)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 29) || value.successIconUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 29, String.serializer(), value.successIconUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 30) || value.returnRefund != null) {
            // Same cast pattern as index 18, depending on slot 30 serializing
            // ArrayList<ReturnRefundDto>.
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 30, sArray[30].value as SerializationStrategy<ArrayList<ReturnRefundDto>>, value.returnRefund)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 31) || value.shippingCompanyIconUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 31, String.serializer(), value.shippingCompanyIconUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 32) || value.storeInfoTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 32, String.serializer(), value.storeInfoTitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 33) || value.infoTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 33, String.serializer(), value.infoTitle)
        }
        // The nested store info is written with StoreInfoDtoSerializer, the same object
        // deserialize reads it with.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 34) || value.storeInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 34, StoreInfoDtoSerializer, value.storeInfo)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 35) || value.autoReturnUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 35, String.serializer(), value.autoReturnUrl)
        }
        // isVisibleQRCode = false is non-null and therefore written even when the format omits
        // defaults, so false survives a round trip distinct from null.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 36) || value.isVisibleQRCode != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 36, Boolean.serializer(), value.isVisibleQRCode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 37) || value.returnQRCodeMessage != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 37, String.serializer(), value.returnQRCodeMessage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 38) || value.qrResult != null) {
            // Index 38, the last element, so endStructure follows directly.
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 38, QrResultDtoSerializer, value.qrResult)
        }
        // Closes the structure opened by beginStructure; skipping it would leave the encoded
        // object unterminated in formats that write an end marker.
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor)
    }
}
