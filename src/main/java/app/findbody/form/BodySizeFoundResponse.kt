package app.findbody.form

/** One body size the size finder found for the entered measures (the form's result event carries them; nothing reads them yet). */
class BodySizeFoundResponse
