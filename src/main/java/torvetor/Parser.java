/*
 * Turns grid sentences into lowercase candidate words and phrases, and sorts parsed sentences into
 * groups for seven spatial relations between two points and their negations. parseString splits a
 * sentence in passes on dots, commas, question marks, exclamation marks and spaces. It then drops
 * single capital letters A to Z and adds every run of consecutive remaining words.
 * cathegorizeSentencesBasedOnGrid groups SentenceData objects by their text with point names
 * removed and tests each sentence's two grid points through InnateConcept. It keeps a text only in
 * relation groups where all its sentences agree, removes texts shared between groups, and flattens
 * each group into one list. Both methods are static and keep no state between calls.
 */
package torvetor;

import java.awt.Point;
import java.util.ArrayList;

/**
 * A class with static methods that parse the sentences found in the file.
 *
 */
public class Parser {
    /**
     * Construct words from a sentence.
     * @param relationship string from which words should be dissected
     * @return arraylist of strings
     */
    public static ArrayList<String> parseString(String relationship) {
        // tempArrayList collects the pieces left after each punctuation pass. A split piece
        // replaces the original at its index, and the other pieces are appended at the end, so the
        // list is not in sentence order. Each pass reads the list size before it starts and only
        // visits those entries. Each following pass reads the size again, so pieces appended
        // earlier are still split by the later delimiters.
        ArrayList<String> tempArrayList = new ArrayList<>();
        // Receives the final lowercase words, followed by the phrases built from runs of them.
        ArrayList<String> wordArrayList = new ArrayList<>();
        
        // A null or empty input skips every pass, and an empty list is returned.
        if (relationship != null && !relationship.isEmpty()) {
            // Take into account dots
            if (relationship.contains(".")) {
                // split takes a regular expression, so the dot is escaped. Trailing empty pieces
                // are dropped by split itself, and empty pieces from leading or doubled dots are
                // skipped by the loop below.
                String[] tempStringArray = relationship.split("\\.");

                // For example, "A is red.B is blue." gives the pieces "A is red" and "B is blue".
                // ".x" gives an empty first piece, which the isEmpty check skips.
                if (tempStringArray.length > 0) {
                    for (String tempString: tempStringArray) {
                        if (!tempString.isEmpty()) {
                            tempArrayList.add(tempString);
                        }
                    }
                } 
                else if (relationship.endsWith(".")) {
                    // Reached only when split returns an empty array, which happens when the
                    // sentence is made of dots alone, such as "..". The loop copies the non-dot
                    // characters before the last character, which here gives "". The point-name
                    // filter's emptiness check later skips that empty piece.
                    int tempStringLength = relationship.length() - 1;
                    String tempString = new String();
                    
                    for (int i = 0; i < tempStringLength; i++) {
                        if (relationship.charAt(i) != '.') {
                            tempString = tempString + relationship.charAt(i);
                        }
                    }
                    tempArrayList.add(tempString);
                }
            } 
            else {
                // Without any dot, the whole sentence becomes the single piece that the comma pass
                // starts from.
                tempArrayList.add(relationship);
            }

            // Take into account commas
            int tempArrayListSize = tempArrayList.size();
            
            // The first piece of a comma split replaces the original at index i, and the non-empty
            // remaining pieces are appended. For example, "A is left of B, and red" becomes "A is
            // left of B" in place and " and red" at the end. The leading space is kept for the
            // space pass. A piece made only of commas splits into an empty array and is left as it
            // is.
            for (int i = 0; i < tempArrayListSize; ++i) {
                String tempString = tempArrayList.get(i);
                
                if (tempString.contains(",")) {
                    String[] tempStringArray = tempString.split(",");
                    
                    if (tempStringArray.length > 0) {
                        // The first piece is stored even when empty, as it is for a piece starting
                        // with a comma. Empty entries stay in the list until the point-name filter
                        // skips them.
                        tempArrayList.set(i, tempStringArray[0]);

                        for (int j = 1; j < tempStringArray.length; ++j) {
                            if (!tempStringArray[j].isEmpty()) {
                                tempArrayList.add(tempStringArray[j]);
                            }
                        }
                    }
                } 
                else if (tempString.endsWith(",")) {
                    int tempStringLength = relationship.length() - 1;
                    tempString = new String();
                    for (int j = 0; j < tempStringLength; ++j) {
                        if (relationship.charAt(j) != ',') {
                            tempString = tempString + relationship.charAt(j);
                        }
                    }
                    tempArrayList.add(tempString);
                }
            }

            // Take into account question marks
            tempArrayListSize = tempArrayList.size();
            // Uses the same replace-first, append-rest scheme as the comma pass. The question mark
            // is escaped because split treats its argument as a regular expression.
            for (int i = 0; i < tempArrayListSize; ++i) {
                String tempString = tempArrayList.get(i);
                if (tempString.contains("?")) {
                    String[] tempStringArray = tempString.split("\\?");
                    if (tempStringArray.length > 0) {
                        tempArrayList.set(i, tempStringArray[0]);

                        for (int j = 1; j < tempStringArray.length; ++j) {
                            if (!tempStringArray[j].isEmpty()) {
                                tempArrayList.add(tempStringArray[j]);
                            }
                        }
                    }
                } 
                else if (tempString.endsWith("?")) {
                    int tempStringLength = relationship.length() - 1;
                    tempString = new String();
                    for (int j = 0; j < tempStringLength; ++j) {
                        if (relationship.charAt(j) != '?') {
                            tempString = tempString + relationship.charAt(j);
                        }
                    }
                    tempArrayList.add(tempString);
                }
            }

            // Take into account exclamation marks
            tempArrayListSize = tempArrayList.size();
            // Uses the same scheme for exclamation marks. "!" has no special meaning in a regular
            // expression, so it is passed to split unescaped.
            for (int i = 0; i < tempArrayListSize; ++i) {
                String tempString = tempArrayList.get(i);
                if (tempString.contains("!")) {
                    String[] tempStringArray = tempString.split("!");
                    if (tempStringArray.length > 0) {
                        tempArrayList.set(i, tempStringArray[0]);

                        for (int j = 1; j < tempStringArray.length; ++j) {
                            if (!tempStringArray[j].isEmpty()) {
                                tempArrayList.add(tempStringArray[j]);
                            }
                        }
                    }
                } 
                else if (tempString.endsWith("!")) {
                    int tempStringLength = relationship.length() - 1;
                    tempString = new String();
                    for (int j = 0; j < tempStringLength; ++j) {
                        if (relationship.charAt(j) != '!') {
                            tempString = tempString + relationship.charAt(j);
                        }
                    }
                    tempArrayList.add(tempString);
                }
            }

            // Now take into account whitespaces
            tempArrayListSize = tempArrayList.size();
            // Splits only on the space character, so tabs and other whitespace stay inside a word.
            // A leading space left by an earlier pass gives an empty first piece: " and red"
            // becomes "" in place, with "and" and "red" appended. Runs of spaces give empty middle
            // pieces, which are skipped.
            for (int i = 0; i < tempArrayListSize; ++i) {
                String tempString = tempArrayList.get(i);
                if (tempString.contains(" ")) {
                    String[] tempStringArray = tempString.split(" ");
                    if (tempStringArray.length > 0) {
                        // Word i of the list becomes the first word of the piece, and its other
                        // words go to the end. For "A is red, B is blue" the list ends up as "A",
                        // "", "is", "red", "B", "is", "blue".
                        tempArrayList.set(i, tempStringArray[0]);

                        for (int j = 1; j < tempStringArray.length; ++j) {
                            if (!tempStringArray[j].isEmpty()) {
                                tempArrayList.add(tempStringArray[j]);
                            }
                        }
                    }
                } else if (tempString.endsWith(" ")) {
                    int tempStringLength = relationship.length() - 1;
                    tempString = new String();
                    for (int j = 0; j < tempStringLength; ++j) {
                        if (relationship.charAt(j) != ' ') {
                            tempString = tempString + relationship.charAt(j);
                        }
                    }
                    tempArrayList.add(tempString);
                }
            }

            // Get rid of single capital letters (point names)
            tempArrayListSize = tempArrayList.size();

            // Removes pieces that are exactly one uppercase letter from A to Z, which the
            // sentences use as point names, and skips empty pieces. Everything else is lowercased.
            // The letter test runs before lowercasing, so the article "a" is kept while the point
            // "A" is dropped. Repeated words are kept: "A is red, B is blue" yields is, red, is,
            // blue.
            for (int wordNumber = 0; wordNumber < tempArrayListSize; ++wordNumber) {
                boolean isPotentialConceptWord = true;

                String tempString = tempArrayList.get(wordNumber);
                if (tempString != null && !tempString.isEmpty()) {
                    // Tries each letter from 'A' to 'Z' and stops once a match clears the flag. A
                    // piece of two or more letters, such as "AB", never matches and is kept as
                    // "ab".
                    for (char pointName = 'A'; (pointName <= 'Z') && (isPotentialConceptWord); pointName++) {
                        if (tempString.equals(Character.toString(pointName))) {
                            isPotentialConceptWord = false;
                        }
                    }
                    if (isPotentialConceptWord) {
                        // Lowercasing comes after the point-name test, so "Red" and "red" end up
                        // as the same word.
                        wordArrayList.add(tempString.toLowerCase());
                    }
                }
            }

            // Add runs of consecutive words as potential concept words, for instance "red square"
            // in the sentence "A is a red square".
            int numberOfWords = wordArrayList.size();
            // numberOfWords is fixed before the loop, so only the single words are combined, and
            // the phrases appended here are never extended further. For the words is, red, is,
            // blue this adds "is red", "is red is", "is red is blue", "red is", "red is blue" and
            // "is blue". A phrase is added only if it is not already present. With n words, at
            // most n(n-1)/2 phrases are added.
            for (int i = 0; i < numberOfWords - 1; i++) {
                String tempString = wordArrayList.get(i);
                for (int j = i + 1; j < numberOfWords; j++) {
                    tempString = tempString + " " + wordArrayList.get(j);
                    if (!wordArrayList.contains(tempString)) {
                        wordArrayList.add(tempString);
                    }
                }
            }
        }
        // The single words come first in piece order, then the phrases. A null or empty input
        // returns an empty list.
        return wordArrayList;
    }
    
    /**
     * Limit the set of sentences that can be used for learning to those that are consistent with the innate grid concepts.
     * @param sentencesArrayList array of String for all the sentences found in the given Container file
     * @param gridViewData the data for points found in the given Container file
     * @return one list of sentences per innate concept and its negation, in the order left/not_left, right/not_right,
     * same_column/not_same_column, above/not_above, below/not_below, same_row/not_same_row, touching/not_touching
     */
    public static ArrayList<ArrayList<SentenceData>> cathegorizeSentencesBasedOnGrid(ArrayList<String> sentencesArrayList, GridViewData gridViewData) {
        // declare data structures
        ArrayList<String> conceptStringArrayList = new ArrayList<>();
        // Each of the seven relations has a positive and a negative group. Each group is a pair of
        // parallel lists: a list of concept texts and, at the same index, the list of SentenceData
        // objects with that text. Every insertion adds to both lists, and every removal takes the
        // same index from both, so the two lists of a group must keep the same length.
        ArrayList<String> leftConceptStringArrayList = new ArrayList<>();
        ArrayList<String> rightConceptStringArrayList = new ArrayList<>();
        ArrayList<String> sameColumnConceptStringArrayList = new ArrayList<>();
        ArrayList<String> aboveConceptStringArrayList = new ArrayList<>();
        ArrayList<String> belowConceptStringArrayList = new ArrayList<>();
        ArrayList<String> sameRowConceptStringArrayList = new ArrayList<>();
        ArrayList<String> touchingConceptStringArrayList = new ArrayList<>();
        ArrayList<String> notLeftConceptStringArrayList = new ArrayList<>();
        ArrayList<String> notRightConceptStringArrayList = new ArrayList<>();
        ArrayList<String> notSameColumnConceptStringArrayList = new ArrayList<>();
        ArrayList<String> notAboveConceptStringArrayList = new ArrayList<>();
        ArrayList<String> notBelowConceptStringArrayList = new ArrayList<>();
        ArrayList<String> notSameRowConceptStringArrayList = new ArrayList<>();
        ArrayList<String> notTouchingConceptStringArrayList = new ArrayList<>();
        // Holds the fourteen concept-text lists in the same order as sentenceDataArrayLists, so
        // index i in both outer lists refers to the same group.
        ArrayList<ArrayList<String>> conceptStringArrayLists = new ArrayList<>();
        
        // Parallel to conceptStringArrayList: entry n holds every sentence whose text without
        // point names equals the n-th concept text. Entries are removed during the settling loop
        // as concepts are decided.
        ArrayList<ArrayList<SentenceData>> sentenceDataForProcessingArrayLists = new ArrayList<>();
        int lengthOfSentencesArrayList = sentencesArrayList.size();
        
        ArrayList<ArrayList<SentenceData>> leftSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> rightSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> sameColumnSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> aboveSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> belowSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> sameRowSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> touchingSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> notLeftSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> notRightSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> notSameColumnSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> notAboveSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> notBelowSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> notSameRowSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> notTouchingSentenceDataArrayLists = new ArrayList<>();
        ArrayList<ArrayList<SentenceData>> noCathegorySentenceDataArrayLists = new ArrayList<>();
        
        // Receives the fourteen groups in this order: left, not left, right, not right, same
        // column, not same column, above, not above, below, not below, same row, not same row,
        // touching, not touching. The returned list keeps the same order.
        ArrayList<ArrayList<ArrayList<SentenceData>>> sentenceDataArrayLists = new ArrayList<>();
        
        // Get all the sentences and group them by their text with the point names removed
        System.out.println(lengthOfSentencesArrayList);
        // Entries must be non-null, because isEmpty is called on each one. Empty entries are
        // skipped, as are sentences whose SentenceData is null. The first sentence with a given
        // concept text creates that text's group, so groups follow the order in which texts first
        // appear.
        for (int i = 0; i < lengthOfSentencesArrayList; i++) {
            String sentence = sentencesArrayList.get(i);
            if (!sentence.isEmpty()) {
                SentenceData sentenceData = SentenceData.toSentenceData(sentence);
                System.out.println(sentenceData);
                if (sentenceData != null) {
                    String conceptText = sentenceData.getSentenceTextWithPointNamesRemoved();
                    
                    if (!conceptStringArrayList.contains(conceptText)) {
                        conceptStringArrayList.add(conceptText);
                        sentenceDataForProcessingArrayLists.add(new ArrayList<>());
                    }
                    // indexOf finds the group whether it was just created or already existed. Two
                    // sentences whose texts without point names are equal land in the same group.
                    int indexOfConceptText = conceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = sentenceDataForProcessingArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    sentenceDataForProcessingArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
            }
        }
        // Read once, before any group is removed, and used as the bound of both concept loops
        // below.
        int numberOfConcepts = conceptStringArrayList.size();
        
        // Perform a grid test for each sentence and clasify it accordingly
        Point[] points = gridViewData.getPoints();
        
        // Each sentence is tested on its two points. For each of the seven relations it lands in
        // exactly one group, the positive or the negative, so it appears in seven groups in total.
        for (int i = 0; i < numberOfConcepts; i++) {
            ArrayList<SentenceData> sentenceDataForNotClassifiedConceptTextArrayList = sentenceDataForProcessingArrayLists.get(i);
            int numberOfSentences = sentenceDataForNotClassifiedConceptTextArrayList.size();
            System.out.println(numberOfSentences);
            
            for (int j = 0; j < numberOfSentences; j++) {
                SentenceData sentenceData = sentenceDataForNotClassifiedConceptTextArrayList.get(j);
                // Point names become array indices by their distance from 'A', so 'A' maps to
                // points[0] and 'C' to points[2]. A name outside the points array's range throws
                // ArrayIndexOutOfBoundsException.
                int firstPointNumber = sentenceData.getFirstPointName() - 'A';
                int secondPointNumber = sentenceData.getSecondPointName() - 'A';
                
                // The single horizontal result is compared in turn with LEFT, RIGHT and
                // SAME_COLUMN. Each of the three horizontal group pairs therefore receives the
                // sentence on one side or the other.
                InnateConcept.HorizontalConcept horizontalConcept = InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]);
                
                String conceptText = sentenceData.getSentenceTextWithPointNamesRemoved();
                if (!conceptStringArrayList.contains(conceptText)) {
                    conceptStringArrayList.add(conceptText);
                }

                // Every branch below follows one pattern. The group gets the text on first sight,
                // together with a new empty sentence list, and then the sentence is appended to
                // the list at that text's index.
                if (horizontalConcept == InnateConcept.HorizontalConcept.LEFT) {
                    // positive class of left
                    if (!leftConceptStringArrayList.contains(conceptText)) {
                        leftConceptStringArrayList.add(conceptText);
                        leftSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = leftConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = leftSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    leftSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                else {
                    // negative class of left
                    if (!notLeftConceptStringArrayList.contains(conceptText)) {
                        // The not-left group collects sentences whose horizontal result is
                        // anything other than LEFT.
                        notLeftConceptStringArrayList.add(conceptText);
                        notLeftSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = notLeftConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = notLeftSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    notLeftSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }

                if (horizontalConcept == InnateConcept.HorizontalConcept.RIGHT) {
                    // positive class of right
                    if (!rightConceptStringArrayList.contains(conceptText)) {
                        rightConceptStringArrayList.add(conceptText);
                        rightSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = rightConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = rightSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    rightSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                else {
                    // negative class of right
                    if (!notRightConceptStringArrayList.contains(conceptText)) {
                        notRightConceptStringArrayList.add(conceptText);
                        notRightSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = notRightConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = notRightSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    notRightSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                
                if (horizontalConcept == InnateConcept.HorizontalConcept.SAME_COLUMN) {
                    // positive class of same_column
                    if (!sameColumnConceptStringArrayList.contains(conceptText)) {
                        sameColumnConceptStringArrayList.add(conceptText);
                        sameColumnSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = sameColumnConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = sameColumnSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    sameColumnSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                else {
                    // negative class of same_column
                    if (!notSameColumnConceptStringArrayList.contains(conceptText)) {
                        notSameColumnConceptStringArrayList.add(conceptText);
                        notSameColumnSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = notSameColumnConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = notSameColumnSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    notSameColumnSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                
                // The vertical result feeds the above, below and same-row pairs the same way the
                // horizontal result feeds the horizontal pairs.
                InnateConcept.VerticalConcept verticalConcept = InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]);
                
                if (verticalConcept == InnateConcept.VerticalConcept.ABOVE) {
                    // positive class of above
                    if (!aboveConceptStringArrayList.contains(conceptText)) {
                        aboveConceptStringArrayList.add(conceptText);
                        aboveSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = aboveConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = aboveSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    aboveSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                else {
                    // negative class of above
                    if (!notAboveConceptStringArrayList.contains(conceptText)) {
                        notAboveConceptStringArrayList.add(conceptText);
                        notAboveSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = notAboveConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = notAboveSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    notAboveSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                if (verticalConcept == InnateConcept.VerticalConcept.BELOW) {
                    // positive class of below
                    if (!belowConceptStringArrayList.contains(conceptText)) {
                        belowConceptStringArrayList.add(conceptText);
                        belowSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = belowConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = belowSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    belowSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                else {
                    // negative class of below
                    if (!notBelowConceptStringArrayList.contains(conceptText)) {
                        notBelowConceptStringArrayList.add(conceptText);
                        notBelowSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = notBelowConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = notBelowSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    notBelowSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                if (verticalConcept == InnateConcept.VerticalConcept.SAME_ROW) {
                    // positive class of same_row
                    if (!sameRowConceptStringArrayList.contains(conceptText)) {
                        sameRowConceptStringArrayList.add(conceptText);
                        sameRowSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = sameRowConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = sameRowSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    sameRowSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                else {
                    // negative class of same_row
                    if (!notSameRowConceptStringArrayList.contains(conceptText)) {
                        notSameRowConceptStringArrayList.add(conceptText);
                        notSameRowSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = notSameRowConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = notSameRowSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    notSameRowSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                
                // Touching is a yes-or-no test, so its result picks the touching or the
                // not-touching group directly.
                if (InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber])) {
                    // positive class of touching
                    if (!touchingConceptStringArrayList.contains(conceptText)) {
                        touchingConceptStringArrayList.add(conceptText);
                        touchingSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = touchingConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = touchingSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    touchingSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
                else {
                    // negative class of touching
                    if (!notTouchingConceptStringArrayList.contains(conceptText)) {
                        notTouchingConceptStringArrayList.add(conceptText);
                        notTouchingSentenceDataArrayLists.add(new ArrayList<>());
                    }
                    int indexOfConceptText = notTouchingConceptStringArrayList.indexOf(conceptText);
                    ArrayList<SentenceData> sentenceDataForConceptTextArrayList = notTouchingSentenceDataArrayLists.get(indexOfConceptText);
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    notTouchingSentenceDataArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);
                }
            }
        }
        
        // discard the possible contradictions 
        int indexForNotClassifiedSentences = 0;
        
        // Settles each concept text in order of first appearance. For each of the fourteen groups
        // it counts how many of the concept's sentences landed there, with zero when the text is
        // absent. It then compares those counts with the concept's total number of sentences.
        for (int i = 0; i < numberOfConcepts; i++) {
            String conceptText = conceptStringArrayList.get(i);
            
            // Each index is read before any removal for this concept and is -1 when the text is
            // absent. contains guards every get, and the removals below use an index only when its
            // count is above zero.
            int indexForLeftConceptText = leftConceptStringArrayList.indexOf(conceptText);
            int numberOfSentencesSayingLeftForConceptText = 0;
            if (leftConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingLeftForConceptText = leftSentenceDataArrayLists.get(indexForLeftConceptText).size();
            }
            int indexForRightConceptText = rightConceptStringArrayList.indexOf(conceptText);
            int numberOfSentencesSayingRightForConceptText = 0;
            
            if (rightConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingRightForConceptText = rightSentenceDataArrayLists.get(indexForRightConceptText).size();
            }
            int indexForSameColumnConceptText = sameColumnConceptStringArrayList.indexOf(conceptText);
            
            int numberOfSentencesSayingSameColumnForConceptText = 0;
            if (sameColumnConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingSameColumnForConceptText = sameColumnSentenceDataArrayLists.get(indexForSameColumnConceptText).size();
            }
            int indexForAboveConceptText = aboveConceptStringArrayList.indexOf(conceptText);
            int numberOfSentencesSayingAboveForConceptText = 0;
            
            if (aboveConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingAboveForConceptText = aboveSentenceDataArrayLists.get(indexForAboveConceptText).size();
            }
            int indexForBelowConceptText = belowConceptStringArrayList.indexOf(conceptText);
            int numberOfSentencesSayingBelowForConceptText = 0;
            
            if (belowConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingBelowForConceptText = belowSentenceDataArrayLists.get(indexForBelowConceptText).size();
            }
            
            int indexForSameRowConceptText = sameRowConceptStringArrayList.indexOf(conceptText);
            int numberOfSentencesSayingSameRowForConceptText = 0;
            if (sameRowConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingSameRowForConceptText = sameRowSentenceDataArrayLists.get(indexForSameRowConceptText).size();
            }
            int indexForTouchingConceptText = touchingConceptStringArrayList.indexOf(conceptText);
            
            int numberOfSentencesSayingTouchingForConceptText = 0;
            if (touchingConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingTouchingForConceptText = touchingSentenceDataArrayLists.get(indexForTouchingConceptText).size();
            }
            
            int indexForNotLeftConceptText = notLeftConceptStringArrayList.indexOf(conceptText);
            int numberOfSentencesSayingNotLeftForConceptText = 0;
            if (notLeftConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingNotLeftForConceptText = notLeftSentenceDataArrayLists.get(indexForNotLeftConceptText).size();
            }
            int indexForNotRightConceptText = notRightConceptStringArrayList.indexOf(conceptText);
            int numberOfSentencesSayingNotRightForConceptText = 0;
            if (notRightConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingNotRightForConceptText = notRightSentenceDataArrayLists.get(indexForNotRightConceptText).size();
            }
            int indexForNotSameColumnConceptText = notSameColumnConceptStringArrayList.indexOf(conceptText);
            
            int numberOfSentencesSayingNotSameColumnForConceptText = 0;
            if (notSameColumnConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingNotSameColumnForConceptText = notSameColumnSentenceDataArrayLists.get(indexForNotSameColumnConceptText).size();
            }
            int indexForNotAboveConceptText = notAboveConceptStringArrayList.indexOf(conceptText);
            int numberOfSentencesSayingNotAboveForConceptText = 0;
            
            if (notAboveConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingNotAboveForConceptText = notAboveSentenceDataArrayLists.get(indexForNotAboveConceptText).size();
            }
            int indexForNotBelowConceptText = notBelowConceptStringArrayList.indexOf(conceptText);
            int numberOfSentencesSayingNotBelowForConceptText = 0;
            
            if (notBelowConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingNotBelowForConceptText = notBelowSentenceDataArrayLists.get(indexForNotBelowConceptText).size();
            }
            
            int indexForNotSameRowConceptText = notSameRowConceptStringArrayList.indexOf(conceptText);
            int numberOfSentencesSayingNotSameRowForConceptText = 0;
            if (notSameRowConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingNotSameRowForConceptText = notSameRowSentenceDataArrayLists.get(indexForNotSameRowConceptText).size();
            }
            int indexForNotTouchingConceptText = notTouchingConceptStringArrayList.indexOf(conceptText);
            
            int numberOfSentencesSayingNotTouchingForConceptText = 0;
            if (notTouchingConceptStringArrayList.contains(conceptText)) {
                numberOfSentencesSayingNotTouchingForConceptText = notTouchingSentenceDataArrayLists.get(indexForNotTouchingConceptText).size();
            }
            
            // indexForNotClassifiedSentences stays in step with i. It advances only when the
            // concept's entry is kept in sentenceDataForProcessingArrayLists. When the entry is
            // removed, the next concept's entry shifts down into the same index.
            int numberOfNotClassifiedSentencesPerConceptText = sentenceDataForProcessingArrayLists.get(indexForNotClassifiedSentences).size();
            // no grid relation holds for all sentences of this concept: drop the concept from every category
            if (numberOfSentencesSayingLeftForConceptText != numberOfNotClassifiedSentencesPerConceptText && 
                    numberOfSentencesSayingRightForConceptText != numberOfNotClassifiedSentencesPerConceptText && 
                    numberOfSentencesSayingSameColumnForConceptText != numberOfNotClassifiedSentencesPerConceptText &&
                    numberOfSentencesSayingAboveForConceptText != numberOfNotClassifiedSentencesPerConceptText && 
                    numberOfSentencesSayingBelowForConceptText != numberOfNotClassifiedSentencesPerConceptText && 
                    numberOfSentencesSayingSameRowForConceptText != numberOfNotClassifiedSentencesPerConceptText && 
                    numberOfSentencesSayingTouchingForConceptText != numberOfNotClassifiedSentencesPerConceptText && 
                    numberOfSentencesSayingNotLeftForConceptText != numberOfNotClassifiedSentencesPerConceptText &&
                    numberOfSentencesSayingNotRightForConceptText != numberOfNotClassifiedSentencesPerConceptText && 
                    numberOfSentencesSayingNotSameColumnForConceptText != numberOfNotClassifiedSentencesPerConceptText &&
                    numberOfSentencesSayingNotAboveForConceptText != numberOfNotClassifiedSentencesPerConceptText && 
                    numberOfSentencesSayingNotBelowForConceptText != numberOfNotClassifiedSentencesPerConceptText && 
                    numberOfSentencesSayingNotSameRowForConceptText != numberOfNotClassifiedSentencesPerConceptText &&
                    numberOfSentencesSayingNotTouchingForConceptText != numberOfNotClassifiedSentencesPerConceptText) {
                // Reached when no group holds all of the concept's sentences. The concept's text
                // is removed from every group that holds any of its sentences. Its processing
                // entry is kept, which is why the index advances. An example is three sentences
                // whose pairs are left, right and same column, whose vertical results are also
                // split three ways, and of which only some touch.
                indexForNotClassifiedSentences++;
                
                if (numberOfSentencesSayingLeftForConceptText > 0) {
                    leftSentenceDataArrayLists.remove(indexForLeftConceptText);
                    leftConceptStringArrayList.remove(indexForLeftConceptText);
                }
                if (numberOfSentencesSayingRightForConceptText > 0) {
                    rightSentenceDataArrayLists.remove(indexForRightConceptText);
                    rightConceptStringArrayList.remove(indexForRightConceptText);
                }
                if (numberOfSentencesSayingSameColumnForConceptText > 0) {
                    sameColumnSentenceDataArrayLists.remove(indexForSameColumnConceptText);
                    sameColumnConceptStringArrayList.remove(indexForSameColumnConceptText);
                }
                if (numberOfSentencesSayingAboveForConceptText > 0) {
                    aboveSentenceDataArrayLists.remove(indexForAboveConceptText);
                    aboveConceptStringArrayList.remove(indexForAboveConceptText);
                }
                if (numberOfSentencesSayingBelowForConceptText > 0) {
                    belowSentenceDataArrayLists.remove(indexForBelowConceptText);
                    belowConceptStringArrayList.remove(indexForBelowConceptText);
                }
                if (numberOfSentencesSayingSameRowForConceptText > 0) {
                    sameRowSentenceDataArrayLists.remove(indexForSameRowConceptText);
                    sameRowConceptStringArrayList.remove(indexForSameRowConceptText);
                }
                if (numberOfSentencesSayingTouchingForConceptText > 0) {
                    touchingSentenceDataArrayLists.remove(indexForTouchingConceptText);
                    touchingConceptStringArrayList.remove(indexForTouchingConceptText);
                }
                if (numberOfSentencesSayingNotLeftForConceptText > 0) {
                    notLeftSentenceDataArrayLists.remove(indexForNotLeftConceptText);
                    notLeftConceptStringArrayList.remove(indexForNotLeftConceptText);
                }
                if (numberOfSentencesSayingNotRightForConceptText > 0) {
                    notRightSentenceDataArrayLists.remove(indexForNotRightConceptText);
                    notRightConceptStringArrayList.remove(indexForNotRightConceptText);
                }
                if (numberOfSentencesSayingNotSameColumnForConceptText > 0) {
                    notSameColumnSentenceDataArrayLists.remove(indexForNotSameColumnConceptText);
                    notSameColumnConceptStringArrayList.remove(indexForNotSameColumnConceptText);
                }
                if (numberOfSentencesSayingNotAboveForConceptText > 0) {
                    notAboveSentenceDataArrayLists.remove(indexForNotAboveConceptText);
                    notAboveConceptStringArrayList.remove(indexForNotAboveConceptText);
                }
                if (numberOfSentencesSayingNotBelowForConceptText > 0) {
                    notBelowSentenceDataArrayLists.remove(indexForNotBelowConceptText);
                    notBelowConceptStringArrayList.remove(indexForNotBelowConceptText);
                }
                if (numberOfSentencesSayingNotSameRowForConceptText > 0) {
                    notSameRowSentenceDataArrayLists.remove(indexForNotSameRowConceptText);
                    notSameRowConceptStringArrayList.remove(indexForNotSameRowConceptText);
                }
                if (numberOfSentencesSayingNotTouchingForConceptText > 0) {
                    notTouchingSentenceDataArrayLists.remove(indexForNotTouchingConceptText);
                    notTouchingConceptStringArrayList.remove(indexForNotTouchingConceptText);
                }
            }
            // some grid relation holds for all sentences of this concept: remove the concept from processing
            // and drop it from the categories that cover only part of its sentences
            else {
                // Reached when at least one group holds every sentence of the concept. A concept
                // with one sentence always lands here, because that sentence alone fills seven
                // groups. Its processing entry is removed. The text is then dropped from groups
                // holding only some of its sentences, so it survives only in groups where all of
                // its sentences agree.
                System.out.println("before:\n" + sentenceDataForProcessingArrayLists);
                sentenceDataForProcessingArrayLists.remove(indexForNotClassifiedSentences);
                System.out.println("after:\n" + sentenceDataForProcessingArrayLists);
                
                // For example, take a concept with 3 sentences counted as left 3, not right 3,
                // above 1 and not above 2. It keeps left and not right but loses above and not
                // above. Groups with a zero count are left untouched.
                if (numberOfSentencesSayingLeftForConceptText > 0 && numberOfSentencesSayingLeftForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    leftSentenceDataArrayLists.remove(indexForLeftConceptText);
                    leftConceptStringArrayList.remove(indexForLeftConceptText);
                }
                if (numberOfSentencesSayingRightForConceptText > 0 && numberOfSentencesSayingRightForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    rightSentenceDataArrayLists.remove(indexForRightConceptText);
                    rightConceptStringArrayList.remove(indexForRightConceptText);
                }
                if (numberOfSentencesSayingSameColumnForConceptText > 0 && numberOfSentencesSayingSameColumnForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    sameColumnSentenceDataArrayLists.remove(indexForSameColumnConceptText);
                    sameColumnConceptStringArrayList.remove(indexForSameColumnConceptText);
                }
                if (numberOfSentencesSayingAboveForConceptText > 0 && numberOfSentencesSayingAboveForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    aboveSentenceDataArrayLists.remove(indexForAboveConceptText);
                    aboveConceptStringArrayList.remove(indexForAboveConceptText);
                }
                if (numberOfSentencesSayingBelowForConceptText > 0 && numberOfSentencesSayingBelowForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    belowSentenceDataArrayLists.remove(indexForBelowConceptText);
                    belowConceptStringArrayList.remove(indexForBelowConceptText);
                }
                if (numberOfSentencesSayingSameRowForConceptText > 0 && numberOfSentencesSayingSameRowForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    sameRowSentenceDataArrayLists.remove(indexForSameRowConceptText);
                    sameRowConceptStringArrayList.remove(indexForSameRowConceptText);
                }
                if (numberOfSentencesSayingTouchingForConceptText > 0 && numberOfSentencesSayingTouchingForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    touchingSentenceDataArrayLists.remove(indexForTouchingConceptText);
                    touchingConceptStringArrayList.remove(indexForTouchingConceptText);
                }
                if (numberOfSentencesSayingNotLeftForConceptText > 0 && numberOfSentencesSayingNotLeftForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    notLeftSentenceDataArrayLists.remove(indexForNotLeftConceptText);
                    notLeftConceptStringArrayList.remove(indexForNotLeftConceptText);
                }
                if (numberOfSentencesSayingNotRightForConceptText > 0 && numberOfSentencesSayingNotRightForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    notRightSentenceDataArrayLists.remove(indexForNotRightConceptText);
                    notRightConceptStringArrayList.remove(indexForNotRightConceptText);
                }
                if (numberOfSentencesSayingNotSameColumnForConceptText > 0 && numberOfSentencesSayingNotSameColumnForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    notSameColumnSentenceDataArrayLists.remove(indexForNotSameColumnConceptText);
                    notSameColumnConceptStringArrayList.remove(indexForNotSameColumnConceptText);
                }
                if (numberOfSentencesSayingNotAboveForConceptText > 0 && numberOfSentencesSayingNotAboveForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    notAboveSentenceDataArrayLists.remove(indexForNotAboveConceptText);
                    notAboveConceptStringArrayList.remove(indexForNotAboveConceptText);
                }
                if (numberOfSentencesSayingNotBelowForConceptText > 0 && numberOfSentencesSayingNotBelowForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    notBelowSentenceDataArrayLists.remove(indexForNotBelowConceptText);
                    notBelowConceptStringArrayList.remove(indexForNotBelowConceptText);
                }
                if (numberOfSentencesSayingNotSameRowForConceptText > 0 && numberOfSentencesSayingNotSameRowForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    notSameRowSentenceDataArrayLists.remove(indexForNotSameRowConceptText);
                    notSameRowConceptStringArrayList.remove(indexForNotSameRowConceptText);
                }
                if (numberOfSentencesSayingNotTouchingForConceptText > 0 && numberOfSentencesSayingNotTouchingForConceptText < numberOfNotClassifiedSentencesPerConceptText) {
                    notTouchingSentenceDataArrayLists.remove(indexForNotTouchingConceptText);
                    notTouchingConceptStringArrayList.remove(indexForNotTouchingConceptText);
                }
            }
        }
        
        
        // add all cathegories to the SentenceData Arraylist
        
        sentenceDataArrayLists.add(leftSentenceDataArrayLists);
        // The two outer lists store references to the group lists, so edits made through them
        // below also change the named locals.
        conceptStringArrayLists.add(leftConceptStringArrayList);
        sentenceDataArrayLists.add(notLeftSentenceDataArrayLists);
        conceptStringArrayLists.add(notLeftConceptStringArrayList);
        sentenceDataArrayLists.add(rightSentenceDataArrayLists);
        conceptStringArrayLists.add(rightConceptStringArrayList);
        sentenceDataArrayLists.add(notRightSentenceDataArrayLists);
        conceptStringArrayLists.add(notRightConceptStringArrayList);
        sentenceDataArrayLists.add(sameColumnSentenceDataArrayLists);
        conceptStringArrayLists.add(sameColumnConceptStringArrayList);
        sentenceDataArrayLists.add(notSameColumnSentenceDataArrayLists);
        conceptStringArrayLists.add(notSameColumnConceptStringArrayList);
        sentenceDataArrayLists.add(aboveSentenceDataArrayLists);
        conceptStringArrayLists.add(aboveConceptStringArrayList);
        sentenceDataArrayLists.add(notAboveSentenceDataArrayLists);
        conceptStringArrayLists.add(notAboveConceptStringArrayList);
        sentenceDataArrayLists.add(belowSentenceDataArrayLists);
        conceptStringArrayLists.add(belowConceptStringArrayList);
        sentenceDataArrayLists.add(notBelowSentenceDataArrayLists);
        conceptStringArrayLists.add(notBelowConceptStringArrayList);
        sentenceDataArrayLists.add(sameRowSentenceDataArrayLists);
        conceptStringArrayLists.add(sameRowConceptStringArrayList);
        sentenceDataArrayLists.add(notSameRowSentenceDataArrayLists);
        conceptStringArrayLists.add(notSameRowConceptStringArrayList);
        sentenceDataArrayLists.add(touchingSentenceDataArrayLists);
        conceptStringArrayLists.add(touchingConceptStringArrayList);
        sentenceDataArrayLists.add(notTouchingSentenceDataArrayLists);
        conceptStringArrayLists.add(notTouchingConceptStringArrayList);

        // Always fourteen: seven relations, each with its negation.
        int numberOfInnateConceptsAndNegations = conceptStringArrayLists.size();
        
        // remove concept texts shared between categories, keeping at least one concept text in each category
        for (int i = 0; i < numberOfInnateConceptsAndNegations; i++) {
            // Visits every ordered pair of different groups i and j. A text found in both is
            // removed from group j when j holds more than one text. Otherwise it is removed from
            // group i when i holds more than one text. It is kept in both when each holds only
            // that text. Pairs with a lower i are visited first, so a shared text tends to stay in
            // the earliest group holding it.
            ArrayList<ArrayList<SentenceData>> firstSentenceDataArrayList = sentenceDataArrayLists.get(i);
            ArrayList<String> firstConceptStringArrayList = conceptStringArrayLists.get(i);
            for (int j = 0; j < numberOfInnateConceptsAndNegations; j++) {
                if (i != j) {
                    ArrayList<ArrayList<SentenceData>> secondSentenceDataArrayList = sentenceDataArrayLists.get(j);
                    ArrayList<String> secondConceptStringArrayList = conceptStringArrayLists.get(j);
                    // Read again for every j, because earlier passes may have shrunk group i.
                    int numberOfConceptTexts = firstConceptStringArrayList.size();
                    
                    for (int k = 0; k < numberOfConceptTexts; k++) {
                        String conceptText = firstConceptStringArrayList.get(k);
                        if (secondConceptStringArrayList.contains(conceptText)) {
                            if (secondConceptStringArrayList.size() > 1) {
                                // For example, take left holding "is left of" and "x" and not
                                // right holding "is left of" and "y". The pass with i 0 and j 3
                                // removes the text from not right. The index is taken before the
                                // text is removed, so both parallel lists lose the same entry.
                                secondSentenceDataArrayList.remove(secondConceptStringArrayList.indexOf(conceptText));
                                secondConceptStringArrayList.remove(conceptText);
                            }
                            else if (firstConceptStringArrayList.contains(conceptText) && firstConceptStringArrayList.size() > 1) {
                                // k is decremented so that the element shifting into position k is
                                // examined next, and the loop bound shrinks to match. For example,
                                // left holding "is left of" and "x" against not right holding only
                                // "is left of" leaves left with "x" and not right unchanged.
                                firstSentenceDataArrayList.remove(k);
                                firstConceptStringArrayList.remove(k--);
                                numberOfConceptTexts--;
                            }
                        }
                    }
                    sentenceDataArrayLists.set(j, secondSentenceDataArrayList);
                    conceptStringArrayLists.set(j, secondConceptStringArrayList);
                }
            }
            sentenceDataArrayLists.set(i, firstSentenceDataArrayList);
            conceptStringArrayLists.set(i, firstConceptStringArrayList);
        }
        // flatten the sentences of each category into one list for learning
        ArrayList<ArrayList<SentenceData>> sentenceDataForLearningArrayList = new ArrayList<>();
        
        // Points the named locals at the final groups, so the printouts below show their contents
        // after deduplication.
        leftSentenceDataArrayLists = sentenceDataArrayLists.get(0);
        notLeftSentenceDataArrayLists = sentenceDataArrayLists.get(1);
        rightSentenceDataArrayLists = sentenceDataArrayLists.get(2);
        notRightSentenceDataArrayLists = sentenceDataArrayLists.get(3);
        sameColumnSentenceDataArrayLists = sentenceDataArrayLists.get(4);
        notSameColumnSentenceDataArrayLists = sentenceDataArrayLists.get(5);
        aboveSentenceDataArrayLists = sentenceDataArrayLists.get(6);
        notAboveSentenceDataArrayLists = sentenceDataArrayLists.get(7);
        belowSentenceDataArrayLists = sentenceDataArrayLists.get(8);
        notBelowSentenceDataArrayLists = sentenceDataArrayLists.get(9);
        sameRowSentenceDataArrayLists = sentenceDataArrayLists.get(10);
        notSameRowSentenceDataArrayLists = sentenceDataArrayLists.get(11);
        touchingSentenceDataArrayLists = sentenceDataArrayLists.get(12);
        notTouchingSentenceDataArrayLists = sentenceDataArrayLists.get(13);
        
        // Flattens each group by concatenating the sentence lists of its surviving concept texts,
        // in text order, into one list. The result has fourteen lists in the group order, and any
        // of them may be empty.
        for (int i = 0; i < numberOfInnateConceptsAndNegations; i++) {
            ArrayList<ArrayList<SentenceData>> sentenceDataArrayListsPerInnateConcept = sentenceDataArrayLists.get(i);
            ArrayList<SentenceData> sentenceDataArrayListPerInnateConcept = new ArrayList<>();
            int numberOfConceptsPerInnateConcept = sentenceDataArrayListsPerInnateConcept.size();
            
            for (int j = 0; j < numberOfConceptsPerInnateConcept; j++) {
                sentenceDataArrayListPerInnateConcept.addAll(sentenceDataArrayListsPerInnateConcept.get(j));
            }
            sentenceDataForLearningArrayList.add(sentenceDataArrayListPerInnateConcept);
        }
        // print and return the sentence data arraylist
        System.out.println("Sentences for LEFT:\n " + leftSentenceDataArrayLists);
        // These printouts only write to standard output and do not change the returned lists.
        System.out.println("Sentences for not LEFT:\n" + notLeftSentenceDataArrayLists);
        System.out.println("Sentences for RIGHT:\n " + rightSentenceDataArrayLists);
        System.out.println("Sentences for not RIGHT:\n " + notRightSentenceDataArrayLists);
        System.out.println("Sentences for SAME_COLUMN:\n " + sameColumnSentenceDataArrayLists);
        System.out.println("Sentences for not SAME_COLUMN:\n " + notSameColumnSentenceDataArrayLists);
        System.out.println("Sentences for ABOVE:\n " + aboveSentenceDataArrayLists);
        System.out.println("Sentences for not ABOVE:\n " + notAboveSentenceDataArrayLists);
        System.out.println("Sentences for BELOW:\n " + belowSentenceDataArrayLists);
        System.out.println("Sentences for not BELOW:\n " + notBelowSentenceDataArrayLists);
        System.out.println("Sentences for SAME_ROW:\n " + sameRowSentenceDataArrayLists);
        System.out.println("Sentences for not SAME_ROW:\n " + notSameRowSentenceDataArrayLists);
        System.out.println("Sentences for TOUCHING:\n " + touchingSentenceDataArrayLists);
        System.out.println("Sentences for not TOUCHING:\n " + notTouchingSentenceDataArrayLists);
        System.out.println("Sentences that were discarded due to not being consistent "
                + "with innate concepts:\n" + noCathegorySentenceDataArrayLists);
        
        // Index 2k holds the positive group and 2k+1 the negative group of the k-th relation, in
        // the order left, right, same column, above, below, same row, touching.
        return sentenceDataForLearningArrayList;
    }
}
