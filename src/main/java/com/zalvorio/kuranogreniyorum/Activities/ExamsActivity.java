/*
 * Shows the exam results from DatabaseHelper in a ListView with an options menu. Clearing writes
 * to the database first and then rebuilds the list from a fresh query, so the screen shows what is
 * stored.
 */
package com.zalvorio.kuranogreniyorum.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.ZikirListAdapter;

import com.zalvorio.kuranogreniyorum.R;

/**
 * The stored exam results, newest first; the menu clears them.
 */
public class ExamsActivity extends AppCompatActivity {

    DatabaseHelper databaseHelper;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exams);
        setTitle("Sınav Sonuçları");
        // The helper is kept in a field because the menu handler needs it again after creation.
        databaseHelper = new DatabaseHelper(this);
        listView = findViewById(R.id.exams_listView);
        listView.setAdapter(new ZikirListAdapter(this, R.layout.item_zikirlist, databaseHelper.getExams()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exams_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than the clear action goes to the default handling.
        if (item.getItemId() != R.id.exams_clearAction) {
            return super.onOptionsItemSelected(item);
        }
        databaseHelper.clearExams();
        // The list is read again after clearing and given to a new adapter, so the emptied results
        // show at once.
        listView.setAdapter(new ZikirListAdapter(this, R.layout.item_zikirlist, databaseHelper.getExams()));
        return true;
    }
}
