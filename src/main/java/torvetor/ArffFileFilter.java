package torvetor;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for .arff files that also turns the relations stored for one keyword into
 * ARFF text.
 */
public class ArffFileFilter extends FileFilter{

    @Override
    public boolean accept(File f) {
        // Directories are accepted so the chooser can still browse into folders. The extension
        // match ignores case.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".arff");
    }

    @Override
    public String getDescription() {
        return ".arff Files";
    }
    
    /**
     * Gets ARFF file format from specified relationshipData, of that data that are with keyWord string as a key.
     * @param keyWord String that may exist as a key in relationshipData parameter.
     * @param relationshipData Where relations between keyword and other concepts are stored.
     * @return String in ARFF file format if keyWord exist in relationshipData as a key or empty string if keyWord does not exist.
     */
    public static String toArffString(String keyWord, RelationshipData relationshipData){
        String output = new String();
        // An unknown keyword leaves the output empty, so callers get an empty string rather than a
        // header with no data.
        if(relationshipData.containsKey(keyWord)){
            output = "@relation ";
            // A relation name containing spaces is quoted so it stays a single token.
            if(keyWord.contains(" ")){
                output += "\""+keyWord+"\"\n";
            }
            else{
                output += keyWord+"\n";
            }
            
            //Creates attibutes field
            output += "@attribute horizontalConceptAttribute {"+InnateConcept.HorizontalConcept.LEFT.toString()+
                    ","+InnateConcept.HorizontalConcept.RIGHT.toString()+","+
                    InnateConcept.HorizontalConcept.SAME_COLUMN.toString()+"}\n"+
                    "@attribute horizontalDistanceAttribute numeric\n"+
                    "@attribute verticalConceptAttribute {"+
                    InnateConcept.VerticalConcept.ABOVE.toString()+
                    ","+InnateConcept.VerticalConcept.BELOW.toString()+
                    ","+InnateConcept.VerticalConcept.SAME_ROW.toString()+"}\n"+
                    "@attribute verticalDistanceAttribute numeric\n"+
                    "@attribute isTouchingAttribute {"+
                    Boolean.toString(true)+
                    ","+Boolean.toString(false)+"}\n"+
                    "@attribute horizontalGridDimentionAttribute numeric\n"+
                    "@attribute verticalGridDimentionAttribute numeric\n"+
                    "@attribute internalPhraseOrKeyWordIDAttribute numeric\n"+
                    "@attribute classAttribute {"+Boolean.toString(true)+
                    ","+Boolean.toString(false)+"}\n";
            
            //Writes data
            output += "@data\n";
            // Each data row comes from ClassifiedInnateRelationData.toString. Its first seven
            // fields follow the order of the attributes declared above.
            ArrayList<ClassifiedInnateRelationData> innateRelationDatas =
                    relationshipData.get(keyWord);
            for(int instanceNumber = 0, numberOfInstances = innateRelationDatas.size();
                instanceNumber < numberOfInstances; 
                instanceNumber++){
                output += innateRelationDatas.get(instanceNumber).toString()+"\n";
            }
            // The whole text is also echoed to standard output on every call.
            System.out.println(output);
        }
        return output;
    }
}
