/*
 * Exposes mutable live data for a refund screen: a list of bank accounts, the refund options for a
 * combo box, and the result of deleting an IBAN.
 */
package com.belrator.android.ui.profile.refundamount

import androidx.lifecycle.MutableLiveData
import com.belrator.android.network.entity.BankAccount
import com.belrator.android.network.entity.DeleteIbanEntity
import combobox.ComboBoxItem
import base.BaseViewModel2
import refund.RefundAmountRepository

class RefundAmoundViewModel(private val refundAmountRepository: RefundAmountRepository) :
    BaseViewModel2() {

    val bankAccounts = MutableLiveData<ArrayList<BankAccount>>()
    val refundOptions = MutableLiveData<List<ComboBoxItem>>()
    val deleteIbanResult = MutableLiveData<DeleteIbanEntity>()
}
