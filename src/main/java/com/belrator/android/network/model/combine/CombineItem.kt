/*
 * Pairs a look's image URL and id with an optional, mutable view key.
 */
package com.belrator.android.network.model.combine

import java.io.Serializable

class CombineItem(val imageUrl: String?, val lookId: Int, var viewKey: String? = null) : Serializable
