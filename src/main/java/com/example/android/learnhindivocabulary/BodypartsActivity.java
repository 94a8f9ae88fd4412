/*
 * Shows a scrollable list of body-part vocabulary entries under an adaptive banner ad, and plays
 * an entry's sound clip when its row is tapped. onCreate creates the ad view, sizes and loads it,
 * fills an in-memory list and binds it to the ListView. The single mediaPlayer field and the audio
 * focus it holds are shared by the click handler, the focus listener, the completion listener and
 * onStop. All of these tear down through releasePlayer, so the player and the focus are given up
 * together.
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

public class BodypartsActivity extends Activity {

    /**
     * Holds the clip that is currently playing, or null when nothing is; only the item click
     * handler assigns it and only releasePlayer clears it.
     */
    MediaPlayer mediaPlayer;

    private FrameLayout adContainer;
    private AdView adView;
    private AudioManager audioManager;

    /**
     * Reacts to other audio taking or returning focus. A short loss pauses and rewinds to position
     * 0, so regaining focus replays the word from its start rather than mid-word; a permanent loss
     * frees the player and abandons focus entirely.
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
     * Frees the player as soon as a clip ends, so a finished clip holds neither decoder resources
     * nor audio focus until the next tap.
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

        // Converts physical pixels to density-independent units, which the adaptive banner call
        // expects; for example, 1080 px at density 2.75 gives 392.7, which the int cast truncates
        // to 392.
        int adWidth = (int) (widthpixels / density);

        // The ad library picks a banner height that suits this width, so the result reflects the
        // orientation at the moment of the call.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Requires adView to exist already, and onCreate creates it before calling here; the size has
     * to be set before loadAd because an AdView must have its size fixed before its first load.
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
     * Can be called any number of times: the null check turns every call after the first into a
     * no-op until a new clip is created, and focus is abandoned only when a player actually
     * existed.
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
        // The layout must supply a container with id adView and a ListView with id Listview1,
        // since both are looked up below.
        setContentView(R.layout.listview_layout);

        //Look up the ad view in layout
        adContainer = findViewById(R.id.adView);

        //create new adview

        adView = new AdView(this);
        // The ad unit id comes from a string resource and is set before the view is attached and
        // loaded.
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);

        loadAd();
        // Hides the banner when loading fails so that it takes no space, and shows it again once
        // an ad arrives.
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

        // Obtained before the click listener is attached, because every tap requests focus through
        // it.
        audioManager =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Declared final so the anonymous click listener can read it. The order of the additions
        // is the display order, and the row position passed to onItemClick indexes straight into
        // this list. Each entry pairs an image, three text forms and a raw audio clip, and some
        // image resources are reused by more than one entry.
        final ArrayList<VocabItem> items = new ArrayList<VocabItem>();
        items.add(new VocabItem(R.drawable.hair, "बाल", "Vaala", "ਵਾਲ", R.raw.hair));
        items.add(new VocabItem(R.drawable.eyes1, "आंखें", "Akha", "ਅੱਖ", R.raw.eyes));
        items.add(new VocabItem(R.drawable.face, "मुंह", "Mooha", "ਮੂੰਹ", R.raw.mouth));
        items.add(new VocabItem(R.drawable.arm, "बांह", "Baaha", "ਬਾਂਹ", R.raw.arm));
        items.add(new VocabItem(R.drawable.teeth, "दांत", "Dada", "ਦੰਦ", R.raw.teeth));
        items.add(new VocabItem(R.drawable.back, "कमर", "Pitha", "ਪਿੱਠ", R.raw.back));
        items.add(new VocabItem(R.drawable.shoulder, "कन्धा", "Mo\u1e0dhaa", "ਮੋਢਾ", R.raw.shoulder));
        items.add(new VocabItem(R.drawable.stomach, "पेट", "Peta", "ਪੇਟ", R.raw.stomach));
        items.add(new VocabItem(R.drawable.throat, "गला", "Galaa", "ਗਲਾ", R.raw.throat));
        items.add(new VocabItem(R.drawable.leg, "पैर", "Lata", "ਲੱਤ", R.raw.leg));
        items.add(new VocabItem(R.drawable.hand, "हाथ", "Hatha", "ਹੱਥ", R.raw.hand));
        items.add(new VocabItem(R.drawable.nose, "नाक", "Naka", "ਨੱਕ", R.raw.nose));
        items.add(new VocabItem(R.drawable.ear, "कान", "Kanna", "ਕੰਨ", R.raw.ear));
        items.add(new VocabItem(R.drawable.head, "सिर", "sira", "ਸਿਰ ", R.raw.head));
        items.add(new VocabItem(R.drawable.face, "चेहरा", "Chiharaa", "ਚਿਹਰਾ", R.raw.face));
        items.add(new VocabItem(R.drawable.neck, "गरदन", "Garadana", "ਗਰਦਨ", R.raw.neck));
        items.add(new VocabItem(R.drawable.beard, "\u0926\u093e\u095d\u0940", "Daadhi", "ਦਾੜ੍ਹੀ", R.raw.beard));
        items.add(new VocabItem(R.drawable.moustach, "मूंछ", "Mucha", "ਮੁੱਛ", R.raw.moustache));
        items.add(new VocabItem(R.drawable.hip, "कूल्हा", "Kamara", "ਕਮਰ", R.raw.hip));
        items.add(new VocabItem(R.drawable.nails, "नाखून", "Nahu", "\u0a28\u0a39\u0a41\u0a70", R.raw.nail));
        items.add(new VocabItem(R.drawable.skin, "त्वचा", "Chamadi", "ਚਮੜੀ", R.raw.skin));
        items.add(new VocabItem(R.drawable.fist, "मुठ्ठी", "Muthee", "ਮੁੱਠੀ", R.raw.fist));
        items.add(new VocabItem(R.drawable.lips, "होंठ", "Bulha", "ਬੁਲ੍ਹ", R.raw.lips));
        items.add(new VocabItem(R.drawable.blood, "खून", "Khoona", "ਖੂਨ", R.raw.blood));
        items.add(new VocabItem(R.drawable.brows, "भौंह", "Bharavate", "ਭਰਵੱਟੇ", R.raw.brow));
        items.add(new VocabItem(R.drawable.elbow, "कोहनी", "Koohanee", "ਕੂਹਣੀ", R.raw.elbow));
        items.add(new VocabItem(R.drawable.navel, "नाभि", "Naabhee", "ਨਾਭੀ", R.raw.navel));
        items.add(new VocabItem(R.drawable.armpit, "बगल", "Kacha", "ਕੱਛ", R.raw.armpit));
        items.add(new VocabItem(R.drawable.chin, "ठुड्डी", "Thodee", "ਠੋਡੀ", R.raw.chin));
        items.add(new VocabItem(R.drawable.cheek, "गाल", "Galha", "ਗੱਲ੍ਹ", R.raw.cheek));
        items.add(new VocabItem(R.drawable.ankle, "टखना", "Gitaa", "ਗਿੱਟਾ", R.raw.ankle));
        items.add(new VocabItem(R.drawable.brain, "दिमाग", "Dimaaga", "ਦਿਮਾਗ", R.raw.brain));
        items.add(new VocabItem(R.drawable.eyelid, "पलक", "Palakaa", "ਪਲਕਾਂ", R.raw.eyelid));
        items.add(new VocabItem(R.drawable.tongue, "जीभ", "Jeebha", "ਜੀਭ", R.raw.tongue));
        items.add(new VocabItem(R.drawable.heart, "दिल", "Dila", "ਦਿਲ", R.raw.heart));
        items.add(new VocabItem(R.drawable.toes, "पैर की उंगली", "Angootha", "ਅੰਗੂਠਾ ", R.raw.toe));
        items.add(new VocabItem(R.drawable.body, "शरीर", "shareera", "ਸਰੀਰ", R.raw.body));
        items.add(new VocabItem(R.drawable.fingers, "उंगलियाँ", "Ungaleeya", "ਉਂਗਲੀਆਂ", R.raw.fingers));
        items.add(new VocabItem(R.drawable.thumb, "अंगूठा", "Angootha", "ਅੰਗੂਠਾ", R.raw.thumb));
        items.add(new VocabItem(R.drawable.intestine, "आंत", "Antadee", "ਅੰਤੜੀ", R.raw.intestine));
        items.add(new VocabItem(R.drawable.heel, "\u090f\u0922\u093c\u0940", "Adee", "ਅੱਡੀ ", R.raw.heel));
        items.add(new VocabItem(R.drawable.wrist, "कलाई", "Guta", "ਗੁੱਟ", R.raw.wrist));
        items.add(new VocabItem(R.drawable.skull, "\u0916\u094b\u092a\u0921\u093c\u0940", "Khopadi", "ਖੋਪਰੀ", R.raw.skull));
        items.add(new VocabItem(R.drawable.kidneys, "गुर्दा", "Guradaa", "ਗੁਰਦਾ", R.raw.kidney));
        items.add(new VocabItem(R.drawable.knee, "घुटने", "Godaa", "ਗੋਡਾ", R.raw.knees));
        items.add(new VocabItem(R.drawable.chest, "छाती", "Chaati", "ਛਾਤੀ", R.raw.chest));
        items.add(new VocabItem(R.drawable.jaw, "\u091c\u092c\u0921\u093c\u093e", "Jabaadaa", "ਜਬਾੜਾ", R.raw.jaw));
        items.add(new VocabItem(R.drawable.thigh, "जाँघ", "Pata", "ਪੱਟ", R.raw.thigh));
        items.add(new VocabItem(R.drawable.liver, "जिगर", "Jigara", "ਜਿਗਰ", R.raw.liver));
        items.add(new VocabItem(R.drawable.nostrill, "नथुना", "Naasaa", "ਨਾਸਾਂ", R.raw.nostril));
        items.add(new VocabItem(R.drawable.nerve, "नस", "Nasaa", "ਨਸਾਂ", R.raw.nerve));
        items.add(new VocabItem(R.drawable.rib, "पसली", "Pasalee", "ਪੱਸਲੀ", R.raw.rib));
        items.add(new VocabItem(R.drawable.lungs, "\u092b\u0947\u092b\u0921\u0947", "Phephade", "ਫੇਫੜੇ", R.raw.lungs));
        items.add(new VocabItem(R.drawable.muscle, "माँसपेशीया", "Maasapesheeya", "\u0a2e\u0a3e\u0a38\u0a2a\u0a47\u0a38\u0a3c\u0a40\u0a06\u0a02", R.raw.muscles));
        items.add(new VocabItem(R.drawable.spine, "\u0930\u0940\u0922\u093c", "Reedha dee hadee", "ਰੀੜ ਦੀ ਹੱਡੀ", R.raw.spine));
        items.add(new VocabItem(R.drawable.bone, "हड्डी", "Hadee", "ਹੱਡੀ", R.raw.bone));
        items.add(new VocabItem(R.drawable.fingers, "हथेली", "Hathelee", "ਹਥੇਲੀ", R.raw.palm));


        // The colour string parses to an opaque ARGB int (a six-digit form carries no alpha, so
        // the alpha is 0xFF), which is handed to the adapter together with the list.
        VocabAdapter adapter =
                new VocabAdapter(this, items, Color.parseColor("#00008b"));
        ListView lstView = findViewById(R.id.Listview1);

        lstView.setAdapter(adapter);


        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Stops any clip still playing and abandons its focus before asking again, so
                // rapid taps never leave two players alive or an old focus request outstanding.
                releasePlayer();

                VocabItem vocabItem = items.get(i);


                // Request audio focus for palying the sound.
                int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // If focus is refused, for example during a call, the tap does nothing and no
                // player is created.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mediaPlayer = MediaPlayer.create(BodypartsActivity.this, vocabItem.getAudioResourceId());
                    mediaPlayer.start();

                    mediaPlayer.setOnCompletionListener(completionListener);

                }

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player and focus once the activity is no longer visible, so a clip does not
        // keep playing in the background.
        releasePlayer();

    }
}
