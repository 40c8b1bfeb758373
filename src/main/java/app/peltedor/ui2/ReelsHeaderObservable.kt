package app.peltedor.ui2

import android.view.View
import android.widget.TextView
import app.peltedor.model.StoryGroupItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * The reels header's observed values by kind: 0 its group, whose title the indicator shows and whose
 * sponsorship shows the sponsored row; 1 the story index, kept as set.
 */
internal class ReelsHeaderObservable<T>(private val header: ReelsHeaderView, private val kind: Int) :
    ObservableProperty<T?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: T?, newValue: T?) {
        if (kind != 0) return
        val group = newValue as StoryGroupItem?
        val binding = header.binding
        (binding.descriptionView as TextView).text = group?.title.orEmpty()
        binding.shippingTimeTitleView.visibility = if (group?.sponsoredData != null) View.VISIBLE else View.GONE
    }
}
