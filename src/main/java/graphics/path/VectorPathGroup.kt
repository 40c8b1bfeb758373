/*
 * Group node of a vector path tree holding a name, pivot, scale, rotation, translation, clip path
 * data and child nodes, compared field by field and iterated through VectorPathGroupIterator.
 */
package graphics.path

class VectorPathGroup(
    val name: String,
    val pivotX: Float,
    val pivotY: Float,
    val scaleX: Float,
    val scaleY: Float,
    val rotation: Float,
    val translateX: Float,
    val translateY: Float,
    val clipPathData: List<*>,
    val children: ArrayList<PathNode>,
) : PathNode(), Iterable<PathNode> {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null || other !is VectorPathGroup -> false
        else -> when {
            name != other.name -> false
            pivotX != other.pivotX -> false
            pivotY != other.pivotY -> false
            scaleX != other.scaleX -> false
            scaleY != other.scaleY -> false
            rotation != other.rotation -> false
            translateX != other.translateX -> false
            translateY != other.translateY -> false
            // clipPathData and children use List equality, element by element in order.
            clipPathData != other.clipPathData -> false
            children != other.children -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash; with only name and pivotX it
        // would be name.hashCode() * 31 + pivotX.hashCode().
        var result = name.hashCode()
        result = result * 31 + pivotX.hashCode()
        result = result * 31 + pivotY.hashCode()
        result = result * 31 + scaleX.hashCode()
        result = result * 31 + scaleY.hashCode()
        result = result * 31 + rotation.hashCode()
        result = result * 31 + translateX.hashCode()
        result = result * 31 + translateY.hashCode()
        result = result * 31 + clipPathData.hashCode()
        // children is a mutable ArrayList, so adding or removing a child changes an existing
        // group's hash.
        result = result * 31 + children.hashCode()

        return result
    }

    override fun iterator(): Iterator<PathNode> = VectorPathGroupIterator(this)
}
