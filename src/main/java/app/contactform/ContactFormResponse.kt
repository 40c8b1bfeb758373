package app.contactform

/** The contact form's topics answer (the subjects the form offers). */
typealias ContactFormResponse = contactform2.ContactTopicsResponse
