package torvetor;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

import weka.classifiers.Classifier;
import weka.core.Attribute;
import weka.core.FastVector;
import weka.core.Instances;

class Student
{
	private Random random;
	private LearningAlgorithm learningAlgorithm;
	private FastVector fastVector;
	private RelationshipData relationshipData;
	private Instances instances;
	private int trainingSize = 2;
	private Classifier classifier;
	private ArrayList<AugmentedFiveWordNGramData> augmentedFiveWordNGramDataArrayList;
	private int numberOfSentences = 0;
	public boolean isShowModelEnabled;

	Student()
	{
		/* Set up attributes for weka Instances. */
		fastVector = new FastVector(8);
		
		/* Which horizontal direction is point B in relation to point A? */
		FastVector horizontalConceptFastVector = new FastVector(3);
		// Nominal value order fixes each value's index in the instances, so keep it stable once
		// data has been added.
		horizontalConceptFastVector.addElement(InnateConcept.HorizontalConcept.LEFT.toString());
		horizontalConceptFastVector.addElement(InnateConcept.HorizontalConcept.RIGHT.toString());
		horizontalConceptFastVector.addElement(InnateConcept.HorizontalConcept.SAME_COLUMN.toString());
		fastVector.addElement(new Attribute("horizontalConceptAttribute", horizontalConceptFastVector));
		
		/* What is the horizontal number of squares difference between point A and point B? */
		fastVector.addElement(new Attribute("horizontalDistanceAttribute"));
		
		/* Which vertical direction is point B in relation to point A? */
		FastVector verticalConceptFastVector = new FastVector(3);
		verticalConceptFastVector.addElement(InnateConcept.VerticalConcept.ABOVE.toString());
		verticalConceptFastVector.addElement(InnateConcept.VerticalConcept.BELOW.toString());
		verticalConceptFastVector.addElement(InnateConcept.VerticalConcept.SAME_ROW.toString());
		fastVector.addElement(new Attribute("verticalConceptAttribute", verticalConceptFastVector));
		
		/* What is the vertical number of squares difference between point A and point B? */
		fastVector.addElement(new Attribute("verticalDistanceAttribute"));

		/* Is point B touching point A ? */
		FastVector isTouchingFastVector = new FastVector(2);
		// False is added first, so false has index 0 and true has index 1.
		isTouchingFastVector.addElement(Boolean.toString(false));
		isTouchingFastVector.addElement(Boolean.toString(true));
		fastVector.addElement(new Attribute("isTouchingAttribute", isTouchingFastVector));
		
		/* How large is the grid horizontally? */
		fastVector.addElement(new Attribute("horizontalGridDimentionAttribute"));
		
		/* How large is the grid vertically? */
		fastVector.addElement(new Attribute("verticalGridDimentionAttribute"));

		/* What is the relation state? */
		FastVector classFastVector = new FastVector(2);
		classFastVector.addElement(Boolean.toString(false));
		classFastVector.addElement(Boolean.toString(true));
		fastVector.addElement(new Attribute("classAttribute", classFastVector));
		
		/* Set up where the observations of positive and negative relation scores range. */
		relationshipData = new RelationshipData();
		
		/* Set up weka Instances with attributes on top. */
		instances = new Instances("instances", fastVector, 10);
		// Index 7 is the classAttribute, the eighth and last attribute added above. Adding or
		// reordering attributes without changing this index makes weka predict the wrong column.
		instances.setClassIndex(7);	// TODO: Make not hard-coded class at index 7.
		
		/* Set up a random generator. */
		random = new Random();
		
		/* How the student thinks. */
		learningAlgorithm = LearningAlgorithm.TREES_J48;
		setLearningAlgorithm(learningAlgorithm);
		
		/* Data about n-grams of words that the student uses. */
		augmentedFiveWordNGramDataArrayList = new ArrayList<AugmentedFiveWordNGramData>();
	}

	/**
	 * Returns distinct, non-empty sentences relating the selected point to every other point, one
	 * per relation or relation-verb word that has observations. The result is empty when no such
	 * words exist.
	 */
	public ArrayList<String> answerQuestionForSelectedPointToAllPointsAndAllConceptTexts(char selectedPointName, Point points[], int horizontalGridDimention, int verticalGridDimention)
	{
		ArrayList<String> answers = new ArrayList<String>();
		
		/* Answer a question about multiple points and the question topic with an agent about any word in relationshipData. */
		int numberOfWords = augmentedFiveWordNGramDataArrayList.size();
		char pointNamePlaceholder;
		
		/* Pick a placeholder character that is no point name, no space and not part of any non-point-name word. */
		do
		{
			// The cast keeps the low 16 bits, so any UTF-16 code unit can be drawn. The loop
			// rejects space, 'A' to 'Z' and any character found in a non-point-name word. With no
			// words stored, only space and capitals are rejected.
			pointNamePlaceholder = (char) random.nextInt();
			
			boolean isNotCompatible = false;
			
			for (int augmentedFiveWordNGramDataNumber = 0; augmentedFiveWordNGramDataNumber < numberOfWords && !isNotCompatible; augmentedFiveWordNGramDataNumber++)
			{
				AugmentedFiveWordNGramData augmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumber);
				
				if (augmentedFiveWordNGramData.getMainWordType() != AugmentedFiveWordNGramData.WordType.POINT_NAME)
				{
					isNotCompatible = augmentedFiveWordNGramData.getMainWord().contains(Character.toString(pointNamePlaceholder));
				}
			}
			
			if (!isNotCompatible && pointNamePlaceholder != ' ' && !(pointNamePlaceholder >= 'A' && pointNamePlaceholder <= 'Z'))
			{
				break;
			}
    	} while (true);
		
		char pointName = 'A';	// TODO: Make minimum point name more easily variable.
		// Points are indexed from 'A', so 'C' gives index 2. A name below 'A' or beyond
		// points.length fails on the array access.
		int selectedPointNumber = (int)selectedPointName - (int)'A';
		
		for (int pointNumber = 0; pointNumber < points.length; pointNumber++)
		{
			if (pointNumber != selectedPointNumber)
			{
				ClassifiedInnateRelationData innateRelationData = new ClassifiedInnateRelationData(InnateConcept.determineHorizontalConcept(points[selectedPointNumber], points[pointNumber]),
    			InnateConcept.determineHorizontalDistance(points[selectedPointNumber], points[pointNumber]), InnateConcept.determineVerticalConcept(points[selectedPointNumber], points[pointNumber]),
    			InnateConcept.determineVerticalDistance(points[selectedPointNumber], points[pointNumber]),InnateConcept.determineTouching(points[selectedPointNumber], points[pointNumber]),
    			horizontalGridDimention, verticalGridDimention);
				for (int wordID = 0; wordID < numberOfWords; wordID++)
				{
					AugmentedFiveWordNGramData augmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(wordID);
					AugmentedFiveWordNGramData.WordType mainWordType = augmentedFiveWordNGramData.getMainWordType();

					if (mainWordType == AugmentedFiveWordNGramData.WordType.RELATION || mainWordType == AugmentedFiveWordNGramData.WordType.RELATION_VERB)
					{
						String mainWord = augmentedFiveWordNGramData.getMainWord();
						
						/* Is this word contained as a relation word? */
						if (relationshipData.containsKey(mainWord))
						{
							String sentence = answerQuestionAboutTwoPointsAndOneRelationWord(innateRelationData, mainWord, selectedPointName, pointName, pointNamePlaceholder);
							
							// The same sentence can come from several words or points, so
							// duplicates and empty results are dropped.
							if (!sentence.isEmpty() && !answers.contains(sentence))
							{
								answers.add(sentence);
							}
						}
						else
						{
							// A relation word without observations is only logged and skipped, so
							// the other words can still produce answers.
							System.out.println("Error: Observations for \"" + mainWord + "\" not found. Cannot give answer.");
						}
					}
				}
			}
			
			// This increments for every index, including the selected one, so pointName always
			// equals 'A' + pointNumber.
			pointName++;
		}
		
		System.out.println(answers);
		return answers;
	}
}
