package torvetor;

import java.awt.Point;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import weka.classifiers.Classifier;
import weka.classifiers.Evaluation;
import weka.classifiers.bayes.BayesNet;
import weka.classifiers.bayes.NaiveBayes;
import weka.classifiers.bayes.NaiveBayesUpdateable;
import weka.classifiers.functions.Logistic;
import weka.classifiers.functions.MultilayerPerceptron;
import weka.classifiers.functions.RBFNetwork;
import weka.classifiers.functions.SMO;
import weka.classifiers.functions.SimpleLogistic;
import weka.classifiers.lazy.IB1;
import weka.classifiers.lazy.IBk;
import weka.classifiers.lazy.LWL;
import weka.classifiers.misc.HyperPipes;
import weka.classifiers.rules.ConjunctiveRule;
import weka.classifiers.rules.DecisionTable;
import weka.classifiers.rules.JRip;
import weka.classifiers.rules.NNge;
import weka.classifiers.rules.OneR;
import weka.classifiers.rules.Ridor;
import weka.classifiers.rules.ZeroR;
import weka.classifiers.trees.J48;
import weka.classifiers.trees.LMT;
import weka.classifiers.trees.NBTree;
import weka.classifiers.trees.REPTree;
import weka.classifiers.trees.RandomForest;
import weka.classifiers.trees.RandomTree;
import weka.core.Attribute;
import weka.core.FastVector;
import weka.core.Instance;
import weka.core.Instances;

/**
 * Builds answer sentences for a relation word out of the word-context statistics held in
 * augmentedFiveWordNGramDataArrayList. It decides whether the sentence needs a negation with a
 * classifier prepared from relationshipData.
 *
 * Learns one concept per relationship by training the chosen Weka classifier on that
 * relationship's stored observations.
 *
 * Keeps the learned vocabulary and relation observations between calls, so each call builds on
 * what earlier calls learned.
 *
 * Learns which words describe relations between named grid points. It retrains its classifier for
 * each sentence text and stores single-word meanings in relationshipData.
 */
class Student
{
	/**
	 * Feeds three things: the placeholder characters drawn while answering, the fold shuffling of
	 * the cross-validation that runTraining prints, and the random algorithm that createClassifier
	 * falls back to.
	 */
	private Random random;
	/**
	 * Selects which Weka classifier createClassifier builds. createClassifier itself overwrites it
	 * when it meets a constant that its switch does not list.
	 */
	private LearningAlgorithm learningAlgorithm;
	//Fast Vector datatype for ordered set;
	private FastVector fastVector;
	/**
	 * Maps a relation word or sentence text to its list of labelled observations. Answering looks
	 * a word up here and retrains on that list before classifying a pair, so the list must hold
	 * TrainingOrClassifiedInnateRelationData elements.
	 */
	private RelationshipData relationshipData;
	//an ordered set of instances/observations;
	private Instances instances;
	/**
	 * runTraining overwrites this with the observation count of each new training set, so after
	 * the first training it holds the size of the latest set.
	 */
	private int trainingSize = 2;
	/**
	 * Replaced by a fresh, unbuilt classifier in setLearningAlgorithm and at the start of every
	 * runTraining call. classifyObservation uses whatever model is here, so a classification is
	 * only about word W if the last training call was for W.
	 */
	private Classifier classifier;
	/**
	 * Vocabulary shared by learning and answering: one entry per main word with its type and the
	 * words seen around it. List order matters, because the answer builder takes the first
	 * NEGATION entry it meets and offers candidates to each slot in list order.
	 */
	private ArrayList<AugmentedFiveWordNGramData> augmentedFiveWordNGramDataArrayList;
	/**
	 * Grows with every call and is never reset, so the verb ratio in learnWordMeaningAndFunctionsInSortedSentencesBasedOnGrid is measured over all
	 * sentences seen so far.
	 */
	private int numberOfSentences = 0;
	/**
	 * When true, runTraining prints each training set with a cross-validation report, and
	 * classifyObservation prints every observation together with its verdict.
	 */
	public boolean isShowModelEnabled;

	/**
	 * Builds the 8-attribute header that every Weka set in this class shares. The toInstance
	 * methods and classifyObservation rely on its fixed order: 0 horizontal direction, 1
	 * horizontal distance, 2 vertical direction, 3 vertical distance, 4 touching, 5 grid width, 6
	 * grid height, 7 the true/false class. It then chooses J48 through setLearningAlgorithm, which
	 * also builds the first classifier.
	 */
	Student()
	{
		/* Set up attributes for weka Instances. */
		fastVector = new FastVector(8);
		
		/* Which horizontal direction is point B in relation to point A? */
		FastVector horizontalConceptFastVector = new FastVector(3);
		// Weka indexes nominal values in the order they are added, so LEFT is 0, RIGHT 1 and
		// SAME_COLUMN 2. toInstance sets this attribute by string, so each concept's toString must
		// be one of these three values.
		horizontalConceptFastVector.addElement(InnateConcept.HorizontalConcept.LEFT.toString());
		horizontalConceptFastVector.addElement(InnateConcept.HorizontalConcept.RIGHT.toString());
		horizontalConceptFastVector.addElement(InnateConcept.HorizontalConcept.SAME_COLUMN.toString());
		fastVector.addElement(new Attribute("horizontalConceptAttribute", horizontalConceptFastVector));
		
		/* What is the horizontal number of squares difference between point A and point B? */
		fastVector.addElement(new Attribute("horizontalDistanceAttribute"));
		
		/* Which vertical direction is point B in relation to point A? */
		FastVector verticalConceptFastVector = new FastVector(3);
		// Same scheme as the horizontal attribute: ABOVE 0, BELOW 1, SAME_ROW 2.
		verticalConceptFastVector.addElement(InnateConcept.VerticalConcept.ABOVE.toString());
		verticalConceptFastVector.addElement(InnateConcept.VerticalConcept.BELOW.toString());
		verticalConceptFastVector.addElement(InnateConcept.VerticalConcept.SAME_ROW.toString());
		fastVector.addElement(new Attribute("verticalConceptAttribute", verticalConceptFastVector));
		
		/* What is the vertical number of squares difference between point A and point B? */
		fastVector.addElement(new Attribute("verticalDistanceAttribute"));

		/* Is point B touching point A ? */
		FastVector isTouchingFastVector = new FastVector(2);
		// Touching is stored as the strings "false" (index 0) and "true" (index 1), which are
		// exactly what Boolean.toString gives in toInstance.
		isTouchingFastVector.addElement(Boolean.toString(false));
		isTouchingFastVector.addElement(Boolean.toString(true));
		fastVector.addElement(new Attribute("isTouchingAttribute", isTouchingFastVector));
		
		/* How large is the grid horizontally? */
		fastVector.addElement(new Attribute("horizontalGridDimentionAttribute"));
		
		/* How large is the grid vertically? */
		fastVector.addElement(new Attribute("verticalGridDimentionAttribute"));

		/* What is the relation state? */
		FastVector classFastVector = new FastVector(2);
		// The class values must be exactly "false" and "true". classifyObservation turns the
		// predicted index back into one of these strings and parses it with Boolean.valueOf, so
		// index 0 means the relation does not hold and index 1 means it does.
		classFastVector.addElement(Boolean.toString(false));
		classFastVector.addElement(Boolean.toString(true));
		fastVector.addElement(new Attribute("classAttribute", classFastVector));
		
		/* Set up where the observations of positive and negative relation scores range. */
		relationshipData = new RelationshipData();
		
		/* Set up weka Instances with attributes on top. */
		instances = new Instances("instances", fastVector, 10);
		// Index 7 is the class attribute added last above.
		// prepareClassifierAndCreateInstancesFromObservations sets the same index again on each
		// new set it makes.
		instances.setClassIndex(7);	// TODO: Make not hard-coded class at index 7.
		
		/* Set up a random generator. */
		random = new Random();
		
		/* How the student thinks. */
		learningAlgorithm = LearningAlgorithm.TREES_J48;
		// Besides building the classifier, setLearningAlgorithm zeroes numberOfSentences and
		// replaces relationshipData and the vocabulary list with empty ones, so the
		// relationshipData created a few lines up is replaced before the constructor returns.
		setLearningAlgorithm(learningAlgorithm);
		
		/* Data about n-grams of words that the student uses. */
		augmentedFiveWordNGramDataArrayList = new ArrayList<AugmentedFiveWordNGramData>();
	}

	/**
	 * Answers for one selected point by pairing it with every other point. For each RELATION or
	 * RELATION_VERB word in the vocabulary, it tries to build a sentence about that pair. Point
	 * names are taken as consecutive capital letters from 'A' in array order, so selectedPointName
	 * 'C' means points[2]. Empty results and repeated texts are dropped, and the list is printed
	 * before it is returned.
	 */
	public ArrayList<String> answerQuestionForSelectedPointToAllPointsAndAllConceptTexts(char selectedPointName, Point points[], int horizontalGridDimention, int verticalGridDimention)
	{
		ArrayList<String> answers = new ArrayList<String>();
		
		/* Answer a question about multiple points and the question topic with an agent about any word in relationshipData. */
		int numberOfWords = augmentedFiveWordNGramDataArrayList.size();
		// The placeholder stands in for a point name while a sentence is being grown and is
		// swapped for real names at the end, so it must not occur inside any word that can appear
		// in the sentence.
		char pointNamePlaceholder;
		
		/* Pick a placeholder character that is no point name, no space and not part of any non-point-name word. */
		do
		{
			// The cast keeps only the low 16 bits of the random int, so any UTF-16 code unit can
			// come out. The do-while simply draws again until one passes the checks below.
			pointNamePlaceholder = (char) random.nextInt();
			
			boolean isNotCompatible = false;
			
			// Stops at the first non-point-name word that contains the candidate character, which
			// rejects the candidate.
			for (int augmentedFiveWordNGramDataNumber = 0; augmentedFiveWordNGramDataNumber < numberOfWords && !isNotCompatible; augmentedFiveWordNGramDataNumber++)
			{
				AugmentedFiveWordNGramData augmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumber);
				
				// Point-name entries are not searched here; the capital-letter test below keeps
				// the placeholder apart from the names A to Z instead.
				if (augmentedFiveWordNGramData.getMainWordType() != AugmentedFiveWordNGramData.WordType.POINT_NAME)
				{
					isNotCompatible = augmentedFiveWordNGramData.getMainWord().contains(Character.toString(pointNamePlaceholder));
				}
			}
			
			// A candidate is accepted only when no word contains it, it is not a space (spaces
			// separate words in the sentence, and the final replacement looks for a space before
			// the placeholder), and it is not a capital letter. Any other outcome loops back for a
			// new draw.
			if (!isNotCompatible && pointNamePlaceholder != ' ' && !(pointNamePlaceholder >= 'A' && pointNamePlaceholder <= 'Z'))
			{
				break;
			}
    	} while (true);
		
		// pointName is advanced for every index, including the skipped selected one, so it always
		// equals 'A' + pointNumber; with four points it runs A, B, C, D.
		char pointName = 'A';	// TODO: Make minimum point name more easily variable.
		// 'C' gives index 2. The name must lie within the array, or points[selectedPointNumber]
		// below is out of range.
		int selectedPointNumber = selectedPointName - 'A';
		
		for (int pointNumber = 0; pointNumber < points.length; pointNumber++)
		{
			// A point is never compared with itself, but pointName still advances for it at the
			// bottom of the loop.
			if (pointNumber != selectedPointNumber)
			{
				// The observation always runs from the selected point to the other point, the same
				// first-to-second order that training used for the two point names of a sentence.
				ClassifiedInnateRelationData innateRelationData = new ClassifiedInnateRelationData(InnateConcept.determineHorizontalConcept(points[selectedPointNumber], points[pointNumber]),
    			InnateConcept.determineHorizontalDistance(points[selectedPointNumber], points[pointNumber]), InnateConcept.determineVerticalConcept(points[selectedPointNumber], points[pointNumber]),
    			InnateConcept.determineVerticalDistance(points[selectedPointNumber], points[pointNumber]),InnateConcept.determineTouching(points[selectedPointNumber], points[pointNumber]),
    			horizontalGridDimention, verticalGridDimention);
				// Every vocabulary entry is checked for every pair, so n points and r relation
				// words lead to (n − 1) × r sentence attempts, and each attempt retrains the
				// classifier.
				for (int wordID = 0; wordID < numberOfWords; wordID++)
				{
					AugmentedFiveWordNGramData augmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(wordID);
					AugmentedFiveWordNGramData.WordType mainWordType = augmentedFiveWordNGramData.getMainWordType();

					// Only words typed RELATION or RELATION_VERB can head an answer; all other
					// types are ignored here.
					if (mainWordType == AugmentedFiveWordNGramData.WordType.RELATION || mainWordType == AugmentedFiveWordNGramData.WordType.RELATION_VERB)
					{
						String mainWord = augmentedFiveWordNGramData.getMainWord();
						
						/* Is this word contained as a relation word? */
						if (relationshipData.containsKey(mainWord))
						{
							// The selected point is passed as the first name and the other point
							// as the second, matching the direction in which innateRelationData
							// was measured.
							String sentence = answerQuestionAboutTwoPointsAndOneRelationWord(innateRelationData, mainWord, selectedPointName, pointName, pointNamePlaceholder);
							
							// An empty result means this word could not form a valid sentence for
							// this pair. When two pairs yield the same text, only the first copy
							// is kept.
							if (!sentence.isEmpty() && !answers.contains(sentence))
							{
								answers.add(sentence);
							}
						}
						else
						{
							// A relation-typed word without stored observations gets a console
							// message and yields no answer.
							System.out.println("Error: Observations for \"" + mainWord + "\" not found. Cannot give answer.");
						}
					}
				}
			}
			
			pointName++;
		}
		
		// The full answer list is echoed to the console as well as returned.
		System.out.println(answers);
		return answers;
	}

    /**
     * Builds one sentence stating whether relationWord holds from firstPointName to
     * secondPointName. The word's stored observations train the shared classifier, the pair is
     * classified, and a false verdict demands a negation. The sentence then grows outward from the
     * relation word one slot at a time on each side, choosing the neighbour the vocabulary's
     * context counts make most likely and writing point names as the placeholder. It returns an
     * empty string when classification fails, growth stalls, the negation requirement is broken,
     * or fewer than two point names were placed.
     */
    private String
    answerQuestionAboutTwoPointsAndOneRelationWord(ClassifiedInnateRelationData innateRelationData, String relationWord,
                                                   char firstPointName, char secondPointName,
                                                   char pointNamePlaceholder) {
        // The placeholder is used as a String because the sentence is assembled and rewritten with
        // string concatenation and replace.
        String pointNamePlaceholderString = Character.toString(pointNamePlaceholder);

        // Callers check containsKey first; for a missing word this would be null, and the training
        // call would fail when it reads the list's size.
        ArrayList<ClassifiedInnateRelationData> innateRelationDatas = relationshipData.get(relationWord);

        // prepare the classifier
        prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, relationWord);

        // use the classifier to classify the new observation
        Boolean classificationCode = classifyObservation(innateRelationData, relationWord);
        // null comes back only when classification threw. The empty string tells the caller to
        // skip this word for this pair.
        if (classificationCode == null) {
            return new String();
        }

        // A false class means the relation does not hold for this pair, so the sentence is valid
        // only if it contains the negation word. A true verdict leaves this false, and any
        // sentence that picks up a negation is then rejected after the loop.
        boolean isNegationNeeded = !classificationCode;
        // Set once the negation is placed on either side; from then on no branch writes a second
        // negation.
        boolean isNegationIncludedInSentence = false;
        // Growth starts from the bare relation word. The left side prepends to this string and the
        // right side appends to it.
        String sentence = relationWord;
        // Stays this new empty string when the vocabulary holds no NEGATION entry.
        String negationWord = new String();
        int numberOfAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.size();

        // The two flags let the scan stop as soon as both the first negation and the relation's
        // own entry have been found.
        boolean isRelationFound = false;
        boolean isNegationFound = false;

        // Fallback entries in case no vocabulary entry equals relationWord; a found entry replaces
        // both in the scan below. Left and right start at the same entry and then move apart as
        // words are added.
        AugmentedFiveWordNGramData currentLeftAugmentedFiveWordNGramData = new AugmentedFiveWordNGramData(relationWord);
        AugmentedFiveWordNGramData currentRightAugmentedFiveWordNGramData = new AugmentedFiveWordNGramData(relationWord);

        // retrieve the negation word and the relation augmentedFiveWordNGramData from the augmentedFiveWordNGramDataArrayList
        for (int augmentedFiveWordNGramDataNumber = 0; augmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramData
                && (!isNegationFound || !isRelationFound); augmentedFiveWordNGramDataNumber++) {

            AugmentedFiveWordNGramData augmentedFiveWordNGramData =
                    augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumber);

            // Only the first NEGATION entry in list order supplies the negation word, even if
            // several words are typed NEGATION.
            if (!isNegationFound && augmentedFiveWordNGramData.getMainWordType()
                    == AugmentedFiveWordNGramData.WordType.NEGATION) {
                negationWord = augmentedFiveWordNGramData.getMainWord();
                isNegationFound = true;
            }

            // The entry equal to relationWord becomes the starting point on both sides.
            if (!isRelationFound && augmentedFiveWordNGramData.equals(relationWord)) {
                currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                isRelationFound = true;
            }
        }

        // initialize more variables
        boolean isSentenceTerminatedOnTheRight = currentRightAugmentedFiveWordNGramData.
                isMainWordFollowedByInnerWord(AugmentedFiveWordNGramData.WordType.NOTHING);
        // Each side starts out finished when the relation word's entry reports that nothing stood
        // next to it on that side. With both flags true, the first pass adds nothing, the
        // no-progress check clears canSentenceBeBuiltWithCurrentWordAndObservation, and the method
        // returns an empty string.
        boolean isSentenceTerminatedOnTheLeft = currentLeftAugmentedFiveWordNGramData.
                isMainWordPrecededByInnerWord(AugmentedFiveWordNGramData.WordType.NOTHING);

        // Two placeholders can be placed, on either side. The first one placed sets the first flag
        // whatever its side, and a request for a third point-name slot makes the sentence
        // unbuildable.
        boolean isFirstPointNameFound = false;
        boolean isSecondPointNameFound = false;

        // keep track of left/right previous/current words in the sentence
        boolean canSentenceBeBuiltWithCurrentWordAndObservation = true;
        // null means that side is still at the relation word, so its neighbour is predicted from
        // the relation entry's inner, adjacent words. After one step this holds the entry one
        // place inward of the newest word, and later predictions use that entry's outer words, two
        // places away from it.
        AugmentedFiveWordNGramData previousLeftAugmentedFiveWordNGramData = null;
        AugmentedFiveWordNGramData previousRightAugmentedFiveWordNGramData = null;
        // currentLeftWord and currentRightWord are the outermost words on each side. Their types
        // start as UNKNOWN, which is never POINT_NAME, so the first step on each side is chosen by
        // the null test on the previous entry.
        String currentLeftWord = relationWord;
        AugmentedFiveWordNGramData.WordType currentLeftWordType = AugmentedFiveWordNGramData.WordType.UNKNOWN;
        String currentRightWord = relationWord;
        AugmentedFiveWordNGramData.WordType currentRightWordType = AugmentedFiveWordNGramData.WordType.UNKNOWN;

        // build the sentence in both directions
        do {
            // These snapshots are taken before each pass. If a whole pass moves neither outermost
            // entry and leaves the sentence length unchanged, building stops.
            AugmentedFiveWordNGramData oldLeftAugmentedFiveWordNGramData = currentLeftAugmentedFiveWordNGramData;
            AugmentedFiveWordNGramData oldRightAugmentedFiveWordNGramData = currentRightAugmentedFiveWordNGramData;
            // Every addition lengthens the sentence by at least the word plus one space, so an
            // unchanged length means nothing was added during the pass.
            int oldSentenceSize = sentence.length();

            // extend the left part of the sentence (from right to left), then the right part
            for (int augmentedFiveWordNGramDataNumber = 0; augmentedFiveWordNGramDataNumber
                    < numberOfAugmentedFiveWordNGramData && (!isSentenceTerminatedOnTheLeft
                    || !isSentenceTerminatedOnTheRight) && canSentenceBeBuiltWithCurrentWordAndObservation;
                 augmentedFiveWordNGramDataNumber++) {

                // Each pass offers every vocabulary entry, in list order, first as the candidate
                // for the next left slot and then for the next right slot. State changes at once,
                // so several words can be added in one pass when their entries appear in a helpful
                // order. The scan ends early once both sides are closed or a third point name was
                // requested.
                AugmentedFiveWordNGramData augmentedFiveWordNGramData =
                        augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumber);

                AugmentedFiveWordNGramData.WordType mainWordType = augmentedFiveWordNGramData.getMainWordType();
                String mainWord = augmentedFiveWordNGramData.getMainWord();

                // Left side. The sentence grows by prepending, so words are found from right to
                // left.
                if (!isSentenceTerminatedOnTheLeft) {
                    // First left step, for the slot directly before the relation word.
                    if (previousLeftAugmentedFiveWordNGramData == null) {
                        // The most frequent word seen immediately before the relation word. The
                        // next call gives the number of distinct such words, and that count picks
                        // one of the branches below.
                        String currentMostLikelyWord = currentLeftAugmentedFiveWordNGramData.
                                getMostLikelyPreviousInnerWord();
                        // A count of 0 matches neither branch, so the left side adds nothing
                        // during this pass; with no progress on the right either, the sentence
                        // cannot be built.
                        int currentNumberOfUniqueWords = currentLeftAugmentedFiveWordNGramData.
                                getNumberOfUniquePreviousInnerWords();

                        // Exactly one distinct word ever preceded the relation word, so either
                        // that word or a point name is the only choice.
                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found before the current word
                            if (currentLeftAugmentedFiveWordNGramData.isMainWordPrecededByInnerWord(
                                    AugmentedFiveWordNGramData.WordType.POINT_NAME)) {

                                // The single preceding word was a point name, so this slot waits
                                // for a candidate typed POINT_NAME. The candidate's own spelling
                                // is never written, only the placeholder.
                                if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    // The first point name placed anywhere sets the first flag.
                                    // The final replacement assigns real names by each
                                    // placeholder's position in the text, not by these flags.
                                    if (!isFirstPointNameFound) {
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isFirstPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        // The left side closes when the relation entry reports
                                        // that a point name in this slot had nothing before it, as
                                        // in a training sentence that began with the point name.
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        // Second placeholder on the left, for example when the
                                        // right side already placed the first one.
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
                                        // A third point name would be needed, which no answer
                                        // allows. The pass stops and the method returns an empty
                                        // string.
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                // If that word is the negation, it is written only when the
                                // verdict needs one and none is in the sentence yet. Otherwise the
                                // slot stays empty, and unless the right side makes progress the
                                // sentence cannot be built.
                                if (augmentedFiveWordNGramData.equals(negationWord)) {
                                    if (isNegationNeeded && !isNegationIncludedInSentence) {
                                        sentence = mainWord + " " + sentence;
                                        isNegationIncludedInSentence = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        // Closes the left side when the relation entry reports
                                        // that the negation, seen in this slot, had nothing before
                                        // it.
                                        isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                                .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                        AugmentedFiveWordNGramData.WordType.NOTHING);
                                    }
                                }
                                else {
                                    // Any other single predecessor is always prepended; for
                                    // example, a relation word "of" that was only ever preceded by
                                    // "left" becomes "left of".
                                    sentence = mainWord + " " + sentence;
                                    currentLeftWord = mainWord;
                                    currentLeftWordType = mainWordType;
                                    previousLeftAugmentedFiveWordNGramData =
                                            currentLeftAugmentedFiveWordNGramData;
                                    currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                    // The closing test asks the entry just inward of the new word
                                    // whether, with that word as its inner neighbour, the slot
                                    // beyond was empty.
                                    isSentenceTerminatedOnTheLeft = previousLeftAugmentedFiveWordNGramData
                                            .isPreviousInnerWordPrecededByOuterWord(currentLeftWord,
                                                    AugmentedFiveWordNGramData.WordType.NOTHING);
                                }
                            }
                        }
                        else if (currentNumberOfUniqueWords > 1) {
                            // multiple unique words found before the current word
                            if (isNegationNeeded && !isNegationIncludedInSentence) {
                                // Several words have preceded the relation word and a negation is
                                // still owed. If the negation has ever stood directly before the
                                // relation word, this slot is reserved for it, and only the
                                // negation entry can fill it.
                                if (currentLeftAugmentedFiveWordNGramData.
                                        isMainWordPrecededByInnerWord(negationWord)) {
                                    // Other candidates are ignored while the slot is reserved, so
                                    // later entries in the same pass cannot take it.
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
                                    // The most likely word wins the slot only when it was seen
                                    // there more often than point names were. Counts of 3 against
                                    // 2 pick the word; 2 against 2 falls through to the point-name
                                    // branch.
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
                                    // A point name fills the slot when point names were at least
                                    // as frequent as the favourite word, with the same first,
                                    // second and third rules as in the single-word case.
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
                                        // A third point name is not allowed here either, so the
                                        // sentence becomes unbuildable.
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else {

                                // No negation is wanted here, either because the verdict was true
                                // or because one was already placed. If the favourite predecessor
                                // is the negation, the next favourite is used instead. The
                                // comparison ignores case, unlike the equals tests used for
                                // entries.
                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = currentLeftAugmentedFiveWordNGramData
                                            .getMostLikelyPreviousInnerWordExcludingWord(negationWord);
                                    // Dropping the negation leaves one fewer distinct candidate,
                                    // so predecessors {negation, w} become the single-word case
                                    // with w.
                                    currentNumberOfUniqueWords--;
                                }

                                // After that adjustment the single-word handling from above
                                // applies again, except that the negation can no longer be chosen.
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
                                        // The adjusted favourite is prepended because it is the
                                        // only non-negation word ever seen in this slot.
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
                                        // With several candidates left, the favourite must again
                                        // be seen more often than point names to win; ties go to a
                                        // point name.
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
                                        // A placeholder goes here when point names were at least
                                        // as frequent as the favourite word.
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
                        // The newest left word is a point name. The next slot is predicted by the
                        // entry one place inward of it, from the outer words that entry saw two
                        // places before itself when a point name sat in between. For "X # rel"
                        // with # the placeholder, the rel entry supplies X.
                        String currentMostLikelyWord = previousLeftAugmentedFiveWordNGramData
                                .getMostLikelyPreviousOuterWordPrecedingPointName();
                        // Number of distinct words seen in that outer position. With 0 neither
                        // branch below fires and the left side stays as it is this pass.
                        int currentNumberOfUniqueWords = previousLeftAugmentedFiveWordNGramData
                                .getNumberOfUniquePreviousOuterWordsPrecedingPointName();

                        // Only one word was ever seen two places before the inward entry with a
                        // point name between them.
                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found before the current word

                            if (previousLeftAugmentedFiveWordNGramData.
                                    isPointNamePrecededByOuterWord(AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                // That word was itself a point name, so two placeholders would
                                // stand side by side and this slot takes a point-name candidate.
                                if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        sentence = pointNamePlaceholderString + " " + sentence;
                                        isFirstPointNameFound = true;
                                        currentLeftWord = mainWord;
                                        currentLeftWordType = mainWordType;
                                        previousLeftAugmentedFiveWordNGramData =
                                                currentLeftAugmentedFiveWordNGramData;
                                        currentLeftAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        // Here the closing test goes to the previous placeholder's
                                        // entry, which is now just inward of the new one, and asks
                                        // whether a point name beside it had nothing beyond.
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
                                // Negation handling matches the first step: the negation is
                                // written only when it is owed and not yet placed.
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
                                    // A single non-negation candidate is always prepended after a
                                    // point name.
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
                                // Several outer words are known. If the negation is owed and has
                                // appeared in this outer position, the slot is kept for the
                                // negation entry.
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
                                    // Otherwise the favourite outer word wins only when it was
                                    // seen in that position more often than point names were.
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
                                    // A point name fills the slot when point names were at least
                                    // as frequent as the favourite outer word.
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

                                // Negation not wanted: when it is the favourite outer word, the
                                // variant that skips it supplies the next favourite, and the
                                // distinct count drops by one.
                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = previousLeftAugmentedFiveWordNGramData
                                            .getMostLikelyPreviousOuterWordPrecedingPointNameExcludingWord(negationWord);
                                    currentNumberOfUniqueWords--;
                                }

                                // One candidate remains after the adjustment, so the single-word
                                // rules apply again without the negation.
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
                                        // The remaining candidate is prepended as the only usable
                                        // outer word.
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
                                        // Among several remaining candidates, the favourite still
                                        // has to be seen more often than point names were.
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
                                        // Ties and losses of the favourite against point names
                                        // place a placeholder instead.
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
                        // General left step, where the newest word is an ordinary word. The entry
                        // one place inward predicts the next slot from the words it saw two places
                        // before itself while currentLeftWord sat in between.
                        String currentMostLikelyWord = previousLeftAugmentedFiveWordNGramData
                                .getMostLikelyPreviousOuterWordPrecedingWord(currentLeftWord);
                        // Number of distinct such outer words for this inner word; 0 leaves the
                        // left side unchanged this pass.
                        int currentNumberOfUniqueWords = previousLeftAugmentedFiveWordNGramData
                                .getNumberOfUniquePreviousOuterWordsPrecedingInnerWord(currentLeftWord);

                        // Only one word was ever seen in that outer position.
                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found before the current word
                            if (previousLeftAugmentedFiveWordNGramData.isPreviousInnerWordPrecededByOuterWord(
                                    currentLeftWord, AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                // That word was a point name, so the slot takes a point-name
                                // candidate as the placeholder.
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
                                // If that single word is the negation, it is written only when
                                // owed and not yet present.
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
                                    // Any other single outer word is prepended unconditionally.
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
                                // Several outer words are known and a negation is owed; the slot
                                // is reserved for the negation if it ever appeared there after
                                // currentLeftWord.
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
                                    // The favourite outer word needs a higher count than point
                                    // names in this position to take the slot.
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
                                    // Otherwise a point-name candidate is placed as the
                                    // placeholder, subject to the two-name limit.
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

                                // Negation not wanted: skip it as favourite by asking for the most
                                // likely outer word excluding it, and count one fewer candidate.
                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = previousLeftAugmentedFiveWordNGramData
                                            .getMostLikelyPreviousOuterWordPrecedingWordExcludingWord(currentLeftWord,
                                                    negationWord);
                                    currentNumberOfUniqueWords--;
                                }

                                // With one candidate left, the single-word rules apply without the
                                // negation.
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
                                        // The remaining candidate is prepended.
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
                                        // Several candidates remain, and the favourite must still
                                        // beat the point-name count.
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
                                        // Point names tie or win here, so a placeholder is placed
                                        // instead.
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
                // Prints the sentence after every left attempt, including attempts that changed
                // nothing.
                System.out.println(sentence);
                // Right side, mirroring the left: words are appended, predictions use following
                // words (next inner, next outer) instead of preceding ones, and the closing tests
                // ask whether nothing followed.
                if (!isSentenceTerminatedOnTheRight) {
                    // First right step, for the slot directly after the relation word.
                    if (previousRightAugmentedFiveWordNGramData == null) {
                        // The most frequent word seen immediately after the relation word; a
                        // distinct count of 0 leaves the right side unchanged this pass.
                        String currentMostLikelyWord = currentRightAugmentedFiveWordNGramData.
                                getMostLikelyNextInnerWord();
                        // This count picks among the single-follower branch, the several-followers
                        // branch and no action.
                        int currentNumberOfUniqueWords = currentRightAugmentedFiveWordNGramData.
                                getNumberOfUniqueNextInnerWords();

                        // Exactly one distinct word ever followed the relation word.
                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found after the current word
                            if (currentRightAugmentedFiveWordNGramData.isMainWordFollowedByInnerWord(
                                    AugmentedFiveWordNGramData.WordType.POINT_NAME)) {

                                // That follower was a point name, so a POINT_NAME candidate is
                                // appended as the placeholder.
                                if (mainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) {
                                    if (!isFirstPointNameFound) {
                                        // A placeholder on the right always lies after any
                                        // placeholder on the left, so whenever both exist the last
                                        // one in the text, which receives the second point name,
                                        // is on the right, whichever flag it set.
                                        sentence = sentence + " " + pointNamePlaceholderString;
                                        isFirstPointNameFound = true;
                                        currentRightWord = mainWord;
                                        currentRightWordType = mainWordType;
                                        previousRightAugmentedFiveWordNGramData =
                                                currentRightAugmentedFiveWordNGramData;
                                        currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                        // The right side closes when the relation entry saw a
                                        // point name after it with nothing following.
                                        isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                                .isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData
                                                        .WordType.NOTHING);
                                    }
                                    else if (!isSecondPointNameFound){
                                        // Second placeholder, appended after the first one, for
                                        // example "# rel #" once the left side has placed one.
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
                                        // A third placeholder is never allowed, so the pass ends
                                        // and the sentence is rejected.
                                        canSentenceBeBuiltWithCurrentWordAndObservation = false;
                                    }
                                }
                            }
                            else if (augmentedFiveWordNGramData.equals(currentMostLikelyWord)) {
                                // A single follower that is the negation is appended only when the
                                // verdict needs it and it is not yet present.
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
                                    // Any other single follower is appended; for example, "left"
                                    // always followed by "of" becomes "left of".
                                    sentence = sentence + " " + mainWord;
                                    currentRightWord = mainWord;
                                    currentRightWordType = mainWordType;
                                    previousRightAugmentedFiveWordNGramData =
                                            currentRightAugmentedFiveWordNGramData;
                                    currentRightAugmentedFiveWordNGramData = augmentedFiveWordNGramData;
                                    // The closing test asks the entry just inward of the new word
                                    // whether, with that word as its next inner neighbour, nothing
                                    // came after.
                                    isSentenceTerminatedOnTheRight = previousRightAugmentedFiveWordNGramData
                                            .isNextInnerWordFollowedByOuterWord(currentRightWord,
                                                    AugmentedFiveWordNGramData.WordType.NOTHING);
                                }
                            }
                        }
                        else if (currentNumberOfUniqueWords > 1) {
                            // multiple unique words found after the current word
                            if (isNegationNeeded && !isNegationIncludedInSentence) {
                                // Several followers are known and a negation is owed; if the
                                // negation ever directly followed the relation word, this slot is
                                // kept for it.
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
                                    // The favourite follower wins only with a higher count than
                                    // point names in that slot; 4 against 4 falls to the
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
                                    // Point names were at least as frequent as the favourite
                                    // follower, so a placeholder is appended.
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

                                // No negation wanted: when the favourite follower is the negation,
                                // the next favourite is taken and the distinct count falls by one,
                                // turning {negation, w} into the single case with w.
                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = currentRightAugmentedFiveWordNGramData
                                            .getMostLikelyNextInnerWordExcludingWord(negationWord);
                                    currentNumberOfUniqueWords--;
                                }

                                // One follower remains after the adjustment, so the
                                // single-follower rules apply without the negation.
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
                                        // The remaining follower is appended.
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
                                        // Among several followers, the favourite must beat the
                                        // point-name count.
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
                                        // Otherwise a placeholder is appended, within the two-name
                                        // limit.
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
                        // The newest right word is a point name. The entry one place inward
                        // predicts from the words it saw two places after itself with a point name
                        // in between; for "rel # X" the rel entry supplies X.
                        String currentMostLikelyWord = previousRightAugmentedFiveWordNGramData
                                .getMostLikelyNextOuterWordFollowingPointName();
                        // Distinct words seen in that outer position; 0 leaves the right side
                        // unchanged this pass.
                        int currentNumberOfUniqueWords = previousRightAugmentedFiveWordNGramData
                                .getNumberOfUniqueNextOuterWordsFollowingPointName();

                        // Only one word was ever seen after a point name following the inward
                        // entry.
                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found after the current word

                            if (previousRightAugmentedFiveWordNGramData.
                                    isPointNameFollowedByOuterWord(AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                // That word was also a point name, so a second placeholder is
                                // appended directly after the first.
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
                                // A single outer negation is appended only when owed and not yet
                                // placed.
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
                                    // A single ordinary outer word is appended after the
                                    // placeholder.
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
                                // Several outer words are known and a negation is owed; the slot
                                // is kept for the negation if it ever followed a point name here.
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
                                    // The favourite outer word takes the slot only when it was
                                    // seen more often than point names were in that position.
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
                                    // Otherwise a placeholder is appended.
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

                                // Negation not wanted: when it is the favourite, the variant
                                // excluding it supplies the next favourite and the distinct count
                                // drops by one.
                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = previousRightAugmentedFiveWordNGramData
                                            .getMostLikelyNextOuterWordFollowingPointNameExcludingWord(negationWord);
                                    currentNumberOfUniqueWords--;
                                }

                                // With one candidate left, the single-word rules apply without the
                                // negation.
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
                                        // The remaining candidate is appended.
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
                                        // Several candidates remain, and the favourite must still
                                        // beat the point-name count.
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
                                        // Ties or wins for point names append a placeholder.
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
                        // General right step, where the newest word is an ordinary word. The entry
                        // one place inward predicts from the words it saw two places after itself
                        // while currentRightWord sat in between.
                        String currentMostLikelyWord = previousRightAugmentedFiveWordNGramData
                                .getMostLikelyNextOuterWordFollowingWord(currentRightWord);
                        // Distinct outer words for this inner word; 0 leaves the right side
                        // unchanged.
                        int currentNumberOfUniqueWords = previousRightAugmentedFiveWordNGramData
                                .getNumberOfUniqueNextOuterWordsFollowingInnerWord(currentRightWord);

                        // Only one word was ever seen in that outer position.
                        if (currentNumberOfUniqueWords == 1) {
                            // only one unique word found after the current word
                            if (previousRightAugmentedFiveWordNGramData.isNextInnerWordFollowedByOuterWord(
                                    currentRightWord, AugmentedFiveWordNGramData.WordType.POINT_NAME)) {
                                // That word was a point name, so a placeholder is appended.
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
                                // A single negation is appended only when owed and not yet
                                // present.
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
                                    // Any other single outer word is appended.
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
                                // Several outer words are known and a negation is owed; the slot
                                // is reserved for it if it ever appeared there after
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
                                    // The favourite needs a higher count than point names to take
                                    // the slot.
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
                                    // Otherwise a placeholder is appended, within the two-name
                                    // limit.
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

                                // Negation not wanted: skip it as favourite by asking for the most
                                // likely outer word excluding it, and count one fewer candidate.
                                if (currentMostLikelyWord.equalsIgnoreCase(negationWord)) {
                                    currentMostLikelyWord = previousRightAugmentedFiveWordNGramData
                                            .getMostLikelyNextOuterWordFollowingWordExcludingWord(
                                                    currentRightWord, negationWord);
                                    currentNumberOfUniqueWords--;
                                }

                                // One candidate left, so the single-word rules apply without the
                                // negation.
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
                                        // The remaining candidate is appended.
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
                                        // Several candidates remain, and the favourite must beat
                                        // the point-name count.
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
                                        // Point names tie or win, so a placeholder is appended.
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
                // Prints the sentence after each right attempt, so every candidate entry leaves
                // two trace lines.
                System.out.println(sentence);
            }

            // Prints the sentence once more at the end of each full pass.
            System.out.println(sentence);

            // check if new words were added in the sentence, i.e. if the augmentedFiveWordNGramData lists have changed
            if (oldLeftAugmentedFiveWordNGramData.equals(currentLeftAugmentedFiveWordNGramData)
                    && oldRightAugmentedFiveWordNGramData.equals(currentRightAugmentedFiveWordNGramData)
                    && oldSentenceSize == sentence.length()) {
                // A pass that neither moved an outermost entry nor lengthened the sentence means
                // no entry could fill any open slot, for example when the only known predecessor
                // is the negation but the verdict was true, so building stops.
                canSentenceBeBuiltWithCurrentWordAndObservation = false;
            }
        }
        // Repeats while either side is still open and progress was possible. Leaving with both
        // sides closed gives a candidate sentence, which the checks after the loop accept or
        // reject.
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
            // Cuts the tail that starts at the space before the last placeholder. For "# left of
            // #", the last # is at 10, the space before it at 9, and the tail is " #"; after both
            // replacements the result is "A left of B".
            String sentenceFromSecondPointPlaceholder = sentence.substring(
                    sentence.lastIndexOf(" " + pointNamePlaceholderString,
                            sentence.lastIndexOf(pointNamePlaceholderString) + 1));
            // Debug output of the tail before and after its placeholder becomes the second point
            // name.
            System.out.println(sentenceFromSecondPointPlaceholder);
            System.out.println(sentenceFromSecondPointPlaceholder.replace(pointNamePlaceholderString, Character.toString(secondPointName)));
            // replace swaps every occurrence of the tail text in the sentence, so any earlier spot
            // with the same text is rewritten too.
            sentence = sentence.replace(sentenceFromSecondPointPlaceholder,
                    sentenceFromSecondPointPlaceholder.replace(pointNamePlaceholderString,
                            Character.toString(secondPointName)));
            System.out.println(sentence);
            // Every placeholder still left receives the first point name; trim drops any leading
            // or trailing space.
            sentence = sentence.replace(pointNamePlaceholderString, Character.toString(firstPointName)).trim();
            System.out.println(sentence);
        }
        else {
            // sentence could be built but it does not contain both point names
            sentence = new String();
        }

        return sentence;
    }

    /**
     * Maps the current learningAlgorithm to a new, untrained Weka classifier with default options.
     */
    private Classifier createClassifier() {
        Classifier classifier;
        // Each case returns a fresh object, so no trained state carries over between calls.
        switch (learningAlgorithm) {
            case TREES_J48:
                classifier = new J48();
                break;
            case TREES_LMT:
                classifier = new LMT();
                break;
            case TREES_NB:
                classifier = new NBTree();
                break;
            case TREES_RANDOM_FOREST:
                classifier = new RandomForest();
                break;
            case TREES_RANDOM_TREE:
                classifier = new RandomTree();
                break;
            case TREES_REP_TREE:
                classifier = new REPTree();
                break;
            case BAYESIAN_NET:
                classifier = new BayesNet();
                break;
            case BAYESIAN_NAIVE_BAYES:
                classifier = new NaiveBayes();
                break;
            case BAYESIAN_NAIVE_BAYES_UPDATEABLE:
                classifier = new NaiveBayesUpdateable();
                break;
            case RULES_CONJUCTIVE_RULE:
                classifier = new ConjunctiveRule();
                break;
            case RULES_SIMPLE_DECISION_TABLE:
                classifier = new DecisionTable();
                break;
            case RULES_RIPPER:
                classifier = new JRip();
                break;
            // RULES_NEAREST_NEIGHBOUR and LAZY_NEAREST_NEIGHBOUR both build NNge.
            case RULES_NEAREST_NEIGHBOUR:
                classifier = new NNge();
                break;
            case RULES_1R:
                classifier = new OneR();
                break;
            case RULES_RIPPLE_DOWN:
                classifier = new Ridor();
                break;
            case RULES_0R:
                classifier = new ZeroR();
                break;
            case FUNCTIONS_STANDARD_LOGISTIC_REGRESSION:
                classifier = new Logistic();
                break;
            case FUNCTIONS_BACKPROPAGATION_MULTILAYER_PERCEPTRON:
                classifier = new MultilayerPerceptron();
                break;
            case FUNCTIONS_RADIAL_BASIS_FUNCTION_NETWORK:
                classifier = new RBFNetwork();
                break;
            case FUNCTIONS_SIMPLE_LOGISTIC_REGRESSION:
                classifier = new SimpleLogistic();
                break;
            case FUNCTIONS_SEQUENTIAL_MIN_OPTIMISATION:
                classifier = new SMO();
                break;
            case LAZY_IB1:
                classifier = new IB1();
                break;
            case LAZY_IBK:
                classifier = new IBk();
                break;
            // Same classifier class as RULES_NEAREST_NEIGHBOUR.
            case LAZY_NEAREST_NEIGHBOUR:
                classifier = new NNge();
                break;
            case LAZY_LOCALLY_WEIGHTED_LEARNING:
                classifier = new LWL();
                break;
            case MISC_HYPER_PIPES:
                classifier = new HyperPipes();
                break;
            // Reached for any enum constant this switch does not list.
            default:
                System.out.println("This learning algorithm is invalid: " + learningAlgorithm.toString());
                // A random constant replaces the field itself, so the caller's choice is lost and
                // setLearningAlgorithm then reports false.
                learningAlgorithm = LearningAlgorithm.values()[random.nextInt(LearningAlgorithm.values().length)];
                // Recursion repeats the draw until a listed constant comes up.
                classifier = createClassifier();
        }
        return classifier;
    }

    /**
     * Switches the classifier type and starts learning over. The vocabulary, the relation
     * observations and the sentence count are all cleared, so earlier learning does not carry over
     * to the new algorithm.
     */
    public boolean setLearningAlgorithm(LearningAlgorithm learningAlgo) {
        this.learningAlgorithm = learningAlgo;
        // createClassifier may overwrite learningAlgorithm with a random constant.
        this.classifier = createClassifier();
        // Zeroing the count restarts the verb ratio in
        // learnWordMeaningAndFunctionsInSortedSentencesBasedOnGrid with the new data.
        this.numberOfSentences = 0;
        // Existing observations are dropped, so the relation words must be learned or loaded
        // again.
        relationshipData = new RelationshipData();
        // The emptied vocabulary means no word has a type until new sentences are learned.
        augmentedFiveWordNGramDataArrayList = new ArrayList<AugmentedFiveWordNGramData>();
        // false exactly when createClassifier fell back to a random algorithm.
        return this.learningAlgorithm == learningAlgo;
    }

    public LearningAlgorithm getLearningAlgorithm() {
        return this.learningAlgorithm;
    }

    /**
     * Trains a new classifier on the shared instances that
     * prepareClassifierAndCreateInstancesFromObservations has just filled; id only labels the
     * printed report.
     */
    private void runTraining(String id) {
        // A fresh classifier each time, so nothing learned for the previous word leaks into this
        // one.
        this.classifier = createClassifier(); //to remove the earlier experimentals;
        int numberOfObservations = instances.numInstances();
        // trainingSize follows the number of rows in the current set.
        this.trainingSize = numberOfObservations;
        // With no rows the fresh classifier is left unbuilt, and classifyObservation will use it
        // as it is.
        if (numberOfObservations == 0) {
            return;
        }
        try {
            // Builds the model on all rows; class index 7 must already be set on instances.
            classifier.buildClassifier(instances);
            // The report below is printed only when isShowModelEnabled is true.
            if (this.isShowModelEnabled) {
                System.out.println("Data for \"" + id + "\"");
                System.out.println(instances.toString());
                // Evaluation takes its class information from the same instances.
                Evaluation eval = new Evaluation(instances);
                // One fold per observation, which is leave-one-out cross-validation: each of the n
                // folds holds out a single row and trains on the rest.
                eval.crossValidateModel(classifier, instances, numberOfObservations, random, new Object[]{});
                System.out.println("Classifier Built Successful");
                System.out.println("\n\"" + id + "\" Concept");
                System.out.println("------------------");
                System.out.println(classifier.toString());
                System.out.println(eval.toClassDetailsString("Class Details\n=======\n"));
                System.out.println(eval.toSummaryString("Results\n=======\n", false));
                System.out.println(eval.toMatrixString());
                // Prints the class name without its package, for example "J48" from
                // weka.classifiers.trees.J48.
                System.out.println("\"" + id + "\" Done for " + (classifier.getClass().getName()).substring(classifier.getClass().getName().lastIndexOf('.') + 1) + "\n");
                System.out.println("learning algorithm successful " + learningAlgorithm.toString());
            }
        } catch (Exception ex) {
            // A failed build is reported but not rethrown; the fresh, unbuilt classifier stays in
            // the field.
            System.out.println("Classifier build failure, exception " + ex.toString());
            System.out.println(learningAlgorithm.toString());
        }
    }

    //now I define some methods to first put in the initial data:
    private Instance toInstance(ClassifiedInnateRelationData innateRelationObservation) {
        // Builds an unlabelled Weka row with one slot per header attribute. Slot 7, the class, is
        // not set here, so the same row serves classification directly and training after the
        // overload below adds the label. The dataset link is set first because nominal setValue
        // calls look their strings up in the header.
        Instance instance = new Instance(8);
        //let me note that here the last attribute is for teacher observation which is unknown;
        instance.setDataset(instances);
        // Attribute 0 is looked up by index in fastVector, so the header order fixed in the
        // constructor must not change.
        InnateConcept.HorizontalConcept hc = innateRelationObservation.getHorizontalConcept();
        // UNKNOWN becomes a Weka missing value, not a fourth nominal value, since the header lists
        // only three.
        if (hc == InnateConcept.HorizontalConcept.UNKNOWN) {
            instance.setMissing(0);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(0), hc.toString());
        }
        // A negative horizontal distance is stored as missing.
        int hd = innateRelationObservation.getHorizontalDistance();
        if (hd < 0) {
            instance.setMissing(1);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(1), hd);
        }
        // Same rule as attribute 0: UNKNOWN becomes missing.
        InnateConcept.VerticalConcept vc = innateRelationObservation.getVerticalConcept();
        if (vc == InnateConcept.VerticalConcept.UNKNOWN) {
            instance.setMissing(2);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(2), vc.toString());
        }
        // A negative vertical distance is stored as missing.
        int vd = innateRelationObservation.getVerticalDistance();
        if (vd < 0) {
            instance.setMissing(3);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(3), vd);
        }
        // A null touching flag is stored as missing; otherwise "true" or "false" matches the
        // header values.
        Boolean touch = innateRelationObservation.isTouching();
        if (touch == null) {
            instance.setMissing(4);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(4), touch.toString());
        }
        // A grid narrower than 2, for example width 1, is stored as missing.
        int hgrid = innateRelationObservation.getHorizontalGridDimetion();
        if (hgrid < 2) {
            instance.setMissing(5);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(5), hgrid);
        }
        // The same lower bound of 2 applies to the grid height.
        int vgrid = innateRelationObservation.getVerticalGridDimention();
        if (vgrid < 2) {
            instance.setMissing(6);
        } else {
            instance.setValue((Attribute) fastVector.elementAt(6), vgrid);
        }
        return instance;
    }

    /**
     * Training variant: the same row plus the teacher's label in the class slot.
     */
    private Instance toInstance(TrainingOrClassifiedInnateRelationData innateRelationObservation) {
        // The cast picks the unlabelled overload above instead of calling this method again.
        Instance instance = toInstance((ClassifiedInnateRelationData) innateRelationObservation);
        // The label is written as "true" or "false", the two class values in the header.
        instance.setValue((Attribute) fastVector.elementAt(7), Boolean.toString(innateRelationObservation.getTeacherObservation()));
        // I have dealt with boolean as nominal value, the teacher can either say true or false for the relation;
        return instance;
    }

    public void loadKnowledgeForTraining(File selectedTrainingArffFile) {
        //The loading of the relationship and observations from a .arff file for later use or further development;
        String relationship = new String();
        // Holds the list of the relation being read. Data lines before any "@relation" line are
        // skipped because relationship is still empty.
        ArrayList<ClassifiedInnateRelationData> currentObservations = new ArrayList<ClassifiedInnateRelationData>();
        // try-with-resources closes the Scanner whether reading ends normally or by exception.
        try (Scanner scan = new Scanner(selectedTrainingArffFile)) {
            // hasNext looks for another token, so trailing blank lines end the loop without being
            // read.
            while (scan.hasNext()) {
                String current = scan.nextLine().trim();
                // contains finds the marker anywhere in the trimmed line, but the name is cut at a
                // fixed offset, so the text after the marker is taken correctly only when the line
                // starts with it.
                if (current.contains("@relation ")) {
                    // For the line "@relation 'left'" this gives "'left'" before the quotes are
                    // stripped.
                    relationship = current.substring("@relation ".length(), current.length());
                    System.out.println(relationship);
                    // Matching double or single quotes around the name are removed; the name must
                    // be at least two characters long for this to work, and unmatched quotes are
                    // kept.
                    if (relationship.startsWith("\"") && relationship.endsWith("\"")) {
                        relationship = relationship.substring(1, relationship.length() - 1);
                        System.out.println(relationship);
                    } else if (relationship.startsWith("'") && relationship.endsWith("'")) {
                        relationship = relationship.substring(1, relationship.length() - 1);
                        System.out.println(relationship);
                    }
                    // The vocabulary is searched so that a relation loaded from file can later
                    // head an answer.
                    boolean containsHead = false;
                    int augmentedFiveWordNgramDataArrayListSize = this.augmentedFiveWordNGramDataArrayList.size();
                    // The loop stops at the first entry equal to the relation. Without one, a
                    // single entry for the relation is added.
                    for (int i = 0; i < augmentedFiveWordNgramDataArrayListSize && !containsHead; i++) {
                        AugmentedFiveWordNGramData data = augmentedFiveWordNGramDataArrayList.get(i);
                        containsHead = data.equals(relationship);
                    }
                    if (!containsHead) {
                        augmentedFiveWordNGramDataArrayList.add(new AugmentedFiveWordNGramData(relationship));
                    }
                    // An existing relation keeps its stored list, so the lines read here are added
                    // to what was learned before.
                    if (this.relationshipData.containsKey(relationship)) {
                        // This is the stored list itself, not a copy, so the adds below change
                        // relationshipData directly.
                        currentObservations = this.relationshipData.get(relationship);
                    } else {
                        // A new relation starts with an empty list, which the put below stores
                        // once its first data line is read.
                        currentObservations = new ArrayList<ClassifiedInnateRelationData>();
                    }
                } else if (!current.contains("@") && !current.contains("{") && !current.contains("}") && !relationship.trim().isEmpty() && !current.trim().isEmpty()) {
                    // Every other non-empty line is taken as a data row, and lines holding '@',
                    // '{' or '}' are skipped, which covers the header lines.
                    TrainingOrClassifiedInnateRelationData innateRelationObservation = TrainingOrClassifiedInnateRelationData.toTrainingObservation(current);

                    // Rows keep file order within their relation.
                    currentObservations.add(innateRelationObservation);
                    // Storing after every row registers a new list; for an existing list it writes
                    // the same object back.
                    this.relationshipData.put(relationship, currentObservations);
                }
            }
        } catch (Exception ex) {
            // Any exception, including a malformed data row, ends the load at that line; rows read
            // before it stay stored.
            Logger.getLogger(Student.class.getName()).log(Level.SEVERE, "Error parsing the .arff file " + selectedTrainingArffFile.getName(), ex);
        }
    }

    /**
     * Writes one ARFF block per vocabulary word typed RELATION or RELATION_VERB, using
     * ArffFileFilter.toArffString with the whole relationshipData. The output can be read back
     * with loadKnowledgeForTraining.
     */
    public void saveKnowledgeForTraining(File selectedDestinationArffFile, ArffFileFilter arffKnowledgeFileFilter) throws FileNotFoundException {
        // PrintWriter creates or truncates the file, and throws FileNotFoundException when it
        // cannot be opened.
        PrintWriter writer = new PrintWriter(selectedDestinationArffFile);
        int size = this.augmentedFiveWordNGramDataArrayList.size();
        // Blocks are written in vocabulary order.
        for (int i = 0; i < size; i++) {
            AugmentedFiveWordNGramData augmentedFiveWordNGramData = this.augmentedFiveWordNGramDataArrayList.get(i);
            AugmentedFiveWordNGramData.WordType wordType = augmentedFiveWordNGramData.getMainWordType();
            // Only relation-typed words are saved; other word types and their context counts are
            // not written.
            if (wordType == AugmentedFiveWordNGramData.WordType.RELATION || wordType == AugmentedFiveWordNGramData.WordType.RELATION_VERB) {
                writer.println(ArffFileFilter.toArffString(augmentedFiveWordNGramData.getMainWord(), this.relationshipData));
            }
        }
        // flush and close are needed before the file contents are complete on disk.
        writer.flush();
        writer.close();
    }

    /**
     * Replaces the shared instances with a new set named after the relationship, converts each
     * observation into a labelled row, and trains the shared classifier on it. Every later
     * classifyObservation call uses this model until the next call here.
     */
    private void prepareClassifierAndCreateInstancesFromObservations(ArrayList<ClassifiedInnateRelationData> innateRelationObservations, int classIndex, String relationship) {
        // The name is only a label; the header is always the shared fastVector, so all sets have
        // the same eight attributes.
        instances = new Instances(relationship, fastVector, 10);
        // classIndex must be 7 for the layout built by toInstance.
        instances.setClassIndex(classIndex);
        System.out.println("Preparing relation data for \"" + relationship + "\"");
        // Prints whether the list is null. The list must not be null, because size() is called on
        // it next.
        System.out.println(innateRelationObservations == null);
        int numberOfObservations = innateRelationObservations.size();
        for (int i = 0; i < numberOfObservations; i++) {
            ClassifiedInnateRelationData element = innateRelationObservations.get(i);
            // Each element must be a TrainingOrClassifiedInnateRelationData with a teacher label;
            // any other ClassifiedInnateRelationData makes this cast fail.
            instances.add(toInstance((TrainingOrClassifiedInnateRelationData) element));
        }
        // Training happens right away, so preparing a set and training on it cannot be separated.
        runTraining(relationship);
    }

    /**
     * Learns word types from the sorted sentence groups of one grid. Step (1) merges each
     * sentence's word-context data into the vocabulary and marks frequent words as verbs. Step (2)
     * checks relation verbs, pairs words into relation-plus-negation, and tests unknown words
     * against negations, swapping roles once if nothing was confirmed. Step (3) removes groups
     * whose text holds a learned relation and runs the negation test again on the rest. Each test
     * trains a classifier on positive and negative examples and keeps a word only if every
     * training sentence is classified as expected.
     */
    public void learnWordMeaningAndFunctionsInSortedSentencesBasedOnGrid(ArrayList<ArrayList<SentenceData>> sentenceDataArrayListSets, GridViewData gridViewData) {
        // Each element is one group of sentences that share a text once point names are removed.
        int numberOfSetsOfSentences = sentenceDataArrayListSets.size();
        Point[] points = gridViewData.getPoints();
        int numberOfColumns = gridViewData.getNumberOfColumns();
        int numberOfRows = gridViewData.getNumberOfRows();
        // Declared once for the whole method; the second-word loop in step (2) runs only while it
        // is false.
        boolean isSecondWordFound = false;
        
        // (1) update or add new multiple-word gram data and learn parts of speech:
        int numberOfAugmentedFiveWordNGramDatasFromStudent = augmentedFiveWordNGramDataArrayList.size();
        // Sentences are merged group by group, in the caller's order.
        for (int setNumber = 0; setNumber < numberOfSetsOfSentences; setNumber++) {
            ArrayList<SentenceData> sentenceDataForSentenceTextArrayList = sentenceDataArrayListSets.get(setNumber);
            int numberOfSentencesFromSet = sentenceDataForSentenceTextArrayList.size();
            // The count keeps growing across calls until setLearningAlgorithm zeroes it.
            numberOfSentences += numberOfSentencesFromSet;
            for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesFromSet; sentenceNumber++) {
                // Each sentence brings its own list of word-context entries.
                ArrayList<AugmentedFiveWordNGramData> augmentedFiveWordNGramDataArrayListFromSentenceData = sentenceDataForSentenceTextArrayList.get(sentenceNumber).getAugmentedFiveWordNGramDataArrayList();
                int numberOfAugmentedFiveWordNGramDatasFromSentenceData = augmentedFiveWordNGramDataArrayListFromSentenceData.size();
                for (int augmentedFiveWordNGramDataNumberFromSentenceData = 0; augmentedFiveWordNGramDataNumberFromSentenceData < numberOfAugmentedFiveWordNGramDatasFromSentenceData; augmentedFiveWordNGramDataNumberFromSentenceData++) {
                    AugmentedFiveWordNGramData augmentedFiveWordNGramDataFromSentenceData = augmentedFiveWordNGramDataArrayListFromSentenceData.get(augmentedFiveWordNGramDataNumberFromSentenceData);
                    boolean isAugmentedFiveWordNGramDataInStudent = false;
                    // The first vocabulary entry that accepts the sentence's entry merges its
                    // counts, and the search stops there.
                    for (int augmentedFiveWordNGramDataNumberFromStudent = 0; augmentedFiveWordNGramDataNumberFromStudent < numberOfAugmentedFiveWordNGramDatasFromStudent && !isAugmentedFiveWordNGramDataInStudent; augmentedFiveWordNGramDataNumberFromStudent++) {
                        AugmentedFiveWordNGramData augmentedFiveWordNGramDataFromStudent = augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumberFromStudent);
                        // The assignment inside the condition both records the result and ends the
                        // inner loop.
                        if (isAugmentedFiveWordNGramDataInStudent = augmentedFiveWordNGramDataFromStudent.addNewOccurencesOfMainWord(augmentedFiveWordNGramDataFromSentenceData)) {
                            // The merged entry is written back to the same slot.
                            augmentedFiveWordNGramDataArrayList.set(augmentedFiveWordNGramDataNumberFromStudent, augmentedFiveWordNGramDataFromStudent);
                        }
                    }
                    // No entry accepted it, so the sentence's entry joins the vocabulary as a new
                    // word.
                    if (!isAugmentedFiveWordNGramDataInStudent) {
                        augmentedFiveWordNGramDataArrayList.add(augmentedFiveWordNGramDataFromSentenceData);
                        // The bound grows with the list, so later sentences in the same call can
                        // merge into the new entry.
                        numberOfAugmentedFiveWordNGramDatasFromStudent++;
                    }
                }
            }
        }
        
        // words occurring in most sentences are taken as verbs
        for (int augmentedFiveWordNGramDataNumber = 0; augmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; augmentedFiveWordNGramDataNumber++) {
            // Only entries counted in step (1) are examined, which is the whole list at this
            // point.
            AugmentedFiveWordNGramData augmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumber);
            // Occurrences over all sentences seen so far: 9 over 10 gives 0.9. With
            // numberOfSentences still 0, the double division gives NaN or infinity, and the test
            // below fails.
            double ratio = (double) augmentedFiveWordNGramData.getNumberOfOccurencesOfMainWord() / numberOfSentences;
            AugmentedFiveWordNGramData.WordType wordType = augmentedFiveWordNGramData.getMainWordType();
            // A ratio above 1 means the word occurs more than once per sentence on average and is
            // left alone; only UNKNOWN or NOTHING words can become verbs.
            if (ratio <= 1.0 && ratio > 0.75 && (wordType == AugmentedFiveWordNGramData.WordType.UNKNOWN || wordType == AugmentedFiveWordNGramData.WordType.NOTHING)) {
                // setMainWordType returns the entry, which is written back to its slot.
                augmentedFiveWordNGramDataArrayList.set(augmentedFiveWordNGramDataNumber, augmentedFiveWordNGramData.setMainWordType(AugmentedFiveWordNGramData.WordType.VERB));
            }
        }
        
        // (2) find the most likely relation words:
        for (int firstAugmentedFiveWordNGramDataNumber = 0; firstAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; firstAugmentedFiveWordNGramDataNumber++) {
            // Every word is checked against the rest in this loop.
            AugmentedFiveWordNGramData firstAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(firstAugmentedFiveWordNGramDataNumber);
            AugmentedFiveWordNGramData.WordType firstMainWordType = firstAugmentedFiveWordNGramData.getMainWordType();
            // Only words already typed RELATION_VERB enter this check.
            if (firstMainWordType == AugmentedFiveWordNGramData.WordType.RELATION_VERB) {
                String firstMainWord = firstAugmentedFiveWordNGramData.getMainWord();
                ArrayList<SentenceData> sentencesMeantToBeFalseForTrainingArrayList, sentencesMeantToBeTrueForTrainingArrayList; // false refers to non-relational
                sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();
                sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
                
                // sentence sets containing the relation verb are positive examples:
                for (int setNumber = 0; setNumber < numberOfSetsOfSentences; setNumber++) {
                    // A group's first sentence stands for the whole group, since all its sentences
                    // share the same text without point names.
                    ArrayList<SentenceData> sentenceDataForSentenceTextArrayList = sentenceDataArrayListSets.get(setNumber);
                    int numberOfSentencesFromSet = sentenceDataForSentenceTextArrayList.size();
                    if (numberOfSentencesFromSet > 0) {
                        // Empty groups are skipped by the size test above, so get(0) is safe here.
                        String sentenceText = sentenceDataForSentenceTextArrayList.get(0).getSentenceTextWithPointNamesRemoved();
                        // contains is a substring test, so a short word also matches inside a
                        // longer word.
                        if (sentenceText.contains(firstMainWord)) {
                            sentencesMeantToBeTrueForTrainingArrayList.addAll(sentenceDataForSentenceTextArrayList);
                        }
                    }
                }
                
                SentenceData sentenceData;
                int firstPointNumber, secondPointNumber;
                ArrayList<ClassifiedInnateRelationData> innateRelationDatas;
                // New observations are appended to a copy of the list stored for the word, so
                // earlier training data keeps counting and is replaced only when the word is kept.
                if (relationshipData.containsKey(firstMainWord)) {
                    innateRelationDatas = new ArrayList<>(relationshipData.get(firstMainWord));
                }
                else {
                    innateRelationDatas = new ArrayList<>();
                }
                // point names are capital letters, so 'A' maps to the first point
                int numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                // This branch never adds to the false list, so this loop adds nothing, and the
                // verb's data gains only positive rows.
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
                // Each sentence of a matching group becomes a positive observation from its first
                // point to its second.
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
                // The shared classifier now models firstMainWord.
                prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, firstMainWord);
                
                // every training sentence must be classified as expected
                boolean isEverySentenceConsistentWithChoosenWord = true;
                numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                // Stops at the first sentence that breaks the expectation.
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    // Boolean.FALSE.equals(null) is false, so a failed classification counts as
                    // inconsistent.
                    isEverySentenceConsistentWithChoosenWord = Boolean.FALSE.equals(classifyObservation(new ClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows), firstMainWord));
                }
                numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                // Every positive sentence must now be classified true.
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    isEverySentenceConsistentWithChoosenWord = Boolean.TRUE.equals(classifyObservation(new ClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows), firstMainWord));
                }
                
                // A consistent relation verb keeps its type, and the extended observation list
                // replaces the stored one.
                if (isEverySentenceConsistentWithChoosenWord) {
                    relationshipData.put(firstMainWord, innateRelationDatas);
                }
                else {
                    // An inconsistent word is demoted to VERB and its stored observations stay as
                    // they were.
                    augmentedFiveWordNGramDataArrayList.set(firstAugmentedFiveWordNGramDataNumber, firstAugmentedFiveWordNGramData.setMainWordType(AugmentedFiveWordNGramData.WordType.VERB));
                    // The type is read again, so the demoted word goes on to the pairing below as
                    // a VERB.
                    firstMainWordType = firstAugmentedFiveWordNGramData.getMainWordType();
                }
            }
            // skip words without type, point names, relations and negations:
            if ((firstMainWordType == AugmentedFiveWordNGramData.WordType.NOTHING) || (firstMainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) || (firstMainWordType == AugmentedFiveWordNGramData.WordType.RELATION) || (firstMainWordType == AugmentedFiveWordNGramData.WordType.NEGATION)) {
                // UNKNOWN, VERB and RELATION_VERB words go on to be paired with a second word.
                continue;
            }
            
            // Read again here because the relation-verb block declares its own local copy.
            String firstMainWord = firstAugmentedFiveWordNGramData.getMainWord();
            boolean isEverySentenceConsistentWithChoosenWord = true;
            
            // Tries every other eligible word as the possible negation of firstMainWord.
            for (int secondAugmentedFiveWordNGramDataNumber = 0; secondAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent && !isSecondWordFound; secondAugmentedFiveWordNGramDataNumber++) {
                // A word is not paired with itself.
                if (firstAugmentedFiveWordNGramDataNumber == secondAugmentedFiveWordNGramDataNumber) {
                    continue;
                }
                AugmentedFiveWordNGramData secondAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(secondAugmentedFiveWordNGramDataNumber);
                AugmentedFiveWordNGramData.WordType secondMainWordType = secondAugmentedFiveWordNGramData.getMainWordType();
                // The same four types are excluded for the second word.
                if ((secondMainWordType == AugmentedFiveWordNGramData.WordType.NOTHING) || (secondMainWordType == AugmentedFiveWordNGramData.WordType.POINT_NAME) || (secondMainWordType == AugmentedFiveWordNGramData.WordType.RELATION) || (secondMainWordType == AugmentedFiveWordNGramData.WordType.NEGATION)) {
                    continue;
                }
                String secondMainWord = secondAugmentedFiveWordNGramData.getMainWord();
                ArrayList<SentenceData> sentencesMeantToBeFalseForTrainingArrayList, sentencesMeantToBeTrueForTrainingArrayList; // false refers to non-relational
                sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
                sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();

                // sentences containing both words are negative examples, those containing only the first word positive ones:
                int numberOfGroups = numberOfSetsOfSentences;
                // Each group is sorted by its representative text. Groups containing neither word,
                // or only the second word, are not used.
                for (int setNumber = 0; setNumber < numberOfGroups; setNumber++) {
                    ArrayList<SentenceData> sentenceDataForSentenceTextArrayList = sentenceDataArrayListSets.get(setNumber);
                    int numberOfSentencesFromSet = sentenceDataForSentenceTextArrayList.size();
                    if (numberOfSentencesFromSet > 0) {
                        String sentenceText = sentenceDataForSentenceTextArrayList.get(0).getSentenceTextWithPointNamesRemoved();
                        // Both are substring tests on the text with point names removed; with
                        // first word w and second word v, "w v" goes to the negative list and "w"
                        // alone to the positive list.
                        if (sentenceText.contains(secondMainWord) && sentenceText.contains(firstMainWord)) {
                            sentencesMeantToBeFalseForTrainingArrayList.addAll(sentenceDataForSentenceTextArrayList);
                        }
                        else if (sentenceText.contains(firstMainWord) && !sentenceText.contains(secondMainWord)) {
                            sentencesMeantToBeTrueForTrainingArrayList.addAll(sentenceDataForSentenceTextArrayList);
                        }
                    }
                }

            // A test needs at least one negative and one positive group.
            if (sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                int numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                SentenceData sentenceData;
                int firstPointNumber, secondPointNumber;

                ArrayList<ClassifiedInnateRelationData> innateRelationDatas;
                // As in the relation-verb step, a copy of the stored observations for the first
                // word is extended and stored only when the word is kept.
                if (relationshipData.containsKey(firstMainWord)) {
                    innateRelationDatas = new ArrayList<>(relationshipData.get(firstMainWord));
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
                // Trains on the stored rows of firstMainWord plus the new negatives and positives.
                prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, firstMainWord);
                
                // Reset because the variable is shared by all second-word candidates of this first
                // word.
                isEverySentenceConsistentWithChoosenWord = true;
                numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    isEverySentenceConsistentWithChoosenWord = Boolean.FALSE.equals(classifyObservation(new ClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows), firstMainWord));
                }
                numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                    sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                    isEverySentenceConsistentWithChoosenWord = Boolean.TRUE.equals(classifyObservation(new ClassifiedInnateRelationData(
                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                        numberOfColumns, numberOfRows), firstMainWord));
                }
            
                // the first word is a relation and the second one its negation
                if (isEverySentenceConsistentWithChoosenWord && sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                    // The first word becomes RELATION, and the type is read back so later checks
                    // see it.
                    augmentedFiveWordNGramDataArrayList.set(firstAugmentedFiveWordNGramDataNumber, firstAugmentedFiveWordNGramData.setMainWordType(AugmentedFiveWordNGramData.WordType.RELATION));
                    firstMainWordType = firstAugmentedFiveWordNGramData.getMainWordType();
                    // The extended observations replace what was stored for the word.
                    relationshipData.put(firstMainWord, innateRelationDatas);
                    // The assignment inside the call also updates the local secondMainWordType.
                    // The inner loop keeps going after a match, so later candidates are still
                    // tested against the same first word.
                    augmentedFiveWordNGramDataArrayList.set(secondAugmentedFiveWordNGramDataNumber, secondAugmentedFiveWordNGramData.setMainWordType(secondMainWordType = AugmentedFiveWordNGramData.WordType.NEGATION));
                }
            }
            }
        }
        
        // learn relations of unknown words that appear next to a negation:
        ArrayList<AugmentedFiveWordNGramData> negationAugmentedFiveWordNGramDataArrayList, relationAugmentedFiveWordNGramDataArrayList;
        // Filled in the next loop and read by the role swap that follows it.
        negationAugmentedFiveWordNGramDataArrayList = new ArrayList<>();
        relationAugmentedFiveWordNGramDataArrayList = new ArrayList<>();
        // Becomes true as soon as any unknown word passes the negation test.
        boolean isTheChoosenWordAsNegationATrueNegation = false;
        
        for (int firstAugmentedFiveWordNGramDataNumber = 0; firstAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; firstAugmentedFiveWordNGramDataNumber++) {
            // Each NEGATION word is paired with every UNKNOWN word.
            AugmentedFiveWordNGramData firstAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(firstAugmentedFiveWordNGramDataNumber);
            AugmentedFiveWordNGramData.WordType firstMainWordType = firstAugmentedFiveWordNGramData.getMainWordType();
            if (firstMainWordType != AugmentedFiveWordNGramData.WordType.NEGATION) {
                // Every RELATION word, including those found in step (2), is collected once for
                // the swap test.
                if (firstMainWordType == AugmentedFiveWordNGramData.WordType.RELATION && !relationAugmentedFiveWordNGramDataArrayList.contains(firstAugmentedFiveWordNGramData)) {
                    relationAugmentedFiveWordNGramDataArrayList.add(firstAugmentedFiveWordNGramData);
                }
                continue;
            }
            // Each negation word is recorded for the swap test as well.
            negationAugmentedFiveWordNGramDataArrayList.add(firstAugmentedFiveWordNGramData);
            String firstMainWord = firstAugmentedFiveWordNGramData.getMainWord();
        
            ArrayList<SentenceData> sentencesMeantToBeFalseForTrainingArrayList, sentencesMeantToBeTrueForTrainingArrayList; // false refers to non-relational
            sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();
            sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
            // Only UNKNOWN words are candidates for a relation that this negation can deny.
            for (int secondAugmentedFiveWordNGramDataNumber = 0; secondAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; secondAugmentedFiveWordNGramDataNumber++) {
                if (firstAugmentedFiveWordNGramDataNumber == secondAugmentedFiveWordNGramDataNumber) {
                    continue;
                }
                AugmentedFiveWordNGramData secondAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(secondAugmentedFiveWordNGramDataNumber);
                AugmentedFiveWordNGramData.WordType secondMainWordType = secondAugmentedFiveWordNGramData.getMainWordType();
                // Words with any other type are skipped, so words already classed are never
                // retyped here.
                if (secondMainWordType != AugmentedFiveWordNGramData.WordType.UNKNOWN) {
                    continue;
                }
                String secondMainWord = secondAugmentedFiveWordNGramData.getMainWord();
                ArrayList<ClassifiedInnateRelationData> innateRelationDatas;
                // A copy of the observations already stored for the candidate word is extended, so
                // repeated calls accumulate training data.
                if (relationshipData.containsKey(secondMainWord)) {
                    innateRelationDatas = new ArrayList<>(relationshipData.get(secondMainWord));
                }
                else {
                    innateRelationDatas = new ArrayList<>();
                }
                // The lists start empty for each candidate, so groups of one candidate never count
                // for another.
                sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();
                sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
                // one group of sentence containing two words and only one of the words:
                for (int sentenceGroupNumber = 0; sentenceGroupNumber < numberOfSetsOfSentences; sentenceGroupNumber++) {
                    // Unlike step (2), this search and the ones below use the full sentence text,
                    // point names included.
                    ArrayList<SentenceData> sentenceDataArrayList = sentenceDataArrayListSets.get(sentenceGroupNumber);
                    SentenceData sentenceData;
                    int firstPointNumber, secondPointNumber;
                    int numberOfSentenceData = sentenceDataArrayList.size();
                    if (numberOfSentenceData > 0) {
                        sentenceData = sentenceDataArrayList.get(0);
                        // The first sentence's text stands for its group.
                        String sentenceText = sentenceData.getSentenceText();
                        // Groups with both words give negative rows, one for each sentence, from
                        // first point to second point.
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
                            // Groups with the candidate but not the negation give positive rows.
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
                
                    // This test sits inside the group loop, so once both lists have entries the
                    // candidate is retrained and checked again after every later group, and each
                    // pass stores the rows gathered up to that point.
                    if (sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                        prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, secondMainWord);
                        boolean isEverySentenceConsistentWithChoosenWord = true;
                        
                        int numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                        for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                            sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                            firstPointNumber = sentenceData.getFirstPointName() - 'A';
                            secondPointNumber = sentenceData.getSecondPointName() - 'A';
                            isEverySentenceConsistentWithChoosenWord = Boolean.FALSE.equals(classifyObservation(new ClassifiedInnateRelationData(
                                InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                numberOfColumns, numberOfRows), secondMainWord));
                        }
                        numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                        for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                            sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                            firstPointNumber = sentenceData.getFirstPointName() - 'A';
                            secondPointNumber = sentenceData.getSecondPointName() - 'A';
                            isEverySentenceConsistentWithChoosenWord = Boolean.TRUE.equals(classifyObservation(new ClassifiedInnateRelationData(
                                InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                numberOfColumns, numberOfRows), secondMainWord));
                        }
                    
                        // Every negative was classified false and every positive true.
                        if (isEverySentenceConsistentWithChoosenWord) {
                            isTheChoosenWordAsNegationATrueNegation = true;
                            // The candidate is now a RELATION backed by the rows just gathered.
                            augmentedFiveWordNGramDataArrayList.set(secondAugmentedFiveWordNGramDataNumber, secondAugmentedFiveWordNGramData.setMainWordType(AugmentedFiveWordNGramData.WordType.RELATION));
                            // Adds the new relation to the list read by the swap test, once only.
                            if (secondAugmentedFiveWordNGramData.getMainWordType() == AugmentedFiveWordNGramData.WordType.RELATION && !relationAugmentedFiveWordNGramDataArrayList.contains(secondAugmentedFiveWordNGramData)) {
                                relationAugmentedFiveWordNGramDataArrayList.add(secondAugmentedFiveWordNGramData);
                            }
                            // Replaces any earlier stored list for the word with the extended
                            // copy.
                            relationshipData.put(secondMainWord, innateRelationDatas);
                        }
                    }
                }
            }
        }
        // with a single unconfirmed negation and a single relation, swap their roles and relearn:
        if (!isTheChoosenWordAsNegationATrueNegation && relationAugmentedFiveWordNGramDataArrayList.size() == 1 && negationAugmentedFiveWordNGramDataArrayList.size() == 1) {
            // Reached only when no candidate passed and exactly one relation and one negation
            // exist, so each loop below runs once.
            int numberOfFalseNegations = negationAugmentedFiveWordNGramDataArrayList.size();
            for (int falseNegationNumber = 0; falseNegationNumber < numberOfFalseNegations; falseNegationNumber++) {
                AugmentedFiveWordNGramData falseNegationAugmentedFiveWordNGramData = negationAugmentedFiveWordNGramDataArrayList.get(falseNegationNumber);
                int indexOfFalseNegation = augmentedFiveWordNGramDataArrayList.indexOf(falseNegationAugmentedFiveWordNGramData);
                // The supposed negation goes back to UNKNOWN so that it can be tested as a
                // relation below.
                augmentedFiveWordNGramDataArrayList.set(indexOfFalseNegation, falseNegationAugmentedFiveWordNGramData.forceMainWordTypeToUnknown());
            }
            int numberOfFalseRelations = relationAugmentedFiveWordNGramDataArrayList.size();
            for (int falseRelationNumber = 0; falseRelationNumber < numberOfFalseRelations; falseRelationNumber++) {
                AugmentedFiveWordNGramData falseRelationFiveGramData = relationAugmentedFiveWordNGramDataArrayList.get(falseRelationNumber);
                int indexOfFalseRelation = augmentedFiveWordNGramDataArrayList.indexOf(falseRelationFiveGramData);
                // The former relation is forced to UNKNOWN and then typed NEGATION, swapping the
                // two roles.
                augmentedFiveWordNGramDataArrayList.set(indexOfFalseRelation, falseRelationFiveGramData.forceMainWordTypeToUnknown().setMainWordType(AugmentedFiveWordNGramData.WordType.NEGATION));
            }
            // Runs the negation-based test again with the swapped roles.
            for (int firstAugmentedFiveWordNGramDataNumber = 0; firstAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; firstAugmentedFiveWordNGramDataNumber++) {
                AugmentedFiveWordNGramData firstAugmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(firstAugmentedFiveWordNGramDataNumber);
                if (firstAugmentedFiveWordNGramData.getMainWordType() != AugmentedFiveWordNGramData.WordType.NEGATION) {
                    continue;
                }
                // Appends to the negation list again; nothing after this loop reads that list.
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
                    // The word that was a negation is now UNKNOWN and so can pass as a relation
                    // here.
                    if (secondMainWordType == AugmentedFiveWordNGramData.WordType.UNKNOWN) {
                        String secondMainWord = secondAugmentedFiveWordNGramData.getMainWord();
                        ArrayList<ClassifiedInnateRelationData> innateRelationDatas;
                        if (relationshipData.containsKey(secondMainWord)) {
                            // Same copy-and-extend rule as in the first negation pass, so stored
                            // rows still count.
                            innateRelationDatas = new ArrayList<>(relationshipData.get(secondMainWord));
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
                                // The full text, point names included, is searched as in the first
                                // pass.
                                String sentenceText = sentenceData.getSentenceText();
                                // Both words present gives negative rows; only the candidate
                                // present gives positive rows.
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
                
                            // As before, this check runs after every group once both kinds of
                            // example exist.
                            if (sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                                prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, secondMainWord);
                                boolean isEverySentenceConsistentWithChoosenWord = true;

                                int numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                                    sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                                    isEverySentenceConsistentWithChoosenWord = Boolean.FALSE.equals(classifyObservation(new ClassifiedInnateRelationData(
                                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                        numberOfColumns, numberOfRows), secondMainWord));
                                }
                                numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                                for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                                    sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                                    firstPointNumber = sentenceData.getFirstPointName() - 'A';
                                    secondPointNumber = sentenceData.getSecondPointName() - 'A';
                                    isEverySentenceConsistentWithChoosenWord = Boolean.TRUE.equals(classifyObservation(new ClassifiedInnateRelationData(
                                        InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                        InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                        InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                        numberOfColumns, numberOfRows), secondMainWord));
                                }

                                // A candidate that passes becomes a RELATION, and its rows are
                                // stored.
                                if (isEverySentenceConsistentWithChoosenWord) {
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
            // Every learned relation or relation verb removes the groups whose text contains it.
            AugmentedFiveWordNGramData augmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumberFromStudent);
            AugmentedFiveWordNGramData.WordType wordType = augmentedFiveWordNGramData.getMainWordType();
            // RELATION and RELATION_VERB entries both lead to removal.
            if (wordType == AugmentedFiveWordNGramData.WordType.RELATION || wordType == AugmentedFiveWordNGramData.WordType.RELATION_VERB) {
                for (int sentenceSetNumber = 0; sentenceSetNumber < numberOfSetsOfSentences; sentenceSetNumber++) {
                    // Unlike the checks elsewhere, this match ignores case. Empty sets carry no text
                    // and are skipped.
                    if (!sentenceDataArrayListSets.get(sentenceSetNumber).isEmpty() && sentenceDataArrayListSets.get(sentenceSetNumber).get(0).getSentenceTextWithPointNamesRemoved().toLowerCase().contains(augmentedFiveWordNGramData.getMainWord().toLowerCase())) {
                        // remove shifts later groups down one place, so the index steps back to
                        // read the same position again. The caller's list shrinks too.
                        sentenceDataArrayListSets.remove(sentenceSetNumber--);
                        // The group count follows the removals, so later loops see only the groups
                        // that remain.
                        numberOfSetsOfSentences--;
                    }
                }
            }
        }
        
        // relearn unknown words against negations on the remaining sentence sets
        for (int firstAugmentedFiveWordNGramDataNumber = 0; firstAugmentedFiveWordNGramDataNumber < numberOfAugmentedFiveWordNGramDatasFromStudent; firstAugmentedFiveWordNGramDataNumber++) {
            // The third negation-based pass, now on the groups left after step (3).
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
                // Only words still typed UNKNOWN are tried, so relations confirmed earlier are not
                // tested again.
                if (secondMainWordType != AugmentedFiveWordNGramData.WordType.UNKNOWN) {
                    continue;
                }
                String secondMainWord = secondAugmentedFiveWordNGramData.getMainWord();
                ArrayList<ClassifiedInnateRelationData> innateRelationDatas;
                if (relationshipData.containsKey(secondMainWord)) {
                    // Copy-and-extend again: stored rows for the candidate stay in the training
                    // data.
                    innateRelationDatas = new ArrayList<>(relationshipData.get(secondMainWord));
                }
                else {
                    innateRelationDatas = new ArrayList<>();
                }
                ArrayList<SentenceData> sentencesMeantToBeFalseForTrainingArrayList, sentencesMeantToBeTrueForTrainingArrayList;
                sentencesMeantToBeFalseForTrainingArrayList = new ArrayList<>();
                sentencesMeantToBeTrueForTrainingArrayList = new ArrayList<>();
                // Groups are sorted as in the earlier negation passes.
                for (int sentenceGroupNumber = 0; sentenceGroupNumber < numberOfSetsOfSentences; sentenceGroupNumber++) {
                    ArrayList<SentenceData> sentenceDataArrayList = sentenceDataArrayListSets.get(sentenceGroupNumber);
                    SentenceData sentenceData;
                    int firstPointNumber, secondPointNumber;
                    int numberOfSentenceData = sentenceDataArrayList.size();
                    if (numberOfSentenceData > 0) {
                        sentenceData = sentenceDataArrayList.get(0);
                        // Full sentence text, point names included, as in the earlier negation
                        // passes.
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
                
                    // Retrained and checked after each group once both lists have entries.
                    if (sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                        prepareClassifierAndCreateInstancesFromObservations(innateRelationDatas, 7, secondMainWord);
                        boolean isEverySentenceConsistentWithChoosenWord = true;
                        
                        int numberOfSentencesForLearning = sentencesMeantToBeFalseForTrainingArrayList.size();
                        for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                            sentenceData = sentencesMeantToBeFalseForTrainingArrayList.get(sentenceNumber);
                            firstPointNumber = sentenceData.getFirstPointName() - 'A';
                            secondPointNumber = sentenceData.getSecondPointName() - 'A';
                            isEverySentenceConsistentWithChoosenWord = Boolean.FALSE.equals(classifyObservation(new ClassifiedInnateRelationData(
                                InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                numberOfColumns, numberOfRows), secondMainWord));
                        }
                        numberOfSentencesForLearning = sentencesMeantToBeTrueForTrainingArrayList.size();
                        for (int sentenceNumber = 0; sentenceNumber < numberOfSentencesForLearning && isEverySentenceConsistentWithChoosenWord; sentenceNumber++) {
                            sentenceData = sentencesMeantToBeTrueForTrainingArrayList.get(sentenceNumber);
                            firstPointNumber = sentenceData.getFirstPointName() - 'A';
                            secondPointNumber = sentenceData.getSecondPointName() - 'A';
                            isEverySentenceConsistentWithChoosenWord = Boolean.TRUE.equals(classifyObservation(new ClassifiedInnateRelationData(
                                InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]), 
                                InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                numberOfColumns, numberOfRows), secondMainWord));
                        }
                    
                        // The size conditions repeat the guard above and are always true at this
                        // point.
                        if (isEverySentenceConsistentWithChoosenWord && sentencesMeantToBeFalseForTrainingArrayList.size() > 0 && sentencesMeantToBeTrueForTrainingArrayList.size() > 0) {
                            augmentedFiveWordNGramDataArrayList.set(secondAugmentedFiveWordNGramDataNumber, secondAugmentedFiveWordNGramData.setMainWordType(AugmentedFiveWordNGramData.WordType.RELATION));
                            relationshipData.put(secondMainWord, innateRelationDatas);
                        }
                    }
                }
            }
        }
        // Prints the whole vocabulary with its final types.
        System.out.println(augmentedFiveWordNGramDataArrayList);
    }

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
        // Delegates the whole learning pipeline.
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
        // Remains null when classification throws, which callers treat as no answer.
        Boolean classificationCode = null;
        try {
            // classifyInstance returns the predicted class index as a double; the cast turns 0.0
            // into "false" and 1.0 into "true" through the class attribute. Boolean.valueOf gives
            // false for any other string.
            classificationCode = Boolean.valueOf(((Attribute) fastVector.elementAt(7))
                    .value((int) classifier.classifyInstance(toInstance(innateRelationData))).trim());
        } catch (Exception ex) {
            Logger.getLogger(Student.class.getName()).log(Level.SEVERE, "Error classifying instance", ex);
        }
        // The print runs even when classification failed, and then shows null.
        if (isShowModelEnabled) {
            System.out.println(innateRelationData.toString());
            System.out.println("\"" + relationWord + "\" classified as " + classificationCode
                    + " for data listed above");
        }
        // Callers compare with Boolean.TRUE or Boolean.FALSE.equals, so null never matches either
        // expectation.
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
        // Groups the sentences by their text with point names removed; every group must hold at
        // least one sentence, because get(0) is read from each group below.
        ArrayList<ArrayList<SentenceData>> sentenceDataForLearningArrayLists = SentenceData.sortSentencesBasedOnSentenceText(sentencesArrayList);

        // One group for each distinct sentence text.
        int numberOfGroupsOfSentences = sentenceDataForLearningArrayLists.size();                                            //number of ArrayList<SentenceData>

        Point[] points = gridViewData.getPoints();
        int numberOfColumns = gridViewData.getNumberOfColumns();
        int numberOfRows = gridViewData.getNumberOfRows();
        // Four points give 'D'; sentences naming a later letter are removed further down.
        char lastPointName = (char) ('A' + points.length - 1);

        // Distinct texts in first-seen order; each position becomes a concept column of the
        // consistency table.
        ArrayList<String> sentenceTextWithoutPointNamesArrayList = new ArrayList<String>();

        // Local observations for each text; only single-word texts are later copied into
        // relationshipData.
        RelationshipData trainingRelationshipData = new RelationshipData();

        // Same values as numberOfColumns and numberOfRows above.
        int horizontalGridDimention = gridViewData.getNumberOfColumns();
        int verticalGridDimention = gridViewData.getNumberOfRows();

        //Build training observations for every ordered pair of points for each group of sentences
        for (int firstSentenceGroupNumber = 0; firstSentenceGroupNumber < numberOfGroupsOfSentences; firstSentenceGroupNumber++) {
            // Position of the group's next sentence waiting to be matched to a point pair.
            int sentenceNumberForSentenceText = 0;
            ArrayList<SentenceData> sentenceDataForSentenceTextWithoutPointNamesArrayList = sentenceDataForLearningArrayLists.get(firstSentenceGroupNumber);
            int numberOfSentencesPerSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.size();
            // The group's first sentence supplies the first pair to match.
            SentenceData sentenceDataForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.get(sentenceNumberForSentenceText);
            char firstPointNameForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getFirstPointName();
            char secondPointNameForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getSecondPointName();
            String sentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getSentenceTextWithPointNamesRemoved();

            // Records the group's text as a concept column if it is new.
            if (!sentenceTextWithoutPointNamesArrayList.contains(sentenceTextWithoutPointNames)) {
                sentenceTextWithoutPointNamesArrayList.add(sentenceTextWithoutPointNames);
            }

            // Walks every ordered pair of distinct points, first point outer and second inner:
            // three points give AB, AC, BA, BC, CA, CB. A group's sentences are matched only if
            // they come in this same order.
            for (char firstPointNameInLoop = 'A'; firstPointNameInLoop <= lastPointName; firstPointNameInLoop++) {
                for (char secondPointNameInLoop = 'A'; secondPointNameInLoop <= lastPointName; secondPointNameInLoop++) {
                    // Pairs of a point with itself produce no observation.
                    if (firstPointNameInLoop != secondPointNameInLoop) {
                        int firstPointNumber = firstPointNameInLoop - 'A', secondPointNumber = secondPointNameInLoop - 'A';
                        InnateConcept.HorizontalConcept horizontalConcept = InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]);
                        int horizontalDistance = InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]);
                        InnateConcept.VerticalConcept verticalConcept = InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]);
                        int verticalDistance = InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]);
                        boolean isTouching = InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]);

                        //The pair of points named in the current sentence is a true example, every other pair a false one
                        if (firstPointNameForSentenceTextWithoutPointNames == firstPointNameInLoop && secondPointNameForSentenceTextWithoutPointNames == secondPointNameInLoop) {
                            // The pair named by the group's current sentence becomes a positive
                            // row for the text.
                            System.out.println("Sentence \"" + sentenceDataForSentenceTextWithoutPointNames
                                    .getSentenceText() + "\" is treated as true for the concept \"" + sentenceTextWithoutPointNames + "\"");
                            // The label true marks this pair as one the text describes.
                            TrainingOrClassifiedInnateRelationData innateRelationData = new TrainingOrClassifiedInnateRelationData(horizontalConcept, horizontalDistance, verticalConcept, verticalDistance, isTouching,
                                    horizontalGridDimention, verticalGridDimention, true);
                            ArrayList<ClassifiedInnateRelationData> currentObservations;
                            if (trainingRelationshipData.containsKey(sentenceTextWithoutPointNames)) {
                                // Adds to the text's existing list, if it has one.
                                currentObservations = (ArrayList) trainingRelationshipData.get(sentenceTextWithoutPointNames);
                            } else {
                                currentObservations = new ArrayList<ClassifiedInnateRelationData>();
                            }
                            currentObservations.add(innateRelationData);
                            trainingRelationshipData.put(sentenceTextWithoutPointNames, currentObservations);

                            // Moves on to the group's next sentence, so the next matching pair can
                            // be found further along the walk.
                            if (++sentenceNumberForSentenceText < numberOfSentencesPerSentenceTextWithoutPointNames) {
                                sentenceDataForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.get(sentenceNumberForSentenceText);
                                firstPointNameForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getFirstPointName();
                                secondPointNameForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getSecondPointName();
                                sentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getSentenceTextWithPointNamesRemoved();
                                if (!sentenceTextWithoutPointNamesArrayList.contains(sentenceTextWithoutPointNames)) {
                                    sentenceTextWithoutPointNamesArrayList.add(sentenceTextWithoutPointNames);
                                }
                            } else {
                                // After the last sentence both names become 'A', a pair the walk
                                // never visits, so every remaining pair becomes a negative row.
                                firstPointNameForSentenceTextWithoutPointNames = 'A';
                                secondPointNameForSentenceTextWithoutPointNames = 'A';
                            }
                            // Repeats the registration for the text of the newly loaded sentence.
                            if (!sentenceTextWithoutPointNamesArrayList.contains(sentenceTextWithoutPointNames)) {
                                sentenceTextWithoutPointNamesArrayList.add(sentenceTextWithoutPointNames);
                            }
                        } else {
                            //Here is where you create an instance that is false
                            TrainingOrClassifiedInnateRelationData innateRelationData = new TrainingOrClassifiedInnateRelationData(horizontalConcept, horizontalDistance, verticalConcept, verticalDistance,
                                    isTouching, horizontalGridDimention, verticalGridDimention, false);

                            // Every pair not named by the current sentence is a negative row for
                            // the text.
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

        // Number of concept columns in the table below.
        int numberOfSentenceTexts = sentenceTextWithoutPointNamesArrayList.size();

        // Entry [g][t] records whether the classifier for text t labels every sentence of group g
        // as true.
        boolean[][] isSentenceTextClassifiedAsConsistentWithListOfSentencesInAGroup = new boolean[numberOfGroupsOfSentences][numberOfSentenceTexts];
        for (int sentenceGroupNumber = 0; sentenceGroupNumber < numberOfGroupsOfSentences; sentenceGroupNumber++) {

            ArrayList<SentenceData> sentenceDataForSentenceTextWithoutPointNamesArrayList = sentenceDataForLearningArrayLists.get(sentenceGroupNumber);
            int numberOfSentencesPerSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.size();
            // The text read here is overwritten in the inner loop before it is used.
            SentenceData sentenceDataForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.get(0);
            String sentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNames.getSentenceTextWithPointNamesRemoved();

            for (int sentenceID = 0; sentenceID < numberOfSentenceTexts; sentenceID++) {
                // Starts true; one sentence classified otherwise clears it.
                isSentenceTextClassifiedAsConsistentWithListOfSentencesInAGroup[sentenceGroupNumber][sentenceID] = true;

                sentenceTextWithoutPointNames = sentenceTextWithoutPointNamesArrayList.get(sentenceID);
                // The rows built above for text t, which this call trains on.
                ArrayList<ClassifiedInnateRelationData> currentObservations = (ArrayList) trainingRelationshipData.get(sentenceTextWithoutPointNames);
                // The classifier is rebuilt from the observations of the text of this column on
                // every pass of the loop over texts.
                prepareClassifierAndCreateInstancesFromObservations(currentObservations, 7, sentenceTextWithoutPointNames);

                // Stops at the first inconsistent sentence.
                for (int sentenceNumberForSentenceText = 0; sentenceNumberForSentenceText < numberOfSentencesPerSentenceTextWithoutPointNames && isSentenceTextClassifiedAsConsistentWithListOfSentencesInAGroup[sentenceGroupNumber][sentenceID]; sentenceNumberForSentenceText++) {
                    sentenceDataForSentenceTextWithoutPointNames = sentenceDataForSentenceTextWithoutPointNamesArrayList.get(sentenceNumberForSentenceText);
                    int firstPointNumber = sentenceDataForSentenceTextWithoutPointNames.getFirstPointName() - 'A';
                    int secondPointNumber = sentenceDataForSentenceTextWithoutPointNames.getSecondPointName() - 'A';
                    // Only an upper bound is checked; a name beyond the last point removes the
                    // sentence instead of being classified.
                    if (firstPointNumber < points.length && secondPointNumber < points.length) {
                        isSentenceTextClassifiedAsConsistentWithListOfSentencesInAGroup[sentenceGroupNumber][sentenceID] = Boolean.TRUE.equals(classifyObservation(new ClassifiedInnateRelationData(InnateConcept.determineHorizontalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineHorizontalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalConcept(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineVerticalDistance(points[firstPointNumber], points[secondPointNumber]),
                                InnateConcept.determineTouching(points[firstPointNumber], points[secondPointNumber]),
                                numberOfColumns, numberOfRows), sentenceTextWithoutPointNames));
                    } else {
                        // A sentence naming a point past the last one is reported and removed from
                        // its group.
                        System.out.println("Error in sentence \"" + sentenceDataForSentenceTextWithoutPointNames.getSentenceText() + "\" since \"" + Character.toString(lastPointName) + "\" is the last point name allowed so the sentence will be removed");
                        // Removes the sentence from the caller-visible group list.
                        sentenceDataForSentenceTextWithoutPointNamesArrayList.remove(sentenceDataForSentenceTextWithoutPointNames);
                        // Steps back so the next sentence, which moved into this position, is not
                        // skipped.
                        sentenceNumberForSentenceText--;
                        numberOfSentencesPerSentenceTextWithoutPointNames--;
                        sentenceDataForLearningArrayLists.set(sentenceGroupNumber, sentenceDataForSentenceTextWithoutPointNamesArrayList);
                    }
                }
                // A group left without sentences is consistent with no text.
                if (numberOfSentencesPerSentenceTextWithoutPointNames == 0) {
                    // No sentence left to classify means the cell is false.
                    isSentenceTextClassifiedAsConsistentWithListOfSentencesInAGroup[sentenceGroupNumber][sentenceID] = false;
                }
            }
        }

        // For each text, the group texts consistent with it and, in the matching positions, the
        // groups' sentence lists.
        ArrayList<ArrayList<String>> conceptStringArrayLists = new ArrayList<ArrayList<String>>();
        ArrayList<ArrayList<ArrayList<SentenceData>>> sentenceDataArrayLists = new ArrayList<ArrayList<ArrayList<SentenceData>>>();
        // One row per concept text.
        for (int keyID = 0; keyID < numberOfSentenceTexts; keyID++) {
            System.out.println("Sentences classiffied as consistent for true: X " + sentenceTextWithoutPointNamesArrayList.get(keyID) + " Y:");

            ArrayList<String> conceptStringArrayList;
            // Collects the texts of groups consistent with this concept.
            conceptStringArrayLists.add(conceptStringArrayList = new ArrayList<String>());
            ArrayList<ArrayList<SentenceData>> sentenceDataForPhraseOrKeyWordArrayLists;
            ArrayList<SentenceData> sentenceDataArrayList;
            sentenceDataArrayLists.add(sentenceDataForPhraseOrKeyWordArrayLists = new ArrayList<ArrayList<SentenceData>>());
            for (int sentenceGroupNumber = 0; sentenceGroupNumber < numberOfGroupsOfSentences; sentenceGroupNumber++) {
                if (isSentenceTextClassifiedAsConsistentWithListOfSentencesInAGroup[sentenceGroupNumber][keyID]) {
                    // The group's own text is stored, which can differ from the concept text
                    // keyID.
                    String sentenceTextWithoutPointNames = sentenceDataForLearningArrayLists.get(sentenceGroupNumber).get(0).getSentenceTextWithPointNamesRemoved();
                    conceptStringArrayList.add(sentenceTextWithoutPointNames);
                    sentenceDataArrayList = sentenceDataForLearningArrayLists.get(sentenceGroupNumber);
                    sentenceDataForPhraseOrKeyWordArrayLists.add(sentenceDataArrayList);
                    // A single-word group text gets its training rows stored as a relation,
                    // replacing any earlier list.
                    if (sentenceTextWithoutPointNames.split(" ").length == 1) {
                        // The rows come from this call's training data only.
                        relationshipData.put(sentenceTextWithoutPointNames, trainingRelationshipData.get(sentenceTextWithoutPointNames));
                    }
                }
            }
            System.out.println(sentenceDataForPhraseOrKeyWordArrayLists);
            // Writes the same list objects back; the rows already hold them.
            conceptStringArrayLists.set(keyID, conceptStringArrayList);
            sentenceDataArrayLists.set(keyID, sentenceDataForPhraseOrKeyWordArrayLists);
            System.out.println();
        }

        int numberOfConcepts = conceptStringArrayLists.size();
        // Prunes shared texts so that each text tends to remain under one concept only.
        for (int firstConceptNumber = 0; firstConceptNumber < numberOfConcepts; firstConceptNumber++) {
            ArrayList<ArrayList<SentenceData>> firstSentenceDataArrayList = sentenceDataArrayLists.get(firstConceptNumber);
            ArrayList<String> firstConceptStringArrayList = conceptStringArrayLists.get(firstConceptNumber);
            for (int secondConceptNumber = 0; secondConceptNumber < numberOfConcepts; secondConceptNumber++) {
                // A concept is never compared with itself.
                if (firstConceptNumber != secondConceptNumber) {
                    ArrayList<ArrayList<SentenceData>> secondSentenceDataArrayList = sentenceDataArrayLists.get(secondConceptNumber);
                    ArrayList<String> secondConceptStringArrayList = conceptStringArrayLists.get(secondConceptNumber);
                    int numberOfConceptTexts = firstConceptStringArrayList.size();
                    for (int i = 0; i < numberOfConceptTexts; i++) {
                        String sentenceTextWithoutPointNames = firstConceptStringArrayList.get(i);
                        // A group text consistent with both concepts.
                        if (secondConceptStringArrayList.contains(sentenceTextWithoutPointNames)) {
                            // The second concept drops it if it has others left; otherwise the
                            // first concept drops it if it has others; a text that is the last for
                            // both stays in both.
                            if (secondConceptStringArrayList.size() > 1) {
                                // The index is looked up before the string is removed, so the two
                                // parallel lists stay aligned.
                                secondSentenceDataArrayList.remove(secondConceptStringArrayList.indexOf(sentenceTextWithoutPointNames));
                                secondConceptStringArrayList.remove(sentenceTextWithoutPointNames);
                            } else if (firstConceptStringArrayList.contains(sentenceTextWithoutPointNames) && firstConceptStringArrayList.size() > 1) {
                                // Removing position i shifts later entries, so i and the bound
                                // both step back.
                                firstSentenceDataArrayList.remove(i);
                                firstConceptStringArrayList.remove(i--);
                                numberOfConceptTexts--;
                            }
                        }
                    }
                    // Writes back the same list objects, which were already changed in place.
                    sentenceDataArrayLists.set(secondConceptNumber, secondSentenceDataArrayList);
                    conceptStringArrayLists.set(secondConceptNumber, secondConceptStringArrayList);
                }
            }
            sentenceDataArrayLists.set(firstConceptNumber, firstSentenceDataArrayList);
            conceptStringArrayLists.set(firstConceptNumber, firstConceptStringArrayList);
        }

        // Prints the pruned concept lists; learning below receives the full group list, not these.
        for (int phraseOrKeyWordID = 0; phraseOrKeyWordID < numberOfSentenceTexts; phraseOrKeyWordID++) {
            String phraseOrKeyWord = sentenceTextWithoutPointNamesArrayList.get(phraseOrKeyWordID);
            System.out.println("Set of sentences with subsets saying the concept \"" + phraseOrKeyWord + "\" in different words removed:");
            System.out.println(sentenceDataArrayLists.get(phraseOrKeyWordID));
        }

        // Learning receives every group that survived the out-of-range removal; step (3) of that
        // method may remove more of them from this same list.
        learnWordMeaningAndFunctionsInSortedSentencesBasedOnGrid(sentenceDataForLearningArrayLists, gridViewData);
    }
}
