// Stand-in for an SDK's queued session item (app.dispatch10.DispatchRunnable kind 10 schedules a load
// for it).
package app.queue

class QueueItem(val id: String)
