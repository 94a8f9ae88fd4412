package com.example.android.learnhindivocabulary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.devstudios.learnpunjabifromhindi.R;

import vocab.VocabAdapter;
import vocab.VocabItem;

import java.util.ArrayList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Lists verb words with a banner ad, and plays each verb's audio clip when its row is tapped.
 */
public class VerbsActivity extends Activity {

    /*the following code is for banner ad*/
    /**
     * The AdView to be shown.
     */
    private AdView adView;
    /**
     * The Container
     */
    private FrameLayout adContainer;

    /**
     * At most one live player. It is null whenever nothing is playing.
     */
    MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // A short or duckable loss pauses and rewinds, so a later gain restarts the clip from
            // its beginning.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                mediaPlayer.start();

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // On a permanent loss, release the player and return focus.
                releasePlayer();

            }
        }
    };

    /**
     * Width in dp example: 720 px at density 2.0 is 360 dp. Any fraction is dropped by the int
     * cast.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Calculate the ad width in pixels based on display width.
        float widthPixels = displayMetrics.widthPixels;
        // Convert pixels to density independent pixels (dp).
        float widthDP = widthPixels / displayMetrics.density;

        // Create an adaptive ad size for that width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthDP);
    }

    /**
     * Load and display the banner ad.
     */
    private void loadAd() {
        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Create adaptive ad size.
        AdSize adSize = computeAdSize();

        // Set the adSize for the AdView.
        adView.setAdSize(adSize);

        // Load the adaptive ad.
        adView.loadAd(adRequest);
    }

    /**
     * Idempotent: after the first call the field is null and later calls skip everything.
     */
    private void releasePlayer() {

        if (mediaPlayer != null) {

            mediaPlayer.release();


            mediaPlayer = null;

            // Focus is returned only when a player was actually held.
            audioManager.abandonAudioFocus(audioFocusListener);
        }

    }

    /**
     * Releasing on completion gives focus back right after each word finishes.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            releasePlayer();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);
        // Find the banner ad container
        adContainer = findViewById(R.id.adView);

        // Create a banner ad.
        adView = new AdView(VerbsActivity.this);
        // The unit ID must be in place before loadAd is called below.
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);


        // Load a banner ad.
        loadAd();

        // Set an AdListener for the AdView.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // Hide the banner on failure so no blank strip remains above the list.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        // Create and setup the {@link AudioManager} to request audio focus
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // These entries use the VocabItem constructor without a drawable. The position in this
        // list is the row index used on click.
        final ArrayList<VocabItem> items = new ArrayList<VocabItem>();
        items.add(new VocabItem("क्रिया", "kriaavaa","ਕ੍ਰਿਆਵਾਂ ", R.raw.verbs));
        items.add(new VocabItem("खाना", "Khaana", "ਖਾਣ ", R.raw.eat));
        items.add(new VocabItem("पीना", " Peena", "ਪੀਣ ", R.raw.drink));
        items.add(new VocabItem("काटना", "Katanaa", "ਕੱਟਣਾ", R.raw.bite));
        items.add(new VocabItem("सोना", "Saunna ", "ਸੌਂਣ ", R.raw.sleep1));
        items.add(new VocabItem("बैठना", "Baithana", "ਬੈਠਣ ", R.raw.sit));
        items.add(new VocabItem("देना", "Dena", "ਦੇਣ", R.raw.give));
        items.add(new VocabItem("लेना", "Laina ", "ਲੈਣ ", R.raw.take));
        items.add(new VocabItem("चलना", "Chalo", "ਚੱਲੋ", R.raw.walk));
        items.add(new VocabItem("जाना", "Jaanaa", "ਜਾਣਾ", R.raw.go));
        items.add(new VocabItem("आना", "Aanaa", "ਆਣਾ", R.raw.come));
        items.add(new VocabItem("बोलना", "Bolana ", "ਬੋਲਣ ", R.raw.speak));
        items.add(new VocabItem("सुनना", "Sunana ", "ਸੁਣਨ ", R.raw.hear));
        items.add(new VocabItem("देखना", "Dekhana ", "ਦੇਖਣ ", R.raw.look));
        items.add(new VocabItem("करना", "Karanaa", "ਕਰਨਾ", R.raw.todo));
        items.add(new VocabItem("सोचना", "Sochana ", "ਸੋਚਣ ", R.raw.think));
        items.add(new VocabItem("चाहना", "Chaahunaa", "ਚਾਹੁਣਾ", R.raw.want));
        items.add(new VocabItem("पूछना", "Puchana ", "ਪੁੱਛਣ ", R.raw.ask));
        items.add(new VocabItem("लिखना", "Likhana", "ਲਿਖਣ ", R.raw.write));
        items.add(new VocabItem("पढना", "Padna", "ਪੜ੍ਹਨ ", R.raw.read));
        items.add(new VocabItem("गाना", "Gaanaa", "ਗਾਣਾ", R.raw.sing));
        items.add(new VocabItem("हसना", "Haasaa", "ਹਾਸਾ", R.raw.smile));
        items.add(new VocabItem("रोना", "Ronaa", "ਰੋਣਾ", R.raw.cry));
        items.add(new VocabItem("नाचना", "Naacha", "ਨਾਚ", R.raw.dance));
        items.add(new VocabItem("नहाना", "Nahaaunaa", "ਨਹਾਉਣਾ", R.raw.bath));
        items.add(new VocabItem("तैरना", "Tairan", "ਤੈਰਨ ", R.raw.swim));
        items.add(new VocabItem("जानना", "pataa karana", "ਪਤਾ ਕਰਨ", R.raw.find));
        items.add(new VocabItem("लाना", "Lai aanaa", "ਲੈ ਆਣਾ", R.raw.get));
        items.add(new VocabItem("मारना", "Maarana ", "ਮਾਰਨ ", R.raw.kill));
        items.add(new VocabItem("मरना", "Marnaa", "ਮਰਨਾ", R.raw.die));
        items.add(new VocabItem("खरीदना", "Khareedana", "ਖਰੀਦਣ ", R.raw.buy));
        items.add(new VocabItem("बेचना", "Vechana", "ਵੇਚਣ ", R.raw.sell));

        //Instantiation of the custom class
        VocabAdapter adapter = new VocabAdapter(this, items,Color.parseColor("#00008b"));

        ListView listview = findViewById(R.id.Listview1);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Release MediaPlayer for other app to use sound resources of the system
                releasePlayer();

                // The adapter shares this list, so position maps straight to the tapped item.
                VocabItem vItem = items.get(position);

                // Request audio focus for playback
                int result = audioManager.requestAudioFocus(audioFocusListener,
                        //Use the music stream
                        AudioManager.STREAM_MUSIC,

                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // Playback starts only when focus is granted. Otherwise mediaPlayer stays null.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // Start Playback
                    mediaPlayer = MediaPlayer.create(VerbsActivity.this, vItem.getAudioResourceId());
                    mediaPlayer.start();

                    //set up a listener on the media player so that we can
                    // stop the release the media player once audio playback is complete
                    mediaPlayer.setOnCompletionListener(completionListener);
                }


            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops and frees playback once the activity is no longer visible.
        releasePlayer();
    }

}
