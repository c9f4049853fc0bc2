package torvetor;

import java.awt.Point;
import java.util.ArrayList;

/**
 * Keeps the learned vocabulary and relation observations between calls, so each call builds on
 * what earlier calls learned.
 */
class Student {
    /**
     * Maps a word to the observations its classifier is trained on. Accepted words have their
     * observation list stored under the word.
     */
    private RelationshipData relationshipData;
    /**
     * Holds at most one entry per main word, because new n-grams are merged into a matching entry
     * before any append happens.
     */
    private ArrayList<AugmentedFiveWordNGramData> augmentedFiveWordNGramDataArrayList;
    /**
     * Grows with every call and is never reset here, so the verb ratio below is measured over all
     * sentences seen so far.
     */
    private int numberOfSentences = 0;
    
    /**
     * Learns word types and spatial relations from sentence sets that all describe the grid's
     * points. Phase (1) merges the sentence n-grams into the student list. Phase (2) tries to
     * confirm relation words and negations by training and testing a classifier per word. Phase
     * (3) drops the sets whose text contains a learned relation and relearns on the rest.
     * relationshipData and the n-gram list are used without null checks, so both must be set
     * before this is called. Point names must index into gridViewData's points, or the array
     * access throws.
     */
    public void learnWordMeaningAndFunctionsInSortedSentencesBasedOnGrid(ArrayList<ArrayList<SentenceData>> sentenceDataArrayListSets, GridViewData gridViewData) {
        int numberOfSetsOfSentences = sentenceDataArrayListSets.size();
        // Points are indexed by point name, 'A' being index 0. Every point name used in a sentence
        // must lie within this array.
        Point[] points = gridViewData.getPoints();
        int numberOfColumns = gridViewData.getNumberOfColumns();
        int numberOfRows = gridViewData.getNumberOfRows();
        boolean isSecondWordFound = false;
        
        // (1) update or add new multiple-word gram data and learn parts of speech:
        int numberOfAugmentedFiveWordNGramDatasFromStudent = augmentedFiveWordNGramDataArrayList.size();
        for (int setNumber = 0; setNumber < numberOfSetsOfSentences; setNumber++) {
            ArrayList<SentenceData> sentenceDataForSentenceTextArrayList = sentenceDataArrayListSets.get(setNumber);
            int numberOfSentencesFromSet = sentenceDataForSentenceTextArrayList.size();
            // Sentences from every set are added to the running total that the verb ratio divides
            // by.
            numberOfSentences += numberOfSentencesFromSet;
            for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesFromSet; sentenceNumber++) {
                ArrayList<AugmentedFiveWordNGramData> augmentedFiveWordNGramDataArrayListFromSentenceData = sentenceDataForSentenceTextArrayList.get(sentenceNumber).getAugmentedFiveWordNGramDataArrayList();
                int numberOfAugmentedFiveWordNGramDatasFromSentenceData = augmentedFiveWordNGramDataArrayListFromSentenceData.size();
                for (int augmentedFiveWordNGramDataNumberFromSentenceData = 0; augmentedFiveWordNGramDataNumberFromSentenceData < numberOfAugmentedFiveWordNGramDatasFromSentenceData; augmentedFiveWordNGramDataNumberFromSentenceData++) {
                    AugmentedFiveWordNGramData augmentedFiveWordNGramDataFromSentenceData = augmentedFiveWordNGramDataArrayListFromSentenceData.get(augmentedFiveWordNGramDataNumberFromSentenceData);
                    boolean isAugmentedFiveWordNGramDataInStudent = false;
                    // The search ends at the first student entry that accepts the merge, so at
                    // most one entry is updated per sentence n-gram.
                    for (int augmentedFiveWordNGramDataNumberFromStudent = 0; augmentedFiveWordNGramDataNumberFromStudent < numberOfAugmentedFiveWordNGramDatasFromStudent && !isAugmentedFiveWordNGramDataInStudent; augmentedFiveWordNGramDataNumberFromStudent++) {
                        AugmentedFiveWordNGramData augmentedFiveWordNGramDataFromStudent = augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumberFromStudent);
                        // The assignment is deliberate. A successful merge both ends the inner
                        // search and stops the n-gram being appended below, so each main word is
                        // kept only once.
                        if (isAugmentedFiveWordNGramDataInStudent = augmentedFiveWordNGramDataFromStudent.addNewOccurencesOfMainWord(augmentedFiveWordNGramDataFromSentenceData)) {
                            // The merged entry is written back at the same index.
                            augmentedFiveWordNGramDataArrayList.set(augmentedFiveWordNGramDataNumberFromStudent, augmentedFiveWordNGramDataFromStudent);
                        }
                    }
                    if (!isAugmentedFiveWordNGramDataInStudent) {
                        // An n-gram whose main word is not yet known is stored as it is and
                        // counted as an entry.
                        augmentedFiveWordNGramDataArrayList.add(augmentedFiveWordNGramDataFromSentenceData);
                        // The count grows with every new entry, so n-grams added from later
                        // sentences in this same call are matched against it. Every later loop in
                        // the method uses this count as its upper bound.
                        numberOfAugmentedFiveWordNGramDatasFromStudent++;
                    }
                }
            }
        }
        
        // words occurring in most sentences are taken as verbs
        for (int augmentedFiveWordNGramDataNumber = 0; augmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; augmentedFiveWordNGramDataNumber++) {
            AugmentedFiveWordNGramData augmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumber);
            // numberOfSentences counts every sentence seen across all calls, not only this call's
            // sets. For example, with 8 sentences and a word seen 7 times the ratio is 0.875, so
            // the word becomes a verb. With 6 occurrences the ratio is exactly 0.75 and the type
            // is left unchanged.
            double ratio = (double) augmentedFiveWordNGramData.getNumberOfOccurencesOfMainWord() / numberOfSentences;
            AugmentedFiveWordNGramData.WordType wordType = augmentedFiveWordNGramData.getMainWordType();
            // The upper bound of 1.0 excludes words counted more often than there are sentences.
            // Only UNKNOWN or NOTHING words are promoted, so a type learned earlier is never
            // overwritten here.
            if (ratio <= 1.0 && ratio > 0.75 && (wordType == AugmentedFiveWordNGramData.WordType.UNKNOWN || wordType == AugmentedFiveWordNGramData.WordType.NOTHING)) {
                augmentedFiveWordNGramDataArrayList.set(augmentedFiveWordNGramDataNumber, augmentedFiveWordNGramData.setMainWordType(AugmentedFiveWordNGramData.WordType.VERB));
            }
        }
        
        // (2) find the most likely relation words:
        for (int firstAugmentedFiveWordNGramDataNumber = 0; firstAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; firstAugmentedFiveWordNGramDataNumber++) {
            AugmentedFiveWordNGramData firstAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(firstAugmentedFiveWordNGramDataNumber);
            AugmentedFiveWordNGramData.WordType firstMainWordType = firstAugmentedFiveWordNGramData.getMainWordType();
            // Only relation verbs get this first check. Other types go straight to the pairwise
            // search below.
            if (firstMainWordType == AugmentedFiveWordNGramData.WordType.RELATION_VERB) {
                String firstMainWord = firstAugmentedFiveWordNGramData.getMainWord();
                ArrayList<SentenceData> sentencesMeantToBeFalseForTrainingArrayList, sentencesMeantToBeTrueForTrainingArrayList; // false refers to non-relational
                sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();
                sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
                
                // sentence sets containing the relation verb are positive examples:
                for (int setNumber = 0; setNumber < numberOfSetsOfSentences; setNumber++) {
                    ArrayList<SentenceData> sentenceDataForSentenceTextArrayList = sentenceDataArrayListSets.get(setNumber);
                    int numberOfSentencesFromSet = sentenceDataForSentenceTextArrayList.size();
                    // Empty sets carry no text and are skipped.
                    if (numberOfSentencesFromSet > 0) {
                        String sentenceText = sentenceDataForSentenceTextArrayList.get(0).getSentenceTextWithPointNamesRemoved();
                        // Every sentence of a set whose first sentence contains the relation verb
                        // becomes a positive example.
                        if (sentenceText.contains(firstMainWord)) {
                            sentencesMeantToBeTrueForTrainingArrayList.addAll(sentenceDataForSentenceTextArrayList);
                        }
                    }
                }
                
                SentenceData sentenceData;
                int firstPointNumber, secondPointNumber;
                ArrayList<ClassifiedInnateRelationData> innateRelationDatas;
                // New observations are appended to whatever list is stored for the word, so
                // earlier training data keeps counting.
                if (relationshipData.containsKey(firstMainWord)) {
                    innateRelationDatas = relationshipData.get(firstMainWord);
                }
                else {
                    innateRelationDatas = new ArrayList<>();
                }
                // point names are capital letters, so 'A' maps to the first point
                int numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    // All five features are computed from the same ordered pair, first point to
                    // second point. Swapping the pair can change the direction features.
                    TrainingOrClassifiedInnateRelationData innateRelationData = new TrainingOrClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows, false
                    );
                    innateRelationDatas.add(innateRelationData);
                }
                numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                    // For example, point name 'C' gives 'C' - 'A' = 2, which selects points[2].
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    TrainingOrClassifiedInnateRelationData innateRelationData = new TrainingOrClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows, true
                    );
                    innateRelationDatas.add(innateRelationData);
                }
                // The classifier is trained on the whole list: observations already stored under
                // this word plus the ones appended just above.
                prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, firstMainWord);
                
                // every training sentence must be classified as expected
                boolean isEverySentenceConsistentWithChoosenWord = true;
                numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                // The flag is part of the loop condition, so checking stops at the first example
                // that classifies the wrong way. Examples labelled false must classify as false.
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    // Classification uses the same features as training, but with no label
                    // attached.
                    isEverySentenceConsistentWithChoosenWord = !classifyObservation(new ClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows), firstMainWord);
                }
                numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                // This loop runs only if every false example passed. It requires each true example
                // to classify as true.
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    isEverySentenceConsistentWithChoosenWord = classifyObservation(new ClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows), firstMainWord);
                }
                
                // A relation verb whose examples all classify as expected keeps its type and has
                // its observations stored. In either case, execution falls through to the pairwise
                // search below.
                if (isEverySentenceConsistentWithChoosenWord) {
                    relationshipData.put(firstMainWord, innateRelationDatas);
                }
                else {
                    // An inconsistent relation verb is demoted to a plain verb, and nothing is
                    // stored for it.
                    augmentedFiveWordNGramDataArrayList.set(firstAugmentedFiveWordNGramDataNumber, firstAugmentedFiveWordNGramData.setMainWordType(AugmentedFiveWordNGramData.WordType.VERB));
                    // The type is re-read from the entry so that the skip test below sees the
                    // value left by setMainWordType. A demoted VERB is not skipped, so the word
                    // still goes on to the pairwise search.
                    firstMainWordType = firstAugmentedFiveWordNGramData.getMainWordType();
                }
            }
            // skip words without type, point names, relations and negations:
            if ((firstMainWordType == AugmentedFiveWordNGramData.WordType.NOTHING) || (firstMainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) || (firstMainWordType == AugmentedFiveWordNGramData.WordType.RELATION) || (firstMainWordType == AugmentedFiveWordNGramData.WordType.NEGATION)) {
                continue;
            }
            
            String firstMainWord = firstAugmentedFiveWordNGramData.getMainWord();
            boolean isEverySentenceConsistentWithChoosenWord = true;
            
            // Every other stored word is tried as a partner whose presence marks a sentence set as
            // negative.
            for (int secondAugmentedFiveWordNGramDataNumber = 0; secondAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent && !isSecondWordFound; secondAugmentedFiveWordNGramDataNumber++) {
                // A word is never paired with itself.
                if (firstAugmentedFiveWordNGramDataNumber == secondAugmentedFiveWordNGramDataNumber) {
                    continue;
                }
                AugmentedFiveWordNGramData secondAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(secondAugmentedFiveWordNGramDataNumber);
                AugmentedFiveWordNGramData.WordType secondMainWordType = secondAugmentedFiveWordNGramData.getMainWordType();
                // The same types skipped for the first word are skipped for the candidate second
                // word.
                if ((secondMainWordType == AugmentedFiveWordNGramData.WordType.NOTHING) || (secondMainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) || (secondMainWordType == AugmentedFiveWordNGramData.WordType.RELATION) || (secondMainWordType == AugmentedFiveWordNGramData.WordType.NEGATION)) {
                    continue;
                }
                String secondMainWord = secondAugmentedFiveWordNGramData.getMainWord();
                ArrayList<SentenceData> sentencesMeantToBeFalseForTrainingArrayList, sentencesMeantToBeTrueForTrainingArrayList; // false refers to non-relational
                sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
                sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();

                // sentences containing both words are negative examples, those containing only the first word positive ones:
                int numberOfGroups = numberOfSetsOfSentences;
                for (int setNumber = 0; setNumber < numberOfGroups; setNumber++) {
                    ArrayList<SentenceData> sentenceDataForSentenceTextArrayList = sentenceDataArrayListSets.get(setNumber);
                    int numberOfSentencesFromSet = sentenceDataForSentenceTextArrayList.size();
                    if (numberOfSentencesFromSet > 0) {
                        // Only the first sentence of a set is checked against the words, and the
                        // whole set is labelled by it. Every sentence in a set is treated as
                        // sharing that text.
                        String sentenceText = sentenceDataForSentenceTextArrayList.get(0).getSentenceTextWithPointNamesRemoved();
                        // String.contains matches any substring and is case-sensitive, so a short
                        // word also matches inside a longer word.
                        if (sentenceText.contains(secondMainWord) && sentenceText.contains(firstMainWord)) {
                            // A set containing both words is a negative example for the first
                            // word.
                            sentencesMeantToBeFalseForTrainingArrayList.addAll(sentenceDataForSentenceTextArrayList);
                        }
                        else if (sentenceText.contains(firstMainWord) && !sentenceText.contains(secondMainWord)) {
                            // A set containing only the first word is a positive example for it.
                            sentencesMeantToBeTrueForTrainingArrayList.addAll(sentenceDataForSentenceTextArrayList);
                        }
                    }
                }

            // A word is tested only when both negative and positive examples exist, so training
            // always sees both labels.
            if (sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                int numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                SentenceData sentenceData;
                int firstPointNumber, secondPointNumber;

                ArrayList<ClassifiedInnateRelationData> innateRelationDatas;
                // As in the relation-verb step, the stored observations for the first word are
                // reused and extended rather than replaced.
                if (relationshipData.containsKey(firstMainWord)) {
                    innateRelationDatas = relationshipData.get(firstMainWord);
                }
                else {
                    innateRelationDatas = new ArrayList<>();
                }
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    TrainingOrClassifiedInnateRelationData innateRelationData = new TrainingOrClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows, false
                    );
                    innateRelationDatas.add(innateRelationData);
                }
                numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    TrainingOrClassifiedInnateRelationData innateRelationData = new TrainingOrClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows, true
                    );
                    innateRelationDatas.add(innateRelationData);
                }
                prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, firstMainWord);
                
                isEverySentenceConsistentWithChoosenWord = true;
                numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    isEverySentenceConsistentWithChoosenWord = !classifyObservation(new ClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows), firstMainWord);
                }
                numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    isEverySentenceConsistentWithChoosenWord = classifyObservation(new ClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows), firstMainWord);
                }
            
                // the first word is a relation and the second one its negation
                if (isEverySentenceConsistentWithChoosenWord && sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                    // Full consistency makes the first word a relation and stores its
                    // observations. The second word, which appeared alongside it in the negative
                    // sets, becomes a negation.
                    augmentedFiveWordNGramDataArrayList.set(firstAugmentedFiveWordNGramDataNumber, firstAugmentedFiveWordNGramData.setMainWordType(AugmentedFiveWordNGramData.WordType.RELATION));
                    firstMainWordType = firstAugmentedFiveWordNGramData.getMainWordType();
                    relationshipData.put(firstMainWord, innateRelationDatas);
                    augmentedFiveWordNGramDataArrayList.set(secondAugmentedFiveWordNGramDataNumber, secondAugmentedFiveWordNGramData.setMainWordType(secondMainWordType = AugmentedFiveWordNGramData.WordType.NEGATION));
                }
            }
            }
        }
        
        // learn relations of unknown words that appear next to a negation:
        ArrayList<AugmentedFiveWordNGramData> negationAugmentedFiveWordNGramDataArrayList, relationAugmentedFiveWordNGramDataArrayList;
        negationAugmentedFiveWordNGramDataArrayList = new ArrayList<>();
        relationAugmentedFiveWordNGramDataArrayList = new ArrayList<>();
        boolean isTheChoosenWordAsNegationATrueNegation = false;
        
        for (int firstAugmentedFiveWordNGramDataNumber = 0; firstAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; firstAugmentedFiveWordNGramDataNumber++) {
            AugmentedFiveWordNGramData firstAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(firstAugmentedFiveWordNGramDataNumber);
            AugmentedFiveWordNGramData.WordType firstMainWordType = firstAugmentedFiveWordNGramData.getMainWordType();
            if (firstMainWordType != AugmentedFiveWordNGramData.WordType.NEGATION) {
                // contains keeps each relation in the list only once, even if this loop meets the
                // same entry again.
                if (firstMainWordType == AugmentedFiveWordNGramData.WordType.RELATION && !relationAugmentedFiveWordNGramDataArrayList.contains(firstAugmentedFiveWordNGramData)) {
                    relationAugmentedFiveWordNGramDataArrayList.add(firstAugmentedFiveWordNGramData);
                }
                continue;
            }
            // Only NEGATION words get past this point, and each one is tried against every UNKNOWN
            // word.
            negationAugmentedFiveWordNGramDataArrayList.add(firstAugmentedFiveWordNGramData);
            String firstMainWord = firstAugmentedFiveWordNGramData.getMainWord();
        
            ArrayList<SentenceData> sentencesMeantToBeFalseForTrainingArrayList, sentencesMeantToBeTrueForTrainingArrayList; // false refers to non-relational
            sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();
            sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
            for (int secondAugmentedFiveWordNGramDataNumber = 0; secondAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; secondAugmentedFiveWordNGramDataNumber++) {
                if (firstAugmentedFiveWordNGramDataNumber == secondAugmentedFiveWordNGramDataNumber) {
                    continue;
                }
                AugmentedFiveWordNGramData secondAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(secondAugmentedFiveWordNGramDataNumber);
                AugmentedFiveWordNGramData.WordType secondMainWordType = secondAugmentedFiveWordNGramData.getMainWordType();
                // Only words whose type is still UNKNOWN are tested as relations against a
                // negation.
                if (secondMainWordType != AugmentedFiveWordNGramData.WordType.UNKNOWN) {
                    continue;
                }
                String secondMainWord = secondAugmentedFiveWordNGramData.getMainWord();
                ArrayList<ClassifiedInnateRelationData> innateRelationDatas;
                // Observations already stored for the candidate word are extended, so repeated
                // calls accumulate training data.
                if (relationshipData.containsKey(secondMainWord)) {
                    innateRelationDatas = relationshipData.get(secondMainWord);
                }
                else {
                    innateRelationDatas = new ArrayList<>();
                }
                // The example lists are rebuilt for each candidate word so that sets collected for
                // one word are not counted for another.
                sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();
                sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
                // one group of sentence containing two words and only one of the words:
                for (int sentenceGroupNumber = 0; sentenceGroupNumber < numberOfSetsOfSentences; sentenceGroupNumber++) {
                    ArrayList<SentenceData> sentenceDataArrayList = sentenceDataArrayListSets.get(sentenceGroupNumber);
                    SentenceData sentenceData;
                    int firstPointNumber, secondPointNumber;
                    int numberOfSentenceData = sentenceDataArrayList.size();
                    if (numberOfSentenceData > 0) {
                        sentenceData = sentenceDataArrayList.get(0);
                        // This phase matches against the full sentence text, point names included,
                        // whereas phase (2) uses the text with point names removed.
                        String sentenceText = sentenceData.getSentenceText();
                        // In this phase, training observations are appended as each set is
                        // classified, not after all sets have been collected.
                        if (sentenceText.contains(firstMainWord) && sentenceText.contains(secondMainWord)) {
                            sentencesMeantToBeFalseForTrainingArrayList.addAll(sentenceDataArrayList);
                            for (int sentenceDataNumber = 0; sentenceDataNumber < numberOfSentenceData; sentenceDataNumber++) {
                                sentenceData = sentenceDataArrayList.get(sentenceDataNumber);
                                firstPointNumber = sentenceData.getFirstPointName() - 'A';
                                secondPointNumber = sentenceData.getSecondPointName() - 'A';
                                innateRelationDatas.add(new TrainingOrClassifiedInnateRelationData(
                                    InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                    numberOfColumns, numberOfRows, false
                                ));
                            }
                        }
                        else if (sentenceText.contains(secondMainWord) && !sentenceText.contains(firstMainWord)) {
                            sentencesMeantToBeTrueForTrainingArrayList.addAll(sentenceDataArrayList);
                            for (int sentenceDataNumber = 0; sentenceDataNumber < numberOfSentenceData; sentenceDataNumber++) {
                                sentenceData = sentenceDataArrayList.get(sentenceDataNumber);
                                firstPointNumber = sentenceData.getFirstPointName() - 'A';
                                secondPointNumber = sentenceData.getSecondPointName() - 'A';
                                innateRelationDatas.add(new TrainingOrClassifiedInnateRelationData(
                                    InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                    numberOfColumns, numberOfRows, true
                                ));
                            }
                        }
                    }
                
                    // This check sits inside the group loop. Once both example lists have entries,
                    // the classifier is retrained and retested after every later group. A word can
                    // therefore be accepted partway through the scan and stored again each time a
                    // later group still classifies consistently.
                    if (sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                        // Training uses the candidate word's own observations, not the negation's.
                        prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, secondMainWord);
                        boolean isEverySentenceConsistentWithChoosenWord = true;
                        
                        int numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                        for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                            sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                            firstPointNumber = sentenceData.getFirstPointName() - 'A';
                            secondPointNumber = sentenceData.getSecondPointName() - 'A';
                            isEverySentenceConsistentWithChoosenWord = !classifyObservation(new ClassifiedInnateRelationData(
                                InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                numberOfColumns, numberOfRows), secondMainWord);
                        }
                        numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                        for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                            sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                            firstPointNumber = sentenceData.getFirstPointName() - 'A';
                            secondPointNumber = sentenceData.getSecondPointName() - 'A';
                            isEverySentenceConsistentWithChoosenWord = classifyObservation(new ClassifiedInnateRelationData(
                                InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                numberOfColumns, numberOfRows), secondMainWord);
                        }
                    
                        if (isEverySentenceConsistentWithChoosenWord) {
                            // Records that at least one UNKNOWN word was confirmed against some
                            // negation. This flag alone decides whether the role swap below runs.
                            isTheChoosenWordAsNegationATrueNegation = true;
                            augmentedFiveWordNGramDataArrayList.set(secondAugmentedFiveWordNGramDataNumber, secondAugmentedFiveWordNGramData.setMainWordType(AugmentedFiveWordNGramData.WordType.RELATION));
                            // The check after setMainWordType adds the word to the relation list
                            // only if its type now reads RELATION.
                            if (secondAugmentedFiveWordNGramData.getMainWordType() == AugmentedFiveWordNGramData.WordType.RELATION && !relationAugmentedFiveWordNGramDataArrayList.contains(secondAugmentedFiveWordNGramData)) {
                                relationAugmentedFiveWordNGramDataArrayList.add(secondAugmentedFiveWordNGramData);
                            }
                            // The observation list is stored under the relation word, which is the
                            // candidate, not the negation.
                            relationshipData.put(secondMainWord, innateRelationDatas);
                        }
                    }
                }
            }
        }
        // with a single unconfirmed negation and a single relation, swap their roles and relearn:
        if (!isTheChoosenWordAsNegationATrueNegation && relationAugmentedFiveWordNGramDataArrayList.size() == 1 && negationAugmentedFiveWordNGramDataArrayList.size() == 1) {
            int numberOfFalseNegations = negationAugmentedFiveWordNGramDataArrayList.size();
            for (int falseNegationNumber = 0; falseNegationNumber < numberOfFalseNegations; falseNegationNumber++) {
                AugmentedFiveWordNGramData falseNegationAugmentedFiveWordNGramData = negationAugmentedFiveWordNGramDataArrayList.get(falseNegationNumber);
                // The entry was taken from the main list itself, so indexOf finds its current
                // position.
                int indexOfFalseNegation = augmentedFiveWordNGramDataArrayList.indexOf(falseNegationAugmentedFiveWordNGramData);
                // Resetting the former negation to UNKNOWN makes it a candidate in the relearning
                // loop below, which only tests words whose type is UNKNOWN.
                augmentedFiveWordNGramDataArrayList.set(indexOfFalseNegation, falseNegationAugmentedFiveWordNGramData.forceMainWordTypeToUnknown());
            }
            int numberOfFalseRelations = relationAugmentedFiveWordNGramDataArrayList.size();
            for (int falseRelationNumber = 0; falseRelationNumber < numberOfFalseRelations; falseRelationNumber++) {
                AugmentedFiveWordNGramData falseRelationFiveGramData = relationAugmentedFiveWordNGramDataArrayList.get(falseRelationNumber);
                int indexOfFalseRelation = augmentedFiveWordNGramDataArrayList.indexOf(falseRelationFiveGramData);
                // The former relation is reset to UNKNOWN and then made the negation that the
                // relearning loop starts from.
                augmentedFiveWordNGramDataArrayList.set(indexOfFalseRelation, falseRelationFiveGramData.forceMainWordTypeToUnknown().setMainWordType(AugmentedFiveWordNGramData.WordType.NEGATION));
            }
            // Repeats the negation-against-unknown learning with the swapped roles, using the same
            // sets and counts as before.
            for (int firstAugmentedFiveWordNGramDataNumber = 0; firstAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; firstAugmentedFiveWordNGramDataNumber++) {
                AugmentedFiveWordNGramData firstAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(firstAugmentedFiveWordNGramDataNumber);
                if (firstAugmentedFiveWordNGramData.getMainWordType() != AugmentedFiveWordNGramData.WordType.NEGATION) {
                    continue;
                }
                negationAugmentedFiveWordNGramDataArrayList.add(firstAugmentedFiveWordNGramData);
                String firstMainWord = firstAugmentedFiveWordNGramData.getMainWord();

                ArrayList<SentenceData> sentencesMeantToBeFalseForTrainingArrayList, sentencesMeantToBeTrueForTrainingArrayList; // false refers to non-relational
                sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();
                sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
                for (int secondAugmentedFiveWordNGramDataNumber = 0; secondAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; secondAugmentedFiveWordNGramDataNumber++) {
                    if (firstAugmentedFiveWordNGramDataNumber == secondAugmentedFiveWordNGramDataNumber) {
                        continue;
                    }
                    AugmentedFiveWordNGramData secondAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(secondAugmentedFiveWordNGramDataNumber);
                    AugmentedFiveWordNGramData.WordType secondMainWordType = secondAugmentedFiveWordNGramData.getMainWordType();
                    // Only UNKNOWN words are tested, which includes the former negation just
                    // reset.
                    if (secondMainWordType == AugmentedFiveWordNGramData.WordType.UNKNOWN) {
                        String secondMainWord = secondAugmentedFiveWordNGramData.getMainWord();
                        ArrayList<ClassifiedInnateRelationData> innateRelationDatas;
                        if (relationshipData.containsKey(secondMainWord)) {
                            innateRelationDatas = relationshipData.get(secondMainWord);
                        }
                        else {
                            innateRelationDatas = new ArrayList<>();
                        }
                        sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();
                        sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
                        // one group of sentence containing two words and only one of the words:
                        for (int sentenceGroupNumber = 0; sentenceGroupNumber < numberOfSetsOfSentences; sentenceGroupNumber++) {
                            ArrayList<SentenceData> sentenceDataArrayList = sentenceDataArrayListSets.get(sentenceGroupNumber);
                            SentenceData sentenceData;
                            int firstPointNumber, secondPointNumber;
                            int numberOfSentenceData = sentenceDataArrayList.size();
                            if (numberOfSentenceData > 0) {
                                sentenceData = sentenceDataArrayList.get(0);
                                // The full sentence text is used here too, so point names can take
                                // part in the substring match.
                                String sentenceText = sentenceData.getSentenceText();
                                if (sentenceText.contains(firstMainWord) && sentenceText.contains(secondMainWord)) {
                                    sentencesMeantToBeFalseForTrainingArrayList.addAll(sentenceDataArrayList);
                                    for (int sentenceDataNumber = 0; sentenceDataNumber < numberOfSentenceData; sentenceDataNumber++) {
                                        sentenceData = sentenceDataArrayList.get(sentenceDataNumber);
                                        firstPointNumber = sentenceData.getFirstPointName() - 'A';
                                        secondPointNumber = sentenceData.getSecondPointName() - 'A';
                                        innateRelationDatas.add(new TrainingOrClassifiedInnateRelationData(
                                            InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                                            InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                            InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                            InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                            InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                            numberOfColumns, numberOfRows, false
                                        ));
                                    }
                                }
                                else if (sentenceText.contains(secondMainWord) && !sentenceText.contains(firstMainWord)) {
                                    sentencesMeantToBeTrueForTrainingArrayList.addAll(sentenceDataArrayList);
                                    for (int sentenceDataNumber = 0; sentenceDataNumber < numberOfSentenceData; sentenceDataNumber++) {
                                        sentenceData = sentenceDataArrayList.get(sentenceDataNumber);
                                        firstPointNumber = sentenceData.getFirstPointName() - 'A';
                                        secondPointNumber = sentenceData.getSecondPointName() - 'A';
                                        innateRelationDatas.add(new TrainingOrClassifiedInnateRelationData(
                                            InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                                            InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                            InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                            InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                            InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                            numberOfColumns, numberOfRows, true
                                        ));
                                    }
                                }
                            }
                
                            // As in the first pass, the classifier is retrained after each group
                            // once both example lists have entries.
                            if (sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                                prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, secondMainWord);
                                boolean isEverySentenceConsistentWithChoosenWord = true;

                                int numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                                    sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                                    isEverySentenceConsistentWithChoosenWord = !classifyObservation(new ClassifiedInnateRelationData(
                                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                        numberOfColumns, numberOfRows), secondMainWord);
                                }
                                numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                                    sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                                    isEverySentenceConsistentWithChoosenWord = classifyObservation(new ClassifiedInnateRelationData(
                                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                        numberOfColumns, numberOfRows), secondMainWord);
                                }

                                if (isEverySentenceConsistentWithChoosenWord) {
                                    // A confirmed word becomes a relation and its observations are
                                    // stored. Nothing in this pass sets the negation flag.
                                    augmentedFiveWordNGramDataArrayList.set(secondAugmentedFiveWordNGramDataNumber, secondAugmentedFiveWordNGramData.setMainWordType(AugmentedFiveWordNGramData.WordType.RELATION));
                                    relationshipData.put(secondMainWord, innateRelationDatas);
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // (3) remove sentence sets that contain a learned relation word
        for (int augmentedFiveWordNGramDataNumberFromStudent = 0; augmentedFiveWordNGramDataNumberFromStudent < numberOfAugmentedFiveWordNGramDatasFromStudent && numberOfSetsOfSentences > 0; augmentedFiveWordNGramDataNumberFromStudent++) {
            AugmentedFiveWordNGramData augmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumberFromStudent);
            AugmentedFiveWordNGramData.WordType wordType = augmentedFiveWordNGramData.getMainWordType();
            // Both plain relations and relation verbs remove their sets.
            if (wordType == AugmentedFiveWordNGramData.WordType.RELATION || wordType == AugmentedFiveWordNGramData.WordType.RELATION_VERB) {
                for (int sentenceSetNumber = 0; sentenceSetNumber < numberOfSetsOfSentences; sentenceSetNumber++) {
                    // Unlike the checks elsewhere, this match ignores case. get(0) is called with
                    // no size check, so every set still in the list must hold at least one
                    // sentence.
                    if (sentenceDataArrayListSets.get(sentenceSetNumber).get(0).getSentenceTextWithPointNamesRemoved().toLowerCase().contains(augmentedFiveWordNGramData.getMainWord().toLowerCase())) {
                        // Removing shifts the following sets down by one, so the index is stepped
                        // back to check the set that moved into this slot. This changes the
                        // caller's list, so the caller sees only the sets that remain.
                        sentenceDataArrayListSets.remove(sentenceSetNumber--);
                        // The set count is kept equal to the list size, because the loop bound and
                        // every later loop read this count.
                        numberOfSetsOfSentences--;
                    }
                }
            }
        }
        
        // relearn unknown words against negations on the remaining sentence sets
        for (int firstAugmentedFiveWordNGramDataNumber = 0; firstAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; firstAugmentedFiveWordNGramDataNumber++) {
            AugmentedFiveWordNGramData firstAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(firstAugmentedFiveWordNGramDataNumber);
            if (firstAugmentedFiveWordNGramData.getMainWordType() != AugmentedFiveWordNGramData.WordType.NEGATION) {
                continue;
            }
            String firstMainWord = firstAugmentedFiveWordNGramData.getMainWord();
            for (int secondAugmentedFiveWordNGramDataNumber = 0; secondAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; secondAugmentedFiveWordNGramDataNumber++) {
                if (firstAugmentedFiveWordNGramDataNumber == secondAugmentedFiveWordNGramDataNumber) {
                    continue;
                }
                AugmentedFiveWordNGramData secondAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(secondAugmentedFiveWordNGramDataNumber);
                AugmentedFiveWordNGramData.WordType secondMainWordType = secondAugmentedFiveWordNGramData.getMainWordType();
                // Only words still UNKNOWN after the earlier phases are tried again.
                if (secondMainWordType != AugmentedFiveWordNGramData.WordType.UNKNOWN) {
                    continue;
                }
                String secondMainWord = secondAugmentedFiveWordNGramData.getMainWord();
                ArrayList<ClassifiedInnateRelationData> innateRelationDatas;
                if (relationshipData.containsKey(secondMainWord)) {
                    innateRelationDatas = relationshipData.get(secondMainWord);
                }
                else {
                    innateRelationDatas = new ArrayList<>();
                }
                ArrayList<SentenceData> sentencesMeantToBeFalseForTrainingArrayList, sentencesMeantToBeTrueForTrainingArrayList;
                sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();
                sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
                // Only the sets that survived phase (3) are scanned.
                for (int sentenceGroupNumber = 0; sentenceGroupNumber < numberOfSetsOfSentences; sentenceGroupNumber++) {
                    ArrayList<SentenceData> sentenceDataArrayList = sentenceDataArrayListSets.get(sentenceGroupNumber);
                    SentenceData sentenceData;
                    int firstPointNumber, secondPointNumber;
                    int numberOfSentenceData = sentenceDataArrayList.size();
                    if (numberOfSentenceData > 0) {
                        sentenceData = sentenceDataArrayList.get(0);
                        // The full sentence text is used, point names included.
                        String sentenceText = sentenceData.getSentenceText();
                        if (sentenceText.contains(firstMainWord) && sentenceText.contains(secondMainWord)) {
                            sentencesMeantToBeFalseForTrainingArrayList.addAll(sentenceDataArrayList);
                            for (int sentenceDataNumber = 0; sentenceDataNumber < numberOfSentenceData; sentenceDataNumber++) {
                                sentenceData = sentenceDataArrayList.get(sentenceDataNumber);
                                firstPointNumber = sentenceData.getFirstPointName() - 'A';
                                secondPointNumber = sentenceData.getSecondPointName() - 'A';
                                innateRelationDatas.add(new TrainingOrClassifiedInnateRelationData(
                                    InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                    numberOfColumns, numberOfRows, false
                                ));
                            }
                        }
                        else if (sentenceText.contains(secondMainWord) && !sentenceText.contains(firstMainWord)) {
                            sentencesMeantToBeTrueForTrainingArrayList.addAll(sentenceDataArrayList);
                            for (int sentenceDataNumber = 0; sentenceDataNumber < numberOfSentenceData; sentenceDataNumber++) {
                                sentenceData = sentenceDataArrayList.get(sentenceDataNumber);
                                firstPointNumber = sentenceData.getFirstPointName() - 'A';
                                secondPointNumber = sentenceData.getSecondPointName() - 'A';
                                innateRelationDatas.add(new TrainingOrClassifiedInnateRelationData(
                                    InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                    InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                    numberOfColumns, numberOfRows, true
                                ));
                            }
                        }
                    }
                
                    // The classifier is retrained after each group once both example lists have
                    // entries.
                    if (sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                        prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, secondMainWord);
                        boolean isEverySentenceConsistentWithChoosenWord = true;
                        
                        int numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                        for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                            sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                            firstPointNumber = sentenceData.getFirstPointName() - 'A';
                            secondPointNumber = sentenceData.getSecondPointName() - 'A';
                            isEverySentenceConsistentWithChoosenWord = !classifyObservation(new ClassifiedInnateRelationData(
                                InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                numberOfColumns, numberOfRows), secondMainWord);
                        }
                        numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                        for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                            sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                            firstPointNumber = sentenceData.getFirstPointName() - 'A';
                            secondPointNumber = sentenceData.getSecondPointName() - 'A';
                            isEverySentenceConsistentWithChoosenWord = classifyObservation(new ClassifiedInnateRelationData(
                                InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                numberOfColumns, numberOfRows), secondMainWord);
                        }
                    
                        // Repeating the size check keeps acceptance limited to words tested with
                        // both labels.
                        if (isEverySentenceConsistentWithChoosenWord && sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                            augmentedFiveWordNGramDataArrayList.set(secondAugmentedFiveWordNGramDataNumber, secondAugmentedFiveWordNGramData.setMainWordType(AugmentedFiveWordNGramData.WordType.RELATION));
                            relationshipData.put(secondMainWord, innateRelationDatas);
                        }
                    }
                }
            }
        }
        // Prints the whole learned list through its toString output after each call.
        System.out.println(augmentedFiveWordNGramDataArrayList);
    }
}
