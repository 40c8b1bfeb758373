package injection

/** Hands out an instance when asked. */
fun interface InstanceProvider {
    fun get(): Any?
}
