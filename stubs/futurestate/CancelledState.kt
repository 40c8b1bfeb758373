// Stand-in for a future's cancelled state (app.tasks2.DispatchRunnable kind 15 starts no work once
// the result is cancelled).
package futurestate

object CancelledState
