package com.zenmevex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenmevex.base.R;
import com.zenmevex.view.dialog.CustomizeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomizeDialogTest {

    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void singleButtonHidesCancelAndItsListenerCloses() {
        CustomizeDialog dialog = new CustomizeDialog(activity).builder()
                .setTitleText("提醒")
                .setContentText("确认已收到乘客支付的现金？")
                .setPositiveButton("确定", d -> {
                    calls.add("confirm");
                    d.dismissDialog();
                })
                .showDialog();
        Dialog shown = ShadowDialog.getLatestDialog();

        assertTrue(dialog.isShowing());
        assertEquals("提醒", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.line).getVisibility());
        shown.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[confirm]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buttonsOnlyCallTheirListenersAndBuildsWithoutBuilder() {
        CustomizeDialog dialog = new CustomizeDialog(activity)
                .hideTitle()
                .setTitleText("不显示")
                .setContentText("注销当前账号?")
                .setNegativeButton("取消", d -> calls.add("cancel"))
                .setPositiveButton("确定", d -> calls.add("confirm"))
                .showDialog();
        Dialog shown = ShadowDialog.getLatestDialog();

        assertEquals(View.GONE, shown.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.line).getVisibility());
        shown.findViewById(R.id.tv_cancel).performClick();
        shown.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[cancel, confirm]", calls.toString());
        assertTrue(dialog.isShowing());
        dialog.dismissDialog();
        assertFalse(dialog.isShowing());
    }
}
