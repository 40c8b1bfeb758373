/*
 * Contract for a continuation-taking delete that receives a name and a Function1 block.
 */
package app.common3;

import kotlin.jvm.functions.Function1;

import app.coroutines.internal.CoroutineContinuation;

public interface TableSource {

    Object delete(String name, Function1 block, CoroutineContinuation continuation);
}
