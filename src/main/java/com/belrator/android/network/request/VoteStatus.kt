/*
 * Vote values as plain Ints: NONE is 0, LIKE 1 and DISLIKE -1.
 */
package com.belrator.android.network.request

object VoteStatus {
    val NONE = 0
    val LIKE = 1
    val DISLIKE = -1
}
