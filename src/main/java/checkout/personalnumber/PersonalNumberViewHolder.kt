package checkout.personalnumber

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ComponentBinding

/**
 * Keeps the binding and the callback together so a bound row can reach both.
 */
class PersonalNumberViewHolder(
    val binding: ComponentBinding,
    val personalNumberCallBack: PersonalNumberCallback
) : RecyclerView.ViewHolder(binding.root)
