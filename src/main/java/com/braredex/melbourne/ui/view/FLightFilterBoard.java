/*
 * Shows a popup that fills the window, where the user edits flight search filters. The filters are
 * a non-stop switch, departure and arrival hour ranges for the outbound and return legs, and
 * multi-choice lists of companies, airports, models and transit cities. The constructor copies the
 * given filter, inflates and binds the layout, and wires listeners that write each change straight
 * into that copy. A row of tabs picks which editor is visible: refreshState loads the copy's
 * values into it, and updateSignVisibility marks the tabs whose filter differs from the default.
 * Confirm hands the copy to the listener, while cancel or a tap on the background drops it.
 */
package com.braredex.melbourne.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appyvet.rangebar.RangeBar;
import com.braredex.melbourne.model.FlightSearch;
import com.braredex.melbourne.model.FlightFilter;
import com.braredex.sydney.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class FLightFilterBoard extends PopupWindow {

    /**
     * Private working copy that every listener in this class edits and that the confirm branch
     * delivers.
     */
    private final FlightFilter criteria;
    private Activity activity;
    /**
     * Search whose oneWay flag decides whether the return-leg range bar and its labels are shown.
     */
    private FlightSearch search;
    private final OnFilterConfirmListener listener;
    /**
     * Fields below are filled by ButterKnife.bind in initView, so none of them may be used before
     * that call.
     */
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.arrive_time_range_sign)
    TextView reset;
    @BindView(R.id.enter)
    TextView enter;
    @BindView(R.id.fight_company)
    SwitchCompat swNonStop;
    @BindView(R.id.more_record_rules)
    ListView multiChoiceLv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.no_data_layout)
    RangeBar rangeBarGo;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.bg)
    RangeBar rangeBarReturn;
    @BindView(R.id.more_cancle)
    LinearLayout timeRangeLayout;
    @BindView(R.id.more_record)
    FrameLayout filterFrameLayout;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.airport_sign)
    SignIcon startTimeRangeSign;
    @BindView(R.id.airport)
    RelativeLayout startTimeRange;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.flight_model_sign)
    SignIcon arriveTimeRangeSign;
    @BindView(R.id.tv7)
    RelativeLayout arriveTimeRange;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv8)
    SignIcon fightCompanySign;
    @BindView(R.id.transit_city)
    RelativeLayout fightCompany;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.filter_frame_layout)
    SignIcon airportSign;
    @BindView(R.id.transit_city_sign)
    RelativeLayout airport;
    @BindView(R.id.multi_choice_lv)
    TextView tv7;
    @BindView(R.id.time_range_layout)
    SignIcon flightModelSign;
    @BindView(R.id.return_add_day_tag)
    RelativeLayout flightModel;
    @BindView(R.id.range_bar_return)
    TextView tv8;
    @BindView(R.id.more_search)
    SignIcon transitCitySign;
    @BindView(R.id.range_bar_go)
    RelativeLayout transitCity;
    @BindView(R.id.fight_company_sign)
    LinearLayout selectBtGroup;

    public FLightFilterBoard(Activity activity, FlightSearch search, FlightFilter criteria,
                             OnFilterConfirmListener listener) {
        super(activity);
        this.activity = activity;
        this.search = search;
        // Copy the filter through a Parcel so edits don't touch the caller's instance
        Parcel parcel = Parcel.obtain();
        // Flags 0 requests a plain write; the copy relies on FlightFilter reading its fields back
        // in the same order it writes them.
        criteria.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts at the first byte written.
        parcel.setDataPosition(0);
        this.criteria = FlightFilter.CREATOR.createFromParcel(parcel);
        // Returns the parcel to the system pool; it must not be touched after this.
        parcel.recycle();
        this.listener = listener;
        // initView runs last because its listeners and refreshState read criteria and search.
        initView(activity);
    }

    private void initView(Context context) {
        // Inflated with a null parent because the PopupWindow, not a view group, hosts the layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sort, null);
        setContentView(view);
        // Clicks that reach the root, such as taps on areas no child handles, dismiss the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FLightFilterBoard.this.dismiss();
            }
        });
        // Binding fills the annotated fields and hooks up onClick, so every line below may use
        // them.
        ButterKnife.bind(this, view);

        setAnimationStyle(R.style.pop_animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        // Focusable lets the popup receive key events, including back.
        setFocusable(true);
        setTouchable(true);
        // The departure-time tab starts selected, so the first refreshState shows the range bars.
        startTimeRange.setSelected(true);

        swNonStop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes straight to the copy. When refreshState restores the switch this fires
                // again, but it only rewrites the value criteria already holds.
                criteria.nonStop = isChecked;
            }
        });

        RangeBar.PinTextFormatter formatter = new RangeBar.PinTextFormatter() {
            @Override
            public String getText(String value) {
                // Pin labels read as whole hours; for example, a pin value of 7 shows as 7:00.
                return value + ":00";
            }
        };

        // One-way searches hide the return bar and its two labels; its listener stays attached,
        // but the user cannot move the bar.
        rangeBarReturn.setVisibility(search.oneWay ? View.GONE : View.VISIBLE);
        tv1.setVisibility(search.oneWay ? View.GONE : View.VISIBLE);
        tv2.setVisibility(search.oneWay ? View.GONE : View.VISIBLE);
        rangeBarGo.setPinTextFormatter(formatter);
        rangeBarReturn.setPinTextFormatter(formatter);

        // Indices 0-1 hold the departure time range, 2-3 the arrival time range
        rangeBarGo.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftIndex, int rightIndex,
                                              String leftValue, String rightValue) {
                // Only the pair for the selected tab is written, and onClick keeps exactly one tab
                // selected.
                if (startTimeRange.isSelected()) {
                    criteria.goTimeRange[0] = leftIndex;
                    criteria.goTimeRange[1] = rightIndex;
                }
                if (arriveTimeRange.isSelected()) {
                    criteria.goTimeRange[2] = leftIndex;
                    criteria.goTimeRange[3] = rightIndex;
                }
                // Signs are refreshed on each move so the tab marker follows the edit as it
                // happens.
                updateSignVisibility();
            }
        });

        rangeBarReturn.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftIndex, int rightIndex,
                                              String leftValue, String rightValue) {
                if (startTimeRange.isSelected()) {
                    criteria.returnTimeRange[0] = leftIndex;
                    criteria.returnTimeRange[1] = rightIndex;
                }
                if (arriveTimeRange.isSelected()) {
                    criteria.returnTimeRange[2] = leftIndex;
                    criteria.returnTimeRange[3] = rightIndex;
                }
                updateSignVisibility();
            }
        });

        optionAdapter = new OptionAdapter();
        multiChoiceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After setData this is the same set object that criteria holds, so changing it
                // edits the filter directly.
                HashSet<String> selected = optionAdapter.getSelectedSet();
                // Row 0 is the no-limit row, and choosing it clears every choice in the current
                // list.
                if (position == 0) {
                    selected.clear();
                } else {
                    // Other rows toggle. For example, with options {A, B}, position 2 maps to
                    // items index 1, so B is added if absent or removed if present.
                    String option = optionAdapter.getOption(position);
                    if (selected.contains(option)) {
                        selected.remove(option);
                    } else {
                        selected.add(option);
                    }
                }

                updateSignVisibility();
                // Redraw so each row's selected state matches the set.
                optionAdapter.notifyDataSetChanged();
            }
        });
        multiChoiceLv.setAdapter(optionAdapter);

        refreshState();
    }

    /**
     * Created in initView before the list and refreshState use it.
     */
    private OptionAdapter optionAdapter;

    /**
     * Shows each tab's sign whenever that tab's filter differs from its default.
     */
    private void updateSignVisibility() {
        // The departure sign hides only when both legs span 0 to 24. For example, an outbound
        // range of 6 to 24 keeps it visible even if the return is untouched, and one-way searches
        // still check the return values.
        startTimeRangeSign.setVisibility(
                criteria.goTimeRange[0] == 0 && criteria.goTimeRange[1] == 24
                        && criteria.returnTimeRange[0] == 0 && criteria.returnTimeRange[1] == 24
                        ? View.GONE : View.VISIBLE
        );
        arriveTimeRangeSign.setVisibility(
                criteria.goTimeRange[2] == 0 && criteria.goTimeRange[3] == 24
                        && criteria.returnTimeRange[2] == 0 && criteria.returnTimeRange[3] == 24
                        ? View.GONE : View.VISIBLE
        );
        // Each list sign shows as soon as any option of that kind is chosen.
        fightCompanySign.setVisibility(criteria.selectedCompanies.size() == 0 ? View.GONE : View.VISIBLE);
        airportSign.setVisibility(criteria.selectedAirports.size() == 0 ? View.GONE : View.VISIBLE);
        flightModelSign.setVisibility(criteria.selectedModels.size() == 0 ? View.GONE : View.VISIBLE);
        transitCitySign.setVisibility(criteria.selectedTransitCities.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Loads the copy's values into whichever editor the selected tab needs.
     */
    private void refreshState() {
        swNonStop.setChecked(criteria.nonStop);

        // Time tabs show the range bars, and every other tab shows the option list.
        boolean showRangeBar = startTimeRange.isSelected() || arriveTimeRange.isSelected();
        timeRangeLayout.setVisibility(showRangeBar ? View.VISIBLE : View.GONE);
        multiChoiceLv.setVisibility(showRangeBar ? View.GONE : View.VISIBLE);

        if (startTimeRange.isSelected()) {
            // Pins are placed by index, the same indices the range listeners stored.
            rangeBarGo.setRangePinsByIndices(criteria.goTimeRange[0], criteria.goTimeRange[1]);
            rangeBarReturn.setRangePinsByIndices(criteria.returnTimeRange[0], criteria.returnTimeRange[1]);
        }
        if (arriveTimeRange.isSelected()) {
            rangeBarGo.setRangePinsByIndices(criteria.goTimeRange[2], criteria.goTimeRange[3]);
            rangeBarReturn.setRangePinsByIndices(criteria.returnTimeRange[2], criteria.returnTimeRange[3]);
        }
        if (fightCompany.isSelected()) {
            // The adapter receives criteria's own selected set, which is why list clicks change
            // the filter without any copy-back.
            optionAdapter.setData(criteria.companies, criteria.selectedCompanies);
        }
        if (airport.isSelected()) {
            optionAdapter.setData(criteria.airports, criteria.selectedAirports);
        }
        if (flightModel.isSelected()) {
            optionAdapter.setData(criteria.models, criteria.selectedModels);
        }
        if (transitCity.isSelected()) {
            optionAdapter.setData(criteria.transitCities, criteria.selectedTransitCities);
        }
    }

    public void show() {
        // Anchored to the activity's decor view at the bottom with no offset; because width and
        // height match the parent, the popup covers the window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.arrive_time_range_sign, R.id.cancel, R.id.enter, R.id.tv7, R.id.return_add_day_tag,
            R.id.transit_city, R.id.transit_city_sign, R.id.airport, R.id.range_bar_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrive_time_range_sign:
                // Reset acts on the copy only, then refreshState reloads the visible editor and
                // updateSignVisibility re-evaluates every tab sign.
                criteria.reset();
                refreshState();
                updateSignVisibility();
                break;
            case R.id.cancel:
                // Cancel only closes the popup; the edits stay in the copy and never reach the
                // listener.
                dismiss();
                break;
            case R.id.enter:
                // The popup is dismissed first, then the listener receives the edited copy.
                dismiss();
                listener.onConfirm(criteria);
                break;
            case R.id.return_add_day_tag:
            case R.id.airport:
            case R.id.tv7:
            case R.id.transit_city:
            case R.id.transit_city_sign:
            case R.id.range_bar_go:
                // Each tab is selected only if it is the clicked view, so exactly one stays
                // selected. For example, clicking R.id.tv7 selects arriveTimeRange and clears the
                // other five.
                startTimeRange.setSelected(view.getId() == R.id.airport);
                arriveTimeRange.setSelected(view.getId() == R.id.tv7);
                fightCompany.setSelected(view.getId() == R.id.transit_city);
                airport.setSelected(view.getId() == R.id.transit_city_sign);
                flightModel.setSelected(view.getId() == R.id.return_add_day_tag);
                transitCity.setSelected(view.getId() == R.id.range_bar_go);
                // refreshState then swaps the editor and loads the newly selected tab's values.
                refreshState();
                break;
        }
    }

    /**
     * List adapter whose first row is a fixed no-limit entry, followed by the options of the
     * current list.
     */
    class OptionAdapter extends BaseAdapter {
        /**
         * Positional copy of options, needed because a LinkedHashSet cannot be indexed; it keeps
         * the set's insertion order.
         */
        ArrayList<String> items = new ArrayList<>();

        public String getOption(int position) {
            // Position 0 is the no-limit label, and position n maps to items[n - 1].
            return position == 0 ? activity.getString(R.string.no_limit) : items.get(position - 1);
        }

        public HashSet<String> getSelectedSet() {
            return selected;
        }

        public void setData(LinkedHashSet<String> options, HashSet<String> selected) {
            this.options = options;
            this.selected = selected;
            // items is rebuilt from options here, so it follows each new list.
            items = new ArrayList<>(options);
            notifyDataSetChanged();
        }

        /**
         * Until setData runs, both start empty, which gives a single no-limit row.
         */
        private LinkedHashSet<String> options = new LinkedHashSet<>();
        private HashSet<String> selected = new HashSet<>();

        @Override
        public int getCount() {
            // One extra row for no-limit; for example, three companies give four rows.
            return options.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return getOption(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are not used, and every row reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and then reused by the list.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_jp_search_history_date, null);
            }
            CheckedTextView textView = convertView.findViewById(R.id.name);
            textView.setText(getOption(position));
            if (position == 0) {
                // The no-limit row shows as selected exactly when nothing is chosen.
                textView.setSelected(selected.size() == 0);
            } else {
                textView.setSelected(selected.contains(getOption(position)));
            }
            return convertView;
        }
    }

    /**
     * Receives the edited copy when the user confirms; the filter passed to the constructor is not
     * the object handed over.
     */
    public interface OnFilterConfirmListener {
        void onConfirm(FlightFilter criteria);
    }
}
