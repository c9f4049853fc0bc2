/*
 * Holds classified relation data plus a flag that marks a record as a teacher observation, parsed
 * from and printed to one comma-separated line. toTrainingObservation reads the flag from the
 * eighth field and lets ClassifiedInnateRelationData.toObservation parse the whole line. toString
 * reuses the parent's text with its last character replaced by the flag.
 */
package torvetor;

public class TrainingOrClassifiedInnateRelationData extends ClassifiedInnateRelationData
{

    private boolean teacherObservation;
  
    /**
     * Spaces and tabs are removed everywhere before splitting, so " true " in the eighth field
     * matches, with case ignored. isException stays true unless a branch is reached, so null
     * input, fewer than eight fields, or an eighth field that is neither true nor false all end in
     * the IllegalArgumentException from finally. That exception also replaces the pending return
     * of null. An exception from toObservation passes through unchanged, because isException is
     * already false by then.
     */
    public static TrainingOrClassifiedInnateRelationData toTrainingObservation(String data) throws IllegalArgumentException
    {
        boolean isException = true;
        try
        {
            data = data.replaceAll(" ", new String());
            data = data.replaceAll("\t", new String());
            String[] tempStringArray = data.split(",");
            if (tempStringArray[7].equalsIgnoreCase(Boolean.toString(true)))
            {
                isException = false;
                return new TrainingOrClassifiedInnateRelationData(ClassifiedInnateRelationData.toObservation(data), true);
            }//if (tempStringArray[7].equalsIgnoreCase(Boolean.toString(true)))
            
              if (tempStringArray[7].equalsIgnoreCase(Boolean.toString(false)))
            {
                isException = false;
                return new TrainingOrClassifiedInnateRelationData(ClassifiedInnateRelationData.toObservation(data), false);
            }//if (tempStringArray[7].equalsIgnoreCase(Boolean.toString(false)))
            return null;
        }//try
        finally
        {
            if (isException)
            {
                throw new IllegalArgumentException("Data parameters do not match the predefined innate concepts");
            }
                
        }//finally

    }//public static TrainingOrClassifiedInnateRelationData toTrainingObservation(String data)

    /**
     * Copies the seven parsed values into the parent's fields; only toTrainingObservation calls
     * it.
     */
    private TrainingOrClassifiedInnateRelationData(ClassifiedInnateRelationData innateRelationData, boolean newTeacherObservation)
    {
        super(innateRelationData.getHorizontalConcept(), innateRelationData.getHorizontalDistance(), innateRelationData.getVerticalConcept(), innateRelationData.getVerticalDistance(), innateRelationData.isTouching(), innateRelationData.getHorizontalGridDimetion(), innateRelationData.getVerticalGridDimention());
        teacherObservation = newTeacherObservation;
    }//private TrainingOrClassifiedInnateRelationData(ClassifiedInnateRelationData innateRelationData, boolean newTeacherObservation)

    public boolean getTeacherObservation()
    {
        return teacherObservation;
    }
    
    public TrainingOrClassifiedInnateRelationData(InnateConcept.HorizontalConcept observedHorizontalConcept, int observedHorizontalDistance, InnateConcept.VerticalConcept observedVerticalConcept, int observedVerticalDistance, Boolean observedTouching, int observedHorizontalGridDimention, int observedVerticalGridDimention, boolean newTeacherObservation)
    {
        super(observedHorizontalConcept, observedHorizontalDistance, observedVerticalConcept, observedVerticalDistance, observedTouching, observedHorizontalGridDimention, observedVerticalGridDimention);
        teacherObservation = newTeacherObservation;
    }//TrainingOrClassifiedInnateRelationData

    @Override
    public String toString()
    {
        String output = super.toString();
        // A parent text of length n keeps its first n−1 characters, then "true" or "false" is
        // appended; an empty parent text makes substring throw.
        output =  output.substring(0, output.length() - 1) + Boolean.toString(teacherObservation);
        return output;
    }//public String toString()

}//public class TrainingOrClassifiedInnateRelationData extends ClassifiedInnateRelationData
