/*
 * Dialog request showing an icon, a message and one button label.
 */
package app.giftcard3

data class ShowStatusDialog(
        val icon: Int,
        val message: String,
        val buttonText: String
) : GiftCardDialog
