// Stands in for the navigation SDK's trip progress stop button settings (R8-merged), under the
// name the app's compiled code uses: its label and its spoken description.
package app.navigation.ui

class ArticleButtonUpdateTask(@JvmField val label: String, @JvmField val description: String)
