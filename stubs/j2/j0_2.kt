package j2

/**
 * Stand-in for the Compose runtime's shrunk multi-value map of movable content (MultiValueMap):
 * the values kept under a key, oldest first (app.checkout.address.SwitchAction kind 19).
 */
class j0_2 {
    private val values = HashMap<Any?, MutableList<Any?>>()

    fun t(key: Any?): List<Any?> = values[key].orEmpty()
}
