package app.ui.widgets

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.R

/** A row of a player settings list (exo_styled_sub_settings_list_item): its text and check mark. */
class SubSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val textView: TextView = ViewCompat.requireViewById<TextView>(itemView, R.id.exo_text)

    @JvmField
    val checkView: View = ViewCompat.requireViewById<View>(itemView, R.id.exo_check)
}
