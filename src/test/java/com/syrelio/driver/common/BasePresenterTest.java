package com.syrelio.driver.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.R;
import com.syrelio.driver.common.i.IBaseView;
import com.zenmevex.network.RequestError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /** Records what the presenter shows. */
    static class View implements IBaseView<Object> {
        final List<Object> shown = new ArrayList<>();
        public void setLoadingVisible(boolean visible) { }
        public void hideLoadingView() { }
        public boolean isActive() { return true; }
        public void showMessage(String message) { shown.add(message); }
        public void showMessageRes(int stringRes) { shown.add(stringRes); }
    }

    @Test
    public void requestErrorShowsItsMessageOtherErrorsTheGivenString() {
        BasePresenter presenter = new BasePresenter();
        View view = new View();

        presenter.handleErrorWithView(new RequestError(1004, "订单已被改派"), R.string.network_error, view);
        presenter.handleErrorWithView(new IOException("timeout"), R.string.network_error, view);

        assertEquals("订单已被改派", view.shown.get(0));
        assertEquals(R.string.network_error, view.shown.get(1));
    }

    @Test
    public void activeUntilTheFirstUnsubscribe() {
        BasePresenter presenter = new BasePresenter();
        presenter.resume();
        assertTrue(presenter.active);
        presenter.unsubscribe();
        presenter.resume();
        assertFalse(presenter.active);
    }
}
