// Stand-in for the Lorrovia feedback SDK's form result (the SDK's other classes stand in the tree
// under com.lorrovia.sdk.ubform): the rating given, the page the form was left on and whether the
// feedback was sent; handed back with the intent that closes the form.
package com.lorrovia.sdk.ubform.sdk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackResult(
    val rating: Int = -1,
    val abandonedPageIndex: Int = -1,
    val isSent: Boolean = false,
) : Parcelable
