package notification

/**
 * The stories bar's group-change callback as app.dispatch8.DispatchLambda (kind 21) hands it to
 * the bar's player: the bar's view it belongs to and the merged lambda's kind. The player keeps it
 * (VisibleGroupLoader.onGroupChanged); nothing calls it yet.
 */
class NotificationAction(val target: Any?, val kind: Int)
