package productbox

import android.os.Parcelable

/** A list row that keeps a scroll position of its own (a product box's image pager), saved for when it is bound again. */
interface ScrollStateProvider {
    fun saveScrollState(): Parcelable?
}
