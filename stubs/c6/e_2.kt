// Stands in for the navigation SDK's navigation view settings, under the name the app's compiled
// code uses: whether the mute, zoom and recenter controls show (app.config.ColumnWidgetConfig).
package c6

data class e_2(@JvmField val a: Boolean, @JvmField val b: Boolean, @JvmField val c: Boolean) :
    app.config.ColumnWidgetConfig(a, b, c)
