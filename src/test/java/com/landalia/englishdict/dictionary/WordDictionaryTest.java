/*
 * Tests each WordDictionary loader against the bundled data by checking the list size and the
 * headword and raw definition of chosen entries, and also round-trips a SerialEntry through Java
 * serialization. setUp clears the static instance, so every test begins with a new dictionary that
 * has no lists loaded by earlier tests.
 */
package com.landalia.englishdict.dictionary;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordDictionaryTest {

    private WordDictionary dictionary;

    @Before
    public void setUp() {
        // instance is static, so without this reset a list loaded in one test would still be there
        // in the next.
        WordDictionary.instance = null;
        dictionary = WordDictionary.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The helper compares getDefinition, the raw text, and not the expanded view text.
     */
    private static void assertEntry(List<Entry> list, int index, String headword, String definition) {
        assertEquals(headword, list.get(index).getHeadword());
        assertEquals(definition, list.get(index).getDefinition());
    }

    @Test
    public void loadWordsSplitsAtTheTab() {
        // One entry per line: the part before the tab is the headword and the rest is the
        // definition.
        dictionary.loadWords();
        assertEquals(4, dictionary.word2morphemes.size());
        assertEntry(dictionary.word2morphemes, 0, "unhappy", "un + happy");
        assertEntry(dictionary.word2morphemes, 3, "telephone", "tele + phone");
    }

    @Test
    public void loadPrefixesReadsBlocks() {
        // In block formats the lines of a definition are joined with CRLF, and the last line keeps
        // its trailing CRLF as well.
        dictionary.loadPrefixes();
        assertEquals(3, dictionary.prefixes.size());
        assertEntry(dictionary.prefixes, 0, "anti-", "against; opposite of\r\nantibiotic, antisocial\r\n");
        assertEntry(dictionary.prefixes, 2, "un-", "not; opposite of\r\nunhappy, unkind\r\n");
    }

    @Test
    public void loadSuffixesKeepsTheLastEntryAndDropsTheHeading() {
        dictionary.loadSuffixes();
        // Checking index 2 of a three-entry list shows that the final block in the file is not
        // dropped.
        assertEquals(3, dictionary.suffixes.size());
        assertEntry(dictionary.suffixes, 0, "-able", "able to be; fit for\r\nreadable, washable\r\n");
        assertEntry(dictionary.suffixes, 2, "-ly", "in the manner of\r\nquickly, slowly\r\n");
    }

    @Test
    public void loadRootsKeepsTheLastEntryAndDropsTheHeadingAndNumber() {
        dictionary.loadRoots();
        assertEquals(3, dictionary.roots.size());
        assertEntry(dictionary.roots, 0, "bio", "life\r\nbiology, biography\r\n");
        assertEntry(dictionary.roots, 2, "tele", "far, distant\r\ntelephone, television\r\n");
    }

    @Test
    public void loadMedicalSortsPrefixesFromSuffixesWithTwoOrThreeColumns() {
        // A single load fills both medical lists. Lines are joined with "\n", and a row without an
        // example column still ends in "\n" followed by nothing, as with "stomach\n".
        dictionary.loadMedical();
        assertEquals(3, dictionary.medicalPrefixes.size());
        assertEquals(3, dictionary.medicalSuffixes.size());
        assertEntry(dictionary.medicalPrefixes, 0, "cardi-", "heart\ncardiology");
        assertEntry(dictionary.medicalPrefixes, 1, "gastr-", "stomach\n");
        assertEntry(dictionary.medicalSuffixes, 1, "-ectomy", "surgical removal\n");
        assertEntry(dictionary.medicalSuffixes, 2, "-algia", "pain\nneuralgia");
    }

    @Test
    public void loadAllEnglishReadsBlocks() {
        dictionary.loadAllEnglish();
        assertEquals(3, dictionary.allEnglish.size());
        assertEntry(dictionary.allEnglish, 0, "apple", "a round fruit with red or green skin\r\nShe ate an apple.\r\n");
        assertEntry(dictionary.allEnglish, 2, "river", "a large natural stream of water\r\nThe river flows to the sea.\r\n");
    }

    @Test
    public void serialEntryKeepsItsTextAndExpandedState() throws Exception {
        SerialEntry entry = new SerialEntry();
        entry.headword = "bio";
        entry.definition = "life";
        // The entry is toggled before it is written. A collapsed entry gives an empty
        // getExpandedText, so reading "life" from the copy shows that the expanded flag survived
        // serialization.
        entry.toggleExpanded();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(entry);
        }
        SerialEntry copy = (SerialEntry) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("bio", copy.getHeadword());
        assertEquals("life", copy.getExpandedText());
    }
}
