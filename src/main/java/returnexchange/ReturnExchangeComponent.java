package returnexchange;

/**
 * The fragment component's entry point that injects {@link ProductReturnExchangeFragment}'s fields; BaseHiltFragment casts
 * its component to this type before it injects.
 */
public interface ReturnExchangeComponent {
    void injectProductReturnExchangeFragment(ProductReturnExchangeFragment fragment);
}
