package X6;

/** Stands in for kotlin.NoWhenBranchMatchedException under a renamed name. */
public class l_2 extends kotlin.NoWhenBranchMatchedException {
    public l_2() {
    }
}
