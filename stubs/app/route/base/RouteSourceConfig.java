package app.route.base;

/** Stands in for the unidentified outside settings type that {@code RouteSource} takes. */
public class RouteSourceConfig {
}
