/*
 * Binder interface with one call that carries an array of invalidated table names; DESCRIPTOR is
 * the literal with every '$' replaced by '.'.
 */
package app.common3;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] tables) throws RemoteException;
}
