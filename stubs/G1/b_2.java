package G1;

/**
 * Stands in for a library class under an R8 name the tree does not resolve; only the type of
 * app.route.ui.BottomSheetController's callbackHolder field, which nothing reads or sets.
 */
public abstract class b_2 {
}
