// Stand-in for the ad SDK's AdView (no registry here serves that SDK, and no ad service is
// reached): a request with a unit id and a size "loads" and shows as a plain strip of that size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class AdView extends View {

    /** The SDK's code for a request that can't be made. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Tells the listener later, on the main thread, whether the ad loaded. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(adUnitId) && adSize != null;
                invalidate();
                if (adListener == null) {
                    return;
                }
                if (loaded) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.width * density);
        int height = adSize == null ? 0 : Math.round(adSize.height * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (loaded) {
            canvas.drawColor(Color.LTGRAY);
        }
    }
}
