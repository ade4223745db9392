// Stands in for the navigation SDK's notification formatting settings, under the name the app's
// compiled code uses: e arrival time, f distance and g duration formatters.
package e6

import android.content.Context
import com.google.android.gms.internal.ads.LH

class a_2(@Suppress("UNUSED_PARAMETER") context: Context) {
    @JvmField var e: LH? = null

    @JvmField var f: A6.s_2? = null

    @JvmField var g: A6.u_2? = null
}
