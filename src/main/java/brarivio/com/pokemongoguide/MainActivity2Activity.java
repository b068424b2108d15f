/*
 * Shows one guide topic as an image with its text, chosen by SetText from the step number that
 * MainActivity keeps in its static SelectedText. onCreate sets the layout and finds both views
 * before SetText writes to them. onSaveInstanceState puts the number into the Bundle, and onCreate
 * reads it back before calling SetText. It carries the same interstitial helpers as MainActivity,
 * where onAdLoaded leads to showAdInter.
 */
package brarivio.com.pokemongoguide;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Detail screen for one guide topic. The topic comes from MainActivity.SelectedText rather than
 * from the Intent, and is kept in the saved state so that a recreated screen shows it again.
 */
public class MainActivity2Activity extends Activity  {
    /**
     * Both views are written by SetText, so onCreate must assign them before calling it.
     */
    ImageView imgView ;
    TextView txtview1;
    AdRequest request;
    String fontPath2 = "fonts/Sansation-Regular.ttf";
    private InterstitialAd _interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        request = new AdRequest.Builder()
                .build();
        setContentView(R.layout.activity_main_activity2);
        txtview1 = findViewById(R.id.txt1);
        txtview1 = findViewById(R.id.txt1);
        imgView = findViewById(R.id.img1);
        // Only a recreated screen has a saved Bundle; a fresh launch keeps the value MainActivity
        // just set. After a process restart the static field is back at its empty start value, so
        // the Bundle then holds the only copy of the step.
        if (savedInstanceState != null) {
            // intern() so that SetText's == still matches after the process was killed.
            MainActivity.SelectedText = savedInstanceState.getString("SelectedText").intern();
        }
        // Runs after the restore, so a recreated screen shows the same topic it had before.
        SetText(MainActivity.SelectedText);
        Typeface font2 = Typeface.createFromAsset(getAssets(), fontPath2);
        txtview1.setTypeface(font2);

    }

    /**
     * Saves the static step number under the key that onCreate reads, for example "4" while the
     * catching topic is shown.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("SelectedText", MainActivity.SelectedText);
    }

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
     * Same flow as in MainActivity: a new unloaded ad whose load callback shows it through
     * showAdInter.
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

    private void showAdInter() {
        if (_interstitialAd.isLoaded()) {
            _interstitialAd.show();
        } else {
            Log.d("", "InterstitialAd was not ready to be shown.");
        }
    }
    /**
     * Requires launchInter to have assigned _interstitialAd first; otherwise it throws
     * NullPointerException.
     */
    public void LoadInterStitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        _interstitialAd.loadAd(adRequest);
    }



    /**
     * Maps the four AdRequest error codes to text. Any other code leaves errorMessage at its
     * initial value.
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
    /**
     * Picks one of nine image and string resource pairs by reference equality with the literals
     * "1" to "9". This works because those literals and the ones MainActivity assigns are the same
     * interned String objects; an equal string built at run time without intern() would match
     * nothing. Any other value, such as the empty start value, leaves the views as the layout
     * defines them. For example, "6" shows the levelup image with the leveling-up text.
     */
    public void SetText(String selectedText)
    {
        if(selectedText == "1")
        {
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.whatpokemongo));
            // getText keeps any styling in the string resource, which getString would drop.
            txtview1.setText(getText(R.string.textwhatispokemon));



        }

        else if(selectedText== "2")
        {
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.howdoifindpokemon));
            txtview1.setText(getText(R.string.textwheredoifindpokemon));


        }
        else    if(selectedText== "3")
        {
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.differentpokemon));
            txtview1.setText(getText(R.string.texthowtofindspecificpokemon));


        }
        else  if (selectedText == "4") {
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.cathingpokemon));
            txtview1.setText(getText(R.string.textcathingpokemon));
        }
        else  if (selectedText == "5") {
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.whatnextpokemon));
            txtview1.setText(getText(R.string.textwhatnextifihavepokemon));

        }
        else  if (selectedText == "6") {
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.levelup));
            txtview1.setText(getText(R.string.texthowdoilevelingup));
        }
        else  if (selectedText == "7") {
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.pokemongym));
            txtview1.setText(getText(R.string.textpokemongims));
        }
        else  if (selectedText == "8") {
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.pokestops));
            txtview1.setText(getText(R.string.textpokestops));
        }
        else  if (selectedText == "9") {
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.pokeeggs));
            txtview1.setText(getText(R.string.textpokeeggs));
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_activity2, menu);
        return true;
    }

    /**
     * Reports action_settings as handled without doing anything else. Other items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
