/*
 * Wraps one BaseResponse and exposes its status message and status code through the ErrorDetail
 * interface, with an int kind stored beside it. Both getters switch on kind, but every branch
 * performs the same null-guarded read of source.getStatus(). As a result, two views over one
 * response with different kinds report identical values. Nothing is cached, and neither getter
 * needs the other to have been called first. The only state is the two final fields set in the
 * constructor.
 */
package app.checkout.address3;

import app.network.model.BaseResponse;
import result.ErrorDetail;

// Every kind reads the same status fields of the source.
public final class AltSlotView implements ErrorDetail {
    /**
     * The caller chooses this value and it is never validated. Any int is accepted, because values
     * outside 0 to 28 reach the default branch instead of failing.
     */
    public final int kind;
    /**
     * Stored without a null check. A null source is accepted here, but either getter then throws a
     * NullPointerException at its first getStatus() call.
     */
    public final BaseResponse source;

    /**
     * Nothing is read from source at construction. The getters look up source.getStatus() again on
     * each call, so they follow any later change to it.
     */
    public AltSlotView(BaseResponse source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Fulfils the ErrorDetail message accessor. For example, a response whose status carries
     * message m gives m for kind 0, kind 17 or kind -3 alike, and gives null for all three when it
     * has no status.
     */
    @Override
    public final String getMessage() {
        // Each branch calls getStatus() twice, once for the test and once for the read. The guard
        // therefore holds only if the status does not become null between those two calls.
        switch (kind) {
            case 0:
                // A missing status gives a null label instead of an exception, so callers must
                // handle null.
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
            // Kinds 1 to 28 repeat case 0 exactly. An edit to one branch alone would make that
            // kind diverge from the rest, so a change meant for all kinds must be made in every
            // branch and in default.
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
            // Catches every kind not listed, including negatives and values above 28, and returns
            // the same as the numbered cases. The kind value on its own never makes this method
            // throw.
            default:
                return source.getStatus() != null ? source.getStatus().getMessage() : null;
        }
    }

    /**
     * Fulfils the ErrorDetail code accessor. With a status whose code is 404, every kind returns
     * 404 as an Integer, and with no status every kind returns null, just as getMessage does.
     */
    @Override
    public final Integer getCode() {
        // This mirrors getMessage case for case. Both read the same status, so both return null
        // together when it is absent.
        switch (kind) {
            case 0:
                // This is null when status is absent. The boxed Integer return type is what lets
                // that null reach the caller instead of a number.
                return source.getStatus() != null ? source.getStatus().getCode() : null;
            // As in getMessage, kinds 1 to 28 copy case 0. A change to how the code is read has to
            // be repeated in each branch and in default to keep all kinds in agreement.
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
            // Unlisted kinds, whether negative or above 28, land here with the same null-guarded
            // read, so getCode never depends on kind being in range.
            default:
                return source.getStatus() != null ? source.getStatus().getCode() : null;
        }
    }
}
