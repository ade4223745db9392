package widget;

/**
 * Stands in for the outside type R8 merged into NorthBearingClickListener's second kind, whose
 * click that listener forwards as performAction(). Nothing in the tree makes one; only the called
 * member is declared.
 */
public interface ActionControl {
    void performAction();
}
