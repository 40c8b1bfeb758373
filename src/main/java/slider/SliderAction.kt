package slider

/**
 * A question the home list's product slider asks, by [kind]; 3: whether a product (by its option
 * id) is a favourite, which the home list does not know, so none is.
 */
class SliderAction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = false
}
