// Stand-in for the runtime's Composition.setContent under the shrinker's name (B), as
// platform.LifecycleComposition and compose.graphics.CallbackDispatcher (kind 17) call it: the
// content is the composable lambda the compiler makes (a Function2 of composer and changed flags).
package platform;

import androidx.compose.runtime.Composition;

import kotlin.jvm.functions.Function2;

public final class ContentSetter {
    public final Composition composition;

    public ContentSetter(Composition composition) {
        this.composition = composition;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void B(Function2 content) {
        composition.setContent(content);
    }
}
