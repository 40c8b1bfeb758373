/*
 * Groups the MasterPass card number and CVV input fields with a checkbox into one Serializable
 * value; every field starts null.
 */
package com.belrator.android.network.model.checkout.masterpass

import androidx.appcompat.widget.AppCompatCheckBox

import cardtek.masterpass.attributes.MasterPassEditText

import java.io.Serializable

data class MasterPassCreditCard(
    var masterPassCardNumber: MasterPassEditText? = null,
    var masterPassCvv: MasterPassEditText? = null,
    var masterPassCheckBox: AppCompatCheckBox? = null
) : Serializable
