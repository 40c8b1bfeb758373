/*
 * Groups two empty paths and one path measure, created together in the constructor and kept in
 * final fields so the same objects can be reused instead of reallocated.
 */
package app.theme;

import android.graphics.PathMeasure;

import androidx.compose.ui.graphics.AndroidPathMeasure;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

public final class PathState {
    public final Path firstPath;
    public final AndroidPathMeasure measure;
    public final Path secondPath;

    public PathState() {
        Path firstPathWrapper = AndroidPath_androidKt.Path();
        AndroidPathMeasure pathMeasureWrapper = new AndroidPathMeasure(new PathMeasure());
        Path secondPathWrapper = AndroidPath_androidKt.Path();
        this.firstPath = firstPathWrapper;
        this.measure = pathMeasureWrapper;
        this.secondPath = secondPathWrapper;
    }
}
