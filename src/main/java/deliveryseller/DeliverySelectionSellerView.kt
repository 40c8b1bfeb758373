package deliveryseller

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.belrator.android.R

/** The chosen seller's box, with the button that changes it. */
class DeliverySelectionSellerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val editButton = TextView(context).apply { setText(R.string.edit) }

    init {
        addView(editButton)
    }

    fun setEditButtonVisibility(visible: Boolean) {
        editButton.isVisible = visible
    }
}
