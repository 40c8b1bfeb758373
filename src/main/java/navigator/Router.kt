package navigator

/**
 * The product list's router, as its view model takes it from the graph (no member is read yet).
 */
class Router
