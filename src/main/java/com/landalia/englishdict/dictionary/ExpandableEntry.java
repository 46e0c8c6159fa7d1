/*
 * Pairs a headword with a definition and an expanded flag that starts false. getExpandedText
 * returns the definition only while the flag is set, and an empty string otherwise.
 */
package com.landalia.englishdict.dictionary;

public final class ExpandableEntry implements Entry {

	public String headword;
	public String definition;
	private boolean expanded = false;

	@Override
	public final void toggleExpanded() {
		expanded = !expanded;
	}

	@Override
	public final boolean containsText(CharSequence text) {
		// Case-sensitive substring match. headword must be assigned first, or this throws
		// NullPointerException.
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
