package v7;

/**
 * An R8-named class the sources name only as a class literal (the base class of a polymorphic
 * serializer that app.nav.DatabaseProvider builds for a variant no caller asks for); what it stood
 * for is not in the tree.
 */
public abstract class q_2 {
}
