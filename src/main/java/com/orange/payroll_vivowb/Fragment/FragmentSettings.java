/*
 * Shows the settings screen. Two switches that users cannot toggle mirror the geofence and camera
 * flags from the logged-in user's data. A pattern switch stores a preference and opens pattern
 * setup when it is turned on. Rows and icons open password change, the feedback form, an email
 * draft or the dialer. onCreateView inflates the layout and sets the toolbar title, then initView
 * sets each switch's starting state before attaching its listener, so the listeners fire only on
 * later changes. Helpers are also provided to mute or unmute the notification audio stream.
 */
package com.orange.payroll_vivowb.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.orange.payroll_vivowb.Activity.ChangePasswordActivity;
import com.orange.payroll_vivowb.Activity.FeedbackFormActivity;
import com.orange.payroll_vivowb.Activity.SetPatternActivity;
import com.orange.payroll_vivowb.R;
import com.orange.payroll_vivowb.ResponseModel.LoginResp;
import com.orange.payroll_vivowb.Utils.Pref;
import com.orange.payroll_vivowb.Utils.PrefKey;

/**
 * Settings fragment; clicks on the password and feedback rows and on the mail and phone icons all
 * go through onClick.
 */
public class FragmentSettings extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public final static String PREFS_NAME = "CameraSwitchPref";
    boolean isPattern;
    LoginResp.DataBean loginResp;
    private String mParam1;
    private String mParam2;
    private RelativeLayout changePasswordLayout;
    private RelativeLayout feedbackFormLayout;
    private TextView txtvwPassword;
    private ImageView imgvwEmail, imgvwPhone;
    private Switch geofenceSwitch, cameraSwitch, patternSwitch;
     private View rootView;
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    public FragmentSettings() {
        // Required empty public constructor
    }

    public static FragmentSettings newInstance(String param1, String param2) {
        FragmentSettings fragment = new FragmentSettings();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        getParentActivity().setToolBar(getParentActivity().getResources().getString(R.string.menu_settings));
        initView();
        return rootView;
    }

    private void initView() {
        changePasswordLayout = (RelativeLayout) rootView.findViewById(R.id.changePasswordLayout);
        feedbackFormLayout = (RelativeLayout) rootView.findViewById(R.id.feedbackFormLayout);
        geofenceSwitch = (Switch) rootView.findViewById(R.id.geofenceSwitch);
        imgvwEmail = (ImageView) rootView.findViewById(R.id.imgvwMail);
        imgvwPhone = (ImageView) rootView.findViewById(R.id.imgvwPhone);
        cameraSwitch = (Switch) rootView.findViewById(R.id.cameraSwitch);
        patternSwitch = (Switch) rootView.findViewById(R.id.patternSwitch);
        // The geofence and camera switches only display flags from the user record; making them
        // non-clickable stops users from toggling them.
        geofenceSwitch.setClickable(false);
        cameraSwitch.setClickable(false);
        // getUSerData is inherited; in its flags, 0 means off and any other value means on.
        loginResp = getUSerData();
        if (loginResp.getIs_Geofence_enable() == 0) {
            geofenceSwitch.setChecked(false);
        } else {
            geofenceSwitch.setChecked(true);
        }
        if (loginResp.getIs_Camera_enable() == 0) {
            cameraSwitch.setChecked(false);
        } else {
            cameraSwitch.setChecked(true);
        }
        // The pattern state comes from local preferences rather than from the user record.
        isPattern = Pref.getBoolean(getParentActivity(), PrefKey.IS_PATTERN);
        // This is set before the listener below is attached, so restoring the saved state does not
        // launch pattern setup.
        if (isPattern) {
            patternSwitch.setChecked(true);
        } else {
            patternSwitch.setChecked(false);
        }
        patternSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on sets IS_PATTERN true and IS_PATTERN1 false before opening
                // SetPatternActivity; turning off only clears IS_PATTERN and leaves IS_PATTERN1
                // unchanged.
                if (isChecked) {
                    Pref.setBoolean(getParentActivity(), PrefKey.IS_PATTERN, true);
                    Pref.setBoolean(getParentActivity(), PrefKey.IS_PATTERN1, false);
                    Intent intent = new Intent(getParentActivity(), SetPatternActivity.class);
                    startActivity(intent);
                } else {
                    Pref.setBoolean(getParentActivity(), PrefKey.IS_PATTERN, false);
                }
            }
        });
        // The camera switch is not clickable, so this Snackbar appears only when its checked state
        // changes in code after this point.
        cameraSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Snackbar.make(buttonView, "Switch state true " + isChecked, Snackbar.LENGTH_LONG).setAction("ACTION", null).show();
                } else {
                    Snackbar.make(buttonView, "Switch state checked false " + isChecked, Snackbar.LENGTH_LONG).setAction("ACTION", null).show();
                }
            }
        });
        changePasswordLayout.setOnClickListener(this);
        feedbackFormLayout.setOnClickListener(this);
        imgvwPhone.setOnClickListener(this);
        imgvwEmail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changePasswordLayout:
                Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.feedbackFormLayout:
                Intent intent2 = new Intent(getActivity(), FeedbackFormActivity.class);
                startActivity(intent2);
                break;
            case R.id.imgvwMail:
                // Builds a mailto URI with an empty cc; Uri.encode escapes the subject and body so
                // that, for example, "Feed Back" becomes "Feed%20Back".
                String uriText =
                        "mailto:support@payroll.example" +
                                "?cc=" + "" +
                                "&subject=" + Uri.encode("Feed Back for the Mobile Application") +
                                "&body=" + Uri.encode("Body part of the email");

                Uri uri = Uri.parse(uriText);
                // ACTION_SENDTO with a mailto URI is handled only by email apps; the catch keeps
                // the screen running when none is installed.
                Intent intent1 = new Intent(Intent.ACTION_SENDTO);
                intent1.setData(uri);
                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    // no mail app available; ignore
                }
                break;

            case R.id.imgvwPhone:
                String phone = "00000000000";
                // Like the mail intent, this start is guarded so devices without a dialer app
                // keep working.
                Intent intent3 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                try {
                    startActivity(intent3);
                } catch (ActivityNotFoundException e) {
                    // no dialer app available; ignore
                }
                break;
        }
    }
    /**
     * Mutes the notification stream through the system AudioManager; getActivity must return an
     * attached activity when this is called.
     */
    private void mute() {
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
    }

    /**
     * Reverses mute by clearing the mute flag on the notification stream.
     */
    public void unmute() {
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
    }
}
