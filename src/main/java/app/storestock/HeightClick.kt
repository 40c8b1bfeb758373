/*
 * Records a height pick as a StoreStockAction holding the height, its list position and a button
 * state. Equality, hashing and text are built from all three fields in that order.
 */
package app.storestock

import app.decoration.ButtonControlEnum
import com.lcw.feature.product.domain.model.product.HeightUiModel

/*

@param height Height of the product
* */

class HeightClick(
    val height: HeightUiModel,
    val position: Int,
    val buttonControlEnum: ButtonControlEnum
) : StoreStockAction {
    /** The button state under the name the view model reads it by. */
    val buttonControl: ButtonControlEnum get() = buttonControlEnum

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeightClick) return false

        // All three fields must match, and the checks stop at the first difference, starting with
        // height.
        if (height != other.height) return false
        if (position != other.position) return false
        if (buttonControlEnum != other.buttonControlEnum) return false

        return true
    }

    override fun hashCode(): Int {
        var result = height.hashCode()
        // Folds each field in with the multiplier 31, wrapping on Int overflow. For example,
        // height hash 1 and position 2 give 31*1+2 = 33, then 31*33 = 1023 plus the button state's
        // hash.
        result = 31 * result + position
        result = 31 * result + buttonControlEnum.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnHeightClick(height=$height, position=$position, buttonControlEnum=$buttonControlEnum)"
    }
}
