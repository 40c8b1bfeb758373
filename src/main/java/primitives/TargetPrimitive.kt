package primitives

/** The primitive that registered constructors make from a key. */
interface TargetPrimitive
