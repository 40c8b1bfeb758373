package app.payment.card

/** The payment SDK's log helper, the last definition of its module (app.di3.ComparatorDispatcher's default kind). */
class LogUtil
