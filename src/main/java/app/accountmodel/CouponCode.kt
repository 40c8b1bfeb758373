package app.accountmodel

/** The label of an account menu entry that the screen records when the entry is tapped. */
@JvmInline
value class CouponCode(val value: String)
