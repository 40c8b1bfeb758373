package search

/** What the search screen's text box, components and widget products send to its view model. */
interface SearchEvent : SearchScreenAction
