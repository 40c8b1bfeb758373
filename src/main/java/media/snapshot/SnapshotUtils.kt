package media.snapshot

import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okio.Path.Companion.toOkioPath

/** Date helpers of the app's events; [kind] tells which the graph made. */
class SnapshotUtils(val kind: Int) {
    /** The collection items (colour and picture) of the favourites [items]. */
    fun toCollectionItems(items: List<EditFavoriteItemUiModel>): List<model.CollectionItem> =
        items.map { model.CollectionItem(it.optionId, it.imageUrl) }

    /** The same items as the create-collection sheet takes them. */
    fun map(items: List<EditFavoriteItemUiModel>): ArrayList<model.CollectionItem> = ArrayList(toCollectionItems(items))

    /** The time now, in milliseconds. */
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** [time] (milliseconds) moved [months] calendar months on. */
    fun addMonths(time: Long, months: Int): Long =
        Calendar.getInstance().apply {
            timeInMillis = time
            add(Calendar.MONTH, months)
        }.timeInMillis

    companion object {
        /** The current time as the event stream takes it, e.g. "2024-05-01T13:45:00". */
        @JvmStatic
        fun currentTimestamp(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date())

        /** [file] as an okio path (the class path roots of app/checkout4/ProviderFactory.kt kind 25). */
        @JvmStatic
        fun fileToSource(file: java.io.File): okio.Path = file.toOkioPath()
    }
}
