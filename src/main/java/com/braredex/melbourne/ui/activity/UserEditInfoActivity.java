/*
 * Shows the stored nickname in a text box with a save line under it. Saving writes the box's text
 * into the same user object, stores it, posts the refresh event and closes the page. Other fields
 * keep the values that were read.
 */
package com.braredex.melbourne.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.braredex.melbourne.event.UserInfoRefreshEvent;
import com.braredex.melbourne.model.UserInfo2;
import com.braredex.melbourne.util.UserUtils;
import com.braredex.sydney.R;

/**
 * Edits the user's nickname; saving stores it and posts UserInfoRefreshEvent.
 */
public class UserEditInfoActivity extends PageActivity {

    @Override
    public void initViews() {
        // With no stored user, a new UserInfo2 starts blank, and saving stores it.
        final UserInfo2 userInfo = UserUtils.getUserInfo() != null ? UserUtils.getUserInfo() : new UserInfo2();
        final EditText nickname = new EditText(this);
        nickname.setText(userInfo.nickname);
        ((LinearLayout) findViewById(R.id.page_content)).addView(nickname);
        addLine(getString(R.string.save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInfo.nickname = nickname.getText().toString();
                UserUtils.setUserInfo(userInfo);
                eventBus.post(new UserInfoRefreshEvent());
                finish();
            }
        });
    }
}
