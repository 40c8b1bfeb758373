package app.paymenthome

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the payment home screen's view model events collected for [fragment] while it is shown;
 * the events carry no action of their own.
 */
class HomeEventCollector(@JvmField val fragment: Fragment, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
