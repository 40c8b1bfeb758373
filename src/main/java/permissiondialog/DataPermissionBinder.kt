/*
 * Exposes the view binding's bind method as a function value for binding existing views.
 */
package permissiondialog

import android.view.View
import databinding.DialogFragmentDataPermissionBinding

public object DataPermissionBinder {
    public val bindFunction: (View) -> DialogFragmentDataPermissionBinding = DialogFragmentDataPermissionBinding::bind
}
