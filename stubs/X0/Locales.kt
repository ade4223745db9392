// Compose ui-text's Locale and LocaleList under their R8 names (X0.a_2, X0.b_2), for the LocaleList
// saver's restore lambda in app.parser.ParseResultMapper: the real classes.
package X0

typealias a_2 = androidx.compose.ui.text.intl.Locale

typealias b_2 = androidx.compose.ui.text.intl.LocaleList
