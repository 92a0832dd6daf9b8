/*
 * Shows room orders in a RecyclerView, one row per order, and opens the apartment detail screen
 * when a row's order area is tapped. setOrders replaces the adapter's own list and triggers a full
 * refresh. getItemCount and onBindViewHolder read that same list by position. Each bind fills the
 * name, school, room type, lease period and price texts. It then picks the two icons from
 * orderType and, for types "1" and "2", from the first hex digit of the name.
 */
package com.braredex.flight.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.flight.model.RoomOrder;
import com.braredex.flight.ui.activity.RentApartmentDetailActivity;
import com.braredex.melbourne.util.ListUtils;
import com.braredex.flight.util.StringUtils;
import com.braredex.sydney.R;

import java.util.ArrayList;
import java.util.List;

public class FindOrderAdapter extends RecyclerView.Adapter<FindOrderAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter: setOrders copies elements into it rather than keeping the caller's
     * list, so later edits to that list do not reach the rows until setOrders runs again.
     */
    List<RoomOrder> orders = new ArrayList<>();

    public FindOrderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.find_school)
        ImageView mFindOrderIcon;
        @BindView(R.id.find_sex_icon)
        TextView mFindName;
        @BindView(R.id.search_type)
        TextView mFindSchool;
        @BindView(R.id.search_country)
        ImageView mFindSexIcon;
        @BindView(R.id.find_room_price)
        TextView mFindRoomType;
        @BindView(R.id.find_room)
        TextView mFindRoomDate;
        @BindView(R.id.image_layout)
        TextView mFindRoomPrice;
        @BindView(R.id.iamge_number)
        TextView mFindRoom;
        @BindView(R.id.find_room_date)
        LinearLayout mFindOrder;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills every annotated field while the holder is built, before
            // onBindViewHolder first reads them.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Only one layout is inflated, so every row has the same view structure; attachToRoot is
        // false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.view_loading, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(FindOrderAdapter.ViewHolder holder, int position) {
        final RoomOrder order = orders.get(position);
        holder.mFindName.setText(order.name);
        holder.mFindSchool.setText(order.school);
        holder.mFindRoomType.setText("房型:" + order.roomType);
        holder.mFindRoomDate.setText("租期:" + order.startDate + "至" + order.endDate);
        // rentUnit codes "1" to "4" mean per day, week, month and year; any other code clears the
        // price text.
        if ("1".equals(order.rentUnit)) {
            // With currency "AUD", price 300 and rentUnit "1", this shows "租金:AUD 300/日", the rent
            // per day.
            holder.mFindRoomPrice.setText("租金:" + order.currency + " " + order.price + "/日");
        } else if ("2".equals(order.rentUnit)) {
            holder.mFindRoomPrice.setText("租金:" + order.currency + " " + order.price + "/周");
        } else if ("3".equals(order.rentUnit)) {
            holder.mFindRoomPrice.setText("租金:" + order.currency + " " + order.price + "/月");
        } else if ("4".equals(order.rentUnit)) {
            holder.mFindRoomPrice.setText("租金:" + order.currency + " " + order.price + "/年");
        } else {
            holder.mFindRoomPrice.setText("");
        }
        // 名字编码后的首字符决定显示的图标
        String hex = StringUtils.toHex(order.name);
        String type = hex.isEmpty() ? "" : hex.substring(0, 1);
        // The first hex digit picks the icon: "1"-"5", "6"-"a" and "b"-"f" each pick one drawable,
        // and "0", an uppercase digit or an empty name falls to the else branch. For example, a
        // name whose hex form starts with "e" gets the third drawable.
        if ("0".equals(order.orderType)) {
            holder.mFindSexIcon.setVisibility(View.GONE);
            holder.mFindOrderIcon.setImageResource(R.drawable.ic_address);
        } else if ("1".equals(order.orderType)) {
            // Visibility is set in every branch because holders are reused; a row bound after a
            // "0" or "3" row would otherwise keep this icon hidden.
            holder.mFindSexIcon.setVisibility(View.VISIBLE);
            holder.mFindSexIcon.setImageResource(R.drawable.icon_car_small);
            if ("1".equals(type) || "2".equals(type) || "3".equals(type) || "4".equals(type) || "5".equals(type)) {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_come);
            } else if ("6".equals(type) || "7".equals(type) || "8".equals(type) || "9".equals(type) || "a".equals(type)) {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_flight);
            } else if ("b".equals(type) || "c".equals(type) || "d".equals(type) || "e".equals(type) || "f".equals(type)) {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_man_order1);
            } else {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_come);
            }
        } else if ("2".equals(order.orderType)) {
            holder.mFindSexIcon.setVisibility(View.VISIBLE);
            holder.mFindSexIcon.setImageResource(R.drawable.icon_property_fee);
            if ("1".equals(type) || "2".equals(type) || "3".equals(type) || "4".equals(type) || "5".equals(type)) {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_rent);
            } else if ("6".equals(type) || "7".equals(type) || "8".equals(type) || "9".equals(type) || "a".equals(type)) {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_tianjin_company);
            } else if ("b".equals(type) || "c".equals(type) || "d".equals(type) || "e".equals(type) || "f".equals(type)) {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_woman_order1);
            } else {
                holder.mFindOrderIcon.setImageResource(R.drawable.find_rent);
            }
        } else if ("3".equals(order.orderType)) {
            holder.mFindSexIcon.setVisibility(View.GONE);
            holder.mFindOrderIcon.setImageResource(R.drawable.ic_address);
        }

        // The listener is replaced on every bind, so a reused holder opens the apartment and room
        // of its current order, captured through the final local.
        holder.mFindOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(RentApartmentDetailActivity.newIntent(context, order.apartmentId, order.roomId));
            }
        });
    }


    public void setOrders(List<RoomOrder> orders) {
        // Clearing before adding makes this a full replace; a null argument throws from addAll
        // after the list has already been emptied.
        this.orders.clear();
        this.orders.addAll(orders);
        // Every row is redrawn, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the same list onBindViewHolder reads, keeping the positions RecyclerView asks for
        // inside that list.
        return ListUtils.size(orders);
    }
}
