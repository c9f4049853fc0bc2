package torvetor;

import java.awt.Point;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import weka.classifiers.Classifier;
import weka.core.Attribute;
import weka.core.FastVector;

/**
 * Learns which words describe relations between named grid points. It retrains its classifier for
 * each sentence text and stores single-word meanings in relationshipData.
 */
class Student {

    private FastVector fastVector;
    private RelationshipData relationshipData;
    private Classifier classifier;
    /**
     * When true, each classification is printed together with the observation it was made for.
     */
    public boolean isShowModelEnabled;
    
    /**
     * Remove inconsistent sentences from sets of sentences that can be
     * different ways of saying the same thing according to the grid and the
     * rules used. Then learn what words mean from the consistent sentences
     * learned.
     *
     * @param sentencesArrayList arraylist of sentences to be used
     * @param gridViewData data describing the grid image
     */
    public void classifyAndLearnSentencesBasedOnGrid(ArrayList<String> sentencesArrayList, GridViewData gridViewData) {
        // Word meanings are learned at the end of that method, after inconsistent sentences are
        // removed.
        removeInconsistenciesFromSetsOfSentencesBasedOnGrid(sentencesArrayList, gridViewData);
    }

    /**
     * Classifies an observation with the current classifier and reads the
     * predicted value of the class attribute as a boolean.
     *
     * @param innateRelationData observation to classify
     * @param relationWord word or phrase the classifier was trained for
     * @return classification result, or null if classification failed
     */
    private Boolean classifyObservation(ClassifiedInnateRelationData innateRelationData, String relationWord) {
        // Stays null when classification throws, since the exception is logged and not passed on.
        Boolean classificationCode = null;
        try {
            // Index 7 of fastVector is the class attribute, the same index passed to
            // prepareClassifierAndCreateInstancesFromObservations. classifyInstance returns the
            // index of a nominal value, and Boolean.valueOf gives true only for the text "true" in
            // any letter case, so every other label reads as false.
            classificationCode = Boolean.valueOf(((Attribute) fastVector.elementAt(7))
                    .value((int) classifier.classifyInstance(toInstance(innateRelationData))).trim());
        } catch (Exception ex) {
            Logger.getLogger(Student.class.getName()).log(Level.SEVERE, "Error classifying instance", ex);
        }
        if (isShowModelEnabled) {
            System.out.println(innateRelationData.toString());
            System.out.println("\"" + relationWord + "\" classified as " + classificationCode.toString()
                    + " for data listed above");
        }
        return classificationCode;
    }

    /**
     * Analyzes a training set of sentences for a set of grid states to determine
     * whether the various ways of saying the same thing true for those grid
     * conditions are consistent and then assigns meaning to words in those
     * sentences.
     *
     * @param sentencesArrayList arraylist with a sentence or phrase for each
     * sentence set
     * @param gridViewData data describing the grid points laid out in a grid
     * image
     */
    public void removeInconsistenciesFromSetsOfSentencesBasedOnGrid(ArrayList<String> sentencesArrayList, GridViewData gridViewData) {
        ArrayList<ArrayList<SentenceData>> sentenceDataForLearningArrayLists = SentenceData.sortSentencesBasedOnSentenceText(sentencesArrayList);

        int numberOfGroupsOfSentences = sentenceDataForLearningArrayLists.size();                                            //number of ArrayList<SentenceData>

        Point[] points = gridViewData.getPoints();
        int numberOfColumns = gridViewData.getNumberOfColumns();
        int numberOfRows = gridViewData.getNumberOfRows();
        // Points are named by consecutive letters starting at 'A'. With 4 points the last name is
        // 'D'.
        char lastPointName = (char) ('A' + points.length - 1);

        ArrayList<String> sentenceTextWithoutPointNamesArrayList = new ArrayList<String>();

        RelationshipData trainingRelationshipData = new RelationshipData();

        int horizontalGridDimention = gridViewData.getNumberOfColumns();
        int verticalGridDimention = gridViewData.getNumberOfRows();

        //Build training observations for every ordered pair of points for each group of sentences
        for (int firstSentenceGroupNumber = 0; firstSentenceGroupNumber < numberOfGroupsOfSentences; firstSentenceGroupNumber++) {
            int sentenceNumberForSentenceText = 0;
            ArrayList<SentenceData> sentenceDataForSentenceTextWithoutPointNamesArrayList = sentenceDataForLearningArrayLists.get(firstSentenceGroupNumber);
            int numberOfSentencesPerSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.size();
            // Each group must hold at least one sentence, since the first one is read
            // unconditionally.
            SentenceData sentenceDataForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.get(sentenceNumberForSentenceText);
            char firstPointNameForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getFirstPointName();
            char secondPointNameForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getSecondPointName();
            String sentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getSentenceTextWithPointNamesRemoved();

            if (!sentenceTextWithoutPointNamesArrayList.contains(sentenceTextWithoutPointNames)) {
                sentenceTextWithoutPointNamesArrayList.add(sentenceTextWithoutPointNames);
            }

            // Every ordered pair of distinct points yields one observation, so n points give
            // n*(n-1) observations per group. For example, 4 points give 12.
            for (char firstPointNameInLoop = 'A'; firstPointNameInLoop <= lastPointName; firstPointNameInLoop++) {
                for (char secondPointNameInLoop = 'A'; secondPointNameInLoop <= lastPointName; secondPointNameInLoop++) {
                    if (firstPointNameInLoop != secondPointNameInLoop) {
                        int firstPointNumber = firstPointNameInLoop - 'A', secondPointNumber = secondPointNameInLoop - 'A';
                        InnateConcept.HorizontalConcept horizontalConcept = InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]);
                        int horizontalDistance = InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]);
                        InnateConcept.VerticalConcept verticalConcept = InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]);
                        int verticalDistance = InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]);
                        boolean isTouching = InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]);

                        //The pair of points named in the current sentence is a true example, every other pair a false one
                        if (firstPointNameForSentenceTextWithoutPointNames == firstPointNameInLoop && secondPointNameForSentenceTextWithoutPointNames == secondPointNameInLoop) {
                            System.out.println("Sentence \"" + sentenceDataForSentenceTextWithoutPointNames
                                    .getSentenceText() + "\" is treated as true for the concept \"" + sentenceTextWithoutPointNames + "\"");
                            TrainingOrClassifiedInnateRelationData innateRelationData = new TrainingOrClassifiedInnateRelationData(horizontalConcept, horizontalDistance, verticalConcept, verticalDistance, isTouching,
                                    horizontalGridDimention, verticalGridDimention, true);
                            ArrayList<ClassifiedInnateRelationData> currentObservations;
                            // Observations accumulate per text without point names, so groups that
                            // share a text train on one common data set.
                            if (trainingRelationshipData.containsKey(sentenceTextWithoutPointNames)) {
                                currentObservations = (ArrayList) trainingRelationshipData.get(sentenceTextWithoutPointNames);
                            } else {
                                currentObservations = new ArrayList<ClassifiedInnateRelationData>();
                            }
                            currentObservations.add(innateRelationData);
                            trainingRelationshipData.put(sentenceTextWithoutPointNames, currentObservations);

                            if (++sentenceNumberForSentenceText < numberOfSentencesPerSentenceTextWithoutPointNames) {
                                sentenceDataForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.get(sentenceNumberForSentenceText);
                                firstPointNameForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getFirstPointName();
                                secondPointNameForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getSecondPointName();
                                // From here on, observations are filed under the next sentence's
                                // text. A group whose sentences differ in text splits its examples
                                // across several keys.
                                sentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getSentenceTextWithPointNamesRemoved();
                                if (!sentenceTextWithoutPointNamesArrayList.contains(sentenceTextWithoutPointNames)) {
                                    sentenceTextWithoutPointNamesArrayList.add(sentenceTextWithoutPointNames);
                                }
                            } else {
                                // 'A' paired with 'A' can never match, because a point is never
                                // paired with itself here. Once the group's sentences are used up,
                                // every remaining pair becomes a false example.
                                firstPointNameForSentenceTextWithoutPointNames = 'A';
                                secondPointNameForSentenceTextWithoutPointNames = 'A';
                            }
                            if (!sentenceTextWithoutPointNamesArrayList.contains(sentenceTextWithoutPointNames)) {
                                sentenceTextWithoutPointNamesArrayList.add(sentenceTextWithoutPointNames);
                            }
                        } else {
                            //Here is where you create an instance that is false
                            TrainingOrClassifiedInnateRelationData innateRelationData = new TrainingOrClassifiedInnateRelationData(horizontalConcept, horizontalDistance, verticalConcept, verticalDistance,
                                    isTouching, horizontalGridDimention, verticalGridDimention, false);

                            System.out.println("Situation \"" + innateRelationData.toString() + "\" is treated as false for the concept \"" + sentenceTextWithoutPointNames + "\"");
                            ArrayList<ClassifiedInnateRelationData> currentObservations;
                            if (trainingRelationshipData.containsKey(sentenceTextWithoutPointNames)) {
                                currentObservations = (ArrayList) trainingRelationshipData.get(sentenceTextWithoutPointNames);
                            } else {
                                currentObservations = new ArrayList<ClassifiedInnateRelationData>();
                            }
                            currentObservations.add(innateRelationData);
                            trainingRelationshipData.put(sentenceTextWithoutPointNames, currentObservations);
                        }
                    }
                }
            }
        }

        int numberOfSentenceTexts = sentenceTextWithoutPointNamesArrayList.size();

        // One row per group and one column per distinct text. An entry remains true only if no
        // in-range sentence of the group was classified as false.
        boolean[][] isSentenceTextClassifiedAsConsistentWithListOfSentencesInAGroup = new boolean[numberOfGroupsOfSentences][numberOfSentenceTexts];
        for (int sentenceGroupNumber = 0; sentenceGroupNumber < numberOfGroupsOfSentences; sentenceGroupNumber++) {

            ArrayList<SentenceData> sentenceDataForSentenceTextWithoutPointNamesArrayList = sentenceDataForLearningArrayLists.get(sentenceGroupNumber);
            int numberOfSentencesPerSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.size();
            SentenceData sentenceDataForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.get(0);
            String sentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getSentenceTextWithPointNamesRemoved();

            for (int sentenceID = 0; sentenceID < numberOfSentenceTexts; sentenceID++) {
                isSentenceTextClassifiedAsConsistentWithListOfSentencesInAGroup[sentenceGroupNumber][sentenceID] = true;

                ArrayList<ClassifiedInnateRelationData> currentObservations = (ArrayList) trainingRelationshipData.get(sentenceTextWithoutPointNames);
                // The classifier is rebuilt from this group's own observations on every pass of
                // the loop over texts.
                prepareClassifierAndCreateInstancesFromObservations(currentObservations, 7, sentenceTextWithoutPointNames);

                // Stops at the first sentence classified as false, which leaves the group marked
                // inconsistent for this text.
                for (int sentenceNumberForSentenceText = 0; sentenceNumberForSentenceText < numberOfSentencesPerSentenceTextWithoutPointNames && isSentenceTextClassifiedAsConsistentWithListOfSentencesInAGroup[sentenceGroupNumber][sentenceID]; sentenceNumberForSentenceText++) {
                    sentenceDataForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.get(sentenceNumberForSentenceText);
                    int firstPointNumber = sentenceDataForSentenceTextWithoutPointNames.getFirstPointName() - 'A';
                    int secondPointNumber = sentenceDataForSentenceTextWithoutPointNames.getSecondPointName() - 'A';
                    // Only names past lastPointName are caught here. Such a sentence is dropped
                    // from its group for this pass and every later one.
                    if (firstPointNumber < points.length && secondPointNumber < points.length) {
                        isSentenceTextClassifiedAsConsistentWithListOfSentencesInAGroup[sentenceGroupNumber][sentenceID] = classifyObservation(new ClassifiedInnateRelationData(InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                numberOfColumns, numberOfRows), sentenceTextWithoutPointNames);
                    } else {
                        System.out.println("Error in sentence \"" + sentenceDataForSentenceTextWithoutPointNames.getSentenceText() + "\" since \"" + Character.toString(lastPointName) + "\" is the last point name allowed so the sentence will be removed");
                        sentenceDataForSentenceTextWithoutPointNamesArrayList.remove(sentenceDataForSentenceTextWithoutPointNames);
                        // Stepping the index and the count back makes the sentence that shifted
                        // into this slot get checked instead of skipped. For example, removing
                        // index 2 of 5 leaves 4 sentences, with the old index 3 now at 2.
                        sentenceNumberForSentenceText--;
                        numberOfSentencesPerSentenceTextWithoutPointNames--;
                        sentenceDataForLearningArrayLists.set(sentenceGroupNumber, sentenceDataForSentenceTextWithoutPointNamesArrayList);
                    }
                }
            }
        }

        ArrayList<ArrayList<String>> conceptStringArrayLists = new ArrayList<ArrayList<String>>();
        ArrayList<ArrayList<ArrayList<SentenceData>>> sentenceDataArrayLists = new ArrayList<ArrayList<ArrayList<SentenceData>>>();
        for (int keyID = 0; keyID < numberOfSentenceTexts; keyID++) {
            System.out.println("Sentences classiffied as consistent for true: X " + sentenceTextWithoutPointNamesArrayList.get(keyID) + " Y:");

            ArrayList<String> conceptStringArrayList;
            conceptStringArrayLists.add(conceptStringArrayList = new ArrayList<String>());
            ArrayList<ArrayList<SentenceData>> sentenceDataForPhraseOrKeyWordArrayLists, sentenceDataArrayList;
            sentenceDataArrayLists.add(sentenceDataForPhraseOrKeyWordArrayLists = new ArrayList<ArrayList<SentenceData>>());
            for (int sentenceGroupNumber = 0; sentenceGroupNumber < numberOfGroupsOfSentences; sentenceGroupNumber++) {
                if (isSentenceTextClassifiedAsConsistentWithListOfSentencesInAGroup[sentenceGroupNumber][keyID]) {
                    String sentenceTextWithoutPointNames = sentenceDataForLearningArrayLists.get(sentenceGroupNumber).get(0).getSentenceTextWithPointNamesRemoved();
                    conceptStringArrayList.add(sentenceTextWithoutPointNames);
                    sentenceDataArrayList = sentenceDataForLearningArrayLists.get(sentenceGroupNumber);
                    sentenceDataForPhraseOrKeyWordArrayLists.add(sentenceDataArrayList);
                    // Only texts with no space, meaning a single word, are stored as learned
                    // meanings, and longer phrases stay in the training data only.
                    // relationshipData must be non-null by this point.
                    if (sentenceTextWithoutPointNames.split(" ").length == 1) {
                        relationshipData.put(sentenceTextWithoutPointNames, trainingRelationshipData.get(sentenceTextWithoutPointNames));
                    }
                }
            }
            System.out.println(sentenceDataForPhraseOrKeyWordArrayLists);
            conceptStringArrayLists.set(keyID, conceptStringArrayList);
            sentenceDataArrayLists.set(keyID, sentenceDataForPhraseOrKeyWordArrayLists);
            System.out.println();
        }

        // After the pairwise pass below, a text stays in two concepts only when each of their
        // lists holds just that one text.
        int numberOfConcepts = conceptStringArrayLists.size();
        for (int firstConceptNumber = 0; firstConceptNumber < numberOfConcepts; firstConceptNumber++) {
            ArrayList<ArrayList<SentenceData>> firstSentenceDataArrayList = sentenceDataArrayLists.get(firstConceptNumber);
            ArrayList<String> firstConceptStringArrayList = conceptStringArrayLists.get(firstConceptNumber);
            for (int secondConceptNumber = 0; secondConceptNumber < numberOfConcepts; secondConceptNumber++) {
                if (firstConceptNumber != secondConceptNumber) {
                    ArrayList<ArrayList<SentenceData>> secondSentenceDataArrayList = sentenceDataArrayLists.get(secondConceptNumber);
                    ArrayList<String> secondConceptStringArrayList = conceptStringArrayLists.get(secondConceptNumber);
                    int numberOfConceptTexts = firstConceptStringArrayList.size();
                    for (int i = 0; i < numberOfConceptTexts; i++) {
                        String sentenceTextWithoutPointNames = firstConceptStringArrayList.get(i);
                        if (secondConceptStringArrayList.contains(sentenceTextWithoutPointNames)) {
                            // A shared text is removed from the second concept if that concept
                            // holds more than one text, otherwise from the first concept if it
                            // does. A concept's list is never emptied by this step.
                            if (secondConceptStringArrayList.size() > 1) {
                                // The index must be looked up before the string is removed.
                                // Removing at the same index keeps the two lists parallel.
                                secondSentenceDataArrayList.remove(secondConceptStringArrayList.indexOf(sentenceTextWithoutPointNames));
                                secondConceptStringArrayList.remove(sentenceTextWithoutPointNames);
                            } else if (firstConceptStringArrayList.contains(sentenceTextWithoutPointNames) && firstConceptStringArrayList.size() > 1) {
                                firstSentenceDataArrayList.remove(i);
                                // Stepping i back makes the element that shifted into slot i the
                                // next one examined.
                                firstConceptStringArrayList.remove(i--);
                                numberOfConceptTexts--;
                            }
                        }
                    }
                    sentenceDataArrayLists.set(secondConceptNumber, secondSentenceDataArrayList);
                    conceptStringArrayLists.set(secondConceptNumber, secondConceptStringArrayList);
                }
            }
            sentenceDataArrayLists.set(firstConceptNumber, firstSentenceDataArrayList);
            conceptStringArrayLists.set(firstConceptNumber, firstConceptStringArrayList);
        }

        for (int phraseOrKeyWordID = 0; phraseOrKeyWordID < numberOfSentenceTexts; phraseOrKeyWordID++) {
            String phraseOrKeyWord = sentenceTextWithoutPointNamesArrayList.get(phraseOrKeyWordID);
            System.out.println("Set of sentences with subsets saying the concept \"" + phraseOrKeyWord + "\" in different words removed:");
            System.out.println(sentenceDataArrayLists.get(phraseOrKeyWordID));
        }

        // Learning uses the groups with out-of-range sentences removed, not the pruned concept
        // lists built above.
        learnWordMeaningAndFunctionsInSortedSentencesBasedOnGrid(sentenceDataForLearningArrayLists, gridViewData);
    }
}
