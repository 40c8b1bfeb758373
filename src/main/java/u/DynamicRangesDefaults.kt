package u

import app.converters.ResponseMapper

/** The dynamic ranges of a camera that reports none: standard range only (kind 11 with no profiles). */
object DynamicRangesDefaults {
    @JvmField
    val DEFAULT: ResponseMapper = ResponseMapper(null, 11)
}
