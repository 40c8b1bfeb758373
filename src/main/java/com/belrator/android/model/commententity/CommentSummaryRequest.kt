/*
 * Holds paging values for a comment summary request, defaulting to from 0 and size 10.
 */
package com.belrator.android.model.commententity

data class CommentSummaryRequest(
    var from: Int = 0,
    var size: Int = 10,
)
