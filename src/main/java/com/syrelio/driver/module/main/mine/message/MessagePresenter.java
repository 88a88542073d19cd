/*
 * Loads, pages, marks and deletes messages through UserRepository and reports the results to the
 * view. refresh always requests page 1 and then sets page to 2. loadMore requests the current page
 * and advances it only when the request completes, so a failed load-more asks for the same page
 * again. Repository work runs on RxUtil's schedulers. The refresh, loadMore and deleteAll
 * subscriptions are collected in the base subscriptions set.
 */
package com.syrelio.driver.module.main.mine.message;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MessageVO;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {
    private final MessageContract.View view;
    private final UserRepository userRepository;

    /**
     * The page that loadMore requests next. Only resetPage and incrementPage change it.
     */
    private int page = 1;

    @Inject
    public MessagePresenter(
            MessageContract.View view,
            UserRepository userRepository
    ) {
        this.view = view;
        this.userRepository = userRepository;
    }

    private void hideLoading() {
        view.setLoadingVisible(false);
    }

    private void onDeleteAllSuccess(String s) {
        view.showDeleteAllSuccess();
    }

    private void onDeleteAllError(Throwable e) {
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }

    private void incrementPage() {
        page++;
    }

    private void onLoadMoreError(Throwable e) {
        handleErrorWithView(e, R.string.network_error, view);
    }

    private void resetPage() {
        // Page 1 was just fetched by refresh, so the next load-more asks for 2, then 3 after that
        // succeeds. doAfterTerminate runs this after an error as well as after success.
        page = 2;
    }

    private void onRefreshError(Throwable e) {
        handleErrorWithView(e, R.string.network_error, view);
    }

    private void onUpdateMsgSuccess(Boolean aBoolean) {
        view.onMessageUpdated();
    }

    @Override
    public void refresh() {
        // Each raw item is converted with MessageVO.createFrom and regathered by toList, so the
        // view receives one list per request.
        subscriptions.add(userRepository.getMsgList(1, 2)
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::resetPage)
                .subscribe(view::showMessages, e -> onRefreshError(e)));
    }

    @Override
    public void loadMore() {
        subscriptions.add(userRepository.getMsgList(page, 2)
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnCompleted(this::incrementPage)
                .subscribe(view::appendMessages, e -> onLoadMoreError(e)));
    }

    @Override
    public void updateMsg(String uuid, int status) {
        // Errors only go to KLog; the view hears about success alone.
        userRepository.updateMsg(uuid, status)
                .compose(RxUtil.applySchedulers())
                .subscribe(b -> onUpdateMsgSuccess(b), KLog::k);
    }

    @Override
    public void deleteAll() {
        subscriptions.add(userRepository.deleteAll()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::hideLoading)
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(s -> onDeleteAllSuccess(s), e -> onDeleteAllError(e)));
    }
}
