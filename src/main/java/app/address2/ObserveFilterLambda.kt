/*
 * Wraps one of two view-model calls as a no-argument function, chosen by the kind its public
 * constructor sets. Kind 0 returns the pick-point search flow for an id, address types and query.
 * Kind 1 returns the return-code flow, with each result passed to onReturnCodeResult together with
 * the extra text.
 */
package app.address2

import kotlinx.coroutines.flow.onEach
import orderdetail.ui.OrderDetailViewModel
import java.io.Serializable

class ObserveFilterLambda private constructor(
    private val kind: Int,
    private val viewModel: Any,
    private val id: Long,
    private val extra: Serializable,
    private val code: String,
) : () -> Any? {
    constructor(
        viewModel: PickPointViewModel,
        id: Long,
        extra: ArrayList<AddressType>,
        code: String,
    ) : this(
        kind = 0,
        viewModel = viewModel,
        id = id,
        extra = extra,
        code = code,
    )


    constructor(
        viewModel: OrderDetailViewModel,
        id: Long,
        code: String,
        extra: String,
    ) : this(
        kind = 1,
        viewModel = viewModel,
        id = id,
        extra = extra,
        code = code,
    )


    override fun invoke(): Any? {
        // Only kind 0 takes the pick-point branch and every other kind takes the order-detail one,
        // so the casts of extra match only objects made by the two public constructors.
        return when (kind) {
            0 -> {
                val pickPointViewModel = viewModel as PickPointViewModel
                pickPointViewModel.pickPointSearch.observeEntities(
                    id,
                    extra as ArrayList<AddressType>,
                    pickPointViewModel.deliveryMethodId,
                    query = code,
                )
            }

            else -> {
                val orderDetailViewModel = viewModel as OrderDetailViewModel
                val text = extra as String
                orderDetailViewModel.returnUseCase.repository
                    .getReturnCode(id, code)
                    .onEach { result -> orderDetailViewModel.onReturnCodeResult(result, text) }
            }
        }
    }

}
