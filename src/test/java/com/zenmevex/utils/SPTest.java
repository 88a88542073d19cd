package com.zenmevex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SPTest {

    public static class Place {
        private String address;
        private double lat;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }

    private static Place place(String address, double lat) {
        Place place = new Place();
        place.setAddress(address);
        place.setLat(lat);
        return place;
    }

    @Test
    public void objectsAndListsComeBackFromANewInstance() {
        new SP(RuntimeEnvironment.getApplication()).putObject("home", place("人民路1号", 30.5));
        new SP(RuntimeEnvironment.getApplication()).putList("history", Arrays.asList(place("A", 1), place("B", 2)));

        SP sp = new SP(RuntimeEnvironment.getApplication());
        Place home = sp.getObject("home", Place.class);
        assertEquals("人民路1号", home.getAddress());
        assertEquals(30.5, home.getLat(), 0);
        List<Place> history = sp.getList("history", Place.class);
        assertEquals(2, history.size());
        assertEquals("B", history.get(1).getAddress());
    }

    @Test
    public void missingKeysGiveNullOrDefaults() {
        SP sp = new SP(RuntimeEnvironment.getApplication());
        assertNull(sp.getObject("none", Place.class));
        assertNull(sp.getList("none", String.class));
        assertTrue(sp.getBoolean("firstPrivacy", true));
        assertFalse(sp.getBoolean("IS_NOT_FIRST"));
        assertEquals(0, sp.getInt("DRIVER_TYPE"));

        sp.putObject("home", place("x", 0));
        sp.putObject("home", null);
        assertNull(sp.getObject("home", Place.class));
    }
}
