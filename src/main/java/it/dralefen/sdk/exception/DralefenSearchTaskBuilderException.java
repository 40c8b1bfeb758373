package it.dralefen.sdk.exception;

/**
 * A search request that could not be built, with the failure that stopped it if there was one.
 */
public class DralefenSearchTaskBuilderException extends DralefenException {

    public DralefenSearchTaskBuilderException() {
        super(DralefenErrorType.UNKNOWN);
    }

    public DralefenSearchTaskBuilderException(Throwable cause) {
        this();
        initCause(cause);
    }
}
