/*
 * Turns each VocabItem into a row for a ListView, reusing the recycled row the list passes in, or
 * inflating list_item when there is none. The colour given to the constructor is painted behind
 * the texts of every row.
 */
package vocab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.devstudios.learnpunjabifromhindi.R;

import java.util.ArrayList;

/**
 * Shows each VocabItem as a row: its picture (hidden for items without one) and its three texts
 * on the screen's colour.
 */
public class VocabAdapter extends ArrayAdapter<VocabItem> {

    private int mColor;

    public VocabAdapter(Context context, ArrayList<VocabItem> items, int color) {
        // The resource id is 0 because getView inflates list_item itself and never uses
        // ArrayAdapter's default row layout.
        super(context, 0, items);
        mColor = color;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row still holds the previous item's contents, so every view below is set
        // again for each position.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        VocabItem item = getItem(position);

        ImageView image = row.findViewById(R.id.image);
        // Both branches set visibility because a recycled row may come from an item in the
        // opposite state.
        if (item.hasImage()) {
            image.setImageResource(item.getImageResourceId());
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        ((TextView) row.findViewById(R.id.devanagari_text)).setText(item.getDevanagariText());
        ((TextView) row.findViewById(R.id.latin_text)).setText(item.getLatinText());
        ((TextView) row.findViewById(R.id.gurmukhi_text)).setText(item.getGurmukhiText());
        row.findViewById(R.id.text_container).setBackgroundColor(mColor);
        return row;
    }
}
