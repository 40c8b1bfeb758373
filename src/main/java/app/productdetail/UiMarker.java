package app.productdetail;

/**
 * Empty marker interface; it declares no members.
 */
public interface UiMarker {
}
