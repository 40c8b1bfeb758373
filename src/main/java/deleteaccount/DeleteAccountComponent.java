package deleteaccount;

/**
 * The type that BaseHiltFragment casts DeleteAccountFragment's fragment component to before it injects the
 * fragment's fields (a marker: the base does the injecting).
 */
public interface DeleteAccountComponent {
}
