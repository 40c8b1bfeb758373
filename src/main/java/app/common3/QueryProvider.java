/*
 * TableSource that also offers postProcess over an EventChannel with a block, and a toCart call
 * that takes a continuation and returns Boolean.
 */
package app.common3;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import app.coroutines.internal.LambdaBase;

public interface QueryProvider extends TableSource {

    Object postProcess(EventChannel channel, Function2 block, LambdaBase continuation);

    Boolean toCart(Continuation continuation);
}
