package engine

import camerautil.Dispatcher

/** Runs a task queue's jobs on its [dispatcher]'s thread. */
class Engine(@JvmField val dispatcher: Dispatcher)
