/*
 * Builds the launcher from two parallel lists: items holds the rows shown and intents holds what
 * each row opens. addTitle, addRow and addLesson fill both lists together, so position i in one
 * matches position i in the other. On first start it stores default grid settings for the lessons.
 * A tap starts the row's intent; the continue row instead opens the class whose name is stored
 * under LAST_ACTIVITY.
 */
package com.zalvorio.kuranogreniyorum.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.EducationListAdapter;
import app.model.EducationItem;

import com.zalvorio.kuranogreniyorum.R;

import java.util.ArrayList;

/**
 * The launcher: the lessons in their order and the other screens, under section titles. The
 * intent of row i is intents.get(i); title rows have none.
 */
public class MainActivity extends AppCompatActivity {

    /** This row continues with the lesson stored under LAST_ACTIVITY. */
    private static final int CONTINUE_ROW = 1;
    private final ArrayList<EducationItem> items = new ArrayList<>();
    private final ArrayList<Intent> intents = new ArrayList<>();
    SharedPreferences preferences;

    private void addTitle(String text) {
        items.add(new EducationItem(text, 0, true));
        // The null intent keeps both lists the same length, and taps on a title row do nothing.
        intents.add(null);
    }

    private void addRow(String text, int imageResId, Intent intent) {
        items.add(new EducationItem(text, imageResId, false));
        intents.add(intent);
    }

    private void addLesson(String text, int imageResId, String action) {
        // Lessons are started by implicit action, so "KURANUSTUN" becomes
        // "android.intent.action.KURANUSTUN". Lesson screens use the same form for their previous
        // and next buttons.
        addRow(text, imageResId, new Intent("android.intent.action." + action));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        // Without these every lesson grid would show 0 columns of 0 pixel cells.
        if (!preferences.contains("sayi")) {
            preferences.edit().putInt("sayi", SettingsActivity.DEFAULT_SAYI)
                    .putInt("boyut", SettingsActivity.DEFAULT_BOYUT).apply();
        }

        // The order of these calls fixes the row positions. The title is row 0, so the continue
        // row must stay second to match CONTINUE_ROW.
        addTitle("Dersler");
        // Its intent is null because the click handler catches this row by position before it
        // looks at intents.
        addRow("Kaldığın Yerden Devam Et", R.drawable.ic_play_arrow_purple_24dp, null);
        addLesson("Kur'an Harfleri", R.drawable.elif, "KURANHARFLER");
        addLesson("Kur'an Harfleri Sonda - Ortada - Başta", R.drawable.belif2, "KURANSONORTBAS");
        addLesson("Üstün", R.drawable.u1, "KURANUSTUN");
        addLesson("Esre", R.drawable.e1, "KURANESRE");
        addLesson("Ötre", R.drawable.o1, "KURANOTRE");
        addLesson("Cezim - Şedde", R.drawable.c1, "KURANCEZIMSEDDE");
        addLesson("İki Esre", R.drawable.es1, "KURANIKIESRE");
        addLesson("İki Ötre", R.drawable.ot1, "KURANIKIOTRE");
        addLesson("Tenvin", R.drawable.t1, "KURANTENVINIKIUSTUN");
        addLesson("Harf-i Med Elif", R.drawable.h1, "KURANHMEDELIF");
        addLesson("Harf-i Med Ye", R.drawable.hy1, "KURANHMEDYE");
        addLesson("Harf-i Med Vav", R.drawable.hv1, "KURANHMEDVAV");
        addLesson("Med - Çeker", R.drawable.m1, "KURANMEDCEKER");
        addLesson("Tâ-yı Merbûta - Elif-i Maksûre", R.drawable.mer1, "KURANMERMAK");
        addLesson("Zamir - Lafzatullah", R.drawable.zamir1, "KURANZAMIRLAFZATULLAH");
        addLesson("Hemze - Med Kasr", R.drawable.hem1, "KURANHEMKASR");
        addLesson("İzhar-ı Kameriye - Huruf-u Mukatta", R.drawable.kam1, "KURANKAMHUR");
        addLesson("İdgam-ı Şemsiye", R.drawable.sem1, "KURANIDSEM");
        addTitle("Diğer");
        addRow("Tecvid Öğrenme Videoları", R.drawable.ic_play_arrow_purple_24dp, new Intent(this, VideosActivity.class));
        addRow("Esmaül Hüsna", R.drawable.he, new Intent(this, EsmaulHusnaActivity.class));
        addRow("Fihrist", R.drawable.fe, new Intent(this, FihristActivity.class));
        addRow("Zikirmatik", R.drawable.ze, new Intent(this, ZikirmatikActivity.class));
        addRow("Sınav Sonuçları", R.drawable.se, new Intent(this, ExamsActivity.class));

        ListView listView = findViewById(R.id.main_listView);
        listView.setAdapter(new EducationListAdapter(this, R.layout.education_itemlist, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The target is chosen at tap time, so it is the lesson opened last. Before any
                // lesson has stored LAST_ACTIVITY, it opens harfler.
                if (i == CONTINUE_ROW) {
                    startActivity(new Intent().setClassName(MainActivity.this,
                            preferences.getString("LAST_ACTIVITY", harfler.class.getName())));
                } else if (intents.get(i) != null) {
                    startActivity(intents.get(i));
                }
            }
        });
    }
}
