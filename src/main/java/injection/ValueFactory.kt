package injection

/** Makes the value it stands for when asked (a component's factory). */
interface ValueFactory {
    fun d(): Any
}
