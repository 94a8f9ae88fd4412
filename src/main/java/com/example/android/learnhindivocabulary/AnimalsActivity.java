/*
 * Shows a scrollable list of entries, each pairing a picture, three text strings and a sound clip,
 * above a banner ad sized to the screen width. onCreate builds and loads the banner, fills a list
 * of VocabItem objects, hands it to a VocabAdapter and attaches a click handler. A click stops any
 * current clip and asks the system for short-lived audio focus. Only when focus is granted does it
 * play the clip tied to the clicked entry. The shared mediaPlayer field holds one player at a
 * time; releaseMediaPlayer frees it and gives focus back, and is reached from clip completion,
 * permanent focus loss, a new click and onStop.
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

import vocab.VocabItem;
import vocab.VocabAdapter;

import java.util.ArrayList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AnimalsActivity extends Activity {
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Current clip player; it is null whenever no clip is loaded, and releaseMediaPlayer checks
     * for that before freeing it.
     */
    MediaPlayer mediaPlayer;
    private AudioManager audioManager;

    /**
     * Reacts to focus changes while a clip holds focus. A short loss pauses and rewinds to
     * position zero, so regaining focus replays the clip from the beginning; a permanent loss
     * frees the player and the focus.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener
            = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                mediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                releaseMediaPlayer();
            }
        }
    };

    /**
     * Frees the player and returns audio focus once a clip plays to its end, so focus is not kept
     * after playback.
     */
    private MediaPlayer.OnCompletionListener completionListener
            = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            releaseMediaPlayer();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);

        // Locate the FrameLayout that holds the banner
        adContainer = findViewById(R.id.adView);

// Setup the banner ad.
        adView = new AdView(this);
        // The unit id comes from a string resource, and the view is placed in the container before
        // loadAd sizes it and sends the request.
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);
        // loadAd works on adView, so it can only run after the view has been created; it sets the
        // size from the current screen width before requesting.
        loadAd();
// Hide the banner if loading fails, show it once loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        // Kept in a field because the click handler requests focus through it and
        // releaseMediaPlayer abandons focus through it.
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // Declared final so the anonymous click handler can read it; the same list backs the
        // adapter, so a clicked position indexes the matching entry here.
        final ArrayList<VocabItem> items = new ArrayList<VocabItem>();
        // Each entry takes an image resource, three text strings and a raw audio resource; the
        // order of these calls is the order shown in the list.
        items.add(new VocabItem(R.drawable.animals,  "जानवर", "Jaanavara", "ਜਾਨਵਰ",  R.raw.animal));
        items.add(new VocabItem(R.drawable.dog,  "कुत्ता", "Kutaa", "ਕੁੱਤਾ",  R.raw.dog));
        items.add(new VocabItem(R.drawable.cat,  "बिल्ली", "Bilee ", "ਬਿੱਲੀ",  R.raw.cat));
        items.add(new VocabItem(R.drawable.bear,  "भालू", "Richa", "ਰਿੱਛ", R.raw.bear));
        items.add(new VocabItem(R.drawable.buffalo,  "भैंस", "Majha", "ਮੱਝ", R.raw.buffalo));
        items.add(new VocabItem(R.drawable.camel,  "ऊंट", "ootha", "ਊਠ",  R.raw.camel));
        items.add(new VocabItem(R.drawable.cow,  "गाय", "Gaoo", "ਗਊ", R.raw.cow));
        items.add(new VocabItem(R.drawable.donkey,  "गधा", "Gadhaa", "ਗਧਾ", R.raw.donkey));
        items.add(new VocabItem(R.drawable.elephant,  "हाथी", "Haathee", "ਹਾਥੀ",  R.raw.elephant));
        items.add(new VocabItem(R.drawable.fox,  "\u0932\u094b\u092e\u095c\u0940", "Loonbadee", "ਲੂੰਬੜੀ", R.raw.fox));
        items.add(new VocabItem(R.drawable.crocodile,  "मगरमच्छ", "Magaramacha", "ਮਗਰਮੱਛ", R.raw.crocodile));
        items.add(new VocabItem(R.drawable.deer,  "हिरन", "Hirana", "ਹਿਰਨ", R.raw.deer));
        items.add(new VocabItem(R.drawable.frog,  "मेंडक", "Dadoo", "ਡੱਡੂ", R.raw.frog));
        items.add(new VocabItem(R.drawable.goat,  "बकरी", "Bakaree", "ਬੱਕਰੀ", R.raw.goat));
        items.add(new VocabItem(R.drawable.horse,  "घोडा", "Ghodaa", "\u0a18\u0a4b\u0a21\u0a3e", R.raw.horse));
        items.add(new VocabItem(R.drawable.lion,  "सिंह", "shera", "\u0a38\u0a3c\u0a47\u0a30", R.raw.lion));
        items.add(new VocabItem(R.drawable.lizard,  "छिपकली", "Kiralee", "ਕਿਰਲੀ", R.raw.lizard));
        items.add(new VocabItem(R.drawable.monkey,  "बन्दर", "Baandara", "\u0a2c\u0a3e\u0a02\u0a26\u0a30", R.raw.monkey));
        items.add(new VocabItem(R.drawable.mosquito,  "मच्छर", "Machara", "ਮੱਛਰ", R.raw.mosquito));
        items.add(new VocabItem(R.drawable.rat,  "चूहा", "Choohaa", "ਚੂਹਾ", R.raw.rat));
        items.add(new VocabItem(R.drawable.ox,  "बैल", "Balada", "ਬਲਦ",R.raw.ox));
        items.add(new VocabItem(R.drawable.pig,  "सुअर", "Soora", "ਸੂਰ", R.raw.pig));
        items.add(new VocabItem(R.drawable.rabbit,  "खरगोश", "Kharagosha", "\u0a16\u0a3c\u0a30\u0a17\u0a4b\u0a38\u0a3c", R.raw.rabbit));
        items.add(new VocabItem(R.drawable.sheep,  "भेड", "Bheda", "ਭੇਡ", R.raw.sheep));
        items.add(new VocabItem(R.drawable.snake,  "साँप", "Sapa", "ਸੱਪ", R.raw.snake));
        items.add(new VocabItem(R.drawable.scorpion,  "बिच्छू", "Bichoo", "ਬਿੱਛੂ", R.raw.scorpion));
        items.add(new VocabItem(R.drawable.fish,  "मछली", "Machee", "ਮੱਛੀ", R.raw.fish));
        items.add(new VocabItem(R.drawable.spider,  "मकडी", "Makadee", "ਮੱਕੜੀ", R.raw.spider));
        items.add(new VocabItem(R.drawable.squirrel,  "गिलहरी", "Kaato", "ਕਾਟੋ", R.raw.squirrel));
        items.add(new VocabItem(R.drawable.animals,  "बाघ", "Baagha", "ਬਾਘ", R.raw.tiger));
        items.add(new VocabItem(R.drawable.tortoise,  "कछुआ", "Kachookamaa", "\u0a15\u0a71\u0a1b\u0a42\u0a15\u0a70\u0a2e\u0a3e", R.raw.tortoise));
        items.add(new VocabItem(R.drawable.wolf,  "\u092d\u0947\u095c\u093f\u092f\u093e", "Baghiaara", "ਬਘਿਆੜ", R.raw.wolf));
        items.add(new VocabItem(R.drawable.ant,  "चींटी", "Keedee", "ਕੀੜੀ", R.raw.ant));
        items.add(new VocabItem(R.drawable.housefly,  "मक्खी", "Makhee", "ਮੱਖੀ ", R.raw.housefly));
        items.add(new VocabItem(R.drawable.swans,  "\u091a\u093f\u095c\u093f\u092f\u093e", "Panchee", "ਪੰਛੀ", R.raw.birds));
        items.add(new VocabItem(R.drawable.cock,  "मुर्गा", "Kukada", "ਕੁੱਕੜ ", R.raw.cock));
        items.add(new VocabItem(R.drawable.hen,  "मुर्गी", "Kukadee", "ਕੁਕੜੀ", R.raw.hen));
        items.add(new VocabItem(R.drawable.crow,  "कौआ", "Kaa", "\u0a15\u0a3e\u0a02 ", R.raw.crow));
        items.add(new VocabItem(R.drawable.cuckoo,  "कोयल", "Kokee", "ਕੋਕੀ", R.raw.cuckoo));
        items.add(new VocabItem(R.drawable.pigeon,  "कबूतर", "Kabootara", "ਕਬੂਤਰ", R.raw.pigeon));
        items.add(new VocabItem(R.drawable.duck,  "बतख", "Batakha", "\u0a2c\u0a24\u0a16\u0a3c", R.raw.duck));
        items.add(new VocabItem(R.drawable.eagle2,  "बाज", "Ila", "ਇੱਲ", R.raw.eagle));
        items.add(new VocabItem(R.drawable.kingfisher,  "राम चिडिया", "Kingaphishara", "\u0a15\u0a3f\u0a70\u0a17\u0a2b\u0a3f\u0a38\u0a3c\u0a30 ", R.raw.kingfisher));
        items.add(new VocabItem(R.drawable.mynah,  "मैना", "Gataara", "ਗਟਾਰ ", R.raw.mynah));
        items.add(new VocabItem(R.drawable.nightingale,  "बुलबुल", "Bulbul", "ਬੁਲਬੁਲ", R.raw.nightingale));
        items.add(new VocabItem(R.drawable.ostrich,  "शुतरमुर्ग", "shutaramuraga ", "\u0a38\u0a3c\u0a41\u0a24\u0a30\u0a2e\u0a41\u0a30\u0a17", R.raw.ostrich));
        items.add(new VocabItem(R.drawable.owl,  "उल्लू", "Ulloo", "ਉੱਲੂ ", R.raw.owl));
        items.add(new VocabItem(R.drawable.parrot,  "तोता", "Totaa", "ਤੋਤਾ ", R.raw.parrot));
        items.add(new VocabItem(R.drawable.peacock,  "मोर", "Mor", "ਮੋਰ", R.raw.peacock));
        items.add(new VocabItem(R.drawable.skylark,  "अबाबील", "Tateeharee", "ਟਟੀਹਰੀ ", R.raw.skylark));
        items.add(new VocabItem(R.drawable.sparrow,  "गौरैया", "Chidee", "ਚਿੜੀ ", R.raw.sparrow));
        items.add(new VocabItem(R.drawable.swans,  "हंस", "Hansa", "\u0a39\u0a70\u0a38 ", R.raw.swan));
        items.add(new VocabItem(R.drawable.woodpecker,  "कठफोडवा", "Kathaphodaa", "ਕਠਫੋੜਾ ", R.raw.woodpecker));
        items.add(new VocabItem(R.drawable.crane,  "सारस", "Saarasa", "ਸਾਰਸ ", R.raw.crane));
        items.add(new VocabItem(R.drawable.quail,  "\u092c\u091f\u0947\u0930", "Bateraa", "ਬਟੇਰਾ ", R.raw.quail));


        // The adapter receives this context, the entry list and a parsed color value.
        VocabAdapter adapter = new VocabAdapter(this, items, Color.parseColor("#00008b"));

        ListView listView  = findViewById(R.id.Listview1);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Stopping any clip first keeps a single player alive and returns the old focus
                // before it is requested again.
                releaseMediaPlayer();

                VocabItem vocabItem = items.get(i);

                // Transient focus is requested on the music stream. The player is built only when
                // the request is granted, so a refused request leaves mediaPlayer null and nothing
                // plays.
                int result = audioManager.requestAudioFocus(audioFocusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    //creating media player
                    mediaPlayer = MediaPlayer.create(AnimalsActivity.this, vocabItem.getAudioResourceId());
                    //Starting  media player
                    mediaPlayer.start();
                    // On completion, releaseMediaPlayer nulls the field and abandons focus.
                    mediaPlayer.setOnCompletionListener(completionListener);
                }

            }

        });
    }

    /**
     * Converts the screen width from pixels to density-independent units and asks the ads library
     * for an anchored adaptive banner size for the current orientation. For example, 1080 pixels
     * at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads a banner ad.
     */
    private void loadAd() {

        // No options are set on the builder, so this is a default request.
        AdRequest adRequest = new AdRequest.Builder()
                    .build();

        // The size is put on the view before the load request so the ad is fetched at the computed
        // width.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Leaving the screen frees the player and its focus, so a clip does not keep playing in the
     * background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        releaseMediaPlayer();
    }

    /**
     * Frees the player, clears the field and abandons focus. When the field is already null it
     * does nothing, so completion, focus loss, clicks and onStop can each call it in any order.
     */
    private void releaseMediaPlayer(){
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            audioManager.abandonAudioFocus(audioFocusListener);

        }
    }
}
