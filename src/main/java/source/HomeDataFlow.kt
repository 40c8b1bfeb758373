package source

import menu.SuperAppMenuRepository

/** The holder whose repository app.remote.SuspendCallTask case 0 runs on its dispatcher and emits (app.editor.AddressRepository's delayed flow). */
interface HomeDataFlow {
    val repository: SuperAppMenuRepository
}
