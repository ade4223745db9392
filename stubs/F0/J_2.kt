// Stands in for Compose UI's Measurable (ui 1.10.5) under its R8 name; it is the real interface.
package F0

import androidx.compose.ui.layout.Measurable

interface J_2 : Measurable
