package contactform

import kotlinx.coroutines.flow.Flow
import request.requestFlow
import ui.loading.LoadingViewModel

/**
 * One of the form's calls as a load: the loader counts it while it runs, and its value or its
 * error comes out as a Result.
 */
internal fun <T> LoadingViewModel.withLoading(block: suspend () -> T): Flow<Result<T>> =
    requestFlow { runCatching { block() } }
