/*
 * Counts, for one main word, which words occur one position before and after it (inner words) and,
 * under each inner word, which occur two positions away (outer words), and answers count,
 * uniqueness and most-likely queries over those tallies. Each side keeps parallel inner lists of
 * text, type and count plus nested outer lists at the same indexes; ordinary words are keyed by
 * text with type UNKNOWN, while NOTHING and POINT_NAME are keyed by type with empty text.
 * addNewOccurenceOfMainWord records one window and addNewOccurencesOfMainWord merges another
 * record, each only after equals accepts it. The main type comes from per-ordinal counts read by
 * getMainWordType.
 */
package torvetor;

import java.util.ArrayList;

public class AugmentedFiveWordNGramData {
	/**
	 * Text of each preceding inner entry; ordinary words are stored by exact text, while NOTHING
	 * and POINT_NAME entries hold an empty string and are told apart by
	 * previousInnerWordTypeArrayList at the same index.
	 */
	private ArrayList<String> previousInnerWordArrayList;
	/**
	 * Text of the main word as given to the constructor; it may be empty for a NOTHING or
	 * POINT_NAME record, which then matches other records only by type.
	 */
	private String mainWord;
	/**
	 * Text of each following inner entry, laid out the same way as previousInnerWordArrayList.
	 */
	private ArrayList<String> nextInnerWordArrayList;
	/**
	 * Number of windows counted for the main word; each accepted addNewOccurenceOfMainWord adds
	 * one and a merge adds the other record's total.
	 */
	private int numberOfOccurencesOfMainWord;
	/**
	 * Count for each preceding inner entry, at the same index as its text and type.
	 */
	private ArrayList<Integer> numberOfOccurencesOfPreviousInnerWordArrayList;
	/**
	 * Count for each following inner entry, at the same index as its text and type.
	 */
	private ArrayList<Integer> numberOfOccurencesOfNextInnerWordArrayList;
	/**
	 * Type of each preceding inner entry: UNKNOWN for an ordinary word, otherwise NOTHING or
	 * POINT_NAME; adds and merges append a special type only when it is not already present.
	 */
	private ArrayList<WordType> previousInnerWordTypeArrayList;
	/**
	 * Type of each following inner entry, with the same rules as previousInnerWordTypeArrayList.
	 */
	private ArrayList<WordType> nextInnerWordTypeArrayList;
	/**
	 * How often the main word was seen with each type, indexed by WordType ordinal;
	 * getMainWordType ranks these counts.
	 */
	private int[] mainWordTypeFrequency;
	/**
	 * One list of outer words per preceding inner entry, at the inner entry's index; special outer
	 * kinds hold an empty string, and NOTHING inner entries keep empty lists.
	 */
	private ArrayList<ArrayList<String>> previousOuterWordArrayListOfArrayLists;
	/**
	 * One list of outer words per following inner entry, aligned the same way as the preceding
	 * lists.
	 */
	private ArrayList<ArrayList<String>> nextOuterWordArrayListOfArrayLists;
	/**
	 * Counts for each preceding outer list, element by element aligned with the matching word and
	 * type lists.
	 */
	private ArrayList<ArrayList<Integer>> numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists;
	/**
	 * Counts for each following outer list, aligned element by element with the matching word and
	 * type lists.
	 */
	private ArrayList<ArrayList<Integer>> numberOfOccurencesOfNextOuterWordArrayListOfArrayLists;
	/**
	 * Types for each preceding outer list: UNKNOWN for ordinary words from adds, NOTHING or
	 * POINT_NAME for special outer kinds.
	 */
	private ArrayList<ArrayList<WordType>> previousOuterWordTypeArrayListOfArrayLists;
	/**
	 * Types for each following outer list, with the same layout as the preceding type lists.
	 */
	private ArrayList<ArrayList<WordType>> nextOuterWordTypeArrayListOfArrayLists;

	/**
	 * Runs getMostLikelyPreviousInnerWord, then rescans the ordinary entries and skips any that
	 * match the winner ignoring case. Strict > keeps the first-added of equal counts. Example: the
	 * 5, a 3, an 3 gives the as most likely and a as second. Returns an empty string when fewer
	 * than two ordinary entries have a positive count.
	 */
	String getSecondMostLikelyPreviousInnerWord() {
		String mostLikelyWord = getMostLikelyPreviousInnerWord();
		int numberOfWords = previousInnerWordArrayList.size();
		String word = new String();
		String currentWord;
		Integer wordFrequency;
		int highestFrequency = 0;
		for (int wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
			// NOTHING and POINT_NAME entries hold empty text and are ranked by the type methods
			// instead.
			if (previousInnerWordTypeArrayList.get(wordNumber) == WordType.UNKNOWN) {
				currentWord = previousInnerWordArrayList.get(wordNumber);
				// Case is ignored here, so The and the, stored as two entries, are both skipped
				// once either has won.
				if (!currentWord.equalsIgnoreCase(mostLikelyWord)) {
					wordFrequency = numberOfOccurencesOfPreviousInnerWordArrayList.get(wordNumber);
					// Starting the maximum at 0 means entries with a count of 0 are never
					// returned.
					if (wordFrequency > highestFrequency) {
						highestFrequency = wordFrequency;
						word = currentWord;
					}
				}
			}
		}
		return word;
	}

	/**
	 * Ranks only the NOTHING and POINT_NAME entries and skips the type
	 * getMostLikelyPreviousInnerWordType chose. With one entry per special type, the answer is the
	 * other special type when it has a positive count, else UNKNOWN. Example: NOTHING 4,
	 * POINT_NAME 2 gives POINT_NAME; with only NOTHING seen it gives UNKNOWN.
	 */
	WordType getSecondMostLikelyPreviousInnerWordType() {
		WordType mostLikelyWordType = getMostLikelyPreviousInnerWordType();
		int numberOfWordTypes = previousInnerWordTypeArrayList.size();
		WordType wordTypeForWordTypeNumber;
		Integer wordTypeFrequency;
		WordType wordType = WordType.UNKNOWN;
		int highestFrequency = 0;
		for (int wordTypeNumber = 0; wordTypeNumber < numberOfWordTypes; wordTypeNumber++) {
			wordTypeForWordTypeNumber = previousInnerWordTypeArrayList.get(wordTypeNumber);
			// Enum values are compared by identity, which is exact for WordType.
			if (wordTypeForWordTypeNumber != mostLikelyWordType && (wordTypeForWordTypeNumber == WordType.NOTHING
				|| wordTypeForWordTypeNumber == WordType.POINT_NAME)) {
				// The count list shares the type list's index because both are appended together.
				wordTypeFrequency = numberOfOccurencesOfPreviousInnerWordArrayList.get(wordTypeNumber);
				if (wordTypeFrequency > highestFrequency) {
					highestFrequency = wordTypeFrequency;
					wordType = wordTypeForWordTypeNumber;
				}
			}
		}
		return wordType;
	}

	/**
	 * Following-side counterpart of getSecondMostLikelyPreviousInnerWord: the winner of
	 * getMostLikelyNextInnerWord is skipped ignoring case, ties keep the first-added entry, and an
	 * empty string means no second ordinary word has a positive count.
	 */
	String getSecondMostLikelyNextInnerWord() {
		String mostLikelyWord = getMostLikelyNextInnerWord();
		int numberOfWords = nextInnerWordArrayList.size();
		String word = new String();
		String currentWord;
		Integer wordFrequency;
		int highestFrequency = 0;
		for (int wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
			// Only ordinary words carry type UNKNOWN; special entries are left to the type
			// methods.
			if (nextInnerWordTypeArrayList.get(wordNumber) == WordType.UNKNOWN) {
				currentWord = nextInnerWordArrayList.get(wordNumber);
				if (!currentWord.equalsIgnoreCase(mostLikelyWord)) {
					wordFrequency = numberOfOccurencesOfNextInnerWordArrayList.get(wordNumber);
					if (wordFrequency > highestFrequency) {
						highestFrequency = wordFrequency;
						word = currentWord;
					}
				}
			}
		}
		return word;
	}

	/**
	 * Following-side counterpart of getSecondMostLikelyPreviousInnerWordType; returns the special
	 * type that did not win when it has a positive count, else UNKNOWN.
	 */
	WordType getSecondMostLikelyNextInnerWordType() {
		WordType mostLikelyWordType = getMostLikelyNextInnerWordType();
		int numberOfWordTypes = nextInnerWordTypeArrayList.size();
		WordType wordTypeForWordTypeNumber;
		Integer wordTypeFrequency;
		WordType wordType = WordType.UNKNOWN;
		int highestFrequency = 0;
		for (int wordTypeNumber = 0; wordTypeNumber < numberOfWordTypes; wordTypeNumber++) {
			wordTypeForWordTypeNumber = nextInnerWordTypeArrayList.get(wordTypeNumber);
			if (wordTypeForWordTypeNumber != mostLikelyWordType && (wordTypeForWordTypeNumber == WordType.NOTHING
				|| wordTypeForWordTypeNumber == WordType.POINT_NAME)) {
				wordTypeFrequency = numberOfOccurencesOfNextInnerWordArrayList.get(wordTypeNumber);
				if (wordTypeFrequency > highestFrequency) {
					highestFrequency = wordTypeFrequency;
					wordType = wordTypeForWordTypeNumber;
				}
			}
		}
		return wordType;
	}

	/**
	 * Finds the first inner entry typed POINT_NAME and ranks the outer words recorded before it,
	 * skipping the most likely one ignoring case and any empty placeholder for a special outer
	 * kind. Example: outer in 4, at 2 and a NOTHING placeholder 6 give in as most likely and at as
	 * second. Returns an empty string without a POINT_NAME entry or a second candidate.
	 */
	String getSecondMostLikelyPreviousOuterWordPrecedingPointName() {
		String mostLikelyWord = getMostLikelyPreviousOuterWordPrecedingPointName();
		int maximum, numberOfWords, indexOfWord, wordNumber;
		String word, secondMostLikelyWord;
		ArrayList<String> wordArrayList;
		Integer numberOfOccurrencesOfWord;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		secondMostLikelyWord = new String();
		// Without a POINT_NAME entry there is no outer list to read, so the empty result is
		// returned as is.
		if (previousInnerWordTypeArrayList.contains(WordType.POINT_NAME)) {
			// indexOf gives the first POINT_NAME entry, the only one kept by adds and merges.
			indexOfWord = previousInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			maximum = 0;
			wordArrayList = previousOuterWordArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				word = wordArrayList.get(wordNumber);
				if (!word.equalsIgnoreCase(mostLikelyWord)) {
					numberOfOccurrencesOfWord = numberOfOccurrencesOfWordArrayList.get(wordNumber);
					// Empty text marks a NOTHING or POINT_NAME outer entry, so it never counts as
					// a word here.
					if (!word.isEmpty() && numberOfOccurrencesOfWord > maximum) {
						secondMostLikelyWord = word;
						maximum = numberOfOccurrencesOfWord;
					}
				}
			}
		}
		return secondMostLikelyWord;
	}

	/**
	 * Same POINT_NAME lookup, but over the outer types: only NOTHING and POINT_NAME entries are
	 * ranked and the type getMostLikelyPreviousOuterWordTypePrecedingPointName returned is
	 * skipped. Counts come from the outer count list aligned with the type list. UNKNOWN means no
	 * second special outer kind was seen.
	 */
	WordType getSecondMostLikelyPreviousOuterWordTypePrecedingPointName() {
		WordType mostLikelyWordType = getMostLikelyPreviousOuterWordTypePrecedingPointName();
		int maximum, numberOfWords, indexOfWord, wordNumber;
		WordType wordType, secondMostLikelyWordType;
		ArrayList<WordType> wordTypeArrayList;
		Integer numberOfOccurrencesOfWordType;
		ArrayList<Integer> numberOfOccurrencesOfWordTypeArrayList;
		secondMostLikelyWordType = WordType.UNKNOWN;
		if (previousInnerWordTypeArrayList.contains(WordType.POINT_NAME)) {
			indexOfWord = previousInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			maximum = 0;
			wordTypeArrayList = previousOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordTypeArrayList = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordTypeArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				wordType = wordTypeArrayList.get(wordNumber);
				// Skipping the winner first leaves the other special kind as the only possible
				// result.
				if (wordType != mostLikelyWordType) {
					numberOfOccurrencesOfWordType = numberOfOccurrencesOfWordTypeArrayList.get(wordNumber);
					if ((wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)
						&& numberOfOccurrencesOfWordType > maximum) {
						secondMostLikelyWordType = wordType;
						maximum = numberOfOccurrencesOfWordType;
					}
				}
			}
		}
		return secondMostLikelyWordType;
	}

	/**
	 * Following-side counterpart of getSecondMostLikelyPreviousOuterWordPrecedingPointName: ranks
	 * ordinary outer words after the POINT_NAME inner entry, skipping the winner ignoring case and
	 * empty placeholders, with an empty string when there is no candidate.
	 */
	String getSecondMostLikelyNextOuterWordFollowingPointName() {
		String mostLikelyWord = getMostLikelyNextOuterWordFollowingPointName();
		int maximum, numberOfWords, indexOfWord, wordNumber;
		String word, secondMostLikelyWord;
		ArrayList<String> wordArrayList;
		Integer numberOfOccurrencesOfWord;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		secondMostLikelyWord = new String();
		// No POINT_NAME entry on the following side leaves the empty result.
		if (nextInnerWordTypeArrayList.contains(WordType.POINT_NAME)) {
			indexOfWord = nextInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			maximum = 0;
			wordArrayList = nextOuterWordArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				word = wordArrayList.get(wordNumber);
				if (!word.equalsIgnoreCase(mostLikelyWord)) {
					numberOfOccurrencesOfWord = numberOfOccurrencesOfWordArrayList.get(wordNumber);
					if (!word.isEmpty() && numberOfOccurrencesOfWord > maximum) {
						secondMostLikelyWord = word;
						maximum = numberOfOccurrencesOfWord;
					}
				}
			}
		}
		return secondMostLikelyWord;
	}

	/**
	 * Following-side counterpart of the preceding point-name type ranking; returns the special
	 * outer kind that did not win, or UNKNOWN.
	 */
	WordType getSecondMostLikelyNextOuterWordTypeFollowingPointName() {
		WordType mostLikelyWordType = getMostLikelyNextOuterWordTypeFollowingPointName();
		int maximum, numberOfWords, indexOfWord, wordNumber;
		WordType wordType, secondMostLikelyWordType;
		ArrayList<WordType> wordTypeArrayList;
		Integer numberOfOccurrencesOfWordType;
		ArrayList<Integer> numberOfOccurrencesOfWordTypeArrayList;
		secondMostLikelyWordType = WordType.UNKNOWN;
		if (nextInnerWordTypeArrayList.contains(WordType.POINT_NAME)) {
			indexOfWord = nextInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			maximum = 0;
			wordTypeArrayList = nextOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordTypeArrayList = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordTypeArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				wordType = wordTypeArrayList.get(wordNumber);
				if (wordType != mostLikelyWordType) {
					numberOfOccurrencesOfWordType = numberOfOccurrencesOfWordTypeArrayList.get(wordNumber);
					if ((wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)
						&& numberOfOccurrencesOfWordType > maximum) {
						secondMostLikelyWordType = wordType;
						maximum = numberOfOccurrencesOfWordType;
					}
				}
			}
		}
		return secondMostLikelyWordType;
	}

	/**
	 * Looks up the inner entry by exact, case-sensitive text through ArrayList.contains, then
	 * ranks the special outer kinds recorded before that word, skipping the most likely one.
	 * Returns UNKNOWN when the word is absent or only one special outer kind has a positive count.
	 */
	WordType getSecondMostLikelyPreviousOuterWordTypePrecedingWord(String word) {
		WordType mostLikelyWordType = getMostLikelyPreviousOuterWordTypePrecedingWord(word);
		int maximum, numberOfWords, indexOfWord, wordNumber;
		WordType wordType, secondMostLikelyWordType;
		ArrayList<WordType> wordTypeArrayList;
		Integer numberOfOccurrencesOfWordType;
		ArrayList<Integer> numberOfOccurrencesOfWordTypeArrayList;
		secondMostLikelyWordType = WordType.UNKNOWN;
		// An empty word can match the empty text slot of a NOTHING or POINT_NAME entry, so callers
		// pass real word text here.
		if (previousInnerWordArrayList.contains(word)) {
			indexOfWord = previousInnerWordArrayList.indexOf(word);
			maximum = 0;
			wordTypeArrayList = previousOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordTypeArrayList = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordTypeArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				wordType = wordTypeArrayList.get(wordNumber);
				numberOfOccurrencesOfWordType = numberOfOccurrencesOfWordTypeArrayList.get(wordNumber);
				if (wordType != mostLikelyWordType && (wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)
					&& numberOfOccurrencesOfWordType > maximum) {
					secondMostLikelyWordType = wordType;
					maximum = numberOfOccurrencesOfWordType;
				}
			}
		}
		return secondMostLikelyWordType;
	}

	/**
	 * Following-side counterpart of getSecondMostLikelyPreviousOuterWordTypePrecedingWord, keyed
	 * by the exact text of a following inner word.
	 */
	WordType getSecondMostLikelyNextOuterWordTypeFollowingWord(String word) {
		WordType mostLikelyWordType = getMostLikelyNextOuterWordTypeFollowingWord(word);
		int maximum, numberOfWords, indexOfWord, wordNumber;
		WordType wordType, secondMostLikelyWordType;
		ArrayList<WordType> wordTypeArrayList;
		Integer numberOfOccurrencesOfWordType;
		ArrayList<Integer> numberOfOccurrencesOfWordTypeArrayList;
		secondMostLikelyWordType = WordType.UNKNOWN;
		if (nextInnerWordArrayList.contains(word)) {
			indexOfWord = nextInnerWordArrayList.indexOf(word);
			maximum = 0;
			wordTypeArrayList = nextOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordTypeArrayList = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordTypeArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				wordType = wordTypeArrayList.get(wordNumber);
				numberOfOccurrencesOfWordType = numberOfOccurrencesOfWordTypeArrayList.get(wordNumber);
				if (wordType != mostLikelyWordType && (wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)
					&& numberOfOccurrencesOfWordType > maximum) {
					secondMostLikelyWordType = wordType;
					maximum = numberOfOccurrencesOfWordType;
				}
			}
		}
		return secondMostLikelyWordType;
	}

	/**
	 * Same ranking as getMostLikelyPreviousInnerWord but with a caller-chosen exclusion compared
	 * ignoring case; a word that is not stored excludes nothing, and a null excludedWord also
	 * excludes nothing because equalsIgnoreCase returns false for null. Returns an empty string
	 * when no ordinary entry qualifies.
	 */
	String getMostLikelyPreviousInnerWordExcludingWord(String excludedWord) {
		int numberOfWords = previousInnerWordArrayList.size();
		String word = new String();
		String currentWord;
		Integer wordFrequency;
		int highestFrequency = 0;
		for (int wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
			if (previousInnerWordTypeArrayList.get(wordNumber) == WordType.UNKNOWN) {
				currentWord = previousInnerWordArrayList.get(wordNumber);
				// Example: the 5, a 3 with excludedWord THE gives a, since the comparison ignores
				// case.
				if (!currentWord.equalsIgnoreCase(excludedWord)) {
					wordFrequency = numberOfOccurencesOfPreviousInnerWordArrayList.get(wordNumber);
					if (wordFrequency > highestFrequency) {
						highestFrequency = wordFrequency;
						word = currentWord;
					}
				}
			}
		}
		return word;
	}

	/**
	 * Following-side counterpart of getMostLikelyPreviousInnerWordExcludingWord, over ordinary
	 * following words only.
	 */
	String getMostLikelyNextInnerWordExcludingWord(String excludedWord) {
		int numberOfWords = nextInnerWordArrayList.size();
		String word = new String();
		String currentWord;
		Integer wordFrequency;
		int highestFrequency = 0;
		for (int wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
			if (nextInnerWordTypeArrayList.get(wordNumber) == WordType.UNKNOWN) {
				currentWord = nextInnerWordArrayList.get(wordNumber);
				if (!currentWord.equalsIgnoreCase(excludedWord)) {
					wordFrequency = numberOfOccurencesOfNextInnerWordArrayList.get(wordNumber);
					if (wordFrequency > highestFrequency) {
						highestFrequency = wordFrequency;
						word = currentWord;
					}
				}
			}
		}
		return word;
	}

	/**
	 * Ranks the ordinary outer words before the POINT_NAME inner entry, skipping excludedWord
	 * ignoring case and empty placeholders; getSecondMostLikelyPreviousOuterWordPrecedingPointName
	 * computes the same result by passing the first winner. Returns an empty string when nothing
	 * qualifies.
	 */
	String getMostLikelyPreviousOuterWordPrecedingPointNameExcludingWord(String excludedWord) {
		int maximum, numberOfWords, indexOfWord, wordNumber;
		String word, mostLikelyWord;
		ArrayList<String> wordArrayList;
		Integer numberOfOccurrencesOfWord;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		mostLikelyWord = new String();
		if (previousInnerWordTypeArrayList.contains(WordType.POINT_NAME)) {
			indexOfWord = previousInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			maximum = 0;
			wordArrayList = previousOuterWordArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				word = wordArrayList.get(wordNumber);
				if (!word.equalsIgnoreCase(excludedWord)) {
					numberOfOccurrencesOfWord = numberOfOccurrencesOfWordArrayList.get(wordNumber);
					if (!word.isEmpty() && numberOfOccurrencesOfWord > maximum) {
						mostLikelyWord = word;
						maximum = numberOfOccurrencesOfWord;
					}
				}
			}
		}
		return mostLikelyWord;
	}

	/**
	 * Ranks the outer words before a given inner word; the inner word is matched case-sensitively,
	 * the exclusion ignoring case. Example: inner the with outer of 3, in 3, for 1 and
	 * excludedWord OF gives in. Empty placeholders for special outer kinds are skipped, and an
	 * absent inner word gives an empty string.
	 */
	String getMostLikelyPreviousOuterWordPrecedingWordExcludingWord(String word, String excludedWord) {
		int maximum, numberOfWords, indexOfWord, wordNumber;
		String mostLikelyWord;
		ArrayList<String> wordArrayList;
		Integer numberOfOccurrencesOfWord;
		String currentWord;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		mostLikelyWord = new String();
		// contains and indexOf use String.equals, so The and the are different inner keys.
		if (previousInnerWordArrayList.contains(word)) {
			indexOfWord = previousInnerWordArrayList.indexOf(word);
			maximum = 0;
			wordArrayList = previousOuterWordArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				currentWord = wordArrayList.get(wordNumber);
				// Skipping first and then requiring non-empty text means an excludedWord of empty
				// string changes nothing, since placeholders are skipped anyway.
				if (!currentWord.equalsIgnoreCase(excludedWord)) {
					numberOfOccurrencesOfWord = numberOfOccurrencesOfWordArrayList.get(wordNumber);
					if (!currentWord.isEmpty() && numberOfOccurrencesOfWord > maximum) {
						mostLikelyWord = currentWord;
						maximum = numberOfOccurrencesOfWord;
					}
				}
			}
		}
		return mostLikelyWord;
	}

	/**
	 * Feeds the winner of getMostLikelyPreviousOuterWordPrecedingWord back in as the exclusion, so
	 * the next best outer word remains; both passes use the same case-sensitive lookup of word.
	 */
	String getSecondMostLikelyPreviousOuterWordPrecedingWord(String word) {
		return getMostLikelyPreviousOuterWordPrecedingWordExcludingWord(word,
			getMostLikelyPreviousOuterWordPrecedingWord(word));
	}

	/**
	 * Following-side counterpart of getMostLikelyPreviousOuterWordPrecedingWordExcludingWord:
	 * exact-text lookup of the inner word, exclusion ignoring case, placeholders skipped, empty
	 * string when nothing qualifies.
	 */
	String getMostLikelyNextOuterWordFollowingWordExcludingWord(String word, String excludedWord) {
		int maximum, numberOfWords, indexOfWord, wordNumber;
		String mostLikelyWord;
		ArrayList<String> wordArrayList;
		Integer numberOfOccurrencesOfWord;
		String currentWord;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		mostLikelyWord = new String();
		if (nextInnerWordArrayList.contains(word)) {
			indexOfWord = nextInnerWordArrayList.indexOf(word);
			maximum = 0;
			wordArrayList = nextOuterWordArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				currentWord = wordArrayList.get(wordNumber);
				if (!currentWord.equalsIgnoreCase(excludedWord)) {
					numberOfOccurrencesOfWord = numberOfOccurrencesOfWordArrayList.get(wordNumber);
					if (!currentWord.isEmpty() && numberOfOccurrencesOfWord > maximum) {
						mostLikelyWord = currentWord;
						maximum = numberOfOccurrencesOfWord;
					}
				}
			}
		}
		return mostLikelyWord;
	}

	/**
	 * Drops the winner of getMostLikelyNextOuterWordFollowingWord and returns the next best outer
	 * word after word.
	 */
	String getSecondMostLikelyNextOuterWordFollowingWord(String word) {
		return getMostLikelyNextOuterWordFollowingWordExcludingWord(word, getMostLikelyNextOuterWordFollowingWord(word));
	}

	/**
	 * Following-side counterpart of getMostLikelyPreviousOuterWordPrecedingPointNameExcludingWord,
	 * reading the outer list under the POINT_NAME following entry.
	 */
	String getMostLikelyNextOuterWordFollowingPointNameExcludingWord(String excludedWord) {
		int maximum, numberOfWords, indexOfWord, wordNumber;
		String word, mostLikelyWord;
		ArrayList<String> wordArrayList;
		Integer numberOfOccurrencesOfWord;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		mostLikelyWord = new String();
		if (nextInnerWordTypeArrayList.contains(WordType.POINT_NAME)) {
			indexOfWord = nextInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			maximum = 0;
			wordArrayList = nextOuterWordArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				word = wordArrayList.get(wordNumber);
				if (!word.equalsIgnoreCase(excludedWord)) {
					numberOfOccurrencesOfWord = numberOfOccurrencesOfWordArrayList.get(wordNumber);
					if (!word.isEmpty() && numberOfOccurrencesOfWord > maximum) {
						mostLikelyWord = word;
						maximum = numberOfOccurrencesOfWord;
					}
				}
			}
		}
		return mostLikelyWord;
	}

	/**
	 * Kinds of word: NOTHING and POINT_NAME entries are keyed by kind with empty text, while adds
	 * store every other word by its text with type UNKNOWN. Ordinals index mainWordTypeFrequency,
	 * and this declaration order decides ties in getMainWordType.
	 */
	public enum WordType {
		NEGATION, NOTHING, POINT_NAME, RELATION, RELATION_VERB, UNKNOWN, VERB
	}

	/**
	 * Starts an empty record for conceptWord: all lists empty, zero occurrences and zero type
	 * counts. forceMainWordTypeToUnknown then finds type UNKNOWN, as no count is above zero, and
	 * writes the zero occurrence count into the UNKNOWN slot, so every count stays at zero.
	 */
	public AugmentedFiveWordNGramData(String conceptWord) {
		int numberOfWordTypes = WordType.values().length;
		int i;
		mainWordTypeFrequency = new int[numberOfWordTypes];
		for (i = 0; i < numberOfWordTypes; i++) {
			mainWordTypeFrequency[i] = 0;
		}
		mainWord = new String();
		numberOfOccurencesOfMainWord = 0;
		previousInnerWordArrayList = new ArrayList<>();
		previousOuterWordArrayListOfArrayLists = new ArrayList<>();
		nextInnerWordArrayList = new ArrayList<>();
		nextOuterWordArrayListOfArrayLists = new ArrayList<>();
		numberOfOccurencesOfPreviousInnerWordArrayList = new ArrayList<>();
		numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists = new ArrayList<>();
		numberOfOccurencesOfNextInnerWordArrayList = new ArrayList<>();
		numberOfOccurencesOfNextOuterWordArrayListOfArrayLists = new ArrayList<>();
		previousInnerWordTypeArrayList = new ArrayList<>();
		previousOuterWordTypeArrayListOfArrayLists = new ArrayList<>();
		nextInnerWordTypeArrayList = new ArrayList<>();
		nextOuterWordTypeArrayListOfArrayLists = new ArrayList<>();
		// The main word is stored as given; equals(String) compares it ignoring case.
		mainWord = conceptWord;
		forceMainWordTypeToUnknown();
	}

	/**
	 * Count of a preceding inner word by exact text, or 0 when absent. An empty string matches the
	 * first NOTHING or POINT_NAME entry, whose text slot is empty, and returns that entry's count.
	 */
	int getNumberOfOccurencesOfPreviousInnerWord(String word) {
		int result = 0;
		if (previousInnerWordArrayList.contains(word)) {
			result = numberOfOccurencesOfPreviousInnerWordArrayList.get(previousInnerWordArrayList.indexOf(word));
		}
		return result;
	}

	/**
	 * Two-level lookup: finds the inner word's index, then the outer word in that entry's list,
	 * and reads the nested count. Empty text on either side gives 0, so special placeholders are
	 * never matched here; the WordType overload handles those. Example: inner the with outer of 2
	 * gives 2 for (the, of).
	 */
	int getNumberOfOccurencesOfPreviousOuterWordPrecedingInnerWord(String innerWord, String outerWord) {
		ArrayList<String> outerWordArrayList;
		int indexOfInnerWord;
		int result = 0;
		// The inner word is matched by exact text; the empty test keeps special entries out.
		if (previousInnerWordArrayList.contains(innerWord) && !innerWord.isEmpty()) {
			indexOfInnerWord = previousInnerWordArrayList.indexOf(innerWord);
			outerWordArrayList = previousOuterWordArrayListOfArrayLists.get(indexOfInnerWord);
			if (outerWordArrayList.contains(outerWord) && !outerWord.isEmpty()) {
				result = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists.get(indexOfInnerWord)
					.get(outerWordArrayList.indexOf(outerWord));
			}
		}
		return result;
	}

	/**
	 * Finds the inner entry by text, then the special outer kind by identity in its type list; the
	 * nested count list shares that index. Any type other than NOTHING or POINT_NAME gives 0,
	 * since many ordinary outer words share the type UNKNOWN.
	 */
	int getNumberOfOccurencesOfPreviousOuterWordPrecedingInnerWord(String innerWord, WordType outerWordType) {
		ArrayList<WordType> outerWordTypeArrayList;
		int indexOfInnerWord;
		int result = 0;
		if (previousInnerWordArrayList.contains(innerWord) && !innerWord.isEmpty()
			&& (outerWordType == WordType.POINT_NAME || outerWordType == WordType.NOTHING)) {
			indexOfInnerWord = previousInnerWordArrayList.indexOf(innerWord);
			outerWordTypeArrayList = previousOuterWordTypeArrayListOfArrayLists.get(indexOfInnerWord);
			if (outerWordTypeArrayList.contains(outerWordType)) {
				result = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists.get(indexOfInnerWord)
					.get(outerWordTypeArrayList.indexOf(outerWordType));
			}
		}
		return result;
	}

	/**
	 * Count of the NOTHING or POINT_NAME preceding entry; any other type gives 0 because ordinary
	 * words all carry UNKNOWN and are counted by text.
	 */
	int getNumberOfOccurencesOfPreviousInnerWord(WordType wordType) {
		int result = 0;
		if ((wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)
			&& previousInnerWordTypeArrayList.contains(wordType)) {
			result = numberOfOccurencesOfPreviousInnerWordArrayList.get(previousInnerWordTypeArrayList.indexOf(wordType));
		}
		return result;
	}

	/**
	 * Outer word counts before the POINT_NAME inner entry, matched by exact text; an empty word
	 * gives 0 so placeholders for special outer kinds are not counted.
	 */
	int getNumberOfOccurencesOfPreviousOuterWordPrecedingPointName(String word) {
		ArrayList<String> outerWordArrayList;
		int indexOfInnerWord;
		int result = 0;
		if (previousInnerWordTypeArrayList.contains(WordType.POINT_NAME) && !word.isEmpty()) {
			indexOfInnerWord = previousInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			outerWordArrayList = previousOuterWordArrayListOfArrayLists.get(indexOfInnerWord);
			if (outerWordArrayList.contains(word)) {
				result = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists.get(indexOfInnerWord)
					.get(outerWordArrayList.indexOf(word));
			}
		}
		return result;
	}

	/**
	 * Count of a special outer kind before the POINT_NAME inner entry; other types, or no
	 * POINT_NAME entry, give 0.
	 */
	int getNumberOfOccurencesOfPreviousOuterWordPrecedingPointName(WordType wordType) {
		ArrayList<WordType> outerWordTypeArrayList;
		int indexOfInnerWord;
		int result = 0;
		if (previousInnerWordTypeArrayList.contains(WordType.POINT_NAME)
			&& (wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)) {
			indexOfInnerWord = previousInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			outerWordTypeArrayList = previousOuterWordTypeArrayListOfArrayLists.get(indexOfInnerWord);
			if (outerWordTypeArrayList.contains(wordType)) {
				result = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists.get(indexOfInnerWord)
					.get(outerWordTypeArrayList.indexOf(wordType));
			}
		}
		return result;
	}

	/**
	 * Counts distinct preceding inner entries; a POINT_NAME entry still counts as one. Example:
	 * entries NOTHING, the, a give 2.
	 */
	int getNumberOfUniquePreviousInnerWords() {
		// The minus ones are to keep the count at zero when
		// there is only one unique previous inner word that is a nothing word.
		if (isMainWordPrecededByInnerWord(WordType.NOTHING)) {
			return previousInnerWordArrayList.size() - 1;
		} else {
			return previousInnerWordArrayList.size();
		}
	}

	/**
	 * Distinct outer entries before innerWord, or 0 when innerWord has no positive count. Example:
	 * outer entries NOTHING, of, in give 2; without the NOTHING entry, of and in alone also give
	 * 2.
	 */
	int getNumberOfUniquePreviousOuterWordsPrecedingInnerWord(String innerWord) {
		int result = 0;
		if (isMainWordPrecededByInnerWord(innerWord)) {
			if (isPreviousInnerWordPrecededByOuterWord(innerWord, WordType.NOTHING)) {
				// The minus one is to keep the count at zero when
				// there is only one unique previous outer word that is a nothing word.
				result = previousOuterWordArrayListOfArrayLists.get(previousInnerWordArrayList.indexOf(innerWord))
					.size() - 1;
			} else {
				result = previousOuterWordArrayListOfArrayLists.get(previousInnerWordArrayList.indexOf(innerWord)).size();
			}
		}
		return result;
	}

	/**
	 * Distinct outer entries before the POINT_NAME inner entry, with only a NOTHING outer entry
	 * subtracted. Example: outer POINT_NAME and the give 2.
	 */
	int getNumberOfUniquePreviousOuterWordsPrecedingPointName() {
		int result = 0;
		if (isMainWordPrecededByInnerWord(WordType.POINT_NAME)) {
			if (isPointNamePrecededByOuterWord(WordType.NOTHING)) {
				// The minus one is to keep the count at zero when
				// there is only one unique previous outer word that is a nothing word.
				result =
					previousOuterWordArrayListOfArrayLists.get(previousInnerWordTypeArrayList.indexOf(WordType.POINT_NAME))
						.size() - 1;
			} else {
				result =
					previousOuterWordArrayListOfArrayLists.get(previousInnerWordTypeArrayList.indexOf(WordType.POINT_NAME))
						.size();
			}
		}
		return result;
	}

	/**
	 * Count of a following inner word by exact text; unlike the preceding lookup, an empty word
	 * gives 0 instead of matching a special entry. word must be non-null, since isEmpty is called
	 * on it first.
	 */
	int getNumberOfOccurencesOfNextInnerWord(String word) {
		int result = 0;
		if (!word.isEmpty() && word != null) {
			if (nextInnerWordArrayList.contains(word)) {
				result = numberOfOccurencesOfNextInnerWordArrayList.get(nextInnerWordArrayList.indexOf(word));
			}
		}
		return result;
	}

	/**
	 * Outer word counts after the POINT_NAME following entry, by exact text; an empty word gives
	 * 0, and word must be non-null because isEmpty runs first.
	 */
	int getNumberOfOccurencesOfNextOuterWordFollowingPointName(String word) {
		ArrayList<String> outerWordArrayList;
		int indexOfInnerWordType;
		int result = 0;
		if (nextInnerWordTypeArrayList.contains(WordType.POINT_NAME) && !word.isEmpty() && word != null) {
			indexOfInnerWordType = nextInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			outerWordArrayList = nextOuterWordArrayListOfArrayLists.get(indexOfInnerWordType);
			if (outerWordArrayList.contains(word)) {
				result = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.get(indexOfInnerWordType)
					.get(outerWordArrayList.indexOf(word));
			}
		}
		return result;
	}

	/**
	 * Count of a special outer kind after the POINT_NAME following entry; other types give 0.
	 */
	int getNumberOfOccurencesOfNextOuterWordFollowingPointName(WordType wordType) {
		ArrayList<WordType> outerWordTypeArrayList;
		int indexOfInnerWordType;
		int result = 0;
		if (nextInnerWordTypeArrayList.contains(WordType.POINT_NAME)
			&& (wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)) {
			indexOfInnerWordType = nextInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			outerWordTypeArrayList = nextOuterWordTypeArrayListOfArrayLists.get(indexOfInnerWordType);
			if (outerWordTypeArrayList.contains(wordType)) {
				result = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.get(indexOfInnerWordType)
					.get(outerWordTypeArrayList.indexOf(wordType));
			}
		}
		return result;
	}

	/**
	 * Two-level lookup on the following side: inner entry by exact text, then outer word by exact
	 * text in that entry's list. Empty text on either side gives 0, and both strings must be
	 * non-null because isEmpty is called first.
	 */
	int getNumberOfOccurencesOfNextOuterWordFollowingInnerWord(String innerWord, String outerWord) {
		ArrayList<String> outerWordArrayList;
		int indexOfInnerWord;
		int result = 0;
		if (!innerWord.isEmpty() && innerWord != null) {
			if (nextInnerWordArrayList.contains(innerWord)) {
				if (!outerWord.isEmpty() && outerWord != null) {
					indexOfInnerWord = nextInnerWordArrayList.indexOf(innerWord);
					outerWordArrayList = nextOuterWordArrayListOfArrayLists.get(indexOfInnerWord);
					if (outerWordArrayList.contains(outerWord)) {
						result = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.get(indexOfInnerWord)
							.get(outerWordArrayList.indexOf(outerWord));
					}
				}
			}
		}
		return result;
	}

	/**
	 * Inner entry by exact text, then a special outer kind by identity; ordinary types give 0
	 * because they share UNKNOWN.
	 */
	int getNumberOfOccurencesOfNextOuterWordFollowingInnerWord(String innerWord, WordType outerWordType) {
		int indexOfInnerWord;
		ArrayList<WordType> outerWordTypeArrayList;
		int result = 0;
		if (!innerWord.isEmpty() && innerWord != null) {
			if (nextInnerWordArrayList.contains(innerWord)) {
				if (outerWordType == WordType.NOTHING || outerWordType == WordType.POINT_NAME) {
					indexOfInnerWord = nextInnerWordArrayList.indexOf(innerWord);
					outerWordTypeArrayList = nextOuterWordTypeArrayListOfArrayLists.get(indexOfInnerWord);
					if (outerWordTypeArrayList.contains(outerWordType)) {
						result = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.get(indexOfInnerWord)
							.get(outerWordTypeArrayList.indexOf(outerWordType));
					}
				}
			}
		}
		return result;
	}

	/**
	 * Count of the NOTHING or POINT_NAME following entry; other types give 0.
	 */
	int getNumberOfOccurencesOfNextInnerWord(WordType wordType) {
		int result = 0;
		if ((wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)
			&& nextInnerWordTypeArrayList.contains(wordType)) {
			result = numberOfOccurencesOfNextInnerWordArrayList.get(nextInnerWordTypeArrayList.indexOf(wordType));
		}
		return result;
	}

	/**
	 * Reads the outer list under the POINT_NAME following entry by exact text, the same data as
	 * getNumberOfOccurencesOfNextOuterWordFollowingPointName(String);
	 * isPointNameFollowedByOuterWord(String) uses it.
	 */
	int getNumberOfOccurencesOfNextInnerWordFollowingPointName(String word) {
		int indexOfInnerWord;
		ArrayList<String> outerWordArrayList;
		int result = 0;
		if (nextInnerWordTypeArrayList.contains(WordType.POINT_NAME) && !word.isEmpty() && word != null) {
			indexOfInnerWord = nextInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			outerWordArrayList = nextOuterWordArrayListOfArrayLists.get(indexOfInnerWord);
			if (outerWordArrayList.contains(word)) {
				result = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.get(indexOfInnerWord)
					.get(outerWordArrayList.indexOf(word));
			}
		}
		return result;
	}

	/**
	 * Type form of the lookup above: a special outer kind after the POINT_NAME following entry, 0
	 * otherwise.
	 */
	int getNumberOfOccurencesOfNextInnerWordFollowingPointName(WordType wordType) {
		int indexOfInnerWord;
		ArrayList<WordType> outerWordTypeArrayList;
		int result = 0;
		if (nextInnerWordTypeArrayList.contains(WordType.POINT_NAME)
			&& (wordType == WordType.POINT_NAME || wordType == WordType.NOTHING)) {
			indexOfInnerWord = nextInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			outerWordTypeArrayList = nextOuterWordTypeArrayListOfArrayLists.get(indexOfInnerWord);
			if (outerWordTypeArrayList.contains(wordType)) {
				result = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.get(indexOfInnerWord)
					.get(outerWordTypeArrayList.indexOf(wordType));
			}
		}
		return result;
	}

	/**
	 * Example: a NOTHING entry with count 3 and for give 1.
	 */
	int getNumberOfUniqueNextInnerWords() {
		// The minus ones are to keep the count at zero when
		// there is only one unique next inner word that is a nothing word.
		if (isMainWordFollowedByInnerWord(WordType.NOTHING)) {
			return nextInnerWordArrayList.size() - 1;
		} else {
			return nextInnerWordArrayList.size();
		}
	}

	/**
	 * Distinct outer entries after innerWord, minus one when a NOTHING outer entry is among them;
	 * 0 when innerWord has no positive count or is empty.
	 */
	int getNumberOfUniqueNextOuterWordsFollowingInnerWord(String innerWord) {
		int result = 0;
		if (isMainWordFollowedByInnerWord(innerWord) && !innerWord.isEmpty() && innerWord != null) {
			if (isNextInnerWordFollowedByOuterWord(innerWord, WordType.NOTHING)) {
				// The minus one is to keep the count at zero when
				// there is only one unique next outer word that is a nothing word.
				result = nextOuterWordArrayListOfArrayLists.get(nextInnerWordArrayList.indexOf(innerWord)).size() - 1;
			} else {
				result = nextOuterWordArrayListOfArrayLists.get(nextInnerWordArrayList.indexOf(innerWord)).size();
			}
		}
		return result;
	}

	/**
	 * Distinct outer entries after the POINT_NAME following entry, minus one only for a NOTHING
	 * outer entry.
	 */
	int getNumberOfUniqueNextOuterWordsFollowingPointName() {
		int result = 0;
		if (isMainWordFollowedByInnerWord(WordType.POINT_NAME)) {
			if (isPointNameFollowedByOuterWord(WordType.NOTHING)) {
				// The minus one is to keep the count at zero when
				// there is only one unique next outer word that is a nothing word.
				result = nextOuterWordArrayListOfArrayLists.get(nextInnerWordTypeArrayList.indexOf(WordType.POINT_NAME))
					.size() - 1;
			} else {
				result = nextOuterWordArrayListOfArrayLists.get(nextInnerWordTypeArrayList.indexOf(WordType.POINT_NAME))
					.size();
			}
		}
		return result;
	}

	/**
	 * Every boolean helper reduces to a count above 0, so an absent key and a stored zero both
	 * give false.
	 */
	boolean isMainWordPrecededByInnerWord(String word) {
		return getNumberOfOccurencesOfPreviousInnerWord(word) > 0;
	}

	/**
	 * True when outerWord was counted before innerWord; empty text on either side gives false.
	 */
	boolean isPreviousInnerWordPrecededByOuterWord(String innerWord, String outerWord) {
		return getNumberOfOccurencesOfPreviousOuterWordPrecedingInnerWord(innerWord, outerWord) > 0;
	}

	/**
	 * True when the special outer kind was counted before innerWord; ordinary types give false.
	 */
	boolean isPreviousInnerWordPrecededByOuterWord(String innerWord, WordType outerWordType) {
		return getNumberOfOccurencesOfPreviousOuterWordPrecedingInnerWord(innerWord, outerWordType) > 0;
	}

	/**
	 * True only for NOTHING or POINT_NAME with a positive count.
	 */
	boolean isMainWordPrecededByInnerWord(WordType wordType) {
		return getNumberOfOccurencesOfPreviousInnerWord(wordType) > 0;
	}

	/**
	 * True when the ordinary outer word was counted before the POINT_NAME entry.
	 */
	boolean isPointNamePrecededByOuterWord(String word) {
		return getNumberOfOccurencesOfPreviousOuterWordPrecedingPointName(word) > 0;
	}

	boolean isPointNamePrecededByOuterWord(WordType wordType) {
		return getNumberOfOccurencesOfPreviousOuterWordPrecedingPointName(wordType) > 0;
	}

	/**
	 * True when the word was counted after the main word; empty text gives false.
	 */
	boolean isMainWordFollowedByInnerWord(String word) {
		return getNumberOfOccurencesOfNextInnerWord(word) > 0;
	}

	boolean isNextInnerWordFollowedByOuterWord(String innerWord, String outerWord) {
		return getNumberOfOccurencesOfNextOuterWordFollowingInnerWord(innerWord, outerWord) > 0;
	}

	boolean isNextInnerWordFollowedByOuterWord(String innerWord, WordType outerWordType) {
		return getNumberOfOccurencesOfNextOuterWordFollowingInnerWord(innerWord, outerWordType) > 0;
	}

	boolean isMainWordFollowedByInnerWord(WordType wordType) {
		return getNumberOfOccurencesOfNextInnerWord(wordType) > 0;
	}

	/**
	 * Uses the InnerWordFollowingPointName counter, which reads the same outer list as the
	 * OuterWordFollowingPointName one.
	 */
	boolean isPointNameFollowedByOuterWord(String word) {
		return getNumberOfOccurencesOfNextInnerWordFollowingPointName(word) > 0;
	}

	boolean isPointNameFollowedByOuterWord(WordType wordType) {
		return getNumberOfOccurencesOfNextInnerWordFollowingPointName(wordType) > 0;
	}

	/**
	 * Builds a record from one sentence window. Example: empty text with type POINT_NAME:
	 * setMainWordType sets the count to 1, the add accepts it and raises it to 2, and the
	 * decrement leaves 1. If the add is refused, as with empty text and type VERB, the single
	 * count from setMainWordType stays and no context is stored.
	 */
	public AugmentedFiveWordNGramData(String previousOuterWordFromSentence, WordType previousOuterWordTypeFromSentence,
		String previousInnerWordFromSentence, WordType previousInnerWordTypeFromSentence, String mainWordFromSentence,
		WordType mainWordTypeFromSentence, String nextInnerWordFromSentence, WordType nextInnerWordTypeFromSentence,
		String nextOuterWordFromSentence, WordType nextOuterWordTypeFromSentence) {
		this(mainWordFromSentence);
		// Counting the type before the add lets a NOTHING or POINT_NAME main word with empty text
		// report that type, so it passes the equals(WordType) test inside
		// addNewOccurenceOfMainWord.
		setMainWordType(mainWordTypeFromSentence);
		if (addNewOccurenceOfMainWord(previousOuterWordFromSentence, previousOuterWordTypeFromSentence,
			previousInnerWordFromSentence, previousInnerWordTypeFromSentence, mainWordFromSentence, mainWordTypeFromSentence,
			nextInnerWordFromSentence, nextInnerWordTypeFromSentence, nextOuterWordFromSentence, nextOuterWordTypeFromSentence)) {
			// The add counts the type once more, so the count set before it is taken back.
			mainWordTypeFrequency[mainWordTypeFromSentence.ordinal()]--;
		}
	}

	public String getMainWord() {
		return mainWord;
	}

	/**
	 * Returns the live list, not a copy; merges read it from the other record.
	 */
	protected ArrayList<String> getNextInnerWordArrayList() {
		return nextInnerWordArrayList;
	}

	protected ArrayList<String> getPreviousInnerWordArrayList() {
		return previousInnerWordArrayList;
	}

	public int getNumberOfOccurencesOfMainWord() {
		return numberOfOccurencesOfMainWord;
	}

	/**
	 * Picks the type with the highest count, never UNKNOWN; strict < keeps the lowest ordinal
	 * among ties. Example: NOTHING 2, POINT_NAME 2, VERB 1 gives NOTHING. Returns UNKNOWN when
	 * every other count is 0.
	 */
	public WordType getMainWordType() {
		int highestNumberOfMainWordType = 0,
			numberForUnknownWordType = WordType.UNKNOWN.ordinal(),
			mainWordTypeNumber = numberForUnknownWordType;
		for (int wordTypeNumber = 0; wordTypeNumber < WordType.values().length; wordTypeNumber++) {
			if ((highestNumberOfMainWordType < mainWordTypeFrequency[wordTypeNumber])
				&& (wordTypeNumber != numberForUnknownWordType)) {
				highestNumberOfMainWordType = mainWordTypeFrequency[wordTypeNumber];
				mainWordTypeNumber = wordTypeNumber;
			}
		}
		// The ordinal indexes back into WordType.values(), which keeps declaration order.
		return WordType.values()[mainWordTypeNumber];
	}

	// Unless the main word is a NOTHING or POINT_NAME word, all type counts
	// are moved to UNKNOWN.
	public AugmentedFiveWordNGramData forceMainWordTypeToUnknown() {
		// The decision uses the counts before any change; a NOTHING or POINT_NAME main word keeps
		// its counts.
		WordType mainWordType = getMainWordType();
		if (mainWordType != WordType.NOTHING && mainWordType != WordType.POINT_NAME) {
			for (int i = 0; i < mainWordTypeFrequency.length; i++) {
				mainWordTypeFrequency[i] = 0;
			}
			// Example: VERB 3 with 3 occurrences becomes UNKNOWN 3, so getMainWordType returns
			// UNKNOWN and equals(WordType) no longer matches.
			mainWordTypeFrequency[WordType.UNKNOWN.ordinal()] = numberOfOccurencesOfMainWord;
		}
		return this;
	}

	/**
	 * Live lists are returned, so changes by callers alter this record and its index alignment.
	 */
	public ArrayList<WordType> getNextInnerWordTypeArrayList() {
		return nextInnerWordTypeArrayList;
	}

	public ArrayList<Integer> getNumberOfOccurencesOfNextInnerWordArrayList() {
		return numberOfOccurencesOfNextInnerWordArrayList;
	}

	public ArrayList<Integer> getNumberOfOccurencesOfPreviousInnerWordArrayList() {
		return numberOfOccurencesOfPreviousInnerWordArrayList;
	}

	public ArrayList<WordType> getPreviousInnerWordTypeArrayList() {
		return previousInnerWordTypeArrayList;
	}

	/**
	 * Adds one to the type's count without touching numberOfOccurencesOfMainWord;
	 * addNewOccurenceOfMainWord calls it after each accepted window. Returns this so calls can
	 * chain.
	 */
	public AugmentedFiveWordNGramData setMainWordType(WordType newMainWordType) {
		mainWordTypeFrequency[newMainWordType.ordinal()]++;
		return this;
	}

	/**
	 * Merges another record into this one when equals accepts it, and returns false with no change
	 * otherwise. Preceding and then following inner entries are matched by exact text or special
	 * type; matches add counts and fold in outer entries, the rest are appended with copied outer
	 * lists. Example: this has the 2 with outer of 2; other has the 1 with of 1, in 1; result: the
	 * 3 with of 3, in 1.
	 */
	public boolean addNewOccurencesOfMainWord(AugmentedFiveWordNGramData augmentedFiveWordNGramData) {
		// The argument's static type selects the equals(AugmentedFiveWordNGramData) overload
		// directly, so records match on main word ignoring case or on a shared NOTHING or
		// POINT_NAME main type, and a null argument gives false.
		if (equals(augmentedFiveWordNGramData)) {
			ArrayList<String> innerWordArrayListFromAugmentedFiveWordNGramData = augmentedFiveWordNGramData.previousInnerWordArrayList,
				outerWordArrayListFromOtherAugmentedFiveWordNGramData, outerWordArrayListFromThisAugmentedFiveWordNGramData;
			ArrayList<WordType> innerWordTypeArrayListFromAugmentedFiveWordNGramData = augmentedFiveWordNGramData.previousInnerWordTypeArrayList,
				outerWordTypeArrayListFromOtherAugmentedFiveWordNGramData, outerWordTypeArrayListFromThisAugmentedFiveWordNGramData;
			ArrayList<Integer> numberOfOccurencesOfInnerWordArrayListFromAugmentedFiveWordNGramData = augmentedFiveWordNGramData.numberOfOccurencesOfPreviousInnerWordArrayList,
				numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData, numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData;
			int numberOfInnerWords = innerWordArrayListFromAugmentedFiveWordNGramData.size(),
				indexOfWordFromAugmentedFiveWordNGramData,
				indexOfInnerWordFromThisAugmentedFiveWordNGramData,
				indexOfInnerWordFromOtherAugmentedFiveWordNGramData,
				numberOfOuterWords,
				outerWordNumber,
				indexOfOuterWordFromThisAugmentedFiveWordNGramData;
			Integer numberOfOccurencesOfWord;
			String innerWord, outerWord;
			WordType innerWordType, outerWordType;
			for (indexOfWordFromAugmentedFiveWordNGramData = 0;
				indexOfWordFromAugmentedFiveWordNGramData < numberOfInnerWords;
				indexOfWordFromAugmentedFiveWordNGramData++) {
				// Text and type at the same index describe one inner entry of the other record.
				innerWord = innerWordArrayListFromAugmentedFiveWordNGramData.get(indexOfWordFromAugmentedFiveWordNGramData);
				innerWordType = innerWordTypeArrayListFromAugmentedFiveWordNGramData.get(indexOfWordFromAugmentedFiveWordNGramData);
				// Ordinary inner words already present here: add the counts, then fold the other
				// record's outer entries into this entry's lists.
				if (previousInnerWordArrayList.contains(innerWord)
					&& innerWord != null
					&& !innerWord.isEmpty()
					&& (innerWordType != WordType.NOTHING
					&& innerWordType != WordType.POINT_NAME)) {
					// The two records order their entries independently, so each side's index
					// comes from its own list.
					indexOfInnerWordFromThisAugmentedFiveWordNGramData = previousInnerWordArrayList
						.indexOf(innerWord);
					numberOfOccurencesOfWord = numberOfOccurencesOfPreviousInnerWordArrayList
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData)
						+ numberOfOccurencesOfInnerWordArrayListFromAugmentedFiveWordNGramData
							.get(indexOfWordFromAugmentedFiveWordNGramData);
					numberOfOccurencesOfPreviousInnerWordArrayList.set(
						indexOfInnerWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
					// indexOf finds the first entry with this text, which is the entry being read
					// when texts are unique.
					indexOfInnerWordFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.previousInnerWordArrayList
						.indexOf(innerWord);
					outerWordArrayListFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.previousOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					outerWordTypeArrayListFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.previousOuterWordTypeArrayListOfArrayLists
						.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData =
						augmentedFiveWordNGramData.numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
							.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					outerWordArrayListFromThisAugmentedFiveWordNGramData = previousOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					outerWordTypeArrayListFromThisAugmentedFiveWordNGramData = previousOuterWordTypeArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					// The bound is the other record's outer count; this record's lists may grow
					// inside the loop without affecting it.
					numberOfOuterWords = outerWordArrayListFromOtherAugmentedFiveWordNGramData.size();
					numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					for (outerWordNumber = 0; outerWordNumber < numberOfOuterWords; outerWordNumber++) {
						outerWordType = outerWordTypeArrayListFromOtherAugmentedFiveWordNGramData
							.get(outerWordNumber);
						outerWord = outerWordArrayListFromOtherAugmentedFiveWordNGramData
							.get(outerWordNumber);
						// An outer entry counts as already present when it is a special kind found
						// by type, or an ordinary word found by text.
						if (((outerWordTypeArrayListFromThisAugmentedFiveWordNGramData.contains(outerWordType))
							&& (outerWordType == WordType.NOTHING || outerWordType == WordType.POINT_NAME))
							|| (outerWordType != WordType.NOTHING && outerWordType != WordType.POINT_NAME
							&& outerWordArrayListFromThisAugmentedFiveWordNGramData.contains(outerWord))) {
							// Ordinary outer words are located by text and special kinds by type
							// before the counts are added.
							if (outerWordType != WordType.NOTHING && outerWordType != WordType.POINT_NAME) {
								indexOfOuterWordFromThisAugmentedFiveWordNGramData =
									outerWordArrayListFromThisAugmentedFiveWordNGramData
										.indexOf(outerWord);
								numberOfOccurencesOfWord =
									numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
										.get(indexOfOuterWordFromThisAugmentedFiveWordNGramData)
										+ numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
											.get(outerWordNumber);
								numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
									.set(indexOfOuterWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
							} else {
								indexOfOuterWordFromThisAugmentedFiveWordNGramData =
									outerWordTypeArrayListFromThisAugmentedFiveWordNGramData
										.indexOf(outerWordType);
								numberOfOccurencesOfWord =
									numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
										.get(indexOfOuterWordFromThisAugmentedFiveWordNGramData)
										+ numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
											.get(outerWordNumber);
								numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
									.set(indexOfOuterWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
							}
						} else {
							// Unmatched outer entries are appended with the other record's text,
							// type and count as they are.
							numberOfOccurencesOfWord =
								numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
									.get(outerWordNumber);
							numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
								.add(numberOfOccurencesOfWord);
							outerWordArrayListFromThisAugmentedFiveWordNGramData.add(outerWord);
							outerWordTypeArrayListFromThisAugmentedFiveWordNGramData.add(outerWordType);
						}
					}
					// The lists above were changed in place; these writes store the same objects
					// back at the same index.
					numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists.set(
						indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData);
					previousOuterWordArrayListOfArrayLists.set(indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						outerWordArrayListFromThisAugmentedFiveWordNGramData);
					previousOuterWordTypeArrayListOfArrayLists.set(indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						outerWordTypeArrayListFromThisAugmentedFiveWordNGramData);
				} else if ((innerWordType == WordType.NOTHING || innerWordType == WordType.POINT_NAME)
					&& previousInnerWordTypeArrayList.contains(innerWordType)) {
					// NOTHING or POINT_NAME inner entries are matched by type because their text
					// is empty. A NOTHING entry built by addNewOccurenceOfMainWord has empty outer
					// lists, so for it only the count changes.
					indexOfInnerWordFromThisAugmentedFiveWordNGramData = previousInnerWordTypeArrayList
						.indexOf(innerWordType);
					numberOfOccurencesOfWord = numberOfOccurencesOfPreviousInnerWordArrayList
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData)
						+ numberOfOccurencesOfInnerWordArrayListFromAugmentedFiveWordNGramData
							.get(indexOfWordFromAugmentedFiveWordNGramData);
					numberOfOccurencesOfPreviousInnerWordArrayList.set(
						indexOfInnerWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
					indexOfInnerWordFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.previousInnerWordTypeArrayList
						.indexOf(innerWordType);
					outerWordArrayListFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.previousOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					outerWordTypeArrayListFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.previousOuterWordTypeArrayListOfArrayLists
						.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData =
						augmentedFiveWordNGramData.numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
							.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					outerWordArrayListFromThisAugmentedFiveWordNGramData = previousOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					outerWordTypeArrayListFromThisAugmentedFiveWordNGramData = previousOuterWordTypeArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					// For a NOTHING entry this is 0 and the loop below does nothing.
					numberOfOuterWords = outerWordArrayListFromOtherAugmentedFiveWordNGramData.size();
					numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					for (outerWordNumber = 0; outerWordNumber < numberOfOuterWords; outerWordNumber++) {
						outerWordType = outerWordTypeArrayListFromOtherAugmentedFiveWordNGramData
							.get(outerWordNumber);
						outerWord = outerWordArrayListFromOtherAugmentedFiveWordNGramData
							.get(outerWordNumber);
						// Ordinary outer words are matched by text and, when new, appended with
						// type UNKNOWN, as addNewOccurenceOfMainWord stores them.
						if (outerWordType != WordType.NOTHING && outerWordType != WordType.POINT_NAME) {
							if (outerWordArrayListFromThisAugmentedFiveWordNGramData.contains(outerWord)) {
								indexOfOuterWordFromThisAugmentedFiveWordNGramData =
									outerWordArrayListFromThisAugmentedFiveWordNGramData
										.indexOf(outerWord);
								numberOfOccurencesOfWord =
									numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
										.get(indexOfOuterWordFromThisAugmentedFiveWordNGramData)
										+ numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
											.get(outerWordNumber);
								numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
									.set(indexOfOuterWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
							} else {
								outerWordArrayListFromThisAugmentedFiveWordNGramData.add(outerWord);
								outerWordTypeArrayListFromThisAugmentedFiveWordNGramData.add(WordType.UNKNOWN);
								numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
									.add(numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
										.get(outerWordNumber));
							}
						} else if (outerWordTypeArrayListFromThisAugmentedFiveWordNGramData
							.contains(outerWordType)) {
							// Special outer kinds already present are found by type and their
							// counts added.
							indexOfOuterWordFromThisAugmentedFiveWordNGramData =
								outerWordTypeArrayListFromThisAugmentedFiveWordNGramData
									.indexOf(outerWordType);
							numberOfOccurencesOfWord =
								numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
									.get(indexOfOuterWordFromThisAugmentedFiveWordNGramData)
									+ numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
										.get(outerWordNumber);
							numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
								.set(indexOfOuterWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
						} else {
							// New special outer entries get an empty text slot, keeping the three
							// outer lists the same length.
							outerWordArrayListFromThisAugmentedFiveWordNGramData
								.add(new String());
							outerWordTypeArrayListFromThisAugmentedFiveWordNGramData
								.add(outerWordType);
							numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
								.add(numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
									.get(outerWordNumber));
						}
					}
					numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists.set(
						indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData);
					previousOuterWordArrayListOfArrayLists.set(indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						outerWordArrayListFromThisAugmentedFiveWordNGramData);
					previousOuterWordTypeArrayListOfArrayLists.set(indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						outerWordTypeArrayListFromThisAugmentedFiveWordNGramData);
				} else {
					// Entries absent here are appended with the other record's type and count.
					previousInnerWordArrayList.add(innerWord);
					previousInnerWordTypeArrayList.add(innerWordType);
					numberOfOccurencesOfPreviousInnerWordArrayList.add(numberOfOccurencesOfInnerWordArrayListFromAugmentedFiveWordNGramData
						.get(indexOfWordFromAugmentedFiveWordNGramData));
					// The other record's index is found again: by text for ordinary entries, by
					// type for special ones whose text is empty.
					if (innerWordType != WordType.NOTHING && innerWordType != WordType.POINT_NAME) {
						indexOfInnerWordFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.previousInnerWordArrayList
							.indexOf(innerWord);
					} else {
						indexOfInnerWordFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.previousInnerWordTypeArrayList
							.indexOf(innerWordType);
					}
					// Copies of the other instance's outer lists are added, so later counting into
					// either instance leaves the other unchanged.
					previousOuterWordArrayListOfArrayLists
						.add(new ArrayList<>(augmentedFiveWordNGramData.previousOuterWordArrayListOfArrayLists
							.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData)));
					previousOuterWordTypeArrayListOfArrayLists
						.add(new ArrayList<>(augmentedFiveWordNGramData.previousOuterWordTypeArrayListOfArrayLists
							.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData)));
					numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists.add(
						new ArrayList<>(augmentedFiveWordNGramData.numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
							.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData)));
				}
			}
			// Second pass: the following side, read through the getters, with the same three
			// cases.
			innerWordArrayListFromAugmentedFiveWordNGramData = augmentedFiveWordNGramData
				.getNextInnerWordArrayList();
			innerWordTypeArrayListFromAugmentedFiveWordNGramData = augmentedFiveWordNGramData
				.getNextInnerWordTypeArrayList();
			numberOfOccurencesOfInnerWordArrayListFromAugmentedFiveWordNGramData = augmentedFiveWordNGramData
				.getNumberOfOccurencesOfNextInnerWordArrayList();
			numberOfInnerWords = innerWordArrayListFromAugmentedFiveWordNGramData.size();
			for (indexOfWordFromAugmentedFiveWordNGramData = 0;
				indexOfWordFromAugmentedFiveWordNGramData < numberOfInnerWords;
				indexOfWordFromAugmentedFiveWordNGramData++) {
				innerWord = innerWordArrayListFromAugmentedFiveWordNGramData
					.get(indexOfWordFromAugmentedFiveWordNGramData);
				innerWordType = innerWordTypeArrayListFromAugmentedFiveWordNGramData
					.get(indexOfWordFromAugmentedFiveWordNGramData);
				// Here ordinary outer words are always appended with type UNKNOWN and special
				// kinds with empty text.
				if (nextInnerWordArrayList.contains(innerWord) && innerWord != null && !innerWord.isEmpty()
					&& innerWordType != WordType.NOTHING && innerWordType != WordType.POINT_NAME) {
					indexOfInnerWordFromThisAugmentedFiveWordNGramData = nextInnerWordArrayList.indexOf(innerWord);
					numberOfOccurencesOfWord = numberOfOccurencesOfNextInnerWordArrayList
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData)
						+ numberOfOccurencesOfInnerWordArrayListFromAugmentedFiveWordNGramData
							.get(indexOfWordFromAugmentedFiveWordNGramData);
					numberOfOccurencesOfNextInnerWordArrayList.set(
						indexOfInnerWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
					indexOfInnerWordFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.nextInnerWordArrayList
						.indexOf(innerWord);
					outerWordArrayListFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.nextOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					outerWordTypeArrayListFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.nextOuterWordTypeArrayListOfArrayLists
						.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData =
						augmentedFiveWordNGramData.numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
							.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					outerWordArrayListFromThisAugmentedFiveWordNGramData = nextOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					outerWordTypeArrayListFromThisAugmentedFiveWordNGramData = nextOuterWordTypeArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					numberOfOuterWords = outerWordArrayListFromOtherAugmentedFiveWordNGramData.size();
					numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					for (outerWordNumber = 0; outerWordNumber < numberOfOuterWords; outerWordNumber++) {
						outerWord = outerWordArrayListFromOtherAugmentedFiveWordNGramData
							.get(outerWordNumber);
						outerWordType = outerWordTypeArrayListFromOtherAugmentedFiveWordNGramData
							.get(outerWordNumber);
						if (outerWordType != WordType.NOTHING && outerWordType != WordType.POINT_NAME) {
							if (outerWordArrayListFromThisAugmentedFiveWordNGramData.contains(outerWord)) {
								indexOfOuterWordFromThisAugmentedFiveWordNGramData =
									outerWordArrayListFromThisAugmentedFiveWordNGramData
										.indexOf(outerWord);
								numberOfOccurencesOfWord =
									numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
										.get(indexOfOuterWordFromThisAugmentedFiveWordNGramData)
										+ numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
											.get(outerWordNumber);
								numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
									.set(indexOfOuterWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
							} else {
								outerWordArrayListFromThisAugmentedFiveWordNGramData.add(outerWord);
								outerWordTypeArrayListFromThisAugmentedFiveWordNGramData.add(WordType.UNKNOWN);
								numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
									.add(numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
										.get(outerWordNumber));
							}
						} else if (outerWordTypeArrayListFromThisAugmentedFiveWordNGramData
							.contains(outerWordType)) {
							indexOfOuterWordFromThisAugmentedFiveWordNGramData =
								outerWordTypeArrayListFromThisAugmentedFiveWordNGramData
									.indexOf(outerWordType);
							numberOfOccurencesOfWord =
								numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
									.get(indexOfOuterWordFromThisAugmentedFiveWordNGramData)
									+ numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
										.get(outerWordNumber);
							numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
								.set(indexOfOuterWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
						} else {
							outerWordArrayListFromThisAugmentedFiveWordNGramData
								.add(new String());
							outerWordTypeArrayListFromThisAugmentedFiveWordNGramData
								.add(outerWordType);
							numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
								.add(numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
									.get(outerWordNumber));
						}
					}
					numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.set(
						indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData);
					nextOuterWordArrayListOfArrayLists.set(indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						outerWordArrayListFromThisAugmentedFiveWordNGramData);
					nextOuterWordTypeArrayListOfArrayLists.set(indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						outerWordTypeArrayListFromThisAugmentedFiveWordNGramData);
				} else if ((innerWordType == WordType.NOTHING || innerWordType == WordType.POINT_NAME)
					&& nextInnerWordTypeArrayList.contains(innerWordType)) {
					// Special following entries are matched by type, as on the preceding side.
					indexOfInnerWordFromThisAugmentedFiveWordNGramData = nextInnerWordTypeArrayList
						.indexOf(innerWordType);
					numberOfOccurencesOfWord = numberOfOccurencesOfNextInnerWordArrayList
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData)
						+ numberOfOccurencesOfInnerWordArrayListFromAugmentedFiveWordNGramData
							.get(indexOfWordFromAugmentedFiveWordNGramData);
					numberOfOccurencesOfNextInnerWordArrayList.set(
						indexOfInnerWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
					indexOfInnerWordFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.nextInnerWordTypeArrayList
						.indexOf(innerWordType);
					outerWordArrayListFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.nextOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					outerWordTypeArrayListFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.nextOuterWordTypeArrayListOfArrayLists
						.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData =
						augmentedFiveWordNGramData.numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
							.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData);
					outerWordArrayListFromThisAugmentedFiveWordNGramData = nextOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					outerWordTypeArrayListFromThisAugmentedFiveWordNGramData = nextOuterWordTypeArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					numberOfOuterWords = outerWordArrayListFromOtherAugmentedFiveWordNGramData.size();
					numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
						.get(indexOfInnerWordFromThisAugmentedFiveWordNGramData);
					for (outerWordNumber = 0; outerWordNumber < numberOfOuterWords; outerWordNumber++) {
						outerWord = outerWordArrayListFromOtherAugmentedFiveWordNGramData
							.get(outerWordNumber);
						outerWordType = outerWordTypeArrayListFromOtherAugmentedFiveWordNGramData
							.get(outerWordNumber);
						if (outerWordType != WordType.NOTHING && outerWordType != WordType.POINT_NAME) {
							if (outerWordArrayListFromThisAugmentedFiveWordNGramData.contains(outerWord)) {
								indexOfOuterWordFromThisAugmentedFiveWordNGramData =
									outerWordArrayListFromThisAugmentedFiveWordNGramData
										.indexOf(outerWord);
								numberOfOccurencesOfWord =
									numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
										.get(indexOfOuterWordFromThisAugmentedFiveWordNGramData)
										+ numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
											.get(outerWordNumber);
								numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
									.set(indexOfOuterWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
							} else {
								outerWordArrayListFromThisAugmentedFiveWordNGramData.add(outerWord);
								outerWordTypeArrayListFromThisAugmentedFiveWordNGramData.add(WordType.UNKNOWN);
								numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
									.add(numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
										.get(outerWordNumber));
							}
						} else if (outerWordTypeArrayListFromThisAugmentedFiveWordNGramData
							.contains(outerWordType)) {
							indexOfOuterWordFromThisAugmentedFiveWordNGramData =
								outerWordTypeArrayListFromThisAugmentedFiveWordNGramData
									.indexOf(outerWordType);
							numberOfOccurencesOfWord =
								numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
									.get(indexOfOuterWordFromThisAugmentedFiveWordNGramData)
									+ numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
										.get(outerWordNumber);
							numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
								.set(indexOfOuterWordFromThisAugmentedFiveWordNGramData, numberOfOccurencesOfWord);
						} else {
							outerWordArrayListFromThisAugmentedFiveWordNGramData
								.add(new String());
							outerWordTypeArrayListFromThisAugmentedFiveWordNGramData
								.add(outerWordType);
							numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData
								.add(numberOfOccurrencesOfOuterWordArrayListFromOtherAugmentedFiveWordNGramData
									.get(outerWordNumber));
						}
					}
					numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.set(
						indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						numberOfOccurrencesOfOuterWordArrayListFromThisAugmentedFiveWordNGramData);
					nextOuterWordArrayListOfArrayLists.set(indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						outerWordArrayListFromThisAugmentedFiveWordNGramData);
					nextOuterWordTypeArrayListOfArrayLists.set(indexOfInnerWordFromThisAugmentedFiveWordNGramData,
						outerWordTypeArrayListFromThisAugmentedFiveWordNGramData);
				} else {
					// Following entries absent here are appended with copies of the other record's
					// outer lists, as on the preceding side.
					nextInnerWordArrayList.add(innerWord);
					nextInnerWordTypeArrayList.add(innerWordType);
					numberOfOccurencesOfNextInnerWordArrayList.add(numberOfOccurencesOfInnerWordArrayListFromAugmentedFiveWordNGramData
						.get(indexOfWordFromAugmentedFiveWordNGramData));
					if (innerWordType != WordType.NOTHING && innerWordType != WordType.POINT_NAME) {
						indexOfInnerWordFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.nextInnerWordArrayList
							.indexOf(innerWord);
					} else {
						indexOfInnerWordFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData.nextInnerWordTypeArrayList
							.indexOf(innerWordType);
					}
					nextOuterWordArrayListOfArrayLists
						.add(new ArrayList<>(augmentedFiveWordNGramData.nextOuterWordArrayListOfArrayLists
							.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData)));
					nextOuterWordTypeArrayListOfArrayLists
						.add(new ArrayList<>(augmentedFiveWordNGramData.nextOuterWordTypeArrayListOfArrayLists
							.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData)));
					numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.add(
						new ArrayList<>(augmentedFiveWordNGramData.numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
							.get(indexOfInnerWordFromOtherAugmentedFiveWordNGramData)));
				}
			}
			// Occurrences add up: 2 here and 3 in the other give 5.
			numberOfOccurencesOfMainWord += augmentedFiveWordNGramData.getNumberOfOccurencesOfMainWord();
			int[] mainWordTypeFrequencyFromOtherAugmentedFiveWordNGramData = augmentedFiveWordNGramData
				.getMainWordTypeFrequency();
			// Type counts add per ordinal, so getMainWordType then reflects both records. Example:
			// VERB 2 here and NOTHING 3 there give NOTHING.
			for (int i = 0; i < WordType.values().length; i++) {
				mainWordTypeFrequency[i] += mainWordTypeFrequencyFromOtherAugmentedFiveWordNGramData[i];
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the live array; the merge reads it from the other record.
	 */
	protected int[] getMainWordTypeFrequency() {
		return mainWordTypeFrequency;
	}

	/**
	 * Records one sentence window and returns true, or returns false with no change when neither
	 * the text nor a NOTHING or POINT_NAME type matches this record. Each side is handled alike: a
	 * special inner kind is counted by type, an ordinary word by exact text with type UNKNOWN.
	 * Outer words are kept under ordinary inner words and under POINT_NAME, never under NOTHING.
	 */
	public boolean addNewOccurenceOfMainWord(String previousOuterWordFromSentence, WordType previousOuterWordTypeFromSentence,
		String previousInnerWordFromSentence, WordType previousInnerWordTypeFromSentence, String mainWordFromSentence,
		WordType mainWordTypeFromSentence, String nextInnerWordFromSentence, WordType nextInnerWordTypeFromSentence,
		String nextOuterWordFromSentence, WordType nextOuterWordTypeFromSentence) {
		int indexOfWord, indexOfOuterWord;
		Integer numberOfWordOccurences;
		ArrayList<String> outerWordArrayList;
		ArrayList<WordType> outerWordTypeArrayList;
		ArrayList<Integer> numberOfOuterWordOccurrencesArrayList;
		// equals(String) rejects null and empty text, so an empty main word can only be accepted
		// through the type test.
		if (!this.equals(mainWordFromSentence) && !this.equals(mainWordTypeFromSentence)) {
			return false;
		} else {
			// Counted before the context is stored; nothing after this point refuses the window.
			numberOfOccurencesOfMainWord++;
			// Special inner kinds are keyed by type because their text slot holds an empty string.
			if ((previousInnerWordTypeFromSentence == WordType.POINT_NAME)
				|| (previousInnerWordTypeFromSentence == WordType.NOTHING)) {
				// A special kind already present has one entry, found by type.
				if (previousInnerWordTypeArrayList.contains(previousInnerWordTypeFromSentence)) {
					indexOfWord = previousInnerWordTypeArrayList.indexOf(previousInnerWordTypeFromSentence);
					numberOfWordOccurences = numberOfOccurencesOfPreviousInnerWordArrayList.get(indexOfWord) + 1;
					numberOfOccurencesOfPreviousInnerWordArrayList.set(indexOfWord, numberOfWordOccurences);
					// Only POINT_NAME keeps outer words; a NOTHING inner entry just gains one in
					// its count.
					if (previousInnerWordTypeFromSentence == WordType.POINT_NAME) {
						outerWordArrayList = previousOuterWordArrayListOfArrayLists.get(indexOfWord);
						outerWordTypeArrayList = previousOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
						numberOfOuterWordOccurrencesArrayList = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
							.get(indexOfWord);
						// Special outer kinds are found by type and stored with empty text;
						// ordinary ones are found by text and stored as UNKNOWN.
						if (previousOuterWordTypeFromSentence == WordType.NOTHING
							|| previousOuterWordTypeFromSentence == WordType.POINT_NAME) {
							if (outerWordTypeArrayList.contains(previousOuterWordTypeFromSentence)) {
								indexOfOuterWord = outerWordTypeArrayList.indexOf(previousOuterWordTypeFromSentence);
								numberOfWordOccurences = numberOfOuterWordOccurrencesArrayList.get(indexOfOuterWord) + 1;
								numberOfOuterWordOccurrencesArrayList.set(indexOfOuterWord, numberOfWordOccurences);
							} else {
								// Word, type and count are appended together so the three outer
								// lists stay the same length.
								numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
								outerWordArrayList.add(new String());
								outerWordTypeArrayList.add(previousOuterWordTypeFromSentence);
							}
						} else {
							// Ordinary outer words are matched by exact text, so The and the are
							// kept apart.
							if (outerWordArrayList.contains(previousOuterWordFromSentence)) {
								indexOfOuterWord = outerWordArrayList.indexOf(previousOuterWordFromSentence);
								numberOfWordOccurences = numberOfOuterWordOccurrencesArrayList.get(indexOfOuterWord) + 1;
								numberOfOuterWordOccurrencesArrayList.set(indexOfOuterWord, numberOfWordOccurences);
							} else {
								numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
								outerWordArrayList.add(previousOuterWordFromSentence);
								outerWordTypeArrayList.add(WordType.UNKNOWN);
							}
						}
						// These lists were changed in place, so the writes store the same objects
						// back.
						previousOuterWordArrayListOfArrayLists.set(indexOfWord, outerWordArrayList);
						previousOuterWordTypeArrayListOfArrayLists.set(indexOfWord, outerWordTypeArrayList);
						numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists.set(indexOfWord,
							numberOfOuterWordOccurrencesArrayList);
					}
				} else {
					// New special entry: empty text slot, count 1, and fresh outer lists, so the
					// outer lists keep the inner index even for NOTHING, whose outer lists stay
					// empty.
					previousInnerWordTypeArrayList.add(previousInnerWordTypeFromSentence);
					previousInnerWordArrayList.add(new String());
					numberOfOccurencesOfPreviousInnerWordArrayList.add(new Integer(1));
					outerWordArrayList = new ArrayList<>();
					outerWordTypeArrayList = new ArrayList<>();
					numberOfOuterWordOccurrencesArrayList = new ArrayList<>();
					// Example: POINT_NAME with outer word in gives outer lists [in], [UNKNOWN] and
					// [1].
					if (previousInnerWordTypeFromSentence == WordType.POINT_NAME) {
						numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
						if (previousOuterWordTypeFromSentence == WordType.NOTHING
							|| previousOuterWordTypeFromSentence == WordType.POINT_NAME) {
							outerWordArrayList.add(new String());
							outerWordTypeArrayList.add(previousOuterWordTypeFromSentence);
						} else {
							outerWordArrayList.add(previousOuterWordFromSentence);
							outerWordTypeArrayList.add(WordType.UNKNOWN);
						}
					}
					previousOuterWordArrayListOfArrayLists.add(outerWordArrayList);
					previousOuterWordTypeArrayListOfArrayLists.add(outerWordTypeArrayList);
					numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists.add(numberOfOuterWordOccurrencesArrayList);
				}
			} else {
				// Exact, case-sensitive match: The and the become separate entries.
				if (previousInnerWordArrayList.contains(previousInnerWordFromSentence)) {
					indexOfWord = previousInnerWordArrayList.indexOf(previousInnerWordFromSentence);
					numberOfWordOccurences = numberOfOccurencesOfPreviousInnerWordArrayList.get(indexOfWord) + 1;
					numberOfOccurencesOfPreviousInnerWordArrayList.set(indexOfWord, numberOfWordOccurences);
					outerWordArrayList = previousOuterWordArrayListOfArrayLists.get(indexOfWord);
					outerWordTypeArrayList = previousOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
					numberOfOuterWordOccurrencesArrayList = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
						.get(indexOfWord);
					// Special outer kinds under an ordinary inner word are keyed by type, as under
					// POINT_NAME.
					if (previousOuterWordTypeFromSentence == WordType.NOTHING
						|| previousOuterWordTypeFromSentence == WordType.POINT_NAME) {
						if (outerWordTypeArrayList.contains(previousOuterWordTypeFromSentence)) {
							indexOfOuterWord = outerWordTypeArrayList.indexOf(previousOuterWordTypeFromSentence);
							numberOfWordOccurences = numberOfOuterWordOccurrencesArrayList.get(indexOfOuterWord) + 1;
							numberOfOuterWordOccurrencesArrayList.set(indexOfOuterWord, numberOfWordOccurences);
						} else {
							numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
							outerWordArrayList.add(new String());
							outerWordTypeArrayList.add(previousOuterWordTypeFromSentence);
						}
					} else {
						if (outerWordArrayList.contains(previousOuterWordFromSentence)) {
							indexOfOuterWord = outerWordArrayList.indexOf(previousOuterWordFromSentence);
							numberOfWordOccurences = numberOfOuterWordOccurrencesArrayList.get(indexOfOuterWord) + 1;
							numberOfOuterWordOccurrencesArrayList.set(indexOfOuterWord, numberOfWordOccurences);
						} else {
							numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
							outerWordArrayList.add(previousOuterWordFromSentence);
							outerWordTypeArrayList.add(WordType.UNKNOWN);
						}
					}
					previousOuterWordArrayListOfArrayLists.set(indexOfWord, outerWordArrayList);
					previousOuterWordTypeArrayListOfArrayLists.set(indexOfWord, outerWordTypeArrayList);
					numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists.set(indexOfWord,
						numberOfOuterWordOccurrencesArrayList);
				} else {
					// New ordinary inner words always get one outer entry, even when the outer
					// word is a special kind.
					previousInnerWordArrayList.add(previousInnerWordFromSentence);
					previousInnerWordTypeArrayList.add(WordType.UNKNOWN);
					numberOfOccurencesOfPreviousInnerWordArrayList.add(new Integer(1));
					outerWordArrayList = new ArrayList<>();
					outerWordTypeArrayList = new ArrayList<>();
					numberOfOuterWordOccurrencesArrayList = new ArrayList<>();
					// Count 1 is seeded before the branch because either branch adds exactly one
					// outer entry.
					numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
					if (previousOuterWordTypeFromSentence == WordType.NOTHING
						|| previousOuterWordTypeFromSentence == WordType.POINT_NAME) {
						outerWordArrayList.add(new String());
						outerWordTypeArrayList.add(previousOuterWordTypeFromSentence);
					} else {
						outerWordArrayList.add(previousOuterWordFromSentence);
						outerWordTypeArrayList.add(WordType.UNKNOWN);
					}
					previousOuterWordArrayListOfArrayLists.add(outerWordArrayList);
					previousOuterWordTypeArrayListOfArrayLists.add(outerWordTypeArrayList);
					numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists.add(numberOfOuterWordOccurrencesArrayList);
				}
			}
			// The following side repeats the preceding steps on the following lists.
			if ((nextInnerWordTypeFromSentence == WordType.POINT_NAME)
				|| (nextInnerWordTypeFromSentence == WordType.NOTHING)) {
				if (nextInnerWordTypeArrayList.contains(nextInnerWordTypeFromSentence)) {
					indexOfWord = nextInnerWordTypeArrayList.indexOf(nextInnerWordTypeFromSentence);
					numberOfWordOccurences = numberOfOccurencesOfNextInnerWordArrayList.get(indexOfWord) + 1;
					numberOfOccurencesOfNextInnerWordArrayList.set(indexOfWord, numberOfWordOccurences);
					// As before, only a POINT_NAME following entry keeps outer words.
					if (nextInnerWordTypeFromSentence == WordType.POINT_NAME) {
						outerWordArrayList = nextOuterWordArrayListOfArrayLists.get(indexOfWord);
						outerWordTypeArrayList = nextOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
						numberOfOuterWordOccurrencesArrayList = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
							.get(indexOfWord);
						if (nextOuterWordTypeFromSentence == WordType.NOTHING
							|| nextOuterWordTypeFromSentence == WordType.POINT_NAME) {
							if (outerWordTypeArrayList.contains(nextOuterWordTypeFromSentence)) {
								indexOfOuterWord = outerWordTypeArrayList.indexOf(nextOuterWordTypeFromSentence);
								numberOfWordOccurences = numberOfOuterWordOccurrencesArrayList.get(indexOfOuterWord) + 1;
								numberOfOuterWordOccurrencesArrayList.set(indexOfOuterWord, numberOfWordOccurences);
							} else {
								numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
								outerWordArrayList.add(new String());
								outerWordTypeArrayList.add(nextOuterWordTypeFromSentence);
							}
						} else {
							if (outerWordArrayList.contains(nextOuterWordFromSentence)) {
								indexOfOuterWord = outerWordArrayList.indexOf(nextOuterWordFromSentence);
								numberOfWordOccurences = numberOfOuterWordOccurrencesArrayList.get(indexOfOuterWord) + 1;
								numberOfOuterWordOccurrencesArrayList.set(indexOfOuterWord, numberOfWordOccurences);
							} else {
								numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
								outerWordArrayList.add(nextOuterWordFromSentence);
								outerWordTypeArrayList.add(WordType.UNKNOWN);
							}
						}
						nextOuterWordArrayListOfArrayLists.set(indexOfWord, outerWordArrayList);
						nextOuterWordTypeArrayListOfArrayLists.set(indexOfWord, outerWordTypeArrayList);
						numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.set(indexOfWord,
							numberOfOuterWordOccurrencesArrayList);
					}
				} else {
					// New special following entry with empty text, count 1 and fresh outer lists.
					nextInnerWordTypeArrayList.add(nextInnerWordTypeFromSentence);
					nextInnerWordArrayList.add(new String());
					numberOfOccurencesOfNextInnerWordArrayList.add(new Integer(1));
					outerWordArrayList = new ArrayList<>();
					outerWordTypeArrayList = new ArrayList<>();
					numberOfOuterWordOccurrencesArrayList = new ArrayList<>();
					if (nextInnerWordTypeFromSentence == WordType.POINT_NAME) {
						numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
						if (nextOuterWordTypeFromSentence == WordType.NOTHING
							|| nextOuterWordTypeFromSentence == WordType.POINT_NAME) {
							outerWordArrayList.add(new String());
							outerWordTypeArrayList.add(nextOuterWordTypeFromSentence);
						} else {
							outerWordArrayList.add(nextOuterWordFromSentence);
							outerWordTypeArrayList.add(WordType.UNKNOWN);
						}
					}
					nextOuterWordArrayListOfArrayLists.add(outerWordArrayList);
					nextOuterWordTypeArrayListOfArrayLists.add(outerWordTypeArrayList);
					numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.add(numberOfOuterWordOccurrencesArrayList);
				}
			} else {
				// Ordinary following words are matched by exact text.
				if (nextInnerWordArrayList.contains(nextInnerWordFromSentence)) {
					indexOfWord = nextInnerWordArrayList.indexOf(nextInnerWordFromSentence);
					numberOfWordOccurences = numberOfOccurencesOfNextInnerWordArrayList.get(indexOfWord) + 1;
					numberOfOccurencesOfNextInnerWordArrayList.set(indexOfWord, numberOfWordOccurences);
					outerWordArrayList = nextOuterWordArrayListOfArrayLists.get(indexOfWord);
					outerWordTypeArrayList = nextOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
					numberOfOuterWordOccurrencesArrayList = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
						.get(indexOfWord);
					if (nextOuterWordTypeFromSentence == WordType.NOTHING
						|| nextOuterWordTypeFromSentence == WordType.POINT_NAME) {
						if (outerWordTypeArrayList.contains(nextOuterWordTypeFromSentence)) {
							indexOfOuterWord = outerWordTypeArrayList.indexOf(nextOuterWordTypeFromSentence);
							numberOfWordOccurences = numberOfOuterWordOccurrencesArrayList.get(indexOfOuterWord) + 1;
							numberOfOuterWordOccurrencesArrayList.set(indexOfOuterWord, numberOfWordOccurences);
						} else {
							numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
							outerWordArrayList.add(new String());
							outerWordTypeArrayList.add(nextOuterWordTypeFromSentence);
						}
					} else {
						if (outerWordArrayList.contains(nextOuterWordFromSentence)) {
							indexOfOuterWord = outerWordArrayList.indexOf(nextOuterWordFromSentence);
							numberOfWordOccurences = numberOfOuterWordOccurrencesArrayList.get(indexOfOuterWord) + 1;
							numberOfOuterWordOccurrencesArrayList.set(indexOfOuterWord, numberOfWordOccurences);
						} else {
							numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
							outerWordArrayList.add(nextOuterWordFromSentence);
							outerWordTypeArrayList.add(WordType.UNKNOWN);
						}
					}
					nextOuterWordArrayListOfArrayLists.set(indexOfWord, outerWordArrayList);
					nextOuterWordTypeArrayListOfArrayLists.set(indexOfWord, outerWordTypeArrayList);
					numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.set(indexOfWord,
						numberOfOuterWordOccurrencesArrayList);
				} else {
					nextInnerWordArrayList.add(nextInnerWordFromSentence);
					// Stored as UNKNOWN, as on the preceding side, for the most-likely lookups.
					nextInnerWordTypeArrayList.add(WordType.UNKNOWN);
					numberOfOccurencesOfNextInnerWordArrayList.add(new Integer(1));
					outerWordArrayList = new ArrayList<>();
					outerWordTypeArrayList = new ArrayList<>();
					numberOfOuterWordOccurrencesArrayList = new ArrayList<>();
					numberOfOuterWordOccurrencesArrayList.add(new Integer(1));
					if (nextOuterWordTypeFromSentence == WordType.NOTHING
						|| nextOuterWordTypeFromSentence == WordType.POINT_NAME) {
						outerWordArrayList.add(new String());
						outerWordTypeArrayList.add(nextOuterWordTypeFromSentence);
					} else {
						outerWordArrayList.add(nextOuterWordFromSentence);
						outerWordTypeArrayList.add(WordType.UNKNOWN);
					}
					nextOuterWordArrayListOfArrayLists.add(outerWordArrayList);
					nextOuterWordTypeArrayListOfArrayLists.add(outerWordTypeArrayList);
					numberOfOccurencesOfNextOuterWordArrayListOfArrayLists.add(numberOfOuterWordOccurrencesArrayList);
				}
			}
			// Raising the type count last means equals(WordType) above saw the counts from before
			// this window.
			this.setMainWordType(mainWordTypeFromSentence);
			return true;
		}
	}

	/**
	 * Only an object whose class is exactly AugmentedFiveWordNGramData or String, or a WordType,
	 * is routed to those overloads.
	 */
	@Override
	public final boolean equals(Object o) {
		// Any other class, and null, end at the false below.
		if (o != null) {
			if (o.getClass().equals(AugmentedFiveWordNGramData.class)) {
				return equals((AugmentedFiveWordNGramData) o);
			} else if (o.getClass().equals(String.class)) {
				return equals((String) o);
			} else if (o instanceof WordType) {
				return equals((WordType) o);
			}
		}
		return false;
	}

	/**
	 * Case-insensitive match on the main word; null or empty text never matches, even when the
	 * main word is empty.
	 */
	public final boolean equals(String word) {
		return (word != null) && !word.isEmpty() && mainWord.equalsIgnoreCase(word);
	}

	/**
	 * Matches only when this record's main type, from getMainWordType, is NOTHING or POINT_NAME
	 * and equals wordType. As the type comes from the counts, the answer can change after adds or
	 * forceMainWordTypeToUnknown.
	 */
	public final boolean equals(WordType wordType) {
		WordType mainWordType = getMainWordType();
		return mainWordType == wordType && (mainWordType == WordType.NOTHING || mainWordType == WordType.POINT_NAME);
	}

	/**
	 * Two records match when their main words are equal ignoring case or this record's special
	 * main type equals the other's main type.
	 */
	public final boolean equals(AugmentedFiveWordNGramData augmentedFiveWordNGramData) {
		return (augmentedFiveWordNGramData != null) && (equals(augmentedFiveWordNGramData.getMainWord())
			|| equals(augmentedFiveWordNGramData.getMainWordType()));
	}

	/**
	 * Hashes the special type for NOTHING and POINT_NAME records and the lowercased main word
	 * otherwise. Example: cat and CAT with type VERB both hash as cat.
	 */
	@Override
	public final int hashCode() {
		// 5 remains only when mainWord is null and the type is not special.
		int hash = 5;
		WordType mainWordType = getMainWordType();
		if (mainWordType == WordType.NOTHING || mainWordType == WordType.POINT_NAME) {
			hash = mainWordType.hashCode();
		} else {
			hash = (mainWord == null) ? hash : mainWord.toLowerCase().hashCode();
		}
		return hash;
	}

	/**
	 * Renders the preceding side, the main word and the following side as text. Each inner entry
	 * shows its text or a marker for NOTHING or POINT_NAME and its count, then its outer entries
	 * as text or marker with count, separated by semicolons.
	 */
	@Override
	public String toString() {
		String output = "Preceding words:";
		int numberOfInnerWords = previousInnerWordArrayList.size(),
			outerWordNumber, numberOfOuterWords, innerWordNumber;
		ArrayList<String> outerWordArrayList;
		ArrayList<WordType> outerWordTypeArrayList;
		ArrayList<Integer> numberOfOccurencesOfOuterWord;
		WordType outerWordType, innerWordType;
		for (innerWordNumber = 0; innerWordNumber < numberOfInnerWords; innerWordNumber++) {
			output += "\nOuter words preceding the inner word";
			innerWordType = previousInnerWordTypeArrayList.get(innerWordNumber);
			// The switch picks the label and which outer lists to print for this entry.
			switch (innerWordType) {
				case NOTHING:
					output += " *NO WORD*";
					// NOTHING entries list no outer words.
					outerWordArrayList = new ArrayList<>();
					outerWordTypeArrayList = new ArrayList<>();
					numberOfOccurencesOfOuterWord = new ArrayList<>();
					break;
				case POINT_NAME:
					output += " *POINT NAME*";
					outerWordArrayList = previousOuterWordArrayListOfArrayLists.get(innerWordNumber);
					outerWordTypeArrayList = previousOuterWordTypeArrayListOfArrayLists.get(innerWordNumber);
					numberOfOccurencesOfOuterWord = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
						.get(innerWordNumber);
					break;
				default:
					output += " " + previousInnerWordArrayList.get(innerWordNumber);
					outerWordArrayList = previousOuterWordArrayListOfArrayLists.get(innerWordNumber);
					outerWordTypeArrayList = previousOuterWordTypeArrayListOfArrayLists.get(innerWordNumber);
					numberOfOccurencesOfOuterWord = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
						.get(innerWordNumber);
					break;
			}
			// The inner count follows the label, then a colon and a line break before the outer
			// entries.
			output += ", " + numberOfOccurencesOfPreviousInnerWordArrayList.get(innerWordNumber).toString() + ":\n";
			numberOfOuterWords = outerWordArrayList.size();
			for (outerWordNumber = 0; outerWordNumber < numberOfOuterWords; outerWordNumber++) {
				outerWordType = outerWordTypeArrayList.get(outerWordNumber);
				switch (outerWordType) {
					case NOTHING:
						output += " *NO WORD*";
						break;
					case POINT_NAME:
						output += " *POINT NAME*";
						break;
					default:
						output += " " + outerWordArrayList.get(outerWordNumber);
						break;
				}
				output += ", " + numberOfOccurencesOfOuterWord.get(outerWordNumber).toString() + ";";
			}
		}
		// One trailing character is removed after the whole preceding loop; with no preceding
		// entries it removes the colon of the heading.
		output = output.substring(0, output.length() - 1);
		output += "\nMain word:\n";
		// Special main types print only a marker; other types print a label followed by the main
		// word.
		WordType mainWordType = getMainWordType();
		if (mainWordType == WordType.NOTHING) {
			output += " *NO WORD*";
		} else if (mainWordType == WordType.POINT_NAME) {
			output += " *POINT NAME*";
		} else {
			switch (mainWordType) {
				case UNKNOWN:
					output += " *UNKNOWN*";
					break;
				case NEGATION:
					output += " *NEGATION*";
					break;
				case RELATION_VERB:
					output += " *RELATION*";
				case VERB:
					output += " *VERB*";
					break;
				case RELATION:
					output += " *RELATION*";
					break;
				default:
					output += " Error in WordTypes";
					break;
			}
			output += ", " + mainWord;
		}
		// The occurrence count closes the main word line.
		output += ", " + Integer.toString(numberOfOccurencesOfMainWord);
		output += "\nFollowing words:";
		numberOfInnerWords = nextInnerWordArrayList.size();
		for (innerWordNumber = 0; innerWordNumber < numberOfInnerWords; innerWordNumber++) {
			output += "\nOuter words following the inner word";
			// Following entries use the same labels and outer lists as the preceding ones.
			innerWordType = nextInnerWordTypeArrayList.get(innerWordNumber);
			switch (innerWordType) {
				case NOTHING:
					output += " *NO WORD*";
					outerWordArrayList = new ArrayList<>();
					outerWordTypeArrayList = new ArrayList<>();
					numberOfOccurencesOfOuterWord = new ArrayList<>();
					break;
				case POINT_NAME:
					output += " *POINT NAME*";
					outerWordArrayList = nextOuterWordArrayListOfArrayLists.get(innerWordNumber);
					outerWordTypeArrayList = nextOuterWordTypeArrayListOfArrayLists.get(innerWordNumber);
					numberOfOccurencesOfOuterWord = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
						.get(innerWordNumber);
					break;
				default:
					output += " " + nextInnerWordArrayList.get(innerWordNumber);
					outerWordArrayList = nextOuterWordArrayListOfArrayLists.get(innerWordNumber);
					outerWordTypeArrayList = nextOuterWordTypeArrayListOfArrayLists.get(innerWordNumber);
					numberOfOccurencesOfOuterWord = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
						.get(innerWordNumber);
					break;
			}
			output += ", " + numberOfOccurencesOfNextInnerWordArrayList.get(innerWordNumber).toString() + ":\n";
			numberOfOuterWords = outerWordArrayList.size();
			for (outerWordNumber = 0; outerWordNumber < numberOfOuterWords; outerWordNumber++) {
				outerWordType = outerWordTypeArrayList.get(outerWordNumber);
				switch (outerWordType) {
					case NOTHING:
						output += " *NO WORD*";
						break;
					case POINT_NAME:
						output += " *POINT NAME*";
						break;
					default:
						output += " " + outerWordArrayList.get(outerWordNumber);
						break;
				}
				output += ", " + numberOfOccurencesOfOuterWord.get(outerWordNumber).toString() + ";";
			}
			// On the following side the last character is trimmed after each inner entry, so each
			// block loses its final semicolon.
			output = output.substring(0, output.length() - 1);
		}
		return output;
	}

	/**
	 * Highest-count ordinary preceding word; special entries are skipped because their text is
	 * empty. Strict > keeps the earliest-added of equal counts. Returns an empty string when no
	 * ordinary entry has a positive count.
	 */
	public String getMostLikelyPreviousInnerWord() {
		int numberOfWords = previousInnerWordArrayList.size();
		String word = new String();
		Integer wordFrequency;
		int highestFrequency = 0;
		for (int wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
			if (previousInnerWordTypeArrayList.get(wordNumber) == WordType.UNKNOWN) {
				wordFrequency = numberOfOccurencesOfPreviousInnerWordArrayList.get(wordNumber);
				if (wordFrequency > highestFrequency) {
					highestFrequency = wordFrequency;
					word = previousInnerWordArrayList.get(wordNumber);
				}
			}
		}
		return word;
	}

	/**
	 * Highest-count special preceding kind; UNKNOWN when neither NOTHING nor POINT_NAME has been
	 * seen. Example: NOTHING 2, POINT_NAME 2 gives whichever was added first.
	 */
	public WordType getMostLikelyPreviousInnerWordType() {
		int numberOfWordTypes = previousInnerWordTypeArrayList.size();
		WordType wordTypeForWordTypeNumber;
		Integer wordTypeFrequency;
		WordType wordType = WordType.UNKNOWN;
		int highestFrequency = 0;
		for (int wordTypeNumber = 0; wordTypeNumber < numberOfWordTypes; wordTypeNumber++) {
			wordTypeForWordTypeNumber = previousInnerWordTypeArrayList.get(wordTypeNumber);
			if (wordTypeForWordTypeNumber == WordType.NOTHING
				|| wordTypeForWordTypeNumber == WordType.POINT_NAME) {
				wordTypeFrequency = numberOfOccurencesOfPreviousInnerWordArrayList.get(wordTypeNumber);
				if (wordTypeFrequency > highestFrequency) {
					highestFrequency = wordTypeFrequency;
					wordType = wordTypeForWordTypeNumber;
				}
			}
		}
		return wordType;
	}

	/**
	 * Highest-count ordinary following word, with ties kept by the earliest-added entry and an
	 * empty string when none has a positive count.
	 */
	public String getMostLikelyNextInnerWord() {
		int numberOfWords = nextInnerWordArrayList.size();
		String word = new String();
		Integer wordFrequency;
		int highestFrequency = 0;
		for (int wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
			if (nextInnerWordTypeArrayList.get(wordNumber) == WordType.UNKNOWN) {
				wordFrequency = numberOfOccurencesOfNextInnerWordArrayList.get(wordNumber);
				if (wordFrequency > highestFrequency) {
					highestFrequency = wordFrequency;
					word = nextInnerWordArrayList.get(wordNumber);
				}
			}
		}
		return word;
	}

	/**
	 * Highest-count special following kind, or UNKNOWN when neither has been seen.
	 */
	public WordType getMostLikelyNextInnerWordType() {
		int numberOfWordTypes = nextInnerWordTypeArrayList.size();
		WordType wordTypeForWordTypeNumber;
		Integer wordTypeFrequency;
		WordType wordType = WordType.UNKNOWN;
		int highestFrequency = 0;
		for (int wordTypeNumber = 0; wordTypeNumber < numberOfWordTypes; wordTypeNumber++) {
			wordTypeForWordTypeNumber = nextInnerWordTypeArrayList.get(wordTypeNumber);
			if (wordTypeForWordTypeNumber == WordType.NOTHING
				|| wordTypeForWordTypeNumber == WordType.POINT_NAME) {
				wordTypeFrequency = numberOfOccurencesOfNextInnerWordArrayList.get(wordTypeNumber);
				if (wordTypeFrequency > highestFrequency) {
					highestFrequency = wordTypeFrequency;
					wordType = wordTypeForWordTypeNumber;
				}
			}
		}
		return wordType;
	}

	/**
	 * Finds the following inner entry by exact text and ranks its special outer kinds; UNKNOWN
	 * when the word is absent or no special outer kind was counted after it.
	 */
	WordType getMostLikelyNextOuterWordTypeFollowingWord(String word) {
		WordType mostLikelyWordType;
		int maximum, numberOfWords, indexOfWord, wordNumber;
		WordType wordType;
		ArrayList<WordType> wordTypeArrayList;
		Integer numberOfOccurrencesOfWordType;
		ArrayList<Integer> numberOfOccurrencesOfWordTypeArrayList;
		mostLikelyWordType = WordType.UNKNOWN;
		if (nextInnerWordArrayList.contains(word)) {
			indexOfWord = nextInnerWordArrayList.indexOf(word);
			maximum = 0;
			wordTypeArrayList = nextOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordTypeArrayList = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordTypeArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				wordType = wordTypeArrayList.get(wordNumber);
				numberOfOccurrencesOfWordType = numberOfOccurrencesOfWordTypeArrayList.get(wordNumber);
				if ((wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)
					&& numberOfOccurrencesOfWordType > maximum) {
					mostLikelyWordType = wordType;
					maximum = numberOfOccurrencesOfWordType;
				}
			}
		}
		return mostLikelyWordType;
	}

	/**
	 * Ranks the special outer kinds after the POINT_NAME following entry; UNKNOWN without such an
	 * entry or kind.
	 */
	WordType getMostLikelyNextOuterWordTypeFollowingPointName() {
		WordType mostLikelyWordType;
		int maximum, numberOfWords, indexOfWord, wordNumber;
		WordType wordType;
		ArrayList<WordType> wordTypeArrayList;
		Integer numberOfOccurrencesOfWordType;
		ArrayList<Integer> numberOfOccurrencesOfWordTypeArrayList;
		mostLikelyWordType = WordType.UNKNOWN;
		if (nextInnerWordTypeArrayList.contains(WordType.POINT_NAME)) {
			indexOfWord = nextInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			maximum = 0;
			wordTypeArrayList = nextOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordTypeArrayList = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordTypeArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				wordType = wordTypeArrayList.get(wordNumber);
				numberOfOccurrencesOfWordType = numberOfOccurrencesOfWordTypeArrayList.get(wordNumber);
				if ((wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)
					&& numberOfOccurrencesOfWordType > maximum) {
					mostLikelyWordType = wordType;
					maximum = numberOfOccurrencesOfWordType;
				}
			}
		}
		return mostLikelyWordType;
	}

	/**
	 * Ranks the ordinary outer words after the given following inner word, skipping empty
	 * placeholders; an absent word gives an empty string.
	 */
	String getMostLikelyNextOuterWordFollowingWord(String word) {
		int maximum, numberOfWords, indexOfWord, wordNumber;
		String mostLikelyWord;
		ArrayList<String> wordArrayList;
		Integer numberOfOccurrencesOfWordType;
		String currentWord;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		mostLikelyWord = new String();
		if (nextInnerWordArrayList.contains(word)) {
			indexOfWord = nextInnerWordArrayList.indexOf(word);
			maximum = 0;
			wordArrayList = nextOuterWordArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				currentWord = wordArrayList.get(wordNumber);
				numberOfOccurrencesOfWordType = numberOfOccurrencesOfWordArrayList.get(wordNumber);
				if (!currentWord.isEmpty() && numberOfOccurrencesOfWordType > maximum) {
					mostLikelyWord = currentWord;
					maximum = numberOfOccurrencesOfWordType;
				}
			}
		}
		return mostLikelyWord;
	}

	/**
	 * Ranks the ordinary outer words after the POINT_NAME following entry, skipping placeholders;
	 * empty string without a candidate.
	 */
	String getMostLikelyNextOuterWordFollowingPointName() {
		int maximum, numberOfWords, indexOfWord, wordNumber;
		String word, mostLikelyWord;
		ArrayList<String> wordArrayList;
		Integer numberOfOccurrencesOfWord;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		mostLikelyWord = new String();
		if (nextInnerWordTypeArrayList.contains(WordType.POINT_NAME)) {
			indexOfWord = nextInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			maximum = 0;
			wordArrayList = nextOuterWordArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfNextOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				word = wordArrayList.get(wordNumber);
				numberOfOccurrencesOfWord = numberOfOccurrencesOfWordArrayList.get(wordNumber);
				if (!word.isEmpty() && numberOfOccurrencesOfWord > maximum) {
					mostLikelyWord = word;
					maximum = numberOfOccurrencesOfWord;
				}
			}
		}
		return mostLikelyWord;
	}

	/**
	 * Ranks the ordinary outer words before the given preceding inner word, matched by exact text;
	 * empty string when absent or without a candidate.
	 */
	String getMostLikelyPreviousOuterWordPrecedingWord(String word) {
		int maximum, numberOfWords, indexOfWord, wordNumber;
		String mostLikelyWord;
		ArrayList<String> wordArrayList;
		Integer numberOfOccurrencesOfWord;
		String currentWord;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		mostLikelyWord = new String();
		if (previousInnerWordArrayList.contains(word)) {
			indexOfWord = previousInnerWordArrayList.indexOf(word);
			maximum = 0;
			wordArrayList = previousOuterWordArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				currentWord = wordArrayList.get(wordNumber);
				numberOfOccurrencesOfWord = numberOfOccurrencesOfWordArrayList.get(wordNumber);
				if (!currentWord.isEmpty() && numberOfOccurrencesOfWord > maximum) {
					mostLikelyWord = currentWord;
					maximum = numberOfOccurrencesOfWord;
				}
			}
		}
		return mostLikelyWord;
	}

	/**
	 * Ranks the ordinary outer words before the POINT_NAME preceding entry; the second-most-likely
	 * variant excludes this result.
	 */
	String getMostLikelyPreviousOuterWordPrecedingPointName() {
		int maximum, numberOfWords, indexOfWord, wordNumber;
		String word, mostLikelyWord;
		ArrayList<String> wordArrayList;
		Integer numberOfOccurrencesOfWord;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		mostLikelyWord = new String();
		if (previousInnerWordTypeArrayList.contains(WordType.POINT_NAME)) {
			indexOfWord = previousInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			maximum = 0;
			wordArrayList = previousOuterWordArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				word = wordArrayList.get(wordNumber);
				numberOfOccurrencesOfWord = numberOfOccurrencesOfWordArrayList.get(wordNumber);
				if (!word.isEmpty() && numberOfOccurrencesOfWord > maximum) {
					mostLikelyWord = word;
					maximum = numberOfOccurrencesOfWord;
				}
			}
		}
		return mostLikelyWord;
	}

	/**
	 * Ranks the special outer kinds before the given preceding inner word; UNKNOWN when absent or
	 * none was counted.
	 */
	WordType getMostLikelyPreviousOuterWordTypePrecedingWord(String word) {
		int maximum, numberOfWords, indexOfWord, wordNumber;
		WordType wordType, mostLikelyWordType;
		ArrayList<WordType> wordTypeArrayList;
		Integer numberOfOccurrencesOfWordType;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		mostLikelyWordType = WordType.UNKNOWN;
		if (previousInnerWordArrayList.contains(word)) {
			indexOfWord = previousInnerWordArrayList.indexOf(word);
			maximum = 0;
			wordTypeArrayList = previousOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordTypeArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				wordType = wordTypeArrayList.get(wordNumber);
				numberOfOccurrencesOfWordType = numberOfOccurrencesOfWordArrayList.get(wordNumber);
				if ((wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)
					&& numberOfOccurrencesOfWordType > maximum) {
					mostLikelyWordType = wordType;
					maximum = numberOfOccurrencesOfWordType;
				}
			}
		}
		return mostLikelyWordType;
	}

	/**
	 * Ranks the special outer kinds before the POINT_NAME preceding entry; UNKNOWN without such an
	 * entry or kind.
	 */
	WordType getMostLikelyPreviousOuterWordTypePrecedingPointName() {
		int maximum, numberOfWords, indexOfWord, wordNumber;
		WordType wordType, mostLikelyWordType;
		ArrayList<WordType> wordTypeArrayList;
		Integer numberOfOccurrencesOfWordType;
		ArrayList<Integer> numberOfOccurrencesOfWordArrayList;
		mostLikelyWordType = WordType.UNKNOWN;
		if (previousInnerWordTypeArrayList.contains(WordType.POINT_NAME)) {
			indexOfWord = previousInnerWordTypeArrayList.indexOf(WordType.POINT_NAME);
			maximum = 0;
			wordTypeArrayList = previousOuterWordTypeArrayListOfArrayLists.get(indexOfWord);
			numberOfOccurrencesOfWordArrayList = numberOfOccurencesOfPreviousOuterWordArrayListOfArrayLists
				.get(indexOfWord);
			numberOfWords = wordTypeArrayList.size();
			for (wordNumber = 0; wordNumber < numberOfWords; wordNumber++) {
				wordType = wordTypeArrayList.get(wordNumber);
				numberOfOccurrencesOfWordType = numberOfOccurrencesOfWordArrayList.get(wordNumber);
				if ((wordType == WordType.NOTHING || wordType == WordType.POINT_NAME)
					&& numberOfOccurrencesOfWordType > maximum) {
					mostLikelyWordType = wordType;
					maximum = numberOfOccurrencesOfWordType;
				}
			}
		}
		return mostLikelyWordType;
	}
}
