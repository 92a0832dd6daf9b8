/*
 * Shows a pending flight order for review and submits it as a new order with contact details and
 * insurance choices. The order is fetched by id. Statuses 10 and 11 are bound into the flight,
 * passenger, hint and insurance views, while any other status hands off to the order detail
 * screen. Event bus messages reload the order when passengers change, replace the insurance
 * selections, or set the country code. The insurance selections array is indexed like the order's
 * first two insurance entries. It is shared by the price total, the insurance rows, the price
 * popup, the selection screen and the create request.
 */
package com.braredex.melbourne.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braredex.melbourne.BaseActivity;
import com.braredex.melbourne.model.ApiResponse;
import com.braredex.melbourne.model.FlightBooking;
import com.braredex.melbourne.model.OrderCreateResponse;
import com.braredex.melbourne.model.Passenger;
import com.braredex.melbourne.event.CountryCodeEvent;
import com.braredex.melbourne.event.PassengerSelectEvent;
import com.braredex.melbourne.event.PassengersRefreshEvent;
import com.braredex.melbourne.ui.activity.OrderListActivity;
import com.braredex.sydney.ui.activity.MainActivity;
import com.braredex.melbourne.ui.view.CustomFrameLayout;
import com.braredex.melbourne.ui.view.PopupHelper;
import com.braredex.melbourne.util.DateUtil;
import com.braredex.melbourne.util.DayOfWeekUtils;
import com.braredex.melbourne.util.ListUtils;
import com.braredex.melbourne.util.ScreenUtils;
import com.braredex.melbourne.util.SpanUtils;
import com.braredex.melbourne.util.ToastUtils;
import com.braredex.melbourne.util.UserUtils;
import com.braredex.sydney.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Date;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;

public class FlightBookingActivity extends BaseActivity {

    /**
     * The same key is written by createIntent and read back in readIntentArgs.
     */
    private static final String EXTRA_ORDER_ID = "orderId";

    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, FlightBookingActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.go_flight_info)
    TextView goFlightInfo;
    @BindView(R.id.go_flight_time)
    TextView goFlightTime;
    @BindView(R.id.layout_go_info)
    LinearLayout layoutGoInfo;
    @BindView(R.id.return_flight_info)
    TextView returnFlightInfo;
    @BindView(R.id.return_flight_time)
    TextView returnFlightTime;
    @BindView(R.id.layout_return_info)
    LinearLayout layoutReturnInfo;
    @BindView(R.id.layout_flight_info)
    RelativeLayout layoutFlightInfo;
    @BindView(R.id.tv1)
    TextView tvFlightClass;
    @BindView(R.id.tv_flight_explain1)
    TextView tvFlightExplain1;
    @BindView(R.id.tv_flight_explain2)
    TextView tvFlightExplain2;
    @BindView(R.id.layout_passenger)
    LinearLayout layoutPassenger;
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.et1)
    EditText name;
    @BindView(R.id.et2)
    EditText email;
    @BindView(R.id.et3)
    EditText phone;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv6)
    TextView tvOccupySeatHint;

    @BindView(R.id.layout_insurance1)
    LinearLayout layoutInsurance1;
    @BindView(R.id.layout_insurance)
    RelativeLayout layoutInsurance;

    @BindView(R.id.flight_price_detail)
    TextView flightPriceDetail;
    @BindView(R.id.iv2)
    ImageView iv2;


    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.bt_submit_order)
    Button btSubmitOrder;
    @BindView(R.id.activity_flight_booking)
    LinearLayout activityFlightBooking;
    @BindView(R.id.layout_price)
    RelativeLayout layoutPrice;
    @BindView(R.id.arrow_up)
    ImageView arrowUp;
    @BindView(R.id.zz_ly)
    CustomFrameLayout zzFrameLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_hint)
    LinearLayout layoutHint;
    @BindView(R.id.iv_close_hint)
    ImageView ivCloseHint;


    private String orderId;
    private FlightBooking orderDetail;

    /**
     * Slot i holds the chosen entries for insurance i, and its size is the quantity of that
     * insurance. The array is handed to the selection screen and swapped out whole by
     * selectPassenger.
     */
    public HashSet<String> insuranceSelections[] = new HashSet[]{new HashSet<>(), new HashSet<>()};

    /**
     * Sums each insurance price times its selection count, then adds the ticket price. Example:
     * insurance 0 at "20" with 2 picks, insurance 1 at "30" with 1 pick and ticket "1000" give 40
     * + 30 + 1000 = 1070.0. If parsing throws partway, the sum reached so far is still shown.
     */
    private void updateTotalPrice() {
        float totalPrice = 0f;
        try {
            for (int i = 1; i >= 0; i--) {
                totalPrice += Float.valueOf(orderDetail.insurances.get(i).price) * insuranceSelections[i].size();
            }
            totalPrice += Float.valueOf(orderDetail.ticketPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        price.setText("" + totalPrice);
    }

    /**
     * Reads only orderDetail, so it must run after loadOrder has stored the response. Each call
     * rebuilds every section, so repeated refreshes replace content rather than add to it.
     */
    void bindOrderInfo() {
        //往程航班
        Date date = DateUtil.parseDateTime(orderDetail.flightDetail.goSegments.get(0).departTime, "yyyy-MM-dd HH:mm:ss");
        // Uses the first go segment's departure date and city and the last segment's arrival city.
        // For segments A to B and B to C, the label reads A－C, preceded by the month-day and
        // weekday.
        goFlightInfo.setText(DateUtil.formatDate(date, "MM-dd") + " " + getString(DayOfWeekUtils.getDayOfWeek(date.getTime())) + " " + orderDetail.flightDetail.goSegments.get(0).departCity + "－" + orderDetail.flightDetail.goSegments.get(orderDetail.flightDetail.goSegments.size() - 1).arriveCity);
        goFlightTime.setText(orderDetail.flightDetail.goTime);
        //返程航班
        if (ListUtils.isEmpty(orderDetail.flightDetail.returnSegments)) {
            // With no return segments, the go line loses its leading flight icon and the return
            // block is hidden.
            goFlightInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            layoutReturnInfo.setVisibility(View.GONE);
        } else {
            goFlightInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flight_order_grey, 0, 0, 0);
            layoutReturnInfo.setVisibility(View.VISIBLE);
            FlightBooking.FlightDetailRecord.FlightSegment flightSegment = orderDetail.flightDetail.returnSegments.get(0);
            date = DateUtil.parseDateTime(flightSegment.departTime, "yyyy-MM-dd HH:mm:ss");
            returnFlightInfo.setText(DateUtil.formatDate(date, "MM-dd") + " " + getString(DayOfWeekUtils.getDayOfWeek(date.getTime())) + " " + orderDetail.flightDetail.returnSegments.get(0).departCity + "－" + orderDetail.flightDetail.returnSegments.get(orderDetail.flightDetail.returnSegments.size() - 1).arriveCity);
            returnFlightTime.setText(orderDetail.flightDetail.returnTime);
        }
        //舱位
        String flightClass = TextUtils.equals(orderDetail.flightDetail.cabinClass, "C") ? getString(R.string.business_class) : getString(R.string.economy_class);
        tvFlightClass.setText(flightClass);

        // The format receives the passenger count and the per-ticket price string.
        flightPriceDetail.setText(getString(R.string.flight_price_detail, ListUtils.size(orderDetail.passengers), orderDetail.ticketPrice));

        //乘机人信息
        layoutPassenger.removeAllViews();
        for (int i = 0; i < ListUtils.size(orderDetail.passengers); i++) {
            final Passenger passenger = orderDetail.passengers.get(i);
            // A new row and holder are inflated per passenger, and the container was cleared just
            // before, so rows never duplicate.
            View passengerView = View.inflate(context, R.layout.item_select_account_layout, null);
            ViewHolder holder = new ViewHolder(passengerView);
            holder.name.setText(passenger.surname + "/" + passenger.givenName);
            // -2 marks an unparsed or missing type, which leaves the type label blank. Only -1 to
            // 2 map to passengerTypes at index type + 1.
            int type = -2;
            try {
                type = Integer.parseInt(passenger.type);
            } catch (Exception e) {
            }
            if (type > -2 && type < 3) {
                // Types 1 and 2 show only the first three characters of their label. For example,
                // type 1 reads passengerTypes index 2, cut to three characters.
                if (type == 1 || type == 2) {
                    holder.passengerType.setText("(" + FlightEditPassengerActivity.passengerTypes.get(type + 1).substring(0, 3) + ")");
                } else {
                    holder.passengerType.setText("(" + FlightEditPassengerActivity.passengerTypes.get(type + 1) + ")");
                }
            }
            // Incomplete passengers show a red prompt instead of their document, and they also
            // keep submission disabled below.
            if (FlightEditPassengerActivity.needsCompletion(passenger)) {
                holder.cardNum.setText("信息待补充>>");
                holder.cardNum.setTextColor(0xFFFF5A5F);
            } else {
                holder.cardNum.setText(passenger.cardType + " " + passenger.cardNum);
            }
            passengerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing passes the order id along, so the edit screen can tie changes to
                    // this order; a PassengersRefreshEvent then reloads it.
                    startActivity(FlightEditPassengerActivity.createIntent(context, passenger, orderId));
                }
            });
            layoutPassenger.addView(passengerView);
        }
        // Submission stays disabled while the agreement is not accepted or any passenger still
        // needs completing.
        btSubmitOrder.setEnabled(tvAgree.isSelected() && !hasPassengerToComplete());

        // Status 10 shows a payment deadline, status 11 shows a status time, and others hide the
        // hint bar.
        switch (orderDetail.status) {
            case 10:
                try {
                    Date createDate = DateUtil.parseDateTime(orderDetail.createTime, "yyyy-MM-dd HH:mm:ss");
                    // 1000 * 1800 ms is 30 minutes, so an order created at 10:00 shows a deadline
                    // of 10:30. If parsing fails, a fixed hint text is shown instead.
                    tvOccupySeatHint.setText(getString(R.string.flight_order_status10_hint, DateUtil.formatDate(createDate.getTime() + 1000 * 1800, "MM-dd HH:mm")));
                } catch (Exception e) {
                    e.printStackTrace();
                    tvOccupySeatHint.setText("订单有效时间为30分钟,请尽快支支付。");
                }
                break;
            case 11:
                try {
                    tvOccupySeatHint.setText(getString(R.string.flight_order_status11_hint, DateUtil.convertFormat(orderDetail.statusTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")));
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a format failure the raw statusTime string is shown unchanged.
                    tvOccupySeatHint.setText(getString(R.string.flight_order_status11_hint, orderDetail.statusTime));
                }
                break;
            default:
                layoutHint.setVisibility(View.GONE);
                break;
        }

        // The second explanation link stays visible when any one of rule1 to rule4 is non-empty.
        if (orderDetail.flightDetail.explain2Info == null || (ListUtils.isEmpty(orderDetail.flightDetail.explain2Info.rule1) && ListUtils.isEmpty(orderDetail.flightDetail.explain2Info.rule3) && ListUtils.isEmpty(orderDetail.flightDetail.explain2Info.rule4) && ListUtils.isEmpty(orderDetail.flightDetail.explain2Info.rule2))) {
            tvFlightExplain2.setVisibility(View.GONE);
        } else {
            tvFlightExplain2.setVisibility(View.VISIBLE);
        }
        // Insurance rows and the total are refreshed last, from the current selections.
        refreshInsuranceViews();
        updateTotalPrice();
    }

    /**
     * Rebuilds one row per insurance, index 1 first and then index 0. Each row shows the price and
     * the current selection count, and the old rows are removed first.
     */
    public void refreshInsuranceViews() {
        layoutInsurance1.removeAllViews();
        for (int i = 1; i >= 0; i--) {
            FlightBooking.InsuranceItem insuranceItem = orderDetail.insurances.get(i);
            View insuranceView = View.inflate(context, R.layout.gridpasswordview, null);
            TextView tvTitle = insuranceView.findViewById(R.id.tv1);
            TextView tvPrice = insuranceView.findViewById(R.id.go_arrive_terminal);
            tvTitle.setText(insuranceItem.name);
            tvPrice.setText(getString(R.string.insurance_num_hint, insuranceItem.price, "" + insuranceSelections[i].size()));
            layoutInsurance1.addView(insuranceView);
        }
    }

    /**
     * Whether the loaded order still has a passenger whose details need completing.
     */
    boolean hasPassengerToComplete() {
        // A null orderDetail skips the loop and reports false.
        for (int i = 0; orderDetail != null && i < ListUtils.size(orderDetail.passengers); i++) {
            if (FlightEditPassengerActivity.needsCompletion(orderDetail.passengers.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadOrder(final int page) {
        // On success the response replaces orderDetail before any binding. Only statuses 10 and 11
        // stay on this screen; other statuses open the detail screen and finish this one.
        addSubscription(api.getOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<FlightBooking>>() {
                    @Override
                    public void onNext(ApiResponse<FlightBooking> flightBookingApiResponse) {
                        orderDetail = flightBookingApiResponse.data;
                        if (flightBookingApiResponse.data.status != 10 && flightBookingApiResponse.data.status != 11) {
                            startActivity(FLightOrderDetailActivity.createIntent(context, orderId));
                            finish();
                        } else {
                            showLoading(1);
                            bindOrderInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showError(e);
                        e.printStackTrace();
                        hideLoading(0);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void readIntentArgs() {
        // Falls back to the "orderid" query parameter of the intent's data URI when no extra was
        // supplied.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        if (orderId == null) {
            orderId = getIntent().getData().getQueryParameter("orderid");
        }
    }

    @Override
    public void initViews() {
        // The watcher inserts separators while typing, and these are stripped again when the order
        // is submitted.
        phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // The agreement starts accepted, so submission is gated only by passenger completeness
        // until the user toggles it.
        tvAgree.setSelected(true);


        SpannableString spannableString = new SpannableString(getString(R.string.protocol_flight_hint));
        SpanUtils.OnClickListener protocolListener = new SpanUtils.OnClickListener() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(context, FlightProtocolActivity.class));
            }
        };
        SpanUtils.OnClickListener termsListener = new SpanUtils.OnClickListener() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(context, FlightTermsActivity.class));
            }
        };
        // Each hint part becomes a clickable span in the full hint text, opening the protocol or
        // terms screen.
        SpanUtils.setClickSpan(spannableString, getString(R.string.protocol_flight_hint_part1), protocolListener);
        SpanUtils.setClickSpan(spannableString, getString(R.string.protocol_flight_hint_part2), termsListener);
        tvAgree.setText(spannableString);
        SpanUtils.enableLinks(tvAgree);
        // A logged-in user's mobile number and country code prefill the contact fields, with "+"
        // prepended to the code.
        if (UserUtils.isLoggedIn()) {
            phone.setText(UserUtils.getUserInfo().mobile);
            countryCode.setText("+" + UserUtils.getUserInfo().countryCodeNum);
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.book_order);
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation; cancel just dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage("放弃填写?")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When no order list screen is in the stack, the main screen is opened
                        // first, so that back does not leave the user with nothing underneath.
                        if (!activityStack.containsActivity(OrderListActivity.class)) {
                            startActivity(MainActivity.createIntent(context, 0));
                        }
                        FlightBookingActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @OnClick({
            R.id.country_code, R.id.layout_flight_info,
            R.id.tv_flight_explain1, R.id.tv_flight_explain2, R.id.layout_insurance,
            R.id.bt_submit_order, R.id.tv_agree, R.id.layout_price, R.id.iv_close_hint
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.country_code:
                startActivity(new Intent(context, CountryCodeSelectActivity.class));
                break;
            case R.id.layout_flight_info:
                // These handlers read orderDetail, so they assume an order has already been
                // loaded.
                startActivity(FlightDetailActivity.createIntent(context, orderDetail.flightDetail));
                break;
            case R.id.iv_close_hint:
                layoutHint.setVisibility(View.GONE);
                break;
            case R.id.tv_flight_explain1:
                startActivity(FlightExplain1Activity.createIntent(context, orderDetail.flightDetail.explain1Info));
                break;
            case R.id.tv_flight_explain2:
                startActivity(FlightExplain2Activity.createIntent(context, orderDetail.flightDetail.explain2Info));
                break;
            case R.id.layout_insurance:
                // The current selections travel to the selection screen, and its choices come back
                // through PassengerSelectEvent.
                startActivity(FlightSelectInsuranceActivity.createIntent(context, orderDetail, insuranceSelections));
                break;
            case R.id.tv_agree:
                // Toggling the agreement enables submission only while no passenger still needs
                // completing.
                tvAgree.setSelected(!tvAgree.isSelected());
                btSubmitOrder.setEnabled(tvAgree.isSelected() && !hasPassengerToComplete());
                break;
            case R.id.layout_price:
                // The arrow points down while the popup is open and is reset to the right-pointing
                // arrow in onDismiss.
                arrowUp.setImageResource(R.drawable.ic_arrow_bottom);
                // 32 dp in pixels: density 2.75 gives 88 px.
                int offset = (int) (ScreenUtils.getDensity(context) * 32);
                // The popup is anchored to the price bar's parent and lists each passenger's price
                // with a ¥ prefix. It then lists insurance 1 and insurance 0 with their counts.
                PopupHelper.show(context, R.layout.order_business_serach_item, new PopupHelper.PopupViewInitializer() {
                    @Override
                    public void initView(View contentView, PopupWindow popupWindow) {
                        LinearLayout priceList = contentView.findViewById(R.id.layout);
                        for (int i = 0; i < ListUtils.size(orderDetail.passengers); i++) {
                            Passenger passenger = orderDetail.passengers.get(i);
                            View item = View.inflate(context, R.layout.item_order_list_flight_layout, null);
                            TextView itemName = item.findViewById(R.id.line_bellow);
                            TextView itemPrice = item.findViewById(R.id.price);
                            itemName.setText(passenger.surname + "/" + passenger.givenName);
                            itemPrice.setText(String.format("%s%s", "¥", passenger.price));
                            priceList.addView(item);
                        }
                        for (int i = 1; i >= 0; i--) {
                            FlightBooking.InsuranceItem insuranceItem = orderDetail.insurances.get(i);
                            View item = View.inflate(context, R.layout.item_order_list_flight_layout, null);
                            TextView itemName = item.findViewById(R.id.line_bellow);
                            TextView itemPrice = item.findViewById(R.id.price);
                            itemName.setText(insuranceItem.name);
                            itemPrice.setText(getString(R.string.insurance_price_hint, insuranceItem.price, "" + insuranceSelections[i].size()));
                            priceList.addView(item);
                        }
                    }
                }, (View) layoutPrice.getParent(), offset, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        arrowUp.setImageResource(R.drawable.ic_arrow_right_red);
                    }
                });
                break;
            case R.id.bt_submit_order:
                // Checks run phone, then name, then email; the first empty field shows its toast
                // and stops the submit.
                if (TextUtils.isEmpty(phone.getText())) {
                    ToastUtils.showToastRes(R.string.jpdingdan_hint14);
                    break;
                }
                if (TextUtils.isEmpty(name.getText())) {
                    ToastUtils.showToast("请输入联系人姓名");
                    break;
                }
                if (TextUtils.isEmpty(email.getText())) {
                    ToastUtils.showToastRes(R.string.type_email_hint);
                    break;
                }
                showDialog();
                // Each selection set is joined into one argument, and the phone is sent without
                // the separators the formatter added.
                api.createOrder(orderDetail.flightDetail.id, orderDetail.id,
                        ListUtils.join(insuranceSelections[0]), ListUtils.join(insuranceSelections[1]),
                        PhoneNumberUtils.stripSeparators(phone.getText().toString()), name.getText().toString(),
                        countryCode.getText().toString(), email.getText().toString()
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ApiResponse<OrderCreateResponse>>() {
                            @Override
                            public void onNext(ApiResponse<OrderCreateResponse> response) {
                                // A created order opens payment with the new order id, and
                                // onCompleted then closes this screen.
                                startActivity(OrderPayActivity.createIntent(context, response.data.orderId, 0));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure only the dialog is dismissed, so the form stays open
                                // for another try.
                                ToastUtils.showError(e);
                                e.printStackTrace();
                                dismissDialog();
                            }

                            @Override
                            public void onCompleted() {
                                dismissDialog();
                                finish();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_booking);
        // Runs after setContentView so the views exist when the order is bound.
        refresh(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before readIntentArgs, or the old order id would be read again.
        setIntent(intent);
        readIntentArgs();
        refresh(0);
    }

    /**
     * Holds one passenger row's views. ButterKnife.bind pairs it with the binding class that looks
     * up these three views.
     */
    public static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.history_hint)
        TextView passengerType;
        @BindView(R.id.card_num)
        TextView cardNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Subscribe
    public void refreshPassengers(PassengersRefreshEvent event) {
        refresh(0);
    }

    @Subscribe
    public void selectPassenger(PassengerSelectEvent event) {
        // Replaces the whole array rather than merging, then redraws the insurance rows and the
        // total from it.
        insuranceSelections = event.selections;
        refreshInsuranceViews();
        updateTotalPrice();
    }

    @Subscribe
    public void setCountryCode(CountryCodeEvent event) {
        countryCode.setText(event.country.code);
    }
}
