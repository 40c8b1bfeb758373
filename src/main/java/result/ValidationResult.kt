package result

/** The outcome of a MasterPass card form check: ValidationSuccess or FailureResult. */
abstract class ValidationResult
