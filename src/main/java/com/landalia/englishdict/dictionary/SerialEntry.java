/*
 * Serializable Entry with a public headword and definition. The expanded flag is a non-transient
 * package field, so it is written out and restored along with the object. getExpandedText returns
 * the definition only while expanded, and an empty string otherwise.
 */
package com.landalia.englishdict.dictionary;

import java.io.Serializable;

public final class SerialEntry implements Entry, Serializable {
	
	public String headword;
	public String definition;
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
