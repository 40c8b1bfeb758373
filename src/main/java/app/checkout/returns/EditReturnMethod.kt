/*
 * Popup event asking the screen to edit the given return method.
 */
package app.checkout.returns

data class EditReturnMethod(val returnMethod: ReturnMethod) : ReturnPopupEvent
