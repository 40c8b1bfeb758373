/*
 * Runs one action of the camera permission dialog, picked by index: 0 and 1 both dismiss the
 * dialog, while any other value opens the system's app details settings page for this app and
 * leaves the dialog open.
 */
package app.barcode;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import app.dispatch5.FeatureFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenAppSettingsAction implements Function0 {
   public final int index;
   public final CameraPermissionDialog dialog;

   public OpenAppSettingsAction(CameraPermissionDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      int action = this.index;
      Unit unit = Unit.INSTANCE;
      CameraPermissionDialog target = this.dialog;
      switch(action) {
         case 0:
            FeatureFactory dismissFactory = CameraPermissionDialog.DEFAULT_ARGS;
            target.dismiss();
            return unit;
         case 1:
            FeatureFactory closeFactory = CameraPermissionDialog.DEFAULT_ARGS;
            target.dismiss();
            return unit;
         default:
            FeatureFactory settingsFactory = CameraPermissionDialog.DEFAULT_ARGS;
            target.getClass();
            // This settings action needs a package: URI naming the app, built here from the
            // context's package name.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // requireContext throws IllegalStateException if the dialog is no longer attached to a
            // context.
            intent.setData(Uri.fromParts("package", target.requireContext().getPackageName(), null));
            target.startActivity(intent);
            return unit;
      }
   }
}
