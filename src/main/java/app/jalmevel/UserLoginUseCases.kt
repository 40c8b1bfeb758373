package app.jalmevel

/** The sign-in use cases that the receiver info view model is given; its screen calls none of them. */
class UserLoginUseCases
