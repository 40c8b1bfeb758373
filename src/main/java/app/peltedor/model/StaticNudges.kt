package app.peltedor.model

/**
 * The feed's static nudges, as the vertical feed places them on a fresh open: the story groups
 * shown between the feed's own groups ([nudgeGroups]) and where they go ([placement]).
 */
class StaticNudges(
    val nudgeGroups: List<StoryGroupItem>,
    val placement: NudgePlacement?,
)

/**
 * Where the nudges go: the first after [startOffset] groups, then one after every [interval]
 * groups, each nudge group cut into chunks of at most [groupSize] stories.
 */
class NudgePlacement(
    val startOffset: Int?,
    val interval: Int?,
    val groupSize: Int?,
)
