package D1;

/**
 * Stands in for the map composable library's (maplibre-compose) incrementing id generator, under its
 * R8 name: {@code a()} the next id, the prefix and a number.
 */
public final class c_2 {
    public final String prefix;
    private int next;

    public c_2(String prefix) {
        this.prefix = prefix;
    }

    public String a() {
        return prefix + "-" + next++;
    }
}
