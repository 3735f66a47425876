/*
 * Builds the evening's schedule in memory and shows it in one list. Five fixed lists of Program
 * entries, one per section, go to ProgramAdapter, which lays them out section after section in a
 * single RecyclerView. Nothing is loaded or saved, so changing the schedule means editing these
 * lists.
 */
package at.telvivex.friseur.friseurapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.telvivex.friseur.friseurapp.R;
import at.telvivex.friseur.friseurapp.adapter.ProgramAdapter;
import at.telvivex.friseur.friseurapp.models.Program;

import java.util.Arrays;
import java.util.List;

/**
 * The evening's programme and what happens on each floor; ProgramAdapter needs at least three
 * programme entries and one in every other list.
 */
public class ProgramActivity extends AppCompatActivity {

    /**
     * Section names. Each entry carries its list's name as its category, and ListsTest reads these
     * exact strings back as row headers.
     */
    private static final String PROGRAM = "Programm";
    private static final String EBENE_1 = "Ebene 1";
    private static final String EBENE_2 = "Ebene 2";
    private static final String EBENE_3 = "Ebene 3";
    private static final String AFTERSHOW = "Aftershow";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program);

        // Arrays.asList gives lists of fixed size, so the adapter cannot add or remove entries.
        // The four entries here meet the three-entry minimum. An empty description, as on Einlass,
        // makes the row hide its description view.
        List<Program> program = Arrays.asList(
                new Program(PROGRAM, "19:00", "Einlass", ""),
                new Program(PROGRAM, "20:00", "Eröffnung", "Polonaise und Begrüßung"),
                new Program(PROGRAM, "21:00", "Showprogramm", "Die Wahl der Muse"),
                new Program(PROGRAM, "24:00", "Mitternachtseinlage", ""));
        List<Program> ebene1 = Arrays.asList(
                new Program(EBENE_1, "20:30", "Ballorchester", "Walzer, Tango und Foxtrott"));
        List<Program> ebene2 = Arrays.asList(
                new Program(EBENE_2, "21:30", "Frisurenshow", "Die Goldene Locke"));
        List<Program> ebene3 = Arrays.asList(
                new Program(EBENE_3, "22:00", "DJ Lounge", ""));
        List<Program> aftershow = Arrays.asList(
                new Program(AFTERSHOW, "02:00", "Aftershow-Party", "Bis in die Morgenstunden"),
                new Program(AFTERSHOW, "05:00", "Ende", ""));

        RecyclerView recyclerView = findViewById(R.id.program_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The argument order sets the section order: 4 + 1 + 1 + 1 + 2 gives nine rows. Programm
        // takes rows 0..3, the three floors rows 4, 5 and 6, and Aftershow rows 7 and 8.
        recyclerView.setAdapter(new ProgramAdapter(this, program, ebene1, ebene2, ebene3, aftershow));
    }
}
