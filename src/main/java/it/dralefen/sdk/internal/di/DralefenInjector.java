/*
 * Reflection-based injector that fills the public fields marked with DralefenInject on a given
 * object. ConfigManager and DralefenServerConfig are static, so every injector hands out the same
 * two objects until destroy clears them. The Context comes from this injector instance. Other
 * types come from SharedInstanceManager first, then from a DralefenProvide method of a module
 * added through addModule, and last from the type's no-argument constructor.
 */
package it.dralefen.sdk.internal.di;

import android.content.Context;

import it.dralefen.sdk.DralefenServerConfig;
import it.dralefen.sdk.internal.ServerConfigBuilder;
import it.dralefen.sdk.internal.SharedInstanceManager;
import it.dralefen.sdk.internal.DralefenProvide;
import it.dralefen.sdk.internal.config.Config;
import it.dralefen.sdk.internal.config.ConfigManager;
import it.dralefen.sdk.internal.modules.BaseInjectionModule;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DralefenInjector {

    /**
     * While this is null, resolveField goes straight to the no-argument constructor, so addModule
     * must run before inject for its providers to be used.
     */
    private BaseInjectionModule module;

    private final Context context;

    private static ConfigManager sConfigManager;

    private static DralefenServerConfig sServerConfig;

    public DralefenInjector() {
        context = null;
    }

    public DralefenInjector(Context c) {
        context = c;
    }

    public DralefenInjector addModule(BaseInjectionModule module) {
        // The module receives this injector's context, which is null with the no-argument
        // constructor, and the object that addContext returns is what gets stored.
        this.module = module.addContext(context);
        return this;
    }

    public static Config getClientConfig() {
        return getOrCreateConfigManager().getConfig();
    }

    public static void initClientCredentials(String accountId, String apiKey, String spaceId) {
        ConfigManager configManager = getOrCreateConfigManager();
        configManager.setAccountId(accountId);
        configManager.setApiKey(apiKey);
        configManager.setSpaceId(spaceId);
    }

    public static void initClientConfig(Config config) {
        getOrCreateConfigManager().setConfig(config);
    }

    public static void setAnalyticsEnabled(boolean isEnabled) {
        getOrCreateConfigManager().setAnalyticsEnabled(isEnabled);
    }

    /**
     * An existing ConfigManager is reset in place, so objects already holding it keep the same
     * instance, while the server config is replaced outright.
     */
    public static void initialize(DralefenServerConfig serverConfig) {
        if (sConfigManager != null) {
            sConfigManager.reset();
        }
        sServerConfig = serverConfig;
    }

    /**
     * With both statics cleared, the next access builds a fresh ConfigManager and a default server
     * config, while fields injected earlier keep the old objects.
     */
    public static void destroy() {
        sConfigManager = null;
        sServerConfig = null;
    }

    /**
     * Inject DralefenInject annotated fields with known instance/objects...
     */
    public <T> void inject(T fieldInstanceRef) {
        if (fieldInstanceRef != null) {
            // getFields() sees only public fields, including inherited ones. Non-public
            // @DralefenInject fields are never filled.
            Field[] fields = fieldInstanceRef.getClass().getFields();
            if (fields != null) {
                for (Field field : fields) {
                    if (field != null && field.isAnnotationPresent(DralefenInject.class)) {
                        injectField(field, fieldInstanceRef);
                    }
                }
            }
        }
    }

    private static ConfigManager getOrCreateConfigManager() {
        if (sConfigManager == null) {
            sConfigManager = new ConfigManager();
        }
        return sConfigManager;
    }

    public static DralefenServerConfig getServerConfig() {
        if (sServerConfig == null) {
            // Built lazily with the default builder settings when initialize was never called or
            // destroy cleared it.
            sServerConfig = new ServerConfigBuilder().build();
        }
        return sServerConfig;
    }

    private <T> T resolveField(Field field) throws Exception {
        //find method in module if exists and invoke it to fetch the instance object
        if (module != null) {
            Class cls = module.getClass();
            if (cls != null) {
                Method[] methods = cls.getMethods();
                if (methods != null) {
                    for (Method method : methods) {
                        if (method != null && method.isAnnotationPresent(DralefenProvide.class)) {
                            Class returnType = method.getReturnType();
                            // The return type must equal the field type exactly, so a provider of
                            // a subtype or supertype is passed over. If several methods match, the
                            // first in getMethods order wins, and that order is not fixed.
                            if (returnType != null && returnType.equals(field.getType())) {
                                return (T) method.invoke(module);
                            }
                        }
                    }
                }
            }
        }
        // Needs an accessible no-argument constructor; otherwise the exception surfaces wrapped in
        // injectField's RuntimeException.
        return (T) field.getType().newInstance();
    }

    private <T> void injectField(Field field, Object fieldInstanceRef) {
        Class<?> type = field.getType();
        if (type != null) {
            String typeName = type.getName();
            if (typeName != null) {
                try {
                    // Types are compared by exact class name, so a field declared as a subclass of
                    // these types falls through to the general branch.
                    if (ConfigManager.class.getName().equals(typeName)) {
                        field.set(fieldInstanceRef, getOrCreateConfigManager());
                    }
                    else if (Context.class.getName().equals(typeName)) {
                        // The assert only runs when assertions are enabled; otherwise a null
                        // context is set as is.
                        assert (context != null);
                        field.set(fieldInstanceRef, context);
                    }
                    else if (DralefenServerConfig.class.getName().equals(typeName)) {
                        field.set(fieldInstanceRef, getServerConfig());
                    }
                    else {
                        Object instance = SharedInstanceManager.getInstance(context).getSharedInstance(type);
                        if (instance != null) {
                            field.set(fieldInstanceRef, instance);
                        }
                        else {
                            field.set(fieldInstanceRef, resolveField(field));
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

}
