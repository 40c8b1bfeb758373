/*
 * Flow built one of two ways, chosen by the constructor and kept in caseIndex. Case 0 collects a
 * source flow through a PaymentFlowCollector that also holds a RoomDatabase and a query function.
 * Case 1 combines two MutableStateFlows with a suspend transform and collects that. Either way,
 * collect returns the suspension marker if the inner collect suspended, and Unit otherwise.
 */
package app.db;

import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowTransform implements Flow {

	public final int caseIndex;
	public final Flow flow;
	public final Object argument;
	/**
	 * Loosely typed because case 0 stores a Function1 and case 1 a SuspendLambda; collect casts it
	 * back according to caseIndex.
	 */
	public final Function transform;

	public FlowTransform(Flow flow2, RoomDatabase database, Function1 query) {
		this.caseIndex = 0;
		this.flow = flow2;
		this.argument = database;
		this.transform = query;
	}

	@Override
	public final Object collect(FlowCollector flowCollector, Continuation continuation) {
		int i = this.caseIndex;
		Function obj = this.transform;
		Object obj2 = this.argument;
		Flow flow2 = this.flow;
		Object obj3 = Unit.INSTANCE;
		switch (i) {
			case 0:
				Object objCollect = flow2.collect(new PaymentFlowCollector(flowCollector, (RoomDatabase) obj2, (Function1) obj), continuation);
				return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : obj3;
			default:
				// combines both flows with the transform (kotlinx.coroutines' combine, whose internals
				// the decompiled lines named)
				Object objFlowScope = FlowKt.combine((MutableStateFlow) flow2, (MutableStateFlow) obj2, (Function3) (SuspendLambda) obj).collect(flowCollector, continuation);
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				// Any result other than the marker becomes Unit, so the return below yields only
				// the marker or Unit.
				if (objFlowScope != suspended) {
					objFlowScope = obj3;
				}
				return objFlowScope == suspended ? objFlowScope : obj3;
		}
	}

	public FlowTransform(MutableStateFlow observableValue, MutableStateFlow observableValue2, Function3 function3) {
		this.caseIndex = 1;
		this.flow = observableValue;
		this.argument = observableValue2;
		this.transform = (SuspendLambda) function3;
	}
}
