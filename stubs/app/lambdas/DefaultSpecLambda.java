package app.lambdas;

/**
 * Plain stand-in for an R8-merged lambda of Compose's style defaults that R.StyleDefaults keeps one of;
 * nothing calls it.
 */
public final class DefaultSpecLambda {
}
