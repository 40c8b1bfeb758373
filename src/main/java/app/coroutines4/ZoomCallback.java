package app.coroutines4;

import app.common3.BranchingSuspendLambda;

import app.coroutines.CoroutineRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZoomCallback implements Function0<Object> {
    public final int $r8$classId;
    public final ZoomNode node;

    public ZoomCallback(ZoomNode zoomNode, int i) {
        this.$r8$classId = i;
        this.node = zoomNode;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.$r8$classId;
        Unit unit2 = Unit.INSTANCE;
        switch (i) {
            // 0 reports zoomEnabled; 1 clears the gesture's consume answer (zoomActive) and starts
            // the zoom state's gesture; any other value launches the gesture's end on the node's
            // scope and returns Unit.
            case 0:
                result = this.node.getZoomEnabled();
                break;
            case 1:
                ZoomNode zoomNode = this.node;
                zoomNode.setZoomActive(null);
                zoomNode.getZoomState().startGesture$zoomable_release();
                result = unit2;
                break;
            default:
                ZoomNode zoomNode2 = this.node;
                CoroutineRunner.launch(zoomNode2.getCoroutineScope(), null, new BranchingSuspendLambda(zoomNode2, 2), 3);
                result = unit2;
                break;
        }
        return result;
    }
}
