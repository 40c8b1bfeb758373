package repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Call number [kind] of [repository] with the captured [arguments], as the loader kinds of
 * app.checkout.remote.CheckoutCoroutine run it on the repository's dispatcher (LookupBlock,
 * CustomerBlock, QueryBlock, SearchBlock, SearchTermBlock, SuggestionBlock and CartBlock are its
 * names there). The forms of its callers: the compiled lambda's completion and kind come last, or
 * the kind first and the repository after the argument.
 */
class QueryCall private constructor(
    private val repository: QueryRepository,
    private val kind: Int,
    private val arguments: Array<Any?>,
) : suspend (CoroutineScope) -> Any? {

    constructor(repository: QueryRepository, argument: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(repository, kind, arrayOf(argument))

    constructor(repository: QueryRepository, first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(repository, kind, arrayOf(first, second))

    constructor(repository: QueryRepository, first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(repository, kind, arrayOf(first, second, third))

    constructor(kind: Int, argument: Any?, repository: QueryRepository, completion: Continuation<Any?>?) :
        this(repository, kind, arrayOf(argument))

    override suspend fun invoke(scope: CoroutineScope): Any? = repository.call(kind, *arguments)
}
