package camera;

import app.camera.EvaluationCameraFragment;

/**
 * The fragment component's entry point that injects {@link EvaluationCameraFragment}'s fields; BaseHiltFragment
 * casts its component to this type before it injects.
 */
public interface EvaluationCameraComponent {
    void injectEvaluationCameraFragment(EvaluationCameraFragment fragment);
}
