/*
 * Shows a scrollable list of vegetable vocabulary entries and plays an entry's recording when its
 * row is tapped. onCreate first sets up a banner ad sized to the screen width, then builds the
 * list and attaches the click handler. Playback shares the mediaPlayer and audioManager fields.
 * Each tap releases any current player, requests transient audio focus, and creates a new player
 * only if focus is granted. Clip completion, permanent focus loss and onStop all go through
 * releasePlayer, which frees the player and gives up focus.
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

import vocab.VocabAdapter;
import vocab.VocabItem;

import java.util.ArrayList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class VegetablesActivity extends Activity {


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
     * Holds the player for the clip now playing, or null when nothing is playing. releasePlayer
     * sets it back to null, so one instance is never released twice.
     */
    MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    /**
     * Reacts to focus changes caused by other audio. A short loss (ducking included) pauses the
     * clip, regaining focus resumes it, and a permanent loss frees the player entirely.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                mediaPlayer.pause();
                // Rewinding after the pause makes a later AUDIOFOCUS_GAIN replay the word from its
                // start rather than from the middle.
                mediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                mediaPlayer.start();

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                releasePlayer();

            }
        }
    };

    /**
     * Derives the banner width in dp from the display's pixel width and density. For example, 1080
     * px at density 3.0 gives 360 dp. The int cast drops any fraction before an anchored adaptive
     * size is requested for the current orientation.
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

    private void releasePlayer() {

        // This is called from a new tap, from completion, from focus loss and from onStop, in any
        // order. After the first call following a playback, mediaPlayer is null, so later calls do
        // nothing until a new player is created.
        if (mediaPlayer != null) {

            mediaPlayer.release();


            mediaPlayer = null;

            // Abandoning focus here also stops further callbacks to audioFocusListener, whose
            // branches call methods on mediaPlayer.
            audioManager.abandonAudioFocus(audioFocusListener);
        }

    }

    /**
     * Frees the player as soon as a clip finishes, so audio resources are held only while a word
     * is playing.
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
        // This layout has to supply both the ad container (R.id.adView) and the list
        // (R.id.Listview1) that are looked up below.
        setContentView(R.layout.listview_layout);


        // Find the banner ad container
        adContainer = findViewById(R.id.adView);

        // Create a banner ad.
        adView = new AdView(VegetablesActivity.this);
        // The ad unit id comes from a string resource and is set before loadAd runs. The view is
        // added to the container before any ad arrives.
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);
        // Load a banner ad.
        loadAd();

        // Set an AdListener for the AdView.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load sets the banner to GONE, so it takes no layout space and the list
                // can use the full height. A later successful load makes it visible again.
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        // Create and setup the {@link AudioManager} to request audio focus
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Declared final so the click listener can read it. List positions follow the order of
        // insertion, so the position passed to onItemClick indexes directly into this list.
        final ArrayList<VocabItem> items = new ArrayList<VocabItem>();
        // Each entry pairs a drawable and three text strings with the raw audio resource that the
        // click handler later plays through getAudioResourceId.
        items.add(new VocabItem(R.drawable.vegetables, "सब्जिया", "Sabajiyaa", "\u0a38\u0a2c\u0a1c\u0a3c\u0a40\u0a06\u0a02", R.raw.vegetables));
        items.add(new VocabItem(R.drawable.tomatoe, "टमाटर", "Tamaatara", "ਟਮਾਟਰ", R.raw.tomato));
        items.add(new VocabItem(R.drawable.tamarind, "इमली", "Imalee","ਇਮਲੀ ", R.raw.tamarind));
        items.add(new VocabItem(R.drawable.bitterguard, "करेला ", "Karela","ਕਰੇਲਾ ", R.raw.bittergourd));
        items.add(new VocabItem(R.drawable.bottleguard, "लौकी", "Laukee",   "ਲੌਕੀ ", R.raw.bottlegourd));
        items.add(new VocabItem(R.drawable.cabbage, "पत्ता गोभी ", "Pataagobhee", "ਪੱਤਾਗੋਭੀ", R.raw.cabbage));
        items.add(new VocabItem(R.drawable.cauliflower, "फूल गोभी", "Phula gobhee", "ਫੁੱਲ ਗੋਭੀ", R.raw.cauliflower));
        items.add(new VocabItem(R.drawable.carrot, "गाजर", "Gaajara", "ਗਾਜਰ", R.raw.carrot));
        items.add(new VocabItem(R.drawable.chilli, "मिर्च", "Miracha","ਮਿਰਚ", R.raw.chilli));
        items.add(new VocabItem(R.drawable.cucumber, "\u0915\u0915\u0921\u093c\u0940", "Kheeraa", "ਖੀਰਾ", R.raw.cucumber));
        items.add(new VocabItem(R.drawable.brinjal, "बैंगन", "Baingana", "ਬੈਂਗਣ ", R.raw.brinjal));
        items.add(new VocabItem(R.drawable.ash_gourd1, "पेठा", "Gheeaa", "ਘੀਆ ", R.raw.ashgourd));
        items.add(new VocabItem(R.drawable.beetroot, "चुकंदर", "chukandar","ਚੁਕੰਦਰ",  R.raw.beetroot));
        items.add(new VocabItem(R.drawable.bellpepper, "शिमला मिर्च", "shimlaa Miracha", "\u0a38\u0a3c\u0a3f\u0a2e\u0a32\u0a3e  \u0a2e\u0a3f\u0a30\u0a1a", R.raw.capsicum));
        items.add(new VocabItem(R.drawable.coriander, "धनिया", "Dhaneeaa", "ਧਨੀਆ ", R.raw.coriander));
        items.add(new VocabItem(R.drawable.corn, "मक्का", "Makai", "ਮਕਈ", R.raw.corn));
        items.add(new VocabItem(R.drawable.fenugreek_leaves, "मेथी", "Methi", "ਮੇਥੀ ", R.raw.fenugreekleaf));
        items.add(new VocabItem(R.drawable.garlic, "लहसुन", "Lasana", "ਲਸਣ", R.raw.garlic));
        items.add(new VocabItem(R.drawable.green_chili, "हरी मिर्च", "Haraa Miracha", "ਹਰਾ ਮਿਰਚ", R.raw.greenchilli));
        items.add(new VocabItem(R.drawable.okra, "भिन्डी", "Bhindee","ਭਿੰਡੀ ", R.raw.okra));
        items.add(new VocabItem(R.drawable.mushroom, "कुकुरमुत्ता", "Khunbha", "ਖੁੰਭ", R.raw.mushroom));
        items.add(new VocabItem(R.drawable.onion, "प्याज", "Piaaz","\u0a2a\u0a3f\u0a06\u0a1c\u0a3c", R.raw.onions));
        items.add(new VocabItem(R.drawable.peas, "मटर", "Matara","ਮਟਰ", R.raw.peas));
        items.add(new VocabItem(R.drawable.potato, "आलू", "Aaloo","ਆਲੂ", R.raw.potato));
       items.add(new VocabItem(R.drawable.radish, "मूली", "Moolee","ਮੂਲੀ", R.raw.radish));
        items.add(new VocabItem(R.drawable.spinach, "पालक", "Paalaka", "ਪਾਲਕ", R.raw.spinach));
        items.add(new VocabItem(R.drawable.sweet_potato_1, "शकर कन्द", "Shakarakandee", "\u0a36\u0a15\u0a30\u0a15\u0a70\u0a26\u0a40 ", R.raw.sweetpotato));
        items.add(new VocabItem(R.drawable.turmeric, "हल्दी", "haladee","ਹਲਦੀ ", R.raw.turmeric));
        items.add(new VocabItem(R.drawable.turnip, "शलगम", "Shalagama", "\u0a36\u0a32\u0a17\u0a2e ", R.raw.turnip));
        items.add(new VocabItem(R.drawable.ginger, "अदरक", "adaraka", "ਅਦਰਕ ", R.raw.ginger));
        items.add(new VocabItem(R.drawable.blackpepper, "काली मिर्च", "Kaalee miracha ", "ਕਾਲੀ ਮਿਰਚ   ", R.raw.blackpepper));
        items.add(new VocabItem(R.drawable.elaichi, "इलायची", "ilaaichi", "ਇਲਾਇਚੀ ", R.raw.cardamom));
        items.add(new VocabItem(R.drawable.ridgeguard, "तुरई", "Toree", "ਟੋਰੀ ", R.raw.ridgeguard));
        items.add(new VocabItem(R.drawable.mint, "पुदीना", "Pudeenaa ","ਪੁਦੀਨਾ  ", R.raw.mint));
        items.add(new VocabItem(R.drawable.clusterbeans, "गवार फली ", "gavaar phali", "ਗਵਾਰ ਫਲੀ", R.raw.clusterbeans));
        items.add(new VocabItem(R.drawable.curryleaves, "करी पत्ते", "Karee pataa","ਕਰੀਪਤਾ", R.raw.curryleaves));
        items.add(new VocabItem(R.drawable.groundnut, "मूंगफली ", "Moongaphali", "ਮੂੰਗਫਲੀ ", R.raw.groundnut));
        items.add(new VocabItem(R.drawable.lentils, "दाल", "Daala","ਦਾਲ ", R.raw.lentils));
        items.add(new VocabItem(R.drawable.cuminseeds, "जीरा", "Jeeraa", "ਜੀਰਾ ", R.raw.cuminseeds));

        //Instantiation of the custom class
        VocabAdapter adapter = new VocabAdapter(this, items,Color.parseColor("#000066"));



        ListView listview = findViewById(R.id.Listview1);
        // The adapter draws each VocabItem as a row. The color passed to its constructor is the
        // only argument that differs from the other list screens built the same way.
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Release MediaPlayer for other app to use sound resources of the system
                releasePlayer();

                VocabItem vItem = items.get(position);

                // Request audio focus for playback
                int result = audioManager.requestAudioFocus(audioFocusListener,
                        //Use the music stream
                        AudioManager.STREAM_MUSIC,

                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // If focus is denied, nothing plays and mediaPlayer stays null from the release
                // above, so later releasePlayer calls have nothing to free.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // Start Playback
                    mediaPlayer = MediaPlayer.create(VegetablesActivity.this, vItem.getAudioResourceId());
                    // The completion listener is attached right after start, so when this clip
                    // ends releasePlayer clears the field and abandons focus.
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
        // Releasing on stop frees the player and audio focus once the screen is no longer visible,
        // so a clip does not keep playing in the background.
        releasePlayer();
    }

}
