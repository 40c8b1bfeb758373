/*
 * Two-argument Compose restart function whose kind is fixed by the constructor used. The (boolean,
 * d_2, int) constructor sets kind 0, which calls PhotoViewTheme.themeContent. The (c1_2, boolean,
 * int) constructor sets kind 1, which calls g0_2.e. Both unbox-check the Integer argument, pass on
 * the stored darkTheme and content, and return d0_2.a.
 */
package app.gallery;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.Composer;

import app.address.c1_2;

import gw0.e_2;

import app.snapshot.d_2;

import qv0.d0_2;

import app.scroll.g0_2;

public final class ThemedContentLambda implements e_2 {
    public final int kind;
    public final boolean darkTheme;
    /**
     * Holds a d_2 for kind 0 and a c1_2 for kind 1, so invoke casts it by kind.
     */
    public final Object content;

    public ThemedContentLambda(boolean darkTheme, d_2 content, int i) {
        this.kind = 0;
        this.darkTheme = darkTheme;
        this.content = content;
    }

    public ThemedContentLambda(c1_2 content, boolean darkTheme, int i) {
        this.kind = 1;
        this.content = content;
        this.darkTheme = darkTheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        d0_2 unit = d0_2.a;
        switch (i) {
            case 0: {
                d_2 content = (d_2) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The change bits come from b_2.x(49) on every call, not from obj2.
                int x = b_2.x(49);
                PhotoViewTheme.themeContent(this.darkTheme, content, composer, x);
                return unit;
            }
            default: {
                c1_2 content = (c1_2) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the change bits come from b_2.x(1).
                int x = b_2.x(1);
                g0_2.e(content, this.darkTheme, composer, x);
                return unit;
            }
        }
    }
}
