package app.checkout.returns;

/**
 * The fragment component's entry point that injects {@link ReturnOptionFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface ReturnOptionFragment_GeneratedInjector {
    void injectReturnOptionFragment(ReturnOptionFragment fragment);
}
