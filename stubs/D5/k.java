package D5;

import java.util.List;

/**
 * Plain stand-in for firebase-common's heartbeat result under its R8 name (see f_2): b() is the
 * user agent, a() the dates.
 */
public final class k {
    private final String agent;
    private final List<String> dates;

    public k(String agent, List<String> dates) {
        this.agent = agent;
        this.dates = dates;
    }

    public String b() {
        return agent;
    }

    public List<String> a() {
        return dates;
    }
}
