// Stand-in for the shrinker's name of a step of the camera view library's Camera2 engine (its
// actions, whose base is the library's public BaseAction): one step that app.runner.BackgroundTask
// kind 19 chains.
package steps

import com.otaliastudios.cameraview.engine.action.BaseAction

abstract class CameraStep : BaseAction()
