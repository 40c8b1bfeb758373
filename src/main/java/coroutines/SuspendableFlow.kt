package coroutines

/** The dispatcher that a repository's flows run on, under the name the compiled lambdas cast it to. */
typealias SuspendableFlow = kotlinx.coroutines.CoroutineDispatcher
