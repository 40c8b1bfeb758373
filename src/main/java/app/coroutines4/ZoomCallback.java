package app.coroutines4;

import app.common3.p0_2;

import qv0.d0_2;

import sw0.a0_2;

public final class ZoomCallback implements gw0.a {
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
        d0_2 unit2 = d0_2.a;
        switch (i) {
            // 0 reports zoomEnabled; 1 clears activeGesture and calls gesture.E(); any other value
            // launches on q0() and returns Unit.
            case 0:
                result = this.node.zoomEnabled;
                break;
            case 1:
                ZoomNode zoomNode = this.node;
                zoomNode.activeGesture = null;
                zoomNode.zoomState.gesture.E();
                result = unit2;
                break;
            default:
                u2.o_2 zoomNode2 = this.node;
                a0_2.y(zoomNode2.q0(), null, new p0_2(zoomNode2, null, 2), 3);
                result = unit2;
                break;
        }
        return result;
    }
}
