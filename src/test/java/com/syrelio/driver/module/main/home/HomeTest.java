package com.syrelio.driver.module.main.home;

import static com.syrelio.driver.module.login.LoginTestKit.await;
import static com.syrelio.driver.module.order.OrderTestKit.host;
import static com.syrelio.driver.module.order.OrderTestKit.login;
import static com.syrelio.driver.module.order.OrderTestKit.row;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.login.WithStubServer;
import com.syrelio.driver.socket.SocketData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home message list follows message pushes and deletions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeTest extends WithStubServer {
    private RecyclerView list;

    /** A taxi driver's home screen with its messages (newest first) loaded. */
    @Before
    public void showHome() {
        login("13800000001");
        Application.getAppComponent().getConfigRepository().getV2Config(true).toBlocking().first();
        ViewGroup refresh = host(HomeFragment.newInstance()).getView().findViewById(R.id.x_recycler_view);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) refresh.getChildAt(i);
            }
        }
        await(() -> content(2) != null);
        // The screen loads its messages twice on opening (presenter and pull-to-refresh): let both land.
        long settled = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > settled);
    }

    /** The text of the message in list row 1.. (row 0 is the header), or null. */
    private String content(int row) {
        if (list.getAdapter().getItemCount() <= row) {
            return null;
        }
        TextView text = row(list, row).findViewById(R.id.tv_content);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void messagePushReachesTheList() {
        server.sendMessage("drv-taxi", "调度通知", "今晚有雨，请注意行车安全");
        SocketData push = new SocketData();
        push.title = "调度通知";
        push.content = "今晚有雨，请注意行车安全";
        push.msgSendType = 1;
        EventBus.getDefault().post(new MsgEvent(6001, push));
        await(() -> "今晚有雨，请注意行车安全".equals(content(1)));
    }

    @Test
    public void deletingAMessageRemovesItsRow() {
        String next = content(2);
        row(list, 1).findViewById(R.id.img_delete).performClick();
        await(() -> next.equals(content(1)));
    }
}
