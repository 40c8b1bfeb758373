package it.dralefen.sdk.exception;

public class DralefenMissingGDPRComplianceException extends DralefenException {

    public DralefenMissingGDPRComplianceException() {
        super(DralefenErrorType.USER_NOT_GDPR_COMPLIANT);
    }
}
