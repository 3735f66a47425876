/*
 * Shows a timetable built from five Program lists, flattened into one list in the order program,
 * ebene1, ebene2, ebene3, aftershow. When a row is bound, its item is compared with the first
 * entry of each source list to decide whether a category header goes above it. It is also compared
 * with a few fixed entries to decide whether the start time is left out. The source lists are held
 * by reference and only read during binding.
 */
package at.telvivex.friseur.friseurapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.telvivex.friseur.friseurapp.R;
import at.telvivex.friseur.friseurapp.activities.ProgramActivity;
import at.telvivex.friseur.friseurapp.models.Program;

import java.util.ArrayList;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter {

    /**
     * Flat list in display order; positions index into it, while the other lists serve only the
     * header and time checks.
     */
    private List<Program> list = new ArrayList<>();
    private List<Program> program = new ArrayList<>();
    private List<Program> ebene1 = new ArrayList<>();
    private List<Program> ebene2 = new ArrayList<>();
    private List<Program> ebene3 = new ArrayList<>();
    private List<Program> aftershow = new ArrayList<>();
    private Context context;

    /**
     * Each source list needs at least one entry, and program needs at least three, because binding
     * reads get(0) of each list and get(1) and get(2) of program. A shorter list makes binding
     * throw IndexOutOfBoundsException. Example: a program of 4 and an ebene1 of 3 fill positions
     * 0–3 and 4–6 of list.
     */
    public ProgramAdapter(ProgramActivity context, List<Program> program, List<Program> ebene1, List<Program> ebene2, List<Program> ebene3, List<Program> aftershow) {
        this.program = program;
        this.ebene1 = ebene1;
        this.ebene2 = ebene2;
        this.ebene3 = ebene3;
        this.aftershow = aftershow;
        for (Program pro : program) {
            list.add(pro);
        }
        for (Program pro : ebene1) {
            list.add(pro);
        }
        for (Program pro : ebene2) {
            list.add(pro);
        }
        for (Program pro : ebene3) {
            list.add(pro);
        }
        for (Program pro : aftershow) {
            list.add(pro);
        }
        this.context = context;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_program, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Program program = list.get(position);
        // A category header marks the first item of each source list; with the sizes above,
        // positions 0 and 4 get headers. Matching uses equals, so an item equal to another list's
        // first entry also gets a header.
        if ((program.equals(this.program.get(0))) ||
                (program.equals(ebene1.get(0))) ||
                (program.equals(ebene2.get(0))) ||
                (program.equals(ebene3.get(0))) ||
                (program.equals(aftershow.get(0)))){
            viewHolder.header.setText(program.getCategory());
            viewHolder.header.setVisibility(View.VISIBLE);
        } else {
            viewHolder.header.setVisibility(View.GONE);
        }
        StringBuilder text = new StringBuilder();
        // The first aftershow item and the second and third program items show only their title;
        // every other row reads "start - title".
        if (!program.equals(aftershow.get(0)) && !program.equals(this.program.get(1)) && !program.equals(this.program.get(2))){
            text.append(program.getStart());
            text.append(" - ");
        }
        text.append(program.getTitle());
        viewHolder.startTitle.setText(text.toString());
        viewHolder.description.setText(program.getDescription());
        // An empty description hides the text view; a recycled row shows a non-empty one again.
        if (program.getDescription().isEmpty()){
            viewHolder.description.setVisibility(View.GONE);
        } else {
            viewHolder.description.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The count is fixed at construction; later changes to the source lists are not copied into
     * list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder  {

        TextView header;
        TextView startTitle;
        TextView description;

        public ViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.program_header_tv);
            startTitle = view.findViewById(R.id.program_start_title_tv);
            description = view.findViewById(R.id.program_description_tv);
        }
    }

}
