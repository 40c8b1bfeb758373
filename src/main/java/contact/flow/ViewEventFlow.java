package contact.flow;

/**
 * An event that ContactChannel sends to its collectors (BasketArgsEventFlow).
 */
public interface ViewEventFlow {
}
