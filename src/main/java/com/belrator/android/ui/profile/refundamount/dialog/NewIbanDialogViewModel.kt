/*
 * Holds the observable results of a new-IBAN dialog. Combo-box options and the insert and update
 * results are plain mutable live data. Insert and update errors are filtered live data that carry
 * the error-with-message wrapper typed to each entity.
 */
package com.belrator.android.ui.profile.refundamount.dialog

import androidx.lifecycle.MutableLiveData
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.InsertIbanEntity
import com.belrator.android.network.entity.UpdateIbanEntity
import combobox.ComboBoxItem
import base.BaseViewModel2
import refund.RefundAmountRepository
import livedata.FilterLiveData

class NewIbanDialogViewModel(private val refundAmountRepository: RefundAmountRepository) :
    BaseViewModel2() {
    val ibanOptions = MutableLiveData<List<ComboBoxItem>>()
    val insertIbanResult = MutableLiveData<InsertIbanEntity>()
    val updateIbanResult = MutableLiveData<UpdateIbanEntity>()
    val insertIbanError = FilterLiveData<DataHolder.ErrorWithMessage<InsertIbanEntity>>()
    val updateIbanError = FilterLiveData<DataHolder.ErrorWithMessage<UpdateIbanEntity>>()
}
