/*
 * Displays one of several word lists held by WordDictionary, narrowed to the entries that contain
 * the search text, and lets a tap expand or collapse a row. The adapter is built directly on
 * dictionary.spareList and never holds its own copy. showList loads the chosen list on demand,
 * refills spareList in place and then notifies the adapter. The selected list is stored in
 * dictionary.selectedId: select writes it and showList reads it. The adapter has to exist before
 * the first showList call, because showList ends by notifying it.
 */
package com.landalia.englishdict;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bxvip.app.bx679zya3.R;
import com.landalia.englishdict.dictionary.Entry;
import com.landalia.englishdict.dictionary.WordDictionary;

import java.util.List;

/**
 * Shows the selected dictionary list, narrowed to the headwords that contain the search text; a
 * tap on a row opens or closes its definition.
 */
public final class MainActivity extends Activity {

    private WordDictionary dictionary;
    private EditText search;
    private ArrayAdapter<Entry> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dictionary = WordDictionary.getInstance(getApplicationContext());

        // The backing list is the dictionary's own spareList, so every change showList makes to it
        // must be followed by notifyDataSetChanged.
        adapter = new ArrayAdapter<Entry>(this, android.R.layout.simple_list_item_2,
                android.R.id.text1, dictionary.spareList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView has already filled text1 from the entry's toString, so both texts
                // are overwritten here with the entry's own getters.
                View row = super.getView(position, convertView, parent);
                Entry entry = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(entry.getHeadword());
                ((TextView) row.findViewById(android.R.id.text2)).setText(entry.getExpandedText());
                return row;
            }
        };
        ListView entries = findViewById(R.id.entries);
        entries.setAdapter(adapter);
        // The expanded flag lives on the Entry object, which spareList shares with the loaded
        // lists, so a row stays open when the search text is changed and the list is refiltered.
        entries.setOnItemClickListener((parent, view, position, id) -> {
            adapter.getItem(position).toggleExpanded();
            adapter.notifyDataSetChanged();
        });

        search = findViewById(R.id.search);
        // Only afterTextChanged does any work; the other two callbacks are empty because the
        // interface requires them.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showList();
            }
        });
        // This first call must come after search is assigned, because showList reads the search
        // field's text.
        showList();
    }

    /**
     * Click handler of the selection buttons, named by android:onClick in the layout.
     */
    public void select(View view) {
        // The clicked button's view id becomes the selection key for both the title lookup and the
        // switch in showList.
        dictionary.selectedId = view.getId();
        showList();
    }

    private void showList() {
        // The title comes from a map keyed by the same view id that the switch below uses.
        setTitle(dictionary.selectionStringIds.get(dictionary.selectedId));
        List<Entry> list;
        // Each case calls its loader before reading the list, because a list is only filled once
        // its loader has run. selection5 and selection6 share loadMedical, which fills both
        // medical lists.
        switch (dictionary.selectedId) {
            case R.id.selection2:
                dictionary.loadPrefixes();
                list = dictionary.prefixes;
                break;
            case R.id.selection3:
                dictionary.loadSuffixes();
                list = dictionary.suffixes;
                break;
            case R.id.selection4:
                dictionary.loadRoots();
                list = dictionary.roots;
                break;
            case R.id.selection5:
                dictionary.loadMedical();
                list = dictionary.medicalPrefixes;
                break;
            case R.id.selection6:
                dictionary.loadMedical();
                list = dictionary.medicalSuffixes;
                break;
            case R.id.selection7:
                dictionary.loadAllEnglish();
                list = dictionary.allEnglish;
                break;
            // The default case covers the starting selection and any id not listed above, and it
            // shows word2morphemes.
            default:
                dictionary.loadWords();
                list = dictionary.word2morphemes;
        }
        // The list is cleared and refilled rather than replaced, because the adapter still refers
        // to this same list object.
        dictionary.spareList.clear();
        for (Entry entry : list) {
            // Roots filtered with "gra" keeps only graph, as the activity test shows.
            if (entry.containsText(search.getText())) {
                dictionary.spareList.add(entry);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
