package com.syrelio.driver.config;

/**
 * Trip types of an order: 1 plain trip, 2/3 rent (day or half-day), 4 airport drop-off, 5 airport
 * pickup.
 */
public class TypeTripNew {

    /**
     * Rent trips have no destination: the route runs from the driver to the origin. Null is not
     * a rent trip.
     */
    public static boolean isRent(Integer typeTrip) {
        return typeTrip != null && (typeTrip == 2 || typeTrip == 3);
    }
}
