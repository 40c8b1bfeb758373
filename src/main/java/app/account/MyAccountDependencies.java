package app.account;

/**
 * The fragment component's type for the account screen: HiltBaseFragment casts its component to
 * it before injecting MyAccountFragment. Marker interface with no members.
 */
public interface MyAccountDependencies {}
