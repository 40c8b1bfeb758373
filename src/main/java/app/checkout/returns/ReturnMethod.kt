package app.checkout.returns

/** How the goods go back: none chosen yet, by cargo, or handed in at a store. */
enum class ReturnMethod { NONE, RETURN_WITH_CARGO, RETURN_FROM_STORE }
