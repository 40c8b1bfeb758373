/*
 * Action for tapping a selection rule, with its position in the list.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRulesUiModel

data class OnSelectionClick(val getPageRule: GetPageRulesUiModel, val position: Int) : ReturnOptionAction
