package app.actions

/** What an action runs when it is triggered (the merged reference's kinds 3 and 4 call it). */
interface ActionsController {
    fun performAction()
}
