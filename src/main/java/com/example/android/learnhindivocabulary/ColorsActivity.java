/*
 * Shows a list of colour vocabulary entries under an adaptive banner ad, and plays an entry's
 * sound clip when its row is tapped. onCreate creates and loads the ad, fills the list and binds
 * it to the ListView. The click handler, focus listener, completion listener and onStop share one
 * mediaPlayer field, and they release it, together with audio focus, through releasePlayer.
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

public class ColorsActivity extends Activity {

    MediaPlayer mediaPlayer;

    private FrameLayout adContainer;
    private AdView adView;
    private AudioManager audioManager;

    /**
     * A short focus loss pauses and rewinds so that a regain replays the word from the start; a
     * permanent loss releases the player and focus.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);

            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {

                mediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {

                releasePlayer();
            }
        }
    };
    /**
     * Releases as soon as playback finishes, so an idle screen holds no player or focus.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            releasePlayer();
        }
    };


    //Build a{@link AdSize} for the {@link AdView} according to the output size
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outmetrics = new DisplayMetrics();
        display.getMetrics(outmetrics);

        float widthpixels = outmetrics.widthPixels;
        float density = outmetrics.density;

        // For example, a 720 px wide screen at density 2.0 gives exactly 360 density-independent
        // units for the banner width.
        int adWidth = (int) (widthpixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * The size must be set on the AdView before its first loadAd, which is why buildAdSize runs
     * first.
     */
    private void loadAd() {

        AdRequest adRequest = new AdRequest.Builder().build();


        //Determine the screen width (less decorations) to use for the ad with.
        AdSize adSize = buildAdSize();

        // Set Adsize to ad view
        adView.setAdSize(adSize);

        // Start loading ad into app adview
        adView.loadAd(adRequest);

    }

    /**
     * The null check makes repeated calls harmless, and focus is abandoned only when a player
     * existed to release.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;

            audioManager.abandonAudioFocus(focusListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);


        //Look up the ad view in layout
        adContainer = findViewById(R.id.adView);

        //create new adview

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);

        loadAd();
        // Collapses the banner with GONE when loading fails and shows it when an ad loads.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });

        audioManager =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The order of additions is the row order, and the tapped position indexes this list
        // directly; each entry's last argument is the clip played for that row.
        final ArrayList<VocabItem> items = new ArrayList<VocabItem>();
        items.add(new VocabItem(R.drawable.colors, "रंग", "Ranga", "ਰੰਗ",R.raw.color));
        items.add(new VocabItem(R.drawable.black,"काला" , "Kaalaa", "ਕਾਲਾ",R.raw.black));
        items.add(new VocabItem(R.drawable.blue,"नीला", "Neelaa", "ਨੀਲਾ",R.raw.blue));
        items.add(new VocabItem(R.drawable.brown,"भूरा", "Bhooraa", "ਭੂਰਾ",R.raw.brown));
        items.add(new VocabItem(R.drawable.green,"हरा", "Haraa", "ਹਰਾ",R.raw.green));
        items.add(new VocabItem(R.drawable.orange,"नारंगी", "Santaree ranga", "ਸੰਤਰੀ  ਰੰਗ",R.raw.orangecolor));
        items.add(new VocabItem(R.drawable.pink,"गुलाबी", "Gulaabi ", "ਗੁਲਾਬੀ",R.raw.pink));
        items.add(new VocabItem(R.drawable.purple,"जामुनी", "Jaamanee", "ਜਾਮਨੀ ",R.raw.purple));
        items.add(new VocabItem(R.drawable.red,"लाल", "Laala", "ਲਾਲ",R.raw.red));
        items.add(new VocabItem(R.drawable.white,"सफेद", "Saphaida", "ਸਫੈਦ",R.raw.white));
        items.add(new VocabItem(R.drawable.yellow,"पीला", "Peelaa", "ਪੀਲਾ",R.raw.yellow));
        items.add(new VocabItem(R.drawable.violet,"बैंगनी", "Jaamanee", "ਜਾਮਨੀ ",R.raw.violet));
        items.add(new VocabItem(R.drawable.silver,"चांदी का रंग", "Chaandee daa ranga", "ਚਾਂਦੀ ਦਾ ਰੰਗ",R.raw.silver));
        items.add(new VocabItem(R.drawable.gold,"सुनहरा रंग", "Sunahiraa ranga", "ਸੁਨਹਿਰਾ ਰੰਗ",R.raw.golden));
        items.add(new VocabItem(R.drawable.gray,"भूरा,धूसर", "saletee", "ਸਲੇਟੀ ",R.raw.brown1));



        // The opaque colour parsed from the six-digit hex string is passed to the adapter along
        // with the list.
        VocabAdapter itemsAdapter =
                new VocabAdapter(this, items, Color.parseColor("#190033") );
        ListView lstView = findViewById(R.id.Listview1);

        lstView.setAdapter(itemsAdapter);


        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Frees any previous clip and its focus first, so that only one player exists at a
                // time.
                releasePlayer();

                VocabItem vocabItem = items.get(i);


                // Request audio focus for palying the sound.
                int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // When focus is denied, no player is created and the tap is ignored.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mediaPlayer = MediaPlayer.create(ColorsActivity.this, vocabItem.getAudioResourceId());
                    mediaPlayer.start();

                    mediaPlayer.setOnCompletionListener(completionListener);

                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops and frees audio whenever the activity leaves the screen.
        releasePlayer();
    }
}
