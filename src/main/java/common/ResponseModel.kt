package common

/** The answer of a request whose body the screen does not read (the login and forgot password error handlers' result type). */
class ResponseModel
