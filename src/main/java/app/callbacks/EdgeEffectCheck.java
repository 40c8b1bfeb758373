/*
 * Zero-argument callback on a Story2 whose behavior depends on kind. Kind 0 calls d on the owner's
 * effect channel with AddressRepository.INSTANCE when a channel exists. Kind 1 reports whether the
 * edge controller's model is inactive and no edge effect is stretched. Every other kind returns
 * the owner's enabled flag.
 */
package app.callbacks;

import android.os.Build;
import android.widget.EdgeEffect;
import edge.EdgeCompat;
import edge.EdgeHolder;
import edge.EdgeState;
import gw0.Function0;
import qv0.Unit;

public final class EdgeEffectCheck implements Function0 {
    public final int kind;
    public final Story2 owner;

    public EdgeEffectCheck(Story2 story2, int i) {
        this.kind = i;
        this.owner = story2;
    }

    @Override
    public final Object invoke() {
        boolean z;
        switch (this.kind) {
            case 0:
                // A null channel means nothing is sent, but Unit is still returned.
                uw0.x_2 uiEffectChannel = this.owner.effectChannel;
                if (uiEffectChannel != null) {
                    uiEffectChannel.d(AddressRepository.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                RedirectWithPostDto redirectWithPostDto = this.owner.edgeController;
                // An active model sets the result to false without looking at the edge effects.
                boolean active = redirectWithPostDto.modelId.isActive();
                // Stays 0 only if nothing is active or stretched; any hit sets it to 1, and the
                // method then returns false.
                int i = 0;
                if (!active) {
                    EdgeHolder edgeHolder = redirectWithPostDto.edgeHolder;
                    // With no holder, every edge counts as at rest, so the result is true.
                    if (edgeHolder != null) {
                        EdgeState edgeState = edgeHolder.edgeState;
                        float f = 0.0f;
                        EdgeEffect edgeEffect = edgeState.leftEffect;
                        // Edges are checked in the order left, top, right, bottom, stopping at the
                        // first nonzero distance; a missing effect counts as zero. Below API 31
                        // the distance is taken as 0, so only the active flag decides. For
                        // example, SDK 30 with an inactive model gives true, while SDK 31 with a
                        // left distance of 0.2 gives false.
                        if (edgeEffect == null || (Build.VERSION.SDK_INT >= 31 ? EdgeCompat.getDistance(edgeEffect) : 0.0f) == 0.0f) {
                            EdgeEffect edgeEffect2 = edgeState.topEffect;
                            if (edgeEffect2 == null || (Build.VERSION.SDK_INT >= 31 ? EdgeCompat.getDistance(edgeEffect2) : 0.0f) == 0.0f) {
                                EdgeEffect edgeEffect3 = edgeState.rightEffect;
                                if (edgeEffect3 == null || (Build.VERSION.SDK_INT >= 31 ? EdgeCompat.getDistance(edgeEffect3) : 0.0f) == 0.0f) {
                                    EdgeEffect edgeEffect4 = edgeState.bottomEffect;
                                    if (edgeEffect4 != null) {
                                        if (Build.VERSION.SDK_INT >= 31) {
                                            f = EdgeCompat.getDistance(edgeEffect4);
                                        }
                                        if (f != 0.0f) {
                                            i = 1;
                                        }
                                    }
                                } else {
                                    i = 1;
                                }
                            } else {
                                i = 1;
                            }
                        } else {
                            i = 1;
                        }
                    }
                } else {
                    i = 1;
                }
                if (i == 0) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                // Kind 2 and every other value return the owner's enabled flag boxed as a Boolean.
                return Boolean.valueOf(this.owner.enabled);
        }
    }
}
