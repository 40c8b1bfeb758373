package app.collect

import javax.inject.Inject

/**
 * The phone verification step that the account screens' view models are given (password change,
 * user info, phone verification, password reset); they call none of its members yet.
 */
class PhoneVerifier @Inject constructor()
