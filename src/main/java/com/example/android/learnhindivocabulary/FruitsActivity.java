/*
 * Shows a scrolling list of fruit vocabulary entries with an adaptive banner ad under it, and
 * plays the audio clip for any entry the user taps. onCreate builds the ad, fills a list of
 * VocabItem entries and hooks a click listener that requests short audio focus before it creates
 * and starts a MediaPlayer. The mediaPlayer field is shared by the click handler, the focus
 * listener, the completion listener and onStop, and releasePlayer is the one place that frees it
 * and gives focus back.
 */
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import vocab.VocabAdapter;
import vocab.VocabItem;

import java.util.ArrayList;

public class FruitsActivity extends Activity {

    /**
     * Holds the clip now playing, or null when nothing is playing; releasePlayer resets it to
     * null.
     */
    MediaPlayer mediaPlayer;
    private FrameLayout adContainer;
    private AdView adView;
    private AudioManager audioManager;
//Audio focus listener
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // A short focus loss pauses the clip and rewinds it to the start, so that the later
            // AUDIOFOCUS_GAIN case replays it from the beginning rather than mid-word.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                mediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // A permanent loss frees the player and abandons focus, because no gain callback
                // is expected to follow.
                releasePlayer();
            }
        }
    };

    /**
     * Turns the screen width into a banner size that fits the current orientation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The metrics give the width in pixels and the density, which relates pixels to dp.
        display.getMetrics(outMetrics);

        // Banner width in dp, taken from the full screen width.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Example: 1080 pixels at density 2.75 gives 392.7, and the cast truncates it to 392 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        AdRequest request = new AdRequest.Builder().build();


        // The size is set on the AdView before loadAd, since the ads library needs the size fixed
        // before it makes a request.
        AdSize adSize = computeAdSize();

        adView.setAdSize(adSize);
        adView.loadAd(request);
    }

    /**
     * Checking for null lets this be called many times in a row: from a tap, on completion, on
     * stop and on focus loss. Only the first call frees anything.
     */
    private void releasePlayer() {
        if(mediaPlayer != null){
            // release the resources
            mediaPlayer.release();
            // Clearing the field marks that nothing is playing, so later calls skip the release.
            mediaPlayer = null;
            // Abandon audio focus when the player is stopped
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Frees the player as soon as a clip ends, so focus is not held after the sound stops.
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

        // Create the adView.
         adContainer = findViewById(R.id.adView);
         adView = new AdView(this);


        // Set the ad unit id.
          adView.setAdUnitId(getString(R.string.listviewbannerid));


        // The AdView is created in code and placed inside the layout's container rather than being
        // declared in the layout.
        adContainer.addView(adView);

        // Start loading the ad.
         loadAd();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is shown once an ad arrives, and hidden with GONE on failure so it
                // takes no space in the layout.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                adView.setVisibility(View.GONE);
            }
        });


        audioManager =( AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // It is final so the anonymous click listener below can read it. List positions match
        // adapter positions, so a tap's position indexes straight into it.
        final ArrayList<VocabItem> items = new ArrayList<VocabItem>();

        // Each entry passes a drawable, three display strings and the raw audio resource that is
        // played on a tap.
        items.add(new VocabItem(R.drawable.fruits, "\u092b\u0932", "Phala","\u0a2b\u0a32\u0a3c",R.raw.friuts));
        items.add(new VocabItem(R.drawable.apple, "\u0938\u0947\u092c", "Seba","\u0a38\u0a47\u0a2c",R.raw.apple));
        items.add(new VocabItem(R.drawable.banana, "\u0915\u0947\u0932\u093e", "Kelaa","\u0a15\u0a47\u0a32\u0a3e",R.raw.banana));
        items.add(new VocabItem(R.drawable.blackberry, "\u091c\u093e\u092e\u0942\u0928 ", "toota","\u0a24\u0a42\u0a24  ", R.raw.blackberry));
        items.add(new VocabItem(R.drawable.watermelon, "\u0924\u0930\u092c\u0942\u091c", "Tarabooja","\u0a24\u0a30\u0a2c\u0a42\u0a1c",R.raw.watermelon));
        items.add(new VocabItem(R.drawable.coconut, "\u0928\u093e\u0930\u093f\u092f\u0932", "Naariala","\u0a28\u0a3e\u0a30\u0a40\u0a05\u0a32",R.raw.coconut));
        items.add(new VocabItem(R.drawable.custardapple, "\u0938\u0940\u0924\u093e\u092b\u0932", "Seetaaphala","\u0a38\u0a40\u0a24\u0a3e\u0a2b\u0a32",R.raw.custardapple));
        items.add(new VocabItem(R.drawable.dates, "\u0916\u091c\u0942\u0930", "Khajoora", "\u0a16\u0a1c\u0a42\u0a30 ",R.raw.dates));
        items.add(new VocabItem(R.drawable.grapes, "\u0905\u0902\u0917\u0942\u0930", "Angoora", "\u0a05\u0a70\u0a17\u0a42\u0a30",R.raw.grapes));
        items.add(new VocabItem(R.drawable.guava, "\u0905\u092e\u0930\u0942\u0926", "Amarooda","\u0a05\u0a2e\u0a30\u0a42\u0a26",R.raw.guava));
        items.add(new VocabItem(R.drawable.lemon, "\u0928\u0940\u0902\u092c\u0942", "Nimboo", "\u0a28\u0a3f\u0a70\u0a2c\u0a42",R.raw.lemon));
        items.add(new VocabItem(R.drawable.mango, "\u0906\u092e", "aama", "\u0a06\u0a2e",R.raw.mango));
        items.add(new VocabItem(R.drawable.oranges, "\u0938\u0902\u0924\u0930\u093e", "Santaraa", "\u0a38\u0a70\u0a24\u0a30\u0a3e",R.raw.orange));
        items.add(new VocabItem(R.drawable.papaya, "\u092a\u092a\u0940\u0924\u093e", "Papeetaa", "\u0a2a\u0a2a\u0a40\u0a24\u0a3e",R.raw.papaya));
        items.add(new VocabItem(R.drawable.pomegranates, "\u0905\u0928\u093e\u0930", "Anaara", "\u0a05\u0a28\u0a3e\u0a30",R.raw.pomegranate));
        items.add(new VocabItem(R.drawable.raisins, "\u0915\u093f\u0938\u092e\u093f\u0938", "Kisamisa", "\u0a15\u0a3f\u0a38\u0a2e\u0a3f\u0a38\u0a3e",R.raw.raisins));
        items.add(new VocabItem(R.drawable.sapota, "\u091a\u0940\u0915\u0942", "Cheeku", "\u0a1a\u0a40\u0a15\u0a42 ",R.raw.sapota));
        items.add(new VocabItem(R.drawable.fig, "\u0905\u0902\u091c\u0940\u0930", "Anjeera", "\u0a05\u0a70\u0a1c\u0a40\u0a30",R.raw.fig));
        items.add(new VocabItem(R.drawable.pineapple, "\u0905\u0928\u093e\u0928\u093e\u0938", "Anaanaasa", "\u0a05\u0a28\u0a3e\u0a28\u0a3e\u0a38",R.raw.pineapple));
        items.add(new VocabItem(R.drawable.gooseberry, "\u0906\u092e\u0932\u093e", "aamalaa", "\u0a06\u0a2e\u0a32\u0a3e ",R.raw.gooseberry));
        items.add(new VocabItem(R.drawable.sugarcane, "\u0917\u0928\u094d\u0928\u093e", "Gannaa","\u0a17\u0a70\u0a28\u0a3e",R.raw.sugarcane));
        items.add(new VocabItem(R.drawable.jujube, "\u092c\u0947\u0930", "ber", "\u0a2c\u0a47\u0a30 ",R.raw.jujube));
        items.add(new VocabItem(R.drawable.apricot, "\u0916\u0942\u092c\u093e\u0928\u0940", "Khadamaanee", "\u0a16\u0a5c\u0a2e\u0a3e\u0a28\u0a40",R.raw.apricot));
        items.add(new VocabItem(R.drawable.jackfruit, "\u0915\u091f\u0939\u0932", "katahala", "\u0a15\u0a1f\u0a39\u0a32 ",R.raw.jackfruit));
        items.add(new VocabItem(R.drawable.pear, "\u0928\u093e\u0936\u092a\u093e\u0924\u0940", "Naashapaatee", "\u0a28\u0a3e\u0a38\u0a3c\u0a2a\u0a3e\u0a24\u0a40",R.raw.pear));
        items.add(new VocabItem(R.drawable.cherry, "\u091a\u0947\u0930\u0940", "Chairee", "\u0a1a\u0a48\u0a30\u0a40",R.raw.cherry));


        // The hex string is parsed into an ARGB colour int and handed to the adapter along with
        // the items.
        VocabAdapter itemsAdapter = new VocabAdapter(this, items, Color.parseColor("#003300"));

        ListView listView = findViewById(R.id.Listview1);

        listView.setAdapter(itemsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Any clip still playing is freed, and its focus given up, before a new request,
                // so two players never overlap.
                releasePlayer();

                VocabItem vocab = items.get(position);

                // Transient focus suits a short clip and lets other audio resume once it is given
                // back.
                int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // If focus is refused, nothing is created or played.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

                    mediaPlayer = MediaPlayer.create(FruitsActivity.this, vocab.getAudioResourceId());

                    mediaPlayer.start();

                    // The completion listener is attached after start, and it frees this player
                    // once the clip ends.
                    mediaPlayer.setOnCompletionListener(completionListener);

                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Freeing the player here stops playback and releases focus once the activity is no longer
        // visible.
        releasePlayer();
    }
}
