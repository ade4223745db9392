package resources;

/** Stands in for Compose's stringResource under a name the tree's merged lambdas use; hands on to B1.o_2. */
public final class StringsKt {
    private StringsKt() {
    }

    public static String stringResource(int id, androidx.compose.runtime.Composer composer) {
        return B1.o_2.o(id, composer);
    }
}
