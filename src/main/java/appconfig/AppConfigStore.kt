package appconfig

/**
 * The app configuration store the product list's view model takes from the graph (no member is
 * read yet).
 */
class AppConfigStore
