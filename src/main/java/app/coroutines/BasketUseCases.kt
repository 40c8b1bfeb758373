package app.coroutines

/**
 * The basket's use cases, one value each (their classes are in BasketUseCaseClasses.kt).
 */
data class BasketUseCases(
    val applyCoupon: ApplyCouponUseCase,
    val pelsaBex: PelsaBexUseCase,
    val changeShoppingCart: ChangeShoppingCartUseCase,
    val createWishList: CreateWishListUseCase,
    val getWishList: GetWishListUseCase,
    val addMultipleToShoppingCard: AddMultipleToShoppingCardUseCase,
    val deleteCartItem: DeleteCartItemUseCase,
    val checkoutTemplate: CheckoutTemplateUseCase,
    val getShoppingCart: GetShoppingCartUseCase,
    val orderSummary: OrderSummaryUseCase,
    val updateCartItem: UpdateCartItemUseCase,
    val changeGiftBoxGiftNote: ChangeGiftBoxGiftNoteUseCase,
    val addOrRemoveFavorite: AddOrRemoveFavoriteUseCase,
    val customerDetail: CustomerDetailUseCase,
    val recommendationTopPicks: RecommendationTopPicksUseCase,
    val cartSuggestions: CartSuggestionsUseCase,
)
