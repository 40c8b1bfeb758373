package address

/** One choice of a radio button group; [value] is what the group reports when it is picked. */
data class RadioOption(val value: String)
