/*
 * Shows one editable row per receipt code in a RecyclerView and reports saves through
 * onSaveListener. A row whose entity already has a code shows it read-only; otherwise it shows
 * whatever was typed into that position. An error row, set from outside with setErrorPosition, is
 * drawn in the error colour and background and takes focus; typing, or touching another row,
 * clears it and calls resetErrorListener. errorPosition and focusPosition are shared by all rows,
 * with -1 meaning none, and each change to them redraws every row.
 */
package com.syrelio.driver.module.order.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;

import java.util.List;

public class ReceiptCodeAdapter extends RecyclerView.Adapter<ReceiptCodeAdapter.ViewHolder> {
    private Context context;
    private List<ReceiptCodeEntity> receipts;
    private onSaveListener saveListener;
    private resetErrorListener resetListener;
    /**
     * Row drawn as failed, or -1; only one row can be in error at a time.
     */
    private int errorPosition = -1;
    /**
     * Row to focus on its next bind, or -1; bind resets it after use, so focus is requested only
     * once.
     */
    private int focusPosition = -1;
    /**
     * Holds the text typed into each row, by position; a row not yet edited has none. The save
     * button sends the tapped row's value together with its order uuid.
     */
    private final SparseArray<String> inputTexts = new SparseArray<>();

    public ReceiptCodeAdapter(Context context, List<ReceiptCodeEntity> receipts,
                              onSaveListener saveListener, resetErrorListener resetListener) {
        this.context = context;
        this.receipts = receipts;
        this.saveListener = saveListener;
        this.resetListener = resetListener;
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    /**
     * Copies into the list held since construction instead of swapping the reference. inputTexts
     * is not cleared, so text typed earlier stays keyed to its old position.
     */
    public void updateReceipts(List<ReceiptCodeEntity> receipts) {
        this.receipts.clear();
        this.receipts.addAll(receipts);
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Keeps this holder out of the recycle pool, so the watcher and listeners below, which
        // capture this position, stay with this row.
        holder.setIsRecyclable(false);
        final ReceiptCodeEntity data = receipts.get(position);
        holder.inputCode.setHint("请输入" + data.getReceiverName() + "的收件码");
        // A null code means not yet saved: the row stays editable and restores any text typed
        // earlier. A saved code is shown, and both the field and the save button are disabled.
        if (data.getReceiptCode() == null) {
            holder.inputCode.setText(inputTexts.get(position));
            holder.saveCode.setEnabled(true);
            holder.inputCode.setEnabled(true);
        } else {
            holder.inputCode.setText(data.getReceiptCode());
            holder.saveCode.setEnabled(false);
            holder.inputCode.setEnabled(false);
        }
        holder.saveCode.setOnClickListener(v -> onSaveClick(data, position, v));
        // The error row also takes focus, with the cursor placed at the end of its text.
        if (position == errorPosition) {
            holder.inputCode.requestFocus();
            holder.inputCode.setSelection(holder.inputCode.getText().length());
            holder.inputCode.setTextColor(context.getResources().getColor(R.color.receipt_code_error));
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.shape_code_error));
        } else {
            holder.inputCode.setTextColor(context.getResources().getColor(R.color.text_primary));
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.sel_receipt_code));
        }
        if (position == focusPosition) {
            focusPosition = -1;
            holder.inputCode.requestFocus();
            holder.inputCode.setSelection(holder.inputCode.getText().length());
        }
        // Any edit first calls reset and clears the error. The error colours are restored at once
        // only when the edited row is the error row; other rows wait for their next bind.
        // afterTextChanged stores the latest text for this position.
        holder.inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (resetListener != null) resetListener.reset();
                if (errorPosition >= 0) {
                    if (errorPosition == position) {
                        holder.inputCode.setTextColor(context.getResources().getColor(R.color.text_primary));
                        holder.layout.setBackground(context.getResources().getDrawable(R.drawable.sel_receipt_code));
                    }
                    errorPosition = -1;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputTexts.put(position, s.toString());
            }
        });

        holder.inputCode.setOnTouchListener((v, event) -> onItemTouch(position, v, event));
    }

    /**
     * Sends the text stored for the tapped row, which is null if that row was never edited,
     * together with its order uuid and position.
     */
    private void onSaveClick(ReceiptCodeEntity data, int position, View v) {
        if (saveListener != null) {
            saveListener.onSave(data.getOrderUuid(), inputTexts.get(position), position);
        }
    }

    /**
     * Touching a row other than the error row clears the error, marks the touched row in
     * focusPosition and redraws every row, so the rebind moves focus there. Returning false lets
     * the EditText handle the touch as usual.
     */
    private boolean onItemTouch(int position, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (position != errorPosition && errorPosition != -1) {
                focusPosition = position;
                if (resetListener != null) {
                    resetListener.reset();
                }
                errorPosition = -1;
                notifyDataSetChanged();
            }
        }
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipt_code, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Redraws every row so the new error row gets the error look and focus; passing -1 clears the
     * error.
     */
    public void setErrorPosition(int position) {
        errorPosition = position;
        notifyDataSetChanged();
    }


    public interface onSaveListener {
        void onSave(String orderUuid, String code, int position);
    }

    public interface resetErrorListener {
        void reset();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        EditText inputCode;
        TextView saveCode;

        public ViewHolder(View itemView) {
            super(itemView);

            layout = (RelativeLayout) itemView.findViewById(R.id.rl_receipt_code);
            inputCode = (EditText) itemView.findViewById(R.id.et_input_code);
            saveCode = (TextView) itemView.findViewById(R.id.tv_save_code);
        }
    }
}
