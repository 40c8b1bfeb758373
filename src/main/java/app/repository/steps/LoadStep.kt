package app.repository.steps

import app.core.ResourceHelper
import app.customer.CustomerRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The source block of a load flow (ProviderFactory's loads), in the form of a compiled suspend lambda: the
 * source, its completion, the kind. Kind 18 emits the gift card account's transactions, 20 the customer's gift
 * cards with their balance, any other the BriroDex money balance.
 */
class LoadStep(
    private val source: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            18 -> collector.emitAll((source as ResourceHelper).checkGiftCardTransaction(null))
            20 -> collector.emit((source as ResourceHelper).loadGiftCards())
            else -> collector.emit((source as CustomerRepository).getMoneyBalance())
        }
    }
}
