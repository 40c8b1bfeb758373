package app.auth;

/**
 * The fragment component's type for the forgot-password tab: HiltBaseFragment casts its component to
 * it before injecting ForgotPasswordFragment. Marker interface with no members.
 */
public interface ForgotPasswordDependencies {}
