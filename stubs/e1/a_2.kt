// Stands in for Compose UI's Constraints (ui-unit 1.10.5) under its R8 name: h and g are maxWidth and
// maxHeight of the packed constraints, read through the real class (its Long constructor is
// published but internal, hence the suppression).
@file:JvmName("a_2")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package e1

import androidx.compose.ui.unit.Constraints

fun h(constraints: Long): Int = Constraints(constraints).maxWidth

fun g(constraints: Long): Int = Constraints(constraints).maxHeight
