package masterpass.core

import com.mirovia.turkiye.enums.MPError
import result.ValidationResult

/**
 * Non-success result of a card form validation.
 *
 * Purpose:
 * - Encapsulates a specific [com.mirovia.turkiye.enums.MPError] indicating
 *   why validation failed.
 *
 * Supertype:
 * - [ValidationResult] Shared result supertype for both success and failure outcomes.
 *
 * Equality Semantics:
 * - Two instances are equal if their [reason] values are equal.
 *
 * Hash Code:
 * - Returns 0 if [reason] is null, otherwise the hash of [reason].
 *
 * Usage:
 * - Returned by [CardFormValidator] to communicate a concrete failure reason to the caller.
 */
data class FailureResult(
    /**
     * MasterPass error enum describing why a form or card validation failed.
     */
    val reason: MPError?
) : ValidationResult() {
    /**
     * Overrides the data-class default so the text reads "Failure(...)"; equality and hashing
     * still depend only on reason.
     */
    override fun toString(): String = "Failure(reason=$reason)"
}
