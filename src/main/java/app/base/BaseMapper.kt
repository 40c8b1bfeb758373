package app.base

/**
 * The common base of the app's mappers. The number tells which mapper a subclass is; each
 * subclass passes its own.
 */
open class BaseMapper(val mapperKind: Int)
