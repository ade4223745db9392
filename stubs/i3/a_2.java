package i3;

import android.os.Bundle;

/**
 * Stands in for Google Mobile Ads' AbstractAdRequestBuilder under its R8 name (the ads SDK is not
 * served): a holds the request's extras.
 */
public abstract class a_2 {
    public final Bundle a = new Bundle();
}
