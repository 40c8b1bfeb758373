package scope;

import app.common3.AppUtils;
import app.coroutines4.CoroutineTask;
import app.util.ChannelFactory;

import channels.AddressListState;

import dispatch.AddressSelectionResult;

import scheduling.CallbackScheduler;

import sw0.CoroutineRunner;
import sw0.DispatcherHolder;
import sw0.RequestBody2;
import sw0.y_2;

import vv0.i;

import coroutines.flow.d_2;
import coroutines.flow.p0_2;

import zw0.e_2;

public final class EventDispatcher implements y_2 {
    public final RequestBody2 supervisorJob;
    public final AddressListState eventChannel;
    public final d_2 sharedEvents;

    public EventDispatcher() {
        this.supervisorJob = CoroutineRunner.createSupervisorJob();
        this.eventChannel = ChannelFactory.createChannel(0, 7, null);
        this.sharedEvents = p0_2.s(eventChannel);
    }

    @Override
    public final i L() {
        e_2 coroutineDispatcher = DispatcherHolder.main;
        CallbackScheduler scheduler = AddressSelectionResult.scheduler;
        scheduler.getClass();
        return AppUtils.plus(scheduler, this.supervisorJob);
    }

    /**
     * Each call launches a separate coroutine in this scope carrying the given error type. Nothing
     * is sent synchronously.
     */
    public final void post(CheckoutErrorType checkoutErrorType) {
        CoroutineRunner.launch(this, null, new CoroutineTask(this, checkoutErrorType, null, 7), 3);
    }
}
