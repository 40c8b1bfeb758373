/*
 * Contract for running an action for a given billing product type.
 */
package billing;

public interface BillingTask {
    void execute(final ProductType type, final Runnable action);
}
