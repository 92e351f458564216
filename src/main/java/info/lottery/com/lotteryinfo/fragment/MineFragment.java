/*
 * Builds the "Mine" tab by inflating fragment_mine and attaching a click handler to each of its
 * four rows. Each tap only opens another screen, and the fragment keeps no other state.
 */
package info.lottery.com.lotteryinfo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.Welralia.framework.controllers.common.mine.SettingsActivity;
import com.Welralia.framework.utils.RouterUtils;

import info.lottery.com.lotteryinfo.R;

/**
 * "Mine" tab: four rows. Three open screens through RouterUtils with the hosting activity, and
 * settings starts SettingsActivity directly.
 */
public class MineFragment extends Fragment {
    private View view;

    private LinearLayout view_my_notification;
    private LinearLayout view_system_message;
    private LinearLayout view_feedback;
    private LinearLayout view_system_settings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        // initUI must follow the inflate because it looks up the rows inside view.
        initUI();
        initData();
        return view;
    }

    private void initUI() {
        // The casts require each of the four ids to be a LinearLayout in fragment_mine. A missing
        // id makes setOnClickListener throw.
        view_my_notification = (LinearLayout) view.findViewById(R.id.view_my_notification);
        view_system_message = (LinearLayout) view.findViewById(R.id.view_system_message);
        view_feedback = (LinearLayout) view.findViewById(R.id.view_feedback);
        view_system_settings = (LinearLayout) view.findViewById(R.id.view_system_settings);

        view_my_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is evaluated at tap time, so it is the activity hosting the
                // fragment when the row is clicked.
                RouterUtils.openMyNotifications(getActivity());
            }
        });
        view_system_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openSystemMessage(getActivity());
            }
        });
        view_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openFeedback(getActivity());
            }
        });
        view_system_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, settings is launched from the fragment itself with an
                // explicit intent.
                startActivity(new Intent(getContext(), SettingsActivity.class));
            }
        });
    }

    private void initData() {

    }
}
