package com.syrelio.driver.config;

/**
 * Stage of a carpool order, from its close status and join status code: 100/400 arranged, 410 to
 * 510 on the way (departed, at pickup, on board, at destination, fare to confirm), 520 to 540 to
 * be paid, 600 completed, 700 evaluated; close status 1 is cancelled.
 */
public enum JoinState {
    ARRANGE, ON_GOING, TO_BE_PAID, COMPLETED, EVALUATE, CANCELED;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public JoinState getType(int closeStatus, int joinStatus) {
            if (closeStatus == 1)
                return CANCELED;
            if (joinStatus < 410)
                return ARRANGE;
            if (joinStatus < 520)
                return ON_GOING;
            if (joinStatus < 600)
                return TO_BE_PAID;
            if (joinStatus < 700)
                return COMPLETED;
            return EVALUATE;
        }
    }
}
