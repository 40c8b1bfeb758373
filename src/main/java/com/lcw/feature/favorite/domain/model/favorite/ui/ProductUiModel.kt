package com.lcw.feature.favorite.domain.model.favorite.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A product of a shared or similar favourites list; nothing reads its fields yet. */
@Parcelize
class ProductUiModel : Parcelable
