package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The screen shown before an ad: it shows the "crosse" text, and after "whistle" milliseconds
 * returns RESULT_OK, so that estimates.onResult shows the ad.
 */
public class politics extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setGravity(Gravity.CENTER);
        notice.setText(getIntent().getStringExtra("crosse"));
        setContentView(notice);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("whistle", 0));
    }
}
