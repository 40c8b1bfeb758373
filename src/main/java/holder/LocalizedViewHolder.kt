/*
 * Row holder rooted at rootGroup that keeps the binding, the listener and a LocalizedStrings
 * source for binding the row.
 */
package holder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.home.ui.HomeComponentListener
import app.locale.LocalizedStrings
import app.view.binding.StoreComponentBinding

class LocalizedViewHolder(
    val binding: StoreComponentBinding,
    val listener: HomeComponentListener,
    val stringResourceManager: LocalizedStrings
) :
    ViewHolder(binding.rootGroup)
