/*
 * Type made of a KClass classifier, a raw argument list and a nullability flag.
 */
package app.reflect;

import java.util.List;

public interface KType extends Annotated {
    KClass getClassifier();

    List getArguments();

    boolean isMarkedNullable();
}
