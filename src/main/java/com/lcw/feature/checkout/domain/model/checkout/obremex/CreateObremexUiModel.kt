/*
 * Holds a public key and client secret as one parcelable value.
 */
package com.lcw.feature.checkout.domain.model.checkout.obremex

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateObremexUiModel(
    val publicKey: String,
    val clientSecret: String
) : Parcelable
