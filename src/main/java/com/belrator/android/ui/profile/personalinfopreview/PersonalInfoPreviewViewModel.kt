/*
 * Backs a personal-info preview screen with a customer live data and data-binding fields for three
 * email confirmation states. The companion extension reads a Customer and sets the three
 * visibility fields and the message, so views bound to those fields follow that customer's
 * confirmation status.
 */
package com.belrator.android.ui.profile.personalinfopreview

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.belrator.android.network.model.login.Customer
import personalinfo.PersonalInfoRepository
import base.BaseViewModel2
import home.HomeRepository
import livedata.FilterLiveData

class PersonalInfoPreviewViewModel(
    private val personalInfoRepository: PersonalInfoRepository,
    homeRepository: HomeRepository
) : BaseViewModel2() {
    companion object {
        /**
         * Exactly one visibility field ends up VISIBLE. Confirmed takes precedence over sent, and
         * a null flag counts as false because of the == true checks, so a customer with neither
         * flag set falls into the unconfirmed branch. The message is copied in every branch.
         */
        fun PersonalInfoPreviewViewModel.applyConfirmationState(customer: Customer) {
            if (customer.isMailConfirmed == true) {
                confirmedVisibility.set(View.VISIBLE)
                sentVisibility.set(View.GONE)
                unconfirmedVisibility.set(View.GONE)
                emailConfirmationMessage.set(customer.emailConfirmationMessage)
            } else if (customer.isConfirmationEmailSent == true) {
                confirmedVisibility.set(View.GONE)
                sentVisibility.set(View.VISIBLE)
                unconfirmedVisibility.set(View.GONE)
                emailConfirmationMessage.set(customer.emailConfirmationMessage)
            } else {
                confirmedVisibility.set(View.GONE)
                sentVisibility.set(View.GONE)
                unconfirmedVisibility.set(View.VISIBLE)
                emailConfirmationMessage.set(customer.emailConfirmationMessage)
            }
        }
    }

    // Live data instances that are created but never stored
    init {
        MutableLiveData<Any>()
    }

    val customer = FilterLiveData<Customer>()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    /**
     * All three fields start as GONE, so no state shows until applyConfirmationState runs.
     */
    val unconfirmedVisibility = ObservableField<Int>(View.GONE)
    val sentVisibility = ObservableField<Int>(View.GONE)
    val confirmedVisibility = ObservableField<Int>(View.GONE)
    val emailConfirmationMessage = ObservableField<String>()
}
