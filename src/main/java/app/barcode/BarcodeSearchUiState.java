/*
 * Holds no fields, so every instance equals every other, all share the hash of false, and toString
 * always reports cameraPermissionGranted=false.
 */
package app.barcode;

public final class BarcodeSearchUiState {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BarcodeSearchUiState)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(false);
   }

   @Override
   public final String toString() {
      return "BarcodeSearchUiState(cameraPermissionGranted=false)";
   }
}
