package app.auth3

/** The register form's country picker was tapped. */
object RegisterCountryPickerClicked : AuthEvent
