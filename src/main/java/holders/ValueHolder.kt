package holders

/** Holds one value; the kind tells what it holds. */
class ValueHolder(@JvmField var value: Any?, @JvmField val kind: Int)
