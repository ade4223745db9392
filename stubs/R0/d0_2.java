package R0;

/**
 * Stands in for Compose's TextLayoutResult under its R8 name: a plain holder of its input, its
 * paragraphs and its size. Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it.
 */
public class d0_2 {
    public final c0_2 a;
    public final j_2 b;
    public final long c;

    public d0_2(c0_2 layoutInput, j_2 multiParagraph, long size) {
        this.a = layoutInput;
        this.b = multiParagraph;
        this.c = size;
    }
}
