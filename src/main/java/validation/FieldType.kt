package validation

/** The form field an error belongs to. */
enum class FieldType {
    PHONE,
}
