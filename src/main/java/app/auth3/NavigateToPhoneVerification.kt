/*
 * Navigation result carrying the Customer whose phone is to be verified.
 */
package app.auth3

import app.login.model.Customer

data class NavigateToPhoneVerification(val customer: Customer) : SetResult
