package basket

/** The quick look's basket state after its add-to-basket call (QuickLookViewModel.setBasketStatus). */
enum class BasketStatus {
    BASKET_ADDED,
}
