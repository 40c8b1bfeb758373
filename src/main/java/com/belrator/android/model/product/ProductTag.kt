/*
 * Serializable, subclassable tag holding text, an image type and an optional image URL.
 */
package com.belrator.android.model.product

import java.io.Serializable

open class ProductTag(val tagText: String, val tagImageType: String, val tagImageUrl: String = "") : Serializable
