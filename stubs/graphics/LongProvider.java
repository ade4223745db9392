package graphics;

/** Stands in for Compose's ColorProducer under the name app.map.ui.RippleIndication uses: the packed colour. */
public interface LongProvider {
    long get();
}
