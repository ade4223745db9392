package props;

/**
 * Stands in for the unidentified outside class that the tree's Punycode globals ({@code app.idna.Globals})
 * create once; none of its members is called.
 */
public final class PropertyFactory {
}
