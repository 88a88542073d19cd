package com.syrelio.driver.common;

import android.util.Log;

import androidx.annotation.StringRes;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.ToastUtil;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters. Requests started while subscribed go into subscriptions and are dropped
 * by unsubscribe. active is true until the first unsubscribe, so a presenter can tell its first
 * subscribe (screen opened) from a later one (screen shown again).
 */
public class BasePresenter implements IBasePresenter {
    /**
     * Envelope code of a request whose login token the server no longer accepts.
     */
    private static final int CODE_TOKEN_INVALID = 401;

    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    protected boolean active = true;

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
        active = false;
    }

    public void startRefresh() {
    }

    /**
     * A toast that needs no view.
     */
    protected void showToastMessage(String message) {
        ToastUtil.getInstance().showToast(message);
    }

    /**
     * A RequestError shows the server's message, any other error the given string.
     */
    protected void handleErrorWithView(Throwable e, @StringRes int errorRes, IBaseView view) {
        Log.e(getClass().getSimpleName(), "request failed", e);
        if (e instanceof RequestError) {
            view.showMessage(e.getMessage());
        } else {
            view.showMessageRes(errorRes);
        }
    }

    /**
     * As handleErrorWithView; a login the server no longer accepts is also dropped, so the next
     * start goes to the login screen.
     */
    protected void handleErrorWithRepository(Throwable e, @StringRes int errorRes, IBaseView view, UserRepository userRepository) {
        handleErrorWithView(e, errorRes, view);
        if (e instanceof RequestError && ((RequestError) e).getErrCode() == CODE_TOKEN_INVALID) {
            userRepository.logout();
        }
    }

    protected void handleRequestError(Throwable e, IBaseView view, UserRepository userRepository) {
        handleErrorWithRepository(e, com.syrelio.driver.R.string.network_error, view, userRepository);
    }
}
