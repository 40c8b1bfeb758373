/*
 * Compares old and new RecyclerView lists for DiffUtil, with the numeric type choosing how
 * elements are read and compared. Items hold product groups, cart items, story groups, strings,
 * stories or product variants, and each is cast with as?, so an element of the wrong type becomes
 * null. Identity checks use a key for types 2, 4 and 5 and plain equality for the others, while
 * content checks compare the fields that are shown. The comparator is read only by type 5.
 */
package app.notification

import androidx.recyclerview.widget.DiffUtil
import app.reels.StoryGroupAdapter
import app.peltedor.model.StoryGroupItem
import app.peltedor.model.PeltedorItem
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRProductVariant

class ListDiffCallback(
    private val oldList: List<*>,
    private val newList: List<*>, 
    private val comparator: Any,
    private val type: Int
) : DiffUtil.Callback() {
    
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return when (type) {
            0 -> {
                // Type 0 elements are lists, and only their first product is compared; two empty
                // lists give nulls on both sides and so count as equal.
                val oldItem = (oldList[oldPosition] as? List<*>)?.firstOrNull() as? STRProductItem
                val newItem = (newList[newPosition] as? List<*>)?.firstOrNull() as? STRProductItem
                
                oldItem?.title == newItem?.title &&
                oldItem?.imageUrls == newItem?.imageUrls &&
                oldItem?.price == newItem?.price &&
                oldItem?.salesPrice == newItem?.salesPrice
            }
            1 -> {
                // Type 1 returns false when the old element is not a cart item or has no product,
                // and compares quantities and totals only after the products match.
                val oldItem = oldList[oldPosition] as? STRCartItem
                val newItem = newList[newPosition] as? STRCartItem
                (oldItem as? STRCartItem)?.let { old ->
                    old.item?.let { oldProduct ->
                        val isSameProduct = oldProduct.isContentSame(newItem?.item)
                        if (isSameProduct) {
                            val newNonNull = newItem as? STRCartItem
                            newNonNull?.let { new ->
                                old.quantity == new.quantity && 
                                old.totalPrice == new.totalPrice && 
                                old.oldTotalPrice == new.oldTotalPrice
                            } ?: false
                        } else {
                            false
                        }
                    }
                } ?: false
            }
            2 -> {
                val oldItem = oldList[oldPosition] as? StoryGroupItem
                val newItem = newList[newPosition] as? StoryGroupItem
                // Only the group id is compared, so other changes to a story group do not rebind
                // it.
                oldItem?.groupId == newItem?.groupId
            }
            3 -> {
                val oldItem = oldList[oldPosition] as? String
                val newItem = newList[newPosition] as? String
                // Two elements that are not strings both become null and count as equal.
                oldItem == newItem
            }
            4 -> {
                val oldItem = oldList[oldPosition] as? PeltedorItem
                val newItem = newList[newPosition] as? PeltedorItem
                oldItem?.storyId == newItem?.storyId
            }
            5 -> {
                val oldItem = oldList[oldPosition] as? StoryGroupItem
                val newItem = newList[newPosition] as? StoryGroupItem
                (comparator as StoryGroupAdapter).let { StoryGroupAdapter.isSameGroupContent(oldItem, newItem) }
            }
            else -> {
                val oldItem = oldList[oldPosition] as? STRProductVariant
                val newItem = newList[newPosition] as? STRProductVariant
                // Any type above 5 treats elements as product variants, matching on value and the
                // enabled flag.
                oldItem?.value == newItem?.value && 
                oldItem?.isEnabled == newItem?.isEnabled
            }
        }
    }
    
    /**
     * Example for type 2: an item with tag null and groupId "g1" is keyed "g1", so it matches a
     * new item tagged "g1".
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return when (type) {
            2 -> {
                val oldItem = oldList[oldPosition] as? StoryGroupItem
                val newItem = newList[newPosition] as? StoryGroupItem
                ((oldItem as? StoryGroupItem)?.tag ?: oldItem?.groupId) == ((newItem as? StoryGroupItem)?.tag ?: newItem?.groupId)
            }
            4 -> {
                val oldItem = oldList[oldPosition] as? PeltedorItem
                (oldItem as? PeltedorItem)?.storyId == (newList[newPosition] as? PeltedorItem)?.storyId
            }
            5 -> {
                val oldItem = oldList[oldPosition] as? StoryGroupItem
                (oldItem as? StoryGroupItem)?.groupId == (newList[newPosition] as? StoryGroupItem)?.groupId
            }
            else -> oldList[oldPosition] == newList[newPosition]
        }
    }
    
    override fun getNewListSize(): Int = newList.size
    
    override fun getOldListSize(): Int = oldList.size
}

/** A cart item's product shows the same as another: the fields type 0 compares. */
private fun STRProductItem.isContentSame(other: STRProductItem?): Boolean =
    title == other?.title &&
        imageUrls == other?.imageUrls &&
        price == other?.price &&
        salesPrice == other?.salesPrice
