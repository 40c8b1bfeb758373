package app.register

/**
 * What the register view model tells its screen about the form (RegisterStateObserver variant 0):
 * a field's error (SetEmailError, SetPhoneError) or the area codes to pick from
 * (ShowAreaCodeSelection).
 */
interface SetError
