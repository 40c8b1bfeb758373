package wrappers

/** Wraps a key set's primitives into one; registered by the class of primitive it takes. */
interface WrapperSpec {
    fun getInputClass(): Class<*>
}
