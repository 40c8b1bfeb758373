package app.theme;

import android.graphics.PathMeasure;

import compose.graphics.PathFactory;
import compose.graphics.PathMeasureWrapper;
import compose.graphics.PathWrapper;

/**
 * The paths and the measure are created once in the constructor and held in final fields, so all
 * users of one PathState share the same three objects.
 */
public final class PathState {
    public final PathWrapper firstPath;
    public final PathMeasureWrapper measure;
    public final PathWrapper secondPath;

    public PathState() {
        PathWrapper firstPathWrapper = PathFactory.create();
        PathMeasureWrapper pathMeasureWrapper = new PathMeasureWrapper(new PathMeasure());
        PathWrapper secondPathWrapper = PathFactory.create();
        this.firstPath = firstPathWrapper;
        this.measure = pathMeasureWrapper;
        this.secondPath = secondPathWrapper;
    }
}
