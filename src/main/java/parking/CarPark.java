package parking;

/**
 * A car park a place row may be made for; the list items take one but keep nothing of it, so it
 * has no members.
 */
public final class CarPark {
}
