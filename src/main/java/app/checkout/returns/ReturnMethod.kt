package app.checkout.returns

/**
 * How the goods go back: none chosen yet, by cargo, or handed in at a store. [id] is the return
 * option's id, in the order the return flow reads the methods by (1 cargo, 2 store).
 */
enum class ReturnMethod(val id: Long) { NONE(0), RETURN_WITH_CARGO(1), RETURN_FROM_STORE(2) }
