/*
 * An event that carries a saved personal number. It is compared and hashed by that string alone,
 * and toString prints the number itself.
 */
package app.checkout6

class OnPersonalNumberSaved(val personalNumber: String): UiEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPersonalNumberSaved) return false

        if (personalNumber != other.personalNumber) return false

        return true
    }

    override fun hashCode(): Int = personalNumber.hashCode()

    override fun toString(): String = "OnPersonalNumberSaved(personalNumber=$personalNumber)"
}
