package torvetor;

import java.util.ArrayList;

/**
 * Holds one sentence split into its two single-letter point names, its text without those names,
 * and the five-word n-grams found in it.
 */
public class SentenceData {
    
    /**
     * The string of text representing this sentence data
     * Does not include the point names
     */
    private String sentenceTextWithPointNamesRemoved;
    
    /**
     * The string of text representing this sentence data
     * Includes the point names
     */
    private String sentenceText;
    
    /**
     * The name of the first point as indicated in the string of text given
     * during construction
     */
    private char firstPointName;
    
    /**
     * The name of the second point as indicated in the string of text given
     * during construction
     */
    private char secondPointName;
    
    /**
     * An ArrayList of AugmentedFiveWordNGramData objects created from scanning
     * through analyzing the given string of text
     * There will be one AugmentedFiveWordNGramData object for each distinct
     * n-gram found in the text
     */
    private ArrayList<AugmentedFiveWordNGramData> augmentedFiveWordNGramDataArrayList;
    
    /**
     * Returns the string of text representing the sentence data
     */
    public String getSentenceText() {
        return sentenceText;
    }
    
    /**
     * Returns the ArrayList of AugmentedFiveWordNGramData objects
     * within this sentence data object
     */
    public ArrayList<AugmentedFiveWordNGramData> getAugmentedFiveWordNGramDataArrayList() {
        return augmentedFiveWordNGramDataArrayList;
    }
    
    /**
     * Returns the string of text representing the sentence data without
     * the mention of either point names
     */
    public String getSentenceTextWithPointNamesRemoved() {
        return sentenceTextWithPointNamesRemoved;
    }
    
    /**
     * Returns the name of the first point in the given text
     */
    public char getFirstPointName() {
        return firstPointName;
    }
    
    /**
     * Returns the name of the second point in the given text
     */
    public char getSecondPointName() {
        return secondPointName;
    } 
    
    /**
     * Returns true if the word given is a point name
     * @param word the String to evaluate
     * @return true if the word given is a point name
     */
    private static boolean isWordAPointName(String word) {
        boolean isPoint = false;
        
        // Only a single upper-case letter from A to Z counts as a point name, so "a", "AB" and ""
        // do not. The loop stops at the first match.
        for(char pointName = 'A'; pointName <= 'Z' && !isPoint; pointName++) {
            isPoint = word.equals(Character.toString(pointName));            
        }
        
        return isPoint;
    }
    
    /**
     * Returns a SentenceData object built from the string of text given
     * @param sentence the string of text to be converted into a SentenceData
     * object
     * @return a new SentenceData object, or null if the text is empty, has fewer
     * than two point names or has no words besides the point names
     */
    public static SentenceData toSentenceData(String sentence) {       
        
        //if the String is empty return nothing
        if(sentence.isEmpty()) {
            // A null sentence is not handled here and would throw on isEmpty().
            return null;
        }
        
        //default to the letter A for both points
        char determinedSecondPointName = 'A';
        // These defaults never reach a returned object, because a result is only built once a
        // second point, and so also a first point, has been read from the text.
        char determinedFirstPointName = 'A';
        
        //remove pause characters
        String data = sentence.replace(".", new String());
        // Punctuation is stripped before splitting so that a trailing point name such as "B."
        // still matches as "B". Only these four characters are removed.
        data = data.replace(",", new String());
        data = data.replace("?", new String());
        data = data.replace("!", new String());
        
         //tokenize the text
        String[] wordsArray = data.split(" ");              
        
        boolean isFirstPointKnown = false;
        boolean isSecondPointKnown = false;
        
        //initialize the sentence without point name mentions String
        String determinedSentenceTextWithoutPointNames = new String();        
        
        //set previous word data variables
        String previousInnerWord = new String();        
        String previousOuterWord = new String();
        AugmentedFiveWordNGramData.WordType previousInnerWordType = AugmentedFiveWordNGramData.WordType.NOTHING;                
        AugmentedFiveWordNGramData.WordType previousOuterWordType = AugmentedFiveWordNGramData.WordType.NOTHING;                
        
        //initialize next word data variables
        String nextInnerWord = new String();
        String nextOuterWord = new String();
        
        ArrayList<AugmentedFiveWordNGramData> augmentedFiveWordNGramDataArrayList = new ArrayList<AugmentedFiveWordNGramData>();
        AugmentedFiveWordNGramData augmentedFiveWordNGramData = null; 
        
        //iterate through the entire string
        for(int wordNumber = 0; wordNumber < wordsArray.length; wordNumber++) {
                        
            String mainWord;
            AugmentedFiveWordNGramData.WordType mainWordType;            
            
            //if the word is not the name of a point (i.e. it is a verb, noun or other
            //important connective word)
            boolean isVerbNounOrConceptWord = !isWordAPointName(wordsArray[wordNumber]);            
            
            //this is the word to be analyzed with this run...i.e. it is the center of the n-gram
            if(isVerbNounOrConceptWord) {
                // The length counts every token, point names included, so only a sentence like "A
                // touches B" marks its word as a relation verb.
                mainWord = wordsArray[wordNumber];                 
                //made mainwordtype relation verb when sentence is only 3 words long
                if(wordsArray.length != 3)
                    mainWordType = AugmentedFiveWordNGramData.WordType.UNKNOWN;
                else
                    mainWordType = AugmentedFiveWordNGramData.WordType.RELATION_VERB;
            }
            //if the word is the name of a point set the word to be marked
            //as the name of this point
            else {         
                // Point names are stored as an empty word of type POINT_NAME, so "A above B" and
                // "C above D" produce the same n-grams.
                mainWord = new String();
                mainWordType = AugmentedFiveWordNGramData.WordType.POINT_NAME;
            }
            
            //get the next two words if they are within bounds
            AugmentedFiveWordNGramData.WordType nextOuterWordType;
            AugmentedFiveWordNGramData.WordType nextInnerWordType;
            
            // Positions past the end of the sentence are filled with an empty word of type
            // NOTHING, just as the previous words start out at the beginning of the sentence.
            if(wordNumber + 1 < wordsArray.length) {
                
                //set the next next word if possible
                if(wordNumber + 2 < wordsArray.length) {
                    nextOuterWordType = AugmentedFiveWordNGramData.WordType.UNKNOWN;
                    nextOuterWord = wordsArray[wordNumber + 2];    
                    if(isWordAPointName(nextOuterWord)) {
                        nextOuterWordType = AugmentedFiveWordNGramData.WordType.POINT_NAME;
                        nextOuterWord = new String();
                    }
                }                
                else {
                    //out of bounds...set to nothing
                    nextOuterWordType = AugmentedFiveWordNGramData.WordType.NOTHING;
                    nextOuterWord = new String();
                }   
                
                //always can set the next word if the next word is within bounds
                nextInnerWordType = AugmentedFiveWordNGramData.WordType.UNKNOWN;
                nextInnerWord = wordsArray[wordNumber + 1];   
                if(isWordAPointName(nextInnerWord)) {
                    nextInnerWordType = AugmentedFiveWordNGramData.WordType.POINT_NAME;
                    nextInnerWord = new String();                   
                }
            }
            else {
                //out of bounds...set next word to nothing
                nextInnerWordType = AugmentedFiveWordNGramData.WordType.NOTHING;
                nextInnerWord = new String();
                nextOuterWordType = AugmentedFiveWordNGramData.WordType.NOTHING;
                nextOuterWord = new String();                
            }
                           
            //boolean stating whether this occurrence has been added to one of the AugmentedFiveWordNGramDatas in the ArrayList
            //yet or not 
            int numberOfWordData = augmentedFiveWordNGramDataArrayList.size();   
            boolean isInList = false;
            // A true return from addNewOccurenceOfMainWord ends the search and keeps a second
            // entry for the same n-gram from being added below.
            for(int augmentedFiveWordNGramDataNumber = 0; augmentedFiveWordNGramDataNumber < numberOfWordData && !isInList; augmentedFiveWordNGramDataNumber++) {                  
                
                augmentedFiveWordNGramData = augmentedFiveWordNGramDataArrayList.get(augmentedFiveWordNGramDataNumber);
               
                //check to see if this is the same n-gram
                isInList = augmentedFiveWordNGramData.addNewOccurenceOfMainWord(previousOuterWord, previousOuterWordType, previousInnerWord, previousInnerWordType, mainWord, mainWordType, nextInnerWord, nextInnerWordType, nextOuterWord, nextOuterWordType);                             
                
                //if the n-gram has been changed replace it
                if(isInList) {
                    augmentedFiveWordNGramDataArrayList.set(augmentedFiveWordNGramDataNumber, augmentedFiveWordNGramData);
                }
            }
            
            //if the n-gram could not be found in the ArrayList add it
            if(!isInList) {
                // Each entry is added with the window as it stands now, before the window is
                // shifted for the next word.
                augmentedFiveWordNGramDataArrayList.add(augmentedFiveWordNGramData = new AugmentedFiveWordNGramData(previousOuterWord, previousOuterWordType, previousInnerWord, previousInnerWordType, mainWord, mainWordType, nextInnerWord, nextInnerWordType, nextOuterWord, nextOuterWordType));
                System.out.println(augmentedFiveWordNGramData.toString());                  
            }
            
            //detect points
            if(!isVerbNounOrConceptWord && isFirstPointKnown && !isSecondPointKnown) {
                isSecondPointKnown = true;
                determinedSecondPointName = wordsArray[wordNumber].charAt(0);
            }
            else if(!isVerbNounOrConceptWord && !isFirstPointKnown) {
                isFirstPointKnown = true;
                determinedFirstPointName = wordsArray[wordNumber].charAt(0);
            }
            else if(!isVerbNounOrConceptWord && isSecondPointKnown) {
                System.out.println("Using two first point names found in the string for point number resolution but found more than two.");
            }
            
            //remove point names
            if(isVerbNounOrConceptWord) {
                // For example "A is left of B." gives " is left of", and the leading space is
                // trimmed after the loop.
                determinedSentenceTextWithoutPointNames = determinedSentenceTextWithoutPointNames + " " + wordsArray[wordNumber];
            }
            
            //shift the word data back by one word
            //so they are up to two previous to analyze relationship the next time
            previousOuterWord = previousInnerWord;
            previousOuterWordType = previousInnerWordType;
            previousInnerWord = mainWord;
            previousInnerWordType = mainWordType;
            
        }
        determinedSentenceTextWithoutPointNames = determinedSentenceTextWithoutPointNames.trim();
         
        //if the two points were set and the concept mention was not empty
        //return a SentenceData object created from the two point names
        if(isSecondPointKnown && !determinedSentenceTextWithoutPointNames.isEmpty()) {    
            // The stored sentence is the original text with its punctuation, while the name-free
            // text has the punctuation removed.
            return new SentenceData(sentence, determinedSentenceTextWithoutPointNames, determinedFirstPointName, determinedSecondPointName, augmentedFiveWordNGramDataArrayList);          
        }
        //otherwise if something is wrong return nothing
        else 
            return null;   
    }
    
    /**
     * Constructor for the SentenceData class
     * @param givenSentenceText the string of text representing this sentence data 
     * @param observedConceptText the string of text representing this sentence data without
     * including any point names
     * @param observedFirstPointName the name of the first point as indicated in the
     * string of text given
     * @param observedSecondPointName the name of the second point as indicated in the
     * string of text given
     * @param observedAugmentedFiveWordNGramDataArrayList the ArrayList of all
     * AugmentedFiveWordNGramData objects that was formed from analyzing the given text
     */
    public SentenceData(String givenSentenceText, String observedConceptText, char observedFirstPointName, char observedSecondPointName, ArrayList<AugmentedFiveWordNGramData> observedAugmentedFiveWordNGramDataArrayList) {
        sentenceText = givenSentenceText;
        sentenceTextWithPointNamesRemoved = observedConceptText;
        firstPointName = observedFirstPointName;
        secondPointName = observedSecondPointName;
        // The list is stored as given, so later changes made through the getter show in this
        // object.
        augmentedFiveWordNGramDataArrayList = observedAugmentedFiveWordNGramDataArrayList;        
    }
    
    /**
     * Returns the string of text that this sentence data object represents
     * @return the sentence text
     */
    @Override
    public String toString() {
        
        // Only the original sentence is returned, which is what the printed output of sentence
        // data shows.
        return sentenceText;
    }  
    
    /**
     * Converts the given sentences to SentenceData objects, groups them by
     * their text with the point names removed and sorts each group by first
     * point name and then by second point name in alphabetical order
     * Empty sentences and sentences that cannot be converted are skipped
     * @param sentencesArrayList the ArrayList of sentences to be converted
     * @return the ArrayList of sorted groups of sentence data built from the
     * ArrayList of sentences given
     */
    public static ArrayList<ArrayList<SentenceData>> sortSentencesBasedOnSentenceText(ArrayList<String> sentencesArrayList) {
   
        // This list and the list of groups are kept parallel: the concept text at index i names
        // the group at index i. Groups keep the order in which their text first appears.
        ArrayList<String> conceptStringArrayList = new ArrayList<String>();
        //ArrayList of sentences broken down into sentence data which is in turn broken down
        //into first point by second point sorted ArrayLists
        ArrayList<ArrayList<SentenceData>> sentenceDataForProcessingArrayLists = new ArrayList<ArrayList<SentenceData>>();        
        
        String sentence;
        SentenceData sentenceData;
        ArrayList<SentenceData> sentenceDataForConceptTextArrayList;
        
        //convert to sentence data and relate the conceptText's index to the group of
        //SentenceData sentences that have the same concept mention
        int numberOfSentences = sentencesArrayList.size();
        
        //TESTING***************************************************************
        System.out.println(numberOfSentences);
        //TESTING***************************************************************
        
        for(int sentenceNumber = 0; sentenceNumber < numberOfSentences; sentenceNumber++) {
            
            //get the sentence line by line
            sentence = sentencesArrayList.get(sentenceNumber);             
            
            //if the sentence is empty skip to next sentence
            if(!sentence.isEmpty()) {
                
                // Sentences that cannot be parsed come back as null and are dropped without a
                // message.
                sentenceData = toSentenceData(sentence); 
                
                //TESTING*******************************************************
                System.out.println(sentenceData);
                //TESTING*******************************************************
                
                //if the sentence data is non-empty save the sentence data for processing
                if(sentenceData != null) { 
                    
                    String conceptText = sentenceData.getSentenceTextWithPointNamesRemoved();
                    
                    if(!conceptStringArrayList.contains(conceptText)) {
                        conceptStringArrayList.add(conceptText);
                        sentenceDataForProcessingArrayLists.add(new ArrayList<SentenceData>());
                    }
                                    
                    // The index is looked up after any add, so a new concept text maps to the
                    // empty group just appended.
                    int indexOfConceptText = conceptStringArrayList.indexOf(conceptText);
                    
                    //get the ArrayList that corresponds to the conceptText index
                    sentenceDataForConceptTextArrayList = sentenceDataForProcessingArrayLists.get(indexOfConceptText);
                    
                    sentenceDataForConceptTextArrayList.add(sentenceData);
                    
                    //put it back in the grand ArrayList after it has been updated
                    sentenceDataForProcessingArrayLists.set(indexOfConceptText, sentenceDataForConceptTextArrayList);   
                }
            }
        }
        
        //sort each SentenceData ArrayList alphabetically by first point name,
        //then by second point name
        SentenceData firstSentenceData;
        SentenceData secondSentenceData;       
        
        char firstPointNameInFirstSentence;
        char secondPointNameInFirstSentence;
        
        char firstPointNameInSecondSentence;
        char secondPointNameInSecondSentence;
        int numberOfSentenceGroups = sentenceDataForProcessingArrayLists.size();
        
        for(int sentenceGroupNumber = 0; sentenceGroupNumber < numberOfSentenceGroups; sentenceGroupNumber++) {
            ArrayList<SentenceData> sentenceDataGroupArrayList = sentenceDataForProcessingArrayLists.get(sentenceGroupNumber);
            
            //sort the sentence data in the ArrayList based on alphabetical point letter priority
            //by exchanging out-of-order pairs*******************************************************
            int numberOfSentencesInGroup = sentenceDataGroupArrayList.size();
            // Exchange sort: after the inner loop for j, position j holds the smallest remaining
            // entry by first point name, with ties broken by the second. Characters compare by
            // code, which for A to Z is alphabetical order.
            for(int j = 0; j < numberOfSentencesInGroup - 1; j++) {
                for(int k = j + 1; k < numberOfSentencesInGroup; k++) {
                    // Both entries are read again on each pass because an exchange may have placed
                    // a different entry at j.
                    firstSentenceData = sentenceDataGroupArrayList.get(j);
                    secondSentenceData = sentenceDataGroupArrayList.get(k);
                    firstPointNameInFirstSentence = firstSentenceData.getFirstPointName();
                    secondPointNameInFirstSentence = firstSentenceData.getSecondPointName();
                    firstPointNameInSecondSentence = secondSentenceData.getFirstPointName();
                    secondPointNameInSecondSentence = secondSentenceData.getSecondPointName();
                    //if the alphabetical ordering of point names is wrong
                    if(firstPointNameInFirstSentence > firstPointNameInSecondSentence) {
                        //exchange objects within ArrayList
                        sentenceDataGroupArrayList.set(k, firstSentenceData);
                        sentenceDataGroupArrayList.set(j, secondSentenceData);
                    }
                    //if the first points are the same
                    else if(firstPointNameInFirstSentence == firstPointNameInSecondSentence) {
                        //check if the second point is in the correct alphabetical order
                        if(secondPointNameInFirstSentence > secondPointNameInSecondSentence) {
                            //exchange objects within ArrayList
                            sentenceDataGroupArrayList.set(k, firstSentenceData);
                            sentenceDataGroupArrayList.set(j, secondSentenceData);
                        }
                        //first and second points are both in the correct alphabetical order
                    }
                }
            } 
            //end sort technique ****************************************************************
            sentenceDataForProcessingArrayLists.set(sentenceGroupNumber, sentenceDataGroupArrayList);
        }
        
        //TESTING*******************************************************************************
        System.out.println(sentenceDataForProcessingArrayLists);
        //TESTING*******************************************************************************
        
        return sentenceDataForProcessingArrayLists;
    }
    
}
