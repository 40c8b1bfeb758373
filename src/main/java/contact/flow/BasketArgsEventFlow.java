/*
 * A ViewEventFlow event holding one BasketArgs value, fixed at construction.
 */
package contact.flow;

public final class BasketArgsEventFlow implements ViewEventFlow {
    public final BasketArgs basketArgs;

    public BasketArgsEventFlow(BasketArgs basketArgs) {
        this.basketArgs = basketArgs;
    }
}
