// Stands in for Compose animation's AnimationState under its R8 name: z its value (a State).
package z

import androidx.compose.runtime.State

class l_2<T>(@JvmField val z: State<T>)
