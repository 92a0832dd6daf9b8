/*
 * Turns a list of chat messages into RecyclerView rows of four kinds: text from others, self-sent
 * text, passenger details and a flight booking summary. getItemViewType picks a type code from
 * each message's class and its isSelf flag. onCreateViewHolder then inflates a layout for that
 * code and wraps it in the matching holder, whose constructor fills its fields through the
 * generated _ViewBinding class. onBindViewHolder casts the holder and the message back and writes
 * text and images into the views. The messages list is the only state, and code that edits it
 * directly rather than through addMessage must notify the adapter itself.
 */
package com.braredex.melbourne.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.braredex.melbourne.model.FlightBooking;
import com.braredex.melbourne.model.Passenger;
import com.braredex.melbourne.model.message.ChatMessage;
import com.braredex.melbourne.model.message.FlightMessage;
import com.braredex.melbourne.model.message.PassengerMessage;
import com.braredex.melbourne.model.message.TextMessage;
import com.braredex.melbourne.ui.activity.FlightEditPassengerActivity;
import com.braredex.melbourne.util.ListUtils;
import com.braredex.melbourne.util.UserUtils;
import com.braredex.sydney.R;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw Adapter type, so holders arrive as plain RecyclerView.ViewHolder and
 * onBindViewHolder has to test with instanceof which holder it was given.
 */
public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Kept in display order, so adapter position n is index n of this list.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made through it do not refresh the
     * RecyclerView.
     */
    public List<ChatMessage> getMessages() {
        return messages;
    }

    /**
     * Appends at the end. notifyDataSetChanged then rebinds every visible row, not just the new
     * one.
     */
    public void addMessage(ChatMessage message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        return messages.size();
    }

    /**
     * Text messages split on isSelf: self-sent text gives 101 and any other text gives 102.
     * Passenger messages give 202 and flight messages give 302, whatever isSelf holds. These codes
     * must match the cases in onCreateViewHolder.
     */
    @Override public int getItemViewType(int position) {
        ChatMessage message = messages.get(position);
        if (message instanceof TextMessage) {
            if (message.isSelf) {
                return 101;
            } else {
                return 102;
            }
        } else if (message instanceof PassengerMessage)
            return 202;
        else if (message instanceof FlightMessage)
            return 302;
        // Any other message class gets the base adapter's default type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = messages.get(position);

        // For text from others only the text is set; the avatar view is left untouched.
        if (holder instanceof LeftMessageViewHold) {
            TextMessage textMessage = (TextMessage) message;
            ((LeftMessageViewHold) holder).text.setText(textMessage.text);
        } else if (holder instanceof RightTextMessageViewHold) {
            RightTextMessageViewHold viewHold = (RightTextMessageViewHold) holder;
            TextMessage textMessage = (TextMessage) message;
            viewHold.text.setText(textMessage.text);
            // The avatar is the avatarUrl of UserUtils.getUserInfo(), read again on every bind.
            // Glide shows the cafe_mp drawable while loading and on failure, and crops the image
            // to a circle using Glide's shared bitmap pool.
            String photo = UserUtils.getUserInfo().avatarUrl;
            Glide.with(viewHold.avatar.getContext()).load(photo).placeholder(R.drawable.cafe_mp).error(R.drawable.cafe_mp).bitmapTransform(
                new CropCircleTransformation(Glide.get(viewHold.avatar.getContext()).getBitmapPool())).into(viewHold.avatar);
        } else if (holder instanceof RightPassengerMessageViewHold) {
            Passenger passenger = ((PassengerMessage) message).passenger;
            RightPassengerMessageViewHold viewHold = (RightPassengerMessageViewHold) holder;

            // The name is the given name, a space, then the surname. A null part prints as "null"
            // through string concatenation.
            viewHold.name.setText(passenger.givenName + " " + passenger.surname);

            String photo = UserUtils.getUserInfo().avatarUrl;
            Glide.with(viewHold.avatar.getContext()).load(photo).placeholder(R.drawable.cafe_mp).error(R.drawable.cafe_mp).bitmapTransform(
                new CropCircleTransformation(Glide.get(viewHold.avatar.getContext()).getBitmapPool())).into(viewHold.avatar);


            // Only a gender of exactly "M" picks the man drawable. Any other value, null included,
            // gets the woman drawable, because TextUtils.equals returns false rather than throwing
            // on null.
            viewHold.passengerAvatar.setImageResource(
                TextUtils.equals(passenger.gender, "M") ? R.drawable.avatar_passenger_man
                    : R.drawable.avatar_passenger_woman);

            // A non-numeric or null type becomes -2. That is outside the accepted range,
            // so the type label is left blank.
            int type;
            try {
                type = Integer.parseInt(passenger.type);
            } catch (Exception e) {
                type = -2;
            }
            // The passenger's code decides where the type label goes. With no code, the label goes
            // into the code view and priceType is cleared. With a code, the code view shows the
            // code and the label moves to priceType.
            if (TextUtils.isEmpty(passenger.code)) {

                if (type > -2 && type < 3) {
                    // Types -1 to 2 pass the range check and read passengerTypes at index type +
                    // 1, so indices 0 to 3; type 1, for example, reads index 2. Types 1 and 2 show
                    // only the first three characters of their entry, and -1 and 0 show the whole
                    // entry, each wrapped in parentheses.
                    if (type == 1 || type == 2) {
                        viewHold.code.setText(
                            "(" + FlightEditPassengerActivity.passengerTypes.get(type + 1).substring(0, 3) + ")");
                    } else {
                        viewHold.code.setText("(" + FlightEditPassengerActivity.passengerTypes.get(type + 1) + ")");
                    }
                } else {
                    // The view is cleared rather than skipped, so a recycled row does not keep
                    // another passenger's label.
                    viewHold.code.setText("");
                }
                viewHold.priceType.setText("");
            } else {
                viewHold.code.setText(passenger.code);

                if (type > -2 && type < 3) {
                    if (type == 1 || type == 2) {
                        viewHold.priceType.setText(
                            "(" + FlightEditPassengerActivity.passengerTypes.get(type + 1).substring(0, 3) + ")");
                    } else {
                        viewHold.priceType.setText("(" + FlightEditPassengerActivity.passengerTypes.get(type + 1) + ")");
                    }
                } else {
                    viewHold.priceType.setText("");
                }
            }
        } else if (holder instanceof LeftFlightMessageViewHold) {
            // Flight rows need booking and flightDetail to be non-null and goSegments to be
            // non-empty; get(0) throws on an empty list.
            FlightMessage flightMessage = (FlightMessage) message;
            FlightBooking flightBooking = flightMessage.booking;
            FlightBooking.FlightDetailRecord flightDetailRecord = flightBooking.flightDetail;

            LeftFlightMessageViewHold viewHold = (LeftFlightMessageViewHold) holder;

            // The return block is hidden first and shown again only when return segments exist, so
            // a recycled round-trip row drops its old return section.
            viewHold.returnLayout.setVisibility(View.GONE);

            // Cabin class "C" picks the business string, and any other value, null included, picks
            // economy. The same label is used for both directions.
            String cabinType = "";
            if (TextUtils.equals(flightDetailRecord.cabinClass, "C")) {
                cabinType = viewHold.goLayout.getContext().getString(R.string.business_class);
            } else {
                cabinType = viewHold.goLayout.getContext().getString(R.string.economy_class);
            }

            // Departure time, airport and terminal come from the first segment, and arrival data
            // from the last. A two-leg trip therefore shows the first leg's departure and the
            // second leg's arrival.
            FlightBooking.FlightDetailRecord.FlightSegment goFirstSegment = flightDetailRecord.goSegments.get(0);
            FlightBooking.FlightDetailRecord.FlightSegment goLastSegment =
                flightDetailRecord.goSegments.get((flightDetailRecord.goSegments.size() - 1));

            String goDepartTime = goFirstSegment.departTime;
            String goArriveTime = goLastSegment.arriveTime;

            // Expects a 19-character "yyyy-MM-dd HH:mm:ss" value. substring(11, 16) keeps HH:mm,
            // so "____-__-__ 08:45:00" shows 08:45. Any other length clears the view, so a recycled
            // row shows no earlier flight's time.
            if (goDepartTime != null && goDepartTime.length() == 19) {
                viewHold.goStartTime.setText(goDepartTime.substring(11, 16));
            } else {
                viewHold.goStartTime.setText("");
            }
            if (goArriveTime != null && goArriveTime.length() == 19) {
                viewHold.goArriveTime.setText(goArriveTime.substring(11, 16));
            } else {
                viewHold.goArriveTime.setText("");
            }

            viewHold.goFlightTime.setText(flightDetailRecord.goTime);
            viewHold.goStartTerminal.setText(goFirstSegment.departAirport);
            viewHold.goStartTerminalNum.setText(goFirstSegment.departTerminal);
            viewHold.goArriveTerminal.setText(goLastSegment.arriveAirport);
            viewHold.goArriveTerminalNum.setText(goLastSegment.arriveTerminal);
            StringBuilder goInfo = new StringBuilder();
            // Both the logo and the airline name in the info text come from the first segment
            // only. Animation is turned off for the image load.
            Glide.with(viewHold.goFlightCompanyIcon.getContext())
                .load(goFirstSegment.airlineLogo)
                .dontAnimate()
                .into(viewHold.goFlightCompanyIcon);
            // The info text is built as airline name, then and_so_on when there is more than one
            // carrier, then " | ", then the cabin label, then any stop cities.
            if (ListUtils.size(flightDetailRecord.goCarriers) > 1) {
                goInfo.append(goFirstSegment.airlineName)
                    .append(viewHold.goFlightCompanyIcon.getContext().getString(R.string.and_so_on))
                    .append(" | ");
            } else {
                goInfo.append(goFirstSegment.airlineName).append(" | ");
            }
            goInfo.append(cabinType);

            List<String> goStopCities = new ArrayList<>();
            for (int i = 0; i < flightDetailRecord.goSegments.size(); i++) {
                FlightBooking.FlightDetailRecord.FlightSegment segment = flightDetailRecord.goSegments.get(i);
                if (!TextUtils.isEmpty(segment.stopCity)) {
                    goStopCities.add(segment.stopCity);
                }
            }
            // More than one segment shows the transfer tag even when stop cities exist. A single
            // segment with a stop city shows the stop tag. Otherwise the tag is INVISIBLE, which
            // unlike GONE still keeps its space in the layout.
            if (flightDetailRecord.goSegments.size() > 1) {
                viewHold.goFlightStopTag.setVisibility(View.VISIBLE);
                viewHold.goFlightStopTag.setText(R.string.transfer_short);
            } else if (goStopCities.size() > 0) {
                viewHold.goFlightStopTag.setVisibility(View.VISIBLE);
                viewHold.goFlightStopTag.setText(R.string.stop);
            } else {
                viewHold.goFlightStopTag.setVisibility(View.INVISIBLE);
            }

            // The first stop city is preceded by " | " and each later one by a full-width slash,
            // so stops A and B add " | A／B".
            for (int i = 0; i < goStopCities.size(); i++) {
                if (i == 0) {
                    goInfo.append(" | ");
                    goInfo.append(goStopCities.get(i));
                } else {
                    goInfo.append("／").append(goStopCities.get(i));
                }
            }
            viewHold.goFlightInfo.setText(goInfo);

            // An empty return list takes the branch that hides icGo, and returnLayout stays GONE
            // from the earlier step.
            if (ListUtils.isEmpty(flightDetailRecord.returnSegments)) {
                // 单程
                viewHold.icGo.setVisibility(View.GONE);
            } else {
                // Round trips show both icGo and returnLayout. The return views are filled by the
                // same rules as the outbound leg: first and last segment, the shared cabin label,
                // the tag choice and the stop-city joining.
                viewHold.icGo.setVisibility(View.VISIBLE);
                viewHold.returnLayout.setVisibility(View.VISIBLE);

                FlightBooking.FlightDetailRecord.FlightSegment returnFirstSegment = flightDetailRecord.returnSegments.get(0);
                FlightBooking.FlightDetailRecord.FlightSegment returnLastSegment =
                    flightDetailRecord.returnSegments.get((flightDetailRecord.returnSegments.size() - 1));
                String returnDepartTime = returnFirstSegment.departTime;
                String returnArriveTime = returnLastSegment.arriveTime;

                // Same 19-character rule as the outbound times. Other lengths clear the view.
                if (returnDepartTime != null && returnDepartTime.length() == 19) {
                    viewHold.returnStartTime.setText(returnDepartTime.substring(11, 16));
                } else {
                    viewHold.returnStartTime.setText("");
                }
                if (returnArriveTime != null && returnArriveTime.length() == 19) {
                    viewHold.returnArriveTime.setText(returnArriveTime.substring(11, 16));
                } else {
                    viewHold.returnArriveTime.setText("");
                }

                viewHold.returnFlightTime.setText(flightDetailRecord.returnTime);
                viewHold.returnStartTerminal.setText(returnFirstSegment.departAirport);
                viewHold.returnStartTerminalNum.setText(returnFirstSegment.departTerminal);
                viewHold.returnArriveTerminal.setText(returnLastSegment.arriveAirport);
                viewHold.returnArriveTerminalNum.setText(returnLastSegment.arriveTerminal);

                StringBuilder returnInfo = new StringBuilder();
                Glide.with(viewHold.returnFlightCompanyIcon.getContext())
                    .load(returnFirstSegment.airlineLogo)
                    .dontAnimate()
                    .into(viewHold.returnFlightCompanyIcon);
                if (ListUtils.size(flightDetailRecord.returnCarriers) > 1) {
                    returnInfo.append(returnFirstSegment.airlineName)
                        .append(viewHold.returnFlightInfo.getContext().getString(R.string.and_so_on))
                        .append(" | ");
                } else {
                    returnInfo.append(returnFirstSegment.airlineName).append(" | ");
                }
                returnInfo.append(cabinType);

                List<String> returnStopCities = new ArrayList<>();
                for (int i = 0; i < flightDetailRecord.returnSegments.size(); i++) {
                    FlightBooking.FlightDetailRecord.FlightSegment segment = flightDetailRecord.returnSegments.get(i);
                    if (!TextUtils.isEmpty(segment.stopCity)) {
                        returnStopCities.add(segment.stopCity);
                    }
                }
                if (flightDetailRecord.returnSegments.size() > 1) {
                    viewHold.returnFlightStopTag.setVisibility(View.VISIBLE);
                    viewHold.returnFlightStopTag.setText(R.string.transfer_short);
                } else if (returnStopCities.size() > 0) {
                    viewHold.returnFlightStopTag.setVisibility(View.VISIBLE);
                    viewHold.returnFlightStopTag.setText(R.string.stop);
                } else {
                    viewHold.returnFlightStopTag.setVisibility(View.INVISIBLE);
                }

                for (int i = 0; i < returnStopCities.size(); i++) {
                    if (i == 0) {
                        returnInfo.append(" | ");
                        returnInfo.append(returnStopCities.get(i));
                    } else {
                        returnInfo.append("／").append(returnStopCities.get(i));
                    }
                }
                viewHold.returnFlightInfo.setText(returnInfo);
            }

            // The passenger count is added to the label only when it is above one; zero or one
            // passenger shows the plain label. With 3 passengers the format puts "3" in front of
            // the label text.
            int passengerSize = ListUtils.size(flightBooking.passengers);
            viewHold.totalPriceLabel.setText(
                passengerSize > 1 ? String.format("%s人含税总价", passengerSize + "") : "含税总价");
            viewHold.price.setText(flightBooking.price);
            float diff = 0;
            // Both price strings are parsed as floats. If either fails, null included, diff stays
            // 0 and the exception is only printed, so the else branch below runs.
            try {
                diff = Float.valueOf(flightBooking.price) - Float.valueOf(flightBooking.comparePrice);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only a negative diff, meaning price is below comparePrice, shows the savings text.
            // For example, price "900" and comparePrice "1000" give diff -100.0, and the amount
            // appears as "100.0" because the float is concatenated unformatted.
            if (diff < 0) {
                viewHold.priceHint.setText(String.format("同比携程便宜%s元", (-diff) + ""));
            } else {
                viewHold.priceHint.setText("已为您提供最低报价");
            }
        }
    }

    /**
     * Maps the type codes to layouts and holders: 101 to RightTextMessageViewHold, 102 to
     * LeftMessageViewHold, 202 to RightPassengerMessageViewHold and 302 to
     * LeftFlightMessageViewHold. View.inflate with a null root ignores the layout_ attributes on
     * each row's root element.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 101:
                view = View.inflate(parent.getContext(), R.layout.item_chat_flight_left_layout, null);
                viewHolder = new RightTextMessageViewHold(view);
                break;
            case 102:
                view = View.inflate(parent.getContext(), R.layout.item_associated_users, null);
                viewHolder = new LeftMessageViewHold(view);
                break;
            case 202:
                view = View.inflate(parent.getContext(), R.layout.item_booking_insurance_detail_layout, null);
                viewHolder = new RightPassengerMessageViewHold(view);
                break;
            case 302:
                view = View.inflate(parent.getContext(), R.layout.item_apply_cooperation_dialog, null);
                viewHolder = new LeftFlightMessageViewHold(view);
                break;
        }
        return viewHolder;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     * ButterKnife.bind in the constructor runs the matching _ViewBinding class, which fills the
     * annotated fields and throws if an id is missing.
     */
    class LeftMessageViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar) ImageView avatar;
        @BindView(android.support.v4.R.id.text) TextView text;

        public LeftMessageViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RightTextMessageViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar) ImageView avatar;
        @BindView(android.support.v4.R.id.text) TextView text;

        public RightTextMessageViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RightPassengerMessageViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar) ImageView avatar;
        @BindView(R.id.iv_used) ImageView passengerAvatar;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.coupon_right_check) TextView priceType;
        @BindView(R.id.facility_name) TextView code;

        public RightPassengerMessageViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each field is paired with the id in its annotation exactly as written, and the binding class
     * sets these same 32 fields. Changing a field's id or type here must be matched there.
     */
    class LeftFlightMessageViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar) ImageView avatar;
        @BindView(android.support.v4.R.id.text) TextView text;

        @BindView(R.id.coupon_left) RelativeLayout rl1;
        @BindView(R.id.rl2) TextView goStartTime;
        @BindView(R.id.go_flight_stop_tag) TextView goArriveTime;
        @BindView(R.id.return_arrive_terminal) TextView goFlightStopTag;
        @BindView(R.id.return_flight_company_icon) TextView goStartTerminal;
        @BindView(R.id.return_arrive_time) TextView goArriveTerminal;

        @BindView(R.id.return_start_terminal_num) RelativeLayout rl2;
        @BindView(R.id.return_start_time) TextView goStartTerminalNum;
        @BindView(R.id.return_start_terminal) TextView goArriveTerminalNum;

        @BindView(R.id.go_layout) RelativeLayout goLayout;
        @BindView(R.id.return_layout) RelativeLayout returnLayout;
        @BindView(R.id.ic_go) ImageView icGo;
        @BindView(R.id.ic_return) ImageView icReturn;
        @BindView(R.id.go_arrive_terminal_num) ImageView goFlightCompanyIcon;
        @BindView(R.id.go_flight_time) TextView goFlightTime;
        @BindView(R.id.go_flight_info) TextView goFlightInfo;

        @BindView(R.id.rl1) TextView returnStartTime;
        @BindView(R.id.return_flight_stop_tag) TextView returnArriveTime;
        @BindView(R.id.coupon_right_txt) TextView returnFlightStopTag;
        @BindView(R.id.passenger_avatar) TextView returnStartTerminal;
        @BindView(R.id.code) TextView returnArriveTerminal;

        @BindView(R.id.price_type) TextView returnStartTerminalNum;
        @BindView(R.id.number) TextView returnArriveTerminalNum;
        @BindView(R.id.return_flight_time) TextView returnFlightTime;
        @BindView(R.id.return_arrive_terminal_num) ImageView returnFlightCompanyIcon;
        @BindView(R.id.return_flight_info) TextView returnFlightInfo;

        @BindView(R.id.price_tag) TextView priceTag;
        @BindView(R.id.price) TextView price;
        @BindView(R.id.price_hint) TextView priceHint;
        @BindView(R.id.tv1) TextView totalPriceLabel;

        public LeftFlightMessageViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
