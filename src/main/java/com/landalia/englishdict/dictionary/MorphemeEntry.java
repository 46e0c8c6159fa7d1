/*
 * Entry filled by WordDictionary.loadWords with a headword and definition split at a tab and
 * trimmed. The expanded flag starts false, and toggleExpanded flips whether getExpandedText
 * returns the definition or an empty string.
 */
package com.landalia.englishdict.dictionary;

public final class MorphemeEntry implements Entry {

	String headword;
	String definition;
	private boolean expanded = false;

	@Override
	public final void toggleExpanded() {
		expanded= !expanded;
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
