package billing;

/**
 * The object that BillingConnection and BillingQuery each hold as their shared lock: it carries
 * no state of its own.
 */
public final class ConnectionLock {
}
