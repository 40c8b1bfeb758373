package changepassword;

/**
 * The fragment component's entry point that injects {@link ChangePasswordFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface ChangePasswordFragment_GeneratedInjector {
    void injectChangePasswordFragment(ChangePasswordFragment fragment);
}
