package it.dralefen.sdk.exception;

public class DralefenInvalidSessionException extends DralefenException {

    public DralefenInvalidSessionException() {
        super(DralefenErrorType.INVALID_SESSION);
    }
}
