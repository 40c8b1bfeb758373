package contact

/** The kind of contact a verification is for. */
enum class ContactType {
    EMAIL
}
