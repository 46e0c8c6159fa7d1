package com.landalia.englishdict.dictionary;

/**
 * Shared contract for every dictionary entry kind, so lists of mixed entries can be searched and
 * shown the same way.
 */
public interface Entry {
	/**
	 * toggle expanded
	 */
	void toggleExpanded();

	/**
	 * if headword contains this text
	 * 
	 * @param text
	 * @return true if contains false otherwise
	 */
	boolean containsText(CharSequence text);

	String getHeadword();

	/**
	 * Text shown under the headword: the definition while expanded, an empty string while
	 * collapsed.
	 */
	String getExpandedText();

	String getDefinition();
}
