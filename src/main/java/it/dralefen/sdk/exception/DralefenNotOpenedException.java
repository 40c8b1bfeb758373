package it.dralefen.sdk.exception;

public class DralefenNotOpenedException extends DralefenException {

    public DralefenNotOpenedException() {
        super(DralefenErrorType.NOT_OPENED);
    }
}
