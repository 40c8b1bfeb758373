package codeentry

import com.lcw.feature.precheckout.data.service.SearchService
import datasource.RemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The typed-code search (the barcode screen's "type the barcode number"), as its request flow
 * (DeferredAction kind 9) reads it: the repository the entered code is looked up in.
 */
class CodeEntryViewModel(val repository: CodeRepository)

/** Looks a product code up through the search service; its calls run on [dispatcher]. */
class CodeRepository(val service: SearchService, dispatcher: CoroutineDispatcher) : RemoteDataSource(dispatcher)
