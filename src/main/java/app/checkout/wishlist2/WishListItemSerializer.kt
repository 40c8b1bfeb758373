/*
 * Converts WishListItemUiModel to and from any kotlinx.serialization format with a hand-written
 * serializer. The descriptor fixes 18 optional elements, and their positions 0 to 17 are the
 * indices that childSerializers, deserialize and serialize all hard-code, so the four must change
 * together. deserialize starts every field at the model's default, overwrites a field for each key
 * the decoder reports, and builds the model positionally. serialize skips any field still equal to
 * that default unless the encoder asks for defaults, so an omitted field decodes back to the same
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.wishlist2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object WishListItemSerializer : GeneratedSerializer<WishListItemUiModel> {
  /**
   * The order of the element calls defines the indices: productId is 0 and
   * statusInfoBgColorHexCode is 17. Inserting or reordering an element shifts every later index
   * used in the when branches and encode calls. Because every element is optional, a format may
   * leave any of them out of the input.
   */
  public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.checkout.domain.model.basket.wishlist.GetWishListUiModel") {
      val longDescriptor = Long.serializer().descriptor
      val stringDescriptor = String.serializer().descriptor
      val doubleDescriptor = Double.serializer().descriptor
      val intDescriptor = Int.serializer().descriptor
      element("productId", longDescriptor, isOptional = true)
      element("optionId", longDescriptor, isOptional = true)
      element("optionRef", longDescriptor, isOptional = true)
      element("modelId", longDescriptor, isOptional = true)
      element("modelTitle", stringDescriptor, isOptional = true)
      element("storeName", stringDescriptor, isOptional = true)
      element("color", stringDescriptor, isOptional = true)
      element("size", stringDescriptor, isOptional = true)
      element("specialCode", stringDescriptor, isOptional = true)
      element("firstPrice", doubleDescriptor, isOptional = true)
      element("firstPriceStr", stringDescriptor, isOptional = true)
      element("price", doubleDescriptor, isOptional = true)
      element("priceStr", stringDescriptor, isOptional = true)
      element("requestedProductQuantity", intDescriptor, isOptional = true)
      element("purchasedProductQuantity", intDescriptor, isOptional = true)
      element("statusInfo", stringDescriptor, isOptional = true)
      element("imageUrl", stringDescriptor, isOptional = true)
      element("statusInfoBgColorHexCode", stringDescriptor, isOptional = true)
  }

  /**
   * Returns one serializer per element in descriptor order: four Long, five String, Double,
   * String, Double, String, two Int and three String. A format that walks elements by index relies
   * on this array lining up with the descriptor.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val longSerial: KSerializer<Long> = Long.serializer()
    val stringSerial: KSerializer<String> = String.serializer()
    val doubleSerial: KSerializer<Double> = Double.serializer()
    val intSerial: KSerializer<Int> = Int.serializer()
    return arrayOf(longSerial, longSerial, longSerial, longSerial, stringSerial, stringSerial, stringSerial, stringSerial, stringSerial, doubleSerial, stringSerial, doubleSerial, stringSerial, intSerial, intSerial, stringSerial, stringSerial, stringSerial,)
  }

  /**
   * Reads keys in whatever order the decoder yields them, so input order does not matter. A
   * repeated key overwrites the value read earlier.
   */
  public override fun deserialize(decoder: Decoder): WishListItemUiModel {
    val desc: SerialDescriptor = descriptor
    // These starting values equal the constructor defaults, so a missing key gives the same value
    // as building the model without that argument. A real -1 or empty string in the input cannot
    // be told apart from an absent key.
    var productId: Long = -1
    var optionId: Long = -1
    var optionRef: Long = -1
    var modelId: Long = -1
    var modelTitle: String = ""
    var storeName: String = ""
    var color: String = ""
    var size: String = ""
    var specialCode: String = ""
    var firstPrice: Double = -1.0
    var firstPriceStr: String = ""
    var price: Double = -1.0
    var priceStr: String = ""
    var requestedProductQuantity: Int = -1
    var purchasedProductQuantity: Int = -1
    var statusInfo: String = ""
    var imageUrl: String = ""
    var statusInfoBgColorHexCode: String = ""
    val composite: CompositeDecoder = decoder.beginStructure(desc)
    var flag: Boolean = true
    while(flag) {
      // The decoder returns -1 once the structure has no more elements. Indices 0 to 17 map to the
      // descriptor positions, and any other index reaches the else branch and throws
      // UnknownFieldException.
      val index: Int = composite.decodeElementIndex(desc)
      when(index) {
        -1 -> flag = false
        0 -> {
          productId = composite.decodeLongElement(desc, 0)
        }
        1 -> {
          optionId = composite.decodeLongElement(desc, 1)
        }
        2 -> {
          optionRef = composite.decodeLongElement(desc, 2)
        }
        3 -> {
          modelId = composite.decodeLongElement(desc, 3)
        }
        4 -> {
          modelTitle = composite.decodeStringElement(desc, 4)
        }
        5 -> {
          storeName = composite.decodeStringElement(desc, 5)
        }
        6 -> {
          color = composite.decodeStringElement(desc, 6)
        }
        7 -> {
          size = composite.decodeStringElement(desc, 7)
        }
        8 -> {
          specialCode = composite.decodeStringElement(desc, 8)
        }
        9 -> {
          firstPrice = composite.decodeDoubleElement(desc, 9)
        }
        10 -> {
          firstPriceStr = composite.decodeStringElement(desc, 10)
        }
        11 -> {
          price = composite.decodeDoubleElement(desc, 11)
        }
        12 -> {
          priceStr = composite.decodeStringElement(desc, 12)
        }
        13 -> {
          requestedProductQuantity = composite.decodeIntElement(desc, 13)
        }
        14 -> {
          purchasedProductQuantity = composite.decodeIntElement(desc, 14)
        }
        15 -> {
          statusInfo = composite.decodeStringElement(desc, 15)
        }
        16 -> {
          imageUrl = composite.decodeStringElement(desc, 16)
        }
        17 -> {
          statusInfoBgColorHexCode = composite.decodeStringElement(desc, 17)
        }
        else -> throw UnknownFieldException(index)
      }
    }

    // Closes the structure opened by beginStructure once the loop has seen -1. The model is then
    // built positionally, so the arguments must follow the constructor's parameter order.
    composite.endStructure(desc)
    return WishListItemUiModel(productId, optionId, optionRef, modelId, modelTitle, storeName, color, size, specialCode,
        firstPrice, firstPriceStr, price, priceStr, requestedProductQuantity, purchasedProductQuantity, statusInfo,
        imageUrl, statusInfoBgColorHexCode)
  }

  /**
   * Writes elements in index order. A field is written when the encoder wants defaults (for Json,
   * the encodeDefaults setting) or when its value differs from the model default. With defaults
   * off, WishListItemUiModel() encodes to an empty structure.
   */
  public override fun serialize(encoder: Encoder, value: WishListItemUiModel) {
    val desc: SerialDescriptor = descriptor
    val composite: CompositeEncoder = encoder.beginStructure(desc)
    // Example: a productId of 42 is written, while a productId of -1 is left out unless the
    // encoder asks for defaults.
    if(composite.shouldEncodeElementDefault(desc, 0) || value.productId != -1L) {
      composite.encodeLongElement(desc, 0, value.productId)
    }

    if(composite.shouldEncodeElementDefault(desc, 1) || value.optionId != -1L) {
      composite.encodeLongElement(desc, 1, value.optionId)
    }

    if(composite.shouldEncodeElementDefault(desc, 2) || value.optionRef != -1L) {
      composite.encodeLongElement(desc, 2, value.optionRef)
    }

    if(composite.shouldEncodeElementDefault(desc, 3) || value.modelId != -1L) {
      composite.encodeLongElement(desc, 3, value.modelId)
    }

    // Strings are compared by value, so any empty string counts as the default and is omitted.
    if(composite.shouldEncodeElementDefault(desc, 4) || !(value.modelTitle == "")) {
      composite.encodeStringElement(desc, 4, value.modelTitle)
    }

    if(composite.shouldEncodeElementDefault(desc, 5) || !(value.storeName == "")) {
      composite.encodeStringElement(desc, 5, value.storeName)
    }

    if(composite.shouldEncodeElementDefault(desc, 6) || !(value.color == "")) {
      composite.encodeStringElement(desc, 6, value.color)
    }

    if(composite.shouldEncodeElementDefault(desc, 7) || !(value.size == "")) {
      composite.encodeStringElement(desc, 7, value.size)
    }

    if(composite.shouldEncodeElementDefault(desc, 8) || !(value.specialCode == "")) {
      composite.encodeStringElement(desc, 8, value.specialCode)
    }

    // Double.compareTo is used rather than !=, so only exactly -1.0 counts as the default. A price
    // of 0.0 is written, and NaN compares unequal to -1.0, so it is written too.
    if(composite.shouldEncodeElementDefault(desc, 9) || value.firstPrice.compareTo(-1.0) != 0) {
      composite.encodeDoubleElement(desc, 9, value.firstPrice)
    }

    if(composite.shouldEncodeElementDefault(desc, 10) || !(value.firstPriceStr == "")) {
      composite.encodeStringElement(desc, 10, value.firstPriceStr)
    }

    if(composite.shouldEncodeElementDefault(desc, 11) || value.price.compareTo(-1.0) != 0) {
      composite.encodeDoubleElement(desc, 11, value.price)
    }

    if(composite.shouldEncodeElementDefault(desc, 12) || !(value.priceStr == "")) {
      composite.encodeStringElement(desc, 12, value.priceStr)
    }

    // A quantity of 0 is written; only -1 counts as unset.
    if(composite.shouldEncodeElementDefault(desc, 13) || value.requestedProductQuantity != -1) {
      composite.encodeIntElement(desc, 13, value.requestedProductQuantity)
    }

    if(composite.shouldEncodeElementDefault(desc, 14) || value.purchasedProductQuantity != -1) {
      composite.encodeIntElement(desc, 14, value.purchasedProductQuantity)
    }

    if(composite.shouldEncodeElementDefault(desc, 15) || !(value.statusInfo == "")) {
      composite.encodeStringElement(desc, 15, value.statusInfo)
    }

    if(composite.shouldEncodeElementDefault(desc, 16) || !(value.imageUrl == "")) {
      composite.encodeStringElement(desc, 16, value.imageUrl)
    }

    if(composite.shouldEncodeElementDefault(desc, 17) || !(value.statusInfoBgColorHexCode == "")) {
      composite.encodeStringElement(desc, 17, value.statusInfoBgColorHexCode)
    }

    // endStructure must follow the last element so the format can close the structure.
    composite.endStructure(desc)
  }
}
