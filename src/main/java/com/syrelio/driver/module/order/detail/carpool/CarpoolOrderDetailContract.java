/*
 * Declares the two sides of the carpool detail screen: View, which the fragment implements to
 * render state, show dialogs and post map events, and Presenter, which the view calls to drive
 * order state, passenger selection and receipt codes. The fragment starts the flow with
 * setMainOrderUuid, then subscribe and unsubscribe follow its resume and pause. The presenter is
 * expected to call showJoinState before updateDetail or filterPassengers, because both switch on
 * the stored state. Receipt-code dialog calls depend on showReceiptCodeDialog having created the
 * dialog first.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.config.JoinState;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;

import java.util.List;

public interface CarpoolOrderDetailContract {

	interface View extends IBaseView<Presenter> {
		Context getContext();
		void hideKeyboard();
		void showJoinState(JoinState joinState);
		void updateDetail(DetailPasListEntity data);
		/**
		 * The fragment maps mainJoinStatus 400, 410, 500, and 540 or 600 to map events 3001, 3002,
		 * 3003 and 3004, and posts nothing for other statuses.
		 */
		void postStatusEvent(DetailPasListEntity data);

		/**
		 * orderUuid here is the per-passenger order; the fragment sends the main order uuid
		 * alongside it.
		 */
		void startConfirmFee(int type, String orderUuid);
		void filterPassengers(String orderUuid);
		/**
		 * seconds is how long the tip card stays visible.
		 */
		void showTip(int seconds);
		void enableSequenceButton();
		/**
		 * Both receipt-code updates act on the open dialog, so they require an earlier
		 * showReceiptCodeDialog.
		 */
		void showReceiptCodeError();
		void updateReceiptCodes(List<ReceiptCodeEntity> receiptCodes);
		void applySequence();
		void resetSlide();

		/**
		 * Payment result 3 leads back to Presenter.loadDetail, so a refresh arrives through
		 * updateDetail.
		 */
		void showPaymentSheet(String price, String orderUuid);
		void postRefreshEvent(DetailPasListEntity data);
		void showReceiptCodeDialog(List<ReceiptCodeEntity> receiptCodes);
		/**
		 * The fragment dials senderPhone when choice 1 is picked in the dialog and receiverPhone for
		 * choice 2.
		 */
		void showPhoneSelect(String senderPhone, String receiverPhone);
	}

	interface Presenter extends IBasePresenter {
		/**
		 * The fragment calls this once in onCreateView with resetState 0.
		 */
		void setMainOrderUuid(String orderUuid, int resetState);
		void setCurrentIndex(int index);
		void selectPassenger(DetailPasListEntity.ListPasInfoBean passenger);
	    void contactPassenger();
	    void setMainJoinStatus(int mainJoinStatus);
		void sequenceChange(List<DetailPasListEntity.ListPasInfoBean> passengers);
		/**
		 * Called when the receipt code dialog saves an entry; its result comes back through
		 * showReceiptCodeError or updateReceiptCodes.
		 */
		void confirmReceiptCode(String code, String srcAddr);
		void setDragLimit(int dragLimit);
		void advancePassengerState(String receiptCode);
		void showReceiptCodes();
		void changeState(String positionType, String remark);
		void loadDetail();
		void onPassengerSelected(DetailPasListEntity.ListPasInfoBean passenger);

		LatLng getCurrentLocation();
		String getSelectedOrderUuid();
		int getCurrentIndex();
		int getDragLimit();
		void setSelectedOrderUuid(String orderUuid);
		String getServiceTel();

		DetailPasListEntity.ListPasInfoBean getSelectedPassenger();
	}
}
