package contact.flow;

/**
 * The basket arguments that BasketArgsEventFlow carries.
 */
public interface BasketArgs {
}
