/*
 * Runs every screen through the same checks under Robolectric: the row count and what row 1 shows,
 * the clip a tap plays and the focus it asks for, how that player reacts to focus changes,
 * completion and stopping, and how the banner follows load results. Each parameter row holds the
 * screen class, its row count, the colour, row 1's three texts, its picture (0 for none) and its
 * clip. setUp hooks ShadowMediaPlayer before the screen starts, so every player created goes into
 * players, and tap picks out the newest one.
 */
package com.example.android.learnhindivocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.devstudios.learnpunjabifromhindi.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Each of the nine screens, started as the host starts it: its list, its clips and its banner. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The "{0}" name labels each run by its activity class, and the columns follow the
     * constructor's order.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {AnimalsActivity.class, 55, "#00008b", "कुत्ता", "Kutaa", "ਕੁੱਤਾ", R.drawable.dog, R.raw.dog},
                {BirdsActivity.class, 50, "#000066", "आ", "", "ਆ  ", 0, R.raw.w2},
                {BodypartsActivity.class, 57, "#00008b", "आंखें", "Akha", "ਅੱਖ", R.drawable.eyes1, R.raw.eyes},
                {ColorsActivity.class, 15, "#190033", "काला", "Kaalaa", "ਕਾਲਾ", R.drawable.black, R.raw.black},
                {FruitsActivity.class, 26, "#003300", "\u0938\u0947\u092c", "Seba", "\u0a38\u0a47\u0a2c", R.drawable.apple, R.raw.apple},
                {PeopleActivity.class, 37, "#336600", "माँ", "Maataa", "ਮਾਤਾ ", R.drawable.mother, R.raw.mother},
                {SentencesActivity.class, 34, "#333300", "\u0905\u0932\u0935\u093f\u0926\u093e", "Alavidaa ",
                        "\u0a05\u0a32\u0a35\u0a3f\u0a26\u0a3e", 0, R.raw.goodbye},
                {VegetablesActivity.class, 39, "#000066", "टमाटर", "Tamaatara", "ਟਮਾਟਰ", R.drawable.tomatoe, R.raw.tomato},
                {VerbsActivity.class, 32, "#00008b", "खाना", "Khaana", "ਖਾਣ ", 0, R.raw.eat},
        });
    }

    private final Class<? extends Activity> screen;
    private final int rows;
    private final String colour;
    private final String devanagari;
    private final String latin;
    private final String gurmukhi;
    private final int picture;
    private final int clip;

    /**
     * Holds the players in creation order, filled by the create listener installed in setUp.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<? extends Activity> controller;
    private ListView list;
    private ShadowAudioManager audio;

    public ScreensTest(Class<? extends Activity> screen, int rows, String colour, String devanagari,
                       String latin, String gurmukhi, int picture, int clip) {
        this.screen = screen;
        this.rows = rows;
        this.colour = colour;
        this.devanagari = devanagari;
        this.latin = latin;
        this.gurmukhi = gurmukhi;
        this.picture = picture;
        this.clip = clip;
    }

    @Before
    public void setUp() {
        // Any data source reports a 1000 ms clip with no preparation delay, so players can start
        // at once and move forward as looper time passes.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        start();
    }

    private void start() {
        // setup() takes the screen through create, start, resume and visible, as a launch does.
        controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        list = activity.findViewById(R.id.Listview1);
        // The shadow records focus requests and abandonments, and lets a test pick the answer to
        // the next request.
        audio = shadowOf((AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE));
    }

    private MediaPlayer tap(int row) {
        int before = players.size();
        // The clicked view is a freshly inflated row, and the id argument is given the same number
        // as the position.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Returns null when the click created no player; otherwise returns the last one added,
        // which is the player this tap made.
        return players.size() > before ? players.get(players.size() - 1) : null;
    }

    private AudioManager.OnAudioFocusChangeListener focusListener() {
        // This is the listener the screen passed with its latest focus request.
        return audio.getLastAudioFocusRequest().listener;
    }

    @Test
    public void showsEachRowAndPlaysTheTappedRowsOwnClip() {
        assertEquals(rows, list.getAdapter().getCount());

        View row = list.getAdapter().getView(1, null, list);
        assertEquals(devanagari, ((TextView) row.findViewById(R.id.devanagari_text)).getText().toString());
        assertEquals(latin, ((TextView) row.findViewById(R.id.latin_text)).getText().toString());
        assertEquals(gurmukhi, ((TextView) row.findViewById(R.id.gurmukhi_text)).getText().toString());
        // Color.parseColor turns "#rrggbb" into an opaque int: "#00008b" gives 0xFF00008B, the
        // value VocabAdapter paints.
        assertEquals(Color.parseColor(colour),
                ((ColorDrawable) row.findViewById(R.id.text_container).getBackground()).getColor());
        ImageView image = row.findViewById(R.id.image);
        // A picture value of 0 means the row has no image, so the ImageView is expected to be
        // GONE.
        if (picture == 0) {
            assertEquals(View.GONE, image.getVisibility());
        } else {
            assertEquals(View.VISIBLE, image.getVisibility());
            assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        MediaPlayer player = tap(1);
        assertEquals(clip, shadowOf(player).getSourceResId());
        assertEquals(State.STARTED, shadowOf(player).getState());
        // The tap is expected to ask only for short-lived focus.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audio.getLastAudioFocusRequest().durationHint);
    }

    @Test
    public void aSecondTapReleasesTheFirstPlayer() {
        MediaPlayer first = tap(0);
        MediaPlayer second = tap(1);
        // END is the released state, so the first player must be freed once a second tap starts
        // another.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(State.STARTED, shadowOf(second).getState());
    }

    @Test
    public void refusedFocusPlaysNothing() {
        // With the next request denied, the tap should create no player, so tap returns null.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertEquals(null, tap(1));
    }

    @Test
    public void transientLossPausesAndRewindsAndGainPlaysAgain() {
        MediaPlayer player = tap(1);
        // The second loss type is tested on the same player that the first pass resumed.
        for (int loss : new int[] {AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK}) {
            // Idling 300 ms moves the player about 300 ms into its 1000 ms clip, so the later
            // position of 0 shows it was rewound and not only paused.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(player.getCurrentPosition() > 0);
            focusListener().onAudioFocusChange(loss);
            // Runs anything the listener posted before the state is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(State.PAUSED, shadowOf(player).getState());
            assertEquals(0, player.getCurrentPosition());
            focusListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            assertEquals(State.STARTED, shadowOf(player).getState());
        }
    }

    @Test
    public void permanentLossCompletionAndStopReleaseThePlayerAndAbandonFocus() {
        // The endings are: 0, a permanent focus loss; 1, the clip finishing; 2, the screen being
        // paused and stopped. Each pass calls start() again, so each ending gets its own screen
        // and player.
        for (int ending = 0; ending < 3; ending++) {
            start();
            MediaPlayer player = tap(1);
            AudioManager.OnAudioFocusChangeListener listener = focusListener();
            if (ending == 0) {
                listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
            } else if (ending == 1) {
                shadowOf(player).invokeCompletionListener();
            } else {
                controller.pause().stop();
            }
            assertEquals(State.END, shadowOf(player).getState());
            // The listener that requested focus must be the one that gives it up.
            assertEquals(listener, audio.getLastAbandonedAudioFocusListener());
        }
    }

    @Test
    public void theBannerShowsOnceLoadedAndIsGoneWhenLoadingFails() {
        FrameLayout container = controller.get().findViewById(R.id.adView);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner should span the full screen width in pixels and have a nonzero height.
        assertEquals(controller.get().getResources().getDisplayMetrics().widthPixels, banner.getWidth());
        assertTrue(banner.getHeight() > 0);

        // AdView reports a failed load when its unit id is empty, and it reports only on the
        // posted callback. idle() runs that callback, after which the screen is expected to hide
        // the banner.
        banner.setAdUnitId("");
        banner.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());

        // Loading again with the screen's own unit id should succeed and show the banner again.
        banner.setAdUnitId(controller.get().getString(R.string.listviewbannerid));
        banner.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
