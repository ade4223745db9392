package appbar;

import androidx.navigation.ui.AppBarConfiguration;

import java.util.Set;

/**
 * Stands in for androidx.navigation.ui.AppBarConfiguration (its constructor is private): the
 * destinations that show no Up arrow, built by the real builder.
 */
public final class TopLevelConfiguration {

    public final AppBarConfiguration configuration;

    public TopLevelConfiguration(Set<Integer> topLevelDestinationIds) {
        this.configuration = new AppBarConfiguration.Builder(topLevelDestinationIds).build();
    }
}
