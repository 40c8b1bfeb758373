package app.clarification;

/**
 * The fragment component's type for the guest sign-in tab: HiltBaseFragment casts its component to
 * it before injecting GuestFragment. Marker interface with no members.
 */
public interface GuestDependencies {}
