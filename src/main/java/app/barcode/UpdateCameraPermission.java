/*
 * BarcodeSearchAction carrying whether camera permission is granted; two instances are equal
 * exactly when their flags match.
 */
package app.barcode;

import app.util7.ViewHelpers;

public final class UpdateCameraPermission implements BarcodeSearchAction {
   public final boolean isGranted;

   public UpdateCameraPermission(boolean isGranted) {
      this.isGranted = isGranted;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateCameraPermission)) {
         return false;
      } else {
         UpdateCameraPermission that = (UpdateCameraPermission)other;
         return this.isGranted == that.isGranted;
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      return Boolean.hashCode(this.isGranted);
   }

   @Override
   public final String toString() {
      return ViewHelpers.concatBoolean("UpdateCameraPermission(isGranted=", ")", this.isGranted);
   }
}
