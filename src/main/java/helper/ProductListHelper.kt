package helper

/**
 * The product list helper its view model takes from the graph (no member is read yet).
 */
class ProductListHelper
