/*
 * Entry that WordDictionary's block-format loaders (prefixes, suffixes, roots, all English) fill
 * directly, so each definition arrives as trimmed lines that each end in "\r\n". getExpandedText
 * yields the definition only after an odd number of toggleExpanded calls.
 */
package com.landalia.englishdict.dictionary;

public final class TextEntry implements Entry {

    String headword;
    String definition;
    boolean expanded = false;

    @Override
    public final void toggleExpanded() {
        expanded = !expanded;
    }

    @Override
    public final boolean containsText(CharSequence text) {
        return headword.contains(text);
    }

    @Override
    public final String getHeadword() {
        return headword;
    }

    @Override
    public final String getExpandedText() {
        return expanded ? definition : "";
    }

    @Override
    public final String getDefinition() {
        return definition;
    }

    @Override
    public final String toString() {
        return headword + "\n" + definition;
    }
}
