/*
 * Loads dictionary data from text files in the app's assets into lists of Entry objects held by
 * one shared instance. getInstance must run first: the constructor stores the Context that every
 * load method opens assets through, and it creates the lists those methods fill. Each load method
 * reads its file line by line, builds MorphemeEntry, TextEntry or MedicalEntry objects and appends
 * them, but only while its target list is empty, so a repeated call after a load does nothing.
 * Exceptions are swallowed, leaving whatever was read before the failure. The instance also
 * carries the selected view id and its string-resource mapping.
 */
package com.landalia.englishdict.dictionary;

import android.content.Context;
import android.text.TextUtils;

import com.bxvip.app.bx679zya3.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WordDictionary {

    /**
     * Set only by the constructor, so it keeps the Context passed to the first getInstance call.
     * Every load method opens its asset through it.
     */
    public static Context appContext;

    /**
     * Creates every list except extraEntries, which stays null here. It also maps the nine
     * selection view ids to their string resources.
     */
    private WordDictionary(final Context context) {
        WordDictionary.appContext = context;

        spareList = new ArrayList<>();
        prefixes = new ArrayList<>();
        suffixes = new ArrayList<>();
        roots = new ArrayList<>();
        word2morphemes = new ArrayList<>();
        medicalPrefixes = new ArrayList<>();
        medicalSuffixes = new ArrayList<>();
        allEnglish = new ArrayList<>();
        selectionStringIds = new HashMap<>();
        selectionStringIds.put(R.id.selection1, R.string.selection1);
        selectionStringIds.put(R.id.selection2, R.string.selection2);
        selectionStringIds.put(R.id.selection3, R.string.selection3);
        selectionStringIds.put(R.id.selection4, R.string.selection4);
        selectionStringIds.put(R.id.selection5, R.string.selection5);
        selectionStringIds.put(R.id.selection6, R.string.selection6);
        selectionStringIds.put(R.id.selection7, R.string.selection7);
        selectionStringIds.put(R.id.selection8, R.string.selection8);
        selectionStringIds.put(R.id.selection9, R.string.selection9);
    }

    /**
     * Creates the instance on the first call only. The context passed in later calls is ignored.
     */
    public static WordDictionary getInstance(Context context) {
        if (instance == null) {
            instance = new WordDictionary(context);
        }
        return instance;
    }

    static WordDictionary instance = null;

    /**
     * Asset file names, resolved relative to the assets root by AssetManager.open.
     */
    public static String morphemeFileName = "morphemdict.txt";
    private static String rootFileName = "root1.txt";
    private static String suffixFileName = "suffix.txt";
    private static String prefixFileName = "prefix.txt";
    private static String wordFileName = "worddict.txt";
    private static String medicalFileName = "medical.txt";
    private static String allEnFileName = "all_en.txt";
    public static String wordListFileName = "mywordlist.dat";

    public List<Entry> spareList;
    public List<Entry> extraEntries;

    public List<Entry> word2morphemes;
    public List<Entry> prefixes;
    public List<Entry> suffixes;
    public List<Entry> roots;
    public List<Entry> medicalPrefixes;
    public List<Entry> medicalSuffixes;
    public List<Entry> allEnglish;

    /**
     * Each line longer than four characters is split at its first tab into headword and
     * definition, both trimmed. For example, "biology\tbio logy" gives headword "biology" and
     * definition "bio logy".
     */
    public final void loadWords() {
        // Loads only while the list is empty, so the file is parsed at most once per successful
        // load.
        if (word2morphemes.isEmpty()) {
            // A line longer than four characters with no tab yields one part, so parts[1] throws.
            // The empty catch then ends the load and keeps the entries added so far, and because
            // the list is no longer empty, later calls do not retry.
            try {
                InputStream source = appContext.getAssets().open(wordFileName);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(source));
                String line;
                String[] parts;
                MorphemeEntry entry;
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.length() > 4) {
                        // A limit of 2 keeps any further tabs inside the definition.
                        parts = line.split("\\t", 2);
                        entry = new MorphemeEntry();
                        entry.headword = parts[0].trim();
                        entry.definition = parts[1].trim();
                        word2morphemes.add(entry);
                    }
                }
                bufferedReader.close();
                source.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads blocks separated by lines whose trimmed length is 0 or 1. The first longer line of a
     * block becomes the headword, and each later line is trimmed and appended with "\r\n". For
     * example, "ab-", "away", "", gives headword "ab-" and definition "away\r\n". A block is
     * stored only when a short line follows it, so a final block at end of file with no short line
     * after it is not added.
     */
    public final void loadPrefixes() {

        if (prefixes.isEmpty()) {
            try {
                InputStream source = appContext.getAssets().open(prefixFileName);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(source));

                String line;
                String headword = "";
                StringBuilder text = new StringBuilder();
                TextEntry entry;

                while ((line = bufferedReader.readLine()) != null) {
                    if (line.trim().length() > 1) {
                        if (headword.isEmpty()) {
                            headword = line.trim();
                        } else {
                            text.append(line.trim()).append("\r\n");
                        }
                    } else {
                        // Consecutive blank lines do nothing, because there is no headword
                        // pending.
                        if (!headword.isEmpty()) {
                            entry = new TextEntry();
                            entry.headword = headword;
                            entry.definition = text.toString();
                            prefixes.add(entry);
                            // Clearing the headword makes the next long line start a new block.
                            headword = "";
                            text.setLength(0);
                        }
                    }
                }
                bufferedReader.close();
                source.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * A trimmed line starting with "-" begins an entry, and the previous entry is stored when the
     * next one starts; the last one is stored at the end of the file.
     */
    public final void loadSuffixes() {
        if (suffixes.isEmpty()) {
            try {
                InputStream source = appContext.getAssets().open(suffixFileName);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(source));

                String line;
                String headword = "";
                StringBuilder text = new StringBuilder();
                TextEntry entry;

                while ((line = bufferedReader.readLine()) != null) {
                    // Lines of trimmed length 0 or 1 are skipped here rather than ending an entry,
                    // unlike loadPrefixes. Only the next "-" line closes an entry.
                    if (line.trim().length() > 1) {
                        if (line.trim().startsWith("-")) {
                            if (headword.isEmpty()) {
                                headword = line.trim();
                                // Discards any text that appeared before the first "-" line.
                                text.setLength(0);
                            } else {
                                entry = new TextEntry();
                                entry.headword = headword;
                                entry.definition = text.toString();
                                suffixes.add(entry);
                                headword = line.trim();
                                text.setLength(0);
                            }
                        } else {
                            text.append(line.trim()).append("\r\n");
                        }
                    }
                }
                // Stores the last entry, which no following "-" line would otherwise flush.
                if (!headword.isEmpty()) {
                    entry = new TextEntry();
                    entry.headword = headword;
                    entry.definition = text.toString();
                    suffixes.add(entry);
                }
                bufferedReader.close();
                source.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * A line like "12、bio" begins an entry; the previous one is stored when the next begins, and
     * the last one at the end of the file.
     */
    public final void loadRoots() {
        if (roots.isEmpty()) {
            try {
                InputStream source = appContext.getAssets().open(rootFileName);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(source));
                String line;
                String headword = "";
                StringBuilder text = new StringBuilder();
                TextEntry entry;
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.trim().length() > 1) {
                        // Matches one or more digits, then the ideographic comma "、", then at
                        // least one character. "12、bio" starts an entry, while "bio" or "12. bio"
                        // become definition text.
                        if (line.trim().matches("^\\d+、.+")) {
                            if (headword.isEmpty()) {
                                headword = line.trim();
                                text.setLength(0);
                            } else {
                                entry = new TextEntry();
                                // Keeps everything after the first "、", so "12、bio" becomes "bio".
                                entry.headword = headword.substring(headword.indexOf("、") + 1);// remove number
                                entry.definition = text.toString();
                                roots.add(entry);
                                headword = line.trim();
                                text.setLength(0);
                            }
                        } else {
                            text.append(line.trim()).append("\r\n");
                        }
                    }
                }
                if (!headword.isEmpty()) {
                    entry = new TextEntry();
                    entry.headword = headword.substring(headword.indexOf("、") + 1);// remove number
                    entry.definition = text.toString();
                    roots.add(entry);
                }
                bufferedReader.close();
                source.close();
            } catch (Exception e) {
            }
        }
    }

    public final void loadMedical() {
        // Reloads when either list is empty. Both are cleared first so that entries from an
        // earlier partial load are not duplicated.
        if (medicalPrefixes.isEmpty() || medicalSuffixes.isEmpty()) {
            medicalPrefixes.clear();
            medicalSuffixes.clear();
            try {
                InputStream source = appContext.getAssets().open(medicalFileName);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(source));

                String line;
                String[] parts;
                MedicalEntry entry;
                while ((line = bufferedReader.readLine()) != null) {
                    // Requires a trimmed length above 2, so very short lines are skipped as well
                    // as blank ones.
                    if (line.trim().length() > 2) {// not blank line
                        // The test uses the trimmed line, so a line with leading spaces before "-"
                        // still counts as a suffix, but its stored headword keeps those spaces
                        // because parts[0] is not trimmed.
                        if (line.trim().startsWith("-")) {// a suffix
                            // Splits on every tab, and String.split drops trailing empty strings.
                            // "-itis\tinflammation\tarthritis" gives three parts and the
                            // definition "inflammation\narthritis".
                            parts = line.split("\\t");

                            if (parts.length == 3) {
                                entry = new MedicalEntry();
                                entry.headword = parts[0];
                                entry.definition = parts[1] + "\n" + parts[2];
                                medicalSuffixes.add(entry);
                            } else {
                                entry = new MedicalEntry();
                                entry.headword = parts[0];
                                entry.definition = parts[1] + "\n";
                                medicalSuffixes.add(entry);
                            }
                        } else {
                            parts = line.split("\\t");

                            // Non-suffix lines follow the same three-part or other-count rule,
                            // filling medicalPrefixes.
                            if (parts.length == 3) {
                                entry = new MedicalEntry();
                                entry.headword = parts[0];
                                entry.definition = parts[1] + "\n" + parts[2];
                                medicalPrefixes.add(entry);
                            } else {
                                entry = new MedicalEntry();
                                entry.headword = parts[0];
                                entry.definition = parts[1] + "\n";
                                medicalPrefixes.add(entry);
                            }
                        }
                    }
                }
                bufferedReader.close();
                source.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same block format as loadPrefixes: a headword line, trimmed text lines joined with "\r\n",
     * and a short line that closes the block. A final block with no short line after it is not
     * stored.
     */
    public final void loadAllEnglish() {
        if (allEnglish.isEmpty()) {
            try {
                InputStream source = appContext.getAssets().open(allEnFileName);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(source));

                String line;
                String headword = "";
                StringBuilder text = new StringBuilder();
                TextEntry entry;

                while ((line = bufferedReader.readLine()) != null) {
                    if (line.trim().length() > 1) {
                        if (headword.isEmpty()) {
                            headword = line.trim();
                        } else {
                            text.append(line.trim()).append("\r\n");
                        }
                    } else {
                        // TextUtils.isEmpty also treats null as empty; headword is never null
                        // here, so this matches the isEmpty check in loadPrefixes.
                        if (!TextUtils.isEmpty(headword)) {
                            entry = new TextEntry();
                            entry.headword = headword;
                            entry.definition = text.toString();
                            allEnglish.add(entry);
                            headword = "";
                            text.setLength(0);
                        }
                    }
                }
                bufferedReader.close();
                source.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Public flag that starts false; none of the load methods here change it.
     */
    public boolean loaded = false;
    /**
     * Currently chosen selection view id, starting at selection1. It is used as a key into
     * selectionStringIds.
     */
    public int selectedId = R.id.selection1;

    /**
     * Maps each selection view id to its string resource id. It holds the nine pairs added in the
     * constructor.
     */
    public HashMap<Integer, Integer> selectionStringIds;
}
