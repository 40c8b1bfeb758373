/*
 * Backs the billing request dialog with a repository and an events field typed by Unit, so it
 * carries no payload.
 */
package com.belrator.android.ui.profile.orderdetail.billingrequestdialog

import androidx.lifecycle.u_2
import base.BaseViewModel2
import qk.BillingRequestDialogRepository

class BillingRequestDialogViewModel(
    val billingRequestDialogRepository: BillingRequestDialogRepository
) : BaseViewModel2() {
    var events = u_2<Unit>()
}
