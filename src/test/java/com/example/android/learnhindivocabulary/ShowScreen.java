/*
 * Prints, without asserting anything, what a started screen shows: the banner's state and pixel
 * size, then one line per row with its index, three texts and picture entry name. When a row is
 * requested, it also prints which raw clip a tap on that row plays. Players are recorded through
 * the same ShadowMediaPlayer hooks ScreensTest uses, with every clip one second long.
 */
package com.example.android.learnhindivocabulary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.devstudios.learnpunjabifromhindi.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * The README's start command, not a test: starts the screen named by -Dscreen (Animals, Birds,
 * ...) as the host does, prints what it shows and, given -Drow, taps that row.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        String name = System.getProperty("screen", "Animals");
        // The property is joined to this package name and "Activity", so screen=Birds loads
        // BirdsActivity. An unknown name throws ClassNotFoundException, and a class that isn't an
        // Activity throws ClassCastException.
        Class<? extends Activity> screen = Class.forName(
                getClass().getPackage().getName() + "." + name + "Activity").asSubclass(Activity.class);
        // The host's media player: a clip of one second for whatever it is given.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records each player created, so the tap below can tell whether anything played.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        Activity activity = Robolectric.buildActivity(screen).setup().get();
        View banner = ((FrameLayout) activity.findViewById(R.id.adView)).getChildAt(0);
        System.out.println(name + ": banner " + (banner.getVisibility() == View.VISIBLE
                ? "shown, " + banner.getWidth() + "x" + banner.getHeight() + " px" : "gone"));

        ListView list = activity.findViewById(R.id.Listview1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ImageView image = row.findViewById(R.id.image);
            // A hidden image means the row has no picture; otherwise the drawable's resource id is
            // turned back into its entry name.
            String picture = image.getVisibility() == View.VISIBLE
                    ? activity.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId())
                    : "none";
            System.out.println(i + " | " + text(row, R.id.devanagari_text) + " | " + text(row, R.id.latin_text)
                    + " | " + text(row, R.id.gurmukhi_text) + " | picture: " + picture);
        }

        String tapped = System.getProperty("row");
        if (tapped != null) {
            // The value must be an integer; anything else throws NumberFormatException, and a
            // position past the list's end fails when that row is fetched.
            int i = Integer.parseInt(tapped);
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            // Names the first recorded player's raw resource. When no player was created, for
            // instance because focus was refused, it prints that nothing plays.
            System.out.println("tapped row " + i + ": " + (players.isEmpty() ? "nothing plays" : "plays raw/"
                    + activity.getResources().getResourceEntryName(shadowOf(players.get(0)).getSourceResId())));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
