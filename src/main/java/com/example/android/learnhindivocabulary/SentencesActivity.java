/*
 * Shows a scrolling list of vocabulary items, each holding three strings and a raw audio resource,
 * under an adaptive banner ad, and plays an item's clip when it is tapped. onCreate builds the ad,
 * the item list and the ListView, and wires the click handler. A tap releases any current player,
 * asks for transient audio focus and starts a new MediaPlayer only if focus is granted. The focus
 * listener, the completion listener and onStop all call releasePlayer, which frees the shared
 * mediaPlayer and gives focus back, so at most one clip plays at a time.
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

public class SentencesActivity  extends Activity
{

    /**
     * Holds the clip now playing and is null when nothing is playing; the click handler, both
     * listeners and onStop all read or reset it.
     */
    MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    /**
     * Reacts to focus changes while a clip holds transient focus, so other apps' sounds and this
     * clip do not overlap.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // A brief loss pauses and rewinds to 0, so when focus comes back the clip replays from
            // its start instead of mid-word.
            if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            }
            else if(focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                mediaPlayer.start();
            }
            else if(focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // A permanent loss will not be followed by a gain, so the player is freed and
                // focus abandoned rather than left paused.
                releasePlayer();
            }
        }
    };
    /**
     * Frees the player as soon as a clip ends, which also hands audio focus back without waiting
     * for another tap or onStop.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            releasePlayer();
        }
    };

    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Turns the screen width into density-independent pixels, the unit the adaptive banner API
     * takes; for example 1080 px at density 3.0 gives 360 dp.
     */
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;

        float density = outMetrics.density;

        // The cast drops any fraction, so the banner is never wider than the screen.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The size has to be set on the AdView before loadAd is called, so computeAdSize runs first.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_layout);

        // Create the AdView inside its container and load a request.
        adContainer = this.findViewById(R.id.adView);
        // The AdView is created in code and added to the container from the layout, so its size
        // can be computed at run time instead of fixed in XML.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);
        loadAd();
        // Hides the banner when no ad loads and shows it again once one arrives, so an empty
        // banner area is not left on screen.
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

        // Kept in a field because the click handler requests focus and releasePlayer abandons it
        // with the same listener.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Create the list of phrases
       final ArrayList<VocabItem> items = new ArrayList<VocabItem>();
        // Each item takes two display strings, a third script string and the raw resource the
        // click handler plays for it.
        items.add(new VocabItem("\u0928\u092e\u0938\u094d\u0924\u0947","Sata sree akaala","\u0a38\u0a24 \u0a38\u0a4d\u0a30\u0a40 \u0a05\u0a15\u0a3e\u0a32 ", R.raw.hi));
        items.add(new VocabItem("\u0905\u0932\u0935\u093f\u0926\u093e","Alavidaa ","\u0a05\u0a32\u0a35\u0a3f\u0a26\u0a3e",R.raw.goodbye));
        items.add(new VocabItem("\u0938\u0941\u092a\u094d\u0930\u092d\u093e\u0924","Shubha savera","\u0a38\u0a3c\u0a41\u0a2d \u0a38\u0a35\u0a47\u0a30", R.raw.goodmorning));
        items.add(new VocabItem("\u0936\u0941\u092d \u0938\u0902\u0927\u094d\u092f\u093e","shubha Shaama","\u0ab6\u0ac1\u0aad \u0a38\u0a3c\u0a3e\u0a2e", R.raw.goodevening));
        items.add(new VocabItem("\u0936\u0941\u092d \u0930\u093e\u0924\u094d\u0930\u0940 !","Shubha raata", "\u0a38\u0a3c\u0a41\u0a2d \u0a30\u0a3e\u0a24", R.raw.goodnight));
        items.add(new VocabItem("\u0906\u092a\u0915\u093e \u0938\u094d\u0935\u093e\u0917\u0924 \u0939\u0948\u0902 ","svaagata hi", " \u0a38\u0a41\u0a06\u0a17\u0a24 \u0a39\u0a48 ", R.raw.welcome));
        items.add(new VocabItem("\u0906\u092a \u0915\u0948\u0938\u0947 \u0939\u0948\u0902  ?","Tusee kive ho","\u0a24\u0a41\u0a38\u0a40 \u0a15\u0a3f\u0a35\u0a47\u0a02 \u0a39\u0a4b", R.raw.howareyou));
        items.add(new VocabItem("\u092e\u0948\u0902 \u0920\u0940\u0915 \u0939\u0941\u0901","Mai theeka haa","\u0a2e\u0a48\u0a02 \u0a20\u0a40\u0a15 \u0a39\u0a3e\u0a02", R.raw.iamfine));
        items.add(new VocabItem("\u0905\u091a\u094d\u091b\u093e","Changaa","\u0a1a\u0a70\u0a17\u0a3e", R.raw.good));
        items.add(new VocabItem("\u0936\u0941\u0915\u094d\u0930\u0940\u092f\u093e", "dhannavaada","\u0a27\u0a70\u0a28\u0a35\u0a3e\u0a26", R.raw.thankyou));
        items.add(new VocabItem("\u0915\u094d\u092f\u093e \u091a\u0932 \u0930\u0939\u093e \u0939\u0948\u0902 ?","Kee ho rihaa hai?","\u0a15\u0a40 \u0a39\u0a4b \u0a30\u0a3f\u0a39\u0a3e \u0a39\u0a48 ?", R.raw.whatisgoingon));
        items.add(new VocabItem("\u0915\u094d\u092f\u093e \u092e\u0948\u0902 \u092e\u0926\u0926 \u0915\u0930 \u0938\u0915\u0924\u093e \u0939\u0941\u0901", "Kee mai sahaaitaa kara sakadaa haa ?","\u0a15\u0a40 \u0a2e\u0a48\u0a02 \u0a38\u0a39\u0a3e\u0a07\u0a24\u0a3e \u0a15\u0a30 \u0a38\u0a15\u0a26\u0a3e \u0a39\u0a3e\u0a02?", R.raw.canihelp));
        items.add(new VocabItem("\u090f\u0915 \u092e\u093f\u0928\u091f", "Kirapaa karake ika pala","\u0a15\u0a3f\u0a30\u0a2a\u0a3e \u0a15\u0a30\u0a15\u0a47 \u0a07\u0a15 \u0a2a\u0a32", R.raw.onemomentplease));
        items.add(new VocabItem("\u092e\u0941\u091d\u0947 \u091c\u093e\u0928\u0947 \u0926\u094b", "Mainnoo jaana dio","\u0a2e\u0a48\u0a28\u0a42\u0a70 \u0a1c\u0a3e\u0a23 \u0a26\u0a3f\u0a13", R.raw.letmego));
        items.add(new VocabItem("\u092e\u0941\u091d\u0947 \u092c\u093e\u091c\u093c\u093e\u0930 \u091c\u093e\u0928\u093e \u0939\u0948", "Mainnoo market vicha jaanaa painaa hai","\u0a2e\u0a48\u0a28\u0a42\u0a70 \u0a2e\u0a3e\u0a30\u0a15\u0a40\u0a1f \u0a35\u0a3f\u0a71\u0a1a \u0a1c\u0a3e\u0a23\u0a3e \u0a2a\u0a48\u0a23\u0a3e \u0a39\u0a48", R.raw.ihavetogotothemarket));
        items.add(new VocabItem("\u092b\u093f\u0930 \u0915\u092d\u0940 \u0906\u0928\u093e", "Baaada vicha aa jaau","\u0a2c\u0a3e\u0a05\u0a26 \u0a35\u0a3f\u0a71\u0a1a \u0a06 \u0a1c\u0a3e\u0a09", R.raw.comesomeothertime));
        items.add(new VocabItem("\u091c\u0932\u094d\u0926\u0940 \u0935\u093e\u092a\u0938 \u0906\u0928\u093e", "Jaladee vaapisa aaunaa","\u0a1c\u0a32\u0a26\u0a40 \u0a35\u0a3e\u0a2a\u0a3f\u0a38 \u0a06\u0a09\u0a23\u0a3e", R.raw.comebacksoon));
        items.add(new VocabItem("\u092e\u0948\u0902 \u092f\u0939 \u0915\u0948\u0938\u0947 \u0915\u0930 \u0938\u0915\u0924\u093e \u0939\u0942\u0901", "Mai iha kive kara sakadaa haa","\u0a2e\u0a48\u0a02 \u0a07\u0a39 \u0a15\u0a3f\u0a35\u0a47\u0a02 \u0a15\u0a30 \u0a38\u0a15\u0a26\u0a3e \u0a39\u0a3e\u0a02", R.raw.howcanidothis));
        items.add(new VocabItem("\u0906\u092a\u0915\u093e \u0928\u093e\u092e \u0915\u094d\u092f\u093e \u0939\u0948", "Tuhaadaa naama kee hai","\u0a24\u0a41\u0a39\u0a3e\u0a21\u0a3e \u0a28\u0a3e\u0a2e \u0a15\u0a40 \u0a39\u0a48", R.raw.whatisyourname));
        items.add(new VocabItem("\u092e\u0947\u0930\u093e \u0928\u093e\u092e \u0930\u093e\u091c \u0939\u0948", "Meraa naam raaja hai","\u0a2e\u0a47\u0a30\u0a3e \u0a28\u0a3e\u0a02 \u0a30\u0a3e\u0a1c \u0a39\u0a48", R.raw.mynameisraj));
        items.add(new VocabItem("\u0906\u092a \u0915\u0939\u093e\u0901 \u0938\u0947 \u0939\u0948", "Tusee kitho ho","\u0a24\u0a41\u0a38\u0a40 \u0a15\u0a3f\u0a71\u0a25\u0a4b \u0a39\u0a4b", R.raw.whereareyoufrom));
        items.add(new VocabItem("\u092e\u0948 \u0932\u0902\u0926\u0928 \u0938\u0947 \u0939\u0942\u0901", "Mai london to haa","\u0a2e\u0a48\u0a02 \u0a32\u0a70\u0a21\u0a28 \u0a24\u0a4b\u0a02 \u0a39\u0a3e\u0a02", R.raw.iamfromlondon));
        items.add(new VocabItem("\u0906\u092a \u0915\u094d\u092f\u093e \u0915\u0930\u0924\u0947 \u0939\u0948", "Tusee kee karade he","\u0a24\u0a41\u0a38\u0a40\u0a02 \u0a15\u0a40 \u0a15\u0a30\u0a26\u0a47 \u0a39\u0a4b", R.raw.whatdoyoudo));
        items.add(new VocabItem("\u092e\u0948 \u0905\u0927\u094d\u092f\u093e\u092a\u0915 \u0939\u0942\u0901", "Mai ika Adhiaapaka haa","\u0a2e\u0a48\u0a02 \u0a07\u0a71\u0a15 \u0a05\u0a27\u0a3f\u0a06\u0a2a\u0a15 \u0a39\u0a3e\u0a02", R.raw.iamateacher));
        items.add(new VocabItem("\u0906\u092a \u0915\u0939\u093e\u0901 \u091c\u093e \u0930\u0939\u0947 \u0939\u0948", "Too kithe  jaa rihaa hai","\u0a24\u0a42\u0a70 \u0a15\u0a3f\u0a71\u0a25\u0a47 \u0a1c\u0a3e \u0a30\u0a3f\u0a39\u0a3e \u0a39\u0a48", R.raw.whereareyougoing));
        items.add(new VocabItem("\u092e\u0948 \u0918\u0930 \u091c\u093e \u0930\u0939\u093e  \u0939\u0942\u0901", "Mai ghara jaa rihaa haa","\u0a2e\u0a48\u0a02 \u0a18\u0a30 \u0a1c\u0a3e \u0a30\u0a3f\u0a39\u0a3e \u0a39\u0a3e\u0a02", R.raw.iamgoingtohome));
        items.add(new VocabItem("\u0930\u093e\u091c \u0906 \u0930\u0939\u093e \u0939\u0948", "Raaja aa rihaa hai","\u0a30\u0a3e\u0a1c \u0a06 \u0a30\u0a3f\u0a39\u0a3e \u0a39\u0a48", R.raw.rajiscoming));
        items.add(new VocabItem("\u0930\u093e\u091c \u091c\u093e \u0930\u0939\u093e \u0939\u0948", "Raaja jaa rihaa hai","\u0a30\u0a3e\u0a1c \u0a1c\u0a3e \u0a30\u0a3f\u0a39\u0a3e \u0a39\u0a48", R.raw.rajisgoing));
        items.add(new VocabItem("\u0939\u094b\u091f\u0932 \u0915\u0939\u093e \u0939\u0948", "hotel kithe hai","\u0a39\u0a4b\u0a1f\u0a32 \u0a15\u0a3f\u0a71\u0a25\u0a47 \u0a39\u0a48", R.raw.whereishotel));
        items.add(new VocabItem("\u092e\u0941\u091d\u0947 \u092a\u093e\u0928\u0940 \u091a\u093e\u0939\u093f\u090f", "Mainoo paani chaaheedaa hai","\u0a2e\u0a48\u0a28\u0a42\u0a70 \u0a2a\u0a3e\u0a23\u0a40 \u0a1a\u0a3e\u0a39\u0a40\u0a26\u0a3e \u0a39\u0a48", R.raw.ineedwater));
        items.add(new VocabItem("\u092e\u0948 \u092d\u0942\u0916\u093e \u0939\u0942\u0901", "Mai bhukhaa haa","\u0a2e\u0a48\u0a02 \u0a2d\u0a41\u0a71\u0a16\u0a3e \u0a39\u0a3e\u0a02", R.raw.iamhungry));
        items.add(new VocabItem("\u092e\u0948 \u092a\u094d\u092f\u093e\u0938\u093e \u0939\u0942\u0901", "Mainoo piaasa lagee hai","\u0a2e\u0a48\u0a28\u0a42\u0a70 \u0a2a\u0a3f\u0a06\u0a38 \u0a32\u0a17\u0a40 \u0a39\u0a48", R.raw.iamthirsty));
        items.add(new VocabItem("\u0907\u0938\u0915\u0940 \u0915\u0940\u092e\u0924 \u0915\u094d\u092f\u093e \u0939\u0948", "Isadee keemata kee hai?","\u0a07\u0a38\u0a26\u0a40 \u0a15\u0a40\u0a2e\u0a24 \u0a15\u0a40 \u0a39\u0a48?", R.raw.whatisitsprice));
        items.add(new VocabItem("\u092e\u0941\u091d\u0947 \u0936\u094c\u091a\u093e\u0932\u092f \u091c\u093e\u0928\u093e \u0939\u0948", "Mai toilet jaanaa chaahudaa haa","\u0a2e\u0a48\u0a02 \u0a1f\u0a3e\u0a07\u0a32\u0a1f \u0a1c\u0a3e\u0a23\u0a3e \u0a1a\u0a3e\u0a39\u0a41\u0a70\u0a26\u0a3e \u0a39\u0a3e\u0a02", R.raw.ineedtogototoilet));


        // The adapter gets the same list and a fixed colour parsed from a hex string; the colour
        // is handed over as an int.
        VocabAdapter adapter = new VocabAdapter(this,items,Color.parseColor("#333300"));
        // Get a reference to the ListView, and attach the adapter to the listview.

        ListView listView  = findViewById(R.id.Listview1);

        listView.setAdapter(adapter);

        // Each tap replaces whatever is playing, so tapping a second row cuts off the first clip.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Releasing first stops the previous clip and abandons its focus before the new
                // request, so only one player exists at a time.
                releasePlayer();
                VocabItem vocabItem = items.get(position);
                // Asks for transient focus on the music stream, because a clip is short and other
                // apps may resume when it ends.
                int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // If focus is refused nothing plays and mediaPlayer stays null after the release
                // above.
                if(result  == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // create returns an already prepared player, so start can follow straight away
                    // without calling prepare.
                    mediaPlayer = MediaPlayer.create(SentencesActivity.this,vocabItem.getAudioResourceId());
                    mediaPlayer.start();
                    // The completion listener is attached after start; either way the clip ends in
                    // releasePlayer.
                    mediaPlayer.setOnCompletionListener(completionListener);
                }
            }
        });
    }

    /**
     * The null check makes repeated calls harmless, since tap, completion, focus loss and onStop
     * can each reach it. Setting the field to null marks that no clip is active, and focus is
     * abandoned only when a player actually existed.
     */
    private void releasePlayer() {
        if(mediaPlayer!= null) {
            mediaPlayer.release();
            mediaPlayer = null;
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Releasing here stops playback when the screen leaves view, so no clip keeps sounding or
     * holding focus in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }
}
