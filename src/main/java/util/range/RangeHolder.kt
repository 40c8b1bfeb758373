package util.range

/** A holder of one [RangeSource]; app.common.Globals keeps the process-wide one. */
class RangeHolder(@JvmField val source: RangeSource)
