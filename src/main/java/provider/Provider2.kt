package provider

/** A service that ServiceContainer holds for a screen's view model (product list, category, evaluation). */
class Provider2
