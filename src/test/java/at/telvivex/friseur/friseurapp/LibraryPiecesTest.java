/*
 * Tests two helpers apart from their screens: VotingAdapter in a bare RecyclerView, and
 * GifDrawableImageViewTarget as a Glide target. The launched VotingActivity only supplies a
 * context for the views and for Glide.
 */
package at.telvivex.friseur.friseurapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.telvivex.friseur.friseurapp.activities.VotingActivity;
import at.telvivex.friseur.friseurapp.adapter.VotingAdapter;
import at.telvivex.friseur.friseurapp.helper.GifDrawableImageViewTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    private VotingActivity activity;

    @Before
    public void setUp() throws Exception {
        AppRunner.install();
        activity = AppRunner.launch(VotingActivity.class);
    }

    @Test
    public void votingAdapterListsTwentyNineMusesTaggedByPosition() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new VotingAdapter(activity));
        // Twenty-nine rows. The first is labelled "Muse 1", so labels count from 1 while tags
        // count from 0.
        assertEquals(29, list.getAdapter().getItemCount());
        View first = AppRunner.row(list, 0).itemView;
        assertEquals("Muse 1", ((TextView) first.findViewById(R.id.voting_muse_tv)).getText().toString());
        assertEquals(0, first.findViewById(R.id.radioButton).getTag());
    }

    @Test
    public void gifTargetSetsTheLoopCountOnGifsAndLeavesOtherDrawablesAsTheyAre() throws Exception {
        ImageView view = new ImageView(activity);
        // Glide waits for a target size before it loads; the 32 by 32 layout params give it one
        // without a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(32, 32));
        Glide.with(activity).load(R.drawable.tanzschrittzaehler).into(new GifDrawableImageViewTarget(view, 3));
        // Loading and decoding run off the main thread, so await idles the main looper until the
        // drawable is set.
        AppRunner.await(() -> view.getDrawable() != null);
        assertTrue(view.getDrawable() instanceof GifDrawable);
        // The loop count handed to the target is 3, and it is read back from the GifDrawable
        // through reflection.
        assertEquals(3, (int) ReflectionHelpers.getField(view.getDrawable(), "maxLoopCount"));

        ColorDrawable plain = new ColorDrawable(0xFF005E3E);
        // Called directly with a plain ColorDrawable and no transition, the target must set that
        // very instance unchanged.
        new GifDrawableImageViewTarget(view, 3).onResourceReady(plain, null);
        assertSame(plain, view.getDrawable());
    }
}
