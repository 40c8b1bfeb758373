package orchestration

import orchestrator.CameraOrchestrator
import orchestrator.OrchestratorJob

/** A job of the camera orchestrator, with the orchestrator it runs on. */
class JobContext(val orchestrator: CameraOrchestrator, val job: OrchestratorJob)
