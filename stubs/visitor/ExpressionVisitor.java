package visitor;

/**
 * Stands in for the map composable library's (maplibre-compose) expression visitor, under the name
 * the tree's expression classes (app.expr) use: each expression node hands itself to visit as the
 * tree is walked.
 */
public interface ExpressionVisitor {
    void visit(app.expr.Expression<?> expression);
}
