/*
 * Holds one inflated status button row and the adapter that created it.
 */
package app.product.review

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.HeaderBinding2

internal class LcwLinearHolder(val handler: StatusButtonAdapter, val binding: HeaderBinding2) :
    RecyclerView.ViewHolder(binding.root)
