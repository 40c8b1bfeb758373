package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.CommentPhotoItemBinding

/** A comment photo of [CheckoutItemAdapter] (kind 0): the adapter, whose callback a tap calls, and the photo. */
class CommentImagesViewHolder(val adapter: CheckoutItemAdapter, val binding: CommentPhotoItemBinding) :
    RecyclerView.ViewHolder(binding.getRoot())
