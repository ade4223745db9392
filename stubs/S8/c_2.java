package S8;

import java.util.Objects;

/**
 * Stands in for the map composable library's location (position, speed, bearing and time), under
 * the name the app's compiled code uses; {@code e} is the compiler's stability flag.
 */
public final class c_2 {
    public static final int e = 0;
    public final m_2 a;
    public final n_2 b;
    public final a_2 c;
    public final v7.r_2 d;

    public c_2(m_2 position, n_2 speed, a_2 bearing, v7.r_2 timestamp) {
        this.a = position;
        this.b = speed;
        this.c = bearing;
        this.d = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 that = (c_2) other;
        return Objects.equals(a.a, that.a.a) && Objects.equals(c == null ? null : c.a, that.c == null ? null : that.c.a);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a.a, c == null ? null : c.a);
    }
}
