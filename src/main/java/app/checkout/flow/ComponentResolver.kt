package app.checkout.flow

/** Turns a component's state result into what its caller builds from it (MultiListenerAdapter hands it to a function). */
interface ComponentResolver {
    fun resolve(input: ComponentStateResult?): Any?
}
