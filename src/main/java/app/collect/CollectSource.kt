package app.collect

/** The basket's customer-detail use case (BasketUseCases.customerDetail); nothing calls a member of it yet. */
class CollectSource
