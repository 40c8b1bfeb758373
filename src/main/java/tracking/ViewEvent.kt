package tracking

import com.fentavio.peltedor.analytics.PeltedorEvent

/** What happened to the vertical feed itself; [event] is what the app's listener gets for it. */
enum class ViewEvent(val event: PeltedorEvent?) {
    LoadCompleted(null),
    OnScreen(PeltedorEvent.PeltedorBarImpression),
}
