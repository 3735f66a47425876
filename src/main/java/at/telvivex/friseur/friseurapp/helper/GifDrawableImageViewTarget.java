/*
 * Glide target that shows any loaded drawable in its ImageView, and for an animated GIF first sets
 * how many times it loops.
 */
package at.telvivex.friseur.friseurapp.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

public class GifDrawableImageViewTarget extends ImageViewTarget<Drawable> {
    private int mLoopCount = -1;

    /**
     * The loop count given here replaces the -1 start value.
     */
    public GifDrawableImageViewTarget(ImageView imageView, int loopCount) {
        super(imageView);
        mLoopCount = loopCount;
    }

    @Override protected void setResource(@Nullable Drawable resource) {
        // Other drawables skip the loop setting but are still shown; a null resource fails this
        // test and clears the view.
        if (resource instanceof GifDrawable) {
            ((GifDrawable) resource).setLoopCount(mLoopCount);
        }
        view.setImageDrawable(resource);
    }
}
