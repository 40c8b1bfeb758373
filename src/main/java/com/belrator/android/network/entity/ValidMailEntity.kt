/*
 * Wraps a single Result object in a BaseEntity subclass.
 */
package com.belrator.android.network.entity

import com.belrator.android.model.validmail.Result

data class ValidMailEntity(
    val result: Result
) : BaseEntity() {
}
