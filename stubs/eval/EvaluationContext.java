package eval;

/**
 * Stands in for Compose's SaverScope (runtime-saveable) under a name the tree's merged lambdas
 * (app.lambdas) use; e0.o_2 is the same under its R8 name.
 */
public interface EvaluationContext extends e0.o_2 {
}
