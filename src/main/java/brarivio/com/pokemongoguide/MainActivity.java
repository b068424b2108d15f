/*
 * Shows the home screen: nine step buttons with captions, an action bar title in a custom font,
 * and a menu for rating, sharing and a store page. A tap on a step button stores its number, "1"
 * to "9", in the static SelectedText, starts MainActivity2Activity, and then builds and loads an
 * interstitial ad that its own listener shows once loaded. The Intent carries no extras, so the
 * detail screen reads the static field instead, and each case assigns it before starting that
 * screen.
 */
package brarivio.com.pokemongoguide;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends ActionBarActivity{

    /**
     * Step number read by MainActivity2Activity.SetText, which compares it with ==. It is only
     * ever assigned string literals, so it stays the same object as the literals there. Its empty
     * start value matches no step.
     */
    public static String SelectedText= ""; // DECLARER UNE VARIABLE GLOBALE
    /**
     * Assigned by launchInter. showAdInter and LoadInterStitial dereference it, so launchInter has
     * to run first, as each navigation case does.
     */
    private InterstitialAd _interstitialAd;
    AdRequest request;

    String fontPath1 = "fonts/Sansation-Light.ttf";
    String fontPath2 = "fonts/Sansation-Regular.ttf";


    /**
     * Sets the layout, then puts the regular font on the action bar title and on the nine
     * captions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = new AdRequest.Builder()
                .build();

        // Must come before the findViewById calls, which return null until a content view is set.
        setContentView(R.layout.activity_main);

        BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.pokemon1);

        ImageButton btnStep1 = findViewById(R.id.btnstep1);
        ImageButton btnStep2 = findViewById(R.id.btnstep2);
        ImageButton btnStep3 = findViewById(R.id.btnstep3);
        ImageButton btnStep4 = findViewById(R.id.btnstep4);
        ImageButton btnStep5 = findViewById(R.id.btnstep5);
        ImageButton btnStep6 = findViewById(R.id.btnstep6);
        ImageButton btnStep7 = findViewById(R.id.btnstep7);
        ImageButton btnStep8 = findViewById(R.id.btnstep8);
        ImageButton btnStep9 = findViewById(R.id.btnstep9);
        Typeface.createFromAsset(getAssets(), fontPath1);

        Typeface font2 = Typeface.createFromAsset(getAssets(), fontPath2);


        SpannableStringBuilder SS = new SpannableStringBuilder("PokemonPlayTips");
        // The span runs from index 0 to the length, so the whole title carries font2.
        // EXCLUSIVE_INCLUSIVE means text appended at the end would take it too.
        SS.setSpan (new CustomTypefaceSpan("", font2), 0, SS.length(),            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        TextView txt1 = findViewById(R.id.txt1);
        TextView txt2 = findViewById(R.id.txt2);
        TextView txt3 = findViewById(R.id.txt3);
        TextView txt4 = findViewById(R.id.txt4);
        TextView txt5 = findViewById(R.id.txt5);
        TextView txt6 = findViewById(R.id.txt6);
        TextView txt7 = findViewById(R.id.txt7);
        TextView txt8 = findViewById(R.id.txt8);
        TextView txt9 = findViewById(R.id.txt9);

        txt1.setTypeface(font2);
        txt2.setTypeface(font2);
        txt3.setTypeface(font2);
        txt4.setTypeface(font2);
        txt5.setTypeface(font2);
        txt6.setTypeface(font2);
        txt7.setTypeface(font2);
        txt8.setTypeface(font2);
        txt9.setTypeface(font2);


    }

    /**
     * Builds an interstitial with the same unit id as launchInter but with empty callbacks, so
     * loading it would show nothing. It does not load the ad itself.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        return interstitialAd;

    }

    /**
     * Replaces _interstitialAd with a new, unloaded ad on each call. Its onAdLoaded callback calls
     * showAdInter, so a later load through LoadInterStitial is what puts the ad on screen.
     */
    private void launchInter() {
        //  Interstitial Ad

        _interstitialAd = new InterstitialAd(this);
        _interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        _interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                String.format("OnAdFaildToLoad{%s}", getErrorMessage(errorCode));
            }

            @Override
            public void onAdLoaded() {
                showAdInter();
            }
        });

    }
    /**
     * Guards show(): isLoaded stays false until a load has finished, and in that case only a debug
     * line is logged.
     */
    private void showAdInter() {
        if (_interstitialAd.isLoaded()) {
            _interstitialAd.show();
        } else {
            Log.d("", "InterstitialAd was not ready to be shown.");
        }
    }
    /**
     * Sends a fresh request for whatever ad launchInter created last. It throws
     * NullPointerException if launchInter has not run yet.
     */
    public void LoadInterStitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        _interstitialAd.loadAd(adRequest);
    }



    /**
     * Maps the four AdRequest error codes to text for the failure callback. Any other code leaves
     * errorMessage at its initial value.
     */
    private String getErrorMessage(int errorCode) {
        String errorMessage = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorMessage =  "Internal Error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorMessage = "Invalid Request ";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorMessage= "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorMessage =  "No fill";
                break;
        }
        return errorMessage;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    /**
     * Maps the tapped view's id to a step number, so btnstep3 gives "3". Each case then starts the
     * detail screen and creates and loads an interstitial. A view with any other id does nothing.
     */
    public void btnNavigationClicked(View v)
    {
        final Intent intent = new Intent(this, MainActivity2Activity.class);

        switch (v.getId())
        {
            case R.id.btnstep1:
                SelectedText="1";
                // startActivity only queues the launch, so the detail screen's onCreate runs after
                // this handler returns and sees the value just set.
                startActivity(intent);
                // launchInter must precede LoadInterStitial, which loads the ad that launchInter
                // assigns.
                launchInter();
                LoadInterStitial();
                break;
            case R.id.btnstep2:
                SelectedText="2";
                startActivity(intent);
                launchInter();
                LoadInterStitial();
                break;
            case R.id.btnstep3:
                SelectedText="3";
                startActivity(intent);
                launchInter();
                LoadInterStitial();
                break;
            case R.id.btnstep4:
                SelectedText="4";
                startActivity(intent);
                launchInter();
                LoadInterStitial();
                break;
            case R.id.btnstep5:
                SelectedText="5";
                startActivity(intent);
                launchInter();
                LoadInterStitial();
                break;
            case R.id.btnstep6:
                SelectedText="6";
                startActivity(intent);
                launchInter();
                LoadInterStitial();
                break;
            case R.id.btnstep7:
                SelectedText="7";
                startActivity(intent);
                launchInter();
                LoadInterStitial();
                break;
            case R.id.btnstep8:
                SelectedText="8";
                startActivity(intent);
                launchInter();
                LoadInterStitial();
                break;
            case R.id.btnstep9:
                SelectedText="9";
                startActivity(intent);
                launchInter();
                LoadInterStitial();
                break;
        }
    }
    /**
     * Opens the system chooser with a plain-text share whose text is this app's store listing
     * link, built from getPackageName(). FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET drops the chosen
     * app's screen from this task when the task is reset from the launcher.
     */
    private void shareTextUrl() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

        startActivity(Intent.createChooser(share, "Share link!"));
    }
    /**
     * The checks are separate ifs, but resource ids are distinct, so at most one acts. Every path
     * ends in the superclass call, whose result is returned. Home finishes the screen, settings
     * opens the rating dialog, action_two shares, and action_one opens the developer's store page.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        if (id == R.id.action_settings) {
            RateThisApp.showRateDialog(this);
        }
        if (id == R.id.action_two) {
            shareTextUrl();
        }

        if (id == R.id.action_one) {
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
            startActivity(intent);

        }

        return super.onOptionsItemSelected(item);
    }
}
