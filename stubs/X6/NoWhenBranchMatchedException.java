package X6;

/** Stands in for kotlin.NoWhenBranchMatchedException under a renamed name. */
public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
    }
}
