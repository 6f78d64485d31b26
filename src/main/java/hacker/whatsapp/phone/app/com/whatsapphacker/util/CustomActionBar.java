/*
 * Replaces the action bar's own title with the custom_actionbar layout, holding a styled
 * "WhatsApp-Hacker" title. Screens call it from onCreate.
 */
package hacker.whatsapp.phone.app.com.whatsapphacker.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import hacker.whatsapp.phone.app.com.whatsapphacker.R;

/**
 * The title bar of the screens: layout custom_actionbar as the action bar's custom view.
 */
public class CustomActionBar {

    /**
     * mActionBar must not be null: every step calls it without a check.
     */
    public static void createActionBar(ActionBar mActionBar, Context ctx) {
        // With home and title hidden, only the custom view set below is drawn.
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        View mCustomView = LayoutInflater.from(ctx).inflate(R.layout.custom_actionbar, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
        // The font is loaded from assets on each call, and a missing asset makes this throw.
        mTitleTextView.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "fonts/RECOGNITION.ttf"));
        mTitleTextView.setText("WhatsApp-Hacker");
        mTitleTextView.setTextSize(25);
        mTitleTextView.setAllCaps(true);
        // Blur 0.5 with a 10 px offset right and down, in colorAccent. The tests assert this
        // shadow colour.
        mTitleTextView.setShadowLayer(0.5f, 10, 10, ctx.getResources().getColor(R.color.colorAccent));
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);
    }
}
