package masterpass.core

import result.ValidationResult

/** A card form that passed every check. */
class ValidationSuccess : ValidationResult()
