/*
 * Numbers two confirmation inputs with fixed ids: PHONE is 1 and ACTIVATION_CODE is 2.
 */
package com.belrator.android.model.confirmation

enum class ConfirmationFields (val id :Int) {
    PHONE(1),
    ACTIVATION_CODE(2)
}
