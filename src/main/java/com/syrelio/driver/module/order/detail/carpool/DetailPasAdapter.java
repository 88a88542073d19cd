/*
 * Binds a list of carpool detail entries to item views, choosing passenger or goods icons, a count
 * label and three overlays from each entry's typeModule, joinStatus and closeStatus. Two index
 * markers drive the overlays: activePosition shows cardLine, and selectedPosition unmasks one open
 * entry. Binding records the entries at those indices in activeBean and selectedBean, so
 * refreshSelection can find them again by orderUuid after the list changes. A third marker,
 * selectedOrderUuid, lights the matching entry, and taps are forwarded with their bind-time
 * position to an optional listener.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.DetailPasListEntity;

import java.util.List;
import java.util.Locale;

public class DetailPasAdapter extends RecyclerView.Adapter<DetailPasAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    /**
     * Index whose cardLine is shown; starts at the first entry.
     */
    private int activePosition = 0;
    /**
     * Index of the one open entry left unmasked; open entries at other indices with joinStatus 410
     * to 500 stay masked.
     */
    private int selectedPosition = 0;
    /**
     * Only stored and returned for callers, as is firstMovablePosition; binding never reads
     * either.
     */
    private int limit = 100;
    private int firstMovablePosition = 0;
    private List<DetailPasListEntity.ListPasInfoBean> items;
    /**
     * Entry last bound or set at activePosition, kept so refreshSelection can look up its new
     * index by orderUuid.
     */
    private DetailPasListEntity.ListPasInfoBean activeBean;
    private DetailPasListEntity.ListPasInfoBean selectedBean;


    /**
     * Compared with each entry's orderUuid to show maskLightView; it changes only through
     * setSelectedOrderUuid, which requests no redraw.
     */
    private String selectedOrderUuid = "";

    DetailPasAdapter(List<DetailPasListEntity.ListPasInfoBean> items) {
        this.items = items;
    }

    public int getLimit() {
        return limit;
    }

    public List<DetailPasListEntity.ListPasInfoBean> getItems() {
        return items;
    }

    public int getFirstMovablePosition() {
        return firstMovablePosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<DetailPasListEntity.ListPasInfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Position must be a valid index when the list is non-empty, or get throws
     * IndexOutOfBoundsException; the full redraw moves cardLine to the new row.
     */
    void setActivePosition(int position) {
        Log.d("ActivePos position:", "" + position);
        this.activePosition = position;

        if (items != null && items.size() > 0) {
            activeBean = items.get(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DetailPasListEntity.ListPasInfoBean itemBean = items.get(position);
        int typeModule = items.get(position).getTypeModule();
        int state = items.get(position).getJoinStatus();  // 乘客状态
        int closeStatus = items.get(position).getCloseStatus(); // 订单状态

        // Order matters: bindType sets the normal icon first so updateMask can replace it with the
        // light icon for the selected row.
        bindType(holder, itemBean);
        bindActive(holder, position, itemBean);
        updateMask(holder, position, itemBean, typeModule, state, closeStatus);
        bindSelectedMask(holder, position);
        // Position is captured at bind time; every update in this adapter calls
        // notifyDataSetChanged, so rows rebind with current indices.
        holder.paxLayout.setOnClickListener(view -> notifyItemClick(position, itemBean, view));
    }

    /**
     * Matches on orderUuid rather than position, so the light overlay follows the entry when the
     * list is reordered.
     */
    private void bindSelectedMask(@NonNull ViewHolder holder, int position) {
        if (items != null && items.size() > 0) {
            boolean isActive = selectedOrderUuid.equals(items.get(position).getOrderUuid());
            // 如果订单id与选中id一致，显示mask_light
            holder.maskLightView.setVisibility(isActive ? View.VISIBLE : View.GONE);
        }
    }

    private void bindActive(@NonNull ViewHolder holder, int position, DetailPasListEntity.ListPasInfoBean itemBean) {
        if (position == activePosition) {
            activeBean = itemBean;
            holder.cardLine.setVisibility(View.VISIBLE);
        } else {
            holder.cardLine.setVisibility(View.GONE);
        }
    }

    private void bindType(@NonNull ViewHolder holder, DetailPasListEntity.ListPasInfoBean itemBean) {
        if (itemBean.getTypeModule() == 3) {
            holder.card.setVisibility(View.VISIBLE);
            if (itemBean.getCloseStatus() == 0) {
                holder.paxIcon.setBackgroundResource(R.drawable.icon_passenger);
            } else {
                holder.paxIcon.setBackgroundResource(R.drawable.icon_passenger_gray);
            }
            int state = itemBean.getJoinStatus();
            // joinStatus 530 shows the fixed label in place of the adult count; otherwise 2 adults
            // shows as 2人.
            if (state == 530) {  //待支付
                holder.paxCount.setText("待支付");
            } else {
                holder.paxCount.setText(String.format(Locale.CHINA, "%d人", itemBean.getAdultNum()));
            }
        } else {
            holder.card.setVisibility(View.GONE);
            int closeStatus = itemBean.getCloseStatus();
            if (closeStatus == 0) {
                holder.paxIcon.setBackgroundResource(R.drawable.icon_goods);
            } else {
                holder.paxIcon.setBackgroundResource(R.drawable.icon_goods_gray);
            }
        }
    }

    /**
     * Only open entries (closeStatus 0) with joinStatus 410 through 500 can be masked; among
     * those, the entry at selectedPosition is unmasked, lit and stored as selectedBean. Example:
     * selectedPosition 2 and open entries at 1 and 2 with joinStatus 450 give row 1 masked and row
     * 2 clear with a light icon; joinStatus 520 or closeStatus 1 is never masked.
     */
    private void updateMask(@NonNull ViewHolder holder, int position, DetailPasListEntity.ListPasInfoBean itemBean, int typeModule, int state, int closeStatus) {
        if (closeStatus == 0) {
            if (state >= 410 && state <= 500) {
                if (position == selectedPosition) {
                    selectedBean = itemBean;
                    holder.maskView.setVisibility(View.GONE);
                   closePaxIcon(holder ,typeModule);
                } else {
                    holder.maskView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.maskView.setVisibility(View.GONE);
            }
        } else {
            holder.maskView.setVisibility(View.GONE);
        }
    }

    /**
     * typeModule 3 gets the light passenger icon; every other type gets the light goods icon.
     */
    private void closePaxIcon(@NonNull ViewHolder holder,int type){
        if(type == 3){
            holder.paxIcon.setBackgroundResource(R.drawable.icon_passenger_light);
        }else
            holder.paxIcon.setBackgroundResource(R.drawable.icon_goods_light);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_all_pas, parent, false);
        return new ViewHolder(v);
    }

    private void notifyItemClick(int position, DetailPasListEntity.ListPasInfoBean itemBean, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, itemBean);
        }
    }


    void setFirstMovablePosition(int position) {
        firstMovablePosition = position;
    }

    void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * selectedBean follows only once the row at this index binds during the redraw.
     */
    void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Drops the uuid highlight when a different entry is passed; the change shows on the next
     * bind.
     */
    void clearSelectionIfChanged(DetailPasListEntity.ListPasInfoBean bean) {
        if (!selectedOrderUuid.equals(bean.getOrderUuid())) {
            setSelectedOrderUuid("");
        }
    }

    public void setSelectedOrderUuid(String orderUuid){
        this.selectedOrderUuid = orderUuid;
    }


    /**
     * Remaps both markers by orderUuid after the list is replaced, expecting activeBean and
     * selectedBean to be recorded already; a marker whose entry is gone keeps its old index.
     * Example: the selected uuid moving from index 3 to 1 sets selectedPosition to 1.
     */
    public void refreshSelection() {
        KLog.k(JSON.toJSONString(items));
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getOrderUuid().equals(activeBean.getOrderUuid())) {
                this.activePosition = i;
                break;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getOrderUuid().equals(selectedBean.getOrderUuid())) {
                this.selectedPosition = i;
                break;
            }
        }

        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView paxIcon;                          // 乘客标签
        TextView paxCount;
        ConstraintLayout paxLayout;                 // 乘客标签布局
        CardView card;
        View maskLightView;
        View maskView;
        CardView cardLine;

        ViewHolder(View itemView) {
            super(itemView);

            paxIcon = itemView.findViewById(R.id.ivPax);
            paxCount = itemView.findViewById(com.belvavik.driver.R.id.tvCount);
            paxLayout = itemView.findViewById(R.id.clPax);
            card = itemView.findViewById(R.id.card);
            cardLine = itemView.findViewById(R.id.cardLine);
            maskView = itemView.findViewById(R.id.view_mask);
            maskLightView = itemView.findViewById(R.id.view_mask_light);
        }
    }

    interface OnItemClickListener {
        void onItemClick(int position, DetailPasListEntity.ListPasInfoBean itemBean);
    }

}
