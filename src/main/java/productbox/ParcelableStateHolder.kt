package productbox

import android.os.Parcelable

/** A list row that keeps a state of its own (a nested list's scroll, a pager's page), saved when it is recycled and given back when it is bound again. */
interface ParcelableStateHolder {
    fun saveState(): Parcelable?
}
