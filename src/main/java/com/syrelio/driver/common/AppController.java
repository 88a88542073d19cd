package com.syrelio.driver.common;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.module.main.duty.DutyFragment;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.syrelio.driver.module.main.home.carpool.CarpoolHomeFragment;
import com.syrelio.driver.module.main.home.queue.CarpoolQueueFragment;
import com.syrelio.driver.module.order.carpool.CarpoolOrderListFragment;
import com.syrelio.driver.module.order.list.OrderListFragment;

/**
 * Hands out the main screen's fragments for the current business mode (AppConfig): carpool
 * drivers get the queue, carpool home and carpool order list; every other mode the ride-hailing
 * duty, home and order list.
 */
public class AppController {

    private AppController() {
    }

    public static Fragment getDutyFragment() {
        return AppConfig.isCarpoolMode() ? CarpoolQueueFragment.newInstance() : DutyFragment.newInstance();
    }

    public static Fragment getHomeFragment() {
        return AppConfig.isCarpoolMode() ? CarpoolHomeFragment.newInstance() : HomeFragment.newInstance();
    }

    public static Fragment getOrderListFragment() {
        return AppConfig.isCarpoolMode() ? CarpoolOrderListFragment.newInstance() : OrderListFragment.newInstance();
    }
}
