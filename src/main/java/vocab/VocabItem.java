package vocab;

/**
 * One row of a word list: a Hindi word in Devanagari, its Punjabi word in Latin letters and in
 * Gurmukhi, the clip that says it, and a picture where the list has one.
 */
public class VocabItem {

    /** Stands for "no picture": items built without an image resource hold this. */
    private static final int NO_IMAGE_PROVIDED = -1;

    private int mImageResourceId = NO_IMAGE_PROVIDED;
    private String mDevanagariText;
    private String mLatinText;
    private String mGurmukhiText;
    private int mAudioResourceId;

    public VocabItem(int imageResourceId, String devanagariText, String latinText,
                     String gurmukhiText, int audioResourceId) {
        this(devanagariText, latinText, gurmukhiText, audioResourceId);
        mImageResourceId = imageResourceId;
    }

    public VocabItem(String devanagariText, String latinText, String gurmukhiText,
                     int audioResourceId) {
        mDevanagariText = devanagariText;
        mLatinText = latinText;
        mGurmukhiText = gurmukhiText;
        mAudioResourceId = audioResourceId;
    }

    public int getImageResourceId() {
        return mImageResourceId;
    }

    public boolean hasImage() {
        return mImageResourceId != NO_IMAGE_PROVIDED;
    }

    public String getDevanagariText() {
        return mDevanagariText;
    }

    public String getLatinText() {
        return mLatinText;
    }

    public String getGurmukhiText() {
        return mGurmukhiText;
    }

    public int getAudioResourceId() {
        return mAudioResourceId;
    }
}
