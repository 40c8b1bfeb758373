/*
 * Reads and writes MasterPassPaymentInfo in any kotlinx.serialization format. The descriptor lists
 * thirteen optional elements, and their positions are the indices used in childSerializers, the
 * decode loop, the encode calls and the presence bits, where index i sets bit 1 shl i. deserialize
 * gathers values plus a mask and passes both to the class's mask constructor. serialize writes
 * back only the non-null elements unless the encoder asks for defaults. The file-level Suppress
 * lets the code use declarations it could not otherwise see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** @see MasterPassPaymentInfo */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MasterPassPaymentInfoSerializer: GeneratedSerializer<MasterPassPaymentInfo> {
    /**
     * Thirteen elements, each optional, so any key may be missing from input without an error.
     * Their order has to stay in step with childSerializers, deserialize, serialize and the mask
     * constructor of MasterPassPaymentInfo.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.MasterPassPaymentInfo",
        this, 13).apply {
        // Index 0, bit 0x1.
        addElement("creditCardTypeId", true)
        addElement("creditCartNumber", true)
        addElement("is3DSecure", true)
        addElement("isNewCard", true)
        addElement("nameOnCard", true)
        addElement("nickName", true)
        addElement("numberOfInstallments", true)
        addElement("token", true)
        // Index 8, bit 0x100; accessToken is the one property the class assigns in its init block.
        addElement("accessToken", true)
        addElement("oid", true)
        addElement("rewardName", true)
        addElement("rewardValue", true)
        // Index 12 is the highest, so a mask can never exceed 0x1FFF.
        addElement("useLoyaltyPoint", true)
    }

    /**
     * Returns one nullable serializer per element in descriptor order. Each must match its
     * property's type: Long for the card type id, Int for installments, Boolean for the three
     * flags, String for the rest.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val creditCardTypeId: KSerializer<*> = Long.serializer().nullable
        val creditCartNumber: KSerializer<*> = String.serializer().nullable
        val is3DSecure: KSerializer<*> = Boolean.serializer().nullable
        val isNewCard: KSerializer<*> = Boolean.serializer().nullable
        val nameOnCard: KSerializer<*> = String.serializer().nullable
        val nickName: KSerializer<*> = String.serializer().nullable
        val numberOfInstallments: KSerializer<*> = Int.serializer().nullable
        val token: KSerializer<*> = String.serializer().nullable
        val accessToken: KSerializer<*> = String.serializer().nullable
        val oid: KSerializer<*> = String.serializer().nullable
        val rewardName: KSerializer<*> = String.serializer().nullable
        val rewardValue: KSerializer<*> = String.serializer().nullable
        val useLoyaltyPoint: KSerializer<*> = Boolean.serializer().nullable
        return arrayOf(creditCardTypeId, creditCartNumber, is3DSecure, isNewCard, nameOnCard, nickName,
            numberOfInstallments, token, accessToken, oid, rewardName, rewardValue, useLoyaltyPoint)
    }

    /**
     * Loops on decodeElementIndex until DECODE_DONE, decoding each reported element with its
     * serializer and then setting its bit; elements may arrive in any order. Example: input with
     * creditCardTypeId 3 and oid "x" gives bitMask 0b1 or 0b1000000000 = 0x201, and the mask
     * constructor keeps those two and leaves the rest null.
     */
    override fun deserialize(decoder: Decoder): MasterPassPaymentInfo {
        val descriptor = this.descriptor
        // The structure opened here must be closed with endStructure before the object is built.
        val input = decoder.beginStructure(descriptor)
        var creditCardTypeId: Long? = null
        var creditCartNumber: String? = null
        var is3DSecure: Boolean? = null
        var isNewCard: Boolean? = null
        var nameOnCard: String? = null
        var nickName: String? = null
        var numberOfInstallments: Int? = null
        var token: String? = null
        var accessToken: String? = null
        var oid: String? = null
        var rewardName: String? = null
        var rewardValue: String? = null
        var useLoyaltyPoint: Boolean? = null
        // Records which elements were present, one bit per descriptor index.
        var bitMask = 0
        var shouldDecode = true
        while(shouldDecode) {
            val index = input.decodeElementIndex(descriptor)
            // DECODE_DONE stops the loop, indices 0 to 12 decode their element, and any other
            // index throws UnknownFieldException.
            when(index) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    // previousValue hands the decoder whatever was already read for this element.
                    creditCardTypeId = input.decodeNullableSerializableElement(descriptor,index,
                        Long.serializer(), creditCardTypeId)
                    // The bit is set after decoding, so it is reached only when decoding
                    // succeeded; an explicit null still sets it.
                    bitMask = bitMask or 0b1
                }
                1 -> {
                    creditCartNumber = input.decodeNullableSerializableElement(descriptor,index,
                        String.serializer(), creditCartNumber)
                    bitMask = bitMask or 0b10
                }
                2 -> {
                    is3DSecure = input.decodeNullableSerializableElement(descriptor,index,
                        Boolean.serializer(), is3DSecure)
                    bitMask = bitMask or 0b100
                }
                3 -> {
                    isNewCard = input.decodeNullableSerializableElement(descriptor,index,
                        Boolean.serializer(), isNewCard)
                    bitMask = bitMask or 0b1000
                }
                4 -> {
                    nameOnCard = input.decodeNullableSerializableElement(descriptor,index,
                        String.serializer(), nameOnCard)
                    bitMask = bitMask or 0b10000
                }
                5 -> {
                    nickName = input.decodeNullableSerializableElement(descriptor,index,
                        String.serializer(), nickName)
                    bitMask = bitMask or 0b100000
                }
                6 -> {
                    numberOfInstallments = input.decodeNullableSerializableElement(descriptor,index,
                        Int.serializer(), numberOfInstallments)
                    // 0b1000000 is 0x40, the numberOfInstallments check in the mask constructor.
                    bitMask = bitMask or 0b1000000
                }
                7 -> {
                    token = input.decodeNullableSerializableElement(descriptor,index,
                        String.serializer(), token)
                    bitMask = bitMask or 0b10000000
                }
                8 -> {
                    accessToken = input.decodeNullableSerializableElement(descriptor,index,
                        String.serializer(), accessToken)
                    // 0b100000000 is 0x100, the accessToken check in the mask constructor.
                    bitMask = bitMask or 0b100000000
                }
                9 -> {
                    oid = input.decodeNullableSerializableElement(descriptor,index,
                        String.serializer(), oid)
                    bitMask = bitMask or 0b1000000000
                }
                10 -> {
                    rewardName = input.decodeNullableSerializableElement(descriptor,index,
                        String.serializer(), rewardName)
                    bitMask = bitMask or 0b10000000000
                }
                11 -> {
                    rewardValue = input.decodeNullableSerializableElement(descriptor,index,
                        String.serializer(), rewardValue)
                    bitMask = bitMask or 0b100000000000
                }
                12 -> {
                    useLoyaltyPoint = input.decodeNullableSerializableElement(descriptor,index,
                        Boolean.serializer(), useLoyaltyPoint)
                    // 0b1000000000000 is 0x1000, the useLoyaltyPoint check.
                    bitMask = bitMask or 0b1000000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened above, after DECODE_DONE.
        input.endStructure(descriptor)
        // Locals for unread elements are still null, and the mask constructor also forces null for
        // every unset bit.
        return  MasterPassPaymentInfo(
            bitMask = bitMask,
            creditCardTypeId = creditCardTypeId,
            creditCartNumber = creditCartNumber,
            is3DSecure = is3DSecure,
            isNewCard = isNewCard,
            nameOnCard = nameOnCard,
            nickName = nickName,
            numberOfInstallments = numberOfInstallments,
            token = token,
            accessToken =  accessToken,
            oid = oid,
            rewardName = rewardName,
            rewardValue = rewardValue,
            useLoyaltyPoint = useLoyaltyPoint
        )
    }

    /**
     * Copies the thirteen properties into locals and opens the structure. It then writes each
     * element whose value is non-null or whose default the encoder wants written
     * (shouldEncodeElementDefault). With a format that omits defaults, an instance built with only
     * token set writes a single token element.
     */
    override fun serialize(encoder: Encoder, value: MasterPassPaymentInfo) {
        val useLoyaltyPoint = value.useLoyaltyPoint
        val rewardValue = value.rewardValue
        val rewardName = value.rewardName
        val oid = value.oid
        val accessToken = value.accessToken
        val token = value.token
        val numberOfInstallments = value.numberOfInstallments
        val nickName = value.nickName
        val nameOnCard = value.nameOnCard
        val isNewCard = value.isNewCard
        val is3DSecure = value.is3DSecure
        val creditCartNumber = value.creditCartNumber
        val creditCardTypeId = value.creditCardTypeId

        val descriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Named arguments spell out descriptor, index, serializer and value at each call; every
        // index must equal that element's position in the descriptor.
        if(composite.shouldEncodeElementDefault(descriptor, 0) || creditCardTypeId != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 0,
            serializer = Long.serializer(), value = creditCardTypeId)
        if(composite.shouldEncodeElementDefault(descriptor, 1) || creditCartNumber != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 1,
            serializer = String.serializer(), value = creditCartNumber)
        if(composite.shouldEncodeElementDefault(descriptor, 2) || is3DSecure != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 2,
            serializer = Boolean.serializer(), value = is3DSecure)
        if(composite.shouldEncodeElementDefault(descriptor, 3) || isNewCard != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 3,
            serializer = Boolean.serializer(), value = isNewCard)
        if(composite.shouldEncodeElementDefault(descriptor, 4) || nameOnCard != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 4,
            serializer = String.serializer(), value = nameOnCard)
        if(composite.shouldEncodeElementDefault(descriptor, 5) || nickName != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 5,
            serializer = String.serializer(), value = nickName)
        if(composite.shouldEncodeElementDefault(descriptor, 6) || numberOfInstallments != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 6,
            serializer = Int.serializer(), value = numberOfInstallments)
        if(composite.shouldEncodeElementDefault(descriptor, 7) || token != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 7,
            serializer = String.serializer(), value = token)
        // Index 8 writes accessToken, read through the property set in init.
        if(composite.shouldEncodeElementDefault(descriptor, 8) || accessToken != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 8,
            serializer = String.serializer(), value = accessToken)
        if(composite.shouldEncodeElementDefault(descriptor, 9) || oid != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 9,
            serializer = String.serializer(), value = oid)
        if(composite.shouldEncodeElementDefault(descriptor, 10) || rewardName != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 10,
            serializer = String.serializer(), value = rewardName)
        if(composite.shouldEncodeElementDefault(descriptor, 11) || rewardValue != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 11,
            serializer = String.serializer(), value = rewardValue)
        if(composite.shouldEncodeElementDefault(descriptor, 12) || useLoyaltyPoint != null) composite.encodeNullableSerializableElement(descriptor = descriptor,index = 12,
            serializer = Boolean.serializer(), value = useLoyaltyPoint)
        // Ends the structure opened by beginStructure; nothing is written after it.
        composite.endStructure(descriptor)
    }
}
