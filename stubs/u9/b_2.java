package u9;

import com.graphhopper.routing.ch.CHEntry;

import org.slf4j.Logger;

/**
 * Stands in for org.slf4j.Logger under its R8 name, with the members the tree's logger overrides:
 * a error, d debug, f info, h trace, g warn, j error and i warn with an exception; b, c, e, k and l
 * carry GraphHopper's contraction log calls as R8 specialised them (GraphHopper 0.13 calls the plain
 * Logger methods instead). w9.a_2 maps the Logger methods onto these.
 */
public interface b_2 extends Logger {
    void a(String msg);

    void d(String msg);

    void f(String msg);

    void h(String msg);

    void g(String msg);

    void j(String msg, Exception ex);

    void i(String msg, Exception ex);

    void b(String msg, String arg, Long time);

    void c(Integer count, String direction);

    void e(Object... args);

    void k(Object... args);

    void l(CHEntry entry);
}
