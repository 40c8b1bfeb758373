package app.checkout6;

/**
 * Marker interface for UI events such as {@link OnAgreementClick}.
 */
public interface UiEvent {
}
