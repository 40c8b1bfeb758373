package app.forgotpassword;

/**
 * The type that LayoutFragmentBase casts PreForgotPasswordFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface PreForgotPasswordFragment_GeneratedInjector {
}
