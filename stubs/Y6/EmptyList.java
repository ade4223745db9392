package Y6;

/** Stands in for kotlin.collections.EmptyList under a renamed name: {@code INSTANCE} is the real one. */
public final class EmptyList {
    public static final kotlin.collections.EmptyList INSTANCE = kotlin.collections.EmptyList.INSTANCE;

    private EmptyList() {
    }
}
