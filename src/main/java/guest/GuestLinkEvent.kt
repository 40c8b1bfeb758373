package guest

/** A tap on one of the guest tab's contract texts: the terms, the privacy policy, the clarification text. */
sealed interface GuestLinkEvent

object PrimaryActionEvent : GuestLinkEvent

object SecondaryActionEvent : GuestLinkEvent

object ClarificationTextEvent : GuestLinkEvent
