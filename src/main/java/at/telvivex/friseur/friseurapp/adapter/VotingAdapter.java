/*
 * Shows 29 voting rows, each labeled "Muse" with its 1-based number and given one radio button. A
 * single vote field holds the 0-based position of the chosen row. Each bind derives the button
 * state from vote, so at most one row in the whole list is checked.
 */
package at.telvivex.friseur.friseurapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.telvivex.friseur.friseurapp.R;
import at.telvivex.friseur.friseurapp.activities.VotingActivity;

import java.util.ArrayList;
import java.util.List;

public class VotingAdapter extends RecyclerView.Adapter {

    private List<Integer> mDataset ;
    private Context context;
    /**
     * Null until the first choice, so no row starts checked; after that it holds a boxed Integer
     * position.
     */
    private Object vote;
    private static final String TAG = "VotingAdapter";

    public VotingAdapter(VotingActivity context) {
        this.context = context;
        this.mDataset = new ArrayList<>();
        // Only the size of this list is used, and it fixes the row count at 29.
        for (int i = 1; i<=29; i++){
            mDataset.add(i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_voting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final int pos = position;
        viewHolder.textView.setText("Muse "+(pos+1));
        viewHolder.rb.setTag(pos);
        // The chosen position is kept here, so a recycled row shows its own state.
        viewHolder.rb.setOnCheckedChangeListener(null);
        viewHolder.rb.setChecked(Integer.valueOf(pos).equals(vote));
        viewHolder.rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vote = pos;
                    // Rebinding every row unchecks the earlier choice. For example, tapping the
                    // row labeled Muse 5 stores 4, and after rebinding only position 4 is checked.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder  {
        private RadioButton rb;
        private TextView textView;
        private RadioGroup radioGroup;

        public ViewHolder(View view) {
            super(view);
            rb = view.findViewById(R.id.radioButton);
            textView = view.findViewById(R.id.voting_muse_tv);
        }
    }

}
