package app.routing

/**
 * The combine list's router, as its view model takes it from the graph (no member is read yet).
 */
class Router
