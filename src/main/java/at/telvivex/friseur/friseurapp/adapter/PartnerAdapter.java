/*
 * Shows a list of partner logos, one drawable resource id per row, loaded into each row's image
 * with Glide. The image id decides which actions a row gets. The logo1 row gets a play button that
 * opens BlitzBlankActivity and a web button that opens WebViewActivity on PARTNER_URL. The logo18
 * row gets only a web button, which opens OGOOD_URL. Every launch goes through the hosting
 * activity's startActivityForResult with the same request code.
 */
package at.telvivex.friseur.friseurapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.telvivex.friseur.friseurapp.R;
import at.telvivex.friseur.friseurapp.activities.BlitzBlankActivity;
import at.telvivex.friseur.friseurapp.activities.PartnerActivity;
import at.telvivex.friseur.friseurapp.activities.WebViewActivity;

import com.bumptech.glide.Glide;

public class PartnerAdapter extends RecyclerView.Adapter  {

    /**
     * Static, so the array belongs to the class rather than to one adapter; each constructor call
     * replaces it for every instance.
     */
    private static int[] mDataset;
    private Context context;
    /**
     * Request code sent with every launch from this list; the host activity gets it back in its
     * result callback.
     */
    private static final int REQUEST_PARTNER = 10;
    private static final String OGOOD_URL = "http://www.ogood.at/";
    private static final String PARTNER_URL = "https://www.blitzblank.at/";

    /**
     * The context is a PartnerActivity, which is why the click handlers can cast it back to
     * Activity to start activities for a result.
     */
    public PartnerAdapter(PartnerActivity context, int[] mDataset) {
        PartnerAdapter.mDataset = mDataset;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_partner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        Glide.with(context)
                .load(mDataset[position]).into(viewHolder.imageView);
        // The comparison is against resource ids, so it only matches when the array holds the
        // exact drawable id; a row with any other id binds only its image.
        if (mDataset[position] == R.drawable.logo1) {
            viewHolder.playBtn.setVisibility(View.VISIBLE);
            viewHolder.playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(PartnerAdapter.this.context, BlitzBlankActivity.class);
                    intent.putExtra("TITLE", "BlitzBlank");
                    ((Activity) PartnerAdapter.this.context).startActivityForResult(intent, REQUEST_PARTNER);
                }
            });
            viewHolder.webBtn.setVisibility(View.VISIBLE);
            viewHolder.webBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(PartnerAdapter.this.context, WebViewActivity.class);
                    intent.putExtra("TITLE", "Unsere Partner");
                    intent.putExtra("URL", PARTNER_URL);
                    ((Activity) PartnerAdapter.this.context).startActivityForResult(intent, REQUEST_PARTNER);
                }
            });
        }
        // A separate check rather than else-if, but two distinct drawables never share an id, so
        // at most one branch runs per row.
        if (mDataset[position] == R.drawable.logo18){
            viewHolder.webBtn.setVisibility(View.VISIBLE);
            viewHolder.webBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(PartnerAdapter.this.context, WebViewActivity.class);
                    intent.putExtra("TITLE", "Unsere Partner");
                    intent.putExtra("URL", OGOOD_URL);
                    ((Activity) PartnerAdapter.this.context).startActivityForResult(intent, REQUEST_PARTNER);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.length;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the position it was built for. Button visibility and listeners set for one logo
     * therefore stay with that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class ViewHolder extends RecyclerView.ViewHolder  {
        ImageView imageView;
        Button webBtn;
        ImageButton playBtn;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.partner_iv);
            webBtn = view.findViewById(R.id.button);
            playBtn = view.findViewById(R.id.imageButton);

        }
    }

}
