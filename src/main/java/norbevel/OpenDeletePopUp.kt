/*
 * Product detail event carrying delete popup arguments and the targeted option ID.
 */
package norbevel

import com.lcw.feature.widget.PopupDialogArgs

data class OpenDeletePopUp(
    val popupDialogArgs: PopupDialogArgs,
    val optionId: Long,
) : ProductDetailEvent
