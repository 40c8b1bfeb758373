/*
 * Holds one View reference, which may be null, fixed at construction.
 */
package com.belrator.android.model.eventbus

import android.view.View

class ImagePagerItemClickedEvent(
    val view: View?
)
