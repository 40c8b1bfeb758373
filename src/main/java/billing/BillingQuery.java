/*
 * Runs a product-details query by chaining four stored Method objects. createMethod is called with
 * no receiver; addMethod then gets the builder and the type name, and buildMethod the product
 * list. Finally getResultMethod is called on the built query, each step's output feeding the next.
 * A null at any step ends with null, as do a crash-shield flag and any thrown Throwable, so
 * callers see null for every failure.
 */
package billing;

import androidx.datastore.preferences.protobuf.q1_2;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class BillingQuery {
    public final Class builderClass;
    public final Class clientClass;
    public final Method createMethod;
    public final Method addMethod;
    public final Method buildMethod;
    public final Method getResultMethod;
    public static final ConnectionLock lock = new ConnectionLock();
    public static BillingQuery instance;

    public BillingQuery(
        final Class builderClass,
        final Class clientClass,
        final Method createMethod,
        final Method addMethod,
        final Method buildMethod,
        final Method getResultMethod
    ) {
        this.builderClass = builderClass;
        this.clientClass = clientClass;
        this.createMethod = createMethod;
        this.addMethod = addMethod;
        this.buildMethod = buildMethod;
        this.getResultMethod = getResultMethod;
    }

    public final Object queryProductDetails(final ProductType type, final ArrayList products) {
        final Class clientClass = this.clientClass;
        if (CrashShieldHandler.isObjectCrashing(this) == false) {
            try {
                Class builderClass = this.builderClass;
                Object clientBuilder = q1_2.m(this.createMethod, builderClass, null);
                if (clientBuilder == null) {
                    return null;
                }
                // The value handed on with the builder is type.typeName, for example "subs" for
                // SUBS.
                Object queryBuilder = q1_2.m(this.addMethod, clientClass, clientBuilder, type.typeName);
                if (queryBuilder == null) {
                    return null;
                }
                Object query = q1_2.m(this.buildMethod, clientClass, queryBuilder, products);
                if (query == null) {
                    return null;
                }
                Object result = q1_2.m(this.getResultMethod, clientClass, query);
                return result;
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, this);
                return null;
            }
        } else {
            return null;
        }
    }
}
