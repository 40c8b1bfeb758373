package app.savedfilters

/** What a personal filter request did, so the view model sends the matching success pop-up. */
enum class FilterOperation { UPDATE, DELETE }
