package com.zalvorio.kuranogreniyorum.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvorio.kuranogreniyorum.R;

/**
 * Lets the user choose the lesson grids' column count ("sayi") and cell size in pixels
 * ("boyut"). A choice is stored at once; the lessons read both again when they resume.
 */
public class SettingsActivity extends AppCompatActivity {

    private static final int[] SAYI_CHOICES = {3, 4, 5, 6};
    private static final int[] BOYUT_CHOICES = {120, 160, 200, 240};
    /** The default choice, which the launcher also stores on a first start. */
    public static final int DEFAULT_SAYI = 5;
    public static final int DEFAULT_BOYUT = 200;

    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitle("Ayarlar");
        preferences = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        addChoices((RadioGroup) findViewById(R.id.settings_sayiGroup), "sayi", SAYI_CHOICES, DEFAULT_SAYI, " sütun");
        addChoices((RadioGroup) findViewById(R.id.settings_boyutGroup), "boyut", BOYUT_CHOICES, DEFAULT_BOYUT, " piksel");
    }

    private void addChoices(RadioGroup group, final String key, int[] choices, int defaultChoice, String unit) {
        int current = preferences.getInt(key, defaultChoice);
        for (final int choice : choices) {
            RadioButton button = new RadioButton(this);
            button.setText(choice + unit);
            group.addView(button);
            button.setChecked(choice == current);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    preferences.edit().putInt(key, choice).apply();
                }
            });
        }
    }
}
