package app.forgotpassword;

/**
 * The fragment component's entry point that injects {@link PreForgotPasswordFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface PreForgotPasswordFragment_GeneratedInjector {
    void injectPreForgotPasswordFragment(PreForgotPasswordFragment fragment);
}
