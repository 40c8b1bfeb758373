package accountform

/** What the gift card purchase screen does once: a toast, a confirmation popup. */
interface NavigationEvent

/** What the purchase form's check found: FormValid when the receiver can be reached. */
interface FormState

/** How the gift card reaches its receiver: the e-mail or the phone field, chosen by their buttons. */
enum class InputType { EMAIL, PHONE }
