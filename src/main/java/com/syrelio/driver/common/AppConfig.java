package com.syrelio.driver.common;

/**
 * App-wide settings: the business mode the driver works in and the build's feature switches.
 * Modes: 1 = taxi, 2 = special car, 3 = carpool (join), 4 = express. 0 means not set yet; the
 * mode is set from the driver's business type at login and from SP ("DRIVER_TYPE") after a
 * restart.
 */
public class AppConfig {

    /**
     * Read directly from Kotlin as AppConfig.mode.
     */
    public static int mode;

    private AppConfig() {
    }

    public static int getMode() {
        return mode;
    }

    public static void setMode(int mode) {
        AppConfig.mode = mode;
    }

    /**
     * Taxi mode (1).
     */
    public static boolean isNormalMode() {
        return mode == 1;
    }

    /**
     * Special car mode (2): appointment orders.
     */
    public static boolean isAppointmentMode() {
        return mode == 2;
    }

    public static boolean isCarpoolMode() {
        return mode == 3;
    }

    /**
     * Express mode (4).
     */
    public static boolean isRentalMode() {
        return mode == 4;
    }

    public static boolean isTaxi() {
        return isNormalMode();
    }

    public static boolean isSpecial() {
        return isAppointmentMode();
    }

    public static boolean isExpress() {
        return isRentalMode();
    }

    /**
     * The car icon on the map follows the mode: taxi, black for special, grey for express, white
     * for carpool.
     */
    public static boolean isWhiteCar() {
        return isCarpoolMode();
    }

    public static boolean isBlackCar() {
        return isAppointmentMode();
    }

    public static boolean isGrayCar() {
        return isRentalMode();
    }

    /**
     * Request and response bodies go in plain text; the server does not encrypt them.
     */
    public static boolean isEncryptEnabled() {
        return false;
    }

    /**
     * Passwords are typed on the system keyboard, not on the app's own secure keyboard.
     */
    public static boolean isSecKeyboardEnabled() {
        return false;
    }

    /**
     * The duty screen shows its order settings entry.
     */
    public static boolean isSettingVisible() {
        return true;
    }
}
