package loaders

import app.checkout.returns.ReturnOptionViewModel

/** A view model's load of kind [kind] for [argument], run by RequestFlows.create (7: a return's national id rules for a customer id). */
class LoaderLambda(private val owner: Any, private val kind: Int, private val argument: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        7 -> (owner as ReturnOptionViewModel).loadCustomerNationDetail(argument as Long?)
        else -> throw IllegalArgumentException("no load of kind $kind")
    }
}
