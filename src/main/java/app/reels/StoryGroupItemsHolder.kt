package app.reels

/** What holds the story groups of the bar (its adapter). */
internal interface StoryGroupItemsHolder
