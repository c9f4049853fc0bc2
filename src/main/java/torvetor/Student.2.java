package torvetor;
import java.util.ArrayList;

/**
 * Builds answer sentences for a relation word out of the word-context statistics held in
 * augmentedFiveWordNGramDataArrayList. It decides whether the sentence needs a negation with a
 * classifier prepared from relationshipData.
 */
class Student {
    /**
     * Maps a relation word to the list of classified observations recorded for it. It is read on
     * every call to rebuild the classifier for that word.
     */
    private RelationshipData relationshipData;
    /**
     * The candidate words in scan order. The sentence is grown only with words taken from this
     * list, so its order decides which candidate wins when several qualify in one pass.
     */
    private ArrayList<AugmentedFiveWordNGramData> augmentedFiveWordNGramDataArrayList;

    /**
     * Answers a question about two named points and one relation word. The classifier decides
     * whether the relation holds. The sentence is then grown left and right from relationWord,
     * with point names as placeholders that are replaced by firstPointName (leftmost) and
     * secondPointName (rightmost). Returns an empty string when classification fails, when
     * building dead-ends, when the negation does not match the classification, or when fewer than
     * two point names were placed.
     */
    private String
    answerQuestionAboutTwoPointsAndOneRelationWord(ClassifiedInnateRelationData innateRelationData, String relationWord,
                                                   char firstPointName, char secondPointName,
                                                   char pointNamePlaceholder) {
        // The placeholder is handled as a one-character string so that it can be prepended,
        // appended and located with the String methods below.
        String pointNamePlaceholderString = Character.toString(pointNamePlaceholder);

        // The observations recorded for this relation word feed the classifier that is prepared
        // next.
        ArrayList<ClassifiedInnateRelationData> innateRelationDatas = relationshipData.get(relationWord);

        // prepare the classifier
        prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, relationWord);

        // use the classifier to classify the new observation
        Boolean classificationCode = classifyObservation(innateRelationData, relationWord);
        // With no classification, no sentence is attempted, and the caller gets an empty string
        // rather than null.
        if (classificationCode == null) {
            return new String();
        }

        // A false classification means the relation does not hold for the observation, so the
        // sentence must carry the negation word.
        boolean isNegationNeeded = !classificationCode;
        boolean isNegationIncludedInSentence = false;
        String sentence = relationWord;
        String negationWord = new String();
        // The size is read once. Entries added to the list while this method runs would not be
        // scanned.
        int numberOfAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.size();

        boolean isRelationFound = false;
        boolean isNegationFound = false;

        // Used when the list has no entry for relationWord. Both ends then start from this new
        // data instead of list data.
        AugmentedFiveWordNGramData currentLeftAugmentedFiveWordNGramData = new AugmentedFiveWordNGramData(relationWord);
        AugmentedFiveWordNGramData currentRightAugmentedFiveWordNGramData = new AugmentedFiveWordNGramData(relationWord);

        // retrieve the negation word and the relation augmentedFiveWordNGramData from the augmentedFiveWordNGramDataArrayList
        for (int augmentedFiveWordNGramDataNumber = 0; augmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramData
                && (!isNegationFound || !isRelationFound); augmentedFiveWordNGramDataNumber++) {

            AugmentedFiveWordNGramData augmentedFiveWordNGramData =
                    augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumber);

            if (!isNegationFound && augmentedFiveWordNGramData.getMainWordType()
                    == AugmentedFiveWordNGramData.WordType.NEGATION) {
                negationWord = augmentedFiveWordNGramData.getMainWord();
                isNegationFound = true;
            }

            // The first matching entry becomes the start of both ends, so the left and the right
            // end share one object until either end moves.
            if (!isRelationFound && augmentedFiveWordNGramData.equals(relationWord)) {
                currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                isRelationFound = true;
            }
        }

        // initialize more variables
        boolean isSentenceTerminatedOnTheRight = currentRightAugmentedFiveWordNGramData.
                isMainWordFollowedByInnerWord(AugmentedFiveWordNGramData.WordType.NOTHING);
        // The left end may already be closed at the start as well. If both ends are, the loop body
        // still runs once and then exits.
        boolean isSentenceTerminatedOnTheLeft = currentLeftAugmentedFiveWordNGramData.
                isMainWordPrecededByInnerWord(AugmentedFiveWordNGramData.WordType.NOTHING);

        // These flags count point names across both ends. The final step needs both of them set.
        boolean isFirstPointNameFound = false;
        boolean isSecondPointNameFound = false;

        // keep track of left/right previous/current words in the sentence
        boolean canSentenceBeBuiltWithCurrentWordAndObservation = true;
        // A null value here means that side has not moved off the relation word yet. It selects
        // the first branch on each side.
        AugmentedFiveWordNGramData previousLeftAugmentedFiveWordNGramData = null;
        AugmentedFiveWordNGramData previousRightAugmentedFiveWordNGramData = null;
        // currentLeftWord and currentRightWord start as the relation word. The general-state
        // lookups key on them once the previous data is set.
        String currentLeftWord = relationWord;
        AugmentedFiveWordNGramData.WordType currentLeftWordType = AugmentedFiveWordNGramData.WordType.UNKNOWN;
        String currentRightWord = relationWord;
        AugmentedFiveWordNGramData.WordType currentRightWordType = AugmentedFiveWordNGramData.WordType.UNKNOWN;

        // build the sentence in both directions
        do {
            AugmentedFiveWordNGramData oldLeftAugmentedFiveWordNGramData = currentLeftAugmentedFiveWordNGramData;
            AugmentedFiveWordNGramData oldRightAugmentedFiveWordNGramData = currentRightAugmentedFiveWordNGramData;
            // Compared with the length after the scan to tell whether this pass added anything.
            int oldSentenceSize = sentence.length();

            // extend the left part of the sentence (from right to left), then the right part
            for (int augmentedFiveWordNGramDataNumber = 0; augmentedFiveWordNGramDataNumber
                    < numberOfAugmentedFiveWordNGramData && (!isSentenceTerminatedOnTheLeft
                    || !isSentenceTerminatedOnTheRight) && canSentenceBeBuiltWithCurrentWordAndObservation;
                 augmentedFiveWordNGramDataNumber++) {

                AugmentedFiveWordNGramData augmentedFiveWordNGramData =
                        augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumber);

                AugmentedFiveWordNGramData.WordType mainWordType = augmentedFiveWordNGramData.getMainWordType();
                String mainWord = augmentedFiveWordNGramData.getMainWord();

                // The left end is in one of three states. With no previous data, the candidates
                // are the inner words before currentLeft. After a point name, they are the outer
                // words before a point name, read from previousLeft. Otherwise, they are the outer
                // words before currentLeftWord, read from previousLeft. The null check comes
                // first, so the initial UNKNOWN type is never inspected.
                if (!isSentenceTerminatedOnTheLeft) {
                    if (previousLeftAugmentedFiveWordNGramData == null) {
                        String currentMostLikelyWord = currentLeftAugmentedFiveWordNGramData.
                                getMostLikelyPreviousInnerWord();
                        int currentNumberOfUniqueWords = currentLeftAugmentedFiveWordNGramData.
                                getNumberOfUniquePreviousInnerWords();

                        // A count of zero matches none of the branches below, so this end cannot
                        // grow. Building then ends through the no-progress check, and the result
                        // is an empty string.
                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found before the current word
                            if (currentLeftAugmentedFiveWordNGramData.isMainWordPrecededByInnerWord(
                                    AugmentedFiveWordNGramData.WordType.POINT_NAME)) {

                                // With a single candidate that is a point-name slot, the first
                                // POINT_NAME entry in scan order fills it, whatever its word is.
                                if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    // Point names go into the sentence as the placeholder and
                                    // never as the entry's own word. The real names are
                                    // substituted only after building ends. The found flags are
                                    // shared by both ends, so the whole sentence holds at most two
                                    // point names.
                                    if (!isFirstPointNameFound) {
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isFirstPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        // After a point name, the left end is closed when the data
                                        // it came from reports nothing before a point name.
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isSecondPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        // A third point-name slot cannot be filled with two names.
                                        // This stops the scan and the outer loop, and the method
                                        // returns an empty string.
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                // When the only candidate is the negation word, it is added only
                                // if the classifier asked for a negation and none is in the
                                // sentence yet. Otherwise this end does not grow, and the
                                // no-progress check later ends building with an empty result.
                                if (augmentedFiveWordNGramData.equals(negationWord)) {
                                    if (isNegationNeeded && !isNegationIncludedInSentence) {
                                        // Marking the negation as included here also guards the
                                        // right end. A second negation is refused there, and the
                                        // final checks reject a negation the classifier did not
                                        // ask for.
                                        sentence = mainWord + " " + sentence;
                                        isNegationIncludedInSentence = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        // After a plain word, the left end is closed when the data
                                        // it came from reports nothing before that word. The check
                                        // uses the value just assigned to currentLeftWord, so
                                        // these assignments must stay in this order.
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else {
                                    // A non-negation single candidate is added without consulting
                                    // the classifier. Only negation words are gated by
                                    // isNegationNeeded.
                                    sentence = mainWord + " " + sentence;
                                    currentLeftWord = mainWord;
                                    currentLeftWordType = mainWordType;
                                    previousLeftAugmentedFiveWordNGramData =
                                            currentLeftAugmentedFiveWordNGramData;
                                    currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                    isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                            .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                    AugmentedFiveWordNGramData.WordType.NOTHING);
                                }
                            }
                        }
                        else if (currentNumberOfUniqueWords > 1) {
                            // multiple unique words found before the current word
                            if (isNegationNeeded && !isNegationIncludedInSentence) {
                                // While a negation is still owed and the data allows one before
                                // the current word, only the negation entry is accepted. Other
                                // candidates are skipped for this entry, even the most likely
                                // word.
                                if (currentLeftAugmentedFiveWordNGramData.
                                        isMainWordPrecededByInnerWord(negationWord)) {
                                    if (augmentedFiveWordNGramData.equals(negationWord)) {
                                        sentence = mainWord + " " + sentence;
                                        isNegationIncludedInSentence = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (
                                        currentLeftAugmentedFiveWordNGramData.getNumberOfOccurencesOfPreviousInnerWord(
                                                currentMostLikelyWord) > currentLeftAugmentedFiveWordNGramData.
                                                getNumberOfOccurencesOfPreviousInnerWord(AugmentedFiveWordNGramData
                                                        .WordType.POINT_NAME)) {
                                    // Reached only when the most likely word was seen strictly
                                    // more often than a point name in this position. Only that
                                    // word is accepted then.
                                    if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = mainWord + " " + sentence;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    // Reached on a tie or when point names were seen more often.
                                    // Any POINT_NAME entry then fills the next slot, and a
                                    // non-point entry adds nothing.
                                    if (!isFirstPointNameFound) {
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isFirstPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isSecondPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else {

                                // Here the negation is not wanted, or it is already in the
                                // sentence. If it is the top candidate, the next most likely word
                                // takes its place and the candidate count drops by one. Example:
                                // with "not" seen 5 times and "is" 3 times, the candidate becomes
                                // "is" and the count goes from 2 to 1, so the single-candidate
                                // rules below apply. The comparison ignores case.
                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = currentLeftAugmentedFiveWordNGramData
                                            .getMostLikelyPreviousInnerWordExcludingWord(negationWord);
                                    // The count is at least 2 on this path, so it stays at 1 or
                                    // more after the decrement.
                                    currentNumberOfUniqueWords--;
                                }

                                if (currentNumberOfUniqueWords == 1) {
                                    if (currentLeftAugmentedFiveWordNGramData.isMainWordPrecededByInnerWord(
                                            AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                        if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                            if (!isFirstPointNameFound) {
                                                sentence = pointNamePlaceholderString + " " + sentence;
                                                isFirstPointNameFound = true;
                                                currentLeftWord = mainWord;
                                                currentLeftWordType = mainWordType;
                                                previousLeftAugmentedFiveWordNGramData =
                                                        currentLeftAugmentedFiveWordNGramData;
                                                currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                        .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else if (!isSecondPointNameFound){
                                                sentence = pointNamePlaceholderString + " " + sentence;
                                                isSecondPointNameFound = true;
                                                currentLeftWord = mainWord;
                                                currentLeftWordType = mainWordType;
                                                previousLeftAugmentedFiveWordNGramData =
                                                        currentLeftAugmentedFiveWordNGramData;
                                                currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                        .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else {
                                                canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                            }
                                        }
                                    }
                                    else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = mainWord + " " + sentence;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (currentNumberOfUniqueWords > 1) {
                                    // multiple unique words found before the current word
                                    if (
                                            currentLeftAugmentedFiveWordNGramData.
                                                    getNumberOfOccurencesOfPreviousInnerWord(
                                                            currentMostLikelyWord)
                                                    > currentLeftAugmentedFiveWordNGramData.
                                                    getNumberOfOccurencesOfPreviousInnerWord(
                                                            AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                        if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                            sentence = mainWord + " " + sentence;
                                            currentLeftWord = mainWord;
                                            currentLeftWordType = mainWordType;
                                            previousLeftAugmentedFiveWordNGramData =
                                                    currentLeftAugmentedFiveWordNGramData;
                                            currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                    .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                            AugmentedFiveWordNGramData.WordType.NOTHING);
                                        }
                                    }
                                    else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                        if (!isFirstPointNameFound) {
                                            sentence = pointNamePlaceholderString + " " + sentence;
                                            isFirstPointNameFound = true;
                                            currentLeftWord = mainWord;
                                            currentLeftWordType = mainWordType;
                                            previousLeftAugmentedFiveWordNGramData =
                                                    currentLeftAugmentedFiveWordNGramData;
                                            currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                    .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else if (!isSecondPointNameFound){
                                            sentence = pointNamePlaceholderString + " " + sentence;
                                            isSecondPointNameFound = true;
                                            currentLeftWord = mainWord;
                                            currentLeftWordType = mainWordType;
                                            previousLeftAugmentedFiveWordNGramData =
                                                    currentLeftAugmentedFiveWordNGramData;
                                            currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                    .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else {
                                            canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else if (currentLeftWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                        // After a point name, the candidates come from previousLeft's outer-word
                        // statistics before a point name, not from the point-name entry that is
                        // now currentLeft.
                        String currentMostLikelyWord = previousLeftAugmentedFiveWordNGramData
                                .getMostLikelyPreviousOuterWordPrecedingPointName();
                        int currentNumberOfUniqueWords = previousLeftAugmentedFiveWordNGramData
                                .getNumberOfUniquePreviousOuterWordsPrecedingPointName();

                        // The same single-candidate rules as at the relation word apply, but the
                        // data is read from the point-name position.
                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found before the current word

                            if (previousLeftAugmentedFiveWordNGramData.
                                    isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isFirstPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isSecondPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                if (augmentedFiveWordNGramData.equals(negationWord)) {
                                    if (isNegationNeeded && !isNegationIncludedInSentence) {
                                        sentence = mainWord + " " + sentence;
                                        isNegationIncludedInSentence = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else {
                                    sentence = mainWord + " " + sentence;
                                    currentLeftWord = mainWord;
                                    currentLeftWordType = mainWordType;
                                    previousLeftAugmentedFiveWordNGramData =
                                            currentLeftAugmentedFiveWordNGramData;
                                    currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                    isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                            .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                    AugmentedFiveWordNGramData.WordType.NOTHING);
                                }
                            }
                        }
                        else if (currentNumberOfUniqueWords > 1) {
                            // multiple unique words found before the current word
                            if (isNegationNeeded && !isNegationIncludedInSentence) {
                                // A negation is accepted here only when previousLeft reports it
                                // before a point name. In that case, no other candidate is taken
                                // for this entry.
                                if (previousLeftAugmentedFiveWordNGramData.
                                        isPointNamePrecededByOuterWord(negationWord)) {
                                    if (augmentedFiveWordNGramData.equals(negationWord)) {
                                        sentence = mainWord + " " + sentence;
                                        isNegationIncludedInSentence = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (
                                        previousLeftAugmentedFiveWordNGramData
                                                .getNumberOfOccurencesOfPreviousOuterWordPrecedingPointName(
                                                        currentMostLikelyWord) > previousLeftAugmentedFiveWordNGramData
                                                .getNumberOfOccurencesOfPreviousOuterWordPrecedingPointName(
                                                        AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                    if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = mainWord + " " + sentence;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isFirstPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isSecondPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else {

                                // The negation is excluded as in the other states, but the
                                // replacement comes from the point-name statistics of
                                // previousLeft.
                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = previousLeftAugmentedFiveWordNGramData
                                            .getMostLikelyPreviousOuterWordPrecedingPointNameExcludingWord(negationWord);
                                    currentNumberOfUniqueWords--;
                                }

                                if (currentNumberOfUniqueWords == 1) {
                                    if (previousLeftAugmentedFiveWordNGramData.isPointNamePrecededByOuterWord(
                                            AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                        if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                            if (!isFirstPointNameFound) {
                                                sentence = pointNamePlaceholderString + " " + sentence;
                                                isFirstPointNameFound = true;
                                                currentLeftWord = mainWord;
                                                currentLeftWordType = mainWordType;
                                                previousLeftAugmentedFiveWordNGramData =
                                                        currentLeftAugmentedFiveWordNGramData;
                                                currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                        .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else if (!isSecondPointNameFound){
                                                sentence = pointNamePlaceholderString + " " + sentence;
                                                isSecondPointNameFound = true;
                                                currentLeftWord = mainWord;
                                                currentLeftWordType = mainWordType;
                                                previousLeftAugmentedFiveWordNGramData =
                                                        currentLeftAugmentedFiveWordNGramData;
                                                currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                        .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else {
                                                canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                            }
                                        }
                                    }
                                    else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = mainWord + " " + sentence;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (currentNumberOfUniqueWords > 1) {
                                    // multiple unique words found before the current word
                                    if (
                                            previousLeftAugmentedFiveWordNGramData.
                                                    getNumberOfOccurencesOfPreviousOuterWordPrecedingPointName(
                                                            currentMostLikelyWord)
                                                    > previousLeftAugmentedFiveWordNGramData
                                                    .getNumberOfOccurencesOfPreviousOuterWordPrecedingPointName(
                                                            AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                        if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                            sentence = mainWord + " " + sentence;
                                            currentLeftWord = mainWord;
                                            currentLeftWordType = mainWordType;
                                            previousLeftAugmentedFiveWordNGramData =
                                                    currentLeftAugmentedFiveWordNGramData;
                                            currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                    .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                            AugmentedFiveWordNGramData.WordType.NOTHING);
                                        }
                                    }
                                    else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                        if (!isFirstPointNameFound) {
                                            sentence = pointNamePlaceholderString + " " + sentence;
                                            isFirstPointNameFound = true;
                                            currentLeftWord = mainWord;
                                            currentLeftWordType = mainWordType;
                                            previousLeftAugmentedFiveWordNGramData =
                                                    currentLeftAugmentedFiveWordNGramData;
                                            currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                    .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else if (!isSecondPointNameFound){
                                            sentence = pointNamePlaceholderString + " " + sentence;
                                            isSecondPointNameFound = true;
                                            currentLeftWord = mainWord;
                                            currentLeftWordType = mainWordType;
                                            previousLeftAugmentedFiveWordNGramData =
                                                    currentLeftAugmentedFiveWordNGramData;
                                            currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                    .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else {
                                            canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // In the general state, the candidates are the outer words that
                        // previousLeft reports before currentLeftWord. So the lookup is always
                        // relative to the data one step back, never to the newly added entry
                        // alone.
                        String currentMostLikelyWord = previousLeftAugmentedFiveWordNGramData
                                .getMostLikelyPreviousOuterWordPrecedingWord(currentLeftWord);
                        int currentNumberOfUniqueWords = previousLeftAugmentedFiveWordNGramData
                                .getNumberOfUniquePreviousOuterWordsPrecedingInnerWord(currentLeftWord);

                        // The same single-candidate rules apply, keyed by currentLeftWord in the
                        // previous data.
                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found before the current word
                            if (previousLeftAugmentedFiveWordNGramData.isPreviousInnerWordPrecededByOuterWord(
                                    currentLeftWord, AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isFirstPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isSecondPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                if (augmentedFiveWordNGramData.equals(negationWord)) {
                                    if (isNegationNeeded && !isNegationIncludedInSentence) {
                                        sentence = mainWord + " " + sentence;
                                        isNegationIncludedInSentence = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else {
                                    sentence = mainWord + " " + sentence;
                                    currentLeftWord = mainWord;
                                    currentLeftWordType = mainWordType;
                                    previousLeftAugmentedFiveWordNGramData =
                                            currentLeftAugmentedFiveWordNGramData;
                                    currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                    isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                            .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                    AugmentedFiveWordNGramData.WordType.NOTHING);
                                }
                            }
                        }
                        else if (currentNumberOfUniqueWords > 1) {
                            // multiple unique words found before the current word
                            if (isNegationNeeded && !isNegationIncludedInSentence) {
                                // A negation is accepted only when previousLeft records it before
                                // currentLeftWord. Otherwise the comparison with the point-name
                                // count below decides.
                                if (previousLeftAugmentedFiveWordNGramData.
                                        isPreviousInnerWordPrecededByOuterWord(currentLeftWord, negationWord)) {
                                    if (augmentedFiveWordNGramData.equals(negationWord)) {
                                        sentence = mainWord + " " + sentence;
                                        isNegationIncludedInSentence = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (previousLeftAugmentedFiveWordNGramData.
                                        getNumberOfOccurencesOfPreviousOuterWordPrecedingInnerWord(
                                                currentLeftWord, currentMostLikelyWord)
                                        > previousLeftAugmentedFiveWordNGramData.
                                        getNumberOfOccurencesOfPreviousOuterWordPrecedingInnerWord(
                                                currentLeftWord, AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                    if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = mainWord + " " + sentence;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isFirstPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isSecondPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else {

                                // The exclusion lookup takes currentLeftWord so that the
                                // replacement candidate belongs to the same position as
                                // currentMostLikelyWord.
                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = previousLeftAugmentedFiveWordNGramData
                                            .getMostLikelyPreviousOuterWordPrecedingWordExcludingWord(currentLeftWord,
                                                    negationWord);
                                    currentNumberOfUniqueWords--;
                                }

                                // After the exclusion, a single remaining candidate follows the
                                // single-candidate rules: a point-name slot, or else only the most
                                // likely word.
                                if (currentNumberOfUniqueWords == 1) {
                                    if (previousLeftAugmentedFiveWordNGramData.isPreviousInnerWordPrecededByOuterWord(
                                            currentLeftWord, AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                        if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                            if (!isFirstPointNameFound) {
                                                sentence = pointNamePlaceholderString + " " + sentence;
                                                isFirstPointNameFound = true;
                                                currentLeftWord = mainWord;
                                                currentLeftWordType = mainWordType;
                                                previousLeftAugmentedFiveWordNGramData =
                                                        currentLeftAugmentedFiveWordNGramData;
                                                currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                        .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else if (!isSecondPointNameFound){
                                                sentence = pointNamePlaceholderString + " " + sentence;
                                                isSecondPointNameFound = true;
                                                currentLeftWord = mainWord;
                                                currentLeftWordType = mainWordType;
                                                previousLeftAugmentedFiveWordNGramData =
                                                        currentLeftAugmentedFiveWordNGramData;
                                                currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                        .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else {
                                                canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                            }
                                        }
                                    }
                                    else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = mainWord + " " + sentence;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (currentNumberOfUniqueWords > 1) {
                                    // multiple unique words found before the current word
                                    if (
                                            previousLeftAugmentedFiveWordNGramData.
                                                    getNumberOfOccurencesOfPreviousOuterWordPrecedingInnerWord(
                                                            currentLeftWord, currentMostLikelyWord)
                                                    > previousLeftAugmentedFiveWordNGramData.
                                                    getNumberOfOccurencesOfPreviousOuterWordPrecedingInnerWord(
                                                            currentLeftWord, AugmentedFiveWordNGramData
                                                                    .WordType.POINT_NAME)) {
                                        if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                            sentence = mainWord + " " + sentence;
                                            currentLeftWord = mainWord;
                                            currentLeftWordType = mainWordType;
                                            previousLeftAugmentedFiveWordNGramData =
                                                    currentLeftAugmentedFiveWordNGramData;
                                            currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                    .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                            AugmentedFiveWordNGramData.WordType.NOTHING);
                                        }
                                    }
                                    else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                        if (!isFirstPointNameFound) {
                                            sentence = pointNamePlaceholderString + " " + sentence;
                                            isFirstPointNameFound = true;
                                            currentLeftWord = mainWord;
                                            currentLeftWordType = mainWordType;
                                            previousLeftAugmentedFiveWordNGramData =
                                                    currentLeftAugmentedFiveWordNGramData;
                                            currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                    .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else if (!isSecondPointNameFound){
                                            sentence = pointNamePlaceholderString + " " + sentence;
                                            isSecondPointNameFound = true;
                                            currentLeftWord = mainWord;
                                            currentLeftWordType = mainWordType;
                                            previousLeftAugmentedFiveWordNGramData =
                                                    currentLeftAugmentedFiveWordNGramData;
                                            currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                    .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else {
                                            canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Writes the partial sentence to standard output after the left end is processed
                // for every scanned entry. The output volume therefore grows with list size times
                // the number of passes.
                System.out.println(sentence);
                // The right end mirrors the left end: candidates come from next or following-word
                // statistics and are appended rather than prepended. It runs on the same list
                // entry just after the left end, so a single entry can extend both ends in one
                // iteration.
                if (!isSentenceTerminatedOnTheRight) {
                    // The right end leaves the relation word using the inner words after it.
                    // Termination after a plain word is checked with
                    // isNextInnerWordFollowedByOuterWord against NOTHING.
                    if (previousRightAugmentedFiveWordNGramData == null) {
                        String currentMostLikelyWord = currentRightAugmentedFiveWordNGramData.
                                getMostLikelyNextInnerWord();
                        int currentNumberOfUniqueWords = currentRightAugmentedFiveWordNGramData.
                                getNumberOfUniqueNextInnerWords();

                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found after the current word
                            if (currentRightAugmentedFiveWordNGramData.isMainWordFollowedByInnerWord(
                                    AugmentedFiveWordNGramData.WordType.POINT_NAME)) {

                                if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        // Point names on the right are appended as the
                                        // placeholder. They use the same shared found flags as the
                                        // left end, so a slot filled on one end is not available
                                        // on the other.
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isFirstPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        // The right end closes after a point name when the data it
                                        // came from reports nothing after a point name.
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isSecondPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                // Same negation gate as on the left: the negation word is appended
                                // only if it is owed and not yet present.
                                if (augmentedFiveWordNGramData.equals(negationWord)) {
                                    if (isNegationNeeded && !isNegationIncludedInSentence) {
                                        sentence = sentence + " " + mainWord;
                                        isNegationIncludedInSentence = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else {
                                    sentence = sentence + " " + mainWord;
                                    currentRightWord = mainWord;
                                    currentRightWordType = mainWordType;
                                    previousRightAugmentedFiveWordNGramData =
                                            currentRightAugmentedFiveWordNGramData;
                                    currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                    isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                            .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                    AugmentedFiveWordNGramData.WordType.NOTHING);
                                }
                            }
                        }
                        else if (currentNumberOfUniqueWords > 1) {
                            // multiple unique words found after the current word
                            if (isNegationNeeded && !isNegationIncludedInSentence) {
                                // With several candidates and a negation owed, only the negation
                                // entry can extend the right end. This happens when the data
                                // records a negation right after the main word.
                                if (currentRightAugmentedFiveWordNGramData.
                                        isMainWordFollowedByInnerWord(negationWord)) {
                                    if (augmentedFiveWordNGramData.equals(negationWord)) {
                                        sentence = sentence + " " + mainWord;
                                        isNegationIncludedInSentence = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (
                                        currentRightAugmentedFiveWordNGramData.getNumberOfOccurencesOfNextInnerWord(
                                                currentMostLikelyWord) > currentRightAugmentedFiveWordNGramData.
                                                getNumberOfOccurencesOfNextInnerWord(AugmentedFiveWordNGramData
                                                        .WordType.POINT_NAME)) {
                                    // Reached only when the most likely next word was seen
                                    // strictly more often than a point name. Ties go to the
                                    // point-name branch.
                                    if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = sentence + " " + mainWord;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isFirstPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isSecondPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else {

                                // The negation is dropped as the top next-word candidate, and the
                                // count is reduced by one, as on the left.
                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = currentRightAugmentedFiveWordNGramData
                                            .getMostLikelyNextInnerWordExcludingWord(negationWord);
                                    currentNumberOfUniqueWords--;
                                }

                                if (currentNumberOfUniqueWords == 1) {
                                    if (currentRightAugmentedFiveWordNGramData.isMainWordFollowedByInnerWord(
                                            AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                        if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                            if (!isFirstPointNameFound) {
                                                sentence = sentence + " " + pointNamePlaceholderString;
                                                isFirstPointNameFound = true;
                                                currentRightWord = mainWord;
                                                currentRightWordType = mainWordType;
                                                previousRightAugmentedFiveWordNGramData =
                                                        currentRightAugmentedFiveWordNGramData;
                                                currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                        .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else if (!isSecondPointNameFound){
                                                sentence = sentence + " " + pointNamePlaceholderString;
                                                isSecondPointNameFound = true;
                                                currentRightWord = mainWord;
                                                currentRightWordType = mainWordType;
                                                previousRightAugmentedFiveWordNGramData =
                                                        currentRightAugmentedFiveWordNGramData;
                                                currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                        .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else {
                                                canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                            }
                                        }
                                    }
                                    else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = sentence + " " + mainWord;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (currentNumberOfUniqueWords > 1) {
                                    // multiple unique words found after the current word
                                    if (
                                            currentRightAugmentedFiveWordNGramData.
                                                    getNumberOfOccurencesOfNextInnerWord(currentMostLikelyWord)
                                                    > currentRightAugmentedFiveWordNGramData.
                                                    getNumberOfOccurencesOfNextInnerWord(
                                                            AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                        if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                            sentence = sentence + " " + mainWord;
                                            currentRightWord = mainWord;
                                            currentRightWordType = mainWordType;
                                            previousRightAugmentedFiveWordNGramData =
                                                    currentRightAugmentedFiveWordNGramData;
                                            currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                    .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                            AugmentedFiveWordNGramData.WordType.NOTHING);
                                        }
                                    }
                                    else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                        if (!isFirstPointNameFound) {
                                            sentence = sentence + " " + pointNamePlaceholderString;
                                            isFirstPointNameFound = true;
                                            currentRightWord = mainWord;
                                            currentRightWordType = mainWordType;
                                            previousRightAugmentedFiveWordNGramData =
                                                    currentRightAugmentedFiveWordNGramData;
                                            currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                    .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else if (!isSecondPointNameFound){
                                            sentence = sentence + " " + pointNamePlaceholderString;
                                            isSecondPointNameFound = true;
                                            currentRightWord = mainWord;
                                            currentRightWordType = mainWordType;
                                            previousRightAugmentedFiveWordNGramData =
                                                    currentRightAugmentedFiveWordNGramData;
                                            currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                    .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else {
                                            canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else if (currentRightWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                        // After a point name on the right, the candidates come from
                        // previousRight's statistics for words following a point name.
                        String currentMostLikelyWord = previousRightAugmentedFiveWordNGramData
                                .getMostLikelyNextOuterWordFollowingPointName();
                        int currentNumberOfUniqueWords = previousRightAugmentedFiveWordNGramData
                                .getNumberOfUniqueNextOuterWordsFollowingPointName();

                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found after the current word

                            if (previousRightAugmentedFiveWordNGramData.
                                    isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isFirstPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isSecondPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                if (augmentedFiveWordNGramData.equals(negationWord)) {
                                    if (isNegationNeeded && !isNegationIncludedInSentence) {
                                        sentence = sentence + " " + mainWord;
                                        isNegationIncludedInSentence = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else {
                                    sentence = sentence + " " + mainWord;
                                    currentRightWord = mainWord;
                                    currentRightWordType = mainWordType;
                                    previousRightAugmentedFiveWordNGramData =
                                            currentRightAugmentedFiveWordNGramData;
                                    currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                    isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                            .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                    AugmentedFiveWordNGramData.WordType.NOTHING);
                                }
                            }
                        }
                        else if (currentNumberOfUniqueWords > 1) {
                            // multiple unique words found after the current word
                            if (isNegationNeeded && !isNegationIncludedInSentence) {
                                // A negation after a point name is accepted only when
                                // previousRight reports one there.
                                if (previousRightAugmentedFiveWordNGramData.
                                        isPointNameFollowedByOuterWord(negationWord)) {
                                    if (augmentedFiveWordNGramData.equals(negationWord)) {
                                        sentence = sentence + " " + mainWord;
                                        isNegationIncludedInSentence = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (
                                        previousRightAugmentedFiveWordNGramData
                                                .getNumberOfOccurencesOfNextOuterWordFollowingPointName(
                                                        currentMostLikelyWord)
                                                > previousRightAugmentedFiveWordNGramData
                                                .getNumberOfOccurencesOfNextOuterWordFollowingPointName(
                                                        AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                    if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = sentence + " " + mainWord;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isFirstPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isSecondPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else {

                                // The negation is excluded from the following-point-name
                                // candidates, and the count is reduced by one.
                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = previousRightAugmentedFiveWordNGramData
                                            .getMostLikelyNextOuterWordFollowingPointNameExcludingWord(negationWord);
                                    currentNumberOfUniqueWords--;
                                }

                                if (currentNumberOfUniqueWords == 1) {
                                    if (previousRightAugmentedFiveWordNGramData.isPointNameFollowedByOuterWord(
                                            AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                        if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                            if (!isFirstPointNameFound) {
                                                sentence = sentence + " " + pointNamePlaceholderString;
                                                isFirstPointNameFound = true;
                                                currentRightWord = mainWord;
                                                currentRightWordType = mainWordType;
                                                previousRightAugmentedFiveWordNGramData =
                                                        currentRightAugmentedFiveWordNGramData;
                                                currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                        .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else if (!isSecondPointNameFound){
                                                sentence = sentence + " " + pointNamePlaceholderString;
                                                isSecondPointNameFound = true;
                                                currentRightWord = mainWord;
                                                currentRightWordType = mainWordType;
                                                previousRightAugmentedFiveWordNGramData =
                                                        currentRightAugmentedFiveWordNGramData;
                                                currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                        .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else {
                                                canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                            }
                                        }
                                    }
                                    else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = sentence + " " + mainWord;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (currentNumberOfUniqueWords > 1) {
                                    // multiple unique words found after the current word
                                    if (
                                            previousRightAugmentedFiveWordNGramData.
                                                    getNumberOfOccurencesOfNextOuterWordFollowingPointName(
                                                            currentMostLikelyWord)
                                                    > previousRightAugmentedFiveWordNGramData
                                                    .getNumberOfOccurencesOfNextOuterWordFollowingPointName(
                                                            AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                        if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                            sentence = sentence + " " + mainWord;
                                            currentRightWord = mainWord;
                                            currentRightWordType = mainWordType;
                                            previousRightAugmentedFiveWordNGramData =
                                                    currentRightAugmentedFiveWordNGramData;
                                            currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                    .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                            AugmentedFiveWordNGramData.WordType.NOTHING);
                                        }
                                    }
                                    else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                        if (!isFirstPointNameFound) {
                                            sentence = sentence + " " + pointNamePlaceholderString;
                                            isFirstPointNameFound = true;
                                            currentRightWord = mainWord;
                                            currentRightWordType = mainWordType;
                                            previousRightAugmentedFiveWordNGramData =
                                                    currentRightAugmentedFiveWordNGramData;
                                            currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                    .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else if (!isSecondPointNameFound){
                                            sentence = sentence + " " + pointNamePlaceholderString;
                                            isSecondPointNameFound = true;
                                            currentRightWord = mainWord;
                                            currentRightWordType = mainWordType;
                                            previousRightAugmentedFiveWordNGramData =
                                                    currentRightAugmentedFiveWordNGramData;
                                            currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                    .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else {
                                            canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // In the general state, the candidates are the outer words that
                        // previousRight reports after currentRightWord.
                        String currentMostLikelyWord = previousRightAugmentedFiveWordNGramData
                                .getMostLikelyNextOuterWordFollowingWord(currentRightWord);
                        int currentNumberOfUniqueWords = previousRightAugmentedFiveWordNGramData
                                .getNumberOfUniqueNextOuterWordsFollowingInnerWord(currentRightWord);

                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found after the current word
                            if (previousRightAugmentedFiveWordNGramData.isNextInnerWordFollowedByOuterWord(
                                    currentRightWord, AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isFirstPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isSecondPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                if (augmentedFiveWordNGramData.equals(negationWord)) {
                                    if (isNegationNeeded && !isNegationIncludedInSentence) {
                                        sentence = sentence + " " + mainWord;
                                        isNegationIncludedInSentence = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else {
                                    sentence = sentence + " " + mainWord;
                                    currentRightWord = mainWord;
                                    currentRightWordType = mainWordType;
                                    previousRightAugmentedFiveWordNGramData =
                                            currentRightAugmentedFiveWordNGramData;
                                    currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                    isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                            .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                    AugmentedFiveWordNGramData.WordType.NOTHING);
                                }
                            }
                        }
                        else if (currentNumberOfUniqueWords > 1) {
                            // multiple unique words found after the current word
                            if (isNegationNeeded && !isNegationIncludedInSentence) {
                                // A negation is accepted only when previousRight records it after
                                // currentRightWord.
                                if (previousRightAugmentedFiveWordNGramData.
                                        isNextInnerWordFollowedByOuterWord(currentRightWord, negationWord)) {
                                    if (augmentedFiveWordNGramData.equals(negationWord)) {
                                        sentence = sentence + " " + mainWord;
                                        isNegationIncludedInSentence = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (previousRightAugmentedFiveWordNGramData.
                                        getNumberOfOccurencesOfNextOuterWordFollowingInnerWord(
                                                currentRightWord, currentMostLikelyWord)
                                        > previousRightAugmentedFiveWordNGramData.
                                        getNumberOfOccurencesOfNextOuterWordFollowingInnerWord(
                                                currentRightWord, AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                    // Reached only when the most likely following word strictly
                                    // outnumbers a following point name.
                                    if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = sentence + " " + mainWord;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isFirstPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isSecondPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else {
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else {

                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = previousLeftAugmentedFiveWordNGramData
                                            .getMostLikelyPreviousOuterWordPrecedingWordExcludingWord(
                                                    currentLeftWord, negationWord);
                                    currentNumberOfUniqueWords--;
                                }

                                if (currentNumberOfUniqueWords == 1) {
                                    if (previousRightAugmentedFiveWordNGramData.isNextInnerWordFollowedByOuterWord(
                                            currentRightWord, AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                        if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                            if (!isFirstPointNameFound) {
                                                sentence = sentence + " " + pointNamePlaceholderString;
                                                isFirstPointNameFound = true;
                                                currentRightWord = mainWord;
                                                currentRightWordType = mainWordType;
                                                previousRightAugmentedFiveWordNGramData =
                                                        currentRightAugmentedFiveWordNGramData;
                                                currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                        .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else if (!isSecondPointNameFound){
                                                sentence = sentence + " " + pointNamePlaceholderString;
                                                isSecondPointNameFound = true;
                                                currentRightWord = mainWord;
                                                currentRightWordType = mainWordType;
                                                previousRightAugmentedFiveWordNGramData =
                                                        currentRightAugmentedFiveWordNGramData;
                                                currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                                isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                        .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                                .WordType.NOTHING);
                                            }
                                            else {
                                                canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                            }
                                        }
                                    }
                                    else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                        sentence = sentence + " " + mainWord;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else if (currentNumberOfUniqueWords > 1) {
                                    // multiple unique words found after the current word
                                    if (
                                            previousRightAugmentedFiveWordNGramData.
                                                    getNumberOfOccurencesOfNextOuterWordFollowingInnerWord(
                                                            currentRightWord, currentMostLikelyWord)
                                                    > previousRightAugmentedFiveWordNGramData.
                                                    getNumberOfOccurencesOfNextOuterWordFollowingInnerWord(
                                                            currentRightWord, AugmentedFiveWordNGramData
                                                                    .WordType.POINT_NAME)) {
                                        if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                            sentence = sentence + " " + mainWord;
                                            currentRightWord = mainWord;
                                            currentRightWordType = mainWordType;
                                            previousRightAugmentedFiveWordNGramData =
                                                    currentRightAugmentedFiveWordNGramData;
                                            currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                    .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                            AugmentedFiveWordNGramData.WordType.NOTHING);
                                        }
                                    }
                                    else if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                        if (!isFirstPointNameFound) {
                                            sentence = sentence + " " + pointNamePlaceholderString;
                                            isFirstPointNameFound = true;
                                            currentRightWord = mainWord;
                                            currentRightWordType = mainWordType;
                                            previousRightAugmentedFiveWordNGramData =
                                                    currentRightAugmentedFiveWordNGramData;
                                            currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                    .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else if (!isSecondPointNameFound){
                                            sentence = sentence + " " + pointNamePlaceholderString;
                                            isSecondPointNameFound = true;
                                            currentRightWord = mainWord;
                                            currentRightWordType = mainWordType;
                                            previousRightAugmentedFiveWordNGramData =
                                                    currentRightAugmentedFiveWordNGramData;
                                            currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                            isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                    .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                            .WordType.NOTHING);
                                        }
                                        else {
                                            canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Writes the partial sentence again after the right end for every entry. Console
                // tracing only; the value is unaffected.
                System.out.println(sentence);
            }

            // Writes one trace line per pass, before the progress check.
            System.out.println(sentence);

            // check if new words were added in the sentence, i.e. if the augmentedFiveWordNGramData lists have changed
            if (oldLeftAugmentedFiveWordNGramData.equals(currentLeftAugmentedFiveWordNGramData)
                    && oldRightAugmentedFiveWordNGramData.equals(currentRightAugmentedFiveWordNGramData)
                    && oldSentenceSize == sentence.length()) {
                // A pass that moved neither side and added no characters would repeat identically
                // forever. It is treated as a dead end, and the method then returns an empty
                // string. Any appended word changes the length, so the length comparison alone
                // already detects progress.
                canSentenceBeBuiltWithCurrentWordAndObservation = false;
            }
        }
        // The loop continues while either end is open and no rule has failed. A stuck end can end
        // the loop only through the no-progress check.
        while ((!isSentenceTerminatedOnTheLeft || !isSentenceTerminatedOnTheRight)
                && canSentenceBeBuiltWithCurrentWordAndObservation);

        // check observation
        if (!canSentenceBeBuiltWithCurrentWordAndObservation) {
            // sentence cannot be built with current observation
            sentence = new String();
        }
        else if (isNegationNeeded && !isNegationIncludedInSentence) {
            // sentence could be built but a negation was expected
            sentence = new String();
        }
        else if (!isNegationNeeded && isNegationIncludedInSentence) {
            // sentence could be built but a negation was not expected
            sentence = new String();
        }
        else if (isFirstPointNameFound && isSecondPointNameFound) {
            // Both point slots hold the same placeholder, so the last one is located first and
            // only that tail is renamed. Example with placeholder '#', first 'A', second 'B': in
            // "# is left of #" the last '#' is at 13, lastIndexOf(" #", 14) gives 12, and the tail
            // is " #". Renaming it gives "# is left of B", and the next step gives "A is left of
            // B". The rightmost slot therefore always receives secondPointName, whichever side
            // filled it.
            String sentenceFromSecondPointPlaceholder = sentence.substring(
                    sentence.lastIndexOf(" " + pointNamePlaceholderString,
                            sentence.lastIndexOf(pointNamePlaceholderString) + 1));
            // Console trace of the tail before and after renaming. Nothing read here feeds back
            // into sentence.
            System.out.println(sentenceFromSecondPointPlaceholder);
            System.out.println(sentenceFromSecondPointPlaceholder.replace(pointNamePlaceholderString, Character.toString(secondPointName)));
            // String.replace swaps every occurrence of the tail text, not just the last one. This
            // step and the next also rewrite the placeholder character wherever it appears inside
            // ordinary words, so the placeholder must be a character that never occurs in
            // relationWord or in any list word.
            sentence = sentence.replace(sentenceFromSecondPointPlaceholder,
                    sentenceFromSecondPointPlaceholder.replace(pointNamePlaceholderString,
                            Character.toString(secondPointName)));
            System.out.println(sentence);
            // Every placeholder still left is on the left of the tail and becomes firstPointName.
            // After the two point slots are filled, exactly one such placeholder remains.
            sentence = sentence.replace(pointNamePlaceholderString, Character.toString(firstPointName)).trim();
            System.out.println(sentence);
        }
        else {
            // sentence could be built but it does not contain both point names
            sentence = new String();
        }

        // Every failure path returns a fresh empty string, never null, so callers can test for
        // emptiness.
        return sentence;
    }

}
