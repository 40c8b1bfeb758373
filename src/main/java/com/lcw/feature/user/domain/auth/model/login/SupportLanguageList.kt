/*
 * Pairs one language's numeric id with its name, as a parcelable value that holds a single entry.
 */
package com.lcw.feature.user.domain.auth.model.login

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public data class SupportLanguageList(
    public val languageId: Long,
    public val languageName: String,
) : Parcelable
