package it.dralefen.sdk.exception;

/**
 * An error of the SDK, of one DralefenErrorType; the message is the type's unless one is given.
 */
public class DralefenError extends RuntimeException {

    private final DralefenErrorType type;

    public DralefenError(DralefenErrorType type) {
        this(type, type.getMessage());
    }

    public DralefenError(DralefenErrorType type, String message, Throwable cause) {
        this(type, message);
        initCause(cause);
    }

    public DralefenError(DralefenErrorType type, String message) {
        super(message);
        this.type = type;
    }

    public DralefenErrorType getType() {
        return type;
    }

    public int getErrorCode() {
        return type.getCode();
    }

    public String getDetails() {
        return getMessage();
    }
}
