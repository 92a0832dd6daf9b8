/*
 * Builds a detached card from a FlightDetailRecord, with the outbound trip in one block and any
 * return trip in another. createFlightView writes the header through ViewHolder and passes each
 * direction's segments to addFlightSegments. addFlightSegments creates one row per segment through
 * ViewHolder1 and appends it to a container. Rows compare each segment with the next one to show
 * layover time, and times are parsed as yyyy-MM-dd HH:mm:ss. Unlike FlightDetailAddPassUtil, this
 * class reads the record without changing it.
 */
package com.braredex.melbourne.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.melbourne.model.flightdetail.FlightDetailRecord;
import com.braredex.sydney.R;

import java.util.Date;
import java.util.List;

public class FlightDetailUtil {
    /**
     * 封装航班信息
     */
    public static View createFlightView(Activity mContext, FlightDetailRecord record) {
        // Inflated without a parent; the returned view must be added to a layout by the caller.
        View flightView = View.inflate(mContext, R.layout.item_flight_city,null);

        ViewHolder holder = new ViewHolder(flightView);

        // An empty goSegments list makes get(0) throw, so at least one outbound segment is
        // required.
        FlightDetailRecord.FlightSegment goFirstSegment =  record.goSegments.get(0);
        // 去程航班信息
        Date goSegmentDate = DateUtil.parseDateTime(goFirstSegment.departureTime, "yyyy-MM-dd HH:mm:ss");
        // The title joins the first departure's MM-dd date, a weekday string resource chosen by
        // DayOfWeekUtils, and the route from the first departure city to the last arrival city
        // with a full-width dash. Intermediate cities are left out, so A to X to B shows A－B.
        holder.goFlightTitle.setText(DateUtil.formatDate(goSegmentDate, "MM-dd") + " " + mContext.getString(DayOfWeekUtils.getDayOfWeek(goSegmentDate.getTime())) + " " + goFirstSegment.departureCity
                + "－" + record.goSegments.get(record.goSegments.size() - 1).arrivalCity);
        holder.goFlightTime.setText(record.goFlightTime);
        //去程航段信息
        addFlightSegments(mContext, holder.goFlightInfo1, record.goSegments);


        // Without return segments the outbound title loses its left icon and the return block is
        // hidden; both are set explicitly rather than left to the layout.
        if (ListUtils.isEmpty(record.returnSegments)) {             // 单程航班没有回程信息
            holder.goFlightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.layoutReturn.setVisibility(View.GONE);
        } else {
            FlightDetailRecord.FlightSegment backFirstSegment =  record.returnSegments.get(0);
            // 回程航班信息
            holder.layoutReturn.setVisibility(View.VISIBLE);
            // The grey icon on the outbound title is used only when a return trip exists.
            holder.goFlightTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flight_order_grey, 0, 0, 0);
            Date backSegmentDate = DateUtil.parseDateTime(backFirstSegment.departureTime, "yyyy-MM-dd HH:mm:ss");
            holder.returnFlightTitle.setText(DateUtil.formatDate(backSegmentDate, "MM-dd") + " " + mContext.getString(DayOfWeekUtils.getDayOfWeek(backSegmentDate.getTime())) + " " + backFirstSegment.departureCity
                    + "－" + record.returnSegments.get(record.returnSegments.size() - 1).arrivalCity);
            holder.returnFlightTime.setText(record.returnFlightTime);
            // 回程航段信息
            addFlightSegments(mContext, holder.returnFlightInfo1, record.returnSegments);
        }

        return flightView;
    }

    /**
     * 添加航班航段信息
     */
    public static void addFlightSegments(Activity mContext, ViewGroup parent, List<FlightDetailRecord.FlightSegment> records) {
        // 航段信息
        //自定义layout   item_facility_layout2
        for (int i = 0; i < ListUtils.size(records); i++) {
            // Each segment gets its own freshly inflated row, appended at the end of the loop so
            // the order matches the list.
            View layout = View.inflate(mContext, R.layout.item_facility_layout2, null);
            ViewHolder1 holder = new ViewHolder1(layout);
            FlightDetailRecord.FlightSegment segment = records.get(i);

            // substring(11, 16) is taken only from a 19-character yyyy-MM-dd HH:mm:ss value,
            // giving HH:mm; for example, 14:05:00 shows 14:05. Other values leave the row's
            // default text.
            if (segment.departureTime != null && segment.departureTime.length() == 19) {
                holder.startTime.setText(segment.departureTime.substring(11, 16));
            }
            if (segment.arrivalTime != null && segment.arrivalTime.length() == 19) {
                holder.arriveTime.setText(segment.arrivalTime.substring(11, 16));
            }
            // Airport and terminal are joined with no separator, and the terminal fields are used
            // as they are, with nothing written back to the segment.
            holder.startAirport.setText(String.format("%s%s", segment.departureAirport, segment.departureTerminal));       // 出发地
            holder.arriveAirport.setText(String.format("%s%s", segment.arrivalAirport, segment.arrivalTerminal));      // 目的地
            // 停靠信息
            boolean hasStop = !TextUtils.isEmpty(segment.stopInfo);
            holder.ivStop.setImageResource(hasStop ? R.drawable.ic_flight_arrow : R.drawable.ic_flight_order);
            // When stopInfo is non-empty the row shows the arrow icon and the stop_hint text;
            // otherwise it shows the plain icon and the text is hidden.
            holder.tvStopInfo.setVisibility(hasStop ? View.VISIBLE : View.GONE);                          // 停靠时间
            if (!TextUtils.isEmpty(segment.stopInfo)) {
                holder.tvStopInfo.setText(hasStop ? mContext.getString(R.string.stop_hint, segment.stopInfo) : "");
            }else {
                holder.tvStopInfo.setVisibility(View.GONE);
            }
            // Calendar-day difference from DateUtil.daysBetween. Zero hides the tag; N is shown
            // through ex_day as +N, so an arrival two days later gives +2.
            int addDays = DateUtil.daysBetween(DateUtil.parseDateTime(segment.departureTime, "yyyy-MM-dd HH:mm:ss"), DateUtil.parseDateTime(segment.arrivalTime, "yyyy-MM-dd HH:mm:ss"));
            if (addDays == 0) {
                holder.addDay.setVisibility(View.GONE);
            } else {
                holder.addDay.setVisibility(View.VISIBLE);
                holder.addDay.setText(mContext.getString(R.string.ex_day, "+" + addDays));              // 隔天数
            }

            // Non-final rows show the transfer block and use 14sp for the arrival time and
            // airport.
            if (i < records.size() - 1) {
                holder.arriveTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.arriveAirport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                holder.layoutTransfer.setVisibility(View.VISIBLE);
                holder.ivTransfer.setVisibility(View.VISIBLE);
                // Layover is the next departure minus this arrival in milliseconds. Arriving at
                // 09:40 and departing at 11:10 gives 5,400,000 ms, which DateUtil.formatDuration
                // formats.
                long transferTime = DateUtil.parseDateTime(records.get(i + 1).departureTime, "yyyy-MM-dd HH:mm:ss").getTime()
                        - DateUtil.parseDateTime(segment.arrivalTime, "yyyy-MM-dd HH:mm:ss").getTime();
                holder.tvTransferInfo.setText(mContext.getString(R.string.transfer_hint, segment.arrivalCity, DateUtil.formatDuration(transferTime)));
            } else {
                holder.layoutTransfer.setVisibility(View.GONE);
                holder.ivTransfer.setVisibility(View.GONE);
            }

            // Rows after the first shrink their departure text. Combined with the branch above,
            // only the trip's first departure and last arrival keep the larger layout size.
            if (i != 0) {
                holder.startTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.startAirport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }


            //（航空公司）
            holder.flightCompany.setText(segment.airlineName);

            //（航班号）
            holder.flightNum.setText(segment.flightNumber);

            //（飞机机型）
            holder.flightModel.setText(segment.planeModel);

            // parent is never cleared, so repeated calls on the same container add duplicate rows.
            parent.addView(layout);
        }
    }


    /**
     * Holder for the card from createFlightView; ButterKnife assigns each field from its annotated
     * id.
     */
    static class ViewHolder {
        @BindView(R.id.hint_title)
        TextView goFlightTitle;
        @BindView(R.id.go_flight_time)
        TextView goFlightTime;
        @BindView(R.id.go_flight_info1)
        LinearLayout goFlightInfo1;
        @BindView(R.id.passenger_type)
        RelativeLayout layoutGo;

        @BindView(R.id.location_result)
        TextView returnFlightTitle;
        @BindView(R.id.return_flight_time)
        TextView returnFlightTime;
        @BindView(R.id.return_flight_info1)
        LinearLayout returnFlightInfo1;
        @BindView(R.id.location_hint)
        RelativeLayout layoutReturn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a single item_facility_layout2 row; one is created for each segment.
     */
    static class ViewHolder1 {
        @BindView(R.id.start_time)
        TextView startTime;         // 出发时间
        @BindView(R.id.iv_transfer)
        TextView startAirport;     // 出发机场
        @BindView(R.id.layout_transfer)
        ImageView ivStop;            // 停靠图标
        @BindView(R.id.tv_transfer_info)
        TextView addDay;        //隔天数
        @BindView(R.id.flight_company)
        TextView tvStopInfo;        //停靠时间
        @BindView(R.id.flight_model)
        TextView arriveTime;        //到达时间
        @BindView(R.id.layout_go)
        TextView arriveAirport;      //到达机场
        @BindView(R.id.go_flight_title)
        ImageView ivTransfer;       //箭头
        @BindView(R.id.return_flight_title)
        TextView tvTransferInfo;       //中转信息
        @BindView(R.id.layout_return)
        LinearLayout layoutTransfer;    //中转布局
        @BindView(R.id.go_add_day_tag)
        TextView flightCompany;       //飞机公司
        @BindView(R.id.flight_num)
        TextView flightNum;            //航班号
        @BindView(R.id.return_add_day_tag)
        TextView flightModel;        //机型

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
