package app.auth3;

/**
 * The fragment component's entry point that injects {@link AuthFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface CheckoutEffect_GeneratedInjector {
    void injectAuthFragment(AuthFragment fragment);
}
