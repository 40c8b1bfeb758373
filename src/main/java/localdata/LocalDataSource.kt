package localdata

import kotlinx.coroutines.CoroutineDispatcher
import languagedb.LanguageValuesDao

/** The texts stored on the device: the table they are kept in, read on [dispatcher]. */
open class LocalDataSource(val dao: LanguageValuesDao, val dispatcher: CoroutineDispatcher)
