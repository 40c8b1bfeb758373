package pelriro.profile.adapter

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.StoreComponentBinding

/** A stylist profile row: its adapter and its views (StoreComponentBinding type 18). */
class ProfileViewHolder(val adapter: ProfileAdapter, val binding: StoreComponentBinding) :
    RecyclerView.ViewHolder(binding.root)
