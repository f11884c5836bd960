package com.zalvorio.kuranogreniyorum.Activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FihristDetailAdapter;
import app.model.FihristDetailItem;

import com.zalvorio.kuranogreniyorum.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The verses of the index word given by "kelimeId", "kelime" and "ayetSayisi".
 */
public class FihristDetailActivity extends AppCompatActivity {

    /**
     * Reads the fihrist array, whose entries are word, verse and verse text separated by "|", into
     * the verses of each word, in the order the words first appear. A word's id is its place in
     * that order and its verse count is the number of its entries.
     */
    static LinkedHashMap<String, ArrayList<FihristDetailItem>> readFihrist(Context context) {
        LinkedHashMap<String, ArrayList<FihristDetailItem>> words = new LinkedHashMap<>();
        for (String entry : context.getResources().getStringArray(R.array.fihrist)) {
            String[] fields = entry.split("\\|");
            if (!words.containsKey(fields[0])) {
                words.put(fields[0], new ArrayList<FihristDetailItem>());
            }
            words.get(fields[0]).add(new FihristDetailItem(fields[1], fields[2]));
        }
        return words;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fihristdetail);
        setTitle(getIntent().getStringExtra("kelime") + " (" + getIntent().getStringExtra("ayetSayisi") + " ayet)");
        int kelimeId = getIntent().getIntExtra("kelimeId", 0);
        FihristDetailAdapter adapter = new FihristDetailAdapter();
        adapter.setItems(this, new ArrayList<>(readFihrist(this).values()).get(kelimeId));
        RecyclerView recyclerView = findViewById(R.id.fihristdetail_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
