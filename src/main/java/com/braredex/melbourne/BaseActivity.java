/*
 * Shared lifecycle for every screen. onCreate takes the API service from the application, records
 * the screen in a static list of live screens, joins the event bus when the class has @Subscribe
 * methods and then calls readIntentArgs. setContentView binds the views and the title bar and runs
 * initViews followed by initData, so subclasses must call it before using bound fields. onDestroy
 * undoes all of this: it cancels the tracked Rx subscriptions, closes the progress dialog, leaves
 * the bus and drops the screen from the list.
 */
package com.braredex.melbourne;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.sydney.CustomApplication;
import com.braredex.sydney.R;
import com.braredex.sydney.network.ApiService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens. setContentView binds the ButterKnife views and the title bar (a back
 * button and the page title, where the layout has them), then runs initViews and initData.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The screens that are alive, oldest first.
     */
    public static class ActivityStack {
        /**
         * Filled in onCreate and emptied in onDestroy, so the list holds exactly the screens
         * between those two calls, in creation order.
         */
        private final List<Activity> activities = new ArrayList<>();

        public boolean containsActivity(Class<? extends Activity> cls) {
            for (Activity activity : activities) {
                // This is an exact class match, so an instance of a subclass does not count as its
                // parent class.
                if (activity.getClass() == cls) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Being static, one list spans every screen for the life of the process.
     */
    public static final ActivityStack activityStack = new ActivityStack();

    protected Context context;
    protected EventBus eventBus = EventBus.getDefault();
    protected ApiService api;
    /**
     * Collects Rx subscriptions so that onDestroy can cancel every request still running in one
     * call.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ProgressDialog dialog;
    /**
     * Remembered so that onDestroy unregisters only a screen that onCreate registered.
     */
    private boolean subscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // CustomApplication.instance must already be set when any screen is created, or this
        // dereference throws.
        api = CustomApplication.instance.apiService;
        activityStack.activities.add(this);
        // Registration happens here rather than in onStart, so the screen keeps receiving events
        // while paused or stopped, until onDestroy.
        subscribed = registerIfSubscriber(eventBus, this);
        // readIntentArgs runs inside super.onCreate. A subclass that calls setContentView after
        // super.onCreate therefore has its extras read before initViews runs.
        readIntentArgs();
    }

    /**
     * Registers the screen or page on the bus when its class has @Subscribe methods.
     */
    static boolean registerIfSubscriber(EventBus eventBus, Object subscriber) {
        // getMethods lists only public methods, inherited ones included. EventBus.register fails
        // on a class with no public @Subscribe method, and this check keeps such classes off the
        // bus.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                eventBus.register(subscriber);
                // One annotated method is enough to decide, because register then finds all of
                // them itself.
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding comes first so that initViews and initData see the ButterKnife fields already
        // filled.
        ButterKnife.bind(this);
        // The back and title views are optional: a layout without either id skips that step.
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        TextView title = findViewById(R.id.title);
        if (title != null) {
            title.setText(getPageTitle());
        }
        // initViews runs before initData here, which is the reverse of BaseFragment's order.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        // A dialog still showing is closed so that it does not outlive the screen's window.
        dismissDialog();
        if (subscribed) {
            eventBus.unregister(this);
        }
        // The screen is removed before super.onDestroy, so containsActivity no longer finds it
        // from this point on.
        activityStack.activities.remove(this);
        super.onDestroy();
    }

    public void readIntentArgs() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    /**
     * The manifest label of the screen unless a screen names its own.
     */
    public String getPageTitle() {
        return String.valueOf(getTitle());
    }

    public void onStatusChanged(int newStatus) {
    }

    public void refresh(int page) {
        // refresh forwards to loadOrder, which is empty here; screens override loadOrder to fetch
        // the given page.
        loadOrder(page);
    }

    public void loadOrder(int page) {
    }

    /**
     * The subscription ends with the screen.
     */
    public void addSubscription(Subscription subscription) {
        // Once onDestroy has unsubscribed the composite, RxJava unsubscribes any subscription
        // added to it immediately.
        subscriptions.add(subscription);
    }

    public void showDialog() {
        // The dialog is created once and then reused by later calls.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
    }

    public void dismissDialog() {
        // Does nothing when no dialog was ever created or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Moves the page to the given status; screens react in onStatusChanged.
     */
    public void showLoading(int status) {
        // This does not open the progress dialog; only showDialog does that, while hideLoading
        // closes it.
        onStatusChanged(status);
    }

    /**
     * Closes the progress dialog and moves the page to the given status.
     */
    public void hideLoading(int status) {
        dismissDialog();
        onStatusChanged(status);
    }
}
