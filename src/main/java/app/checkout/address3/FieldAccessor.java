/*
 * Adapts a BaseResponse to ErrorDetail: getCode returns the code of the response's status and
 * getText returns its message, each null when the response has no status. Both methods switch on
 * id, but every branch, default included, has the same body, so the result never depends on id.
 * The status is read from source on each call rather than captured at construction, so both
 * getters see whatever status the response holds at the moment they run.
 */
package app.checkout.address3;

import app.network.model.BaseResponse;
import app.network.model.ResponseStatus;
import result.ErrorDetail;

/**
 * Both fields are final and set once in the constructor; the response is stored by reference, so
 * the caller and this object share the same BaseResponse.
 */
public final class FieldAccessor implements ErrorDetail {
    /**
     * Accepted as any int with no range check: 0 to 28 match explicit cases, and negatives or
     * values above 28 reach default, which behaves identically.
     */
    public final int id;
    /**
     * Not null-checked; a null source makes both getters throw NullPointerException when they read
     * source.status.
     */
    public final BaseResponse<?> source;

    /**
     * Stores both arguments as given, with no validation and no copy of the response.
     */
    public FieldAccessor(BaseResponse<?> baseResponse, int i) {
        this.id = i;
        this.source = baseResponse;
    }

    /**
     * Returns the code of source.status, or null when status is null, reading the field afresh
     * each time it is called.
     */
    @Override // result.ErrorDetail
    public final Integer getCode() {
        // One local for each of the 29 explicit cases, ids 0 to 28; each is used only inside its
        // own case, and default declares its own.
        ResponseStatus responseStatus;
        ResponseStatus responseStatus2;
        ResponseStatus responseStatus3;
        ResponseStatus responseStatus4;
        ResponseStatus responseStatus5;
        ResponseStatus responseStatus6;
        ResponseStatus responseStatus7;
        ResponseStatus responseStatus8;
        ResponseStatus responseStatus9;
        ResponseStatus responseStatus10;
        ResponseStatus responseStatus11;
        ResponseStatus responseStatus12;
        ResponseStatus responseStatus13;
        ResponseStatus responseStatus14;
        ResponseStatus responseStatus15;
        ResponseStatus responseStatus16;
        ResponseStatus responseStatus17;
        ResponseStatus responseStatus18;
        ResponseStatus responseStatus19;
        ResponseStatus responseStatus20;
        ResponseStatus responseStatus21;
        ResponseStatus responseStatus22;
        ResponseStatus responseStatus23;
        ResponseStatus responseStatus24;
        ResponseStatus responseStatus25;
        ResponseStatus responseStatus26;
        ResponseStatus responseStatus27;
        ResponseStatus responseStatus28;
        ResponseStatus responseStatus29;
        // Every branch below has the same body, so for one response ids 0, 7 and 500 all return
        // the same code.
        switch (this.id) {
            case 0:
                // Reading status once into a local means the null test and the read of code use
                // the same status object even if the field is reassigned in between.
                responseStatus = this.source.status;
                if (responseStatus != null) {
                    // The code is returned exactly as the status holds it, with no mapping or
                    // fallback value.
                    return responseStatus.code;
                }
                // With no status there is no code, so null rather than a default number is
                // returned and callers must handle a null Integer.
                return null;
            // Cases 1 through 28 repeat case 0 line for line, differing only in the local they
            // use.
            case 1:
                responseStatus2 = this.source.status;
                if (responseStatus2 != null) {
                    return responseStatus2.code;
                }
                return null;
            case 2:
                responseStatus3 = this.source.status;
                if (responseStatus3 != null) {
                    return responseStatus3.code;
                }
                return null;
            case 3:
                responseStatus4 = this.source.status;
                if (responseStatus4 != null) {
                    return responseStatus4.code;
                }
                return null;
            case 4:
                responseStatus5 = this.source.status;
                if (responseStatus5 != null) {
                    return responseStatus5.code;
                }
                return null;
            case 5:
                responseStatus6 = this.source.status;
                if (responseStatus6 != null) {
                    return responseStatus6.code;
                }
                return null;
            case 6:
                responseStatus7 = this.source.status;
                if (responseStatus7 != null) {
                    return responseStatus7.code;
                }
                return null;
            case 7:
                responseStatus8 = this.source.status;
                if (responseStatus8 != null) {
                    return responseStatus8.code;
                }
                return null;
            case 8:
                responseStatus9 = this.source.status;
                if (responseStatus9 != null) {
                    return responseStatus9.code;
                }
                return null;
            case 9:
                responseStatus10 = this.source.status;
                if (responseStatus10 != null) {
                    return responseStatus10.code;
                }
                return null;
            case 10:
                responseStatus11 = this.source.status;
                if (responseStatus11 != null) {
                    return responseStatus11.code;
                }
                return null;
            case 11:
                responseStatus12 = this.source.status;
                if (responseStatus12 != null) {
                    return responseStatus12.code;
                }
                return null;
            case 12:
                responseStatus13 = this.source.status;
                if (responseStatus13 != null) {
                    return responseStatus13.code;
                }
                return null;
            case 13:
                responseStatus14 = this.source.status;
                if (responseStatus14 != null) {
                    return responseStatus14.code;
                }
                return null;
            case 14:
                responseStatus15 = this.source.status;
                if (responseStatus15 != null) {
                    return responseStatus15.code;
                }
                return null;
            case 15:
                responseStatus16 = this.source.status;
                if (responseStatus16 != null) {
                    return responseStatus16.code;
                }
                return null;
            case 16:
                responseStatus17 = this.source.status;
                if (responseStatus17 != null) {
                    return responseStatus17.code;
                }
                return null;
            case 17:
                responseStatus18 = this.source.status;
                if (responseStatus18 != null) {
                    return responseStatus18.code;
                }
                return null;
            case 18:
                responseStatus19 = this.source.status;
                if (responseStatus19 != null) {
                    return responseStatus19.code;
                }
                return null;
            case 19:
                responseStatus20 = this.source.status;
                if (responseStatus20 != null) {
                    return responseStatus20.code;
                }
                return null;
            case 20:
                responseStatus21 = this.source.status;
                if (responseStatus21 != null) {
                    return responseStatus21.code;
                }
                return null;
            case 21:
                responseStatus22 = this.source.status;
                if (responseStatus22 != null) {
                    return responseStatus22.code;
                }
                return null;
            case 22:
                responseStatus23 = this.source.status;
                if (responseStatus23 != null) {
                    return responseStatus23.code;
                }
                return null;
            case 23:
                responseStatus24 = this.source.status;
                if (responseStatus24 != null) {
                    return responseStatus24.code;
                }
                return null;
            case 24:
                responseStatus25 = this.source.status;
                if (responseStatus25 != null) {
                    return responseStatus25.code;
                }
                return null;
            case 25:
                responseStatus26 = this.source.status;
                if (responseStatus26 != null) {
                    return responseStatus26.code;
                }
                return null;
            case 26:
                responseStatus27 = this.source.status;
                if (responseStatus27 != null) {
                    return responseStatus27.code;
                }
                return null;
            case 27:
                responseStatus28 = this.source.status;
                if (responseStatus28 != null) {
                    return responseStatus28.code;
                }
                return null;
            // Case 28 is the last explicit id; anything else, negative ids included, falls to
            // default with the same outcome.
            case 28:
                responseStatus29 = this.source.status;
                if (responseStatus29 != null) {
                    return responseStatus29.code;
                }
                return null;
            default:
                ResponseStatus responseStatus30 = this.source.status;
                if (responseStatus30 != null) {
                    return responseStatus30.code;
                }
                return null;
        }
    }

    /**
     * Mirrors getCode but returns the status message instead of the code, with the same null rule
     * and the same independence from id.
     */
    @Override // result.ErrorDetail
    public final String getText() {
        // As in getCode, one local per explicit case, 29 in all.
        ResponseStatus responseStatus;
        ResponseStatus responseStatus2;
        ResponseStatus responseStatus3;
        ResponseStatus responseStatus4;
        ResponseStatus responseStatus5;
        ResponseStatus responseStatus6;
        ResponseStatus responseStatus7;
        ResponseStatus responseStatus8;
        ResponseStatus responseStatus9;
        ResponseStatus responseStatus10;
        ResponseStatus responseStatus11;
        ResponseStatus responseStatus12;
        ResponseStatus responseStatus13;
        ResponseStatus responseStatus14;
        ResponseStatus responseStatus15;
        ResponseStatus responseStatus16;
        ResponseStatus responseStatus17;
        ResponseStatus responseStatus18;
        ResponseStatus responseStatus19;
        ResponseStatus responseStatus20;
        ResponseStatus responseStatus21;
        ResponseStatus responseStatus22;
        ResponseStatus responseStatus23;
        ResponseStatus responseStatus24;
        ResponseStatus responseStatus25;
        ResponseStatus responseStatus26;
        ResponseStatus responseStatus27;
        ResponseStatus responseStatus28;
        ResponseStatus responseStatus29;
        // For a response whose status carries a message such as "Invalid zip", every id returns
        // that text; with no status, every id returns null.
        switch (this.id) {
            case 0:
                responseStatus = this.source.status;
                if (responseStatus != null) {
                    return responseStatus.message;
                }
                // A null result can mean a missing status or a status whose message is itself
                // null; the two cases are not told apart.
                return null;
            // Cases 1 to 28 copy case 0 with only the local renamed.
            case 1:
                responseStatus2 = this.source.status;
                if (responseStatus2 != null) {
                    return responseStatus2.message;
                }
                return null;
            case 2:
                responseStatus3 = this.source.status;
                if (responseStatus3 != null) {
                    return responseStatus3.message;
                }
                return null;
            case 3:
                responseStatus4 = this.source.status;
                if (responseStatus4 != null) {
                    return responseStatus4.message;
                }
                return null;
            case 4:
                responseStatus5 = this.source.status;
                if (responseStatus5 != null) {
                    return responseStatus5.message;
                }
                return null;
            case 5:
                responseStatus6 = this.source.status;
                if (responseStatus6 != null) {
                    return responseStatus6.message;
                }
                return null;
            case 6:
                responseStatus7 = this.source.status;
                if (responseStatus7 != null) {
                    return responseStatus7.message;
                }
                return null;
            case 7:
                responseStatus8 = this.source.status;
                if (responseStatus8 != null) {
                    return responseStatus8.message;
                }
                return null;
            case 8:
                responseStatus9 = this.source.status;
                if (responseStatus9 != null) {
                    return responseStatus9.message;
                }
                return null;
            case 9:
                responseStatus10 = this.source.status;
                if (responseStatus10 != null) {
                    return responseStatus10.message;
                }
                return null;
            case 10:
                responseStatus11 = this.source.status;
                if (responseStatus11 != null) {
                    return responseStatus11.message;
                }
                return null;
            case 11:
                responseStatus12 = this.source.status;
                if (responseStatus12 != null) {
                    return responseStatus12.message;
                }
                return null;
            case 12:
                responseStatus13 = this.source.status;
                if (responseStatus13 != null) {
                    return responseStatus13.message;
                }
                return null;
            case 13:
                responseStatus14 = this.source.status;
                if (responseStatus14 != null) {
                    return responseStatus14.message;
                }
                return null;
            case 14:
                responseStatus15 = this.source.status;
                if (responseStatus15 != null) {
                    return responseStatus15.message;
                }
                return null;
            case 15:
                responseStatus16 = this.source.status;
                if (responseStatus16 != null) {
                    return responseStatus16.message;
                }
                return null;
            case 16:
                responseStatus17 = this.source.status;
                if (responseStatus17 != null) {
                    return responseStatus17.message;
                }
                return null;
            case 17:
                responseStatus18 = this.source.status;
                if (responseStatus18 != null) {
                    return responseStatus18.message;
                }
                return null;
            case 18:
                responseStatus19 = this.source.status;
                if (responseStatus19 != null) {
                    return responseStatus19.message;
                }
                return null;
            case 19:
                responseStatus20 = this.source.status;
                if (responseStatus20 != null) {
                    return responseStatus20.message;
                }
                return null;
            case 20:
                responseStatus21 = this.source.status;
                if (responseStatus21 != null) {
                    return responseStatus21.message;
                }
                return null;
            case 21:
                responseStatus22 = this.source.status;
                if (responseStatus22 != null) {
                    return responseStatus22.message;
                }
                return null;
            case 22:
                responseStatus23 = this.source.status;
                if (responseStatus23 != null) {
                    return responseStatus23.message;
                }
                return null;
            case 23:
                responseStatus24 = this.source.status;
                if (responseStatus24 != null) {
                    return responseStatus24.message;
                }
                return null;
            case 24:
                responseStatus25 = this.source.status;
                if (responseStatus25 != null) {
                    return responseStatus25.message;
                }
                return null;
            case 25:
                responseStatus26 = this.source.status;
                if (responseStatus26 != null) {
                    return responseStatus26.message;
                }
                return null;
            case 26:
                responseStatus27 = this.source.status;
                if (responseStatus27 != null) {
                    return responseStatus27.message;
                }
                return null;
            case 27:
                responseStatus28 = this.source.status;
                if (responseStatus28 != null) {
                    return responseStatus28.message;
                }
                return null;
            case 28:
                responseStatus29 = this.source.status;
                if (responseStatus29 != null) {
                    return responseStatus29.message;
                }
                return null;
            // Reached for ids outside 0 to 28; same body as every case above it.
            default:
                ResponseStatus responseStatus30 = this.source.status;
                if (responseStatus30 != null) {
                    return responseStatus30.message;
                }
                return null;
        }
    }
}
