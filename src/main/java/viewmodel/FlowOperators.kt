package viewmodel

import ui.loading.LoadingViewModel

/**
 * The base of the order confirmation view model: a LoadingViewModel, so that its request flows
 * (request.requestFlow, awaitRequestFlow) count their loads on it.
 */
abstract class FlowOperators : LoadingViewModel()
