/*
 * Consumer whose kind picks the action: kind 0 passes an Integer with a stored Context to u3_2.a,
 * and any other kind appends a ViewEntry to a stored LinkedList.
 */
package compat;

import android.content.Context;

import app.view2.ViewEntry;

import com.geetest.gtc4.u3_2;

import java.util.LinkedList;
import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                u3_2.a((Context) this.target, (Integer) obj);
                return;
            // Appends to the tail, so entries keep the order in which they arrive.
            default:
                ((LinkedList) this.target).addLast((ViewEntry) obj);
                return;
        }
    }
}
