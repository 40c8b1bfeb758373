/*
 * Runs text menu sessions as suspending work: each run publishes its session, waits for the
 * session's completion and then tears down, so cancelling the caller ends the menu too. runBranch
 * exposes the session through the host's currentSession. runEffect builds a toolbar callback with
 * two host actions and shows a floating action mode, posting it to the view's thread when called
 * from another one.
 */
package ui.compose

import android.os.Looper
import android.view.ActionMode
import shared.ViewThreadTask
import ui.toolbar.FloatingActionModeCallback
import ui.toolbar.TextToolbarHost
import ui.toolbar.ToolbarActionCallback
import ui.toolbar.ToolbarHostAction
import ui.toolbar.ToolbarSession

internal class EffectCoroutine(
    private val owner: TextMenuHost,
    private val argument: Any,
) {
    suspend fun runBranch() {
        val branch = argument as TextMenuSession
        val state = (owner as ComposeTextMenuHost).currentSession
        try {
            state.value = branch
            branch.completion.await()
        } finally {
            state.value = null
        }
    }

    suspend fun runEffect() {
        val host = owner as TextToolbarHost
        val wrapper = host.toolbarState
        val rootView = host.view
        val holder = ToolbarSession()
        val request = argument as TextMenuRequest
        val service = ToolbarActionCallback(
            holder,
            ToolbarHostAction(host, request, 1),
            ToolbarHostAction(host, request, 2),
            rootView,
        )
        val resultCallback = host.callbackTransformer?.invoke(service) ?: service
        // The action mode has to be started on the view's own thread.
        if (Looper.myLooper() != rootView.handler?.looper) {
            // An already pending task is reused instead of posting a second one; the finally block
            // removes it from the view's queue.
            val task = host.pendingShow
                ?: ViewThreadTask(host, resultCallback, holder, 11).also { host.pendingShow = it }
            rootView.post(task)
        } else {
            val mode = rootView.startActionMode(
                FloatingActionModeCallback(resultCallback),
                ActionMode.TYPE_FLOATING
            ) ?: return
            host.actionMode = mode
        }
        try {
            holder.completion.await()
        } finally {
            wrapper.reset()
            host.actionMode?.finish()

            host.pendingShow?.let { callback ->
                rootView.removeCallbacks(callback)
            }
            host.pendingShow = null

            host.actionMode = null
        }
    }
}
