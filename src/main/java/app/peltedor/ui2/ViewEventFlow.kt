package app.peltedor.ui2

import app.peltedor.model.PeltedorItem
import app.peltedor.model.StoryGroupItem
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The observed values of a reels group view, by kind: 0 its group, 1 its story, 2 the story's index
 * in the group. A new group or story is bound to the view's parts; a new index makes the group's
 * story at that index the view's story.
 */
internal class ViewEventFlow<T>(private val owner: PeltedorReelsGroupView, private val kind: Int) :
    ReadWriteProperty<Any?, T?> {
    private var value: T? = null

    init {
        delegates.getOrPut(owner) { arrayOfNulls(3) }[kind] = WeakReference(this)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val old = this.value
        this.value = value
        if (old == value) return
        when (kind) {
            2 -> {
                val slots = delegates[owner] ?: return
                val group = slots[0]?.get()?.value as StoryGroupItem?
                @Suppress("UNCHECKED_CAST")
                val item = slots[1]?.get() as ViewEventFlow<PeltedorItem>?
                item?.setValue(thisRef, property, (value as Int?)?.let { group?.stories?.getOrNull(it) })
            }
            else -> owner.bindItem()
        }
    }

    companion object {
        private val delegates = WeakHashMap<PeltedorReelsGroupView, Array<WeakReference<ViewEventFlow<*>>?>>()
    }
}
