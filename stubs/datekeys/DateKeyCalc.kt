// Stand-in for an SDK's daily counter keys (today's date key and the preference that counts the
// entries holding it), as app.callbacks.DispatchLambda kind 16 prunes older dates.
package datekeys

import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateKeyCalc {
    fun formatDate(timeMs: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMs))

    companion object {
        val countKey = longPreferencesKey("count")
    }
}
