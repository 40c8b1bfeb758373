/*
 * An action for a tap on an agreement, carrying its title and its numeric type.
 */
package orderdetail.ui

data class OnAgreementClick(
    val contractTitle: String,
    val contractType: Int,
) : OrderAction
