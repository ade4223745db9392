// Stands in for the navigation SDK core's location collector, under the name the app's compiled
// code uses: launched with the core, it feeds each location to the session.
package m6

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class p_2(private val core: n_2, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        core.collectLocations()
    }
}
