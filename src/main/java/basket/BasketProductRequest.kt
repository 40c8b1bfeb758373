package basket

/** One basket line to add: the product's option, variant and size. */
data class BasketProductRequest(val optionId: Long, val variantId: Long, val sizeId: Long)
