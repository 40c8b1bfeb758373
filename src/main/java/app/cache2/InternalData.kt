/*
 * Holds cached data with its source, optional metadata and a persisted flag.
 */
package app.cache2

import app.datasource.DataSource

internal data class InternalData(
    val data: String,
    val source: DataSource,
    val metaData: InternalMetaData?,
    val hasWritten: Boolean
)
