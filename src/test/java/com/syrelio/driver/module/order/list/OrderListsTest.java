package com.syrelio.driver.module.order.list;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.order.OrderTestKit.host;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.module.order.carpool.CarpoolOrderListFragment;
import com.syrelio.driver.module.vo.OrderDataVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order lists with their range tabs and totals. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest extends WithStubServer {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void allTabShowsEveryOrderWithTheUnpaidTotals() {
        login("13800000001");
        View root = host(OrderListFragment.newInstance()).getView();
        OrderDataVO today = Application.getAppComponent().getOrderRepository().reqOrderList(1, 1, 1).toBlocking().first();
        await(() -> String.valueOf(today.getOrderSum()).equals(text(root, R.id.tv_order_number)));
        root.findViewById(R.id.fl_all).performClick();
        // the taxi driver has four orders, one of them (o-taxi-unpaid) still unpaid
        await(() -> "4".equals(text(root, R.id.tv_order_number)));
        assertEquals("1", text(root, R.id.tv_unpaid_order_number));
        assertEquals(View.GONE, root.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(true, root.findViewById(R.id.tv_all).isEnabled());
        assertEquals(false, root.findViewById(R.id.tv_today).isEnabled());
    }

    @Test
    public void carpoolAllTabOffersTheDateRangeAndShowsTheStats() {
        login("13800000003");
        View root = host(CarpoolOrderListFragment.newInstance()).getView();
        OrderDataVO today = Application.getAppComponent().getCarpoolRepository()
                .getCarpoolList(1, 1, 3, "", "").toBlocking().first();
        await(() -> String.valueOf(today.getOrderSum()).equals(text(root, R.id.tv_order_number)));
        root.findViewById(R.id.fl_all).performClick();
        OrderDataVO all = Application.getAppComponent().getCarpoolRepository()
                .getCarpoolList(1, 0, 3, "", "").toBlocking().first();
        await(() -> String.valueOf(all.getOrderSum()).equals(text(root, R.id.tv_order_number)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_select_date).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_noData).getVisibility());
    }
}
