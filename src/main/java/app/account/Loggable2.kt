package app.account

/** What the account screen sends its view model: a logged event, a menu tap or a request. */
interface Loggable2
