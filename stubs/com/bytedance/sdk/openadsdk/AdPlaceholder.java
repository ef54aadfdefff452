// Part of the ad SDK stand-in: the view of a placeholder ad, one solid colour per kind with a
// word naming the kind.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class AdPlaceholder {
    static final int BANNER = Color.rgb(21, 101, 192);
    static final int FEED = Color.rgb(46, 125, 50);
    static final int SPLASH = Color.rgb(106, 27, 154);

    static View create(Context context, String word, int color, int width, int height) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }
}
