package pelriro.profile

/** What the stylist profile screen asks its view model to do (PelriRoViewModel.onAction). */
interface PelriRoAction

/** The screen started: its profiles load. */
object ScreenStartAction : PelriRoAction

/** Add a profile: the only one is selected, else the editor opens for a new one. */
object AddProfileAction : PelriRoAction

object ShowTutorialAction : PelriRoAction

object NewProfileAction : PelriRoAction
