/*
 * Shows a scrollable list of text-only entries, each with two strings separated by an empty one
 * and a sound clip, above a banner ad sized to the screen width. Entries use the four-argument
 * VocabItem constructor, so no image resource is given. onCreate builds and loads the banner,
 * fills the list and hands it to a VocabAdapter. It also attaches a click handler that stops any
 * clip, requests transient audio focus and plays the clicked entry's clip only when focus is
 * granted. releaseMediaPlayer frees the shared mediaPlayer field and returns focus on completion,
 * permanent focus loss, a new click or onStop.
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

public class BirdsActivity extends Activity {
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Null when no clip is loaded; the click handler sets it, and only releaseMediaPlayer clears
     * it.
     */
    MediaPlayer mediaPlayer;
    private AudioManager audioManager;

    /**
     * A short focus loss pauses and rewinds to zero, so a later focus gain restarts the clip from
     * its start; a permanent loss frees the player.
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
     * Releases the player and audio focus once the clip finishes.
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
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);
        // Called after the view is created and added to its container, since it sets the ad size
        // on adView before requesting.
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
        // Stored so the click handler can request focus and releaseMediaPlayer can abandon it.
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // Final so the click handler can index it by the clicked position, which matches because
        // the adapter shows this same list in this order.
        final ArrayList<VocabItem> items = new ArrayList<VocabItem>();
        // Text-only entries, with no image resource and an empty middle string.
        items.add(new VocabItem( "अ", "", "ਅ ", R.raw.w1));
        items.add(new VocabItem( "आ", "", "ਆ  ", R.raw.w2));
        items.add(new VocabItem( "इ", "", "ਇ ", R.raw.w3));
        items.add(new VocabItem( "ई", "", "ਈ ", R.raw.w4));
        items.add(new VocabItem( "उ", "", "ਉ", R.raw.w5));
        items.add(new VocabItem( "ऊ", "", "ਊ ", R.raw.w6));
        items.add(new VocabItem( "ए", "", "ਏ ", R.raw.w7));
        items.add(new VocabItem( "ऐ", "", "ਐ ", R.raw.w8));
        items.add(new VocabItem( "ओ", "", "ਓ", R.raw.w9));
        items.add(new VocabItem( "औ", "", "ਔ ", R.raw.w10));
        items.add(new VocabItem( "क", "", "ਕ  ", R.raw.w13));
        items.add(new VocabItem( "ख", "", "ਖ  ", R.raw.w14));
        items.add(new VocabItem( "ग", "", "ਗ  ", R.raw.w15));
        items.add(new VocabItem( "घ", "", "ਘ  ", R.raw.w16));
        items.add(new VocabItem( "च", "", "ਚ  ", R.raw.w17));
        items.add(new VocabItem( "छ", "", "ਛ  ", R.raw.w18));
        items.add(new VocabItem( "ज", "", "ਜ  ", R.raw.w19));
        items.add(new VocabItem( "झ", "", "ਝ  ", R.raw.w20));
        items.add(new VocabItem( "ट", "", "ਟ  ", R.raw.w21));
        items.add(new VocabItem( "ठ", "", "ਠ  ", R.raw.w22));
        items.add(new VocabItem( "ड", "", "ਡ ", R.raw.w23));
        items.add(new VocabItem( "ढ", "", "ਢ ", R.raw.w24));
        items.add(new VocabItem( "ण", "", "ਣ ", R.raw.w25));
        items.add(new VocabItem( "त", "", "ਤ ", R.raw.w26));
        items.add(new VocabItem( "थ", "", "ਥ ", R.raw.w27));
        items.add(new VocabItem( "द", "", "ਦ ", R.raw.w28));
        items.add(new VocabItem( "ध", "", "ਧ ", R.raw.w29));
        items.add(new VocabItem( "न", "", "ਨ ", R.raw.w30));
        items.add(new VocabItem( "प", "", "ਪ ", R.raw.w31));
        items.add(new VocabItem( "फ", "", "ਫ ", R.raw.w32));
        items.add(new VocabItem( "ब", "", "ਬ ", R.raw.w33));
        items.add(new VocabItem( "भ", "", "ਭ ", R.raw.w34));
        items.add(new VocabItem( "म", "", "ਮ ", R.raw.w35));
        items.add(new VocabItem( "य", "", "ਯ ", R.raw.w36));
        items.add(new VocabItem( "र", "", "ਰ ", R.raw.w37));
        items.add(new VocabItem( "ल", "", "ਲ ", R.raw.w38));
        items.add(new VocabItem( "व", "", "ਵ ", R.raw.w39));
        items.add(new VocabItem( "ष", "", "\u0a36   ", R.raw.w40));
        items.add(new VocabItem( "स", "", "ਸ  ", R.raw.w41));
        items.add(new VocabItem( "ह", "", "ਹ ", R.raw.w42));
        // From here the first and third strings show combinations written with plus and equals
        // signs.
        items.add(new VocabItem( "क + अ = क", "", "ਕ ", R.raw.w45));
        items.add(new VocabItem( "क + आ = का", "", "ਕ + ਾ = ਕਾ", R.raw.w46));
        items.add(new VocabItem( "क + इ = कि", "", "ਕ + ਿ = ਕਿ", R.raw.w47));
        items.add(new VocabItem( "क + ई = की", "", "ਕ + ੀ = ਕੀ", R.raw.w48));
        items.add(new VocabItem( "क + उ = कु", "", "ਕ + ੁ = ਕੁ", R.raw.w49));
        items.add(new VocabItem( "क + ऊ = कू", "", "ਕ + ੂ = ਕੂ ", R.raw.w50));
        items.add(new VocabItem( "क + ए = के", "", "ਕ + ੇ = ਕੇ", R.raw.w51));
        items.add(new VocabItem( "क + ऐ = कै", "", "ਕ + ੈ = ਕੈ", R.raw.w52));
        items.add(new VocabItem( "क + ओ = को", "", "ਕ + ੋ = ਕੋ", R.raw.w53));
        items.add(new VocabItem( "क + औ = कौ", "", "ਕ + ੌ = ਕੌ", R.raw.w54));



        // Built like the adapter in AnimalsActivity but with a different parsed color value.
        VocabAdapter adapter = new VocabAdapter(this, items, Color.parseColor("#000066"));

        ListView listView  = findViewById(R.id.Listview1);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any clip still playing is freed and its focus returned before the next request.
                releaseMediaPlayer();

                VocabItem vocabItem = items.get(i);

                // Playback happens only if the transient focus request is granted; otherwise
                // mediaPlayer stays null.
                int result = audioManager.requestAudioFocus(audioFocusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    //creating media player
                    mediaPlayer = MediaPlayer.create(BirdsActivity.this, vocabItem.getAudioResourceId());
                    //Starting  media player
                    mediaPlayer.start();

                    mediaPlayer.setOnCompletionListener(completionListener);
                }

            }
        });

    }

    /**
     * Width in pixels divided by density gives the width in density-independent units, truncated
     * by the cast. For example, 720 pixels at density 2.0 gives 360, which the library turns into
     * an anchored adaptive size for the current orientation.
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

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    /**
     * Stopping the screen frees any player, so audio ends with it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        releaseMediaPlayer();
    }

    /**
     * Guarded by the null check, so repeated calls after the player is freed do nothing.
     */
    private void releaseMediaPlayer(){
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            audioManager.abandonAudioFocus(audioFocusListener);

        }
    }
}
