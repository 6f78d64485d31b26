/*
 * Shows a loading screen that runs two background animations (typewriter text and four timed
 * chunks appended to a scrolling text view) while a banner ad loads, then opens PhoneHacked. The
 * two animation threads and a third launch thread share a CountDownLatch of 2. Each animation
 * method counts it down in its finally block, and the launch thread waits on it before starting
 * the next activity. The "contact" intent extra is shown as the phone line, and onDestroy
 * interrupts the launch thread.
 */
package hacker.whatsapp.phone.app.com.whatsapphacker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import hacker.whatsapp.phone.app.com.whatsapphacker.constant.UIConstants;
import hacker.whatsapp.phone.app.com.whatsapphacker.util.CustomActionBar;
import hacker.whatsapp.phone.app.com.whatsapphacker.util.TypeWriter;

import java.util.concurrent.CountDownLatch;

public class HackerLoadActivity extends AppCompatActivity {

    private AdView mAdView;
    private Context ctx = null;
    /**
     * The count of 2 matches the two animation threads, and each counts down exactly once in
     * finally, so the launch thread is released even when an animation throws.
     */
    CountDownLatch latch  = new CountDownLatch(2);
    private Thread scrollLaunchThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept in a field so the launch thread's anonymous class can build its Intent from it.
        ctx = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hackedload);
        CustomActionBar.createActionBar(getSupportActionBar(),ctx);
        final TypeWriter writer = (TypeWriter) findViewById(R.id.loadedHacker);
        final TextView mTextView = (TextView) findViewById(R.id.loadedHackerContent);
        final ScrollView scrollView = (ScrollView) findViewById(R.id.chat_ScrollView);
        TextView phoneInfo = (TextView) findViewById(R.id.phoneInfo);
        Bundle extras = getIntent().getExtras();
        // Without extras the phone line keeps its layout text. With extras but no "contact" key,
        // getString gives null and the line reads "Phone: null".
        if(extras != null){
            String contactInfo = extras.getString("contact");
            phoneInfo.setText("Phone: "+contactInfo);
        }
        // Both animation methods block on sleeps and animation calls, so each runs on its own
        // worker thread rather than the UI thread.
        Thread animatedText = new Thread() {
            public void run() {
                setTextToTypeWriter(writer);
            }
        };
        animatedText.start();
        Thread animatedScroll = new Thread() {
            public void run() {
                setScrollContent(mTextView,scrollView);
            }
        };
        animatedScroll.start();

        mAdView =  (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Opens the next screen once both animations have finished, unless this screen is
        // destroyed first
        scrollLaunchThread = new Thread() {
            public void run() {
                try {
                    // Waits for both animations, then keeps the finished screen up for 3 seconds.
                    // onDestroy interrupts the wait, and then PhoneHacked is not started.
                    latch.await();
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    return;
                }
                Intent phoneHackedIntent = new Intent(ctx,PhoneHacked.class);
                startActivity(phoneHackedIntent);
            }
        };
        scrollLaunchThread.start();
    }

    /**
     * Runs on a worker thread. It passes a 100 ms delay to the TypeWriter before animating the
     * loading text, and prints any exception instead of rethrowing it, so the latch is always
     * counted down.
     */
    public void setTextToTypeWriter(TypeWriter writer){
        try {
            writer.setCharacterDelay(100L);
            writer.animateText(UIConstants.getHackerLoading());
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally {
            latch.countDown();
        }
    }

    /**
     * Appends one line on the UI thread, then scrolls the TextView itself if its last line lies
     * below the visible area. Example: last line bottom 900, scrollY 0, height 600 gives a delta
     * of 300, so the view scrolls down 300 px; a delta of zero or less means it is already
     * visible.
     */
    private void appendTextAndScroll(TextView mTextView,String text)
    {
        if(mTextView != null){
            appendText(mTextView, text + "\n");
            final Layout layout = mTextView.getLayout();
            if(layout != null){
                int scrollDelta = layout.getLineBottom(mTextView.getLineCount() - 1)
                        - mTextView.getScrollY() - mTextView.getHeight();
                if(scrollDelta > 0)
                    mTextView.scrollBy(0, scrollDelta);
            }
        }
    }

    /**
     * Appends UIConstants.getHackerScrolling for x = 1 to 4, sleeping 3 seconds after each, so the
     * whole run takes about 12 seconds. fullScroll is posted to the ScrollView because views may
     * only be touched on the UI thread.
     */
    public void setScrollContent(final TextView mTextView,final ScrollView chat_ScrollView)
    {
        int x = 1;
        try {
            while(x <= 4)
            {
                appendTextAndScroll(mTextView,UIConstants.getHackerScrolling(x));
                Thread.sleep(3000L);
                chat_ScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        chat_ScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
                x++;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally {
            latch.countDown();
        }
    }

    /**
     * TextView.append must run on the UI thread, so worker threads reach it through runOnUiThread.
     */
    private void appendText(final TextView text, final String value) {
        runOnUiThread(new Runnable() {
            public void run() {
                text.append(value);
            }
        });
    }

    @Override
    public void onPause() {
        // The banner ad follows the activity lifecycle: it is paused before super.onPause and
        // resumed after super.onResume.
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
        // The interrupt ends the launch thread through its InterruptedException branch, whether it
        // is waiting on the latch or in the 3-second sleep.
        scrollLaunchThread.interrupt();
        super.onDestroy();
    }

}
