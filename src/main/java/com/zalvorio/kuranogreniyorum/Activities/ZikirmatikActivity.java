/*
 * Keeps the zikirs in DatabaseHelper and shows them in a ListView. The zikirs field holds the same
 * list the adapter shows, so a tapped position maps to a record id. Every change (add, delete, or
 * closing a counter) writes to the database first. It then calls refreshList to query again and
 * set a new adapter. The counter dialog keeps its own running value and writes it back on each
 * press.
 */
package com.zalvorio.kuranogreniyorum.Activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.adapter.ZikirAdapter;
import app.model.ZikirCountItem;

import com.zalvorio.kuranogreniyorum.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The zikirs, newest first. A new one is added from the fields above the list, a tap opens its
 * counter and a long press deletes it.
 */
public class ZikirmatikActivity extends AppCompatActivity {

    DatabaseHelper databaseHelper;
    ListView listView;
    /**
     * This must be the list last given to the adapter, because the click listeners index it by
     * list position.
     */
    ArrayList<ZikirCountItem> zikirs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zikirmatik);
        setTitle("Zikirmatik");
        databaseHelper = new DatabaseHelper(this);
        listView = findViewById(R.id.zikirmatik_listView);
        final EditText nameText = findViewById(R.id.zikirmatik_nameEdt);
        final EditText contentText = findViewById(R.id.zikirmatik_contentEdt);
        final EditText targetText = findViewById(R.id.zikirmatik_targetEdt);
        refreshList();

        findViewById(R.id.zikirmatik_addBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameText.getText().toString().trim();
                String target = targetText.getText().toString().trim();
                // Content may be empty; name and target may not.
                if (name.isEmpty() || target.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Zikir adını ve hedef sayıyı giriniz.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Integer.parseInt throws NumberFormatException if the target is not a whole
                // number within int range. A new zikir starts at a count of 0.
                databaseHelper.insertZikir(name, contentText.getText().toString(), Integer.parseInt(target), 0);
                nameText.setText("");
                contentText.setText("");
                targetText.setText("");
                refreshList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the id is passed, so showCounter reads the current record fresh from the
                // database.
                showCounter(zikirs.get(i).getId());
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Captured as final so the dialog's delete button acts on the record that was
                // long-pressed.
                final ZikirCountItem zikir = zikirs.get(i);
                new AlertDialog.Builder(ZikirmatikActivity.this)
                        .setMessage(zikir.getName() + " silinsin mi?")
                        .setPositiveButton("Sil", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                databaseHelper.deleteZikir(zikir.getId());
                                refreshList();
                            }
                        })
                        .setNegativeButton("Vazgeç", null)
                        .show();
                // Returning true consumes the long press, so no tap is delivered for it.
                return true;
            }
        });
    }

    void refreshList() {
        zikirs = databaseHelper.getZikirs();
        listView.setAdapter(new ZikirAdapter(this, R.layout.item_zikirlist, zikirs));
    }

    /**
     * Each press of the counter button adds one to the stored current value (zikir_currentvalue);
     * zikir_count holds the target.
     */
    void showCounter(final int id) {
        final HashMap<String, String> zikir = databaseHelper.getZikir(id);
        final int target = Integer.parseInt(zikir.get("zikir_count"));
        // A one-element array lets the click listener change the value, since locals used in an
        // inner class must be final.
        final int[] value = {Integer.parseInt(zikir.get("zikir_currentvalue"))};
        final Button counterButton = new Button(this);
        counterButton.setTextSize(32);
        counterButton.setText(value[0] + "/" + target);
        counterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press writes the new value with the stored name, content and target
                // unchanged. Counting can pass the target: 33/33 becomes 34/33.
                value[0]++;
                databaseHelper.updateZikir(zikir.get("zikir_name"), zikir.get("zikir_content"), target, value[0], id);
                counterButton.setText(value[0] + "/" + target);
            }
        });
        new AlertDialog.Builder(this)
                .setTitle(zikir.get("zikir_name"))
                .setMessage(zikir.get("zikir_content"))
                .setView(counterButton)
                .setPositiveButton("Tamam", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Refreshing on dismiss shows the new count however the dialog is closed.
                        refreshList();
                    }
                })
                .show();
    }
}
