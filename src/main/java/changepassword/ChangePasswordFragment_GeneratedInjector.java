package changepassword;

/**
 * The type that LayoutFragmentBase casts ChangePasswordFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface ChangePasswordFragment_GeneratedInjector {
}
