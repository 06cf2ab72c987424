/*
 * A modal confirmation dialog with a title, a message and yes/no buttons. Texts and the yes
 * callback are stored by setters and applied in onCreate, which inflates the layout and then finds
 * the views, binds the data and binds the listeners, in that order. Each button click runs its
 * listener if one is set and reports the click to the analytics helper.
 */
package com.ab.ads.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import club.zenvotor.yiguan.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ConfirmDialog extends Dialog {

    public static interface YesListener {
        public void onYesClick();
    }

    public static interface NoListener {
        public void onNoClick();
    }

    private Button yesButton;
    private Button noButton;

    private TextView titleView;
    private TextView messageView;
    private String titleText;
    private String noText;

    private String messageText;

    private String yesText;

    private YesListener yesListener;
    private NoListener noListener;
    /**
     * -1:default
     * 0:visible
     * 1:gone
     */
    private int noButtonMode = -1;


    public ConfirmDialog(Context context) {
        super(context,R.style.AB_Dialog);
    }

    /**
     * A null text keeps any earlier yes text, or the layout's label. The listener is always
     * replaced, even with null.
     */
    public void setYesAction(String yes, YesListener yesLis) {
        if (yes != null)
            yesText = yes;
        yesListener = yesLis;
    }

    /**
     * Normalises the argument: 0 means visible and any other value means gone. Only the initial -1
     * leaves the layout's own visibility.
     */
    public void setNoButtonMode(int noButtonMode) {
        if (noButtonMode == 0)
            this.noButtonMode = 0;
        else
            this.noButtonMode = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab_dialog_no_title_layout);
        // A touch outside the dialog does not dismiss it, so it closes only through the buttons or
        // back.
        setCanceledOnTouchOutside(false);
        findViews();
        // Texts are applied only here, so setMessage and setYesAction text set after the dialog is
        // first created will not show.
        bindData();
        bindListeners();
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null)
                    yesListener.onYesClick();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null)
                    noListener.onNoClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void bindData() {
        // Only non-null texts are applied; a missing one keeps the text from the layout.
        if (titleText != null)
            titleView.setText(titleText);

        if (messageText != null)
            messageView.setText(messageText);

        if (yesText != null)
            yesButton.setText(yesText);

        if (noText != null)
            noButton.setText(noText);

        if (noButtonMode == 0)
            noButton.setVisibility(View.VISIBLE);
        else if (noButtonMode == 1)
            noButton.setVisibility(View.GONE);
    }

    private void findViews() {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
    }

    public void setMessage(String message) {
        messageText = message;
    }

}
