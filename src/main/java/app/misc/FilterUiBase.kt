package app.misc

/** The basket's create-wish-list use case (BasketUseCases.createWishList); nothing calls a member of it yet. */
class FilterUiBase
