package resource

/** A decoded drawable held as a cache resource. */
typealias DrawableHolder = com.bumptech.glide.load.engine.Resource<*>
