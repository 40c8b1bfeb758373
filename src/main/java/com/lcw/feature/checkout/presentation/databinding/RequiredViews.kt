package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The view of a bound layout with [id], looked up the way generated view bindings do; a layout
 * that lacks it fails here with the id's name rather than later while binding.
 */
internal fun <T : View> View.requiredView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
