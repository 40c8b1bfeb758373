/*
 * Action to save the account built from the given page rules.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRulesUiModel

data class OnSaveClick(val pageRuleEntityList: ArrayList<GetPageRulesUiModel>) : ReturnOptionAction
