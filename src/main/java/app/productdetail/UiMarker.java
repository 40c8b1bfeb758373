package app.productdetail;

/**
 * Marker interface; it declares no methods, only the Dismiss event.
 */
public interface UiMarker {

    /** The sheet was dismissed. */
    final class Dismiss implements UiMarker {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
        }
    }
}
