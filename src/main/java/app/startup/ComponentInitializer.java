/*
 * Startup component contract: dependencies names the initializer classes that AppInitializer
 * creates first, and create builds the value from a Context.
 */
package app.startup;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public abstract interface ComponentInitializer<T> {
     List<Class<? extends ComponentInitializer<?>>> dependencies();

     T create(Context context) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException;
}
