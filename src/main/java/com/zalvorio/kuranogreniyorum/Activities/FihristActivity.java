/*
 * Lists each index word with its verse count, taken from FihristDetailActivity.readFihrist. It
 * narrows the list as the search text changes. Words come in first-appearance order, and each
 * FihristItem's id is its position in that order. FihristDetailActivity uses that same position to
 * pick a word's verses under kelimeId.
 */
package com.zalvorio.kuranogreniyorum.Activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FihristAdapter;
import app.model.FihristDetailItem;
import app.model.FihristItem;

import com.zalvorio.kuranogreniyorum.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The index words with their verse counts, narrowed by the search text above them.
 */
public class FihristActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fihrist);
        setTitle("Fihrist");
        ArrayList<FihristItem> items = new ArrayList<>();
        for (Map.Entry<String, ArrayList<FihristDetailItem>> word : FihristDetailActivity.readFihrist(this).entrySet()) {
            // items.size() before the add is the running position, so the third word gets id 2.
            // The count is the number of that word's entries, turned into a string.
            items.add(new FihristItem(items.size(), word.getKey(), String.valueOf(word.getValue().size())));
        }
        final FihristAdapter adapter = new FihristAdapter();
        adapter.setItems(this, items);
        RecyclerView recyclerView = findViewById(R.id.fihrist_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        EditText searchText = findViewById(R.id.fihrist_searchEdt);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change re-runs the adapter's filter with the whole current text, not just
                // the typed characters.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
