/*
 * A dialog that lists receipt codes in a RecyclerView, with a close button and an error line.
 * ReceiptCodeAdapter reports saves through onItemSave, which records the row position and forwards
 * the code, tag and position to the caller's itemSaveListener. A later showError call shows the
 * error text and marks that recorded row in the adapter, and the adapter's hideError callback
 * hides the text again. build must run before show, showError and setReceiptCodes, because they
 * use the views and adapter it creates.
 */
package com.syrelio.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;
import com.syrelio.driver.module.order.detail.ReceiptCodeAdapter;
import com.zenmevex.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiptCodeDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private TextView errorView;
    private itemSaveListener saveListener;
    private List<ReceiptCodeEntity> receiptCodes = new ArrayList<>();
    private ReceiptCodeAdapter adapter ;
    /**
     * Stays -1 until the adapter first reports a save; showError passes it on unchanged, so an
     * error shown before any save marks position -1.
     */
    private int selectedPosition = -1;

    public ReceiptCodeDialog(Context context, List<ReceiptCodeEntity> list) {
        this.context = context;
        // Replaces the empty default list; this same reference is later given to the adapter in
        // build.
        this.receiptCodes = list;
    }

    private void onItemSave(String code, String tag, int position) {
        selectedPosition = position;
        if (saveListener != null) {
            saveListener.onItemSave(code,tag, position);
        }
    }

    private void hideError() {
        errorView.setVisibility(View.GONE);
    }

    public ReceiptCodeDialog build() {
        //获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_receipt_code, null);
        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // 50dp of decor padding on each side with a MATCH_PARENT width leaves the centred dialog
        // 100dp narrower than the screen, for example 260dp on a 360dp-wide screen.
        int margin = DisplayUtil.dp2px(context, 50.0F);
        window.getDecorView().setPadding(margin, 0, margin, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        closeButton = dialog.findViewById(R.id.iv_close);
        recyclerView = dialog.findViewById(R.id.rv_receipt_code);
        errorView = dialog.findViewById(R.id.tv_code_error);
        closeButton.setOnClickListener(this);
        // The method references bind this dialog's handlers, so saves and error hiding flow back
        // through onItemSave and hideError.
        adapter = new ReceiptCodeAdapter(context, receiptCodes, this::onItemSave, this::hideError);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        adapter.setErrorPosition(selectedPosition);
    }

    /**
     * Keeps the field and the adapter on the same list; calling it before build fails because
     * adapter is still null.
     */
    public void setReceiptCodes(List<ReceiptCodeEntity> list) {
        this.receiptCodes = list;
        adapter.updateReceipts(list);
    }

    public ReceiptCodeDialog setItemSaveListener(itemSaveListener listener) {
        saveListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing only dismisses; no listener is told.
                dialog.dismiss();
                break;
            default:
        }
    }

    public interface itemSaveListener {
        void onItemSave(String code, String tag,int position);
    }

}
