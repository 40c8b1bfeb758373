/*
 * Converts WishListResponseUiModel with a hand-written serializer. The three list elements are
 * delegated to lazily created serializers in the model's companion, looked up by element index.
 * Elements 0, 3 and 4 come from that array, while the count, id, flag and expiry info use built-in
 * or plugin serializers. Decoding collects values in nullable or default-valued locals and fills
 * in empty lists for missing ones. Encoding drops any element equal to the model default unless
 * the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.wishlist2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object WishListResponseSerializer : GeneratedSerializer<WishListResponseUiModel> {
  /**
   * Building this descriptor reads serializers[0], [3] and [4], which forces those lazies when
   * this object first initializes. Element 0 has the serial name getWishList while the Kotlin
   * property is wishList, so input must use the key getWishList.
   */
  public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.checkout.domain.model.basket.wishlist.GetWishListResponseUiModel") {
      val serializers = WishListResponseUiModel.serializers
      element("getWishList", serializers[0]!!.value.descriptor, isOptional = true)
      element("totalWishListCount", Int.serializer().descriptor, isOptional = true)
      element("wishListId", String.serializer().descriptor, isOptional = true)
      element("products", serializers[3]!!.value.descriptor, isOptional = true)
      element("infoMessages", serializers[4]!!.value.descriptor, isOptional = true)
      element("isProductNotFoundPopup", Boolean.serializer().nullable.descriptor, isOptional = true)
      element("wishListExpireInfo", WishListExpireInfoUiModel.serializer().nullable.descriptor, isOptional = true)
  }

  /**
   * The order matches the descriptor. Entries 0, 3 and 4 are the shared list serializers, and
   * entries 5 and 6 accept null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = WishListResponseUiModel.serializers
    return arrayOf(serializers[0]!!.value, Int.serializer(), String.serializer(), serializers[3]!!.value,
        serializers[4]!!.value, Boolean.serializer().nullable, WishListExpireInfoUiModel.serializer().nullable)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): WishListResponseUiModel {
    val desc: SerialDescriptor = descriptor
    val composite: CompositeDecoder = decoder.beginStructure(desc)
    val serializers = WishListResponseUiModel.serializers
    // The lists start as null so the return step can tell an absent list from a present one.
    // totalWishListCount and wishListId start at the model defaults.
    var wishList: List<WishListItemUiModel>? = null
    var totalWishListCount: Int = -1
    var wishListId: String = ""
    var products: List<WishListProductUiModel>? = null
    var infoMessages: List<String>? = null
    var isProductNotFoundPopup: Boolean? = null
    var wishListExpireInfo: WishListExpireInfoUiModel? = null
    var flag: Boolean = true
    while(flag) {
      // -1 ends the loop, and any index outside 0 to 6 throws UnknownFieldException. A repeated
      // scalar key overwrites the earlier value.
      val index: Int = composite.decodeElementIndex(desc)
      when(index) {
        -1 -> flag = false
        0 -> {
          // The unchecked cast holds only while serializers[0] stays a list serializer of
          // WishListItemUiModel. For a repeated key, the value decoded so far is passed in as
          // previousValue.
          wishList = composite.decodeSerializableElement(desc, 0, serializers[0]!!.value as DeserializationStrategy<List<WishListItemUiModel>>, wishList)
        }
        1 -> {
          totalWishListCount = composite.decodeIntElement(desc, 1)
        }
        2 -> {
          wishListId = composite.decodeStringElement(desc, 2)
        }
        3 -> {
          products = composite.decodeSerializableElement(desc, 3, serializers[3]!!.value as DeserializationStrategy<List<WishListProductUiModel>>, products)
        }
        4 -> {
          infoMessages = composite.decodeSerializableElement(desc, 4, serializers[4]!!.value as DeserializationStrategy<List<String>>, infoMessages)
        }
        5 -> {
          // An explicit null in the input and a missing key both leave the flag null.
          isProductNotFoundPopup = composite.decodeNullableSerializableElement(desc, 5, Boolean.serializer(), isProductNotFoundPopup)
        }
        6 -> {
          wishListExpireInfo = composite.decodeNullableSerializableElement(desc, 6, WishListExpireInfoUiModel.serializer(), wishListExpireInfo)
        }
        else -> throw UnknownFieldException(index)
      }
    }

    composite.endStructure(desc)
    // Lists that were not present fall back to the model's empty defaults
    return WishListResponseUiModel(wishList ?: emptyList(), totalWishListCount, wishListId, products ?: emptyList(),
        infoMessages ?: emptyList(), isProductNotFoundPopup, wishListExpireInfo)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun serialize(encoder: Encoder, value: WishListResponseUiModel) {
    // Writes elements in index order, each one only when the encoder wants defaults or the value
    // differs from the model default.
    val desc: SerialDescriptor = descriptor
    val composite: CompositeEncoder = encoder.beginStructure(desc)
    val serializers = WishListResponseUiModel.serializers
    // List equality is structural, so any empty list, whatever its implementation, counts as the
    // default and is left out.
    if(composite.shouldEncodeElementDefault(desc, 0) || !(value.wishList == emptyList<WishListItemUiModel>())) {
      composite.encodeSerializableElement(desc, 0, serializers[0]!!.value as SerializationStrategy<Any?>, value.wishList)
    }

    if(composite.shouldEncodeElementDefault(desc, 1) || value.totalWishListCount != -1) {
      composite.encodeIntElement(desc, 1, value.totalWishListCount)
    }

    if(composite.shouldEncodeElementDefault(desc, 2) || !(value.wishListId == "")) {
      composite.encodeStringElement(desc, 2, value.wishListId)
    }

    if(composite.shouldEncodeElementDefault(desc, 3) || !(value.products == emptyList<WishListProductUiModel>())) {
      composite.encodeSerializableElement(desc, 3, serializers[3]!!.value as SerializationStrategy<Any?>, value.products)
    }

    if(composite.shouldEncodeElementDefault(desc, 4) || !(value.infoMessages == emptyList<String>())) {
      composite.encodeSerializableElement(desc, 4, serializers[4]!!.value as SerializationStrategy<Any?>, value.infoMessages)
    }

    // Null is the default for elements 5 and 6. When defaults are encoded, these elements are
    // written as explicit nulls through the nullable path.
    if(composite.shouldEncodeElementDefault(desc, 5) || !(value.isProductNotFoundPopup == null)) {
      composite.encodeNullableSerializableElement(desc, 5, Boolean.serializer(), value.isProductNotFoundPopup)
    }

    if(composite.shouldEncodeElementDefault(desc, 6) || !(value.wishListExpireInfo == null)) {
      composite.encodeNullableSerializableElement(desc, 6, WishListExpireInfoUiModel.serializer(), value.wishListExpireInfo)
    }

    composite.endStructure(desc)
  }
}
