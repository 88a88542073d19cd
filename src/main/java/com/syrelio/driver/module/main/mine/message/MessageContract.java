/*
 * Pairs the message list screen with its presenter. Each presenter request (refresh, loadMore,
 * updateMsg, deleteAll) has a matching view callback that delivers its result: a full list, an
 * appended page, an update notice or a cleared list.
 */
package com.syrelio.driver.module.main.mine.message;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.MessageVO;

import java.util.List;

public interface MessageContract {
    interface View extends IBaseView<Presenter> {
        void showError(int code, String msg);

        void showMessages(List<MessageVO> messages);

        void appendMessages(List<MessageVO> messages);

        void onMessageUpdated();

        void showDeleteAllSuccess();
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();

        void updateMsg(String uuid, int status);

        void deleteAll();
    }
}
