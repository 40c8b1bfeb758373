/*
 * Converts a ShoppingCartItem to and from any kotlinx.serialization format using one fixed table
 * of 53 optional, nullable elements. The descriptor sets each element's name and index.
 * childSerializers supplies the matching serializer for each index. serialize writes the item's
 * properties by those indices, and deserialize reads them into locals before calling a
 * ShoppingCartItem constructor that takes two presence bit masks and then all 53 values. All four
 * places, plus ShoppingCartItem.childSerializers, share this index order, so adding, removing or
 * reordering a property means changing every one of them together. The file-level suppressions
 * silence the compiler's visibility diagnostics for references made in this file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import product.dto.AmountInfoDto
import product.dto.AmountInfoDtoSerializer
import product.dto.ProductEventInfoDto
import product.dto.ProductEventInfoSerializer

/**
 * The opt-in covers the InternalSerializationApi marker on the kotlinx.serialization.internal
 * types used here. As an object, the serializer is one shared instance with no fields besides the
 * descriptor. Every call keeps its working state in locals and in the encoder or decoder passed
 * in, so concurrent calls do not share mutable data.
 */
@OptIn(InternalSerializationApi::class)
object ShoppingCartItemSerializer :
    GeneratedSerializer<ShoppingCartItem> {
    /**
     * Built once when the object is initialised. The third argument, 53, is the element count. It
     * must equal the number of addElement calls below, the size of the childSerializers array, and
     * the highest index handled in serialize and deserialize plus one (52 + 1). Passing this lets
     * the descriptor obtain element descriptors from childSerializers() when a format asks for
     * them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.basket.ShoppingCartItem",
        this,
        53
    ).also {
        // optionRef becomes element 0. The second argument, true, marks the element optional:
        // input may omit it, and deserialize then leaves the matching local null with its bit
        // clear.
        it.addElement("optionRef", true)
        it.addElement("brand", true)
        it.addElement("categoryName", true)
        it.addElement("color", true)
        it.addElement("colorCode", true)
        it.addElement("currencySymbol", true)
        // discountMessages is element 6, the first of two list elements whose serializer comes
        // from ShoppingCartItem.childSerializers rather than being built in this file.
        it.addElement("discountMessages", true)
        it.addElement("discountRatio", true)
        it.addElement("fabric", true)
        it.addElement("firstPrice", true)
        it.addElement("height", true)
        it.addElement("icon", true)
        it.addElement("id", true)
        it.addElement("image", true)
        it.addElement("deliveryType", true)
        it.addElement("isGiftable", true)
        // Element 16 is carried as a String in childSerializers, serialize and deserialize, unlike
        // Boolean elements 15, 17, 18 and 19 beside it, so input for this key must be text.
        it.addElement("isGiftableProductForGiftBoxWarning", true)
        it.addElement("isInstallmentRestricted", true)
        it.addElement("isPromotionProduct", true)
        it.addElement("isReturnable", true)
        it.addElement("itemId", true)
        it.addElement("mainColorName", true)
        it.addElement("material", true)
        it.addElement("modelCode", true)
        it.addElement("modelId", true)
        it.addElement("modelTitle", true)
        it.addElement("optionId", true)
        it.addElement("pattern", true)
        it.addElement("price", true)
        it.addElement("priceStr", true)
        it.addElement("productGroup", true)
        // productId is element 31, the last element whose presence deserialize records in
        // bitMask0.
        it.addElement("productId", true)
        // quantity is element 32, the first element tracked in bitMask1.
        it.addElement("quantity", true)
        it.addElement("returnableMessage", true)
        it.addElement("returnableDetailMessage", true)
        it.addElement("sellerId", true)
        it.addElement("sellerName", true)
        it.addElement("shoppingCartItemId", true)
        it.addElement("size", true)
        it.addElement("stock", true)
        it.addElement("stockAlertText", true)
        it.addElement("title", true)
        it.addElement("unitPrice", true)
        it.addElement("unitPriceStr", true)
        it.addElement("isPreOrder", true)
        it.addElement("isChangeableItem", true)
        it.addElement("isDeletableItem", true)
        it.addElement("isSelectableItem", true)
        it.addElement("isSelectablePromotion", true)
        it.addElement("isSelectedItem", true)
        // The name formats see for element 50 is amountInfoModel, while the property written in
        // serialize is amountInfo. Input must therefore use the key amountInfoModel for this value
        // to be read, and output uses that key too.
        it.addElement("amountInfoModel", true)
        it.addElement("productEventInfo", true)
        // discounts is element 52, the last index. It uses the same childSerializers lookup as
        // element 6.
        it.addElement("discounts", true)
    }
    /**
     * Returns one serializer per element, in descriptor index order, each wrapped with .nullable
     * because every property may be null. Indices 6 and 52 are read through .value from
     * ShoppingCartItem.childSerializers. The casts to a concrete KSerializer of List are unchecked
     * and hold only while those slots describe those list types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Read on every call. Only slots 6 and 52 are used, and they must stay aligned with the
        // descriptor indices of discountMessages and discounts.
        val serializations = ShoppingCartItem.childSerializers
        // The array must have exactly 53 entries in index order. A missing or extra entry shifts
        // every later serializer onto the wrong element. For example, dropping the entry for
        // element 1 would hand element 6's slot the Double serializer meant for discountRatio.
        return arrayOf(
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (serializations[6].value as KSerializer<List<DiscountMessage>>).nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            AmountInfoDtoSerializer.nullable,
            ProductEventInfoSerializer.nullable,
            (serializations[52].value as KSerializer<List<DiscountDto>>).nullable
        )
    }
    /**
     * Writes the item as one structure, visiting elements in index order 0 through 52. Each
     * property is written under its own index only when it is non-null or the format asks for
     * defaults. With a Json that does not encode defaults, an item whose brand is null produces no
     * brand key. With encodeDefaults on, the same item produces brand: null.
     */
    override fun serialize(encoder: Encoder, value: ShoppingCartItem) {
        // The composite encoder returned here must receive every element call and then
        // endStructure with the same descriptor. Writing to encoder directly in between would
        // break the structure.
        val output = encoder.beginStructure(descriptor)
        // Used only for elements 6 and 52, the two list-valued properties.
        val serializations = ShoppingCartItem.childSerializers
        // The same pattern repeats for every element below. The check treats null as the skippable
        // value, so a non-null property is always written. The plain Long.serializer() is enough
        // because encodeNullableSerializableElement writes a null value itself.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.optionRef != null)
            output.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.optionRef)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.brand != null)
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.brand)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.categoryName != null)
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.categoryName)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.color != null)
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.color)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.colorCode != null)
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.colorCode)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.currencySymbol != null)
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.currencySymbol)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.discountMessages != null)
            // The strategy cast is unchecked because of type erasure. If slot 6 held a serializer
            // for another type, the failure would surface while encoding the list, not at the
            // cast.
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                serializations[6].value as SerializationStrategy<List<DiscountMessage>>,
                value.discountMessages
            )
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.discountRatio != null)
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                Double.serializer(),
                value.discountRatio
            )
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.fabric != null)
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.fabric)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.firstPrice != null)
            output.encodeNullableSerializableElement(
                descriptor,
                9,
                Double.serializer(),
                value.firstPrice
            )
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.height != null)
            output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.height)
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.icon != null)
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.icon)
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.id != null)
            output.encodeNullableSerializableElement(descriptor, 12, Long.serializer(), value.id)
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.image != null)
            output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.image)
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.deliveryType != null)
            // deliveryType is written as an Int, matching the Int slot at index 14 in
            // childSerializers and the Int read in deserialize.
            output.encodeNullableSerializableElement(descriptor, 14, Int.serializer(), value.deliveryType)
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.isGiftable != null)
            output.encodeNullableSerializableElement(
                descriptor,
                15,
                Boolean.serializer(),
                value.isGiftable
            )
        // Element 16 is encoded with String.serializer(). A Boolean serializer here would no
        // longer match the String slot in childSerializers or the String local read back in
        // deserialize.
        if (output.shouldEncodeElementDefault(
                descriptor,
                16
            ) || value.isGiftableProductForGiftBoxWarning != null
        )
            output.encodeNullableSerializableElement(
                descriptor,
                16,
                String.serializer(),
                value.isGiftableProductForGiftBoxWarning
            )
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.isInstallmentRestricted != null)
            output.encodeNullableSerializableElement(
                descriptor,
                17,
                Boolean.serializer(),
                value.isInstallmentRestricted
            )
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.isPromotionProduct != null)
            output.encodeNullableSerializableElement(
                descriptor,
                18,
                Boolean.serializer(),
                value.isPromotionProduct
            )
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.isReturnable != null)
            output.encodeNullableSerializableElement(
                descriptor,
                19,
                Boolean.serializer(),
                value.isReturnable
            )
        // itemId, id, productId, optionId and shoppingCartItemId are separate Long elements (20,
        // 12, 31, 26, 37), each checked on its own. Any subset may appear in the output.
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.itemId != null)
            output.encodeNullableSerializableElement(descriptor, 20, Long.serializer(), value.itemId)
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.mainColorName != null)
            output.encodeNullableSerializableElement(
                descriptor,
                21,
                String.serializer(),
                value.mainColorName
            )
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.material != null)
            output.encodeNullableSerializableElement(descriptor, 22, String.serializer(), value.material)
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.modelCode != null)
            output.encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.modelCode)
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.modelId != null)
            output.encodeNullableSerializableElement(descriptor, 24, Long.serializer(), value.modelId)
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.modelTitle != null)
            output.encodeNullableSerializableElement(
                descriptor,
                25,
                String.serializer(),
                value.modelTitle
            )
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.optionId != null)
            output.encodeNullableSerializableElement(descriptor, 26, Long.serializer(), value.optionId)
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.pattern != null)
            output.encodeNullableSerializableElement(descriptor, 27, String.serializer(), value.pattern)
        // price (28) and priceStr (29) have no link in this code. Each is written on its own null
        // check, so one can appear without the other. The same holds for unitPrice (42) and
        // unitPriceStr (43).
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.price != null)
            output.encodeNullableSerializableElement(descriptor, 28, Double.serializer(), value.price)
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.priceStr != null)
            output.encodeNullableSerializableElement(descriptor, 29, String.serializer(), value.priceStr)
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.productGroup != null)
            output.encodeNullableSerializableElement(
                descriptor,
                30,
                String.serializer(),
                value.productGroup
            )
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.productId != null)
            output.encodeNullableSerializableElement(descriptor, 31, Long.serializer(), value.productId)
        // quantity and stock (32 and 39) are Int elements, so values beyond the Int range cannot
        // be represented by this serializer.
        if (output.shouldEncodeElementDefault(descriptor, 32) || value.quantity != null)
            output.encodeNullableSerializableElement(descriptor, 32, Int.serializer(), value.quantity)
        if (output.shouldEncodeElementDefault(descriptor, 33) || value.returnableMessage != null)
            output.encodeNullableSerializableElement(
                descriptor,
                33,
                String.serializer(),
                value.returnableMessage
            )
        if (output.shouldEncodeElementDefault(descriptor, 34) || value.returnableDetailMessage != null)
            output.encodeNullableSerializableElement(
                descriptor,
                34,
                String.serializer(),
                value.returnableDetailMessage
            )
        if (output.shouldEncodeElementDefault(descriptor, 35) || value.sellerId != null)
            output.encodeNullableSerializableElement(descriptor, 35, Long.serializer(), value.sellerId)
        if (output.shouldEncodeElementDefault(descriptor, 36) || value.sellerName != null)
            output.encodeNullableSerializableElement(descriptor, 36, String.serializer(), value.sellerName)
        if (output.shouldEncodeElementDefault(descriptor, 37) || value.shoppingCartItemId != null)
            output.encodeNullableSerializableElement(
                descriptor,
                37,
                Long.serializer(),
                value.shoppingCartItemId
            )
        if (output.shouldEncodeElementDefault(descriptor, 38) || value.size != null)
            output.encodeNullableSerializableElement(descriptor, 38, String.serializer(), value.size)
        if (output.shouldEncodeElementDefault(descriptor, 39) || value.stock != null)
            output.encodeNullableSerializableElement(descriptor, 39, Int.serializer(), value.stock)
        if (output.shouldEncodeElementDefault(descriptor, 40) || value.stockAlertText != null)
            output.encodeNullableSerializableElement(
                descriptor,
                40,
                String.serializer(),
                value.stockAlertText
            )
        if (output.shouldEncodeElementDefault(descriptor, 41) || value.title != null)
            output.encodeNullableSerializableElement(descriptor, 41, String.serializer(), value.title)
        if (output.shouldEncodeElementDefault(descriptor, 42) || value.unitPrice != null)
            output.encodeNullableSerializableElement(descriptor, 42, Double.serializer(), value.unitPrice)
        if (output.shouldEncodeElementDefault(descriptor, 43) || value.unitPriceStr != null)
            output.encodeNullableSerializableElement(
                descriptor,
                43,
                String.serializer(),
                value.unitPriceStr
            )
        if (output.shouldEncodeElementDefault(descriptor, 44) || value.isPreOrder != null)
            output.encodeNullableSerializableElement(descriptor, 44, Boolean.serializer(), value.isPreOrder)
        if (output.shouldEncodeElementDefault(descriptor, 45) || value.isChangeableItem != null)
            output.encodeNullableSerializableElement(
                descriptor,
                45,
                Boolean.serializer(),
                value.isChangeableItem
            )
        if (output.shouldEncodeElementDefault(descriptor, 46) || value.isDeletableItem != null)
            output.encodeNullableSerializableElement(
                descriptor,
                46,
                Boolean.serializer(),
                value.isDeletableItem
            )
        if (output.shouldEncodeElementDefault(descriptor, 47) || value.isSelectableItem != null)
            output.encodeNullableSerializableElement(
                descriptor,
                47,
                Boolean.serializer(),
                value.isSelectableItem
            )
        if (output.shouldEncodeElementDefault(descriptor, 48) || value.isSelectablePromotion != null)
            output.encodeNullableSerializableElement(
                descriptor,
                48,
                Boolean.serializer(),
                value.isSelectablePromotion
            )
        if (output.shouldEncodeElementDefault(descriptor, 49) || value.isSelectedItem != null)
            output.encodeNullableSerializableElement(
                descriptor,
                49,
                Boolean.serializer(),
                value.isSelectedItem
            )
        // The amountInfo property is written under index 50, whose descriptor name is
        // amountInfoModel. The nested value is produced by AmountInfoDtoSerializer inside this
        // item's structure.
        if (output.shouldEncodeElementDefault(descriptor, 50) || value.amountInfo != null)
            output.encodeNullableSerializableElement(
                descriptor,
                50,
                AmountInfoDtoSerializer,
                value.amountInfo
            )
        // Element 51 delegates to ProductEventInfoSerializer, whose output is nested inside this
        // item's structure in the same way as element 50.
        if (output.shouldEncodeElementDefault(descriptor, 51) || value.productEventInfo != null)
            output.encodeNullableSerializableElement(
                descriptor,
                51,
                ProductEventInfoSerializer,
                value.productEventInfo
            )
        // This is the last element. The unchecked cast mirrors element 6 and relies on slot 52
        // holding a serializer for List<DiscountDto>.
        if (output.shouldEncodeElementDefault(descriptor, 52) || value.discounts != null)
            output.encodeNullableSerializableElement(
                descriptor,
                52,
                serializations[52].value as SerializationStrategy<List<DiscountDto>>,
                value.discounts
            )
        // Closing the structure after element 52 completes the object. For Json, this is where the
        // closing brace is emitted.
        output.endStructure(descriptor)
    }
    /**
     * Reads elements in whatever order the decoder reports them, so input key order does not
     * matter. Each value is kept in a local of the same name until DECODE_DONE. Every decoded
     * index also sets its presence bit. For example, input holding only id and quantity ends with
     * bitMask0 = 0b1000000000000 (bit 12) and bitMask1 = 0b1 (element 32), and all other locals
     * stay null.
     */
    override fun deserialize(decoder: Decoder): ShoppingCartItem {
        // All decoding below goes through dec. endStructure must be called on it after the loop,
        // before the item is built.
        val dec = decoder.beginStructure(descriptor)
        // Only slots 6 and 52 are read from this array, matching childSerializers and serialize.
        val serializations = ShoppingCartItem.childSerializers
        // bitMask0 marks elements 0..31 that were read, bitMask1 elements 32..52
        var bitMask0 = 0
        // Element 32 maps to bit 0 here and element 52 to bit 20, so 21 of the 32 bits are used.
        var bitMask1 = 0
        // Every local starts null, so an element missing from the input reaches the constructor as
        // null with its bit clear.
        var optionRef: Long? = null
        var brand: String? = null
        var categoryName: String? = null
        var color: String? = null
        var colorCode: String? = null
        var currencySymbol: String? = null
        var discountMessages: List<DiscountMessage>? = null
        var discountRatio: Double? = null
        var fabric: String? = null
        var firstPrice: Double? = null
        var height: String? = null
        var icon: String? = null
        var id: Long? = null
        var image: String? = null
        var deliveryType: Int? = null
        var isGiftable: Boolean? = null
        // Declared as a String, matching the String serializer used for element 16 throughout the
        // file.
        var isGiftableProductForGiftBoxWarning: String? = null
        var isInstallmentRestricted: Boolean? = null
        var isPromotionProduct: Boolean? = null
        var isReturnable: Boolean? = null
        var itemId: Long? = null
        var mainColorName: String? = null
        var material: String? = null
        var modelCode: String? = null
        var modelId: Long? = null
        var modelTitle: String? = null
        var optionId: Long? = null
        var pattern: String? = null
        var price: Double? = null
        var priceStr: String? = null
        var productGroup: String? = null
        var productId: Long? = null
        var quantity: Int? = null
        var returnableMessage: String? = null
        var returnableDetailMessage: String? = null
        var sellerId: Long? = null
        var sellerName: String? = null
        var shoppingCartItemId: Long? = null
        var size: String? = null
        var stock: Int? = null
        var stockAlertText: String? = null
        var title: String? = null
        var unitPrice: Double? = null
        var unitPriceStr: String? = null
        var isPreOrder: Boolean? = null
        var isChangeableItem: Boolean? = null
        var isDeletableItem: Boolean? = null
        var isSelectableItem: Boolean? = null
        var isSelectablePromotion: Boolean? = null
        var isSelectedItem: Boolean? = null
        // amountInfo and productEventInfo hold types from product.dto. Their inner fields are
        // decoded by AmountInfoDtoSerializer and ProductEventInfoSerializer, not here.
        var amountInfo: AmountInfoDto? = null
        var productEventInfo: ProductEventInfoDto? = null
        var discounts: List<DiscountDto>? = null
        // Each turn asks the decoder for the next element index. If the same index arrives twice,
        // the later value replaces the earlier one, and the bit, already set, stays set.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                // DECODE_DONE is a negative sentinel, so it cannot collide with the element
                // indices 0 through 52.
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // The current local is passed as the previous value, which
                    // kotlinx.serialization decoders may use when an element repeats. On the first
                    // read it is null.
                    optionRef =
                        dec.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), optionRef)
                    // For elements 0 to 31, element n sets 1 shl n in bitMask0. Element 0 sets 1,
                    // and element 5 sets 0b100000 = 32.
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    brand =
                        dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), brand)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    categoryName = dec.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        categoryName
                    )
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    color =
                        dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), color)
                    bitMask0 = bitMask0 or 0b1000
                }
                4 -> {
                    colorCode = dec.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        colorCode
                    )
                    bitMask0 = bitMask0 or 0b10000
                }
                5 -> {
                    currencySymbol = dec.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        currencySymbol
                    )
                    bitMask0 = bitMask0 or 0b100000
                }
                6 -> {
                    // This uses the same unchecked slot-6 cast as serialize, here as a
                    // DeserializationStrategy for the list.
                    discountMessages =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            serializations[6].value as DeserializationStrategy<List<DiscountMessage>>,
                            discountMessages
                        )
                    bitMask0 = bitMask0 or 0b1000000
                }
                7 -> {
                    discountRatio = dec.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        Double.serializer(),
                        discountRatio
                    )
                    bitMask0 = bitMask0 or 0b10000000
                }
                8 -> {
                    fabric =
                        dec.decodeNullableSerializableElement(descriptor, 8, String.serializer(), fabric)
                    bitMask0 = bitMask0 or 0b100000000
                }
                9 -> {
                    firstPrice = dec.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        Double.serializer(),
                        firstPrice
                    )
                    bitMask0 = bitMask0 or 0b1000000000
                }
                10 -> {
                    height =
                        dec.decodeNullableSerializableElement(descriptor, 10, String.serializer(), height)
                    bitMask0 = bitMask0 or 0b10000000000
                }
                11 -> {
                    icon =
                        dec.decodeNullableSerializableElement(descriptor, 11, String.serializer(), icon)
                    bitMask0 = bitMask0 or 0b100000000000
                }
                12 -> {
                    id = dec.decodeNullableSerializableElement(descriptor, 12, Long.serializer(), id)
                    // Element 12 sets 1 shl 12 = 4096.
                    bitMask0 = bitMask0 or 0b1000000000000
                }
                13 -> {
                    image =
                        dec.decodeNullableSerializableElement(descriptor, 13, String.serializer(), image)
                    bitMask0 = bitMask0 or 0b10000000000000
                }
                14 -> {
                    deliveryType =
                        dec.decodeNullableSerializableElement(descriptor, 14, Int.serializer(), deliveryType)
                    bitMask0 = bitMask0 or 0b100000000000000
                }
                15 -> {
                    isGiftable = dec.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        Boolean.serializer(),
                        isGiftable
                    )
                    bitMask0 = bitMask0 or 0b1000000000000000
                }
                16 -> {
                    // Decoded with String.serializer(), so a Boolean token in the input for this
                    // key is read as a String, which Json rejects.
                    isGiftableProductForGiftBoxWarning =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            16,
                            String.serializer(),
                            isGiftableProductForGiftBoxWarning
                        )
                    bitMask0 = bitMask0 or 0b10000000000000000
                }
                17 -> {
                    isInstallmentRestricted =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            17,
                            Boolean.serializer(),
                            isInstallmentRestricted
                        )
                    bitMask0 = bitMask0 or 0b100000000000000000
                }
                18 -> {
                    isPromotionProduct = dec.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        Boolean.serializer(),
                        isPromotionProduct
                    )
                    bitMask0 = bitMask0 or 0b1000000000000000000
                }
                19 -> {
                    isReturnable = dec.decodeNullableSerializableElement(
                        descriptor,
                        19,
                        Boolean.serializer(),
                        isReturnable
                    )
                    bitMask0 = bitMask0 or 0b10000000000000000000
                }
                20 -> {
                    itemId = dec.decodeNullableSerializableElement(descriptor, 20, Long.serializer(), itemId)
                    bitMask0 = bitMask0 or 0b100000000000000000000
                }
                21 -> {
                    mainColorName =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            21,
                            String.serializer(),
                            mainColorName
                        )
                    bitMask0 = bitMask0 or 0b1000000000000000000000
                }
                22 -> {
                    material =
                        dec.decodeNullableSerializableElement(descriptor, 22, String.serializer(), material)
                    bitMask0 = bitMask0 or 0b10000000000000000000000
                }
                23 -> {
                    modelCode =
                        dec.decodeNullableSerializableElement(descriptor, 23, String.serializer(), modelCode)
                    bitMask0 = bitMask0 or 0b100000000000000000000000
                }
                24 -> {
                    modelId = dec.decodeNullableSerializableElement(descriptor, 24, Long.serializer(), modelId)
                    // Element 24 sets 1 shl 24 = 16777216.
                    bitMask0 = bitMask0 or 0b1000000000000000000000000
                }
                25 -> {
                    modelTitle =
                        dec.decodeNullableSerializableElement(descriptor, 25, String.serializer(), modelTitle)
                    bitMask0 = bitMask0 or 0b10000000000000000000000000
                }
                26 -> {
                    optionId = dec.decodeNullableSerializableElement(descriptor, 26, Long.serializer(), optionId)
                    bitMask0 = bitMask0 or 0b100000000000000000000000000
                }
                27 -> {
                    pattern = dec.decodeNullableSerializableElement(descriptor, 27, String.serializer(), pattern)
                    bitMask0 = bitMask0 or 0b1000000000000000000000000000
                }
                28 -> {
                    price = dec.decodeNullableSerializableElement(descriptor, 28, Double.serializer(), price)
                    bitMask0 = bitMask0 or 0b10000000000000000000000000000
                }
                29 -> {
                    priceStr = dec.decodeNullableSerializableElement(descriptor, 29, String.serializer(), priceStr)
                    bitMask0 = bitMask0 or 0b100000000000000000000000000000
                }
                30 -> {
                    productGroup =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            30,
                            String.serializer(),
                            productGroup
                        )
                    // Element 30 sets 1 shl 30 = 1073741824, the largest bit value still written
                    // as a plain Int literal.
                    bitMask0 = bitMask0 or 0b1000000000000000000000000000000
                }
                31 -> {
                    productId =
                        dec.decodeNullableSerializableElement(descriptor, 31, Long.serializer(), productId)
                    // Bit 31 is the Int sign bit. The literal 0b1 followed by 31 zeros is
                    // 2147483648, beyond Int.MAX_VALUE, so Kotlin types it as Long. toInt() wraps
                    // it to Int.MIN_VALUE, -2147483648, whose only set bit is bit 31. Whenever
                    // productId is present, bitMask0 is therefore negative.
                    bitMask0 = bitMask0 or 0b10000000000000000000000000000000.toInt()
                }
                32 -> {
                    quantity =
                        dec.decodeNullableSerializableElement(descriptor, 32, Int.serializer(), quantity)
                    // From here, element n in 32..52 sets 1 shl (n - 32) in bitMask1. Element 32
                    // sets 1, and element 35 sets 0b1000 = 8.
                    bitMask1 = bitMask1 or 0b1
                }
                33 -> {
                    returnableMessage =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            33,
                            String.serializer(),
                            returnableMessage
                        )
                    bitMask1 = bitMask1 or 0b10
                }
                34 -> {
                    returnableDetailMessage =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            34,
                            String.serializer(),
                            returnableDetailMessage
                        )
                    bitMask1 = bitMask1 or 0b100
                }
                35 -> {
                    sellerId = dec.decodeNullableSerializableElement(descriptor, 35, Long.serializer(), sellerId)
                    bitMask1 = bitMask1 or 0b1000
                }
                36 -> {
                    sellerName =
                        dec.decodeNullableSerializableElement(descriptor, 36, String.serializer(), sellerName)
                    bitMask1 = bitMask1 or 0b10000
                }
                37 -> {
                    shoppingCartItemId =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            37,
                            Long.serializer(),
                            shoppingCartItemId
                        )
                    bitMask1 = bitMask1 or 0b100000
                }
                38 -> {
                    size =
                        dec.decodeNullableSerializableElement(descriptor, 38, String.serializer(), size)
                    bitMask1 = bitMask1 or 0b1000000
                }
                39 -> {
                    stock =
                        dec.decodeNullableSerializableElement(descriptor, 39, Int.serializer(), stock)
                    bitMask1 = bitMask1 or 0b10000000
                }
                40 -> {
                    stockAlertText =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            40,
                            String.serializer(),
                            stockAlertText
                        )
                    // Element 40 sets 1 shl 8 = 256.
                    bitMask1 = bitMask1 or 0b100000000
                }
                41 -> {
                    title =
                        dec.decodeNullableSerializableElement(descriptor, 41, String.serializer(), title)
                    bitMask1 = bitMask1 or 0b1000000000
                }
                42 -> {
                    unitPrice =
                        dec.decodeNullableSerializableElement(descriptor, 42, Double.serializer(), unitPrice)
                    bitMask1 = bitMask1 or 0b10000000000
                }
                43 -> {
                    unitPriceStr =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            43,
                            String.serializer(),
                            unitPriceStr
                        )
                    bitMask1 = bitMask1 or 0b100000000000
                }
                44 -> {
                    isPreOrder =
                        dec.decodeNullableSerializableElement(descriptor, 44, Boolean.serializer(), isPreOrder)
                    // Element 44 sets 1 shl 12 = 4096, the same value element 12 sets in the other
                    // mask. The mask a bit lands in is what tells the two elements apart.
                    bitMask1 = bitMask1 or 0b1000000000000
                }
                45 -> {
                    isChangeableItem = dec.decodeNullableSerializableElement(
                        descriptor,
                        45,
                        Boolean.serializer(),
                        isChangeableItem
                    )
                    bitMask1 = bitMask1 or 0b10000000000000
                }
                46 -> {
                    isDeletableItem = dec.decodeNullableSerializableElement(
                        descriptor,
                        46,
                        Boolean.serializer(),
                        isDeletableItem
                    )
                    bitMask1 = bitMask1 or 0b100000000000000
                }
                47 -> {
                    isSelectableItem = dec.decodeNullableSerializableElement(
                        descriptor,
                        47,
                        Boolean.serializer(),
                        isSelectableItem
                    )
                    bitMask1 = bitMask1 or 0b1000000000000000
                }
                48 -> {
                    isSelectablePromotion =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            48,
                            Boolean.serializer(),
                            isSelectablePromotion
                        )
                    bitMask1 = bitMask1 or 0b10000000000000000
                }
                49 -> {
                    isSelectedItem = dec.decodeNullableSerializableElement(
                        descriptor,
                        49,
                        Boolean.serializer(),
                        isSelectedItem
                    )
                    bitMask1 = bitMask1 or 0b100000000000000000
                }
                50 -> {
                    amountInfo =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            50,
                            AmountInfoDtoSerializer,
                            amountInfo
                        )
                    // Element 50 sets 1 shl 18 = 262144. The value is read with
                    // AmountInfoDtoSerializer under the input name amountInfoModel.
                    bitMask1 = bitMask1 or 0b1000000000000000000
                }
                51 -> {
                    productEventInfo =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            51,
                            ProductEventInfoSerializer,
                            productEventInfo
                        )
                    // Element 51 sets 1 shl 19 = 524288.
                    bitMask1 = bitMask1 or 0b10000000000000000000
                }
                52 -> {
                    discounts =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            52,
                            serializations[52].value as DeserializationStrategy<List<DiscountDto>>,
                            discounts
                        )
                    // Element 52 sets 1 shl 20, the highest bit either mask uses. When every
                    // element is present, bitMask1 equals 0b111111111111111111111 = 2097151 and
                    // bitMask0 equals -1.
                    bitMask1 = bitMask1 or 0b100000000000000000000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The decoder is closed after the loop and before the constructor runs. This lets it
        // finish the object before any ShoppingCartItem exists, so a failure here produces no
        // partial item.
        dec.endStructure(descriptor)
        // The two masks come first, then the 53 values in descriptor index order. Swapping two
        // arguments of the same type, such as brand and categoryName, would still compile but
        // silently mix up the values.
        return ShoppingCartItem(
            bitMask0,
            bitMask1,
            optionRef,
            brand,
            categoryName,
            color,
            colorCode,
            currencySymbol,
            discountMessages,
            discountRatio,
            fabric,
            firstPrice,
            height,
            icon,
            id,
            image,
            deliveryType,
            isGiftable,
            isGiftableProductForGiftBoxWarning,
            isInstallmentRestricted,
            isPromotionProduct,
            isReturnable,
            itemId,
            mainColorName,
            material,
            modelCode,
            modelId,
            modelTitle,
            optionId,
            pattern,
            price,
            priceStr,
            productGroup,
            productId,
            quantity,
            returnableMessage,
            returnableDetailMessage,
            sellerId,
            sellerName,
            shoppingCartItemId,
            size,
            stock,
            stockAlertText,
            title,
            unitPrice,
            unitPriceStr,
            isPreOrder,
            isChangeableItem,
            isDeletableItem,
            isSelectableItem,
            isSelectablePromotion,
            isSelectedItem,
            amountInfo,
            productEventInfo,
            discounts
        )
    }
}
