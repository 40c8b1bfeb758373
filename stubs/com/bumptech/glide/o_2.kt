// Glide's request manager under the shrinker's name (app/support/AppUtils.kt's request manager
// factory): the served class.
@file:Suppress("ClassName")

package com.bumptech.glide

typealias o_2 = RequestManager
