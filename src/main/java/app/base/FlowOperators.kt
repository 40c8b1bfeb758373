package app.base

import ui.loading.LoadingViewModel

/**
 * The base of the saved cards view model: a LoadingViewModel, whose loadContent runs its card
 * load and whose request flows count its delete calls.
 */
abstract class FlowOperators : LoadingViewModel()
