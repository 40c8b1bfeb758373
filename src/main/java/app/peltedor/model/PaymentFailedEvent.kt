package app.peltedor.model

/** The object that SpanUtils holds as its helper; nothing reads a member of it. */
class PaymentFailedEvent
