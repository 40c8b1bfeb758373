package app.checkout.userinfo;

/**
 * The type that LayoutFragmentBase casts UserInfoFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface UserInfoComponent {
}
