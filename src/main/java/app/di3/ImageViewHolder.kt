package app.di3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row that holds the binding of its item view; V is the type of that view. */
class ImageViewHolder<V : View, B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
