/*
 * Holds a coroutine context and a service instance for an ErrorMapper subclass, with one
 * constructor for each accepted service type.
 */
package app.checkout.address3;

import coroutines.CoroutineContext;
import error.ErrorMapper;
import app.mapper2.ModelMapper;
import com.lcw.feature.checkout.data.service.CommentService;
import com.lcw.feature.precheckout.data.service.CombineListService;

public final class ServiceBinder extends ErrorMapper {

	public final CoroutineContext session;
	/**
	 * Typed as Object so it can hold either a CommentService or a CombineListService.
	 */
	public final Object delegate;

	public ServiceBinder(CoroutineContext parentContext, CommentService delegate) {
		this.session = parentContext;
		this.delegate = delegate;
	}

	public ServiceBinder(CoroutineContext parentContext, CombineListService delegate, ModelMapper administrator) {
		this.session = parentContext;
		this.delegate = delegate;
	}
}
