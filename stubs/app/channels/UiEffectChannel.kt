package app.channels

/** kotlinx.coroutines' Channel (of any element) under the name the decompiled code gives it. */
typealias UiEffectChannel = kotlinx.coroutines.channels.Channel<Any?>
