package app.bodysize

/** What the bust size finder sends its view model (ProductBodySizeViewModel.handleAction). */
interface ExploreResultEvent

/** The failed size lookup is asked for again. */
object FindBodyRetryEvent : ExploreResultEvent

/** The clarification link was tapped. */
object ClarificationEvent : ExploreResultEvent

/** The view model's answer to a retry: the lookup runs again. */
object Retry : FindBodyFormSink

/** The finder closes. */
object DismissExplore : FindBodyFormSink
