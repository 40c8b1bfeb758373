package app.peltedor.model

/** The stories' nudge settings ("nudge_settings"): how often, how many times and from when. */
class NudgeSettings(
    val frequency: Int? = null,
    val max: Int? = null,
    val start: Int? = null,
) {
    /** NudgeSettingsSerializer's form: [seen] marks the fields it read; an unread one stays null. */
    constructor(seen: Int, frequency: Int?, max: Int?, start: Int?) : this(
        frequency.takeIf { seen and 1 != 0 },
        max.takeIf { seen and 2 != 0 },
        start.takeIf { seen and 4 != 0 },
    )
}
