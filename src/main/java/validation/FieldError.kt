package validation

/** An error shown under one field of a form. */
data class FieldError(val type: FieldType, val message: String)
