/*
 * Holds the editable reminder settings in one OrderListenerEntity, loads them from the duty
 * repository when subscribed, and sends them back on save. Switch and slide changes from the
 * fragment go straight into that entity. Start and end times are kept as TimeVO values chosen
 * through TimeDialog and are copied into the entity only when saveSettings runs. Repository calls
 * run on the IO scheduler and report on the main thread. A failed load blocks saving until a later
 * load succeeds.
 */
package com.syrelio.driver.module.order.setting;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.module.vo.TimeVO;
import com.syrelio.driver.widget.select.TimeDialog;

import java.util.Calendar;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderSettingPresenter extends BasePresenter implements OrderSettingContract.Presenter {


    private final OrderSettingContract.View view;
    private final DutyRepository dutyRepository;
    private final UserRepository userRepository;
    private final ConfigRepository configRepository;

    /**
     * Starts as an empty entity so the setters work before any load has arrived.
     */
    private OrderListenerEntity listenerEntity = new OrderListenerEntity();

    // Set when loading the saved settings fails, so the empty default is never sent back.
    private boolean loadFailed;

    @Inject
    OrderSettingPresenter(OrderSettingContract.View view, DutyRepository dutyRepository, UserRepository userRepository, ConfigRepository configRepository) {
        this.view = view;
        this.dutyRepository = dutyRepository;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
    }

    /**
     * Null means no time is chosen; saveSettings then sends an empty string.
     */
    private TimeVO startTime;
    private TimeVO endTime;

    // Maps a remind type to its slide switch position
    private int toRemindIndex(int type) {
        // 2 maps to 0, 3 to 1 and 4 to 2. Anything else, including 1 (全部), maps to 2, the
        // switch's last position.
        int index = 0;
        if (type == 2) {
            index = 0;
        } else if (type == 3) {
            index = 1;
        } else if (type == 4) {
            index = 2;
        } else {
            index = 2;
        }
        return index;
    }

    /**
     * A null start always passes. Otherwise the start date must be no later than the end date, and
     * the start hour must be below 23. Example: start on the 3rd at 22:00 with end on the 3rd
     * passes, but 23:10 fails; start on 31 January with end on 2 February passes.
     */
    private boolean isSelectable(TimeVO start, TimeVO endTime) {
        if (start == null) {
            return true;
        }
        // Year, month and day are combined as year*10000 + month*100 + day, so one integer
        // comparison orders two dates while month and day stay below 100.
        if ((start.year * 100 + start.month) * 100 + start.day <= (endTime.year * 100 + endTime.month) * 100 + endTime.day) {
            if (start.hour>=23){
                return false;
            }
            return true;
        }
        return false;
    }


    private void showLoading() {
        view.setLoadingVisible(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * The reply string is ignored; any success closes the screen through the view.
     */
    private void onSaveSuccess(String m) {
        view.onSettingSaved();
    }

    private void onSaveError(Throwable throwable) {
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }

    private void onEndTimeSelected(TimeDialog dialog, TimeVO vo) {
        dialog.dismiss();
        endTime = vo;
        view.setEndText(endTime.getStrTime());
    }

    private void onStartTimeSelected(TimeDialog dialog, TimeVO vo) {
        dialog.dismiss();
        startTime = vo;
        view.setStartText(startTime.getStrTime());
        // A start at or after the current end clears the end, so the pair never runs backwards.
        // For example, with the end at 10:00, choosing a start of 10:00 drops the end and blanks
        // its text.
        if (endTime != null && endTime.timeStamp <= startTime.timeStamp) {
            endTime = null;
            view.setEndText("");
        }
    }

    private void onLoadError(Throwable throwable) {
        // The flag is set before the error is reported, so a save tapped while the error is
        // showing is refused.
        loadFailed = true;
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }

    private void onRemindLoaded(OrderListenerEntity remindType) {
        // A successful load lifts the save block that onLoadError set.
        loadFailed = false;
        // The loaded entity replaces the local one entirely, which discards switch values set
        // before it arrived.
        listenerEntity = remindType;
        renderEntity();
    }

    /**
     * Pushes every part of the entity to the view. Times already in the past are dropped, so an
     * elapsed window shows empty and is saved as empty unless it is picked again.
     */
    private void renderEntity() {
        int type = listenerEntity.getRemindType();
        int index = toRemindIndex(type);
        view.setSwitchPosition(index);
        view.setRemindTypeVisibility(type);

        startTime = TimeVO.createFrom(listenerEntity.getStartTime());
        endTime = TimeVO.createFrom(listenerEntity.getEndTime());
        long now = System.currentTimeMillis();
        if (startTime != null && now > startTime.timeStamp) {
            startTime = null;
        }
        if (endTime != null && now > endTime.timeStamp) {
            endTime = null;
        }

        view.setStartText(startTime == null ? "" : startTime.getStrTime());
        view.setEndText(endTime == null ? "" : endTime.getStrTime());

        view.showListenerState(listenerEntity);
        view.setSameWayAddress(listenerEntity.sameWayAddress);
        view.setRemainingTimes(listenerEntity.sameWayResNum);
    }


    @Override
    public void clearEndTime() {
        // saveSettings writes the entity field again from endTime, so with endTime null it sends
        // an empty string.
        endTime = null;
        listenerEntity.appointTimeEnd = null;
    }

    @Override
    public void saveSettings() {
        // While the flag is set, this only shows the network error and makes no repository call.
        if (loadFailed) {
            view.showMessageRes(R.string.network_error);
            return;
        }
        // Each time goes out as its timeStamp in decimal form, or as an empty string when unset.
        String start = startTime == null ? "" : String.valueOf(startTime.timeStamp);
        String end = endTime == null ? "" : String.valueOf(endTime.timeStamp);
        listenerEntity.appointTimeStart = start;
        listenerEntity.appointTimeEnd = end;
        // Cleared before sending so the remaining count received from the load is not sent back.
        listenerEntity.sameWayResNum = null;

        // showLoading runs on subscription and hideLoading after success or error, so the loading
        // view is removed either way.
        dutyRepository.saveRemindType(listenerEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(m -> onSaveSuccess(m), t -> onSaveError(t));
    }

    @Override
    public void pickEndTime() {
        // The end limit is two days after now. The picker opens only if the start falls on or
        // before that date and before 23:00. For example, a start three days ahead fails and shows
        // the message.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 2);
        long time = calendar.getTimeInMillis();

        TimeVO vo = TimeVO.createFrom(time);
        boolean selectable = isSelectable(startTime, vo);
        if (!selectable) {
            view.showMessage("预约设置时间只能在3天内");
            return;
        }
        // The dialog receives the current start time and the current end time as its selection.
        new TimeDialog(view.getContext(), (d, vo1) -> onEndTimeSelected(d, vo1))
                .setStartTime(startTime)
                .setSelectTime(endTime)
                .builder()
                .show();
    }

    @Override
    public void clearStartTime() {
        // saveSettings later rewrites this field from startTime, which gives an empty string while
        // startTime is null.
        startTime =null;
        listenerEntity.appointTimeStart = null;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // If active, the settings are reloaded from the repository and failures are logged
        // through KLog and reported; saving stays blocked until a load succeeds. Otherwise only
        // the cached address is applied.
        if (active){
            dutyRepository.getRemindType()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(KLog::k)
                    .subscribe(remindType -> onRemindLoaded(remindType), t -> onLoadError(t));
        }else {
            // Copies the cached address and its coordinates into the entity, so the next save
            // carries them even though no load ran.
            AddressVO addressVO = getCachedAddress();
            if (addressVO!=null){
                view.setSameWayAddress(addressVO.getAddress());
                listenerEntity.sameWayAddress=addressVO.getAddress();
                listenerEntity.sameWayLat=addressVO.getLat();
                listenerEntity.sameWayLng=addressVO.getLng();
            }
        }
    }

    @Override
    public void setRejectStationOrder(int rejectStationOrder) {
        listenerEntity.rejectStationOrder=rejectStationOrder;
    }

    @Override
    public void setListenDown(int listenDown) {
        listenerEntity.listenDown=listenDown;
    }

    @Override
    public void setSameWayModel(int sameWayModel) {
        listenerEntity.sameWayModel=sameWayModel;
    }

    @Override
    public ConfigValueEntity.OrderRemind cloudOrderRemind() {
        // Reads from the config repository on every call; nothing is cached here.
        return configRepository.cloudOrderRemind();
    }

    @Override
    public void setRemindType(int type) {
        listenerEntity.remindType = type;
        // The view is updated at once, so the tag row hides or shows as soon as the slide moves.
        view.setRemindTypeVisibility(listenerEntity.remindType);
    }

    @Override
    public AddressVO getCachedAddress() {
        return dutyRepository.getCacheAddress();
    }

    @Override
    public void pickStartTime() {
        // Only the current start is passed as the selection; the end picker does its own check
        // against the start.
        new TimeDialog(view.getContext(), (dialog, timeVO) -> onStartTimeSelected(dialog, timeVO))
                .setSelectTime(startTime)
                .builder()
                .show();
    }
}
