/*
 * Holds the UI model whose coupon list handleState submits to the adapter.
 */
package app.coroutine.tasks

import com.lcw.feature.checkout.domain.model.discounts.MyDiscountsUiModel

data class MyDiscountsState(
    val myDiscountsUiModel: MyDiscountsUiModel
)
