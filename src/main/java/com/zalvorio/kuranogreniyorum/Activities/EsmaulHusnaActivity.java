/*
 * Builds the list of names from a string array resource and shows it in a vertical RecyclerView.
 * Each array entry fills one EsmaItem, in array order.
 */
package com.zalvorio.kuranogreniyorum.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EsmaulHusnaAdapter;
import app.model.EsmaItem;

import com.zalvorio.kuranogreniyorum.R;

import java.util.ArrayList;

/**
 * The names, read from the esmaulhusna array: each entry is name, transliteration, Arabic name,
 * meaning and verse, separated by "|".
 */
public class EsmaulHusnaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esmaulhusna);
        setTitle("Esmaül Hüsna");
        ArrayList<EsmaItem> items = new ArrayList<>();
        for (String entry : getResources().getStringArray(R.array.esmaulhusna)) {
            // split takes a regular expression, so the pipe is escaped; a bare "|" would match the
            // empty string and split between every character.
            String[] fields = entry.split("\\|");
            // Each entry needs five non-empty fields. split drops trailing empty strings, so a
            // missing or empty verse also throws ArrayIndexOutOfBoundsException here.
            items.add(new EsmaItem(fields[0], fields[1], fields[2], fields[3], fields[4]));
        }
        RecyclerView recyclerView = findViewById(R.id.esmaulhusna_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new EsmaulHusnaAdapter(this, items));
    }
}
