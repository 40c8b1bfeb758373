/*
 * Takes values from a config, registers three of them with the given sequence, and subscribes
 * itself to each of those three. A call to a() is then forwarded to every listener added through
 * b. The two-list callback c does nothing.
 */
package rb;

import java.util.ArrayList;
import java.util.List;

public final class t_2 implements c_2, sb.a {
    public final boolean a;
    public final sb.i d;
    public final int c;
    public final sb.i e;
    public final sb.i f;
    public final ArrayList b = new ArrayList();

    public t_2(xb.b_2 sequence, wb.p_2 config) {
        this.a = config.e;
        this.c = config.a;
        this.d = config.b.a();
        this.e = config.c.a();
        this.f = config.d.a();
        // Each of the three values is first registered with the sequence and only afterwards
        // subscribed to, so the order is all f calls and then all a calls.
        sequence.f(this.d);
        sequence.f(this.e);
        sequence.f(this.f);
        this.d.a(this);
        this.e.a(this);
        this.f.a(this);
    }

    @Override
    public final void a() {
        int i = 0;
        // The size is read again on each pass, so a listener added while the loop runs is also
        // called in the same pass.
        while (i < this.b.size()) {
            ((sb.a) this.b.get(i)).a();
            i++;
        }
    }

    @Override
    public final void c(List list, List list2) {
    }

    public final void b(sb.a listener) {
        this.b.add(listener);
    }
}
