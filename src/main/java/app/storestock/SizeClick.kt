/*
 * Records a size pick as a StoreStockAction holding the size, its list position and a button
 * state. Equality, hashing and text are built from all three fields in that order.
 */
package app.storestock

import app.decoration.ButtonControlEnum
import com.lcw.feature.product.domain.model.product.SizeUiModel

/*

@param size Size of the product
* */

class SizeClick(
    val size: SizeUiModel,
    val position: Int,
    val buttonControlEnum: ButtonControlEnum
) : StoreStockAction {
    /** The button state under the name the view model reads it by. */
    val buttonControl: ButtonControlEnum get() = buttonControlEnum

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeClick) return false

        // All three fields must match, and the checks stop at the first difference, starting with
        // size.
        if (size != other.size) return false
        if (position != other.position) return false
        if (buttonControlEnum != other.buttonControlEnum) return false

        return true
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        // Folds each field in with the multiplier 31, wrapping on Int overflow. For example, size
        // hash 1 and position 2 give 31*1+2 = 33, then 31*33 = 1023 plus the button state's hash.
        result = 31 * result + position
        result = 31 * result + buttonControlEnum.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnSizeClick(size=$size, position=$position, buttonControlEnum=$buttonControlEnum)"
    }
}
