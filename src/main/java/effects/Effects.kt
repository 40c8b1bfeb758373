package effects

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A view model's one-shot effects as its merged lambdas send them (effects.dispatch): each one is
 * kept until the screen collects it, and goes to one collector only.
 */
class Effects<T> {
    private val channel = Channel<T>(Channel.BUFFERED)
    val flow: Flow<T> = channel.receiveAsFlow()

    fun dispatch(effect: T) {
        channel.trySend(effect)
    }
}
