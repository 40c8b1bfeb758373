package it.dralefen.sdk.exception;

/**
 * A checked failure of the SDK, from an error type or from the DralefenError it wraps.
 */
public class DralefenException extends Exception {

    private final DralefenError error;

    public DralefenException() {
        this(DralefenErrorType.UNKNOWN);
    }

    public DralefenException(DralefenErrorType type) {
        this(new DralefenError(type));
    }

    public DralefenException(DralefenError error) {
        super(error.getMessage());
        this.error = error;
    }

    public DralefenError getError() {
        return error;
    }
}
