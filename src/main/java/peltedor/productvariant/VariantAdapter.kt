package peltedor.productvariant

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.peltedor.ui.ClickDispatcher
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.managers.product.STRProductVariant

/**
 * The variants of the variant selector, after its header: each row shows a variant's value, the
 * row at [selectedIndex] is marked selected, and a tap on an enabled row (while [clickEnabled])
 * selects it and reports its variant to [onVariantSelection].
 */
internal class VariantAdapter(private val config: STRConfig) : RecyclerView.Adapter<VariantViewHolder>() {

    var variants: List<STRProductVariant> by AdapterObservableProperty(ArrayList(), this)

    var selectedIndex: Int by AdapterObservableProperty(this)

    var clickEnabled: Boolean = true

    var onVariantSelection: ((STRProductVariant) -> Unit)? = null

    /** Rows are this high; set it before the first layout, as the header's. */
    var componentHeight: Int = 0

    override fun getItemCount(): Int = variants.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        val textView = TextView(parent.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (componentHeight * 0.35).toFloat())
            gravity = Gravity.CENTER
            typeface = config.story.interactiveTypeface
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, componentHeight)
        }
        return VariantViewHolder(VariantViewHolder.Binding(textView))
    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        val variant = variants[position]
        holder.binding.variantItem = variant
        holder.binding.root.apply {
            text = variant.value
            isEnabled = variant.isEnabled
            isSelected = position == selectedIndex
            setOnClickListener(ClickDispatcher(13, this@VariantAdapter, holder))
        }
    }
}

/** A row of the variant selector: its view and the variant it shows. */
internal class VariantViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {

    class Binding(val root: TextView) {
        lateinit var variantItem: STRProductVariant
    }
}
