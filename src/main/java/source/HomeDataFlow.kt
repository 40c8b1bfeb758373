package source

import menu.SuperAppMenuRepository

/** The repository whose call app.remote.SuspendCallTask case 0 runs on its dispatcher and emits. */
class HomeDataFlow(val repository: SuperAppMenuRepository)
