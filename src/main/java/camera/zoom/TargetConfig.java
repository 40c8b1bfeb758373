package camera.zoom;

import f0.g_2;
import f0.t1_2;

public interface TargetConfig extends t1_2 {
    /**
     * Option keys for a target's name and class, typed String and Class.
     */
    public static final g_2 TARGET_NAME_OPTION = new g_2("camerax.core.target.name", String.class, null);
    public static final g_2 TARGET_CLASS_OPTION = new g_2("camerax.core.target.class", Class.class, null);
}
