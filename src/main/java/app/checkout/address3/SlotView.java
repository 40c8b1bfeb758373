/*
 * Adapts a BaseResponse to the ErrorDetail interface by forwarding its status message and status
 * code, keeping an int kind alongside. getMessage and getCode each dispatch on kind, yet all
 * branches evaluate the same expression against source.getStatus(). The returned values therefore
 * come from the wrapped response alone and not from kind. The two getters share only the final
 * fields and can be called in any order and any number of times.
 */
package app.checkout.address3;

import app.network.model.BaseResponse;
import result.ErrorDetail;

// Every kind reads the same status fields of the source.
public final class SlotView implements ErrorDetail {
    /**
     * Accepted as given, with no range check. Kinds beyond 0 to 28, and negative ones, go to the
     * default branch of each switch and still return normally.
     */
    public final int kind;
    /**
     * Not checked for null. Passing null builds the view without error, and the failure only
     * appears as a NullPointerException when a getter first calls getStatus().
     */
    public final BaseResponse source;

    /**
     * Only references are stored here. Status fields are fetched from source.getStatus() on every
     * getter call, so results reflect its current value rather than its value at construction.
     */
    public SlotView(BaseResponse source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Supplies the ErrorDetail message. For instance, if the response status holds message m,
     * kinds 0, 12 and 99 all return m, and if the status is missing all three return null.
     */
    @Override
    public final String getMessage() {
        // Every branch evaluates getStatus() twice, first for the null test and then for the read.
        // The test guards the read only while the status stays non-null across both calls.
        switch (kind) {
            case 0:
                // An absent status yields null, not an exception. Callers showing this label must
                // allow for null.
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            // Kinds 1 through 28 are exact copies of case 0. Editing a single branch would make
            // that kind alone behave differently, so an edit intended for all kinds needs
            // repeating in each case and in default.
            case 1:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 2:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 3:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 4:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 5:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 6:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 7:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 8:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 9:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 10:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 11:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 12:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 13:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 14:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 15:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 16:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 17:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 18:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 19:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 20:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 21:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 22:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 23:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 24:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 25:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 26:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 27:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            case 28:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            // Receives any kind without its own case, such as -1 or 29, and returns the same
            // result as the listed cases. An out-of-range kind therefore never causes an exception
            // here.
            default:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
        }
    }

    /**
     * Supplies the ErrorDetail code. If the status code is 500, every kind yields 500 as an
     * Integer, and if the status is missing every kind yields null, in step with getMessage.
     */
    @Override
    public final Integer getCode() {
        // This matches getMessage branch for branch. Since both read one status, label and code are
        // either both present or both null.
        switch (kind) {
            case 0:
                // This returns null when status is absent. The Integer return type carries that
                // null to the caller where int could not.
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            // Kinds 1 through 28 copy case 0 as they do in getMessage. Any change to how the code
            // is obtained must be applied in every branch and in default, or kinds will start to
            // disagree.
            case 1:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 2:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 3:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 4:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 5:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 6:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 7:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 8:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 9:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 10:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 11:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 12:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 13:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 14:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 15:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 16:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 17:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 18:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 19:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 20:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 21:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 22:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 23:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 24:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 25:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 26:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 27:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            case 28:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            // Handles kinds with no case of their own, negative or above 28, using the same
            // null-guarded read. The result never depends on whether kind falls in the listed
            // range.
            default:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
        }
    }
}
