// Stand-in for a shared flow under the shrinker's name: kotlinx's SharedFlow, which a collector
// never leaves by returning (app.suspend.SuspendActionRunner kind 28 collects it).
package sharing

typealias SharingFlow = kotlinx.coroutines.flow.SharedFlow<Any?>
