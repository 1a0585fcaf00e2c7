package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Opened by the rate button once the store is not to be opened: it thanks the user and closes on a tap. */
public class georges extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView thanks = new TextView(this);
        thanks.setGravity(Gravity.CENTER);
        thanks.setText(getSharedPreferences("moldova", MODE_PRIVATE).getString("cocos", ""));
        thanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(thanks);
    }
}
