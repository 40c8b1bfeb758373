package app.webview;

/**
 * The type that HiltBaseFragment casts WebViewFragment's fragment component to before it injects
 * the fragment's fields at index 8 (a marker: the base does the injecting).
 */
public interface WebViewComponent {
}
