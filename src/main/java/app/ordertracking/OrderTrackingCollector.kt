/*
 * Extension functions that collect the fragment's view model state flow and event flow;
 * collectLatest cancels a handler still running when a newer value arrives.
 */
package app.ordertracking

import app.cart.StateMachineCoroutine
import kotlinx.coroutines.flow.collectLatest

suspend fun OrderTrackingFragment.collectState()
=getViewModel().stateFlow.collectLatest(StateMachineCoroutine(this, null, 17))
suspend fun OrderTrackingFragment.collectEvents()
=getViewModel().eventFlow.collectLatest(AddressSelectionResult(this, null))
