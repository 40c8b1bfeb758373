/*
 * Pairs one string key with one string value, parcelable for Android Bundles.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyValueClass(val key: String, val value: String) : Parcelable
