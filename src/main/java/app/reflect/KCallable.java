/*
 * Common shape that KFunction and KProperty extend. It can be invoked with positional arguments or
 * with a raw Map, and it reports its signature, visibility and modifier flags.
 */
package app.reflect;

import java.util.List;
import kotlin.reflect.KVisibility;
import java.util.Map;

public interface KCallable extends Annotated {
    Object call(Object... obj);

    Object callBy(Map map);

    String getName();

    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
