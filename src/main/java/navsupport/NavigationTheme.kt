package navsupport

/**
 * The navigation view's theme. Until the compiled screen body joins it (issue 16) this is the
 * SDK's plain theme; app.navigation.ui.NavigationStyleDefaults holds the app's colours and sizes.
 */
object NavigationTheme : g6.a_2
