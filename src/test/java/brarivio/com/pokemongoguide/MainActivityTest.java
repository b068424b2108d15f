/*
 * Checks the app's screens and menu actions under Robolectric against fixed expectations. These
 * cover the home title and nine topic labels, navigation from a topic button to the detail screen,
 * and rebuilding that screen from saved state after process death. They also cover the detail
 * screen's defaults and the intents each overflow item sends. MainActivity.SelectedText is static
 * state read by the detail activity, so tests that depend on it set it first, directly or by a
 * click.
 */
package brarivio.com.pokemongoguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The id is the app's package name, which is what RateThisApp builds from getPackageName. The
     * share test expects the same link.
     */
    private static final String DETAILS = "https://play.google.com/store/apps/details?id=brarivio.com.pokemongoguide";

    /**
     * JUnit makes a new instance for each test method, so every test starts with a freshly
     * created, started and resumed home activity.
     */
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void homeShowsTitleInFontAndNineTopics() {
        // The cast requires the title to be Spanned, and taking index 0 below requires at least
        // one CustomTypefaceSpan. Together with the start and end checks, the span must cover the
        // whole title.
        Spanned title = (Spanned) home.getActionBar().getTitle();
        assertEquals("PokemonPlayTips", title.toString());
        CustomTypefaceSpan span = title.getSpans(0, title.length(), CustomTypefaceSpan.class)[0];
        assertEquals(0, title.getSpanStart(span));
        assertEquals(title.length(), title.getSpanEnd(span));
        TextView txt1 = home.findViewById(R.id.txt1);
        TextPaint paint = new TextPaint();
        // Both span hooks are compared with txt1's typeface by identity (assertSame), so the span
        // must hold the very Typeface object the labels use, not an equal one loaded again.
        span.updateDrawState(paint);
        assertSame(txt1.getTypeface(), paint.getTypeface());
        paint = new TextPaint();
        span.updateMeasureState(paint);
        assertSame(txt1.getTypeface(), paint.getTypeface());
        String[] labels = {"What is the game?", "Where do I find creatures?", "How do I find a specific one?",
                "How do I catch them?", "What next once I have one?", "How do I level up?", "Gyms", "PokeStops", "Eggs"};
        // Parallel arrays: labels[i] must be the text of ids[i], for all nine topics in order.
        int[] ids = {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5, R.id.txt6, R.id.txt7, R.id.txt8, R.id.txt9};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(labels[i], ((TextView) home.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void tappingTopicOpensItsGuide() {
        // Robolectric records the started activity instead of launching it, so the test builds the
        // detail screen itself from the captured intent.
        home.findViewById(R.id.btnstep3).performClick();
        assertEquals("3", MainActivity.SelectedText);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity2Activity.class.getName(), next.getComponent().getClassName());
        Bundle saved = new Bundle();
        // saveInstanceState after setup fills saved with the detail screen's state, for the
        // recreation below.
        MainActivity2Activity detail = Robolectric.buildActivity(MainActivity2Activity.class, next).setup()
                .saveInstanceState(saved).get();
        // imageOf compares drawable resource ids, so topic 3 must map to differentpokemon and to
        // the texthowtofindspecificpokemon string.
        assertEquals(R.drawable.differentpokemon, imageOf(detail));
        assertEquals(detail.getString(R.string.texthowtofindspecificpokemon), textOf(detail));

        // The process is killed in the background and the screen is recreated from its saved state.
        Parcel parcel = Parcel.obtain();
        // The Bundle goes through a Parcel as on a real process restart, so only parcelable state
        // survives. The read position must be reset to 0 before reading it back.
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Clearing the static selection shows that the recreated screen takes its topic from the
        // saved bundle, not from a static that a new process would have lost.
        MainActivity.SelectedText = "";
        detail = Robolectric.buildActivity(MainActivity2Activity.class, next)
                .setup(Bundle.CREATOR.createFromParcel(parcel)).get();
        assertEquals(R.drawable.differentpokemon, imageOf(detail));
    }

    @Test
    public void unknownTopicKeepsDefaults() {
        // An empty selection matches no topic, so the screen keeps the pokemon1 image and the
        // prompt text; it is also built with no intent.
        MainActivity.SelectedText = "";
        MainActivity2Activity detail = Robolectric.buildActivity(MainActivity2Activity.class).setup().get();
        assertEquals(R.drawable.pokemon1, imageOf(detail));
        assertEquals("Choose a topic on the home screen.", textOf(detail));
    }

    @Test
    public void rateOpensStorePage() {
        // action_settings is the Rate item; the looper must idle before the dialog is read.
        shadowOf(home).clickMenuItem(R.id.action_settings);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button runs the listener that builds the store URL, and the resulting
        // intent is then read from home's started-activity queue.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(DETAILS, sent.getDataString());
    }

    @Test
    public void shareSendsStoreLink() {
        // The share action wraps its ACTION_SEND in a chooser, so the send intent and its text
        // come from EXTRA_INTENT.
        shadowOf(home).clickMenuItem(R.id.action_two);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(DETAILS, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        // Unlike share, this item starts ACTION_VIEW directly, with no chooser.
        shadowOf(home).clickMenuItem(R.id.action_one);
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", sent.getDataString());
    }

    @Test
    public void detailSettingsIsConsumed() {
        MainActivity2Activity detail = Robolectric.buildActivity(MainActivity2Activity.class).setup().get();
        // Only checks that the detail screen reports action_settings as handled by returning true.
        assertTrue(detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
    }

    /**
     * getCreatedFromResId tells which drawable resource the ImageView shows, so images are checked
     * without comparing pixels.
     */
    private static int imageOf(MainActivity2Activity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.img1)).getDrawable()).getCreatedFromResId();
    }

    private static String textOf(MainActivity2Activity detail) {
        return ((TextView) detail.findViewById(R.id.txt1)).getText().toString();
    }
}
