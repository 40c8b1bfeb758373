package delivery

/** Hears that the scope delivering messages has completed, with its cause if it failed. */
fun interface DeliveryHandler {
    fun onComplete(cause: Throwable?)
}
