/*
 * Shows the advert images as a banner that flips between them. Each call to initViewFlipper
 * rebuilds the images from the given addresses and starts flipping only when there is more than
 * one.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.briderel.model.ImageUrl;
import com.squareup.picasso.Picasso;

import java.util.List;

import storage.ShellRW;

/** The hall's advert banner: one image per address, flipping every few seconds. */
public class AdvertSliderViewFlipper extends ViewFlipper {
    private ShellRW shellRW;

    public AdvertSliderViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShellRW(ShellRW shellRW) {
        this.shellRW = shellRW;
    }

    /** Replaces the images with one ImageView per address (loaded with Picasso) and starts flipping. */
    public void initViewFlipper(List<ImageUrl> imageUrls) {
        // Stopping and clearing first means a repeated call replaces the images instead of adding
        // to them.
        stopFlipping();
        removeAllViews();
        for (ImageUrl imageUrl : imageUrls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The address is kept as the view's tag so it can be read back from the view later.
            imageView.setTag(imageUrl.getUrl());
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Picasso loads the image in the background into its view.
            Picasso.with(getContext()).load(imageUrl.getUrl()).into(imageView);
        }
        // With zero or one image there is nothing to flip between, so the banner stays still.
        if (getChildCount() > 1) {
            // The interval is in milliseconds, so each image shows for four seconds.
            setFlipInterval(4000);
            startFlipping();
        }
    }

    /** Stops flipping. */
    public void shutdown() {
        stopFlipping();
    }
}
