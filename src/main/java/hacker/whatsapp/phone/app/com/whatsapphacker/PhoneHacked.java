/*
 * Builds its screen entirely in code: a vertical layout holding two rows of three captioned folder
 * icons, a 100 px spacer after each row, a banner ad at the bottom, and a custom action bar title.
 * Two interstitial ads gate the two user actions. A folder tap leads to clickOnFolder, which shows
 * a dialog fragment and a toast, and a back press leads to backPressedAction, which starts
 * WhatsAppListProvider. Each action runs when its ad closes, or at once if that ad has not loaded.
 * Folder captions are static fields of UIConstants found by name through reflection.
 */
package hacker.whatsapp.phone.app.com.whatsapphacker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import hacker.whatsapp.phone.app.com.whatsapphacker.constant.UIConstants;
import hacker.whatsapp.phone.app.com.whatsapphacker.dialog.CustomDialogFragmant;

import java.util.ArrayList;
import java.util.List;

public class PhoneHacked extends AppCompatActivity {

    private Context ctx = null;
    Dialog internetDialog = null;
    private AdView adView;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAdFolderClick;
    /**
     * Set in onCreate and used by clickOnFolder to show the dialog fragment.
     */
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        // "D" makes createIndividualFolderLayout read devicefolder fields for captions; any other
        // value would read mcfolder fields.
        String deviceType = "D";
        LinearLayout linLayout = new LinearLayout(this);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linLayout.setLayoutParams(linLayoutParam);
        // Padding values here and below are raw pixels, not density-independent units.
        linLayout.setPadding(12, 12, 12, 12);

        // cnt is the row number and the second argument the column, so the captions come from
        // fields devicefolder11 through devicefolder23.
        for(int cnt = 1 ;cnt <= 2 ; cnt++){
            List<LinearLayout> row = new ArrayList<>();
            row.add(createIndividualFolderLayout(cnt, 1, deviceType));
            row.add(createIndividualFolderLayout(cnt, 2, deviceType));
            row.add(createIndividualFolderLayout(cnt, 3, deviceType));
            linLayout.addView(createRowLayout(row));
            linLayout.addView(createHorizontalSpace());
        }

        // The banner is created in code rather than from a layout, so its size and ad unit id
        // (from a string resource) are set before loadAd.
        adView = new AdView(ctx);
        LinearLayout.LayoutParams adLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        adView.setLayoutParams(adLayoutParam);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_home_footer));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        linLayout.addView(adView);
        // Set once, after every row, spacer and the banner have been added.
        setContentView(linLayout);

        ActionBar mActionBar = getSupportActionBar();
        // Home and title are hidden, so only the inflated custom view shows in the action bar.
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar, null);
        final TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
        Typeface captionFont = Typeface.createFromAsset(getAssets(),"fonts/RECOGNITION.ttf");
        mTitleTextView.setTypeface(captionFont);
        mTitleTextView.setText("WhatsApp-Hacker");
        mTitleTextView.setTextSize(25);
        mTitleTextView.setAllCaps(true);
        // The shadow has a 0.5 radius and is offset 10 px right and 10 px down, drawn in the
        // accent color.
        mTitleTextView.setShadowLayer(0.5f, 10, 10, getResources().getColor(R.color.colorAccent));
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);
        fragmentManager = getSupportFragmentManager();

        // Both interstitials use the same ad unit id and differ only in what runs when the ad
        // closes. An ad shows once, so each loads the next one when it closes.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        // Leaving this screen on back press happens from onAdClosed, or from onBackPressed itself
        // while no ad is loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                backPressedAction();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAdFolderClick = new InterstitialAd(ctx);
        mInterstitialAdFolderClick.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        mInterstitialAdFolderClick.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                clickOnFolder();
                mInterstitialAdFolderClick.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAdFolderClick.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Children are added in list order, so column 1 ends up leftmost.
     */
    private LinearLayout createRowLayout(List<LinearLayout> rowLayouts){
        LinearLayout rowLayout = new LinearLayout(this);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLayout.setLayoutParams(rowLayoutParam);
        for(LinearLayout linearLayout : rowLayouts){
            rowLayout.addView(linearLayout);
        }
        return rowLayout;
    }

    /**
     * An empty layout 100 px tall that serves only as a vertical gap between rows.
     */
    private LinearLayout createHorizontalSpace(){
        LinearLayout spaceLayout = new LinearLayout(this);
        LinearLayout.LayoutParams spaceLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 100);
        spaceLayout.setLayoutParams(spaceLayoutParam);
        return spaceLayout;
    }

    /**
     * Returns a vertical cell with a folder icon 100 px tall and, when the reflective lookup
     * succeeds, a centered caption below it. row and col only select the caption field; the click
     * action is the same for every cell.
     */
    private LinearLayout createIndividualFolderLayout(int row,int col, String device){
        LinearLayout folderLayout = new LinearLayout(this);
        folderLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams folderLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        folderLayoutParam.weight = 0.33f;
        folderLayout.setLayoutParams(folderLayoutParam);
        ImageView folderImage=new ImageView(this);
        folderImage.setImageResource(R.drawable.folderfrom);
        // The dialog and toast for a folder come after this ad is closed, or at once while no ad
        // is loaded. Every folder shares one interstitial, so every folder leads to the same action.
        folderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAdFolderClick.isLoaded())
                    mInterstitialAdFolderClick.show();
                else
                    clickOnFolder();
            }
        });
        LinearLayout.LayoutParams folderImageParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, 100);
        folderImage.setLayoutParams(folderImageParam);
        folderImage.setPadding(4, 4, 4, 4);
        folderLayout.addView(folderImage);
        LinearLayout.LayoutParams indvLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        indvLayoutParam.gravity = Gravity.CENTER_HORIZONTAL;
        // Folder captions are looked up by field name in UIConstants
        if("D".equalsIgnoreCase(device))
        {
            try {
                TextView folderText=new TextView(this);
                // getField sees public fields only, and get(null) reads a static value. Example:
                // row 2, col 3 reads devicefolder23. The caption view is added only after setText
                // succeeds, so a missing field leaves the cell with just the icon.
                folderText.setText(UIConstants.class.getField("devicefolder"+row+col).get(null).toString());
                folderText.setLayoutParams(indvLayoutParam);
                folderText.setPadding(4, 4, 4, 4);
                folderText.setGravity(Gravity.CENTER_HORIZONTAL);
                folderLayout.addView(folderText);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        } else {
            try {
                TextView folderText=new TextView(this);
                // The same lookup with the mcfolder prefix, e.g. row 1, col 2 reads mcfolder12.
                folderText.setText(UIConstants.class.getField("mcfolder"+row+col).get(null).toString());
                folderText.setLayoutParams(indvLayoutParam);
                folderText.setPadding(4,4,4,4);
                folderText.setGravity(Gravity.CENTER_HORIZONTAL);
                folderLayout.addView(folderText);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }

        }

        return folderLayout;
    }

    @Override
    public void onBackPressed() {
        // Back press does not call super, so the activity is not finished here. Navigation waits
        // for the interstitial to close, if one is loaded.
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        else
            backPressedAction();
    }

    /**
     * Starts the next activity without finishing this one, so this screen stays on the back stack.
     */
    private void backPressedAction() {
        Intent deviceProvideIntent = new Intent(this,WhatsAppListProvider.class);
        startActivity(deviceProvideIntent);
    }

    /**
     * Runs either from the folder interstitial's onAdClosed or directly from a folder tap. It
     * shows the dialog fragment with an empty tag and then a long toast.
     */
    private void clickOnFolder() {
        super.onPostResume();
        new CustomDialogFragmant().show(fragmentManager, "");
        Toast.makeText(ctx, "Files have been stored in 'Received File' folder...", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPause() {
        // The code-built banner is paused, resumed and destroyed along with the activity.
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }
}
