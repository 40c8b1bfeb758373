package app.checkout.userinfo;

/**
 * The fragment component's entry point that injects {@link UserInfoFragment}'s fields; LayoutFragmentBase
 * casts its component to this type before it injects.
 */
public interface UserInfoComponent {
    void injectUserInfoFragment(UserInfoFragment fragment);
}
