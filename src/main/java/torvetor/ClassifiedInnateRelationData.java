package torvetor;

/**
 * One observed relation between two points: horizontal and vertical concept and distance, touching
 * state and grid size. toString writes fields in the same comma-separated order that toObservation
 * reads.
 */
public class ClassifiedInnateRelationData{

    private InnateConcept.HorizontalConcept horizontalConcept;
    private int horizontalDistance, verticalDistance, horizontalGridDimetion,
            verticalGridDimention;
    private InnateConcept.VerticalConcept verticalConcept;
    private Boolean isTouching;

    /**
     * Converts string received from .arff file to observation with possibly null touching value.
     * Missing value is represented as '?' character. A missing java enum value is assigned the predefined UNKNOWN
     * constant, and missing numeric values get the following default values: horizontalDistance = -1,
     * horizontalGridDimension = 0, verticalDistance = -1, verticalGridDimension = 0, isTouching = null.
     * Spaces and tabulators are removed before parsing and parameters have to be separated by a coma (,).
     * The order should be observedHorizontalConcept,observedHorizontalDistance,observedVerticalConcept,
     * observedVerticalDistance,observedTouching,observedHorizontalGridDimention,observedVerticalGridDimention.
     * @param data String with observation data as it may be observed in .arff file.
     * @return Observation parsed from String.
     * @throws IllegalArgumentException When data cannot be parsed as an observation.
     */
    public static ClassifiedInnateRelationData toObservation(String data) throws IllegalArgumentException{

        // This stays true on every path except the three valid returns. The finally block then
        // turns any failure into one IllegalArgumentException, replacing the original exception.
        // This covers a short array, a bad number or an unknown enum name.
        boolean isException = true;
        try{
            //removes spaces (if needed)
            data = data.replaceAll(" ", new String());
            data = data.replaceAll("\t", new String());
            //Assumes parts are separated by a coma
            String[] tempStringArray = data.split(",");


            //Prepares field for InnateData object construction
            InnateConcept.HorizontalConcept horizontalConceptFromData;
            // Only indexes 0 to 6 are read, so the trailing "?" column written by toString is
            // ignored. Fewer than seven fields fails.
            if(tempStringArray[0].equals("?")){
                horizontalConceptFromData = InnateConcept.HorizontalConcept.UNKNOWN;
            }
            else{
                // Enum names are matched after upper-casing, so lower-case names parse too.
                horizontalConceptFromData = InnateConcept.HorizontalConcept.valueOf(tempStringArray[0].toUpperCase());
            }

            int horizontalDistanceFromData;
            if(tempStringArray[1].equals("?")){
                // -1 marks a missing distance, and toString writes any negative distance back as
                // "?".
                horizontalDistanceFromData = -1;
            }
            else{
                horizontalDistanceFromData = Integer.parseInt(tempStringArray[1]);
            }

            InnateConcept.VerticalConcept verticalConceptFromData;
            if(tempStringArray[2].equals("?")){
                verticalConceptFromData = InnateConcept.VerticalConcept.UNKNOWN;
            }
            else{
                verticalConceptFromData = InnateConcept.VerticalConcept.valueOf(tempStringArray[2].toUpperCase());
            }

            int verticalDistanceFromData;
            if(tempStringArray[3].equals("?")){
                verticalDistanceFromData = -1;
            }
            else{
                verticalDistanceFromData = Integer.parseInt(tempStringArray[3]);
            }
            
            int horizontalGridDimentionFromData;
            if(tempStringArray[5].equals("?")){
                // 0 round-trips as "?" because toString writes any grid dimension below 2 as "?".
                // For example, 1 is written as "?" and read back as 0.
                horizontalGridDimentionFromData = 0;
            }
            else{
                horizontalGridDimentionFromData = Integer.parseInt(tempStringArray[5]);
            }

            int verticalGridDimentionFromData;
            if(tempStringArray[6].equals("?")){
                verticalGridDimentionFromData = 0;
            }
            else{
                verticalGridDimentionFromData = Integer.parseInt(tempStringArray[6]);
            }

            // Touching is field 4 but is checked last because it selects which constructor call is
            // returned. The comparison ignores case, so "TRUE" is accepted.
            if(tempStringArray[4].equalsIgnoreCase(Boolean.toString(true))){
                isException = false;
                return new ClassifiedInnateRelationData(horizontalConceptFromData,
                        horizontalDistanceFromData, verticalConceptFromData, verticalDistanceFromData, true,
                        horizontalGridDimentionFromData, verticalGridDimentionFromData);
            }
            else if(tempStringArray[4].equalsIgnoreCase(Boolean.toString(false))){
                isException = false;
                return new ClassifiedInnateRelationData(horizontalConceptFromData,
                        horizontalDistanceFromData, verticalConceptFromData, verticalDistanceFromData, false,
                        horizontalGridDimentionFromData, verticalGridDimentionFromData);
            }
            else if(tempStringArray[4].equals("?")){
                isException = false;
                return new ClassifiedInnateRelationData(horizontalConceptFromData,
                        horizontalDistanceFromData, verticalConceptFromData, verticalDistanceFromData, null,
                        horizontalGridDimentionFromData, verticalGridDimentionFromData);
            }
            // Reached only when field 4 is none of true, false or "?". isException is still true
            // here, so the finally block throws instead of returning null.
            return null;
        }
        finally{
             if(isException){
                 throw new IllegalArgumentException("Data parameters do not match the predefined innate concepts");
             }
        }
    }

    public int getHorizontalGridDimetion() {
        return horizontalGridDimetion;
    }

    

    public int getVerticalGridDimention() {
        return verticalGridDimention;
    }

    public int getVerticalDistance() {
        return verticalDistance;
    }

    /**
     * Values are stored as given, without range checks. A null observedTouching means the touching
     * state is unknown.
     */
    public ClassifiedInnateRelationData(InnateConcept.HorizontalConcept observedHorizontalConcept,
            int observedHorizontalDistance, InnateConcept.VerticalConcept observedVerticalConcept,
            int observedVerticalDistance, Boolean observedTouching,
            int observedHorizontalGridDimention, int observedVerticalGridDimention) {
        this.horizontalConcept = observedHorizontalConcept;
        this.horizontalDistance = observedHorizontalDistance;
        this.verticalConcept = observedVerticalConcept;
        this.verticalDistance = observedVerticalDistance;
        isTouching = observedTouching;
        this.horizontalGridDimetion = observedHorizontalGridDimention;
        this.verticalGridDimention = observedVerticalGridDimention;
    }

    public int getHorizontalDistance() {
        return horizontalDistance;
    }

    public InnateConcept.HorizontalConcept getHorizontalConcept() {
        return horizontalConcept;
    }


    public InnateConcept.VerticalConcept getVerticalConcept() {
        return verticalConcept;
    }

    /**
     * Get the value of isTouching
     *
     * @return the value of isTouching
     */
    public Boolean isTouching() {
        return isTouching;
    }

    /**
     * Set the value of horizontalConcept
     *
     * @param newHorizontalConcept new value of horizontalConcept
     */
    public void setHorizontalConcept(InnateConcept.HorizontalConcept newHorizontalConcept) {
        this.horizontalConcept = newHorizontalConcept;
    }

    /**
     * Set the value of horizontalDistance
     *
     * @param newHorizontalDistance new value of horizontalDistance
     */
    public void setHorizontalDistance(int newHorizontalDistance) {
        this.horizontalDistance = newHorizontalDistance;
    }

    public void setHorizontalGridDimetion(int newHorizontalGridDimetion) {
        horizontalGridDimetion = newHorizontalGridDimetion;
    }


    

    /**
     * Set the value of isTouching
     *
     * @param newTouching new value of isTouching
     */
    public void setTouching(Boolean newTouching) {
        this.isTouching = newTouching;
    }

    /**
     * Set the value of verticalConcept
     *
     * @param newVerticalConcept new value of verticalConcept
     */
    public void setVerticalConcept(InnateConcept.VerticalConcept newVerticalConcept) {
        this.verticalConcept = newVerticalConcept;
    }

    /**
     * Set the value of verticalDistance
     *
     * @param newVerticalDistance new value of verticalDistance
     */
    public void setVerticalDistance(int newVerticalDistance) {
        this.verticalDistance = newVerticalDistance;
    }

    public void setVerticalGridDimention(int newVerticalGridDimention) {
        verticalGridDimention = newVerticalGridDimention;
    }

    /**
     * Unknown values are written as "?", and one extra "?" column is always appended. For example,
     * horizontal distance 3, vertical distance -1 and grid dimensions 1 and 4 come out as 3, ?, ?
     * and 4.
     */
    @Override
    public String toString() {
        String output;

        //The order of parameters of output should be preserved! Output represents object in arff format fashion
        if(horizontalConcept == InnateConcept.HorizontalConcept.UNKNOWN){
            output = "?,";
        }
        else {
            output = horizontalConcept.toString()+",";
        }

        // A negative distance counts as missing, which matches the -1 default used by
        // toObservation.
        if(horizontalDistance < 0){
            output+= "?,";
        }
        else {
            output+= Integer.toString(horizontalDistance)+",";
        }

        if(verticalConcept == InnateConcept.VerticalConcept.UNKNOWN){
            output+= "?,";
        }
        else {
            output+= verticalConcept.toString()+",";
        }

        if(verticalDistance < 0){
            output+= "?,";
        }
        else {
            output+= Integer.toString(verticalDistance)+",";
        }

        if(isTouching == null){
            output+= "?,";
        }
        else {
            output+= isTouching.toString()+",";
        }

        // Grid dimensions below 2 are treated as missing, so both 0 and 1 come out as "?".
        if(horizontalGridDimetion < 2){
            output+= "?,";
        }
        else {
            output+= Integer.toString(horizontalGridDimetion)+",";
        }

        if(verticalGridDimention < 2){
            output+= "?,";
        }
        else {
            output+= Integer.toString(verticalGridDimention)+",";
        }

        // The last column is always unknown, and toObservation never reads it.
        output+= "?";

        return output;
    }

    
}
