/*
 * Carries the edited activation code as an OTP action.
 */
package app.activation

public data class OnActivationCodeChanged(public val activationCode: String) : OtpAction
