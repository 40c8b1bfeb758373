package util.range

/** The source that a [RangeHolder] holds. */
class RangeSource
