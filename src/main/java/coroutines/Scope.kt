package coroutines

/** A coroutine scope, under the name the compiled lambdas use. */
typealias Scope = kotlinx.coroutines.CoroutineScope
