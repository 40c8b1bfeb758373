package app.cart

/**
 * Which basket a request is about; its ordinal is the shoppingCartType the basket service takes
 * (1 the customer's own cart, 2 a shared wish list's).
 */
enum class CartType {
    NONE,
    SHOPPING_CART,
    WISH_LIST,
}
