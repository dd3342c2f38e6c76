/*
 * Base for screens that show only a title in the top bar and a text listing of the Intent extras
 * they were opened with; each subclass passes its title through a no-argument constructor.
 */
package com.briderel.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.briderel.bizhong.R;

import java.util.TreeSet;

/**
 * A screen that other screens open but whose own job is not in the app yet: the top bar with its
 * title and the back button, and the extras it was opened with.
 */
public abstract class PlainPageActivity extends QmcBaseActivity {
    private final String title;

    protected PlainPageActivity(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_screen);
        HostTopBar.setUp(this, title);
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Keys are sorted so the listing has a stable order: extras {title=A, content=B} show
            // as "content: B" then "title: A", one per line, and no extras leave the text empty.
            for (String key : new TreeSet<String>(extras.keySet())) {
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.plainScreenText)).setText(text);
    }
}
