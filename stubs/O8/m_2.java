package O8;

/**
 * Stands in for the map composable library's enum literal (a style enum's string), under the name
 * the app's compiled code uses.
 */
public final class m_2 implements n_2 {
    public final String literal;

    public m_2(String literal) {
        this.literal = literal;
    }

    @Override
    public Object value() {
        return literal;
    }
}
