/*
 * Recognises a fixed set of four diffCallback values as inline types.
 */
package app.json

import app.descriptors.DiffItemCallback
import app.serializers.HeaderBinding
import app.serializers.PaymentErrorEvent
import app.serializers.Position
import app.serializers.RequestBody2

val inlineTypes: Set<DiffItemCallback> = setOf(
    Position.`diffCallback`,
    PaymentErrorEvent.`diffCallback`,
    RequestBody2.`diffCallback`,
    HeaderBinding.`diffCallback`
)

/**
 * Both checks must pass; an isInline callback outside the set returns false.
 */
fun DiffItemCallback.isInlineType(): Boolean
    = isInline && this in inlineTypes
