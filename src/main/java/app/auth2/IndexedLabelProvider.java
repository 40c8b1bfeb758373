/*
 * Exposes the status message and code of a BaseResponse through the ErrorDetail interface. Each
 * object pairs a response with an int index fixed at construction, and getText and getCode each
 * switch on that index. Every branch of both switches, default included, reads source.status and
 * returns its message or code, or null when the status is absent, so the index never changes the
 * result. The two methods share no state besides the two final fields and can be called in any
 * order or repeatedly.
 */
package app.auth2;

import app.network.model.BaseResponse;
import app.network.model.ResponseStatus;
import result.ErrorDetail;

public final class IndexedLabelProvider implements ErrorDetail {
   /**
    * Selector chosen by the caller. Any int is accepted, because values outside 0 to 28 reach the
    * default branch.
    */
   public final int index;
   /**
    * Response whose status is read on every call. It is never checked for null, so a null source
    * makes both getters throw NullPointerException.
    */
   public final BaseResponse source;

   /**
    * Stores the arguments without validation and keeps only the reference to source. Changes the
    * caller later makes to source.status show up in later calls.
    */
   public IndexedLabelProvider(BaseResponse source, int index) {
      this.index = index;
      this.source = source;
   }

   /**
    * Returns the message of the response's status, or null when that status is null. For example,
    * index 3 with a status whose message is "Expired" returns "Expired", and the same status with
    * index 40 also returns "Expired" through the default branch.
    */
   @Override
   public final String getText() {
      // Cases 0 through 28 and default have identical bodies, so the switch only decides which
      // copy runs.
      switch (this.index) {
         case 0: {
            // The status is read once into a local, so the null test and the field access use the
            // same object even if source.status is reassigned between them.
            ResponseStatus status = this.source.status;
            // A missing status yields null instead of an exception. A present status returns its
            // message as is, which may itself be null.
            return status != null ? status.message : null;
         }
         case 1: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 2: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 3: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 4: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 5: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 6: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 7: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 8: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 9: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         // Same read and null check as case 0; the index value has no effect here.
         case 10: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 11: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 12: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 13: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 14: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 15: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 16: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 17: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 18: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 19: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 20: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 21: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 22: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 23: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 24: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 25: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 26: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 27: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         case 28: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
         // Reached by negative indexes and by those above 28. It returns exactly what the numbered
         // cases return.
         default: {
            ResponseStatus status = this.source.status;
            return status != null ? status.message : null;
         }
      }
   }

   /**
    * Returns the status code, or null when the status is absent. With index 0 and a status code of
    * 404 the result is 404, and with a null status the result is null for every index.
    */
   @Override
   public final Integer getCode() {
      // Mirrors the switch in getText. Each method reads source.status separately, so a status
      // replaced between the two calls can give a text and a code from different objects.
      switch (this.index) {
         case 0: {
            // The status is read fresh here too, not cached from an earlier getText call.
            ResponseStatus status = this.source.status;
            // A null status returns null and otherwise the code is returned, so callers must
            // handle a null Integer.
            return status != null ? status.code : null;
         }
         case 1: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 2: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 3: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 4: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 5: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 6: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 7: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 8: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 9: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 10: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 11: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 12: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 13: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 14: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 15: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 16: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 17: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 18: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 19: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         // Identical to every other case in this switch.
         case 20: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 21: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 22: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 23: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 24: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 25: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 26: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 27: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         case 28: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
         // Default covers every index that has no case of its own, with the same result.
         default: {
            ResponseStatus status = this.source.status;
            return status != null ? status.code : null;
         }
      }
   }
}
