package app.source

/** Gives the value it stands for each time it is asked (app.precheckout.commentsphoto.LazyProvider's default kind). */
fun interface SourceProvider {
    fun provide(): Any?
}
