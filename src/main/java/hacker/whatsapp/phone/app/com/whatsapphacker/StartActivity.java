/*
 * Shows an intro text and a banner ad. Its playMain handler opens WhatsAppListProvider when a
 * network is connected, and otherwise shows a "Network is Inactive" dialog that closeDialog
 * dismisses. Before any layout is set, onCreate compares an "imei" value from the app.properties
 * asset with the device ID. If they differ, it stops after a toast.
 */
package hacker.whatsapp.phone.app.com.whatsapphacker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import hacker.whatsapp.phone.app.com.whatsapphacker.constant.UIConstants;
import hacker.whatsapp.phone.app.com.whatsapphacker.util.CustomActionBar;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class StartActivity extends AppCompatActivity {
    /**
     * The activity itself, used for the toast and the action bar setup.
     */
    final Context context = this;
    private Dialog internetDialog = null;

    private AdView mAdView;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Refuses to start on a device other than the one recorded in app.properties
        try{
            TelephonyManager mTelephonyMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            Properties prop = loadPropties();
            // The check applies only when the property is present and not blank, and it ignores
            // case. A missing or blank value lets any device through. If getDeviceId returns null,
            // equalsIgnoreCase(null) is false and the device is refused.
            if(prop.getProperty("imei") != null && prop.getProperty("imei").trim().length() >0 && !prop.getProperty("imei").equalsIgnoreCase(mTelephonyMgr.getDeviceId()))
            {
                Toast.makeText(context, "Install it from Google Play Store...", Toast.LENGTH_LONG).show();
                // Returning here leaves the activity with no content view and mAdView null, which
                // the null checks in onPause, onResume and onDestroy cover.
                return;
            }
            else {
                prop.setProperty("imei", mTelephonyMgr.getDeviceId());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_start);
        CustomActionBar.createActionBar(getSupportActionBar(),context);

        TextView textFirst = (TextView) findViewById(R.id.textViewFirst);

        String defaultText = UIConstants.appDescriptor;
        textFirst.setTextColor(getResources().getColor(R.color.colorPrimaryOLd));
        textFirst.setText(defaultText);

        mAdView =  (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Loads each listed asset into one Properties object, iterating from the end of the array.
     * Files earlier in the array are therefore loaded later and their keys override. A missing
     * asset is caught and skipped, giving an empty result for the single file listed. Other
     * IOExceptions reach the caller.
     */
    private Properties loadPropties() throws IOException{

        String[] fileList = {"app.properties"};
        Properties prop = new Properties();
        for(int i = fileList.length - 1; i >= 0; i--) {
            String file = fileList[i];
            InputStream fileStream;
            try {
                fileStream = getAssets().open(file);
                prop.load(fileStream);
                fileStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return prop;
    }

    /**
     * Plays the click sound, then either opens the next screen or builds a fresh dialog on each
     * offline click, replacing any earlier reference in internetDialog.
     */
    public void playMain(View view){
        view.playSoundEffect(SoundEffectConstants.CLICK);
        if(isNetworkAvailable()){
            Intent deviceProvideIntent = new Intent(this,WhatsAppListProvider.class);
            startActivity(deviceProvideIntent);
        } else {
            internetDialog = new Dialog(this);
            internetDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
            internetDialog.setTitle("Network is Inactive");
            internetDialog.getWindow().setBackgroundDrawableResource(R.color.colorAccentOLD);
            internetDialog.setContentView(R.layout.custom_dialog);
            internetDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.network);
            // The window attributes are changed in place so the dialog uses the DialogAnimation
            // style when it appears and disappears.
            internetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The width is a fixed 600 px and the height wraps the content.
            internetDialog.getWindow().setLayout(600, LinearLayout.LayoutParams.WRAP_CONTENT);
            internetDialog.show();
        }
    }

    /**
     * getActiveNetworkInfo gives null when there is no default network, so both the null check and
     * isConnected must pass for true.
     */
    private boolean isNetworkAvailable() {
        boolean isAvailable = false;
        ConnectivityManager manager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
        if(netWorkInfo !=null && netWorkInfo.isConnected()){
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * Only valid after playMain's offline branch has created internetDialog; before that the field
     * is null.
     */
    public void closeDialog(View view) {
        internetDialog.dismiss();
    }

    @Override
    public void onPause() {
        // The banner ad is paused, resumed and destroyed along with the activity.
        if (mAdView != null)
            mAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null)
            mAdView.resume();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null)
            mAdView.destroy();
        super.onDestroy();
    }
}
