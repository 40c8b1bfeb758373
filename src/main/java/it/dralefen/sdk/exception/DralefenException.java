package it.dralefen.sdk.exception;

/**
 * A checked failure of the SDK, of an error type or wrapping the DralefenError that caused it.
 */
public class DralefenException extends Exception {

    public DralefenException(DralefenErrorType type) {
        super(type.getMessage());
    }

    public DralefenException(DralefenError error) {
        super(error.getMessage(), error);
    }
}
