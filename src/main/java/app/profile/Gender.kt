package app.profile

/** A profile's gender as the server names it; any other name reads as OTHER. */
enum class Gender(val value: String) {
    MALE("male"),
    FEMALE("female"),
    OTHER("other");

    companion object {
        /** No known gender, under the name the key store's helper reads it by. */
        @JvmField
        val UNKNOWN = OTHER

        @JvmStatic
        fun from(value: String?): Gender = entries.firstOrNull { it.value == value } ?: OTHER

        @JvmStatic
        fun fromName(name: String?): Gender = from(name?.lowercase())
    }
}
