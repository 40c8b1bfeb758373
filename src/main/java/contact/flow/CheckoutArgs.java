package contact.flow;

/**
 * The channel a screen hands its events to (ContactChannel); MediaScreen takes it as its args.
 */
public interface CheckoutArgs {
}
