/*
 * View model for a MasterPass dialog. It holds its repository and tints a ProgressBar's progress
 * with one flat color.
 */
package com.belrator.android.ui.dialogfragment

import android.content.res.ColorStateList
import android.widget.ProgressBar

import viewmodel.BaseViewModel

import paymentrepository.MasterPassDialogRepository

class MasterPassDialogViewModel(private val masterPassDialogRepository: MasterPassDialogRepository) : BaseViewModel() {
    fun applyProgressTint(progressBar: ProgressBar, color: Int) {
        progressBar.progressTintList = ColorStateList.valueOf(color)
    }
}
