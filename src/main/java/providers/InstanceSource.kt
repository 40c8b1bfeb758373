package providers

/** Gives an instance a component is made from. */
fun interface InstanceSource {
    fun get(): Any?
}
