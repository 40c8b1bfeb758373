package componentstate

import android.os.Parcelable

/**
 * A list row that keeps its inner scroll state: the adapter saves it when the row is recycled and
 * hands it back to the row's bind (null when nothing was saved).
 */
interface SaveableComponentHolder {
    fun saveState(): Parcelable?
}
