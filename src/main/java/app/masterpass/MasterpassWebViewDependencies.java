package app.masterpass;

/**
 * The type that HiltBaseFragment casts MasterpassWebViewFragment's fragment component to before it
 * injects the fragment's fields at index 3 (a marker: the base does the injecting).
 */
public interface MasterpassWebViewDependencies {
}
