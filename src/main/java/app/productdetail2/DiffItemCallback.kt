package app.productdetail2

/**
 * The product detail screen's property choice cleared (the event's name is the shrinker's).
 */
object DiffItemCallback : ProductEvent
