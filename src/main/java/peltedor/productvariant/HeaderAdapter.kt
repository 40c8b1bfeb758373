package peltedor.productvariant

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.config.STRConfig
import java.lang.reflect.Constructor

/**
 * An adapter which will show header text of the variant selector
 * Header is the text on the top of the variant selector,
 *      which will show first item of the given variant list
 */
internal class HeaderAdapter(private val config: STRConfig) :
    RecyclerView.Adapter<HeaderViewHolder>() {

    var componentHeight: Int = 0
    var headerText: String = ""

    /**
     * Always exactly one row, even when headerText is empty.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.textView?.apply {
            text = headerText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val textView = TextView(parent.context).apply {
            // Text is 35% of the row height in pixels, e.g. componentHeight 100 gives 35px. The
            // size is read only when a holder is created, so componentHeight must be set before
            // the first layout.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (componentHeight * 0.35).toFloat())
            gravity = Gravity.CENTER
            isAllCaps = true
            typeface = config.story.interactiveTypeface

            // Builds LayoutParams(width, height) with wrap-content width and a height of
            // componentHeight.
            val constructor: Constructor<ViewGroup.LayoutParams> =
                ViewGroup.LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java)
            layoutParams = constructor.newInstance(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                componentHeight
            )
        }
        return HeaderViewHolder(textView)
    }
}
