package j2

/**
 * Stand-in for the Compose runtime's shrunk change list (ChangeList) that a composer's insert
 * writer records into (app.checkout.address.SwitchAction kind 2); its callers only pass it on.
 */
class a
