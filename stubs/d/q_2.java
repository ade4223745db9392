package d;

/**
 * Stands in for an activity-library owner under its R8 name (not identified) whose b().b().c
 * registry a merged lambda hands a new h2.a_2 to; plain.
 */
public class q_2 {
    public final Owner owner = new Owner();

    public Owner b() {
        return owner;
    }

    public static final class Owner {
        public final Holder holder = new Holder();

        public Holder b() {
            return holder;
        }
    }

    public static final class Holder {
        public final Registry c = new Registry();
    }

    public static final class Registry {
        public final java.util.List<h2.a_2> entries = new java.util.ArrayList<>();

        public void a(h2.a_2 entry) {
            entries.add(entry);
        }
    }
}
