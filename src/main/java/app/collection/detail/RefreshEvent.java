/*
 * View action asking the view model to refresh, sent through handleEvent. Its one flag is the
 * whole of its identity for equals, hashCode and toString.
 */
package app.collection.detail;

public final class RefreshEvent implements ViewAction {
   /**
    * ClearInputLambda and ScreenActionLambda always build it with false.
    */
   public final boolean shouldSendFollowRequest;

   public RefreshEvent(boolean shouldSendFollowRequest) {
      this.shouldSendFollowRequest = shouldSendFollowRequest;
   }

   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         boolean matches;
         if (other instanceof RefreshEvent && this.shouldSendFollowRequest == ((RefreshEvent)other).shouldSendFollowRequest) {
            matches = result;
         } else {
            matches = false;
         }

         result = matches;
      }

      return result;
   }

   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      return Boolean.hashCode(this.shouldSendFollowRequest);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("RefreshFragment(shouldSendFollowRequest=");
      builder.append(this.shouldSendFollowRequest);
      builder.append(")");
      return builder.toString();
   }
}
