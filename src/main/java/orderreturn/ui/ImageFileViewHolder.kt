package orderreturn.ui

import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapter.CheckoutItemAdapter
import app.view.binding.ImagePairBinding

/** A picked image of the return form (CheckoutItemAdapter, kind 1): the adapter and the image with its delete icon. */
class ImageFileViewHolder(val adapter: CheckoutItemAdapter, val binding: ImagePairBinding) :
    RecyclerView.ViewHolder(binding.getRoot())
