/*
 * A single callable whose kind picks one of several unrelated jobs, each driven by the string
 * navRoute: navigation options, a SQL delete, equality tests, semantics, a label lookup,
 * dependency registrations or string joining. The argument p1 is cast to the type that kind
 * expects, so a mismatch throws ClassCastException. Kinds that produce no value return Unit.
 */
package app.navigation2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import app.checkout.address.DispatchingLambda
import app.comment.filter.FilterOptionType
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel
import com.obremex.obremex_sdk.data.remote.ObremexSdkApi
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import util.range.DiffCallbackDispatcher as ModuleDefinitions

class RouteAction(val navRoute: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as NavOptionsBuilder
                // popUpTo without inclusive keeps the navRoute destination itself on the back
                // stack.
                p1.popUpTo(navRoute)
                p1.launchSingleTop = true
            }

            1 -> {
                p1 as SQLiteConnection
                // navRoute is bound as the first positional parameter, so every row with exactly
                // that search_text is removed. The finally block closes the statement even when
                // step throws.
                val _stmt = p1.prepare("DELETE FROM RecentSearch WHERE search_text = ?")
                try {
                    _stmt.bindText(1, navRoute)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }

            2 -> {
                p1 as Pair<*, *>
                // Only the pair's first element is compared; the second is ignored.
                return p1.first == navRoute
            }

            3 -> {
                p1 as SemanticsPropertyReceiver
                p1.contentDescription = navRoute
                p1.role = Role.Image
            }

            4 -> {
                p1 as String
                return p1 == navRoute
            }

            5 -> {
                p1 as CommentExpandableFilterUiModel.OptionUiModel
                // Unknown keys fall back to SUPPLIER
                val filterType = FilterOptionType.entries.firstOrNull { it.key == navRoute }
                    ?: FilterOptionType.SUPPLIER
                // The text is chosen by ordinal, so reordering FilterOptionType changes the
                // mapping: 0 gives an empty string, 1 gives startCountText and 2 gives name. Any
                // higher ordinal throws.
                return when (filterType.ordinal) {
                    0 -> ""
                    1 -> p1.startCountText
                    2 -> p1.name
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            6 -> {
                p1 as Module
                p1.single<OkHttpClient> { ModuleDefinitions(15)(this, it) as OkHttpClient }
                // The base URL of the region that the key (navRoute) names.
                p1.single<String> { DispatchingLambda(navRoute, 10)(this, it) as String }
                p1.single<ObremexSdkApi> { ModuleDefinitions(16)(this, it) as ObremexSdkApi }
            }

            else -> {
                // Every other kind joins strings. With navRoute ab and p1 cd the result is abcd. A
                // blank p1 replaces navRoute only when it is at least as long, so three spaces
                // replace ab but one space leaves ab.
                p1 as String
                var command = navRoute
                if (p1.isBlank()) {
                    if (p1.length >= command.length) {
                        command = p1
                    }
                } else {
                    command += p1
                }
                return command
            }
        }
        return Unit
    }
}
