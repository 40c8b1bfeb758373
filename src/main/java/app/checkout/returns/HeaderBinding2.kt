package app.checkout.returns

/**
 * The steps of the return options screen in the order its view model loads them (the shrinker's
 * name for them; the screen reads them as [ReturnStep]): the return method, the refund method, the
 * national id, then the two closing steps that only enable completion.
 */
enum class HeaderBinding2 {
    RETURN_OPTIONS,
    RETURN_PAYMENT_OPTIONS,
    NATIONAL_ID,
    PAYMENT,
    RETURN_COMPLETE;

    companion object {
        /** The step the server names (its enum name, in any case); the first step when it names none. */
        @JvmStatic
        fun from(name: String?): HeaderBinding2 =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: RETURN_OPTIONS
    }
}

typealias ReturnStep = HeaderBinding2
