/*
 * Button callback for LocationPermissionDialogFragment, and kind chooses the effect. Kinds 0 and 1
 * dismiss the dialog. Any other kind opens the system settings page for this app and leaves the
 * dialog open. Each path returns d0_2.a.
 */
package app.store.map;

import android.content.Intent;
import android.net.Uri;

import app.util.platform.PlatformHelper;

import qv0.d0_2;

public final class PermissionDialogAction implements gw0.a {
    public final int kind;
    public final LocationPermissionDialogFragment fragment;

    public PermissionDialogAction(LocationPermissionDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind_ = kind;
        d0_2 unit = d0_2.a;
        LocationPermissionDialogFragment fragment_ = fragment;

        switch (kind_) {
        case 0: {
            PlatformHelper platformHelper = LocationPermissionDialogFragment.factory;
            fragment_.dismiss();
            return unit;
        }

        case 1: {
            PlatformHelper platformHelper = LocationPermissionDialogFragment.factory;
            fragment_.dismiss();
            return unit;
        }

        default: {
            PlatformHelper platformHelper = LocationPermissionDialogFragment.factory;
            // The package URI is built from the fragment's own package name, which points the
            // APPLICATION_DETAILS_SETTINGS intent at this app. requireContext throws if the
            // fragment is not attached.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", fragment_.requireContext().getPackageName(), null));
            fragment_.startActivity(intent);
            return unit;
        }
        }
    }
}
