/*
 * RecyclerView list adapter that shows supported languages, one row per item, with a check mark
 * only on the row at selectedPosition. onCreateViewHolder inflates each row and checks that its
 * three required child views exist, and bind fills in the names and check. A debounced tap builds
 * a deferred task from the adapter, position and model. A bind with any payload only flips the
 * check mark instead of rebinding the whole row. Item identity and content are compared by
 * DiffCallback with two ComparatorLambda instances.
 */
package app.language2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.LanguageClickListener
import app.comparison.ComparatorLambda
import app.diff2.DiffCallback
import app.text.spans.SpanUtils
import app.ui.adapter.DeferredTask
import app.view.binding.SwitchableTextBinding
import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import ui.util.setDebouncedClickListener

class LanguageAdapter(
    val listener: LanguageClickListener,
) : ListAdapter<SupportedLanguageUiModel, LanguageViewHolder>(
        DiffCallback(
            ComparatorLambda(1),
            ComparatorLambda(2),
        ),
    ) {
    /**
     * Starts as NO_POSITION (-1), which matches no bound position, so no row shows the check until
     * this is set.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    fun bind(holder: LanguageViewHolder, position: Int) {
        val model = getItem(position)
        val binding = holder.binding
        binding.titleView.text = model.languageName
        binding.subtitleView.text = model.languageNativeName
        val checkView: View = binding.imageView
        val adapter = holder.adapter
        // The check is compared against holder.adapter's selectedPosition.
        checkView.visibility = if (position == adapter.selectedPosition) View.VISIBLE else View.GONE
        val root: LcwConstraintLayout = binding.root
        // Taps within 600 ms of the last one are dropped. The task uses the position and model
        // captured when this row was bound.
        root.setDebouncedClickListener(600L) { DeferredTask(adapter, position, model, 2).invoke() }
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        bind(holder, position)
    }

    /** A newly picked row, as the row's tap task hands it on: the listener gets the language and its position. */
    fun bind(item: SupportedLanguageUiModel, position: Int) {
        listener(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_supported_language, parent, false)
        // missingId is moved forward before each lookup, so the exception names the first child
        // view that was not found.
        var missingId = R.id.ivCheck
        val checkView = SpanUtils.findViewByIdRecursive(R.id.ivCheck, view) as LcwImageView?
        if (checkView != null) {
            missingId = R.id.tvLanguageName
            val nameView = SpanUtils.findViewByIdRecursive(R.id.tvLanguageName, view) as LcwTextView?
            if (nameView != null) {
                missingId = R.id.tvLanguageNativeName
                val nativeNameView = SpanUtils.findViewByIdRecursive(R.id.tvLanguageNativeName, view) as LcwTextView?
                if (nativeNameView != null) {
                    val layout = view as LcwConstraintLayout
                    val binding = SwitchableTextBinding(layout, checkView, nameView, nativeNameView, 4)
                    return LanguageViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads the row gets a full rebind.
        if (payloads.isEmpty()) {
            bind(holder, position)
            return
        }
        val binding = holder.binding
        val checkView: View = binding.imageView
        // Any payload, whatever it holds, inverts the check's current visibility instead of
        // recomputing it from selectedPosition, so two payload binds in a row cancel out.
        checkView.visibility = if (binding.imageView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
