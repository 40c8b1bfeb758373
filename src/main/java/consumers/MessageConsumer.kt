package consumers

/** Takes each message that the scope delivers, one at a time. */
fun interface MessageConsumer {
    suspend fun consume(message: Any?)
}
