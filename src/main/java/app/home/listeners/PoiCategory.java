package app.home.listeners;

/**
 * Which tags a category chip's POIs are picked by: AMENITY and RESTAURANT by the amenity tag,
 * TOURISM by the tourism tag, SHOP by the shop tag; TOURISM_ONLY, HIGHWAY_ONLY and RAILWAY_ONLY take
 * any POI with that kind of tag; ALL takes every POI.
 */
public enum PoiCategory {
    AMENITY,
    TOURISM,
    TOURISM_ONLY,
    SHOP,
    HIGHWAY_ONLY,
    RAILWAY_ONLY,
    RESTAURANT,
    ALL
}
