package product.sheet

import kotlinx.coroutines.flow.Flow
import ui.loading.LoadingViewModel

/** The similar products sheet's loads: the loader shows while block's flow runs (LoadingViewModel.callApi). */
internal fun <T> LoadingViewModel.withLoading(block: () -> Flow<T>): Flow<T> = callApi { block() }
