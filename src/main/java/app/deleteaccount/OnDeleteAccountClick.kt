/*
 * Delete request action carrying the entered password and captcha fields.
 */
package app.deleteaccount

import app.login.model.Captcha

data class OnDeleteAccountClick(
    val password: String,
    val captcha: Captcha
) : DeleteAccountAction
