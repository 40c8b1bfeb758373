package app.home

/** An error that a home screen (a tab or a landing page) shows in place of its content; none sets one yet. */
class ErrorViewState
