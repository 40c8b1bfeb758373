package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel

class CartItemChangeHandler(
    val screen: BasketFragment,
) : Function5<Any?, Any?, Any?, Any?, Any?, Unit> {

    /**
     * Every argument is cast without a check. A null or mistyped value throws before onEvent is
     * reached.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
        // the first two values are passed to the event in swapped order
        screen.viewModel.onEvent(
            OnUpdateCartItemClick(
                p2 as Long,
                p1 as Long,
                p3 as Int,
                p4 as Int,
                p5 as ShoppingCartItemUiModel,
            ),
        )
    }
}
