package lazy.list.adapter

/** The lazy list's range of item indices around the visible ones, whose two ends app.di3.ComparatorDispatcher (kind 16) reads. */
class EditCollectionBottomSheet(val range: IntRange)
