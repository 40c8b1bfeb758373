/*
 * Row rooted at firstRecyclerView whose saved state is the layout manager state of
 * secondRecyclerView, such as its scroll position.
 */
package holder

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding2.DoubleRecyclerBinding
import app.home.ui.HomeComponentListener
import productbox.ParcelableStateHolder

class RecyclerStateViewHolder(
    val binding: DoubleRecyclerBinding,
    val listener: HomeComponentListener
) :
    ViewHolder(binding.firstRecyclerView), ParcelableStateHolder {

    override fun saveState(): Parcelable? {

        // Returns null when no layout manager is attached, so nothing is saved.
        return binding.secondRecyclerView.layoutManager?.onSaveInstanceState()
    }
}
