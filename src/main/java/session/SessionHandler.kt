package session

/** Handles the customer's session for a holder of kind 12. */
interface SessionHandler
