/*
 * Reacts to changes of delegated properties on a reels group view, with caseId choosing the
 * behaviour. Case 2 accepts or vetoes a new selected index. A valid index updates the selected
 * story, both controllers and the cart count before the value is stored, while a null or
 * out-of-range index clears both controllers' selection and rejects the value. Case 0 runs after a
 * new group item is set, and case 1 notifies the view when its item changes by reference.
 */
package app.peltedor.ui2

import comparators.StoryComparators
import listutil.safeGet
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Shared by several delegated properties of the group view; caseId selects which one
class GroupItemObservable(private val owner: PeltedorReelsGroupView, private val caseId: Int) : ObservableProperty<Any?>(null) {
    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        when (caseId) {
            2 -> {
                val index = newValue as Int?

                if (index == null) {
                    owner.groupController.selectedIndex = null
                    owner.pagerController.selectedIndex = null
                    // Returning false keeps the old index stored even though both controllers have
                    // just been cleared.
                    return false
                } else if (index <= owner.peltedorGroupItem?.items?.size ?: Int.MIN_VALUE && owner.peltedorGroupItem?.items?.safeGet(index) != null) {
                    // selectedStory is set first because updatePeltedorItem reads it.
                    owner.peltedorGroupItem?.selectedStory = owner.peltedorGroupItem?.items?.safeGet(index)

                    owner.updatePeltedorItem(owner.peltedorGroupItem?.selectedStory)

                    owner.groupController.selectedIndex = index
                    owner.pagerController.selectedIndex = index

                    owner.setCartCount(owner.cart?.items?.size)

                    return true
                }
                owner.groupController.selectedIndex = null
                owner.pagerController.selectedIndex = null
                return false
            }

            else -> return super.beforeChange(property, oldValue, newValue)
        }
    }

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (caseId) {
            0 -> {
                // Indices are recorded before sorting, so the keys in pendingItemsByIndex refer to
                // positions in the unsorted list.
                owner.peltedorGroupItem?.items?.forEachIndexed { index, peltedorItem ->
                    if (!peltedorItem.loaded) {
                        owner.pendingItemsByIndex.put(index, peltedorItem)
                    }
                }

                owner.peltedorGroupItem?.items?.sortWith(StoryComparators.peltedorItemComparator)

                owner.groupController.peltedorGroupItem = owner.peltedorGroupItem
                owner.storyContainer.setupGroupItem(owner.peltedorGroupItem)
                owner.pagerController.peltedorGroupItem = owner.peltedorGroupItem
                owner.selectItem(0)
            }

            1 -> {
                // Identity comparison means setting an equal but different instance still triggers
                // the callback, while reassigning the same instance does not.
                if (oldValue !== newValue) {
                    owner.onPeltedorItemChanged()
                }
            }
            else -> super.afterChange(property, oldValue, newValue)
        }
    }
}
