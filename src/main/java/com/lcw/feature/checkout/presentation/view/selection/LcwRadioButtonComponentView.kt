/*
 * Shows a row of options and reports which one the user picks. The view inflates its own layout
 * and binds it. It then gives the list a horizontal layout manager that does not scroll. When the
 * adapter reports a tapped RadioButtonItem, the view stores it in option and sends a
 * LocationEntityUiModel built from it to the registered listener. selectedOption rebuilds that
 * same model from the stored item whenever it is asked for.
 */
package com.lcw.feature.checkout.presentation.view.selection

import app.checkout.adapter.CheckoutItemAdapter
import app.addressselect.RadioButtonItem
import address.RadioOption
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.binding.RecyclerTextBinding
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.belrator.android.R

class LcwRadioButtonComponentView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: RecyclerTextBinding

    /**
     * Holds the item most recently reported by the adapter. It is null until the first pick, and
     * selectedOption reads it.
     */
    var option: RadioButtonItem? = null
    private var stateChangeListener: ((LocationEntityUiModel) -> Unit)? = null

    /** The choice picked through a radio option, and the listener told its value. */
    var selectedItem: RadioOption? = null
    var onItemSelected: ((String) -> Unit)? = null

    /**
     * The item is stored before the listener runs, so selectedOption already returns the new pick
     * inside the callback. The item's id becomes addressEntityTypeId and its text becomes the
     * name, the same mapping selectedOption uses.
     */
    val adapter =
            CheckoutItemAdapter { it: RadioButtonItem ->
                option = it
                stateChangeListener?.invoke(
                        LocationEntityUiModel(
                                addressEntityTypeId = it.id.toLong(),
                                name = it.text
                        )
                )
            }

    /**
     * The layout is inflated without attaching and then added by hand, so the binding can be
     * created from the returned root view.
     */
    init {
        val v =
                LayoutInflater.from(context).inflate(R.layout.view_radio_button_component, this, false)
        addView(v)
        binding = RecyclerTextBinding.bind(v)
        with(binding) {
            // Options are listed horizontally without horizontal scrolling.
            rvFilter.layoutManager =
                    object : LinearLayoutManager(context, HORIZONTAL, false) {
                        // Returning false keeps the options fixed in one row that the user cannot
                        // swipe.
                        override fun canScrollHorizontally(): Boolean = false
                    }
            rvFilter.adapter = adapter
        }
    }

    /**
     * Builds a new model on every read, equal to the last one sent to the listener, or null before
     * any pick.
     */
    val selectedOption: LocationEntityUiModel?
        get() = option?.run {
            LocationEntityUiModel(addressEntityTypeId = id.toLong(), name = text)
        }

    /**
     * Only one listener is kept, and setting another replaces it. Picks made before a listener is
     * set are stored in option but not reported.
     */
    fun setOnRadioButtonStateChangeListener(listener: (LocationEntityUiModel) -> Unit) {
        this.stateChangeListener = listener
    }

    /**
     * Nothing in this view hides the title again once it has been set.
     */
    fun setTitle(title: String) {
        with(binding.tvTitle) {
            text = title
            visibility = View.VISIBLE
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
