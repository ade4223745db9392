package e1;

/** Stands in for Compose's LayoutDirection under its R8 name. Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it. */
public enum m_2 {
    Ltr,
    Rtl
}
