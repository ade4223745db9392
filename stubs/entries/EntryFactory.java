package entries;

/** Stands in for an outside factory of entry lists under a renamed name (origin unidentified). */
public interface EntryFactory {
    Object createEntries();
}
