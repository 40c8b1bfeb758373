/*
 * Adapts a BaseResponse to the ErrorDetail interface, reporting the message and code of its
 * status. An index given at construction drives the switch in getMessage and getCode. Every
 * branch, default included, calls source.getStatus() and returns that status's getMessage() or
 * getCode(), or null if getStatus() returns null. The result therefore depends only on the
 * response and not on the index. Both methods go through accessors rather than fields, so callers
 * see whatever those getters compute at call time.
 */
package app.auth2;

import app.network.model.BaseResponse;
import app.network.model.ResponseStatus;
import result.ErrorDetail;

public final class LabelProvider implements ErrorDetail {
   /**
    * Any int works: 0 to 28 hit numbered cases, and everything else, negatives included, hits
    * default.
    */
   public final int index;
   /**
    * Must be non-null when a getter is called, because each branch calls source.getStatus()
    * without a check.
    */
   public final BaseResponse source;

   /**
    * Keeps the reference to source rather than a snapshot of its status, so each later call sees
    * the status as it is at that moment.
    */
   public LabelProvider(BaseResponse source, int index) {
      this.index = index;
      this.source = source;
   }

   /**
    * Returns the status message or null. For instance, index 12 with a status whose getMessage()
    * gives "Timed out" returns "Timed out", and index -1 returns the same text through default.
    */
   @Override
   public final String getMessage() {
      // Twenty-nine numbered cases plus default all share one body. Editing a single branch on its
      // own would make the result start depending on the index.
      switch (this.index) {
         case 0: {
            // getStatus() is called once per call and kept in a local, so the null test and the
            // getMessage() call act on the same object.
            ResponseStatus status = this.source.getStatus();
            // A null status gives null. A non-null status passes through whatever getMessage()
            // returns, null included.
            return status != null ? status.getMessage() : null;
         }
         case 1: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 2: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 3: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 4: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 5: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 6: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 7: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 8: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 9: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         // Same as case 0; the index changes nothing about the lookup.
         case 10: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 11: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 12: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 13: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 14: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 15: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 16: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 17: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 18: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 19: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         // Same accessor chain and null check as every other branch.
         case 20: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 21: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 22: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 23: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 24: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 25: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 26: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 27: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         case 28: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
         // Catches indexes above 28 and below 0, giving the result the numbered cases give.
         default: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getMessage() : null;
         }
      }
   }

   /**
    * Returns the status code as an Integer, or null when there is no status. A status reporting
    * code 500 gives 500 for index 7 and for index 99 alike.
    */
   @Override
   public final Integer getCode() {
      // Parallel to the switch in getMessage. Each method calls getStatus() on its own, so a pair
      // of calls may see different statuses if the response changes in between.
      switch (this.index) {
         case 0: {
            // One getStatus() call per getCode call, stored locally before the null test.
            ResponseStatus status = this.source.getStatus();
            // Without a status the method returns null rather than a default code such as 0, so
            // callers need a null check before unboxing.
            return status != null ? status.getCode() : null;
         }
         case 1: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 2: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 3: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 4: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 5: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 6: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 7: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 8: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 9: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         // No behavior differs from case 0 here.
         case 10: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 11: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 12: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 13: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 14: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 15: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 16: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 17: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 18: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 19: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         // Same lookup as the cases above.
         case 20: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 21: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 22: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 23: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 24: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 25: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 26: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         case 27: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         // Last numbered case; the default label that follows has the same body.
         case 28: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
         // Default handles every index without its own case and returns the same code.
         default: {
            ResponseStatus status = this.source.getStatus();
            return status != null ? status.getCode() : null;
         }
      }
   }
}
