package app.suggest

/** The basket's cart-suggestions use case (BasketUseCases.cartSuggestions); nothing calls a member of it yet. */
class CartSuggestionProvider
