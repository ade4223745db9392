// Stands in for Compose UI's MeasureResult (ui 1.10.5) under its R8 name; it is the real interface.
package F0

import androidx.compose.ui.layout.MeasureResult

interface L_2 : MeasureResult
