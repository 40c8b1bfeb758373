/*
 * View model for a warehouse dialog, holding only its repository.
 */
package com.belrator.android.ui.dialogfragment

import viewmodel.BaseViewModel

import orderrepository.WareHouseRepository

class WareHouseDialogViewModel(private val wareHouseRepository: WareHouseRepository) : BaseViewModel() {
}
