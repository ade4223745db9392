package v6;

/**
 * Plain stand-in for a navigation SDK answer enum under its R8 name; only a dead merged branch of
 * app.lambdas.CirclePropertyFunction (its default kind) returns {@code Pass}.
 */
public enum a_2 {
    Pass
}
