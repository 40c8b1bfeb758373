// Glide under the shrinker's name (app/support/AppUtils.kt's request manager factory): the served class.
@file:Suppress("ClassName")

package com.bumptech.glide

typealias b_2 = Glide
