/*
 * Binder interface with no methods, identified by its dot-separated DESCRIPTOR.
 */
package app.common3;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {

    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
