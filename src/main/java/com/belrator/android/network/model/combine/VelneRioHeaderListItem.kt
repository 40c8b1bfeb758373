/*
 * Serializable header list entry holding a mutable selection flag and two image URLs.
 */
package com.belrator.android.network.model.combine

import java.io.Serializable

data class VelneRioHeaderListItem(
    val id: Int,
    var isSelected: Boolean,
    var imageUrl: String,
    var smallImageUrl: String
) : Serializable
