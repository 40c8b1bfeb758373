/*
 * Finds startup component classes named in a metadata Bundle and creates each one once,
 * dependencies first, keeping the results in a map keyed by class. A single process-wide instance
 * is built lazily with double-checked locking. discoverComponents records classes whose metadata
 * value equals the androidx_startup string and then initializes every recorded class.
 * initializeComponent returns a cached result or builds one, tracking in-progress classes to
 * reject cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.belrator.android.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.file.IllegalBranchException;

public final class AppInitializer {
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap components;
    /**
     * Volatile, so a thread that sees a non-null instance also sees its finished construction; the
     * unlocked first check relies on this.
     */
    public static volatile AppInitializer instance;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.components = new HashMap();
    }

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass.
     */
    public static AppInitializer getInstance(Context context) {
        if(instance == null) {
            Object v0 = lock;
            synchronized(v0) {
                if(instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    /**
     * Null metadata does nothing. A key whose class cannot be loaded ends the pass with
     * IllegalBranchException, and classes not implementing ComponentInitializer are skipped
     * silently.
     */
    public final void discoverComponents(Bundle metadata) {
        String startup = this.appContext.getString(R.string.androidx_startup);
        if(metadata != null) {
            try {
                // One in-progress set for the whole pass, passed to every initializeComponent call
                // for cycle detection.
                HashSet components = new HashSet();
                Iterator<String> iterator = metadata.keySet().iterator();
            alb:{
                    do {
                        if(!iterator.hasNext()) {
                            break;
                        }

                        String key = iterator.next();
                        String value = metadata.getString(key, null);
                        if(startup.equals(value)) {
                            Class componentType = ComponentInitializer.class;
                            Class mapFragment = Class.forName(key);
                            if(componentType.isAssignableFrom(mapFragment)) {
                                this.discovered.add(mapFragment);
                            }
                        }
                    }
                    while(true);

                    // Walks every class recorded so far, including ones from earlier calls; those
                    // already built return from the cache.
                    Iterator discoveredComponents = this.discovered.iterator();
                    do {
                        if(!discoveredComponents.hasNext()) {
                            break alb;
                        }

                        Object nextComponent = discoveredComponents.next();
                        this.initializeComponent(((Class)nextComponent), components);
                    }
                    while(true);
                }

            }
            catch(ClassNotFoundException error) {
                throw new IllegalBranchException(error);
            }
        }
    }

    /**
     * Example: A depends on B and B depends on A. A is marked in progress, B's dependency loop
     * calls back for A, and that call finds A in initializing and throws IllegalStateException;
     * each enclosing frame's catch then wraps it in IllegalBranchException.
     */
    public final Object initializeComponent(Class component, HashSet initializing) {
        HashMap components = this.components;
        boolean tracing = Trace.isEnabled();
        try {
            if(tracing) {
                Trace.beginSection(component.getSimpleName());
            }

            if(initializing.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }

            if(!components.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor; any failure here, in dependencies or in
                    // create is rethrown as IllegalBranchException.
                    ComponentInitializer providerInfo = (ComponentInitializer)component.getDeclaredConstructor().newInstance();
                    Iterator iterator = providerInfo.dependencies().iterator();
                    while(iterator.hasNext()) {
                        Object clazz = iterator.next();
                        if(!components.containsKey(clazz)) {
                            this.initializeComponent(((Class)clazz), initializing);
                        }
                    }

                    Object result = providerInfo.create(this.appContext);
                    initializing.remove(component);
                    components.put(component, result);
                    return result;
                }
                catch(Throwable v1) {
                    throw new IllegalBranchException(v1);
                }
            }

            return components.get(component);
        }
        finally {
            Trace.endSection();
        }
    }
}
