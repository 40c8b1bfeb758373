/*
 * Defines the SDK's error types, each pairing a fixed negative integer code with a default
 * message, and maps a raw code back to its type. Codes are grouped into blocks by hundreds,
 * separated by blank lines, and fromCode is the only lookup, so a code received from elsewhere
 * resolves either to a constant or to UNKNOWN.
 */
package it.dralefen.sdk.exception;

/**
 * Types of error codes that can be returned from the various errors in the Dralefen SDK
 */
public enum DralefenErrorType {

    /**
     * UNKNOWN is also the fallback of fromCode, so fromCode(-1) and fromCode(0) both return it,
     * and a caller cannot tell an explicit -1 from an unmatched code.
     */
    UNKNOWN(-1, "An unknown error has occurred"),
    OPERATION_COULD_NOT_BE_COMPLETED(-101, "Operation could not be completed"),
    BAD_CREDENTIALS(-102, "Bad credentials"),
    MISSING_CREDENTIALS(-103, "Missing credentials"),
    NOT_AUTHENTICATED(-104, "Not authenticated"),
    NOT_OPENED(-105, "Dralefen is not opened"),
    OPERATION_CANCELLED(-106, "Operation cancelled"),
    INVALID_SESSION(-107, "Invalid Session"),
    CREDENTIAL_MISMATCH(-108, "Dralefen already open or opening with different credentials"),

    UNEXPECTED_STATUS_CODE(-201, "Unexpected status code"),
    INVALID_CONFIG(-202, "Invalid config"),
    WORKFLOW_OPERATION_MESSAGE(-203, "Workflow operation message"),
    NETWORK_TIMEOUT(-204, "Network timeout"),
    UNEXPECTED_CONNECTION_TIMEOUT(-205, "Unexpected connection timeout"),
    UNEXPECTED_RESPONSE_TYPE(-206, "Unexpected response type"),
    WEB_SOCKET_CONNECTION(-207, "Web socket connection"),
    CONFIGURATION_SERVICE(-208, "Configuration service"),

    JSON_PARSING(-301, "JSON parsing"),
    INVALID_LENS(-401, "Invalid lens"),

    CAPTURE_DEVICE_UNAVAILABLE(-501, "Capture device unavailable"),
    CAPTURE_SESSION_UNAVAILABLE(-502, "Capture session unavailable"),
    CAMERA_NOT_STARTED(-503, "Camera not started"),
    CAPTURE_STILL_IMAGE(-504, "Capture still image"),
    IMAGE_PROCESSING(-505, "Image processing"),
    COULD_NOT_ADD_OUTPUT(-506, "Could not add output"),

    WORKFLOW_OPERATION_FAILED(-601, "Workflow operation failed"),
    WORKFLOW_OPERATION_NO_RESULTS(-602, "Workflow operation no results"),

    SEARCH_HISTORY_MANAGER(-701, "Search history manager"),
    STORAGE(-702, "Storage"),

    FEATURE_MATCH_CATALOG(-801, "Feature match catalog"),

    USER_NOT_GDPR_COMPLIANT(-901, "User not GDPR compliant"),
    USER_ID_NOT_SET(-902, "User ID not set");

    /**
     * This is the value fromCode compares against, so changing one constant's number changes which
     * type that code resolves to.
     */
    private final int code;
    private final String message;

    DralefenErrorType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Linear scan in declaration order. Any unmatched code returns UNKNOWN, never null. When two
     * constants share a code, the first declared wins.
     */
    public static DralefenErrorType fromCode(int code) {
        DralefenErrorType value = DralefenErrorType.UNKNOWN;
        // values() returns a fresh array on each call. For example, fromCode(-105) stops at
        // NOT_OPENED, while fromCode(-999) scans every constant and keeps UNKNOWN.
        for (DralefenErrorType errorType : DralefenErrorType.values()) {
            if (errorType.code == code) {
                value = errorType;
                break;
            }
        }
        return value;
    }
}
