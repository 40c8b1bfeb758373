package app.checkout.flow

/** Takes the events that CheckoutLambda's kind 1 hands it, one at a time, in the order they come. */
interface EventProcessor {
    suspend fun process(event: ProcessorEvent)
}

/** An event that an [EventProcessor] takes. */
interface ProcessorEvent
