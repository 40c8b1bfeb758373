/*
 * Converts ProductsRequest values to and from any kotlinx.serialization format as a flat structure
 * of 30 optional, nullable elements. The descriptor fixes each element's name and index.
 * childSerializers, the decoding branches, the presence bits and the encoding blocks all depend on
 * that same index order, so adding or moving a field means changing all of them together. Decoding
 * collects element values into locals and records which ones appeared in a bit mask passed to the
 * ProductsRequest constructor. Encoding writes elements in index order and drops null ones unless
 * the format asks for defaults. The file-level suppression lets this code reference declarations
 * that visibility rules would otherwise hide, such as those imported from the library's internal
 * package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.products

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Singleton with no per-call state, so one instance serves every call. Its only stored value is
 * the descriptor, which is built once when the object is initialised.
 */
object ProductsRequestSerializer : GeneratedSerializer<ProductsRequest> {
  /**
   * Element positions here are the indices used everywhere else: categoryId is 0, filters is 4,
   * eventData is 26 and abSettings is 29. Every element is marked optional, so a decoder may
   * report any subset of them, including none at all.
   */
  public override val descriptor: SerialDescriptor =
      GeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.productlist.ProductsRequest", this, 30).apply {
        addElement("categoryId", isOptional = true)
        addElement("clusterId", isOptional = true)
        addElement("filterDiscountedProducts", isOptional = true)
        addElement("filterDiscountedProductsJustSelected", isOptional = true)
        // The serial name is filters at index 4, but the matching decoding local and
        // ProductsRequest property are named filterList. Only the index links them, so renaming
        // either side alone changes nothing here.
        addElement("filters", isOptional = true)
        addElement("hasClusterId", isOptional = true)
        addElement("hideMaternityProducts", isOptional = true)
        addElement("isMixAndMatchProducts", isOptional = true)
        addElement("isOnlyOnlineProducts", isOptional = true)
        addElement("isOverSizeProducts", isOptional = true)
        addElement("menuType", isOptional = true)
        addElement("page", isOptional = true)
        addElement("seeAllMenuItem", isOptional = true)
        addElement("superAppId", isOptional = true)
        addElement("tagPage", isOptional = true)
        addElement("treeId", isOptional = true)
        addElement("urlPath", isOptional = true)
        addElement("isOutlet", isOptional = true)
        addElement("genderId", isOptional = true)
        addElement("productGroupId", isOptional = true)
        addElement("sort", isOptional = true)
        addElement("searchText", isOptional = true)
        addElement("size", isOptional = true)
        addElement("minPrice", isOptional = true)
        addElement("maxPrice", isOptional = true)
        addElement("deeplinkRequestType", isOptional = true)
        // eventData is the only nested structure among the elements. EventDataRequestSerializer
        // handles it in both directions.
        addElement("eventData", isOptional = true)
        addElement("queryStringFilter", isOptional = true)
        addElement("campaignId", isOptional = true)
        addElement("abSettings", isOptional = true)
      }

  /**
   * Returns one serializer per element in descriptor order, each wrapped with nullable so that a
   * null value is accepted. A format can inspect these without decoding anything. The array
   * position must match the descriptor index, or a format would pair an element name with the
   * wrong type.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    // Entries of ProductsRequest.serializers are indexed by element index and read through value.
    // This method, deserialize and serialize read only entry 4, cast to a list serializer.
    val serializers = ProductsRequest.serializers
    return arrayOf(
      LongSerializer.nullable,
      LongSerializer.nullable,
      BooleanSerializer.nullable,
      BooleanSerializer.nullable,
      (serializers[4].value as KSerializer<List<*>>).nullable,
      BooleanSerializer.nullable,
      BooleanSerializer.nullable,
      BooleanSerializer.nullable,
      BooleanSerializer.nullable,
      BooleanSerializer.nullable,
      IntSerializer.nullable,
      IntSerializer.nullable,
      BooleanSerializer.nullable,
      LongSerializer.nullable,
      StringSerializer.nullable,
      LongSerializer.nullable,
      StringSerializer.nullable,
      BooleanSerializer.nullable,
      LongSerializer.nullable,
      LongSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable,
      IntSerializer.nullable,
      IntSerializer.nullable,
      IntSerializer.nullable,
      StringSerializer.nullable,
      EventDataRequestSerializer.nullable,
      StringSerializer.nullable,
      LongSerializer.nullable,
      StringSerializer.nullable
    )
  }

  /**
   * Reads elements in whatever order the decoder reports them, not in descriptor order, until the
   * decoder signals the end. Each element is stored in its matching local and sets its presence
   * bit. Elements that are never reported keep null and a clear bit. The locals and the mask then
   * go to the ProductsRequest constructor in descriptor order.
   */
  public override fun deserialize(decoder: Decoder): ProductsRequest {
    val serializers = ProductsRequest.serializers
    // Bit i is set when element i was read, and bit i is worth 2 to the power i. If only
    // categoryId (index 0) and page (index 11) arrive, the mask becomes 1 or 2048 = 2049. The
    // highest bit used is 2^29 = 536870912, so all 30 flags fit in an Int, and with every element
    // present the mask is 1073741823. A bit records that the key appeared, even when its value was
    // null.
    var bitMask0 = 0
    // Each local starts as null, and that is the value the constructor receives for any element
    // missing from the input.
    var categoryId: Long? = null
    var clusterId: Long? = null
    var filterDiscountedProducts: Boolean? = null
    var filterDiscountedProductsJustSelected: Boolean? = null
    var filterList: List<*>? = null
    var hasClusterId: Boolean? = null
    var hideMaternityProducts: Boolean? = null
    var isMixAndMatchProducts: Boolean? = null
    var isOnlyOnlineProducts: Boolean? = null
    var isOverSizeProducts: Boolean? = null
    var menuType: Int? = null
    var page: Int? = null
    var seeAllMenuItem: Boolean? = null
    var superAppId: Long? = null
    var tagPage: String? = null
    var treeId: Long? = null
    var urlPath: String? = null
    var isOutlet: Boolean? = null
    var genderId: Long? = null
    var productGroupId: Long? = null
    var sort: String? = null
    var searchText: String? = null
    var size: Int? = null
    var minPrice: Int? = null
    var maxPrice: Int? = null
    var deeplinkRequestType: String? = null
    var eventData: EventDataRequest? = null
    var queryStringFilter: String? = null
    var campaignId: Long? = null
    var abSettings: String? = null
    // beginStructure must come before any element read, and endStructure must follow once the loop
    // ends.
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var keepReading: Boolean = true
    while (keepReading) {
      // Returns the index of the next element the input holds, or -1 once none are left.
      val index: Int = compositeDecoder.decodeElementIndex(descriptor)
      // Index -1 ends the loop, and indices 0 to 29 each map to one branch. Any other index throws
      // UnknownFieldException carrying that index, which abandons the read before endStructure is
      // reached.
      when (index) {
        -1 -> keepReading = false
        0 -> {
          // The current local is passed in as the previous value. If the same key appears twice,
          // the second read replaces the local, and setting the bit again has no further effect.
          categoryId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer, categoryId)
          bitMask0 = bitMask0 or 1

        }

        1 -> {
          clusterId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, LongSerializer, clusterId)
          bitMask0 = bitMask0 or 2

        }

        2 -> {
          filterDiscountedProducts = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, filterDiscountedProducts)
          bitMask0 = bitMask0 or 4

        }

        3 -> {
          filterDiscountedProductsJustSelected = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, filterDiscountedProductsJustSelected)
          bitMask0 = bitMask0 or 8

        }

        4 -> {
          // The list serializer comes from entry 4 of ProductsRequest.serializers, the same one
          // childSerializers reports for this index.
          filterList = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, serializers[4].value as KSerializer<List<*>>, filterList)
          // Index 4 sets 16, which is 2 to the power 4.
          bitMask0 = bitMask0 or 16

        }

        5 -> {
          hasClusterId = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, hasClusterId)
          bitMask0 = bitMask0 or 32

        }

        6 -> {
          hideMaternityProducts = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, hideMaternityProducts)
          bitMask0 = bitMask0 or 64

        }

        7 -> {
          isMixAndMatchProducts = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, isMixAndMatchProducts)
          bitMask0 = bitMask0 or 128

        }

        8 -> {
          isOnlyOnlineProducts = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, isOnlyOnlineProducts)
          bitMask0 = bitMask0 or 256

        }

        9 -> {
          isOverSizeProducts = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, isOverSizeProducts)
          bitMask0 = bitMask0 or 512

        }

        10 -> {
          // menuType at index 10 sets 1024, which is 2^10.
          menuType = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, IntSerializer, menuType)
          bitMask0 = bitMask0 or 1024

        }

        11 -> {
          page = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, IntSerializer, page)
          bitMask0 = bitMask0 or 2048

        }

        12 -> {
          seeAllMenuItem = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, seeAllMenuItem)
          bitMask0 = bitMask0 or 4096

        }

        13 -> {
          superAppId = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, LongSerializer, superAppId)
          bitMask0 = bitMask0 or 8192

        }

        14 -> {
          tagPage = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, StringSerializer, tagPage)
          bitMask0 = bitMask0 or 16384

        }

        15 -> {
          // treeId at index 15 sets 32768, which is 2^15. Each branch's bit value is double the
          // one before it.
          treeId = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, LongSerializer, treeId)
          bitMask0 = bitMask0 or 32768

        }

        16 -> {
          urlPath = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, StringSerializer, urlPath)
          bitMask0 = bitMask0 or 65536

        }

        17 -> {
          isOutlet = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, BooleanSerializer, isOutlet)
          bitMask0 = bitMask0 or 131072

        }

        18 -> {
          genderId = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, LongSerializer, genderId)
          bitMask0 = bitMask0 or 262144

        }

        19 -> {
          productGroupId = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, LongSerializer, productGroupId)
          bitMask0 = bitMask0 or 524288

        }

        20 -> {
          sort = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, StringSerializer, sort)
          bitMask0 = bitMask0 or 1048576

        }

        21 -> {
          searchText = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer, searchText)
          bitMask0 = bitMask0 or 2097152

        }

        22 -> {
          // The local named size holds element 22 and sets 4194304, which is 2^22.
          size = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, IntSerializer, size)
          bitMask0 = bitMask0 or 4194304

        }

        23 -> {
          minPrice = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, IntSerializer, minPrice)
          bitMask0 = bitMask0 or 8388608

        }

        24 -> {
          maxPrice = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, IntSerializer, maxPrice)
          bitMask0 = bitMask0 or 16777216

        }

        25 -> {
          deeplinkRequestType = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, StringSerializer, deeplinkRequestType)
          bitMask0 = bitMask0 or 33554432

        }

        26 -> {
          // EventDataRequestSerializer decodes this element as a nested structure. A null in the
          // input leaves eventData null while bit 26 (67108864) is still set.
          eventData = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, EventDataRequestSerializer, eventData)
          bitMask0 = bitMask0 or 67108864

        }

        27 -> {
          queryStringFilter = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, StringSerializer, queryStringFilter)
          bitMask0 = bitMask0 or 134217728

        }

        28 -> {
          campaignId = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, LongSerializer, campaignId)
          bitMask0 = bitMask0 or 268435456

        }

        29 -> {
          abSettings = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, StringSerializer, abSettings)
          // abSettings is the last element, and its bit 536870912 (2^29) is the highest one used.
          bitMask0 = bitMask0 or 536870912

        }

        else -> throw UnknownFieldException(index)
      }

    }

    // This runs only after the loop exits on -1, so the format can check and consume the
    // structure's end before the object is built.
    compositeDecoder.endStructure(descriptor)
    // Arguments follow descriptor order, with the presence mask first. Swapping two arguments of
    // the same type, such as the Long ids, would still compile but would put values into the wrong
    // properties.
    return ProductsRequest(bitMask0, categoryId, clusterId, filterDiscountedProducts, filterDiscountedProductsJustSelected,
        filterList, hasClusterId, hideMaternityProducts, isMixAndMatchProducts, isOnlyOnlineProducts, isOverSizeProducts,
        menuType, page, seeAllMenuItem, superAppId, tagPage, treeId, urlPath, isOutlet, genderId, productGroupId, sort,
        searchText, size, minPrice, maxPrice, deeplinkRequestType, eventData, queryStringFilter, campaignId, abSettings)
  }

  /**
   * Writes each element in descriptor order from 0 to 29. An element is written when it is
   * non-null, or when the format asks for elements at their default to be written anyway. Null is
   * therefore the value that may be skipped.
   */
  public override fun serialize(encoder: Encoder, value: ProductsRequest) {
    // Properties are read into locals in reverse index order, which has no effect on the output.
    // The order of the write blocks below sets the output order.
    val abSettings: String? = value.abSettings
    val campaignId: Long? = value.campaignId
    val queryStringFilter: String? = value.queryStringFilter
    val eventData: EventDataRequest? = value.eventData
    val deeplinkRequestType: String? = value.deeplinkRequestType
    val maxPrice: Int? = value.maxPrice
    val minPrice: Int? = value.minPrice
    val size: Int? = value.size
    val searchText: String? = value.searchText
    val sort: String? = value.sort
    val productGroupId: Long? = value.productGroupId
    val genderId: Long? = value.genderId
    val isOutlet: Boolean? = value.isOutlet
    val urlPath: String? = value.urlPath
    val treeId: Long? = value.treeId
    val tagPage: String? = value.tagPage
    val superAppId: Long? = value.superAppId
    val seeAllMenuItem: Boolean? = value.seeAllMenuItem
    val page: Int? = value.page
    val menuType: Int? = value.menuType
    val isOverSizeProducts: Boolean? = value.isOverSizeProducts
    val isOnlyOnlineProducts: Boolean? = value.isOnlyOnlineProducts
    val isMixAndMatchProducts: Boolean? = value.isMixAndMatchProducts
    val hideMaternityProducts: Boolean? = value.hideMaternityProducts
    val hasClusterId: Boolean? = value.hasClusterId
    val filterList: List<*>? = value.filterList
    val filterDiscountedProductsJustSelected: Boolean? = value.filterDiscountedProductsJustSelected
    val filterDiscountedProducts: Boolean? = value.filterDiscountedProducts
    val clusterId: Long? = value.clusterId
    val categoryId: Long? = value.categoryId
    // Every element write must happen between beginStructure and endStructure on this same
    // encoder.
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    val serializers = ProductsRequest.serializers
    // With categoryId = 5, the element is written either way. With categoryId = null, it is
    // written as null only if shouldEncodeElementDefault returns true for index 0; otherwise the
    // key is left out. A key that is left out decodes back as null with its bit clear.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || categoryId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, LongSerializer, categoryId)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || clusterId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, LongSerializer, clusterId)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || filterDiscountedProducts != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, filterDiscountedProducts)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || filterDiscountedProductsJustSelected != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, filterDiscountedProductsJustSelected)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || filterList != null) {
      // Uses the same entry-4 serializer as deserialize and childSerializers, so lists are written
      // and read by one serializer.
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, serializers[4].value as KSerializer<List<*>>, filterList)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || hasClusterId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, hasClusterId)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || hideMaternityProducts != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, hideMaternityProducts)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || isMixAndMatchProducts != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer, isMixAndMatchProducts)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || isOnlyOnlineProducts != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, isOnlyOnlineProducts)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || isOverSizeProducts != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, isOverSizeProducts)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || menuType != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 10, IntSerializer, menuType)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || page != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 11, IntSerializer, page)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || seeAllMenuItem != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer, seeAllMenuItem)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || superAppId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 13, LongSerializer, superAppId)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || tagPage != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 14, StringSerializer, tagPage)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || treeId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 15, LongSerializer, treeId)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || urlPath != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 16, StringSerializer, urlPath)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || isOutlet != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 17, BooleanSerializer, isOutlet)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || genderId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 18, LongSerializer, genderId)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || productGroupId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 19, LongSerializer, productGroupId)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || sort != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 20, StringSerializer, sort)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || searchText != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 21, StringSerializer, searchText)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || size != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 22, IntSerializer, size)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || minPrice != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 23, IntSerializer, minPrice)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || maxPrice != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 24, IntSerializer, maxPrice)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || deeplinkRequestType != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 25, StringSerializer, deeplinkRequestType)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || eventData != null) {
      // When present, eventData is written as a nested structure by EventDataRequestSerializer.
      compositeEncoder.encodeNullableSerializableElement(descriptor, 26, EventDataRequestSerializer, eventData)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || queryStringFilter != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 27, StringSerializer, queryStringFilter)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || campaignId != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 28, LongSerializer, campaignId)
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29) || abSettings != null) {
      // This is the last element, index 29, and only the closing call follows it.
      compositeEncoder.encodeNullableSerializableElement(descriptor, 29, StringSerializer, abSettings)
    }

    // Closes the structure opened above. If an element write throws, this call is skipped.
    compositeEncoder.endStructure(descriptor)
  }
}
