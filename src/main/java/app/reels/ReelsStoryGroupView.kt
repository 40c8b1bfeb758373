package app.reels

/** The bar item view under the name the bar's adapter, recycler and factories use. */
internal typealias ReelsStoryGroupView = StoryGroupItemView
