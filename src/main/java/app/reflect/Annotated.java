/*
 * Exposes a raw annotation list; KCallable, KClass and KType extend it.
 */
package app.reflect;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
