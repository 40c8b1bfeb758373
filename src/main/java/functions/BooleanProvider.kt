package functions

/** Answers a yes/no question each time it is asked (a feed's visibility check, for one). */
fun interface BooleanProvider {
    operator fun invoke(): Boolean
}
