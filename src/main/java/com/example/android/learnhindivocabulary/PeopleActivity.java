/*
 * Shows a scrolling list of people and family vocabulary, where each row pairs a picture, a Hindi
 * word, a romanised pronunciation, a Punjabi word and a sound clip, with an adaptive banner ad
 * loaded into a frame from the layout. Tapping a row releases any earlier player, asks for
 * transient audio focus, and plays that row's clip only if focus is granted. The shared
 * mediaPlayer field is null whenever no clip is set up, and releasePlayer is the one place that
 * frees it and gives up focus. That happens on a new tap, when a clip finishes, on permanent focus
 * loss and when the activity stops, while the focus listener pauses on short losses and resumes on
 * regain.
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

public class PeopleActivity extends Activity {

    /**
     * Player for the clip now set up; null means none exists, which releasePlayer checks before
     * doing any work.
     */
    MediaPlayer mediaPlayer;
    /**
     * Set in onCreate before the list can receive taps, then used both to request focus on a tap
     * and to abandon it on release.
     */
    private AudioManager audioManager;

    /**
     * Frame from the layout that hosts the ad view, which is built in code rather than declared in
     * XML.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Converts the screen width from pixels to density-independent units, e.g. 1080 px at density
     * 2.75 gives 392.7, truncated by the cast to 392. The anchored adaptive banner size is then
     * picked for that width in the current orientation.
     */
    private AdSize computeAdSize(){
        Display display=getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics=new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels=outMetrics.widthPixels;
        float density=outMetrics.density;
        int adWidth=(int) (widthPixels/density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    /**
     * Needs adView to exist and already carry its unit id, so onCreate calls this only after
     * creating the view and adding it to the container. The size must be set before the request is
     * sent.
     */
    private  void loadAd(){
        AdRequest adRequest=new AdRequest.Builder().build();
        AdSize adSize=computeAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Does nothing when no player exists, so it can be called several times in a row; focus is
     * abandoned only when a player was actually held.
     */
    private void releasePlayer() {
        //If the media player is not null, then it may be currently playing a sound.
        if (mediaPlayer != null) {
            //Regardless of the current state of the media player, release its resources
            //because we no longer need it.
            mediaPlayer.release();

//            Set the media player back to null. For our code, we've decided that
//             setting the media player to null is an easy way to tell that the media player
//             is not configured to play an audio file at the moment.
            mediaPlayer = null;

            //Regardless of whether or not we were granted audio focus, abandon it. This also
            //unregisters the focusListener
            audioManager.abandonAudioFocus(focusListener);
        }

    }

//    Handle audio focus when playing a sound file

    private AudioManager.OnAudioFocusChangeListener focusListener=new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Short losses, including ones that would allow ducking, pause the clip and rewind it
            // to the start, so a later gain replays the whole word instead of lowering the volume.
            // Any focus values other than the ones tested here are ignored.
            if(focusChange==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT||focusChange==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
            {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            }
            else if(focusChange==AudioManager.AUDIOFOCUS_GAIN)
            {
                mediaPlayer.start();
            }
            else if(focusChange==AudioManager.AUDIOFOCUS_LOSS)
            {
                // A permanent loss means focus will not come back on its own, so the player and
                // the focus request are both dropped.
                releasePlayer();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.listview_layout);

        // The ad unit id comes from string resources, and the new view becomes a child of the
        // frame so it takes the frame's place in the layout.
        adContainer=findViewById(R.id.adView);
        adView=new AdView(this);
        adView.setAdUnitId(getString(R.string.listviewbannerid));
        adContainer.addView(adView);
        loadAd();

        // Hides the banner when loading fails so it takes up no space, and shows it again once an
        // ad arrives.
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

        // get the AudioManager to request Audio Focus
        audioManager= (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        //words list
        final ArrayList<VocabItem> people=new ArrayList<VocabItem>();
        // Arguments are image, Hindi word, romanised form, Punjabi word and raw audio id; several
        // images are reused for more than one word.
        people.add(new VocabItem(R.drawable.father,"पिता","Pitaa","ਪਿਤਾ",R.raw.father));
        people.add(new VocabItem(R.drawable.mother,"माँ","Maataa","ਮਾਤਾ ",R.raw.mother));
        people.add(new VocabItem(R.drawable.son,"बेटा","Putara","ਪੁੱਤਰ ",R.raw.son));
        people.add(new VocabItem(R.drawable.daughter,"बेटी","Dhee","ਧੀ",R.raw.daughter));
        people.add(new VocabItem(R.drawable.younger_brother,"छोटा भाई","Chote bharaa","ਛੋਟੇ ਭਰਾ",R.raw.youngerbrother));
        people.add(new VocabItem(R.drawable.older_brother,"बडा भाई","Vadaa bharaa","ਵੱਡਾ ਭਰਾ",R.raw.elderbrother));
        people.add(new VocabItem(R.drawable.older_sister,"\u092c\u0921\u093c\u0940 \u092c\u0939\u0928","Vadee bhaina","ਵੱਡੀ ਭੈਣ",R.raw.eldersister));
        people.add(new VocabItem(R.drawable.younger_sister,"छोटी बहन","Chotee bhaina","ਛੋਟੀ ਭੈਣ",R.raw.youngersister));
        people.add(new VocabItem(R.drawable.father,"पति","Pati","ਪਤੀ",R.raw.husband));
        people.add(new VocabItem(R.drawable.mother,"पत्नी","Patanee","ਪਤਨੀ",R.raw.wife));
        people.add(new VocabItem(R.drawable.older_brother,"साला","Saalaa","\u0a38\u0a3e\u0a32\u0a3c\u0a3e ",R.raw.wifesbrother));
        people.add(new VocabItem(R.drawable.older_sister,"साली","Saali","ਸਾਲੀ",R.raw.wifessister));
        people.add(new VocabItem(R.drawable.older_sister,"ननद","nanaana","ਨਨਾਣ ",R.raw.husbandssister));
        people.add(new VocabItem(R.drawable.grandfather,"ससुर","Sahuraa","ਸਹੁਰਾ",R.raw.fatherinlaw));
        people.add(new VocabItem(R.drawable.grandmother,"सास","Sasa","ਸੱਸ",R.raw.motherinlaw));
        people.add(new VocabItem(R.drawable.father,"दामाद","Javaai","ਜਵਾਈ ",R.raw.soninlaw));
        people.add(new VocabItem(R.drawable.mother,"बहु","Nooha","ਨੂੰਹ ",R.raw.daughterinlaw));
        people.add(new VocabItem(R.drawable.children1,"बच्चे","Bache","ਬੱਚੇ",R.raw.children));
        people.add(new VocabItem(R.drawable.son,"भतीजा","Bhateejaa","ਭਤੀਜਾ ",R.raw.brothersson));
        people.add(new VocabItem(R.drawable.daughter,"भतीजी","Bhaanajee","ਭਾਣਜੀ",R.raw.brothersdaughter));
        people.add(new VocabItem(R.drawable.son,"भांजा","Bhanevaa","ਭਣੇਵਾਂ ",R.raw.sistersson));
        people.add(new VocabItem(R.drawable.grandfather,"दादा","Daadaa","ਦਾਦਾ ",R.raw.fathersfather));
        people.add(new VocabItem(R.drawable.grandmother,"दादी","Daadi","ਦਾਦੀ",R.raw.fathersmother));
        people.add(new VocabItem(R.drawable.grandmother,"नानी","Naani","ਨਾਾਨੀ",R.raw.mothersmother));
        people.add(new VocabItem(R.drawable.grandfather,"नाना","Naanaa","ਨਾਾਨਾ",R.raw.mothersfather));
        people.add(new VocabItem(R.drawable.father,"मामा","maamaa","ਮਾਮਾ  ",R.raw.mothersbrother));
        people.add(new VocabItem(R.drawable.mother,"मामी","maami","ਮਾਮੀ ",R.raw.mothersbrotherswife));
        people.add(new VocabItem(R.drawable.father,"चाचा","Chaachaa","ਚਾਚਾ ",R.raw.fathersyoungerbrother));
        people.add(new VocabItem(R.drawable.mother,"चाची","Chaachi","ਚਾਚੀ",R.raw.fathersyoungerbrotherswife));
        people.add(new VocabItem(R.drawable.son,"दोस्त","Dosata","ਦੋਸਤ ",R.raw.friend));
        people.add(new VocabItem(R.drawable.son,"लडका","ladakaa","ਲੜਕਾ ",R.raw.boy));
        people.add(new VocabItem(R.drawable.daughter,"लडकी","Kudi","ਕੁੜੀ ",R.raw.girl));
        people.add(new VocabItem(R.drawable.father,"आदमी","Aadamee","ਆਦਮੀ",R.raw.man));
        people.add(new VocabItem(R.drawable.mother,"औरत","Aurata","ਔਰਤ",R.raw.woman));
        people.add(new VocabItem(R.drawable.people,"परिवार","Parivaara","ਪਰਿਵਾਰ",R.raw.family));
        people.add(new VocabItem(R.drawable.older_brother,"रिश्तेदार","rishatedaara","ਰਿਸ਼ਤੇਦਾਰ ",R.raw.relative));
        people.add(new VocabItem(R.drawable.people,"लोग","Lok","ਲੋਕ",R.raw.people));

        // create vocab adapter object

        VocabAdapter adapter=new VocabAdapter(this,people,Color.parseColor("#336600"));
        // get reference to the listview object from the layout
        ListView listview=findViewById(R.id.Listview1);

        //set vocab adapter on listview

        listview.setAdapter(adapter);

        // The list is final so this listener can capture it, and a row's position matches its
        // index in the list because the adapter was given that same list.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Releasing first stops any clip still playing and hands back its focus, so at
                // most one player exists at a time.
                releasePlayer();
                VocabItem vocabItem=people.get(position);
                // request audioFocus
                int result=audioManager.requestAudioFocus(focusListener,AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // If focus is refused, no player is created and mediaPlayer stays null from the
                // release above.
                if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                {
                    // The player returned here is already prepared, so start can follow at once.
                    // The completion listener then frees it when the clip ends.
                    mediaPlayer=MediaPlayer.create(PeopleActivity.this,vocabItem.getAudioResourceId());
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(completionListener);
                }
            }
        });
    }

    // This listener gets triggered when the media player has completed playing the sound file

    private  MediaPlayer.OnCompletionListener completionListener =new MediaPlayer.OnCompletionListener() {
        // Freeing the player as soon as the clip ends also abandons audio focus, letting other
        // audio resume without waiting for another tap.
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Now that the sound file has finished playing, release the media player resources.
            releasePlayer();
        }
    } ;

    @Override
    protected void onStop() {
        // Releasing here stops any clip once the activity is no longer visible and returns focus
        // to other apps.
        super.onStop();
        releasePlayer();
    }
}
